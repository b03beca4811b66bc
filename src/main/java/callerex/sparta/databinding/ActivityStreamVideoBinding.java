/*
 * Holds the stream-video screen's single video view behind a typed field, so callers avoid looking
 * it up by ID. The static table gives video_player slot 1, and the constructor fills a two-slot
 * array from the view tree, clears the root's layout tag and stores itself on the root. The dirty
 * flag starts fully set and is reset to one bit, then the rebind clears it without touching the
 * video view. Static inflate and bind helpers both lead to the constructor.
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
import android.widget.VideoView;

import callerex.sparta.R;

/**
 * Binding for R.layout.activity_stream_video with no variables: the full-screen video view.
 */
public class ActivityStreamVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 because mapBindings keeps slot 0 for the root.
        sViewsWithIds.put(R.id.video_player, 1);
    }
    private final FrameLayout mboundView0;
    public final VideoView videoPlayer;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public ActivityStreamVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 2 is the root plus video_player.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The cast requires the layout root to be a FrameLayout; changing the root type in the
        // layout breaks this line.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoPlayer = (VideoView) bindings[1];
        // The keyed tag set here is what DataBindingUtil.getBinding reads back from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks the full rebind, since no variable has its own bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run once, because the flag starts at -1L.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so any id is refused.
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
            // Clearing the flags under the lock pairs with invalidateAll; the video view is not
            // changed by a rebind.
            mDirtyFlags = 0;
        }
    }

    public static ActivityStreamVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStreamVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStreamVideoBinding>inflate(inflater, R.layout.activity_stream_video, root, attachToRoot, bindingComponent);
    }
    public static ActivityStreamVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStreamVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_stream_video, null, false), bindingComponent);
    }
    public static ActivityStreamVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStreamVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // After the constructor has run, the root's tag is null, so passing an already bound view
        // lands here.
        if (!"layout/activity_stream_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStreamVideoBinding(bindingComponent, view);
    }
}
