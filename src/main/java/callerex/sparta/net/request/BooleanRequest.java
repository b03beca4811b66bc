/*
 * Volley GET request that turns the response body into a Boolean and passes it to the listener on
 * delivery.
 */
package callerex.sparta.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * GET whose body is the bare text true or false.
 */
public class BooleanRequest extends Request<Boolean> {

    private final Response.Listener<Boolean> mListener;

    public BooleanRequest(String url, Response.Listener<Boolean> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<Boolean> parseNetworkResponse(NetworkResponse response) {
        // Decodes the body with the charset named in the response headers; HttpHeaderParser falls
        // back to ISO-8859-1 when none is named.
        String body = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        // Trimmed first, so a trailing newline still reads. parseBoolean ignores case, and any
        // other text, such as yes or an empty body, gives false instead of an error.
        return Response.success(Boolean.parseBoolean(body.trim()), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Boolean response) {
        mListener.onResponse(response);
    }
}
