/*
 * Binds a match detail layout to a Match value. The constructor maps eighteen views by slot.
 * executeBindings copies the match's home and visitor names, score, half-time score and formatted
 * date into text views, and hides the ticketlink image once the match was played. The single
 * variable, match, is set through setMatch or setVariable. The setter raises a dirty bit and
 * requests a rebind, and executeBindings takes and clears the bits under the monitor before
 * reading the match. No child bindings are observed, so onFieldChange never reports a change.
 * Static inflate and bind helpers construct instances after checking the root's layout tag.
 */
package callerex.sparta.databinding;

import android.view.LayoutInflater;
import android.view.View;

public class ActivityMatchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Slots 0 to 6 are the root and the views written from
        // match data; slots 7 to 17 are id-only views listed here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(callerex.sparta.R.id.title, 7);
        sViewsWithIds.put(callerex.sparta.R.id.view_header, 8);
        sViewsWithIds.put(callerex.sparta.R.id.main_layout, 9);
        sViewsWithIds.put(callerex.sparta.R.id.layout, 10);
        sViewsWithIds.put(callerex.sparta.R.id.image_home_team, 11);
        sViewsWithIds.put(callerex.sparta.R.id.image_away_team, 12);
        sViewsWithIds.put(callerex.sparta.R.id.panel_title, 13);
        sViewsWithIds.put(callerex.sparta.R.id.match_title, 14);
        sViewsWithIds.put(callerex.sparta.R.id.indicator, 15);
        sViewsWithIds.put(callerex.sparta.R.id.pager, 16);
        sViewsWithIds.put(callerex.sparta.R.id.button_home, 17);
    }
    // views
    public final android.widget.ImageView buttonHome;
    public final callerex.sparta.component.FuturaTextView homeTeamName;
    public final android.widget.ImageView imageAwayTeam;
    public final android.widget.ImageView imageHomeTeam;
    public final com.viewpagerindicator.CirclePageIndicator indicator;
    public final android.widget.LinearLayout layout;
    public final android.widget.LinearLayout mainLayout;
    public final callerex.sparta.component.FuturaTextView matchTime;
    public final callerex.sparta.component.FuturaTextView matchTitle;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v4.view.ViewPager pager;
    public final android.widget.RelativeLayout panelTitle;
    public final callerex.sparta.component.FuturaTextView score;
    public final callerex.sparta.component.FuturaTextView scoreHalftime;
    public final android.widget.ImageView ticketlink;
    public final android.widget.FrameLayout title;
    public final callerex.sparta.component.FuturaTextView viewHeader;
    public final callerex.sparta.component.FuturaTextView visitorTeamName;
    // variables
    private callerex.sparta.db.Match mMatch;

    public ActivityMatchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, which matches the onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0);
        // The 18 must exceed every slot index cast below; the largest used is 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.buttonHome = (android.widget.ImageView) bindings[17];
        this.homeTeamName = (callerex.sparta.component.FuturaTextView) bindings[2];
        // Tags are cleared only on the views that executeBindings writes or that act as root,
        // slots 0 to 6. The id-only views keep theirs.
        this.homeTeamName.setTag(null);
        this.imageAwayTeam = (android.widget.ImageView) bindings[12];
        this.imageHomeTeam = (android.widget.ImageView) bindings[11];
        this.indicator = (com.viewpagerindicator.CirclePageIndicator) bindings[15];
        this.layout = (android.widget.LinearLayout) bindings[10];
        this.mainLayout = (android.widget.LinearLayout) bindings[9];
        this.matchTime = (callerex.sparta.component.FuturaTextView) bindings[6];
        this.matchTime.setTag(null);
        this.matchTitle = (callerex.sparta.component.FuturaTextView) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[16];
        this.panelTitle = (android.widget.RelativeLayout) bindings[13];
        this.score = (callerex.sparta.component.FuturaTextView) bindings[3];
        this.score.setTag(null);
        this.scoreHalftime = (callerex.sparta.component.FuturaTextView) bindings[4];
        this.scoreHalftime.setTag(null);
        this.ticketlink = (android.widget.ImageView) bindings[1];
        this.ticketlink.setTag(null);
        this.title = (android.widget.FrameLayout) bindings[7];
        this.viewHeader = (callerex.sparta.component.FuturaTextView) bindings[8];
        this.visitorTeamName = (callerex.sparta.component.FuturaTextView) bindings[5];
        this.visitorTeamName.setTag(null);
        setRootTag(root);
        // This forces the first pass to write all bound views, even while the match is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate bit. With the match bit 0x1 it makes up the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, only the local mask decides whether bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only the match id is accepted. Any other id returns false.
            case callerex.sparta.BR.match :
                setMatch((callerex.sparta.db.Match) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMatch(callerex.sparta.db.Match Match) {
        this.mMatch = Match;
        synchronized(this) {
            // 0x1 marks the match as changed. notifyPropertyChanged then tells listeners on
            // this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(callerex.sparta.BR.match);
        super.requestRebind();
    }
    public callerex.sparta.db.Match getMatch() {
        // This returns the last value given to setMatch or setVariable, or null before either
        // call.
        return mMatch;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No child bindings or observable fields are registered, so no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setMatch call during this pass
            // raises a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when match is null: null texts, wasPlayed false, and visibility
        // 0, which is View.VISIBLE.
        java.lang.String matchHome = null;
        callerex.sparta.db.Match match = mMatch;
        boolean matchWasPlayed = false;
        java.lang.String matchHalfTimeScore = null;
        java.lang.String matchScore = null;
        java.lang.String matchVisitors = null;
        java.lang.String dateText = null;
        java.util.Date matchDateTime = null;
        int ticketlinkVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null match, every read is skipped and the defaults flow to the views. The
                // texts are set to null and the ticketlink is shown.
                if (match != null) {
                    // read match.home
                    matchHome = match.home;
                    // read match.wasPlayed
                    matchWasPlayed = match.wasPlayed();
                    // read match.halfTimeScore
                    matchHalfTimeScore = match.halfTimeScore;
                    // read match.score
                    matchScore = match.score;
                    // read match.visitors
                    matchVisitors = match.visitors;
                    // read match.dateTime
                    matchDateTime = match.dateTime;
                }
            // These bits record which visibility branch was taken. They change only the local copy
            // and are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(matchWasPlayed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read DateUtils.getDate(match.dateTime)
                dateText = callerex.sparta.tool.DateUtils.getDate(matchDateTime);


                // read match.wasPlayed() ? View.GONE : View.VISIBLE
                ticketlinkVisibility = ((matchWasPlayed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All six views are written together whenever the match bit or the invalidate bit was set.
        // A pass with neither bit leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeTeamName, matchHome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.matchTime, dateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.score, matchScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreHalftime, matchHalfTimeScore);
            this.ticketlink.setVisibility(ticketlinkVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorTeamName, matchVisitors);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityMatchBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMatchBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil using the activity_match layout id
        // and the given component.
        return android.databinding.DataBindingUtil.<ActivityMatchBinding>inflate(inflater, callerex.sparta.R.layout.activity_match, root, attachToRoot, bindingComponent);
    }
    public static ActivityMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMatchBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and then calls bind, so the tag check below applies.
        return bind(inflater.inflate(callerex.sparta.R.layout.activity_match, null, false), bindingComponent);
    }
    public static ActivityMatchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMatchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_match_0. Any other tag, null included,
        // throws before a binding is built.
        if (!"layout/activity_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMatchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): match
        flag 1 (0x2L): null
        flag 2 (0x4L): android.view.View.VISIBLE
        flag 3 (0x8L): android.view.View.GONE
    flag mapping end*/
}
