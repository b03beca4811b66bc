// Stand-in for android.support.constraint.ConstraintLayout (constraint-layout, not served by the
// registries here): view_main_menu_buttons uses it only as the root container and gives no
// constraints, so it lays its children out like a FrameLayout (gravity and margins).
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
