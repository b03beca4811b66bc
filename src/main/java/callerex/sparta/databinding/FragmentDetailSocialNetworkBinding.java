/*
 * Wraps the inflated detail view of a social network post so callers get typed references to its
 * scroll container, header image and text view from one walk of the view tree. The layout declares
 * no variables, so the rebind cycle started by invalidateAll only clears the pending flag in
 * executeBindings. All content is set by whoever holds the public fields.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.component.ObservableScrollView;

/**
 * Binding for R.layout.fragment_detail_social_network with no variables: the scrolling root with a
 * header picture and the post's text.
 */
public class FragmentDetailSocialNetworkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so the two ids take slots 1 and 2, and the array length passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    public final FuturaTextView content;
    public final ImageView headerImage;
    public final ObservableScrollView scrollView;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public FragmentDetailSocialNetworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (FuturaTextView) bindings[2];
        this.headerImage = (ImageView) bindings[1];
        this.scrollView = (ObservableScrollView) bindings[0];
        // The root's plain tag, which bind checked, is cleared here. Calling bind again on this
        // same view therefore fails the tag check and throws.
        this.scrollView.setTag(null);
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
            // Any nonzero flag means a pass is still owed. The initial -1L already reads as
            // pending before the constructor's invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. With no variables, nothing is bound
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentDetailSocialNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDetailSocialNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDetailSocialNetworkBinding>inflate(inflater, R.layout.fragment_detail_social_network, root, attachToRoot, bindingComponent);
    }
    public static FragmentDetailSocialNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDetailSocialNetworkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_detail_social_network, null, false), bindingComponent);
    }
    public static FragmentDetailSocialNetworkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDetailSocialNetworkBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a view with no tag fails the check instead of throwing
        // NullPointerException. A view from any other layout fails too.
        if (!"layout/fragment_detail_social_network_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailSocialNetworkBinding(bindingComponent, view);
    }
}
