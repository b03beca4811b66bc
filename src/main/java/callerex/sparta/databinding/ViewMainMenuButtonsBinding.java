/*
 * Binds a menu layout of seven LinearLayout entries inside a ConstraintLayout to one Set variable,
 * showing each entry only when the set contains its MenuType. setActive, or setVariable with
 * BR.active, stores the set, marks bit 0x1 in mDirtyFlags and asks for a rebind; invalidateAll
 * marks bit 0x2 instead. executeBindings then takes and clears those bits under the object lock
 * and, when either is set, recomputes all seven visibilities in one pass. Instances come from the
 * static inflate and bind methods, and bind rejects a root whose tag does not match this layout.
 */
package callerex.sparta.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.Set;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.type.MenuType;

public class ViewMainMenuButtonsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null: the layout has no included layouts, and no views are looked up by id alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Each of the seven public entries is changed by this class only through setVisibility in
     * executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout menuCup;
    @NonNull
    public final android.widget.LinearLayout menuCzechLeague;
    @NonNull
    public final android.widget.LinearLayout menuLive;
    @NonNull
    public final android.widget.LinearLayout menuMagazine;
    @NonNull
    public final android.widget.LinearLayout menuNews;
    @NonNull
    public final android.widget.LinearLayout menuQuestionDay;
    @NonNull
    public final android.widget.LinearLayout menuTeam;
    // variables
    @Nullable
    private Set mActive;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll. Bit 0x1 means active changed and 0x2 means a full rebind was
     * asked for; executeBindings acts when either is set (mask 0x3).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns 8 views ordered by binding index, not by field order: 0 root, 1 news, 2
     * cup, 3 live, 4 magazine, 5 Czech league, 6 question, 7 team. Each view's tag is cleared once
     * it is mapped. invalidateAll schedules the first executeBindings, and with mActive still null
     * every entry starts INVISIBLE.
     */
    public ViewMainMenuButtonsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuCup = (android.widget.LinearLayout) bindings[2];
        this.menuCup.setTag(null);
        this.menuCzechLeague = (android.widget.LinearLayout) bindings[5];
        this.menuCzechLeague.setTag(null);
        this.menuLive = (android.widget.LinearLayout) bindings[3];
        this.menuLive.setTag(null);
        this.menuMagazine = (android.widget.LinearLayout) bindings[4];
        this.menuMagazine.setTag(null);
        this.menuNews = (android.widget.LinearLayout) bindings[1];
        this.menuNews.setTag(null);
        this.menuQuestionDay = (android.widget.LinearLayout) bindings[6];
        this.menuQuestionDay.setTag(null);
        this.menuTeam = (android.widget.LinearLayout) bindings[7];
        this.menuTeam.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x2 rather than OR-ing them in. That is enough because
     * executeBindings handles 0x2 like 0x1 and rereads mActive either way; requestRebind runs
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is left, from a setActive or invalidateAll until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // The active id is the same id that setActive reports through notifyPropertyChanged. A value
            // that is not a Set throws ClassCastException here. Unknown ids return false, so
            // callers can tell the variable does not belong to this layout.
            case BR.active :
                setActive((Set) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken; only the dirty bit is guarded. The Set is
     * kept by reference and not observed, so changes made later to the same Set object show up
     * only when something triggers another rebind.
     */
    public void setActive(@Nullable Set Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }
    @Nullable
    public Set getActive() {
        return mActive;
    }

    /**
     * Always false, because the constructor registers zero observable fields (the 0 passed to
     * super), so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared in one synchronized block, so a setActive that arrives while
     * views are updating sets a fresh bit and gets its own rebind. mActive is read once into a
     * local, so all seven lookups see the same set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activeContainsMenuTypeMENUCZECHLEAGUE = false;
        int menuCzechLeagueViewVISIBLEViewINVISIBLE = 0;
        boolean activeContainsMenuTypeMENULIVE = false;
        int menuLiveViewVISIBLEViewINVISIBLE = 0;
        boolean activeContainsMenuTypeMENUTEAM = false;
        int menuTeamViewVISIBLEViewINVISIBLE = 0;
        boolean activeContainsMenuTypeMENUCUP = false;
        int menuCupViewVISIBLEViewINVISIBLE = 0;
        boolean activeContainsMenuTypeMENUMAGAZINE = false;
        int menuMagazineViewVISIBLEViewINVISIBLE = 0;
        boolean activeContainsMenuTypeMENUQUESTION = false;
        boolean activeContainsMenuTypeMENUNEWS = false;
        int menuQuestionDayViewVISIBLEViewINVISIBLE = 0;
        int menuNewsViewVISIBLEViewINVISIBLE = 0;
        Set active = mActive;
        // A null set leaves every contains flag false, so all seven entries become INVISIBLE.
        // Example: active = {MENU_NEWS, MENU_LIVE} is true only for news and live, so menuNews and
        // menuLive become VISIBLE and the other five INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (active != null) {
                    activeContainsMenuTypeMENUCZECHLEAGUE = active.contains(MenuType.MENU_CZECH_LEAGUE);
                    activeContainsMenuTypeMENULIVE = active.contains(MenuType.MENU_LIVE);
                    activeContainsMenuTypeMENUTEAM = active.contains(MenuType.MENU_TEAM);
                    activeContainsMenuTypeMENUMAGAZINE = active.contains(MenuType.MENU_MAGAZINE);
                    activeContainsMenuTypeMENUQUESTION = active.contains(MenuType.MENU_QUESTION);
                    activeContainsMenuTypeMENUCUP = active.contains(MenuType.MENU_CUP);
                    activeContainsMenuTypeMENUNEWS = active.contains(MenuType.MENU_NEWS);
                }
            // These seven checks record, in the local copy only, which branch each entry took, as
            // one bit of a pair per entry; they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(activeContainsMenuTypeMENUCZECHLEAGUE) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(activeContainsMenuTypeMENULIVE) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(activeContainsMenuTypeMENUTEAM) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(activeContainsMenuTypeMENUMAGAZINE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(activeContainsMenuTypeMENUQUESTION) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(activeContainsMenuTypeMENUCUP) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(activeContainsMenuTypeMENUNEWS) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // INVISIBLE rather than GONE keeps a hidden entry's space, so the visible entries
                // keep their positions.
                if(activeContainsMenuTypeMENUCZECHLEAGUE) {
                    menuCzechLeagueViewVISIBLEViewINVISIBLE = View.VISIBLE;
                }
                else {
                    menuCzechLeagueViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
                if(activeContainsMenuTypeMENULIVE) {
                    menuLiveViewVISIBLEViewINVISIBLE = View.VISIBLE;
                }
                else {
                    menuLiveViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
                if(activeContainsMenuTypeMENUTEAM) {
                    menuTeamViewVISIBLEViewINVISIBLE = View.VISIBLE;
                }
                else {
                    menuTeamViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
                if(activeContainsMenuTypeMENUMAGAZINE) {
                    menuMagazineViewVISIBLEViewINVISIBLE = View.VISIBLE;
                }
                else {
                    menuMagazineViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
                if(activeContainsMenuTypeMENUQUESTION) {
                    menuQuestionDayViewVISIBLEViewINVISIBLE = View.VISIBLE;
                }
                else {
                    menuQuestionDayViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
                if(activeContainsMenuTypeMENUCUP) {
                    menuCupViewVISIBLEViewINVISIBLE = View.VISIBLE;
                }
                else {
                    menuCupViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
                if(activeContainsMenuTypeMENUNEWS) {
                    menuNewsViewVISIBLEViewINVISIBLE = View.VISIBLE;
                }
                else {
                    menuNewsViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
        }
        // All seven views are updated together, so a change in one membership resets every entry.
        if ((dirtyFlags & 0x3L) != 0) {
            this.menuCup.setVisibility(menuCupViewVISIBLEViewINVISIBLE);
            this.menuCzechLeague.setVisibility(menuCzechLeagueViewVISIBLEViewINVISIBLE);
            this.menuLive.setVisibility(menuLiveViewVISIBLEViewINVISIBLE);
            this.menuMagazine.setVisibility(menuMagazineViewVISIBLEViewINVISIBLE);
            this.menuNews.setVisibility(menuNewsViewVISIBLEViewINVISIBLE);
            this.menuQuestionDay.setVisibility(menuQuestionDayViewVISIBLEViewINVISIBLE);
            this.menuTeam.setVisibility(menuTeamViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * Uses the default DataBindingComponent. DataBindingUtil inflates view_main_menu_buttons into
     * root and attaches it only when attachToRoot is true.
     */
    @NonNull
    public static ViewMainMenuButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewMainMenuButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewMainMenuButtonsBinding>inflate(inflater, R.layout.view_main_menu_buttons, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attaching, then goes through bind, so the tag check applies.
     */
    @NonNull
    public static ViewMainMenuButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewMainMenuButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_main_menu_buttons, null, false), bindingComponent);
    }
    @NonNull
    public static ViewMainMenuButtonsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag "layout/view_main_menu_buttons_0"; any other tag, null included,
     * throws RuntimeException before any cast into these fields.
     */
    @NonNull
    public static ViewMainMenuButtonsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_main_menu_buttons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMainMenuButtonsBinding(bindingComponent, view);
    }
}
