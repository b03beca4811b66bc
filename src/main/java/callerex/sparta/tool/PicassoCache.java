package callerex.sparta.tool;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import callerex.sparta.net.VolleySingleton;

/**
 * One Picasso for the app, also installed as Picasso.with()'s instance when none is set yet. Image
 * URLs go through VolleySingleton.rewriteUrl, so the sparta.server setting applies to them too.
 */
public final class PicassoCache {

    private static Picasso sPicasso;

    private PicassoCache() {
    }

    public static synchronized Picasso getPicassoInstance(Context context) {
        if (sPicasso == null) {
            sPicasso = new Picasso.Builder(context.getApplicationContext())
                    .requestTransformer(new Picasso.RequestTransformer() {
                        @Override
                        public Request transformRequest(Request request) {
                            String url = request.uri == null ? null : request.uri.toString();
                            String rewritten = VolleySingleton.rewriteUrl(url);
                            return rewritten == null || rewritten.equals(url) ? request
                                    : request.buildUpon().setUri(Uri.parse(rewritten)).build();
                        }
                    })
                    .build();
            try {
                Picasso.setSingletonInstance(sPicasso);
            } catch (IllegalStateException alreadySet) {
                // Picasso.with() was used first and keeps its own instance.
            }
        }
        return sPicasso;
    }
}
