/*
 * Renders one line of a match roster from a Roster object: shirt number, name, goal minutes, a
 * changed-for text and yellow and red card icons. The roster enters through setRoster or
 * setVariable, which set dirty bit 0x1 and schedule a rebind, while invalidateAll sets 0x2. Under
 * either bit, executeBindings reads every getter at once and rewrites all six child views, hiding
 * the optional ones when their value is absent. Because everything is rewritten each time, a
 * rebound row does not keep the previous player's data.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.db.Roster;

/**
 * Binds layout item_roster to one player line of a match: number, name, goal minutes, cards and the
 * player he came on for. Parts that are missing are hidden.
 */
public class ItemRosterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All six child views are found by their binding tags, none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final FuturaTextView mboundView1;
    private final FuturaTextView mboundView2;
    private final FuturaTextView mboundView3;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    private final FuturaTextView mboundView6;
    private Roster mRoster;
    // dirty flags: 0x1L roster, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public ItemRosterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 6 hold the root LinearLayout and the six child views, in the order the casts
        // below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FuturaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FuturaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FuturaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FuturaTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, separate from the roster bit 0x1.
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
            case BR.roster :
                // A value that is not a Roster throws a ClassCastException, while null is accepted
                // and empties the row.
                setRoster((Roster) variable);
                return true;
        }
        return false;
    }

    public void setRoster(Roster roster) {
        this.mRoster = roster;
        synchronized(this) {
            // The OR keeps a pending full rebind, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.roster);
        super.requestRebind();
    }
    public Roster getRoster() {
        return mRoster;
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
        Roster roster = mRoster;
        java.lang.Integer rosterIndex = null;
        java.lang.String rosterName = null;
        java.lang.String rosterGoalMinutes = null;
        java.lang.String rosterChangedFor = null;
        boolean rosterYellowCard = false;
        boolean rosterRedCard = false;

        // Mask 0x3 matches a new roster or a full rebind; both redo every view.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null roster leaves all texts null and both card flags false, so the number, name,
            // goal and changed-for views are emptied, the optional ones hidden and both icons
            // removed.
            if (roster != null) {
                // index is a boxed Integer, so null gives a null text below, while 7 is shown as
                // "7".
                rosterIndex = roster.getIndex();
                rosterName = roster.getName();
                rosterGoalMinutes = roster.getGoalMinutes();
                rosterChangedFor = roster.getChangedFor();
                rosterYellowCard = roster.isYellowCard();
                rosterRedCard = roster.isRedCard();
            }
            // read roster.index == null ? null : String.valueOf(roster.index)
            TextViewBindingAdapter.setText(this.mboundView1, rosterIndex == null ? null : java.lang.String.valueOf(rosterIndex));
            TextViewBindingAdapter.setText(this.mboundView2, rosterName);
            TextViewBindingAdapter.setText(this.mboundView3, rosterGoalMinutes);
            // The goal view is hidden only when the minutes are null; any other value makes it
            // visible.
            this.mboundView3.setVisibility(rosterGoalMinutes == null ? View.GONE : View.VISIBLE);
            // The card icons follow their booleans instead of a null check, and both can be
            // visible at once.
            this.mboundView4.setVisibility(rosterYellowCard ? View.VISIBLE : View.GONE);
            this.mboundView5.setVisibility(rosterRedCard ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView6, rosterChangedFor);
            // The changed-for line shows only when a value is present.
            this.mboundView6.setVisibility(rosterChangedFor == null ? View.GONE : View.VISIBLE);
        }
    }

    public static ItemRosterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRosterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRosterBinding>inflate(inflater, R.layout.item_roster, root, attachToRoot, bindingComponent);
    }
    public static ItemRosterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRosterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_roster, null, false), bindingComponent);
    }
    public static ItemRosterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRosterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_roster_0 is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/item_roster_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRosterBinding(bindingComponent, view);
    }
}
