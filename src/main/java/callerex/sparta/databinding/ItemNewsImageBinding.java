/*
 * Shows one news entry with a photo. executeBindings copies the entry's text and short date into
 * two text views, while the image view is only exposed as a field and is never written here.
 * setNews and setVariable store the entry, set dirty bit 0x1 and schedule a rebind, and
 * invalidateAll sets bit 0x2 for a full rebind. Both bits lead to the same work, so any pending
 * change redraws both texts.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.db.news.NewsBase;

/**
 * Binds layout item_news_image to one news entry with a photo: text and date. The photo in image is
 * loaded by the adapter.
 */
public class ItemNewsImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only image is looked up by id, at slot 3; text and time are found by their binding tags
        // at slots 1 and 2.
        sViewsWithIds.put(R.id.image, 3);
    }
    public final ImageView image;
    private final LinearLayout mboundView0;
    public final FuturaTextView text;
    public final FuturaTextView time;
    private NewsBase mNews;
    // dirty flags: 0x1L news, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public ItemNewsImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers the root, text, time and image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (FuturaTextView) bindings[1];
        this.text.setTag(null);
        this.time = (FuturaTextView) bindings[2];
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets bit 0x2 alone, kept apart from the news bit 0x1, although
            // executeBindings treats both alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.news :
                // A value that is not a NewsBase fails the cast with a ClassCastException. A null
                // value passes and clears both texts on the next pass.
                setNews((NewsBase) variable);
                return true;
        }
        return false;
    }

    public void setNews(NewsBase news) {
        this.mNews = news;
        synchronized(this) {
            // The OR keeps any bit already pending; after invalidateAll, for example, the flags
            // become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told the news property changed before the views are
        // redrawn.
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }
    public NewsBase getNews() {
        return mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsBase news = mNews;
        java.lang.CharSequence newsText = null;
        java.lang.String newsSimpleDate = null;

        // Mask 0x3 matches either the news bit or the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no entry both locals stay null, so both text views are cleared instead of
            // keeping the text of a previous entry.
            if (news != null) {
                // read news.getText()
                newsText = news.getText();
                // read news.getSimpleDate()
                newsSimpleDate = news.getSimpleDate();
            }
            TextViewBindingAdapter.setText(this.text, newsText);
            TextViewBindingAdapter.setText(this.time, newsSimpleDate);
        }
    }

    public static ItemNewsImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemNewsImageBinding>inflate(inflater, R.layout.item_news_image, root, attachToRoot, bindingComponent);
    }
    public static ItemNewsImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_news_image, null, false), bindingComponent);
    }
    public static ItemNewsImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_news_image_0 is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/item_news_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsImageBinding(bindingComponent, view);
    }
}
