/*
 * Shows one magazine article. The constructor stores the picture and web views, then setArticle
 * records the article and raises its dirty bit. The next binding pass reads the article's HTML
 * content and picture URL once and pushes them into the views, loading the picture through
 * PicassoCache or clearing the image when no URL comes back. The article bit and the full rebind
 * bit both lead to the same refresh, so invalidateAll redraws whatever article is currently held.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.db.Article;
import callerex.sparta.tool.PicassoCache;

/**
 * Binds layout fragment_page_magazine to one article of a magazine: its picture, loaded through
 * PicassoCache, and its HTML content in a web view.
 */
public class FragmentPageMagazineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id. The root, picture and web view reach slots 0 to 2 through tags,
     * which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final WebView content;
    public final ImageView image;
    private final LinearLayout mboundView0;
    /**
     * Read only during a binding pass. Changes made inside the article object are not observed, so
     * setArticle must be called again to show them.
     */
    private Article mArticle;
    // dirty flags: 0x1L article, 0x2L full rebind
    private long mDirtyFlags = -1L;

    public FragmentPageMagazineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (WebView) bindings[2];
        this.content.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.article is accepted. The value is cast to Article, so a different type throws
        // ClassCastException.
        switch (variableId) {
            case BR.article :
                setArticle((Article) variable);
                return true;
        }
        return false;
    }

    public void setArticle(Article article) {
        // The field is written before the bit is raised, so the pass triggered below reads the new
        // article.
        this.mArticle = article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that article changed before the rebind is scheduled.
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    public Article getArticle() {
        return mArticle;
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
        Article article = mArticle;
        java.lang.String articleContent = null;
        java.lang.String articlePictureUrl = null;

        // 0x3L covers both the article bit and the full rebind bit. For example, setArticle leaves
        // 0x1L, and 0x1L & 0x3L is nonzero, so the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            if (article != null) {
                articleContent = article.getContent();
                articlePictureUrl = article.getPictureUrl(getRoot().getContext());
            }
            // A null article or null content loads an empty page, with no base URL and no history
            // URL.
            this.content.loadDataWithBaseURL(null, articleContent == null ? "" : articleContent, "text/html", "UTF-8", null);
            // Without an article the picture is cleared instead of loaded
            if (articlePictureUrl != null) {
                // A non-null article whose getPictureUrl returns null also takes the clearing
                // branch below; otherwise each pass starts a fresh load into the same image view.
                PicassoCache.getPicassoInstance(getRoot().getContext()).load(articlePictureUrl).into(this.image);
            } else {
                ImageViewBindingAdapter.setImageDrawable(this.image, null);
            }
        }
    }

    public static FragmentPageMagazineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPageMagazineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPageMagazineBinding>inflate(inflater, R.layout.fragment_page_magazine, root, attachToRoot, bindingComponent);
    }
    public static FragmentPageMagazineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPageMagazineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_page_magazine, null, false), bindingComponent);
    }
    public static FragmentPageMagazineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPageMagazineBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_page_magazine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageMagazineBinding(bindingComponent, view);
    }
}
