/*
 * Data binding for the article pager layout, which has no variables, so it only hands out the
 * layout's views as fields. The constructor finds the views through the id table, and the static
 * inflate and bind methods build it. The dirty-flag methods keep the ViewDataBinding contract but
 * bind nothing.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;

public class ActivityArticlePagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which has no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.magazine_number, 2);
        sViewsWithIds.put(R.id.arrow_left, 3);
        sViewsWithIds.put(R.id.actual_page, 4);
        sViewsWithIds.put(R.id.arrow_right, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.button_home, 7);
    }
    public final FuturaTextView actualPage;
    public final ImageView arrowLeft;
    public final ImageView arrowRight;
    public final ImageView buttonHome;
    public final FuturaTextView magazineNumber;
    private final FrameLayout mboundView0;
    public final ViewPager pager;
    public final RelativeLayout title;
    /**
     * Starts with all bits set, so a binding is pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityArticlePagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids above. The casts must match the view types in
        // the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.actualPage = (FuturaTextView) bindings[4];
        this.arrowLeft = (ImageView) bindings[3];
        this.arrowRight = (ImageView) bindings[5];
        this.buttonHome = (ImageView) bindings[7];
        this.magazineNumber = (FuturaTextView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag below then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[6];
        this.title = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock, and there are no views to update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityArticlePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticlePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the root's tag.
        return DataBindingUtil.<ActivityArticlePagerBinding>inflate(inflater, callerex.sparta.R.layout.activity_article_pager, root, attachToRoot, bindingComponent);
    }
    public static ActivityArticlePagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticlePagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then goes through the tag
        // check in bind.
        return bind(inflater.inflate(callerex.sparta.R.layout.activity_article_pager, null, false), bindingComponent);
    }
    public static ActivityArticlePagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticlePagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, or an untagged one,
        // throws.
        if (!"layout/activity_article_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticlePagerBinding(bindingComponent, view);
    }
}
