/*
 * Binds a match field layout to a LiveMatchStream, filling the minute text and the two score texts
 * from the stream's min, home and visitors values. setStream stores the stream, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets 0x2. executeBindings reads the three values, records
 * in extra local bits which of them are non-null, and uses those bits to decide which further
 * reads to make before setting all three texts. A missing stream, minute or team gives an empty
 * string rather than an exception.
 */
package callerex.sparta.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import callerex.sparta.BR;
import callerex.sparta.R;

public class ViewMatchFieldBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by R.id into binding slots 4 to 7. They carry no expressions, so this
     * class never changes them and leaves their tags as they are.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.circle, 4);
        sViewsWithIds.put(R.id.live_time_progress, 5);
        sViewsWithIds.put(R.id.home_team_image_view, 6);
        sViewsWithIds.put(R.id.visitors_team_image_view, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView circle;
    @NonNull
    public final android.widget.FrameLayout field;
    @NonNull
    public final android.widget.ImageView homeTeamImageView;
    /**
     * No binding in this class sets this progress view or the two team images; they are only
     * exposed.
     */
    @NonNull
    public final com.github.lzyzsd.circleprogress.DonutProgress liveTimeProgress;
    @NonNull
    public final callerex.sparta.component.FuturaTextView minuteTextView;
    @NonNull
    public final callerex.sparta.component.FuturaTextView scoreHome;
    @NonNull
    public final callerex.sparta.component.FuturaTextView scoreVisitors;
    @NonNull
    public final android.widget.ImageView visitorsTeamImageView;
    // variables
    @Nullable
    private callerex.sparta.model.LiveMatchStream mStream;
    /**
     * Starts at -1 so hasPendingBindings is true before the first pass; bit 0x1 marks a new stream
     * and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot order differs from field order: 0 is the field root, 1 minute, 2 home score, 3 visitors
     * score, and 4 to 7 come from the id table. Only slots 0 to 3, the views with expressions,
     * have their tags cleared. The first pass, scheduled by invalidateAll, sees a null stream and
     * blanks all three texts.
     */
    public ViewMatchFieldBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.circle = (android.widget.ImageView) bindings[4];
        this.field = (android.widget.FrameLayout) bindings[0];
        this.field.setTag(null);
        this.homeTeamImageView = (android.widget.ImageView) bindings[6];
        this.liveTimeProgress = (com.github.lzyzsd.circleprogress.DonutProgress) bindings[5];
        this.minuteTextView = (callerex.sparta.component.FuturaTextView) bindings[1];
        this.minuteTextView.setTag(null);
        this.scoreHome = (callerex.sparta.component.FuturaTextView) bindings[2];
        this.scoreHome.setTag(null);
        this.scoreVisitors = (callerex.sparta.component.FuturaTextView) bindings[3];
        this.scoreVisitors.setTag(null);
        this.visitorsTeamImageView = (android.widget.ImageView) bindings[7];
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // The stream id matches the id used by notifyPropertyChanged in setStream; any other id
            // returns false.
            case BR.stream :
                setStream((callerex.sparta.model.LiveMatchStream) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The stream is held by reference and not observed, so changing its min or scores in place
     * shows only after another setStream or invalidateAll leads to executeBindings.
     */
    public void setStream(@Nullable callerex.sparta.model.LiveMatchStream Stream) {
        this.mStream = Stream;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stream);
        super.requestRebind();
    }
    @Nullable
    public callerex.sparta.model.LiveMatchStream getStream() {
        return mStream;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The snapshot-and-clear under the lock means a setStream during this pass marks a new bit and
     * is bound on the next pass. The local flags then gain derived bits: 0x8 when min is present,
     * 0x20 when home is present, 0x80 when visitors is present, and 0x4, 0x10 or 0x40 when each is
     * absent.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Short streamMin = null;
        boolean streamMinJavaLangObjectNull = false;
        callerex.sparta.model.LiveMatchStream stream = mStream;
        java.lang.String androidStringFormatMinuteStreamMinInt0 = null;
        boolean streamHomeJavaLangObjectNull = false;
        java.lang.String minuteTextViewAndroidStringFormatMinuteStreamMinJavaLangString = null;
        java.lang.Short streamHomeScore = null;
        boolean streamVisitorsJavaLangObjectNull = false;
        java.lang.Short streamVisitorsScore = null;
        java.lang.String scoreHomeStreamHomeScoreToString = null;
        callerex.sparta.model.Team streamHome = null;
        java.lang.String streamVisitorsJavaLangObjectNullStreamVisitorsScoreToString = null;
        callerex.sparta.model.Team streamVisitors = null;
        java.lang.String streamVisitorsScoreToString = null;
        java.lang.String streamHomeScoreToString = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null stream, min, home and visitors all stay null, so the three != null
                // flags are false and every text becomes "".
                if (stream != null) {
                    // read stream.min
                    streamMin = stream.getMin();
                    // read stream.home
                    streamHome = stream.getHome();
                    // read stream.visitors
                    streamVisitors = stream.getVisitors();
                }


                // read (stream.min) != (null)
                streamMinJavaLangObjectNull = (streamMin) != (null);
                // read (stream.home) != (null)
                streamHomeJavaLangObjectNull = (streamHome) != (null);
                // read (stream.visitors) != (null)
                streamVisitorsJavaLangObjectNull = (streamVisitors) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(streamMinJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(streamHomeJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(streamVisitorsJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The minute string is built only when min is non-null, with the Short passed as the
        // format argument of R.string.format_minute. With a null min it stays null, and "" is used
        // below.
        if ((dirtyFlags & 0x8L) != 0) {

                // read R.string.format_minute
                androidStringFormatMinuteStreamMinInt0 = minuteTextView.getResources().getString(R.string.format_minute, streamMin);
        }
        // The visitors score is read only when visitors is non-null; a score of 3 gives "3". A
        // team whose score is null leaves this string null, and that null reaches setText, unlike
        // a missing team, which gives "".
        if ((dirtyFlags & 0x80L) != 0) {

                if (streamVisitors != null) {
                    // read stream.visitors.score
                    streamVisitorsScore = streamVisitors.getScore();
                }


                if (streamVisitorsScore != null) {
                    // read stream.visitors.score.toString()
                    streamVisitorsScoreToString = streamVisitorsScore.toString();
                }
        }
        // Mirrors the visitors block for the home team: a home score of 2 becomes "2", and a null
        // score stays null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (streamHome != null) {
                    // read stream.home.score
                    streamHomeScore = streamHome.getScore();
                }


                if (streamHomeScore != null) {
                    // read stream.home.score.toString()
                    streamHomeScoreToString = streamHomeScore.toString();
                }
        }
        // Each text uses its computed string only when the parent value exists, and "" otherwise.
        // Bits 0x8, 0x20 and 0x80 are set only inside the 0x3 block, so these choices always use
        // values read in this same pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (stream.min) != (null) ? R.string.format_minute : ''
                minuteTextViewAndroidStringFormatMinuteStreamMinJavaLangString = streamMinJavaLangObjectNull ? androidStringFormatMinuteStreamMinInt0 : "";


                // read (stream.home) != (null) ? stream.home.score.toString() : ''
                scoreHomeStreamHomeScoreToString = streamHomeJavaLangObjectNull ? streamHomeScoreToString : "";


                // read (stream.visitors) != (null) ? stream.visitors.score.toString() : ''
                streamVisitorsJavaLangObjectNullStreamVisitorsScoreToString = streamVisitorsJavaLangObjectNull ? streamVisitorsScoreToString : "";
        }
        // All three texts are set together whenever a new stream or a full rebind is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minuteTextView, minuteTextViewAndroidStringFormatMinuteStreamMinJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreHome, scoreHomeStreamHomeScoreToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreVisitors, streamVisitorsJavaLangObjectNullStreamVisitorsScoreToString);
        }
    }
    @NonNull
    public static ViewMatchFieldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewMatchFieldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewMatchFieldBinding>inflate(inflater, R.layout.view_match_field, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewMatchFieldBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, then checks the tag through bind.
     */
    @NonNull
    public static ViewMatchFieldBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_match_field, null, false), bindingComponent);
    }
    @NonNull
    public static ViewMatchFieldBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged "layout/view_match_field_0"; any other tag, or null, throws
     * RuntimeException.
     */
    @NonNull
    public static ViewMatchFieldBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_match_field_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMatchFieldBinding(bindingComponent, view);
    }
}
