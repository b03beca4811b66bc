package callerex.sparta.net.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import callerex.sparta.MyApplication;

/**
 * JsonObjectRequest with the stored session key. Its callers handle every error themselves, a 401 included (for
 * a password change it means a wrong old password, not an expired session).
 */
public class JsonObjectRequestWithSession extends JsonObjectRequest {

    private final String mSession;

    public JsonObjectRequestWithSession(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        mSession = ((MyApplication) context.getApplicationContext()).getConfig().session();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("sessionKey", mSession);
        return params;
    }
}
