/*
 * Binds the wider-screen live-match layout into ActivityLiveBinding. It maps title, detail and
 * statistics containers and a home button in place of a panel, indicator and pager, plus an
 * included view_match_field header. The one variable, stream, is set through setStream or
 * setVariable. Setting it raises a dirty bit and requests a rebind. executeBindings clears the
 * bits under the monitor, passes the stream to the header if the stream or invalidate bit was set,
 * and then runs the header's bindings. A whole-object change in the header also marks this binding
 * dirty.
 */
package callerex.sparta.databinding;

import android.view.View;

import callerex.sparta.BR;
import callerex.sparta.R;

public class ActivityLiveBindingSw600dpImpl extends ActivityLiveBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are seven slots: root 0, the LinearLayout at 1 holding the include, the header
        // binding at 2, and four id-only views at 3 to 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"view_match_field"},
            new int[] {2},
            new int[] {R.layout.view_match_field});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_match_title, 3);
        sViewsWithIds.put(R.id.live_detail_container, 4);
        sViewsWithIds.put(R.id.live_statistics_container, 5);
        sViewsWithIds.put(R.id.button_home, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView1;

    public ActivityLiveBindingSw600dpImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityLiveBindingSw600dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent positions that ActivityLiveBindingImpl fills with the indicator, panel and
        // pager receive null here. Code that reads those parent fields must handle null when this
        // layout is used.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (callerex.sparta.databinding.ViewMatchFieldBinding) bindings[2]
                , null
                , (android.widget.FrameLayout) bindings[4]
                , (callerex.sparta.component.FuturaTextView) bindings[3]
                , null
                , (android.widget.FrameLayout) bindings[5]
                , null
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
        );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared only on the views that carry bindings: the root and the include's
        // container.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // The first pass is forced, so the header receives the stream even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 discards the earlier bits, and 0x4 lies inside the 0x6 mask that
            // triggers header.setStream.
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A header with pending work makes this binding pending too, even when the local mask is
        // zero.
        synchronized (this) {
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
            // Only the stream id is accepted. Other ids are rejected with false.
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
            // This ORs in 0x2 so the next pass forwards the stream. notifyPropertyChanged informs
            // listeners on this binding.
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
            // Only BR._all is handled. Any other field id leaves the mask unchanged and returns
            // false.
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
            // The mask is read and cleared inside one lock so that bits raised during the pass are
            // kept for the next one. Example: invalidateAll leaves 0x4, and 0x4 & 0x6 is nonzero,
            // so the header is given the current stream.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        callerex.sparta.model.LiveMatchStream stream = mStream;
        if ((dirtyFlags & 0x6L) != 0) {
            header.setStream(stream);
        }
        // The header's bindings run on every pass, whichever bits were set.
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
