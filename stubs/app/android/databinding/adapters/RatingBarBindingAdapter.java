// Stand-in for the Android data binding adapters' android.databinding.adapters.RatingBarBindingAdapter
// (com.android.databinding:adapters): android:rating set from a binding expression.
package android.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
