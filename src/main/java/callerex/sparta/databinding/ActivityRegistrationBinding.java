/*
 * Gives the registration screen typed access to its five text inputs, its register and terms
 * buttons and its home button. The static ID table assigns each of the eight views a slot, the
 * constructor fills those slots in one mapBindings pass over the tree, and then schedules a first
 * rebind. The inflate and bind helpers differ only in whether a parent view is used, and each ends
 * in the constructor. Because nothing is bound from data, whatever the user types into the inputs
 * is left alone by every rebind.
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
 * Binding for R.layout.activity_registration with no variables: the registration form and its
 * buttons.
 */
public class ActivityRegistrationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order listed here, starting at 1, since slot 0 is the root;
        // button_home is last at 8.
        sViewsWithIds.put(R.id.input_name, 1);
        sViewsWithIds.put(R.id.input_surname, 2);
        sViewsWithIds.put(R.id.input_email, 3);
        sViewsWithIds.put(R.id.input_password, 4);
        sViewsWithIds.put(R.id.input_confirm_password, 5);
        sViewsWithIds.put(R.id.button_register, 6);
        sViewsWithIds.put(R.id.button_terms_of_use, 7);
        sViewsWithIds.put(R.id.button_home, 8);
    }
    public final ImageView buttonHome;
    public final FuturaTextView buttonRegister;
    public final FuturaTextView buttonTermsOfUse;
    public final EditText inputConfirmPassword;
    public final EditText inputEmail;
    public final EditText inputName;
    public final EditText inputPassword;
    public final EditText inputSurname;
    private final FrameLayout mboundView0;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public ActivityRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the root plus the eight mapped IDs; adding an ID to the table means
        // raising this count or the new slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonHome = (ImageView) bindings[8];
        // A ClassCastException here means the layout declares these buttons as a type other than
        // FuturaTextView.
        this.buttonRegister = (FuturaTextView) bindings[6];
        this.buttonTermsOfUse = (FuturaTextView) bindings[7];
        this.inputConfirmPassword = (EditText) bindings[5];
        this.inputEmail = (EditText) bindings[3];
        // Fields are assigned in name order, not slot order; each one reads the slot its ID was
        // given in the static table, here input_name at 1.
        this.inputName = (EditText) bindings[1];
        this.inputPassword = (EditText) bindings[4];
        this.inputSurname = (EditText) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that led mapBindings to the root, so bind rejects this view if it
        // is passed in again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for a full rebind because no variable needs a bit of its own.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it inline.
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
        // No variables exist, so every id returns false.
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
            // Taking and clearing the flags under the lock keeps this consistent with
            // invalidateAll; no view is written afterwards.
            mDirtyFlags = 0;
        }
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegistrationBinding>inflate(inflater, R.layout.activity_registration, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated detached, so layout parameters from a parent are not applied until
        // the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_registration, null, false), bindingComponent);
    }
    public static ActivityRegistrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegistrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout passes; anything else, including a null tag,
        // throws with that tag in the message.
        if (!"layout/activity_registration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistrationBinding(bindingComponent, view);
    }
}
