/*
 * RecyclerView that only keeps a reference to a view set through setMenuView; its scrolling is
 * RecyclerView's own.
 */
package callerex.sparta.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ObservableRecyclerView extends RecyclerView {

    private static final String TAG = ObservableRecyclerView.class.getSimpleName();

    private View homeButtonView;

    /**
     * The only constructor takes an AttributeSet, as layout inflation needs.
     */
    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuView(View homeButtonView) {
        this.homeButtonView = homeButtonView;
    }
}
