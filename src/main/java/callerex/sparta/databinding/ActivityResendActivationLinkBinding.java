/*
 * Backs the resend-activation screen, exposing its email input, the resend button and the home
 * button as typed fields. A static table ties each of the three view IDs to an array slot, and the
 * constructor asks mapBindings to fill a four-slot array from the tree before flagging a full
 * rebind. Every static helper ends up in the constructor, either directly through bind or through
 * DataBindingUtil. The binding holds no variables and observes no fields, so a rebind changes no
 * view and only clears the flag.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;

/**
 * Binding for R.layout.activity_resend_activation_link with no variables: the email input and the
 * resend button.
 */
public class ActivityResendActivationLinkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_email, 1);
        // The resend button takes slot 2 and the home button slot 3, with slot 0 kept for the root
        // view.
        sViewsWithIds.put(R.id.button_resend_link, 2);
        sViewsWithIds.put(R.id.button_home, 3);
    }
    public final ImageView buttonHome;
    public final FuturaTextView buttonResendLink;
    public final EditText inputEmail;
    private final FrameLayout mboundView0;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public ActivityResendActivationLinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus three mapped IDs; it has to grow with the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonHome = (ImageView) bindings[3];
        this.buttonResendLink = (FuturaTextView) bindings[2];
        this.inputEmail = (EditText) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is dropped once mapping has used it, so bind refuses this same
        // view afterwards.
        this.mboundView0.setTag(null);
        // Registers this binding on the root with a keyed tag, so DataBindingUtil.getBinding can
        // return it from the view alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag before requestRebind means the scheduled pass finds work to clear.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1L.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, because this layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the pending state atomically with respect to invalidateAll; there is nothing
            // to apply to the views.
            mDirtyFlags = 0;
        }
    }

    public static ActivityResendActivationLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResendActivationLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added under root, and DataBindingUtil
        // still returns the binding for that layout.
        return DataBindingUtil.<ActivityResendActivationLinkBinding>inflate(inflater, R.layout.activity_resend_activation_link, root, attachToRoot, bindingComponent);
    }
    public static ActivityResendActivationLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResendActivationLinkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_resend_activation_link, null, false), bindingComponent);
    }
    public static ActivityResendActivationLinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResendActivationLinkBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag naming any other layout, or a missing one, throws rather than casting the wrong
        // views into these fields.
        if (!"layout/activity_resend_activation_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResendActivationLinkBinding(bindingComponent, view);
    }
}
