/*
 * Ties the views of activity_lost_password to fields: sViewsWithIds puts the email input at slot
 * 1, the request button at 2 and the home button at 3, mapBindings fills an array with the root at
 * slot 0, and the constructor casts each slot into its field. No binding variables exist, so
 * setVariable refuses every id and executeBindings merely resets the dirty flags. Build it through
 * the inflate overloads or bind, which first checks the root's layout tag.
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
 * Binding for R.layout.activity_lost_password with no variables: the email input and the request
 * button.
 */
public class ActivityLostPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array indexes; index 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_email, 1);
        sViewsWithIds.put(R.id.button_request_password, 2);
        sViewsWithIds.put(R.id.button_home, 3);
    }
    public final ImageView buttonHome;
    public final FuturaTextView buttonRequestPassword;
    public final EditText inputEmail;
    private final FrameLayout mboundView0;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public ActivityLostPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonHome = (ImageView) bindings[3];
        this.buttonRequestPassword = (FuturaTextView) bindings[2];
        this.inputEmail = (EditText) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one full-rebind bit pending, which executeBindings clears on the first pass.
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
            // True between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every BR id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock keeps the pair atomic against invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLostPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLostPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching to root only if
        // attachToRoot is true.
        return DataBindingUtil.<ActivityLostPasswordBinding>inflate(inflater, R.layout.activity_lost_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityLostPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLostPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_lost_password, null, false), bindingComponent);
    }
    public static ActivityLostPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLostPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view lacking this layout's tag, a null tag too, throws instead of being bound.
        if (!"layout/activity_lost_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLostPasswordBinding(bindingComponent, view);
    }
}
