/*
 * Extends GsonRequest to send a session key header and to react to failed requests. The key is
 * read once from the application config when the request is built. A session that changes later
 * therefore does not reach requests already created. Every error passed to parseNetworkError is
 * shown through MyUtils before the parent's handling continues.
 */
package callerex.sparta.net.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import callerex.sparta.MyApplication;
import callerex.sparta.tool.MyUtils;

public class GsonRequestWithSession<T> extends GsonRequest<T> {

    private String mSession;
    private Context mContext;

    public GsonRequestWithSession(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, Context context) {
        super(url, clazz, listener, errorListener);
        mContext = context;
        // The cast assumes the application class is MyApplication; any other class throws
        // ClassCastException here.
        mSession = ((MyApplication) context.getApplicationContext()).getConfig().session();
    }

    public GsonRequestWithSession(String url, int method, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, Context context) {
        super(url, method, clazz, listener, errorListener);
        mContext = context;
        mSession = ((MyApplication) context.getApplicationContext()).getConfig().session();
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // A 401 status forces a logout first; an error with no networkResponse skips the logout
        // check.
        if ((volleyError.networkResponse != null) && (volleyError.networkResponse.statusCode == 401)) {
            MyUtils.forceLogout(mContext);
        }
        MyUtils.showRequestResponse(mContext, volleyError);
        return super.parseNetworkError(volleyError);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Builds a fresh map on each call, so this replaces the parent's headers rather than
        // adding to them.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("sessionKey", mSession);
        return params;
    }
}
