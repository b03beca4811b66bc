/*
 * Shows one push notification type as a row with its localized name and a checkbox. Two variables
 * feed it: setChecked marks bit 0x1 and setPushType marks bit 0x2, each then scheduling a rebind,
 * and invalidateAll marks 0x4. executeBindings splits its work by bit, so a change of checked
 * state alone leaves the name untouched, and a change of type alone leaves the checkbox untouched.
 * The checkbox is exposed publicly, and nothing here writes clicks on it back into mChecked.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.type.TypeResourcesProvider;

/**
 * Binds layout item_settings_layout to one push type: its name and whether it is checked.
 */
public class ItemSettingsLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final FuturaTextView mboundView1;
    public final CheckBox pushCheck;
    private boolean mChecked;
    private int mPushType;
    // dirty flags: 0x1L checked, 0x2L pushType, 0x4L full rebind
    private long mDirtyFlags = -1L;

    public ItemSettingsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root, the name text and the checkbox, all found by binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FuturaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pushCheck = (CheckBox) bindings[2];
        this.pushCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, and both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
            case BR.checked :
                // Unboxing a null Boolean throws a NullPointerException, and any other type throws
                // a ClassCastException.
                setChecked((Boolean) variable);
                return true;
            case BR.pushType :
                // Same as above for the Integer: null throws on unboxing, and other types fail the
                // cast.
                setPushType((Integer) variable);
                return true;
        }
        return false;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            // The OR keeps pushType or full-rebind bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    public boolean getChecked() {
        return mChecked;
    }

    public void setPushType(int pushType) {
        this.mPushType = pushType;
        synchronized(this) {
            // The OR keeps checked or full-rebind bits that are already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pushType);
        super.requestRebind();
    }
    public int getPushType() {
        return mPushType;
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
        boolean checked = mChecked;
        int pushType = mPushType;
        java.lang.String pushTypeName = null;

        // Mask 0x6 is the pushType bit 0x2 plus the full bit 0x4. After setChecked alone the flags
        // are 0x1, and 0x1 & 0x6 = 0, so the name is not looked up again.
        if ((dirtyFlags & 0x6L) != 0) {
            // read TypeResourcesProvider.getPushTypeName(pushType, context), null for an unknown type
            pushTypeName = TypeResourcesProvider.getPushTypeName(pushType, getRoot().getContext());
            TextViewBindingAdapter.setText(this.mboundView1, pushTypeName);
        }
        // Mask 0x5 is the checked bit 0x1 plus the full bit 0x4. After setPushType alone the flags
        // are 0x2, and 0x2 & 0x5 = 0, so the checkbox keeps whatever state it shows.
        if ((dirtyFlags & 0x5L) != 0) {
            // CheckBox.setChecked notifies any checked-change listener attached to pushCheck, but
            // only when the state actually changes.
            this.pushCheck.setChecked(checked);
        }
    }

    public static ItemSettingsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSettingsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSettingsLayoutBinding>inflate(inflater, R.layout.item_settings_layout, root, attachToRoot, bindingComponent);
    }
    public static ItemSettingsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSettingsLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_settings_layout, null, false), bindingComponent);
    }
    public static ItemSettingsLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSettingsLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_settings_layout_0 is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/item_settings_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettingsLayoutBinding(bindingComponent, view);
    }
}
