/*
 * Connects the live-match layout to ActivityLiveBinding. The static tables assign the layout's
 * views, and the one included view_match_field layout, to fixed slots in a binding array, and the
 * constructor passes those slots to the parent. A stream set through setStream or setVariable is
 * forwarded to the included header binding. Dirty state is a bitmask guarded by the object's
 * monitor: setters and header callbacks raise bits and request a rebind. executeBindings then
 * clears the mask and gives the header the stream only when the stream bit or the invalidate-all
 * bit is set.
 */
package callerex.sparta.databinding;

import android.view.View;

import callerex.sparta.BR;
import callerex.sparta.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The count 8 must equal the slot count passed to mapBindings below. Slot 1, the
        // LinearLayout, hosts the include, and the include's binding lands in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"view_match_field"},
            new int[] {2},
            new int[] {R.layout.view_match_field});
        // Views that have ids but no bindings of their own get fixed slots 3 to 7, so the
        // constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_panel, 3);
        sViewsWithIds.put(R.id.live_match_title, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.button_home, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView1;

    public ActivityLiveBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLiveBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed child bindings, which matches the single header handled
        // in onFieldChange. The two nulls fill parent positions this layout has no views for, so
        // those parent fields stay null here. Slot 0 is the root SwipeRefreshLayout.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[7]
                , (callerex.sparta.databinding.ViewMatchFieldBinding) bindings[2]
                , (com.viewpagerindicator.CirclePageIndicator) bindings[5]
                , null
                , (callerex.sparta.component.FuturaTextView) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , null
                , (android.support.v4.view.ViewPager) bindings[6]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
        );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Only the bound container and the root have their tags cleared after mapping. The id-only
        // views keep their tags.
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Starting fully invalidated makes the first executeBindings push the stream into the
        // header, even when the stream is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so the mask is reset to just the invalidate bit 0x4.
            // executeBindings tests 0x6, so this bit alone is enough to re-send the stream to the
            // header.
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any local flag is set, or if the included header still has
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only the stream id is accepted. Any other id returns false and leaves state
            // unchanged.
            case BR.stream:
                setStream((callerex.sparta.model.LiveMatchStream) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setStream(callerex.sparta.model.LiveMatchStream Stream) {
        this.mStream = Stream;
        synchronized (this) {
            // 0x2 marks the stream as changed. Together with 0x4 it forms the 0x6 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stream);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((callerex.sparta.databinding.ViewMatchFieldBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(callerex.sparta.databinding.ViewMatchFieldBinding Header, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the header counts. Any other field id returns false
            // and sets no bit.
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            // The mask is read and cleared in one step under the lock, so a setter running during
            // binding raises a fresh bit for the next pass. Example: after setStream the mask is
            // 0x2, and 0x2 & 0x6 = 0x2, so the header gets the stream. A mask of 0x1 from a header
            // change alone skips setStream.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        callerex.sparta.model.LiveMatchStream stream = mStream;
        if ((dirtyFlags & 0x6L) != 0) {
            header.setStream(stream);
        }
        // This runs unconditionally, so the header's own pending bindings execute on every pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): stream
        flag 2 (0x4L): null
    flag mapping end*/
}
