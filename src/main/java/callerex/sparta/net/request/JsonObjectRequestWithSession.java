package callerex.sparta.net.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;import java.util.HashMap;
import java.util.Map;

import callerex.sparta.MyApplication;
import callerex.sparta.tool.MyUtils;

/**
 * JsonObjectRequest with the stored session key; a 401 logs the user out, as in GsonRequestWithSession.
 */
public class JsonObjectRequestWithSession extends JsonObjectRequest {

    private final String mSession;
    private final Context mContext;

    public JsonObjectRequestWithSession(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        mContext = context;
        mSession = ((MyApplication) context.getApplicationContext()).getConfig().session();
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        if ((volleyError.networkResponse != null) && (volleyError.networkResponse.statusCode == 401)) {
            MyUtils.forceLogout(mContext);
        }
        MyUtils.showRequestResponse(mContext, volleyError);
        return super.parseNetworkError(volleyError);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("sessionKey", mSession);
        return params;
    }
}
