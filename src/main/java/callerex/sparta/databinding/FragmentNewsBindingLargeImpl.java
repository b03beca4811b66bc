/*
 * Binds the fragment_news variant that adds a detail frame and an included header layout next to
 * the list. mapBindings builds the header as a nested binding in slot 2, inside the linear layout
 * in slot 1. invalidateAll, hasPendingBindings and executeBindings each pass their work on to the
 * header. As a result, a rebind here also refreshes the header, and work pending in the header
 * counts as pending here.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import callerex.sparta.BR;
import callerex.sparta.R;

public class FragmentNewsBindingLargeImpl extends FragmentNewsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, the inner linear layout, the included header, then the recycler,
        // the detail frame and the empty view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header_view_news include sits inside view 1 and is given slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"header_view_news"},
            new int[] {2},
            new int[] {callerex.sparta.R.layout.header_view_news});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.detail, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }
    private final android.widget.LinearLayout mboundView1;

    public FragmentNewsBindingLargeImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (callerex.sparta.databinding.HeaderViewNewsBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            );
        // The inner linear layout is kept only as a private reference; its tag is cleared once it
        // has been mapped.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well keeps both bindings in step after a full refresh.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work still queued in the header even when this binding's own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((callerex.sparta.databinding.HeaderViewNewsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(callerex.sparta.databinding.HeaderViewNewsBinding Header, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so its only work is to run the header's
        // pending bindings in the same pass.
        executeBindingsOn(header);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
