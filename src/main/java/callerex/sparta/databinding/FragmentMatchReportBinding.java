/*
 * Binds a match report layout to one Match by turning its description from HTML markup into styled
 * text shown in a single text view. A scroll view and an empty-state view are looked up by id but
 * never written here. Setting the match only marks it dirty; the parsing happens when the rebind
 * runs.
 */
package callerex.sparta.databinding;

import android.view.View;

public class FragmentMatchReportBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 2 and 3; the root is slot 0 and the bound text view slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(callerex.sparta.R.id.scroll_view, 2);
        sViewsWithIds.put(callerex.sparta.R.id.empty_view, 3);
    }
    // views
    public final callerex.sparta.component.FuturaTextView emptyView;
    private final android.widget.FrameLayout reportLayout;
    public final callerex.sparta.component.ObservableScrollView scrollView;
    public final callerex.sparta.component.FuturaTextView text;
    // variables
    private callerex.sparta.db.Match mMatch;

    public FragmentMatchReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (callerex.sparta.component.FuturaTextView) bindings[3];
        this.reportLayout = (android.widget.FrameLayout) bindings[0];
        this.reportLayout.setTag(null);
        this.scrollView = (callerex.sparta.component.ObservableScrollView) bindings[2];
        this.text = (callerex.sparta.component.FuturaTextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 means a full refresh; together with setMatch's 0x1 it makes up the 0x3 mask, so
     * either one rebuilds the text.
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
            // The match variable id is shared with FragmentMatchBinding.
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
     * Stores the match and sets bit 0x1; the HTML is parsed on the next pass, not in this call.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock before any use, so a later setMatch sets a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        callerex.sparta.db.Match match = mMatch;
        android.text.Spanned textText = null;
        java.lang.String matchDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null match leaves the description null, and that null is still passed to fromHtml.
            if (match != null) {
                // read match.description
                matchDescription = match.description;
            }
            // read callerex.sparta.tool.MyUtils.fromHtml(match.description)
            textText = callerex.sparta.tool.MyUtils.fromHtml(matchDescription);
        }
        // setText receives the Spanned itself, so the styling parsed from the markup is kept
        // rather than shown as raw tags.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, textText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentMatchReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMatchReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, callerex.sparta.R.layout.fragment_match_report, root, attachToRoot, bindingComponent);
    }
    public static FragmentMatchReportBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMatchReportBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(callerex.sparta.R.layout.fragment_match_report, null, false), bindingComponent);
    }
    public static FragmentMatchReportBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMatchReportBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged with this layout's name, throwing before a binding is built.
        if (!"layout/fragment_match_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchReportBinding(bindingComponent, view);
    }
}
