/*
 * Wraps the match photo gallery view, a frame holding a list and an empty label, so callers reach
 * both through typed fields found in one walk of the tree. After construction, invalidateAll and
 * executeBindings run one empty rebind cycle that only moves the dirty flag from set to clear,
 * since the layout has no variables. Showing photos or the empty text is left to the caller.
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

import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.component.ObservableRecyclerView;

/**
 * Binding for R.layout.fragment_match_gallery with no variables: the photo grid and its empty label.
 */
public class FragmentMatchGalleryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the list to slot 1 and the label to slot 2 of the array mapBindings returns; the
        // root frame is slot 0.
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }
    public final FuturaTextView emptyView;
    private final FrameLayout mboundView0;
    public final ObservableRecyclerView recycler;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public FragmentMatchGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the indices 0 to 2 used by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyView = (FuturaTextView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (ObservableRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written inside the lock, and the rebind is requested only after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is known to this layout, so false tells the caller the value was not
        // used.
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
            mDirtyFlags = 0;
        }
    }

    public static FragmentMatchGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component when the caller has none to pass.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMatchGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMatchGalleryBinding>inflate(inflater, R.layout.fragment_match_gallery, root, attachToRoot, bindingComponent);
    }
    public static FragmentMatchGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMatchGalleryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, the root carries no parent layout params until it is added
        // somewhere.
        return bind(inflater.inflate(R.layout.fragment_match_gallery, null, false), bindingComponent);
    }
    public static FragmentMatchGalleryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMatchGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_match_gallery_0".equals(view.getTag())) {
            // The expected tag is the one the layout's root carries. A view inflated from another
            // layout fails this check, as does one already bound here whose tag was cleared.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchGalleryBinding(bindingComponent, view);
    }
}
