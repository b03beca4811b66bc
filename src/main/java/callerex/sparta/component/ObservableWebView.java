/*
 * WebView with only the constructor used by layout inflation; its loading and drawing are
 * WebView's own.
 */
package callerex.sparta.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    private static final String TAG = ObservableWebView.class.getSimpleName();

    private View homeButtonView;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
