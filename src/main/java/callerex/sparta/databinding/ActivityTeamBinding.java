/*
 * Binds the team screen to a Player and an infoShown flag. The constructor fills fifteen slots,
 * one of them a nested player-profile binding. Setters record each change as a bit in mDirtyFlags
 * and then ask for a rebind. executeBindings later reads and clears those bits, switches which tab
 * pane and button states are visible, writes the dress number and full name, and hands the player
 * to the nested binding. The static inflate and bind factories check the root view's layout tag
 * before constructing.
 */
package callerex.sparta.databinding;

import android.view.View;

public class ActivityTeamBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in total; slot 8 (the profile scroll view) holds one included layout whose
        // binding is stored in slot 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(8, 
            new String[] {"view_player_profile"},
            new int[] {9},
            new int[] {callerex.sparta.R.layout.view_player_profile});
        // Views reached by id rather than by a binding tag take slots 10 to 14 of mapBindings'
        // result, after the bound views and the include in 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(callerex.sparta.R.id.button_back, 10);
        sViewsWithIds.put(callerex.sparta.R.id.image_player, 11);
        sViewsWithIds.put(callerex.sparta.R.id.button_next, 12);
        sViewsWithIds.put(callerex.sparta.R.id.bg_name, 13);
        sViewsWithIds.put(callerex.sparta.R.id.button_home, 14);
    }
    // views
    public final android.widget.FrameLayout bgName;
    public final android.widget.ImageView buttonBack;
    public final android.widget.ImageView buttonHome;
    public final android.widget.FrameLayout buttonInfoSelected;
    public final android.widget.FrameLayout buttonInfoUnselected;
    public final android.widget.ImageView buttonNext;
    public final android.widget.FrameLayout buttonStatsSelected;
    public final android.widget.FrameLayout buttonStatsUnselected;
    public final android.widget.ImageView imagePlayer;
    private final android.widget.FrameLayout rootLayout;
    private final callerex.sparta.component.FuturaTextView dressNumberText;
    private final callerex.sparta.databinding.ViewPlayerProfileBinding playerProfile;
    public final callerex.sparta.component.ObservableRecyclerView recycler;
    public final callerex.sparta.component.FuturaTextView tvPlayerName;
    public final callerex.sparta.component.ObservableScrollView viewProfile;
    // variables
    private boolean mInfoShown;
    private callerex.sparta.db.Player mPlayer;

    public ActivityTeamBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every index read below must agree with the tables built in the static block; a slot
        // holding a different view type would fail its cast with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.bgName = (android.widget.FrameLayout) bindings[13];
        this.buttonBack = (android.widget.ImageView) bindings[10];
        this.buttonHome = (android.widget.ImageView) bindings[14];
        this.buttonInfoSelected = (android.widget.FrameLayout) bindings[2];
        // Views that carry bound expressions have the tag mapBindings found them by cleared; the
        // id-only views in slots 10 to 14 keep theirs.
        this.buttonInfoSelected.setTag(null);
        this.buttonInfoUnselected = (android.widget.FrameLayout) bindings[1];
        this.buttonInfoUnselected.setTag(null);
        this.buttonNext = (android.widget.ImageView) bindings[12];
        this.buttonStatsSelected = (android.widget.FrameLayout) bindings[4];
        this.buttonStatsSelected.setTag(null);
        this.buttonStatsUnselected = (android.widget.FrameLayout) bindings[3];
        this.buttonStatsUnselected.setTag(null);
        this.imagePlayer = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dressNumberText = (callerex.sparta.component.FuturaTextView) bindings[6];
        this.dressNumberText.setTag(null);
        this.playerProfile = (callerex.sparta.databinding.ViewPlayerProfileBinding) bindings[9];
        // Registers the included profile binding as contained in this one; invalidateAll and
        // hasPendingBindings reach into it, and executeBindings flushes it on every pass.
        setContainedBinding(this.playerProfile);
        this.recycler = (callerex.sparta.component.ObservableRecyclerView) bindings[7];
        this.recycler.setTag(null);
        this.tvPlayerName = (callerex.sparta.component.FuturaTextView) bindings[5];
        this.tvPlayerName.setTag(null);
        this.viewProfile = (callerex.sparta.component.ObservableScrollView) bindings[8];
        this.viewProfile.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view even before any variable
        // has been set.
        invalidateAll();
    }

    /**
     * Bit 0x4 stands for a full refresh and lies in both the 0x5 and 0x6 masks of executeBindings,
     * so the visibility block and the player block both run; the nested profile binding is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        playerProfile.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are non-zero or the included profile
     * binding still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only infoShown and player are accepted. Any other id returns false,
            // so the caller can tell that the variable is not in this layout.
            case callerex.sparta.BR.infoShown :
                setInfoShown((boolean) variable);
                break;
            case callerex.sparta.BR.player :
                setPlayer((callerex.sparta.db.Player) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the flag and sets bit 0x1, which the 0x5 mask picks up; the views are written when
     * executeBindings runs, not by this assignment itself.
     */
    public void setInfoShown(boolean InfoShown) {
        this.mInfoShown = InfoShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(callerex.sparta.BR.infoShown);
        super.requestRebind();
    }
    public boolean getInfoShown() {
        return mInfoShown;
    }
    /**
     * Sets bit 0x2, covered only by the 0x6 mask, so just the dress number, name and nested
     * profile are rewritten; a null player is accepted and leaves those texts null.
     */
    public void setPlayer(callerex.sparta.db.Player Player) {
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(callerex.sparta.BR.player);
        super.requestRebind();
    }
    public callerex.sparta.db.Player getPlayer() {
        return mPlayer;
    }

    /**
     * The super constructor was given 0 observable fields, so there is never a field change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a setter called during this pass sets
        // fresh bits and triggers its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean infoShown = mInfoShown;
        java.lang.Integer playerDressNumber = null;
        java.lang.String playerDressNumberToString = null;
        boolean infoShownBooleanFalse = false;
        java.lang.String playerFullName = null;
        callerex.sparta.db.Player player = mPlayer;
        // visible while the info tab is shown
        int infoShownViewVisible = 0;
        // visible while the stats tab is shown
        int infoHiddenViewVisible = 0;

        // Runs when infoShown changed or on a full refresh. Example: true gives VISIBLE to the
        // info-selected button, the stats-unselected button and the profile scroll view, and GONE
        // to the other three; false swaps every one of the six.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if(infoShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // GONE rather than INVISIBLE, so the hidden pane takes no layout space.
            infoShownViewVisible = infoShown ? android.view.View.VISIBLE : android.view.View.GONE;
            infoShownBooleanFalse = !infoShown;
            if((dirtyFlags & 0x5L) != 0) {
                if(infoShownBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            infoHiddenViewVisible = infoShownBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs when the player changed or on a full refresh; every read is null-guarded, so a null
        // player leaves both texts null instead of throwing.
        if ((dirtyFlags & 0x6L) != 0) {

            if (player != null) {
                // read player.dressNumber
                playerDressNumber = player.dressNumber;
                // read player.fullName
                playerFullName = player.getFullName();
            }
            // dressNumber is a boxed Integer, so a player without a number gives null text, while
            // 7 becomes "7".
            if (playerDressNumber != null) {
                // read player.dressNumber.toString()
                playerDressNumberToString = playerDressNumber.toString();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.buttonInfoSelected.setVisibility(infoShownViewVisible);
            this.buttonInfoUnselected.setVisibility(infoHiddenViewVisible);
            this.buttonStatsSelected.setVisibility(infoHiddenViewVisible);
            this.buttonStatsUnselected.setVisibility(infoShownViewVisible);
            this.recycler.setVisibility(infoHiddenViewVisible);
            this.viewProfile.setVisibility(infoShownViewVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dressNumberText, playerDressNumberToString);
            // The nested binding receives the same player, possibly null; its own views are
            // written by executeBindingsOn below.
            this.playerProfile.setPlayer(player);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerName, playerFullName);
        }
        // Runs the included binding on every pass, whichever bits were set, so its views update in
        // the same pass as this layout's.
        executeBindingsOn(playerProfile);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With a parent given, the library inflates and binds in one step, and attachToRoot decides
     * whether the new view is added to root.
     */
    public static ActivityTeamBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTeamBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, callerex.sparta.R.layout.activity_team, root, attachToRoot, bindingComponent);
    }
    public static ActivityTeamBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTeamBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and binds the result.
        return bind(inflater.inflate(callerex.sparta.R.layout.activity_team, null, false), bindingComponent);
    }
    public static ActivityTeamBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTeamBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other view throws before a
        // binding is built.
        if (!"layout/activity_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamBinding(bindingComponent, view);
    }
}
