/*
 * Keeps the text of item_stream's single FuturaTextView in step with a VideoStream's description.
 * setStream and invalidateAll set a bit in mDirtyFlags under the object's lock and then ask for a
 * rebind. executeBindings later takes and clears those flags and, if either bit is set, copies
 * stream.description into the text view. The static bind methods check the root view's layout tag
 * before building the binding, and the constructor maps both views and schedules a full first
 * pass.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.model.VideoStream;

/**
 * Binds layout item_stream to one video stream and shows its description.
 */
public class ItemStreamBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final FuturaTextView mboundView1;
    private VideoStream mStream;
    // dirty flags: 0x1L stream, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public ItemStreamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a two-slot array from the view tree: slot 0 holds the root
        // LinearLayout and slot 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FuturaTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes the text even if setStream
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because 0x2L already makes executeBindings do all the
            // work the 0x1L bit would.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any set until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.stream is accepted, and any other id returns false. A value that is not a
        // VideoStream fails at the cast with ClassCastException.
        switch (variableId) {
            case BR.stream :
                setStream((VideoStream) variable);
                return true;
        }
        return false;
    }

    public void setStream(VideoStream stream) {
        this.mStream = stream;
        synchronized(this) {
            // ORed in, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stream);
        super.requestRebind();
    }
    public VideoStream getStream() {
        return mStream;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so a set arriving during this pass
        // marks work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoStream stream = mStream;
        java.lang.String streamDescription = null;

        // 0x3L matches either bit. For example, right after the constructor the flags are 0x2L,
        // and 0x2 & 0x3 = 2, so the text is set even while mStream is null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (stream != null) {
                streamDescription = stream.description;
            }
            // With no stream the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView1, streamDescription);
        }
    }

    public static ItemStreamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStreamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemStreamBinding>inflate(inflater, R.layout.item_stream, root, attachToRoot, bindingComponent);
    }
    public static ItemStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStreamBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root view.
        return bind(inflater.inflate(R.layout.item_stream, null, false), bindingComponent);
    }
    public static ItemStreamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStreamBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_stream_0. A view with another tag, such as
        // layout/view_calendar_0, or with no tag throws here.
        if (!"layout/item_stream_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStreamBinding(bindingComponent, view);
    }
}
