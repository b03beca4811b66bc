// Stand-in for the Android data binding runtime's android.databinding.DynamicUtil
// (com.android.databinding:library): unboxing for generated expressions.
package android.databinding;

public class DynamicUtil {
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
