/*
 * Fills one player statistics row from a Stats object: the name and four counts, which are starts,
 * goals, yellow cards and red cards. setStats and setVariable store the object, mark dirty bit 0x1
 * and schedule a rebind, and invalidateAll marks 0x2. executeBindings reads the five public fields
 * directly and turns each count into text through DynamicUtil.safeUnbox. As a result, a null count
 * or a null Stats shows as 0, while a null name leaves the name view empty.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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
import callerex.sparta.db.Stats;

/**
 * Binds layout item_stats to one statistics row of a player: name, starts, goals and cards. A
 * missing count shows 0.
 */
public class ItemStatsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final FuturaTextView mboundView1;
    private final FuturaTextView mboundView2;
    private final FuturaTextView mboundView3;
    private final FuturaTextView mboundView4;
    private final FuturaTextView mboundView5;
    private Stats mStats;
    // dirty flags: 0x1L stats, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public ItemStatsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5 hold the root and the five text views, all found by binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FuturaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FuturaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FuturaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FuturaTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FuturaTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 redraws the row even if no Stats was ever set, which shows four zeros.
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
            case BR.stats :
                // A value that is not a Stats throws a ClassCastException, while null is accepted
                // and resets the row.
                setStats((Stats) variable);
                return true;
        }
        return false;
    }

    public void setStats(Stats stats) {
        this.mStats = stats;
        synchronized(this) {
            // The OR keeps any full rebind that is already pending, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn of the new stats before the views are redrawn.
        notifyPropertyChanged(BR.stats);
        super.requestRebind();
    }
    public Stats getStats() {
        return mStats;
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
        Stats stats = mStats;
        java.lang.String statsName = null;
        java.lang.Integer statsStarts = null;
        java.lang.Integer statsGoals = null;
        java.lang.Integer statsYellowCards = null;
        java.lang.Integer statsRedCards = null;

        // Mask 0x3 matches a new Stats or a full rebind, and both rewrite all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no Stats every local stays null, so the name is cleared and each count becomes
            // "0".
            if (stats != null) {
                statsName = stats.name;
                statsStarts = stats.starts;
                statsGoals = stats.goals;
                statsYellowCards = stats.yellowCards;
                statsRedCards = stats.redCards;
            }
            TextViewBindingAdapter.setText(this.mboundView1, statsName);
            // safeUnbox returns an int, 0 for null, so String.valueOf(int) always gets a number.
            // For example, 12 starts shows "12", and null shows "0".
            TextViewBindingAdapter.setText(this.mboundView2, java.lang.String.valueOf(DynamicUtil.safeUnbox(statsStarts)));
            TextViewBindingAdapter.setText(this.mboundView3, java.lang.String.valueOf(DynamicUtil.safeUnbox(statsGoals)));
            TextViewBindingAdapter.setText(this.mboundView4, java.lang.String.valueOf(DynamicUtil.safeUnbox(statsYellowCards)));
            TextViewBindingAdapter.setText(this.mboundView5, java.lang.String.valueOf(DynamicUtil.safeUnbox(statsRedCards)));
        }
    }

    public static ItemStatsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStatsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with the given parent, so its layout params apply and the row is attached only
        // if attachToRoot is true.
        return DataBindingUtil.<ItemStatsBinding>inflate(inflater, R.layout.item_stats, root, attachToRoot, bindingComponent);
    }
    public static ItemStatsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStatsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_stats, null, false), bindingComponent);
    }
    public static ItemStatsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStatsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_stats_0 is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/item_stats_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStatsBinding(bindingComponent, view);
    }
}
