/*
 * Fills the settings screen from a User: a login line, a season-ticket panel with four formatted
 * fields, and an add-ticket row that is shown or hidden together with view 3. setUser stores the
 * user, raises flag 0x1 and schedules a rebind. executeBindings later reads the user under the
 * dirty flags and writes the text and visibility of each view. Inside that pass, bits above 0x2
 * are set only in a local copy and decide which fields are read next. So fullName is read only
 * when a session key exists, and email only when fullName is null.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.db.User;

@SuppressWarnings("unchecked")
public class FragmentSettingsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the views with bound expressions take slots 1 to 8 by tag, and the
        // two id-only views take 9 and 10, for 11 slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_login, 9);
        sViewsWithIds.put(R.id.recycler, 10);
    }
    public final android.widget.LinearLayout layoutLogin;
    public final android.widget.LinearLayout layoutSeasonTicket;
    public final callerex.sparta.component.FuturaTextView layoutSeasonTicketAdd;
    public final callerex.sparta.component.FuturaTextView loginText;
    /**
     * mboundView0 is the root layout; mboundView3 is given the same visibility as the add-ticket
     * row.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView3;
    public final callerex.sparta.component.ObservableRecyclerView recycler;
    public final callerex.sparta.component.FuturaTextView viewSeasonTicketNumber;
    public final callerex.sparta.component.FuturaTextView viewSeasonTicketRow;
    public final callerex.sparta.component.FuturaTextView viewSeasonTicketSeat;
    public final callerex.sparta.component.FuturaTextView viewSeasonTicketSector;
    /**
     * The user last passed to setUser; a null user yields the logged-out state, with the login
     * prompt shown and both ticket views hidden.
     */
    private User mUser;

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps the view tree once; each cast below must match the layout's view type, or
        // construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.layoutLogin = (android.widget.LinearLayout) bindings[9];
        this.layoutSeasonTicket = (android.widget.LinearLayout) bindings[4];
        // Every view with a bound expression has its tag cleared once mapped; layoutLogin and
        // recycler are reached by id only and keep their tags.
        this.layoutSeasonTicket.setTag(null);
        this.layoutSeasonTicketAdd = (callerex.sparta.component.FuturaTextView) bindings[2];
        this.layoutSeasonTicketAdd.setTag(null);
        this.loginText = (callerex.sparta.component.FuturaTextView) bindings[1];
        this.loginText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.recycler = (callerex.sparta.component.ObservableRecyclerView) bindings[10];
        this.viewSeasonTicketNumber = (callerex.sparta.component.FuturaTextView) bindings[5];
        this.viewSeasonTicketNumber.setTag(null);
        this.viewSeasonTicketRow = (callerex.sparta.component.FuturaTextView) bindings[6];
        this.viewSeasonTicketRow.setTag(null);
        this.viewSeasonTicketSeat = (callerex.sparta.component.FuturaTextView) bindings[8];
        this.viewSeasonTicketSeat.setTag(null);
        this.viewSeasonTicketSector = (callerex.sparta.component.FuturaTextView) bindings[7];
        this.viewSeasonTicketSector.setTag(null);
        setRootTag(root);
        // Starts the dirty flags at 0x2, so the first pass draws the logged-out state even before
        // any user is set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the user variable is known; any other id returns false, so the caller can tell that
        // nothing was applied.
        boolean variableSet = true;
        switch(variableId) {
            // variable id of "user"
            case BR.user :
                setUser((User) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(User User) {
        // Raises flag 0x1, notifies observers of the user property and schedules a rebind; the
        // views change only when executeBindings runs later, not during this call.
        this.mUser = User;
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
            // Snapshots and clears the flags under the lock, so a setUser arriving during the pass
            // raises fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userSessionKey = null;
        boolean userSessionKeyNull = false;
        boolean userSessionKeyNotNull = false;
        java.lang.String viewSeasonTicketRowAndroidStringFormatSeasonTicketRowUserSeasonTicketRow = null;
        java.lang.String viewSeasonTicketSectorAndroidStringFormatSeasonTicketSectorUserSeasonTicketSector = null;
        callerex.sparta.model.SeasonTicket userSeasonTicket = null;
        boolean userSeasonTicketNull = false;
        int userSeasonTicketVisibility = 0;
        java.lang.String viewSeasonTicketNumberAndroidStringFormatSeasonTicketNumberUserSeasonTicketNumber = null;
        java.lang.String userSeasonTicketRow = null;
        java.lang.String viewSeasonTicketSeatAndroidStringFormatSeasonTicketSeatUserSeasonTicketSeat = null;
        java.lang.String userSeasonTicketSector = null;
        java.lang.String userSeasonTicketSeat = null;
        java.lang.String userFullNameEmail = null;
        java.lang.String loginTextText = null;
        java.lang.String userFullName = null;
        callerex.sparta.db.User user = mUser;
        java.lang.String userEmail = null;
        int seasonTicketAddVisibility = 0;
        boolean userFullNameNotNull = false;
        java.lang.String userSeasonTicketNumber = null;

        // Either 0x1 (user changed) or 0x2 (full invalidation) makes the pass recompute everything
        // from the current user; a null user leaves sessionKey and seasonTicket null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                    // read user.sessionKey
                    userSessionKey = user.sessionKey;
                    // read user.seasonTicket
                    userSeasonTicket = user.seasonTicket;
                }

                // read user.sessionKey == null
                userSessionKeyNull = (userSessionKey) == (null);
                // read user.sessionKey != null
                userSessionKeyNotNull = (userSessionKey) != (null);
                // read user.seasonTicket == null
                userSeasonTicketNull = (userSeasonTicket) == (null);

            // Bits 0x8 and 0x4 record which branch of the login text applies; only 0x4, set when a
            // session key exists, lets the full name be read further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(userSessionKeyNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userSessionKeyNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userSeasonTicketNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // With no ticket the four fields stay null, yet the format strings are still
                // built; the panel is then GONE.
                if (userSeasonTicket != null) {
                    // read user.seasonTicket.row
                    userSeasonTicketRow = userSeasonTicket.row;
                    // read user.seasonTicket.sector
                    userSeasonTicketSector = userSeasonTicket.sector;
                    // read user.seasonTicket.seat
                    userSeasonTicketSeat = userSeasonTicket.seat;
                    // read user.seasonTicket.number
                    userSeasonTicketNumber = userSeasonTicket.number;
                }
                // read user.seasonTicket == null ? View.GONE : View.VISIBLE
                userSeasonTicketVisibility = userSeasonTicketNull ? View.GONE : View.VISIBLE;
                // read @string/format_season_ticket_row
                viewSeasonTicketRowAndroidStringFormatSeasonTicketRowUserSeasonTicketRow = viewSeasonTicketRow.getResources().getString(R.string.format_season_ticket_row, userSeasonTicketRow);
                // read @string/format_season_ticket_sector
                viewSeasonTicketSectorAndroidStringFormatSeasonTicketSectorUserSeasonTicketSector = viewSeasonTicketSector.getResources().getString(R.string.format_season_ticket_sector, userSeasonTicketSector);
                // read @string/format_season_ticket_seat
                viewSeasonTicketSeatAndroidStringFormatSeasonTicketSeatUserSeasonTicketSeat = viewSeasonTicketSeat.getResources().getString(R.string.format_season_ticket_seat, userSeasonTicketSeat);
                // read @string/format_season_ticket_number
                viewSeasonTicketNumberAndroidStringFormatSeasonTicketNumberUserSeasonTicketNumber = viewSeasonTicketNumber.getResources().getString(R.string.format_season_ticket_number, userSeasonTicketNumber);
        }
        // The add-ticket row shows only for a logged-in user without a ticket: session key "k"
        // with no ticket gives VISIBLE, while no session key gives GONE whatever the ticket.
        if ((dirtyFlags & 0x3L) != 0) {

                // read user.sessionKey != null ? user.seasonTicket == null : false
                boolean seasonTicketAddShown = userSessionKeyNotNull ? userSeasonTicketNull : false;

            if((dirtyFlags & 0x3L) != 0) {
                if(seasonTicketAddShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                seasonTicketAddVisibility = seasonTicketAddShown ? View.VISIBLE : View.GONE;
        }
        // Bit 0x4 was set above only when the session key is non-null, so a logged-out user never
        // has fullName read.
        if ((dirtyFlags & 0x4L) != 0) {

                if (user != null) {
                    // read user.fullName
                    userFullName = user.getFullName();
                }

                // read user.fullName != null
                userFullNameNotNull = (userFullName) != (null);

            if((dirtyFlags & 0x4L) != 0) {
                if(userFullNameNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Email is read only when fullName is null (bit 0x40). Example: session key "k", fullName
        // null and email "a@b" give the login text "a@b".
        if ((dirtyFlags & 0x40L) != 0) {

                if (user != null) {
                    // read user.email
                    userEmail = user.email;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read user.fullName != null ? user.fullName : user.email
                userFullNameEmail = userFullNameNotNull ? userFullName : userEmail;
        }
        // Without a session key the login text comes from the text_login string resource;
        // otherwise it is the name-or-email value.
        if ((dirtyFlags & 0x3L) != 0) {

                // read user.sessionKey == null ? @string/text_login : (user.fullName != null ? user.fullName : user.email)
                loginTextText = userSessionKeyNull ? loginText.getResources().getString(R.string.text_login) : userFullNameEmail;
        }

        // All view writes happen in one block under the same condition, so every bound view is
        // refreshed on any user change or invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutSeasonTicket.setVisibility(userSeasonTicketVisibility);
            this.layoutSeasonTicketAdd.setVisibility(seasonTicketAddVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginText, loginTextText);
            this.mboundView3.setVisibility(seasonTicketAddVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewSeasonTicketNumber, viewSeasonTicketNumberAndroidStringFormatSeasonTicketNumberUserSeasonTicketNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewSeasonTicketRow, viewSeasonTicketRowAndroidStringFormatSeasonTicketRowUserSeasonTicketRow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewSeasonTicketSeat, viewSeasonTicketSeatAndroidStringFormatSeasonTicketSeatUserSeasonTicketSeat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewSeasonTicketSector, viewSeasonTicketSectorAndroidStringFormatSeasonTicketSectorUserSeasonTicketSector);
        }
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the result, which passes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    public static FragmentSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries the layout's tag can be bound; the constructor clears the
        // root's tag, so binding the same view a second time throws.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }

    /**
     * After construction only bits 0x1 and 0x2 are ever stored here; the higher bits exist only in
     * the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag 2 (0x4L): user.sessionKey == null ? @string/text_login : user.fullName ?: user.email == false
        flag 3 (0x8L): user.sessionKey == null ? @string/text_login : user.fullName ?: user.email == true
        flag 4 (0x10L): user.sessionKey != null == false
        flag 5 (0x20L): user.sessionKey != null == true
        flag 6 (0x40L): user.fullName != null ? user.fullName : user.email == false
        flag 7 (0x80L): user.fullName != null ? user.fullName : user.email == true
        flag 8 (0x100L): user.sessionKey != null ? user.seasonTicket == null : false == false
        flag 9 (0x200L): user.sessionKey != null ? user.seasonTicket == null : false == true
        flag 10 (0x400L): user.seasonTicket == null ? View.GONE : View.VISIBLE == false
        flag 11 (0x800L): user.seasonTicket == null ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
