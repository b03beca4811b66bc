/*
 * Shows the profile of one user. Two text views take the name and email from the user set through
 * setUser, while the change password and logout buttons are exposed for the caller to wire.
 * setUser stores the user and raises its dirty bit, and the next binding pass reads both values
 * once and writes them to the views. A full rebind from invalidateAll follows the same path, so
 * the current user is redrawn without setting it again.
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
import callerex.sparta.db.User;

/**
 * Binds layout fragment_profile to the logged-in user: full name (or email) and email, with the
 * change password and logout buttons.
 */
public class FragmentProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two buttons are found by id, in slots 3 and 4. Slots 1 and 2 hold the bound
        // text views and slot 0 the root.
        sViewsWithIds.put(R.id.button_change_password, 3);
        sViewsWithIds.put(R.id.button_logout, 4);
    }
    public final FuturaTextView buttonChangePassword;
    public final FuturaTextView buttonLogout;
    private final LinearLayout mboundView0;
    /**
     * The name and email views stay private, as their text comes only from the bound user.
     */
    private final FuturaTextView mboundView1;
    private final FuturaTextView mboundView2;
    private User mUser;
    // dirty flags: 0x1L user, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots cover indices 0 to 4. The array is sized by the highest slot, not by the
        // number of id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonChangePassword = (FuturaTextView) bindings[3];
        this.buttonLogout = (FuturaTextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FuturaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FuturaTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Any id other than BR.user returns false and leaves the binding untouched.
        switch (variableId) {
            case BR.user :
                setUser((User) variable);
                return true;
        }
        return false;
    }

    public void setUser(User user) {
        // Stored before the flag is raised so the scheduled pass sees this user. Later edits
        // inside the user are not observed and need another setUser.
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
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
            mDirtyFlags = 0;
        }
        User user = mUser;
        java.lang.String userFullName = null;
        java.lang.String userEmail = null;

        // Runs when either the user bit 0x1L or the full rebind bit 0x2L is set. After a lone
        // invalidateAll, 0x2L & 0x3L is 0x2L, so both views refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                // read user.fullName, which falls back to the email
                userFullName = user.getFullName();
                userEmail = user.email;
            }
            // With a null user both values stay null and the views show no text.
            TextViewBindingAdapter.setText(this.mboundView1, userFullName);
            TextViewBindingAdapter.setText(this.mboundView2, userEmail);
        }
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_profile, null, false), bindingComponent);
    }
    public static FragmentProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign root tag throws before the constructor would look up any views.
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }
}
