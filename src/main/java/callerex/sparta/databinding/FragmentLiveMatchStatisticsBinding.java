/*
 * Binds one LiveMatchStream to a statistics screen of sixteen text views: eight match figures for
 * the home team and the same eight for the visitors, all under a scroll view root. A caller
 * inflates or binds the layout through the static factories, then passes a stream to setStream or
 * setVariable. Each of these sets a bit in mDirtyFlags under the object's lock and schedules a
 * rebind. executeBindings later takes and clears those bits, reads the home and visitors Team
 * objects from the stream, and turns each Short figure into its decimal text, or "-" when it or
 * any object above it is null. It then writes all sixteen views; changes made inside an existing
 * stream are not observed, so the views change only when a stream is set again or invalidateAll is
 * called.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callerex.sparta.BR;
import callerex.sparta.R;

/**
 * Holds the seventeen mapped views and the single bound variable. The view references are fixed
 * once in the constructor, while mStream can be replaced at any time and is read when bindings run
 * and through getStream.
 */
public class FragmentLiveMatchStatisticsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this class keeps is found through its binding tag, and none is
     * looked up only by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final callerex.sparta.component.FuturaTextView homeBallPossesion;
    public final callerex.sparta.component.FuturaTextView homeCorners;
    public final callerex.sparta.component.FuturaTextView homeFouls;
    public final callerex.sparta.component.FuturaTextView homeOffsides;
    /**
     * Filled from the home Team's getRedCard. The view name is plural while the model property is
     * singular, and the yellow-card views follow the same pattern.
     */
    public final callerex.sparta.component.FuturaTextView homeRedCards;
    public final callerex.sparta.component.FuturaTextView homeShots;
    /**
     * Filled from the home Team's getShotsOnTarget, not from a property named after the view.
     */
    public final callerex.sparta.component.FuturaTextView homeShotsOnGoal;
    public final callerex.sparta.component.FuturaTextView homeYellowCards;
    /**
     * Root of the layout at index 0. No text is bound to it, and the view passed to bind must
     * carry the layout's root tag.
     */
    public final callerex.sparta.component.ObservableScrollView scrollView;
    /**
     * Visitor counterpart of homeBallPossesion, filled from the visitors Team's getBallPossession.
     */
    public final callerex.sparta.component.FuturaTextView visitorBallPossesion;
    public final callerex.sparta.component.FuturaTextView visitorCorners;
    public final callerex.sparta.component.FuturaTextView visitorFouls;
    public final callerex.sparta.component.FuturaTextView visitorOffsides;
    public final callerex.sparta.component.FuturaTextView visitorRedCards;
    public final callerex.sparta.component.FuturaTextView visitorShots;
    /**
     * Filled from the visitors Team's getShotsOnTarget, paired with homeShotsOnGoal.
     */
    public final callerex.sparta.component.FuturaTextView visitorShotsOnGoal;
    public final callerex.sparta.component.FuturaTextView visitorYellowCards;
    // variables
    private callerex.sparta.model.LiveMatchStream mStream;

    /**
     * Expects a root whose view tree matches fragment_live_match_statistics; bind checks the root
     * tag before calling here. The 0 passed to super means no observable fields are tracked, which
     * is why onFieldChange never has anything to handle.
     */
    public FragmentLiveMatchStatisticsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree from root and fills a 17-slot array indexed by each view's
        // binding tag. The casts below throw ClassCastException if the layout ever puts a
        // different view type at one of these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.homeBallPossesion = (callerex.sparta.component.FuturaTextView) bindings[5];
        // Clearing the tag once the view has been found leaves the view's tag free for other code;
        // every mapped view below gets the same treatment.
        this.homeBallPossesion.setTag(null);
        this.homeCorners = (callerex.sparta.component.FuturaTextView) bindings[15];
        this.homeCorners.setTag(null);
        this.homeFouls = (callerex.sparta.component.FuturaTextView) bindings[7];
        this.homeFouls.setTag(null);
        this.homeOffsides = (callerex.sparta.component.FuturaTextView) bindings[13];
        this.homeOffsides.setTag(null);
        this.homeRedCards = (callerex.sparta.component.FuturaTextView) bindings[11];
        this.homeRedCards.setTag(null);
        this.homeShots = (callerex.sparta.component.FuturaTextView) bindings[1];
        this.homeShots.setTag(null);
        this.homeShotsOnGoal = (callerex.sparta.component.FuturaTextView) bindings[3];
        this.homeShotsOnGoal.setTag(null);
        this.homeYellowCards = (callerex.sparta.component.FuturaTextView) bindings[9];
        this.homeYellowCards.setTag(null);
        // Index 0 is the root itself, the same view that was handed to the constructor.
        this.scrollView = (callerex.sparta.component.ObservableScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.visitorBallPossesion = (callerex.sparta.component.FuturaTextView) bindings[6];
        this.visitorBallPossesion.setTag(null);
        this.visitorCorners = (callerex.sparta.component.FuturaTextView) bindings[16];
        this.visitorCorners.setTag(null);
        this.visitorFouls = (callerex.sparta.component.FuturaTextView) bindings[8];
        this.visitorFouls.setTag(null);
        this.visitorOffsides = (callerex.sparta.component.FuturaTextView) bindings[14];
        this.visitorOffsides.setTag(null);
        this.visitorRedCards = (callerex.sparta.component.FuturaTextView) bindings[12];
        this.visitorRedCards.setTag(null);
        this.visitorShots = (callerex.sparta.component.FuturaTextView) bindings[2];
        this.visitorShots.setTag(null);
        this.visitorShotsOnGoal = (callerex.sparta.component.FuturaTextView) bindings[4];
        this.visitorShotsOnGoal.setTag(null);
        this.visitorYellowCards = (callerex.sparta.component.FuturaTextView) bindings[10];
        this.visitorYellowCards.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view later.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass. With no stream set yet, that pass writes "-"
        // into all sixteen views, so the screen never shows the layout's placeholder text after
        // binding.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of ORing it in, so a pending 0x1 from setStream is
     * lost. That is harmless because every read in executeBindings tests the combined mask 0x3,
     * and 0x2 alone runs the same full pass.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings taking and zeroing the
        // flags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a later pass instead of binding here. Several calls before that pass share one
        // run, because the pass clears every pending bit at once.
        requestRebind();
    }

    /**
     * Returns true while any bit set by setStream or invalidateAll is still waiting for
     * executeBindings to clear it. This binding has no child bindings whose state would also need
     * checking.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writes, so a flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id, and BR.stream is the only id handled here. A null value passes the
     * cast and clears the stream, while a value of another type throws ClassCastException. Any
     * other id returns false, so generic code that sets variables can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.stream == variableId) {
                setStream((callerex.sparta.model.LiveMatchStream) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the stream before flagging bit 0x1, so the pass scheduled below sees the new
     * reference. Null is accepted and makes every view show "-". Passing the same object again
     * still forces a full re-read, which is one way to show changes made inside the stream, since
     * those are not observed.
     */
    public void setStream(callerex.sparta.model.LiveMatchStream Stream) {
        this.mStream = Stream;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, and the lock matches the one
            // executeBindings holds while it takes and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Must use the same id that setVariable checks, so listeners and setVariable refer to
        // the same variable.
        notifyPropertyChanged(BR.stream);
        // Schedules the pass that reads the new stream. Several setStream calls before it runs end
        // in one pass that uses the latest stream.
        super.requestRebind();
    }
    /**
     * Returns whatever setStream last stored, which is null before the first call or after a null
     * was set.
     */
    public callerex.sparta.model.LiveMatchStream getStream() {
        return mStream;
    }

    /**
     * Always false. The super constructor was told there are 0 observed fields, so no change
     * inside a LiveMatchStream or Team triggers a rebind by itself.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in four stages on one local copy of the flags. It reads sixteen Short values from
     * stream.home and stream.visitors and records, as a flag bit, whether each one is non-null. It
     * converts the non-null values with toString, then picks that text or "-" and pushes all
     * sixteen strings to their views. Nothing is read or written unless bit 0x1 or 0x2 was
     * pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setStream arriving during this pass
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each long-named String holds the final text for one view, each ...ToString holds its
        // number text, each boolean records whether that figure is non-null, and each Short holds
        // the raw figure.
        java.lang.String streamVisitorsBallPossessionJavaLangObjectNullStreamVisitorsBallPossessionToStringJavaLangString;
        boolean streamHomeShotsJavaLangObjectNull;
        // Figures are Short objects, not short, so a figure can be null; null shows as "-", where
        // 0 would show as "0".
        java.lang.Short streamHomeFouls;
        callerex.sparta.model.Team streamHome;
        java.lang.String streamHomeFoulsToString;
        java.lang.String streamHomeRedCardJavaLangObjectNullStreamHomeRedCardToStringJavaLangString;
        java.lang.String streamHomeFoulsJavaLangObjectNullStreamHomeFoulsToStringJavaLangString;
        java.lang.String streamHomeYellowCardToString;
        boolean streamHomeShotsOnTargetJavaLangObjectNull;
        boolean streamHomeOffsidesJavaLangObjectNull;
        java.lang.String streamHomeOffsidesJavaLangObjectNullStreamHomeOffsidesToStringJavaLangString;
        java.lang.Short streamVisitorsCorners;
        boolean streamVisitorsCornersJavaLangObjectNull;
        java.lang.String streamHomeCornersJavaLangObjectNullStreamHomeCornersToStringJavaLangString;
        java.lang.String streamHomeYellowCardJavaLangObjectNullStreamHomeYellowCardToStringJavaLangString;
        java.lang.String streamVisitorsOffsidesToString;
        java.lang.String streamVisitorsFoulsJavaLangObjectNullStreamVisitorsFoulsToStringJavaLangString;
        boolean streamVisitorsBallPossessionJavaLangObjectNull;
        java.lang.String streamVisitorsRedCardToString;
        java.lang.String streamVisitorsCornersToString;
        java.lang.String streamVisitorsBallPossessionToString;
        java.lang.Short streamHomeYellowCard;
        java.lang.String streamHomeShotsJavaLangObjectNullStreamHomeShotsToStringJavaLangString;
        java.lang.String streamHomeShotsOnTargetToString;
        java.lang.String streamVisitorsShotsToString;
        java.lang.Short streamVisitorsShots;
        // mStream is read once here, so the whole pass works from one stream object even if
        // setStream replaces it meanwhile.
        final callerex.sparta.model.LiveMatchStream stream = mStream;
        java.lang.String streamHomeBallPossessionToString;
        java.lang.Short streamHomeShotsOnTarget;
        java.lang.String streamHomeShotsToString;
        java.lang.String streamVisitorsOffsidesJavaLangObjectNullStreamVisitorsOffsidesToStringJavaLangString;
        boolean streamVisitorsRedCardJavaLangObjectNull;
        boolean streamHomeYellowCardJavaLangObjectNull;
        java.lang.String streamHomeRedCardToString;
        java.lang.String streamHomeCornersToString;
        java.lang.Short streamVisitorsOffsides;
        java.lang.String streamHomeBallPossessionJavaLangObjectNullStreamHomeBallPossessionToStringJavaLangString;
        java.lang.String streamVisitorsYellowCardToString;
        java.lang.Short streamVisitorsRedCard;
        java.lang.String streamVisitorsShotsOnTargetToString;
        java.lang.Short streamVisitorsYellowCard;
        callerex.sparta.model.Team streamVisitors;
        java.lang.String streamVisitorsShotsJavaLangObjectNullStreamVisitorsShotsToStringJavaLangString;
        boolean streamHomeRedCardJavaLangObjectNull;
        boolean streamVisitorsOffsidesJavaLangObjectNull;
        java.lang.Short streamHomeShots;
        boolean streamVisitorsShotsJavaLangObjectNull;
        boolean streamVisitorsShotsOnTargetJavaLangObjectNull;
        boolean streamHomeFoulsJavaLangObjectNull;
        java.lang.String streamVisitorsRedCardJavaLangObjectNullStreamVisitorsRedCardToStringJavaLangString;
        java.lang.String streamVisitorsCornersJavaLangObjectNullStreamVisitorsCornersToStringJavaLangString;
        java.lang.Short streamHomeOffsides;
        java.lang.String streamVisitorsShotsOnTargetJavaLangObjectNullStreamVisitorsShotsOnTargetToStringJavaLangString;
        boolean streamHomeBallPossessionJavaLangObjectNull;
        java.lang.String streamHomeShotsOnTargetJavaLangObjectNullStreamHomeShotsOnTargetToStringJavaLangString;
        java.lang.Short streamVisitorsBallPossession;
        java.lang.Short streamHomeRedCard;
        java.lang.Short streamHomeCorners;
        boolean streamVisitorsYellowCardJavaLangObjectNull;
        java.lang.String streamVisitorsFoulsToString;
        java.lang.String streamVisitorsYellowCardJavaLangObjectNullStreamVisitorsYellowCardToStringJavaLangString;
        java.lang.Short streamVisitorsFouls;
        java.lang.Short streamVisitorsShotsOnTarget;
        boolean streamVisitorsFoulsJavaLangObjectNull;
        boolean streamHomeCornersJavaLangObjectNull;
        java.lang.Short streamHomeBallPossession;
        java.lang.String streamHomeOffsidesToString;
        // Every local starts as null or false, the value it keeps when its stream, team or figure
        // is missing.
        streamVisitorsBallPossessionJavaLangObjectNullStreamVisitorsBallPossessionToStringJavaLangString = null;
        streamHomeShotsJavaLangObjectNull = false;
        streamHomeFouls = null;
        streamHome = null;
        streamHomeFoulsToString = null;
        streamHomeRedCardJavaLangObjectNullStreamHomeRedCardToStringJavaLangString = null;
        streamHomeFoulsJavaLangObjectNullStreamHomeFoulsToStringJavaLangString = null;
        streamHomeYellowCardToString = null;
        streamHomeShotsOnTargetJavaLangObjectNull = false;
        streamHomeOffsidesJavaLangObjectNull = false;
        streamHomeOffsidesJavaLangObjectNullStreamHomeOffsidesToStringJavaLangString = null;
        streamVisitorsCorners = null;
        streamVisitorsCornersJavaLangObjectNull = false;
        streamHomeCornersJavaLangObjectNullStreamHomeCornersToStringJavaLangString = null;
        streamHomeYellowCardJavaLangObjectNullStreamHomeYellowCardToStringJavaLangString = null;
        streamVisitorsOffsidesToString = null;
        streamVisitorsFoulsJavaLangObjectNullStreamVisitorsFoulsToStringJavaLangString = null;
        streamVisitorsBallPossessionJavaLangObjectNull = false;
        streamVisitorsRedCardToString = null;
        streamVisitorsCornersToString = null;
        streamVisitorsBallPossessionToString = null;
        streamHomeYellowCard = null;
        streamHomeShotsJavaLangObjectNullStreamHomeShotsToStringJavaLangString = null;
        streamHomeShotsOnTargetToString = null;
        streamVisitorsShotsToString = null;
        streamVisitorsShots = null;
        streamHomeBallPossessionToString = null;
        streamHomeShotsOnTarget = null;
        streamHomeShotsToString = null;
        streamVisitorsOffsidesJavaLangObjectNullStreamVisitorsOffsidesToStringJavaLangString = null;
        streamVisitorsRedCardJavaLangObjectNull = false;
        streamHomeYellowCardJavaLangObjectNull = false;
        streamHomeRedCardToString = null;
        streamHomeCornersToString = null;
        streamVisitorsOffsides = null;
        streamHomeBallPossessionJavaLangObjectNullStreamHomeBallPossessionToStringJavaLangString = null;
        streamVisitorsYellowCardToString = null;
        streamVisitorsRedCard = null;
        streamVisitorsShotsOnTargetToString = null;
        streamVisitorsYellowCard = null;
        streamVisitors = null;
        streamVisitorsShotsJavaLangObjectNullStreamVisitorsShotsToStringJavaLangString = null;
        streamHomeRedCardJavaLangObjectNull = false;
        streamVisitorsOffsidesJavaLangObjectNull = false;
        streamHomeShots = null;
        streamVisitorsShotsJavaLangObjectNull = false;
        streamVisitorsShotsOnTargetJavaLangObjectNull = false;
        streamHomeFoulsJavaLangObjectNull = false;
        streamVisitorsRedCardJavaLangObjectNullStreamVisitorsRedCardToStringJavaLangString = null;
        streamVisitorsCornersJavaLangObjectNullStreamVisitorsCornersToStringJavaLangString = null;
        streamHomeOffsides = null;
        streamVisitorsShotsOnTargetJavaLangObjectNullStreamVisitorsShotsOnTargetToStringJavaLangString = null;
        streamHomeBallPossessionJavaLangObjectNull = false;
        streamHomeShotsOnTargetJavaLangObjectNullStreamHomeShotsOnTargetToStringJavaLangString = null;
        streamVisitorsBallPossession = null;
        streamHomeRedCard = null;
        streamHomeCorners = null;
        streamVisitorsYellowCardJavaLangObjectNull = false;
        streamVisitorsFoulsToString = null;
        streamVisitorsYellowCardJavaLangObjectNullStreamVisitorsYellowCardToStringJavaLangString = null;
        streamVisitorsFouls = null;
        streamVisitorsShotsOnTarget = null;
        streamVisitorsFoulsJavaLangObjectNull = false;
        streamHomeCornersJavaLangObjectNull = false;
        streamHomeBallPossession = null;
        streamHomeOffsidesToString = null;

        // 0x3 combines bit 0x1 from setStream and bit 0x2 from invalidateAll, and either one makes
        // the pass re-read every figure.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null stream leaves both teams null. All sixteen figures then end up null, and
            // every view shows "-".
            if (stream != null) {
                // read stream.home
                streamHome = stream.getHome();
                // read stream.visitors
                streamVisitors = stream.getVisitors();
            }
            else {
                streamHome = null;
                streamVisitors = null;
            }


            // Eight figures are read per team as Short objects. Any of them can be null even when
            // the Team itself is present.
            if (streamHome != null) {
                // read stream.home.fouls
                streamHomeFouls = streamHome.getFouls();
                // read stream.home.yellowCard
                streamHomeYellowCard = streamHome.getYellowCard();
                // read stream.home.shotsOnTarget
                streamHomeShotsOnTarget = streamHome.getShotsOnTarget();
                // read stream.home.shots
                streamHomeShots = streamHome.getShots();
                // read stream.home.offsides
                streamHomeOffsides = streamHome.getOffsides();
                // read stream.home.redCard
                streamHomeRedCard = streamHome.getRedCard();
                // read stream.home.corners
                streamHomeCorners = streamHome.getCorners();
                // read stream.home.ballPossession
                streamHomeBallPossession = streamHome.getBallPossession();
            }
            else {
                // A missing home Team counts as every home figure missing.
                streamHomeFouls = null;
                streamHomeYellowCard = null;
                streamHomeShotsOnTarget = null;
                streamHomeShots = null;
                streamHomeOffsides = null;
                streamHomeRedCard = null;
                streamHomeCorners = null;
                streamHomeBallPossession = null;
            }


            // The visitors side is read the same way, independently of home, so one side can show
            // numbers while the other shows dashes.
            if (streamVisitors != null) {
                // read stream.visitors.corners
                streamVisitorsCorners = streamVisitors.getCorners();
                // read stream.visitors.shots
                streamVisitorsShots = streamVisitors.getShots();
                // read stream.visitors.offsides
                streamVisitorsOffsides = streamVisitors.getOffsides();
                // read stream.visitors.redCard
                streamVisitorsRedCard = streamVisitors.getRedCard();
                // read stream.visitors.yellowCard
                streamVisitorsYellowCard = streamVisitors.getYellowCard();
                // read stream.visitors.ballPossession
                streamVisitorsBallPossession = streamVisitors.getBallPossession();
                // read stream.visitors.fouls
                streamVisitorsFouls = streamVisitors.getFouls();
                // read stream.visitors.shotsOnTarget
                streamVisitorsShotsOnTarget = streamVisitors.getShotsOnTarget();
            }
            else {
                streamVisitorsCorners = null;
                streamVisitorsShots = null;
                streamVisitorsOffsides = null;
                streamVisitorsRedCard = null;
                streamVisitorsYellowCard = null;
                streamVisitorsBallPossession = null;
                streamVisitorsFouls = null;
                streamVisitorsShotsOnTarget = null;
            }


            // Each non-null check is stored once and used twice below: to choose a flag bit, and
            // to choose between number text and "-".
            if (streamHomeFouls != null) {
                // read stream.home.fouls != null
                streamHomeFoulsJavaLangObjectNull = true;
            }
            else {
                streamHomeFoulsJavaLangObjectNull = false;
            }


            if (streamHomeYellowCard != null) {
                // read stream.home.yellowCard != null
                streamHomeYellowCardJavaLangObjectNull = true;
            }
            else {
                streamHomeYellowCardJavaLangObjectNull = false;
            }


            if (streamHomeShotsOnTarget != null) {
                // read stream.home.shotsOnTarget != null
                streamHomeShotsOnTargetJavaLangObjectNull = true;
            }
            else {
                streamHomeShotsOnTargetJavaLangObjectNull = false;
            }


            if (streamHomeShots != null) {
                // read stream.home.shots != null
                streamHomeShotsJavaLangObjectNull = true;
            }
            else {
                streamHomeShotsJavaLangObjectNull = false;
            }


            if (streamHomeOffsides != null) {
                // read stream.home.offsides != null
                streamHomeOffsidesJavaLangObjectNull = true;
            }
            else {
                streamHomeOffsidesJavaLangObjectNull = false;
            }


            if (streamHomeRedCard != null) {
                // read stream.home.redCard != null
                streamHomeRedCardJavaLangObjectNull = true;
            }
            else {
                streamHomeRedCardJavaLangObjectNull = false;
            }


            if (streamHomeCorners != null) {
                // read stream.home.corners != null
                streamHomeCornersJavaLangObjectNull = true;
            }
            else {
                streamHomeCornersJavaLangObjectNull = false;
            }


            if (streamHomeBallPossession != null) {
                // read stream.home.ballPossession != null
                streamHomeBallPossessionJavaLangObjectNull = true;
            }
            else {
                streamHomeBallPossessionJavaLangObjectNull = false;
            }


            if (streamVisitorsCorners != null) {
                // read stream.visitors.corners != null
                streamVisitorsCornersJavaLangObjectNull = true;
            }
            else {
                streamVisitorsCornersJavaLangObjectNull = false;
            }


            if (streamVisitorsShots != null) {
                // read stream.visitors.shots != null
                streamVisitorsShotsJavaLangObjectNull = true;
            }
            else {
                streamVisitorsShotsJavaLangObjectNull = false;
            }


            if (streamVisitorsOffsides != null) {
                // read stream.visitors.offsides != null
                streamVisitorsOffsidesJavaLangObjectNull = true;
            }
            else {
                streamVisitorsOffsidesJavaLangObjectNull = false;
            }


            if (streamVisitorsRedCard != null) {
                // read stream.visitors.redCard != null
                streamVisitorsRedCardJavaLangObjectNull = true;
            }
            else {
                streamVisitorsRedCardJavaLangObjectNull = false;
            }


            if (streamVisitorsYellowCard != null) {
                // read stream.visitors.yellowCard != null
                streamVisitorsYellowCardJavaLangObjectNull = true;
            }
            else {
                streamVisitorsYellowCardJavaLangObjectNull = false;
            }


            if (streamVisitorsBallPossession != null) {
                // read stream.visitors.ballPossession != null
                streamVisitorsBallPossessionJavaLangObjectNull = true;
            }
            else {
                streamVisitorsBallPossessionJavaLangObjectNull = false;
            }


            if (streamVisitorsFouls != null) {
                // read stream.visitors.fouls != null
                streamVisitorsFoulsJavaLangObjectNull = true;
            }
            else {
                streamVisitorsFoulsJavaLangObjectNull = false;
            }


            if (streamVisitorsShotsOnTarget != null) {
                // read stream.visitors.shotsOnTarget != null
                streamVisitorsShotsOnTargetJavaLangObjectNull = true;
            }
            else {
                streamVisitorsShotsOnTargetJavaLangObjectNull = false;
            }
        // Each figure owns two bits in the local flags: the higher bit when its value is non-null
        // and the lower bit when it is null, for home fouls 0x200 or 0x100. The conversion step
        // tests only the non-null bits. These bits live only in this local copy and never reach
        // mDirtyFlags.
        if((dirtyFlags & 0x3L) != 0) {
            if(streamHomeFoulsJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Home yellow cards set 0x2000 when the value is present and 0x1000 when it is absent.
        if((dirtyFlags & 0x3L) != 0) {
            if(streamHomeYellowCardJavaLangObjectNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // The L suffix keeps 0x80000000 a positive long. As an int it would be negative and,
        // widened for the OR, would set every bit from 31 upward.
        if((dirtyFlags & 0x3L) != 0) {
            if(streamHomeShotsOnTargetJavaLangObjectNull) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        // Home shots use 0x20000 when present and 0x10000 when absent.
        if((dirtyFlags & 0x3L) != 0) {
            if(streamHomeShotsJavaLangObjectNull) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(streamHomeOffsidesJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(streamHomeRedCardJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(streamHomeCornersJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Home ball possession uses 0x200000 when present and 0x100000 when absent.
        if((dirtyFlags & 0x3L) != 0) {
            if(streamHomeBallPossessionJavaLangObjectNull) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(streamVisitorsCornersJavaLangObjectNull) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(streamVisitorsShotsJavaLangObjectNull) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(streamVisitorsOffsidesJavaLangObjectNull) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(streamVisitorsRedCardJavaLangObjectNull) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        // Visitor yellow cards need 0x100000000 and 0x200000000, past 32 bits; together with the
        // two trigger bits, the sixteen pairs fill 34 bits of the long.
        if((dirtyFlags & 0x3L) != 0) {
            if(streamVisitorsYellowCardJavaLangObjectNull) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        // Visitors ball possession takes the lowest pair, 0x4 and 0x8, just above the two trigger
        // bits 0x1 and 0x2.
        if((dirtyFlags & 0x3L) != 0) {
            if(streamVisitorsBallPossessionJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(streamVisitorsFoulsJavaLangObjectNull) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(streamVisitorsShotsOnTargetJavaLangObjectNull) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        }
            // These conversions sit outside the 0x3 block, but they run only when that block set a
            // non-null bit, so a pass with no trigger bits converts nothing. Short.toString gives
            // plain decimal text; for example, a visitors offsides value of 2 becomes "2".
            if ((dirtyFlags & 0x80000L) != 0) {

                    if (streamVisitorsOffsides != null) {
                        // read stream.visitors.offsides.toString()
                        streamVisitorsOffsidesToString = streamVisitorsOffsides.toString();
                    }
            }
            // Bit 0x200 means home fouls was non-null above; a value of 11 becomes "11".
            if ((dirtyFlags & 0x200L) != 0) {

                    if (streamHomeFouls != null) {
                        // read stream.home.fouls.toString()
                        streamHomeFoulsToString = streamHomeFouls.toString();
                    }
            }
            if ((dirtyFlags & 0x2000L) != 0) {

                    if (streamHomeYellowCard != null) {
                        // read stream.home.yellowCard.toString()
                        streamHomeYellowCardToString = streamHomeYellowCard.toString();
                    }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {

                    if (streamVisitorsRedCard != null) {
                        // read stream.visitors.redCard.toString()
                        streamVisitorsRedCardToString = streamVisitorsRedCard.toString();
                    }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {

                    if (streamVisitorsCorners != null) {
                        // read stream.visitors.corners.toString()
                        streamVisitorsCornersToString = streamVisitorsCorners.toString();
                    }
            }
            // Ball possession is converted like any count, so a value of 55 becomes "55"; no
            // percent sign is added anywhere in this class.
            if ((dirtyFlags & 0x8L) != 0) {

                    if (streamVisitorsBallPossession != null) {
                        // read stream.visitors.ballPossession.toString()
                        streamVisitorsBallPossessionToString = streamVisitorsBallPossession.toString();
                    }
            }
            // Home shots on target converts only when bit 0x80000000 was set by its non-null
            // check.
            if ((dirtyFlags & 0x80000000L) != 0) {

                    if (streamHomeShotsOnTarget != null) {
                        // read stream.home.shotsOnTarget.toString()
                        streamHomeShotsOnTargetToString = streamHomeShotsOnTarget.toString();
                    }
            }
            if ((dirtyFlags & 0x800000L) != 0) {

                    if (streamVisitorsShots != null) {
                        // read stream.visitors.shots.toString()
                        streamVisitorsShotsToString = streamVisitorsShots.toString();
                    }
            }
            if ((dirtyFlags & 0x200000L) != 0) {

                    if (streamHomeBallPossession != null) {
                        // read stream.home.ballPossession.toString()
                        streamHomeBallPossessionToString = streamHomeBallPossession.toString();
                    }
            }
            if ((dirtyFlags & 0x20000L) != 0) {

                    if (streamHomeShots != null) {
                        // read stream.home.shots.toString()
                        streamHomeShotsToString = streamHomeShots.toString();
                    }
            }
            if ((dirtyFlags & 0x20L) != 0) {

                    if (streamHomeRedCard != null) {
                        // read stream.home.redCard.toString()
                        streamHomeRedCardToString = streamHomeRedCard.toString();
                    }
            }
            if ((dirtyFlags & 0x200000000L) != 0) {

                    if (streamVisitorsYellowCard != null) {
                        // read stream.visitors.yellowCard.toString()
                        streamVisitorsYellowCardToString = streamVisitorsYellowCard.toString();
                    }
            }
            // Visitors shots on target converts only when bit 0x20000000 was set by its non-null
            // check.
            if ((dirtyFlags & 0x20000000L) != 0) {

                    if (streamVisitorsShotsOnTarget != null) {
                        // read stream.visitors.shotsOnTarget.toString()
                        streamVisitorsShotsOnTargetToString = streamVisitorsShotsOnTarget.toString();
                    }
            }
            // Home corners converts only when bit 0x80 was set by its non-null check.
            if ((dirtyFlags & 0x80L) != 0) {

                    if (streamHomeCorners != null) {
                        // read stream.home.corners.toString()
                        streamHomeCornersToString = streamHomeCorners.toString();
                    }
            }
            if ((dirtyFlags & 0x8000L) != 0) {

                    if (streamVisitorsFouls != null) {
                        // read stream.visitors.fouls.toString()
                        streamVisitorsFoulsToString = streamVisitorsFouls.toString();
                    }
            }
            if ((dirtyFlags & 0x800L) != 0) {

                    if (streamHomeOffsides != null) {
                        // read stream.home.offsides.toString()
                        streamHomeOffsidesToString = streamHomeOffsides.toString();
                    }
            }
        // Each view's text is the converted number when its figure was present and "-" otherwise.
        // A true boolean always goes with a conversion above, so no view receives a null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (streamVisitorsBallPossessionJavaLangObjectNull) {
                    streamVisitorsBallPossessionJavaLangObjectNullStreamVisitorsBallPossessionToStringJavaLangString = streamVisitorsBallPossessionToString;
                } else {
                    // Worked case: the visitors Team is present but getBallPossession returns
                    // null. The boolean is false, bit 0x4 was set instead of 0x8, no toString ran,
                    // and visitorBallPossesion will read "-".
                    streamVisitorsBallPossessionJavaLangObjectNullStreamVisitorsBallPossessionToStringJavaLangString = "-";
                }
                if (streamHomeRedCardJavaLangObjectNull) {
                    streamHomeRedCardJavaLangObjectNullStreamHomeRedCardToStringJavaLangString = streamHomeRedCardToString;
                } else {
                    streamHomeRedCardJavaLangObjectNullStreamHomeRedCardToStringJavaLangString = "-";
                }
                if (streamHomeCornersJavaLangObjectNull) {
                    streamHomeCornersJavaLangObjectNullStreamHomeCornersToStringJavaLangString = streamHomeCornersToString;
                } else {
                    streamHomeCornersJavaLangObjectNullStreamHomeCornersToStringJavaLangString = "-";
                }
                // Worked case: home fouls is 11, so the boolean is true, 0x200 was set, "11" was
                // produced, and that string is chosen here.
                if (streamHomeFoulsJavaLangObjectNull) {
                    streamHomeFoulsJavaLangObjectNullStreamHomeFoulsToStringJavaLangString = streamHomeFoulsToString;
                } else {
                    streamHomeFoulsJavaLangObjectNullStreamHomeFoulsToStringJavaLangString = "-";
                }
                if (streamHomeOffsidesJavaLangObjectNull) {
                    streamHomeOffsidesJavaLangObjectNullStreamHomeOffsidesToStringJavaLangString = streamHomeOffsidesToString;
                } else {
                    streamHomeOffsidesJavaLangObjectNullStreamHomeOffsidesToStringJavaLangString = "-";
                }
                if (streamHomeYellowCardJavaLangObjectNull) {
                    streamHomeYellowCardJavaLangObjectNullStreamHomeYellowCardToStringJavaLangString = streamHomeYellowCardToString;
                } else {
                    streamHomeYellowCardJavaLangObjectNullStreamHomeYellowCardToStringJavaLangString = "-";
                }
                if (streamVisitorsFoulsJavaLangObjectNull) {
                    streamVisitorsFoulsJavaLangObjectNullStreamVisitorsFoulsToStringJavaLangString = streamVisitorsFoulsToString;
                } else {
                    streamVisitorsFoulsJavaLangObjectNullStreamVisitorsFoulsToStringJavaLangString = "-";
                }
                if (streamHomeShotsJavaLangObjectNull) {
                    streamHomeShotsJavaLangObjectNullStreamHomeShotsToStringJavaLangString = streamHomeShotsToString;
                } else {
                    streamHomeShotsJavaLangObjectNullStreamHomeShotsToStringJavaLangString = "-";
                }
                if (streamVisitorsOffsidesJavaLangObjectNull) {
                    streamVisitorsOffsidesJavaLangObjectNullStreamVisitorsOffsidesToStringJavaLangString = streamVisitorsOffsidesToString;
                } else {
                    streamVisitorsOffsidesJavaLangObjectNullStreamVisitorsOffsidesToStringJavaLangString = "-";
                }
                if (streamHomeBallPossessionJavaLangObjectNull) {
                    streamHomeBallPossessionJavaLangObjectNullStreamHomeBallPossessionToStringJavaLangString = streamHomeBallPossessionToString;
                } else {
                    streamHomeBallPossessionJavaLangObjectNullStreamHomeBallPossessionToStringJavaLangString = "-";
                }
                if (streamVisitorsShotsJavaLangObjectNull) {
                    streamVisitorsShotsJavaLangObjectNullStreamVisitorsShotsToStringJavaLangString = streamVisitorsShotsToString;
                } else {
                    streamVisitorsShotsJavaLangObjectNullStreamVisitorsShotsToStringJavaLangString = "-";
                }
                if (streamVisitorsRedCardJavaLangObjectNull) {
                    streamVisitorsRedCardJavaLangObjectNullStreamVisitorsRedCardToStringJavaLangString = streamVisitorsRedCardToString;
                } else {
                    streamVisitorsRedCardJavaLangObjectNullStreamVisitorsRedCardToStringJavaLangString = "-";
                }
                if (streamVisitorsCornersJavaLangObjectNull) {
                    streamVisitorsCornersJavaLangObjectNullStreamVisitorsCornersToStringJavaLangString = streamVisitorsCornersToString;
                } else {
                    streamVisitorsCornersJavaLangObjectNullStreamVisitorsCornersToStringJavaLangString = "-";
                }
                if (streamVisitorsShotsOnTargetJavaLangObjectNull) {
                    streamVisitorsShotsOnTargetJavaLangObjectNullStreamVisitorsShotsOnTargetToStringJavaLangString = streamVisitorsShotsOnTargetToString;
                } else {
                    streamVisitorsShotsOnTargetJavaLangObjectNullStreamVisitorsShotsOnTargetToStringJavaLangString = "-";
                }
                if (streamHomeShotsOnTargetJavaLangObjectNull) {
                    streamHomeShotsOnTargetJavaLangObjectNullStreamHomeShotsOnTargetToStringJavaLangString = streamHomeShotsOnTargetToString;
                } else {
                    streamHomeShotsOnTargetJavaLangObjectNullStreamHomeShotsOnTargetToStringJavaLangString = "-";
                }
                if (streamVisitorsYellowCardJavaLangObjectNull) {
                    streamVisitorsYellowCardJavaLangObjectNullStreamVisitorsYellowCardToStringJavaLangString = streamVisitorsYellowCardToString;
                } else {
                    streamVisitorsYellowCardJavaLangObjectNullStreamVisitorsYellowCardToStringJavaLangString = "-";
                }
        }
        // All sixteen views are written together on every pass that had bit 0x1 or 0x2, whether or
        // not their own figure changed; scrollView receives nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each call pairs a view with the string for the same side and figure. Home views take
            // only home strings and visitor views take only visitor strings.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeBallPossesion, streamHomeBallPossessionJavaLangObjectNullStreamHomeBallPossessionToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeCorners, streamHomeCornersJavaLangObjectNullStreamHomeCornersToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeFouls, streamHomeFoulsJavaLangObjectNullStreamHomeFoulsToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeOffsides, streamHomeOffsidesJavaLangObjectNullStreamHomeOffsidesToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeRedCards, streamHomeRedCardJavaLangObjectNullStreamHomeRedCardToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeShots, streamHomeShotsJavaLangObjectNullStreamHomeShotsToStringJavaLangString);
            // homeShotsOnGoal receives the text built from getShotsOnTarget.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeShotsOnGoal, streamHomeShotsOnTargetJavaLangObjectNullStreamHomeShotsOnTargetToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeYellowCards, streamHomeYellowCardJavaLangObjectNullStreamHomeYellowCardToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorBallPossesion, streamVisitorsBallPossessionJavaLangObjectNullStreamVisitorsBallPossessionToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorCorners, streamVisitorsCornersJavaLangObjectNullStreamVisitorsCornersToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorFouls, streamVisitorsFoulsJavaLangObjectNullStreamVisitorsFoulsToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorOffsides, streamVisitorsOffsidesJavaLangObjectNullStreamVisitorsOffsidesToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorRedCards, streamVisitorsRedCardJavaLangObjectNullStreamVisitorsRedCardToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorShots, streamVisitorsShotsJavaLangObjectNullStreamVisitorsShotsToStringJavaLangString);
            // visitorShotsOnGoal receives the text built from the visitors' getShotsOnTarget.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorShotsOnGoal, streamVisitorsShotsOnTargetJavaLangObjectNullStreamVisitorsShotsOnTargetToStringJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitorYellowCards, streamVisitorsYellowCardJavaLangObjectNullStreamVisitorsYellowCardToStringJavaLangString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates with the default binding component. attachToRoot has its usual LayoutInflater
     * meaning: when true, the inflated tree is added to root.
     */
    public static FragmentLiveMatchStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout and creates this binding for it, so the result
     * is ready for setStream.
     */
    public static FragmentLiveMatchStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // R.layout.fragment_live_match_statistics is the layout whose root tag bind checks.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_live_match_statistics, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without any parent, using the default binding component.
     */
    public static FragmentLiveMatchStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent and no attaching, and then hands the new root to bind
     * for the tag check and construction.
     */
    public static FragmentLiveMatchStatisticsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_live_match_statistics, null, false), bindingComponent);
    }
    /**
     * Binds a view tree that already exists, using the default binding component.
     */
    public static FragmentLiveMatchStatisticsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag does not name this layout's root with a RuntimeException that
     * includes the tag found. A null tag fails the check the same way, because the literal's
     * equals returns false for null.
     */
    public static FragmentLiveMatchStatisticsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_live_match_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction maps the views and schedules the first pass, which shows "-" everywhere
        // until a stream is set.
        return new FragmentLiveMatchStatisticsBinding(bindingComponent, view);
    }
}
