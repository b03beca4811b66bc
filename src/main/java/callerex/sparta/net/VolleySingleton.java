package callerex.sparta.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * One request queue for the app. When the sparta.server system property is set (a base URL such as
 * http://localhost:1234), every request goes to that base with its own path and query.
 */
public class VolleySingleton {

    private static VolleySingleton sInstance;

    private final Context mContext;
    private final RequestQueue mRequestQueue;

    private VolleySingleton(Context context) {
        mContext = context;
        mRequestQueue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                return VolleySingleton.rewriteUrl(originalUrl);
            }
        }));
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            if (sInstance != null) {
                sInstance.mRequestQueue.stop();
            }
            sInstance = new VolleySingleton(app);
        }
        return sInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

    /**
     * url moved to the sparta.server base, keeping path and query; unchanged when the property is unset.
     */
    public static String rewriteUrl(String url) {
        String base = System.getProperty("sparta.server");
        int scheme = url == null ? -1 : url.indexOf("://");
        if (base == null || base.isEmpty() || scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + (path < 0 ? "/" : url.substring(path));
    }
}
