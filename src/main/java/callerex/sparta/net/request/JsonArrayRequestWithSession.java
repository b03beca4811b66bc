/*
 * Sends a Volley JSON array request that carries the session key read from the app config when the
 * request is built. Network errors pass through parseNetworkError, which can log the user out and
 * shows the response before Volley delivers the error. getHeaders supplies the key again on every
 * attempt.
 */
package callerex.sparta.net.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

import callerex.sparta.MyApplication;
import callerex.sparta.tool.MyUtils;

/**
 * JsonArrayRequest with the stored session key; a 401 logs the user out, as in GsonRequestWithSession.
 */
public class JsonArrayRequestWithSession extends JsonArrayRequest {

    private final String mSession;
    private final Context mContext;

    public JsonArrayRequestWithSession(int method, String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, null, listener, errorListener);
        mContext = context;
        // The key is read once here, so a session that changes later is not seen by this request.
        mSession = ((MyApplication) context.getApplicationContext()).getConfig().session();
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // A timeout or missing connection has no networkResponse, so only an actual 401 reply logs
        // the user out.
        if ((volleyError.networkResponse != null) && (volleyError.networkResponse.statusCode == 401)) {
            MyUtils.forceLogout(mContext);
        }
        // Runs for every network error, the 401 included, after any logout.
        MyUtils.showRequestResponse(mContext, volleyError);
        return super.parseNetworkError(volleyError);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map on each call, built without the parent's headers.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("sessionKey", mSession);
        return params;
    }
}
