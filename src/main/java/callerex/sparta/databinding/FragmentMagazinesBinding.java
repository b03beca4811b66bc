/*
 * Gives typed access to the magazine list screen: a frame root holding a swipe refresh container,
 * the list, an empty label and a home button. All four inner views are found by id in one pass
 * over the tree and kept in public final fields, while the root stays private. With no layout
 * variables, the rebind pass started by invalidateAll only resets the dirty flag. Refresh
 * handling, list contents and clicks are all wired by the caller.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.component.ObservableRecyclerView;

/**
 * Binding for R.layout.fragment_magazines with no variables: the refreshable magazine list, its
 * empty label and the home button.
 */
public class FragmentMagazinesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow these entries and slot 0 is the root, which is why mapBindings below
        // is told to fill five slots.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.button_home, 4);
    }
    public final ImageView buttonHome;
    public final FuturaTextView emptyView;
    private final FrameLayout mboundView0;
    public final ObservableRecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public FragmentMagazinesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type in the layout; a mismatch throws
        // ClassCastException here rather than at first use.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonHome = (ImageView) bindings[4];
        this.emptyView = (FuturaTextView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (ObservableRecyclerView) bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flag, replacing the initial -1L with the single full
            // rebind bit.
            mDirtyFlags = 0x1L;
        }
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
            // Clearing under the lock lets hasPendingBindings report false once this pass has run,
            // even when it is called from another thread.
            mDirtyFlags = 0;
        }
    }

    public static FragmentMagazinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMagazinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Unlike the parentless overloads, this one lets the given parent supply layout params.
        // attachToRoot decides whether the view is also added to that parent.
        return DataBindingUtil.<FragmentMagazinesBinding>inflate(inflater, R.layout.fragment_magazines, root, attachToRoot, bindingComponent);
    }
    public static FragmentMagazinesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMagazinesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_magazines, null, false), bindingComponent);
    }
    public static FragmentMagazinesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMagazinesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, including one with no tag at all, is refused with
        // a RuntimeException that names the tag it found.
        if (!"layout/fragment_magazines_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMagazinesBinding(bindingComponent, view);
    }
}
