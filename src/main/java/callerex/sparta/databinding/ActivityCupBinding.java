/*
 * Data binding for the cup screen. It holds the layout's views, the variables cup, isCzechLeague
 * and calendar, and the included calendar layout as a child binding. Each setter stores its value,
 * sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the
 * bits and updates only the views whose bit group is set. The bits are 0x1 for a change in the
 * calendar child, 0x2 for cup, 0x4 for isCzechLeague, 0x8 for calendar and 0x10 for invalidateAll.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pixplicity.multiviewpager.MultiViewPager;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.db.Cup;

public class ActivityCupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Ten binding slots: slot 1, the LinearLayout, includes the view_calendar layout, and its
        // binding goes in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"view_calendar"}, new int[] {6}, new int[]{ callerex.sparta.R.layout.view_calendar});
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 7 to 9, after the slots of the bound
        // views.
        sViewsWithIds.put(R.id.container_buttons, 7);
        sViewsWithIds.put(R.id.empty_matches, 8);
        sViewsWithIds.put(R.id.button_home, 9);
    }

    public final ImageView buttonHome;
    public final FuturaTextView buttonPicker;
    public final FuturaTextView buttonSwitchView;
    public final LinearLayout containerButtons;
    public final ViewCalendarBinding containerCalendar;
    public final FuturaTextView emptyMatches;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    public final MultiViewPager pager;
    public final FuturaTextView textLeagueTitle;
    private Cup mCup;
    private boolean mIsCzechLeague;
    private boolean mCalendar;
    private long mDirtyFlags = -1L;

    public ActivityCupBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, the calendar child, which onFieldChange observes as field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonHome = (ImageView) bindings[9];
        this.buttonPicker = (FuturaTextView) bindings[3];
        this.buttonPicker.setTag(null);
        this.buttonSwitchView = (FuturaTextView) bindings[4];
        this.buttonSwitchView.setTag(null);
        this.containerButtons = (LinearLayout) bindings[7];
        this.containerCalendar = (ViewCalendarBinding) bindings[6];
        // Registers the child so that its changes reach this binding.
        setContainedBinding(this.containerCalendar);
        this.emptyMatches = (FuturaTextView) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pager = (MultiViewPager) bindings[5];
        this.pager.setTag(null);
        this.textLeagueTitle = (FuturaTextView) bindings[2];
        this.textLeagueTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask in executeBindings, so the next pass sets all
                // views.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its own bindings run again in the same pass.
        containerCalendar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (containerCalendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stays true for the three known ids; any other id returns false and nothing is stored.
        boolean variableSet = true;
        // Each id must equal the one its setter passes to notifyPropertyChanged. isCzechLeague
        // and calendar need a non-null Boolean; null fails on unboxing
        // and any other type fails on the cast.
        switch(variableId) {
            case BR.cup :
                setCup((Cup) variable);
                break;
            case BR.isCzechLeague :
                setIsCzechLeague((Boolean) variable);
                break;
            case BR.calendar :
                setCalendar((Boolean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setCup(Cup cup) {
        // There is no null check, so a null cup is stored and later leaves the title text null.
        this.mCup = cup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cup);
        super.requestRebind();
    }
    public Cup getCup() {
        return mCup;
    }
    public void setIsCzechLeague(boolean isCzechLeague) {
        this.mIsCzechLeague = isCzechLeague;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCzechLeague);
        super.requestRebind();
    }
    public boolean getIsCzechLeague() {
        return mIsCzechLeague;
    }
    public void setCalendar(boolean calendar) {
        this.mCalendar = calendar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.calendar);
        super.requestRebind();
    }
    public boolean getCalendar() {
        return mCalendar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerCalendar((ViewCalendarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerCalendar(ViewCalendarBinding containerCalendar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x1 is in none of the masks in executeBindings. A child change therefore
                        // only marks this binding pending, and the child's views are updated
                        // through executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter called during this pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cupName = null;
        // Values are read once into locals, so one pass works from one consistent set.
        Cup cup = mCup;
        boolean isCzechLeague = mIsCzechLeague;
        boolean calendar = mCalendar;
        java.lang.String calendarButtonSwitchViewAndroidStringButtonOverviewButtonSwitchViewAndroidStringButtonCalendar = null;
        int buttonPickerVisibility = 0;
        int pagerVisibility = 0;

        // 0x12 is the cup bit or invalidateAll; a null cup gives null title text.
        if ((dirtyFlags & 0x12L) != 0) {
            if (cup != null) {
                cupName = cup.name;
            }
        }
        // 0x14 is the isCzechLeague bit or invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(isCzechLeague) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isCzechLeague ? View.GONE : View.VISIBLE
            buttonPickerVisibility = ((isCzechLeague) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x18 is the calendar bit or invalidateAll. For example, setCalendar(true) sets 0x8. Here
        // 0x8 & 0x18 is non-zero, so the switch button shows button_overview and the pager becomes
        // GONE, while 0x8 & 0x12 is zero, so the title is left as it was.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(calendar) {
                        dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                }
            }


                // read calendar ? @string/button_overview : @string/button_calendar
            calendarButtonSwitchViewAndroidStringButtonOverviewButtonSwitchViewAndroidStringButtonCalendar = ((calendar) ? (buttonSwitchView.getResources().getString(R.string.button_overview)) : (buttonSwitchView.getResources().getString(R.string.button_calendar)));
            // read calendar ? View.GONE : View.VISIBLE
            pagerVisibility = ((calendar) ? (View.GONE) : (View.VISIBLE));
        }
        // Views are written only for the groups whose bits are set, so views tied to unchanged
        // variables are not touched.
        if ((dirtyFlags & 0x14L) != 0) {
            this.buttonPicker.setVisibility(buttonPickerVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSwitchView, calendarButtonSwitchViewAndroidStringButtonOverviewButtonSwitchViewAndroidStringButtonCalendar);
            this.pager.setVisibility(pagerVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textLeagueTitle, cupName);
        }
        // The child's bindings run after this binding's own views.
        executeBindingsOn(containerCalendar);
    }
    public static ActivityCupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCupBinding>inflate(inflater, callerex.sparta.R.layout.activity_cup, root, attachToRoot, bindingComponent);
    }
    public static ActivityCupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(callerex.sparta.R.layout.activity_cup, null, false), bindingComponent);
    }
    public static ActivityCupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCupBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws.
        if (!"layout/activity_cup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCupBinding(bindingComponent, view);
    }
}
