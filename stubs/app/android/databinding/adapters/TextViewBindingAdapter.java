// Stand-in for the Android data binding adapters' android.databinding.adapters.TextViewBindingAdapter
// (com.android.databinding:adapters): android:text set from a binding expression.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() != 0 : !TextUtils.equals(text, old)) {
            view.setText(text);
        }
    }
}
