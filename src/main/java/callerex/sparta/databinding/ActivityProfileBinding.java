/*
 * Wraps the inflated activity_profile view tree so callers reach the home button and the fragment
 * frame as typed fields instead of repeated view lookups. A static table maps each view ID to an
 * array slot, and the constructor has mapBindings walk the tree once to fill those slots before
 * marking the binding dirty. Every static inflate and bind helper ends in that constructor. With
 * no variables and no observed fields, a rebind only clears the dirty flag and touches no view.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import callerex.sparta.R;

/**
 * Binding for R.layout.activity_profile with no variables: the container of the profile fragments
 * and the home button.
 */
public class ActivityProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings reserves slot 0 for the root view, so the frame
        // lands in bindings[1] and the button in bindings[2].
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.button_home, 2);
    }
    public final ImageView buttonHome;
    public final FrameLayout frameLayout;
    private final FrameLayout mboundView0;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the root plus the two mapped IDs; a mapped ID absent from the inflated
        // layout leaves its slot null, and the casts below pass that null into the field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.buttonHome = (ImageView) bindings[2];
        this.frameLayout = (FrameLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root was recognised by its layout tag; clearing it means a later bind on this same
        // view fails the tag check in bind.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under a keyed tag, which is how
        // DataBindingUtil.getBinding finds it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so this already reports true before the constructor's
            // invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is rejected and the caller learns the value was not
        // applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear happen under the same lock as invalidateAll, so a concurrent
            // invalidation is either consumed here or leaves the flag set for another pass.
            mDirtyFlags = 0;
        }
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }
    public static ActivityProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag sits on the layout root after inflation; a view from another layout, or
        // one already bound, ends up in the exception.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
