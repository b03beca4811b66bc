/*
 * Shows a team name as a roster section title, in a layout that is a single text view. The name
 * comes in through setTeam or setVariable, which mark dirty bit 0x1 and schedule a rebind, and
 * invalidateAll marks 0x2. Under either bit, executeBindings writes mTeam into the root view, so a
 * null name clears the title.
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

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;

/**
 * Binds layout item_roster_title, a single text view, to a team's name.
 */
public class ItemRosterTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FuturaTextView mboundView0;
    private String mTeam;
    // dirty flags: 0x1L team, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public ItemRosterTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root itself is the text view, so slot 0 is the only binding.
        this.mboundView0 = (FuturaTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces the title to be rewritten even when no team was ever set.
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
        switch (variableId) {
            case BR.team :
                // A value that is not a String throws a ClassCastException, while null is accepted
                // and clears the text.
                setTeam((String) variable);
                return true;
        }
        return false;
    }

    public void setTeam(String team) {
        this.mTeam = team;
        synchronized(this) {
            // The OR keeps any full rebind that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn of the new team before the view is redrawn.
        notifyPropertyChanged(BR.team);
        super.requestRebind();
    }
    public String getTeam() {
        return mTeam;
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
        // Mask 0x3 matches either a new team or a full rebind. The field is read directly at this
        // point, so the value in place when the pass runs is the one shown.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, mTeam);
        }
    }

    public static ItemRosterTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRosterTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with the given parent, so that parent's layout params apply and the view is
        // attached when attachToRoot is true.
        return DataBindingUtil.<ItemRosterTitleBinding>inflate(inflater, R.layout.item_roster_title, root, attachToRoot, bindingComponent);
    }
    public static ItemRosterTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRosterTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_roster_title, null, false), bindingComponent);
    }
    public static ItemRosterTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRosterTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_roster_title_0 is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/item_roster_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRosterTitleBinding(bindingComponent, view);
    }
}
