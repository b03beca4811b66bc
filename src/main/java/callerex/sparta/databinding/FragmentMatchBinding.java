/*
 * Binds a match row layout to one Match. setMatch marks the variable dirty, and executeBindings
 * then copies the home and visitor names, both scores, the cup name and a formatted date into six
 * text views. Two team image views and an inner layout are looked up by id but never written here.
 * The factories check the root's layout tag before constructing, as in the other bindings.
 */
package callerex.sparta.databinding;

import android.view.View;

public class FragmentMatchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 7 to 9, after the root in slot 0 and the bound text views in 1
        // to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(callerex.sparta.R.id.root, 7);
        sViewsWithIds.put(callerex.sparta.R.id.image_home_team, 8);
        sViewsWithIds.put(callerex.sparta.R.id.image_away_team, 9);
    }
    // views
    public final android.widget.ImageView imageAwayTeam;
    public final android.widget.ImageView imageHomeTeam;
    private final android.widget.LinearLayout matchLayout;
    private final callerex.sparta.component.FuturaTextView textHome;
    private final callerex.sparta.component.FuturaTextView textVisitors;
    private final callerex.sparta.component.FuturaTextView textHomeScore;
    private final callerex.sparta.component.FuturaTextView textAwayScore;
    public final android.widget.LinearLayout root;
    public final callerex.sparta.component.FuturaTextView textCupDate;
    public final callerex.sparta.component.FuturaTextView textCupName;
    // variables
    private callerex.sparta.db.Match mMatch;

    /**
     * Inside this constructor the name root means the View parameter, which hides the field of the
     * same name: this.root is the inner LinearLayout from slot 7, while setRootTag below receives
     * the parameter.
     */
    public FragmentMatchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageAwayTeam = (android.widget.ImageView) bindings[9];
        this.imageHomeTeam = (android.widget.ImageView) bindings[8];
        this.matchLayout = (android.widget.LinearLayout) bindings[0];
        this.matchLayout.setTag(null);
        this.textHome = (callerex.sparta.component.FuturaTextView) bindings[3];
        this.textHome.setTag(null);
        this.textVisitors = (callerex.sparta.component.FuturaTextView) bindings[4];
        this.textVisitors.setTag(null);
        this.textHomeScore = (callerex.sparta.component.FuturaTextView) bindings[5];
        this.textHomeScore.setTag(null);
        this.textAwayScore = (callerex.sparta.component.FuturaTextView) bindings[6];
        this.textAwayScore.setTag(null);
        // Found by id and carrying no binding, so its tag is left alone.
        this.root = (android.widget.LinearLayout) bindings[7];
        this.textCupDate = (callerex.sparta.component.FuturaTextView) bindings[2];
        this.textCupDate.setTag(null);
        this.textCupName = (callerex.sparta.component.FuturaTextView) bindings[1];
        this.textCupName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 marks a full refresh; it and setMatch's 0x1 both fall under the single 0x3 mask, so any
     * change rewrites all six texts.
     */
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
        boolean variableSet = true;
        switch (variableId) {
            // The match variable id is the same id FragmentMatchReportBinding uses, so one
            // call can set a match on either.
            case callerex.sparta.BR.match :
                setMatch((callerex.sparta.db.Match) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the match and sets bit 0x1; null is allowed and leaves the name, score and cup texts
     * null on the next pass.
     */
    public void setMatch(callerex.sparta.db.Match Match) {
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(callerex.sparta.BR.match);
        super.requestRebind();
    }
    public callerex.sparta.db.Match getMatch() {
        return mMatch;
    }

    /**
     * No observable fields are tracked, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped out under the lock before any reads, so a setMatch during this pass
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String matchHome = null;
        java.lang.String matchVisitors = null;
        java.lang.String matchHomeScore = null;
        callerex.sparta.db.Match match = mMatch;
        java.lang.String dateText = null;
        java.lang.String matchAwayScore = null;
        java.lang.String matchCupName = null;
        java.util.Date matchDateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // All six reads share one null guard, so a null match leaves every source string null;
            // the scores come through getters, the names, cup and date from plain fields.
            if (match != null) {
                // read match.home
                matchHome = match.home;
                // read match.cupName
                matchCupName = match.cupName;
                // read match.getAwayScore()
                matchAwayScore = match.getAwayScore();
                // read match.getHomeScore()
                matchHomeScore = match.getHomeScore();
                // read match.visitors
                matchVisitors = match.visitors;
                // read match.dateTime
                matchDateTime = match.dateTime;
            }
            // read callerex.sparta.tool.DateUtils.getSimpleDate(match.dateTime)
            dateText = callerex.sparta.tool.DateUtils.getSimpleDate(matchDateTime);
        }
        // Uses the same mask as the block above, so values are always computed before they are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textHome, matchHome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textVisitors, matchVisitors);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textHomeScore, matchHomeScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAwayScore, matchAwayScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCupDate, dateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCupName, matchCupName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentMatchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMatchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, callerex.sparta.R.layout.fragment_match, root, attachToRoot, bindingComponent);
    }
    public static FragmentMatchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMatchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(callerex.sparta.R.layout.fragment_match, null, false), bindingComponent);
    }
    public static FragmentMatchBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMatchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other view throws before a
        // binding is built.
        if (!"layout/fragment_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchBinding(bindingComponent, view);
    }
}
