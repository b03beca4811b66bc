/*
 * ScrollView that only keeps a reference to a view set through setMenuView; its scrolling is
 * ScrollView's own.
 */
package callerex.sparta.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private static final String TAG = ObservableScrollView.class.getSimpleName();

    private View homeButtonView;

    /**
     * The only constructor takes an AttributeSet, as layout inflation needs.
     */
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuView(View homeButtonView) {
        this.homeButtonView = homeButtonView;
    }
}
