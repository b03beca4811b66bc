/*
 * Volley request that turns an HTTP response body into an instance of a given class with Gson,
 * then hands it to a success listener. Each constructor builds its own Gson that skips final,
 * transient and static fields and parses dates with one pattern. The two constructors without a
 * pattern argument use DATE_FORMAT_SIMPLE. Volley calls parseNetworkResponse on a worker thread,
 * then calls deliverResponse with the parsed object. If parsing returns an error, Volley calls the
 * error listener instead.
 */
package callerex.sparta.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;

public class GsonRequest<T> extends Request<T> {
    /**
     * Ends with a numeric zone offset and takes effect only when passed to the constructor that
     * takes dateFormat.
     */
    public static final String DATE_FORMAT_ISO = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_FORMAT_SIMPLE = "yyyy-MM-dd'T'HH:mm";

    private final Gson gson;
    private final Class<T> clazz;
    private final Response.Listener<T> listener;

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Always uses GET; only the constructor that takes a method argument sends another HTTP
        // method.
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        // Because final fields are skipped, a final field in the target class is neither filled
        // from JSON nor written out.
        gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .setDateFormat(DATE_FORMAT_SIMPLE)
                .create();
    }

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, String dateFormat) {
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .setDateFormat(dateFormat)
                .create();
    }

    /**
     * The int method value is a Volley Request.Method constant such as POST; dates use
     * DATE_FORMAT_SIMPLE.
     */
    public GsonRequest(String url, int method, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .setDateFormat(DATE_FORMAT_SIMPLE)
                .create();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the raw bytes with the charset named in the Content-Type header, or Volley's
            // default charset when the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Cache headers from the response decide whether Volley may reuse this entry and for
            // how long.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name becomes a ParseError, which Volley routes to the error
            // listener.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            // Malformed JSON is also wrapped as a ParseError, so callers see one error type for
            // both failures.
            return Response.error(new ParseError(e));
        }
    }
}
