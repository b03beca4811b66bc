/*
 * Binds a NewsBase item to a news header by putting the item's text into the title view, while the
 * image view is exposed for callers to fill. setNews stores the item, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings later takes and clears the bits
 * under the lock and writes the title. The static inflate and bind methods create instances only
 * for a root view carrying this layout's tag.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.db.news.NewsBase;

public class HeaderViewNewsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image is reached by id, into slot 2 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageNews;
    private final FrameLayout mboundView0;
    public final FuturaTextView titleNews;
    private NewsBase mNews;
    /**
     * Bit 1 marks a new news item and bit 2 a full invalidation; -1 sets every bit, so work is
     * pending from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image_news, 2);
    }

    public HeaderViewNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root frame, 1 title, 2 image. The tags on the bound views are cleared
        // once they are found.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageNews = (ImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleNews = (FuturaTextView) bindings[1];
        this.titleNews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which is still inside the mask 3 that
            // executeBindings checks, so the title is rewritten.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean returnVal = true;
        switch (variableId) {
            // The news variable id is the same one passed to notifyPropertyChanged. Any other
            // id returns false.
            case BR.news:
                setNews((NewsBase) variable);
                break;
            default:
                returnVal = false;
                break;
        }
        return returnVal;
    }

    public void setNews(NewsBase News) {
        // The field is written outside the lock; repeated calls before a pass lead to one pass
        // that reads the latest item.
        mNews = News;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }

    public NewsBase getNews() {
        return mNews;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setNews during the pass
            // marks bit 1 again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CharSequence newsText = null;
        NewsBase news = mNews;
        if ((dirtyFlags & 3L) != 0L) {
            // A null item leaves newsText null, and that null is what gets passed to setText.
            if (news != null) {
                newsText = news.getText();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Mask 3 is 1|2, so the title is written after either a new item or a full
            // invalidation.
            TextViewBindingAdapter.setText(this.titleNews, newsText);
        }
    }

    public static HeaderViewNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderViewNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.header_view_news, root, attachToRoot, bindingComponent);
    }

    public static HeaderViewNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderViewNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root tag check also covers
        // this path.
        return bind(inflater.inflate(R.layout.header_view_news, null, false), bindingComponent);
    }

    public static HeaderViewNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderViewNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag is rejected with an exception naming the tag
        // found.
        if (!"layout/header_view_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderViewNewsBinding(bindingComponent, view);
    }
}
