/*
 * Displays a NewsBase entry as two texts inside a LinearLayout row: getText() as a CharSequence in
 * text, and getSimpleDate() in time. setNews sets bit 0x1 and queues a rebind, and the
 * constructor's invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock
 * before reading the entry once. Both text writes test the same 0x3 mask, so they are refreshed
 * together on every pass that runs.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callerex.sparta.db.news.NewsBase;

public class ItemNewsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final callerex.sparta.component.FuturaTextView text;
    public final callerex.sparta.component.FuturaTextView time;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // variables
    private NewsBase mNews;


    public ItemNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, all found by binding tag: 0 is the root, 1 is text and 2 is time.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (callerex.sparta.component.FuturaTextView) bindings[1];
        this.text.setTag(null);
        this.time = (callerex.sparta.component.FuturaTextView) bindings[2];
        this.time.setTag(null);
        setRootTag(root);
        // Sets the initial bit, so both texts are written on the first pass even before any entry
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-state bit; with setNews's 0x1 it makes up the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setNews or invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the news id is declared here; other ids return false.
        switch (variableId) {
            case callerex.sparta.BR.news :
                setNews((NewsBase) variable);
                return true;
        }
        return false;
    }

    public void setNews(@Nullable NewsBase News) {
        // Sets bit 0x1, notifies with the id that setVariable checks, and queues a rebind. A null
        // entry empties both text views.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(callerex.sparta.BR.news);
        super.requestRebind();
    }

    @Nullable
    public NewsBase getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step keeps a setNews made during this
            // pass from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String newsGetSimpleDate = null;
        // Kept as a CharSequence, so whatever getText() returns reaches setText without conversion
        // to String.
        java.lang.CharSequence newsGetText = null;

        // Example: setNews leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so both getters are
        // called; with a null entry both values stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mNews != null) {
                    // read news.getText()
                    newsGetText = mNews.getText();
                    // read news.getSimpleDate()
                    newsGetSimpleDate = mNews.getSimpleDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.text, newsGetText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.time, newsGetSimpleDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_news, attaches it to root only when attachToRoot is true,
        // and returns this binding.
        return DataBindingUtil.<ItemNewsBinding>inflate(inflater, callerex.sparta.R.layout.item_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(callerex.sparta.R.layout.item_news, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the item_news layout tag; a null tag
        // also fails.
        if (!"layout/item_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsBinding(bindingComponent, view);
    }
}
