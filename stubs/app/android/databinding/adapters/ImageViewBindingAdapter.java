// Stand-in for the Android data binding adapters' android.databinding.adapters.ImageViewBindingAdapter
// (com.android.databinding:adapters): android:src set to a Drawable from a binding expression.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
