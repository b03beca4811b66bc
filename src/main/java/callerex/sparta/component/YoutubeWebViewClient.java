/*
 * Hands any URL containing "youtube.com" to an ACTION_VIEW intent started from the stored
 * activity. Every other URL is left to WebViewClient's default handling.
 */
package callerex.sparta.component;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YoutubeWebViewClient extends WebViewClient {

    private Activity activity;

    public YoutubeWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean intercept = false;

        if (url.contains("youtube.com")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Returning true stops the WebView from loading the URL itself. The test is a plain
            // substring match, so it also hits the text inside a query.
            intercept = true;
        } else {
            intercept = super.shouldOverrideUrlLoading(view, url);
        }

        return intercept;
    }
}
