/*
 * Shows a String number in the magazinePage text view of an item_article row. The image view is
 * registered by id in sViewsWithIds, so it is reachable through imageArticle but receives no value
 * from this class. setNumber sets bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the flags, then writes the number when bit 0x1 or the initial bit 0x4 is set. Static
 * inflate and bind create instances, with bind first checking the root tag.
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

import callerex.sparta.db.Article;

public class ItemArticleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image view's id to slot 2, so mapBindings finds it by id rather than by a binding
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(callerex.sparta.R.id.image_article, 2);
    }

    // views
    public final android.widget.ImageView imageArticle;
    public final callerex.sparta.component.FuturaTextView magazinePage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // variables
    private Article mArticle;
    private String mNumber;


    public ItemArticleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root LinearLayout, 1 the page text found by tag, and 2 the image
        // registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Only the views found by tag have their tags cleared below; the image, found by id, is
        // left as it is.
        this.imageArticle = (android.widget.ImageView) bindings[2];
        this.magazinePage = (callerex.sparta.component.FuturaTextView) bindings[1];
        this.magazinePage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-state bit. Combined with the 0x5 mask in executeBindings, it
                // forces the first write of the number.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // The value is cast to Article or String, so a value of another type throws
        // ClassCastException. Unknown ids return false.
        switch (variableId) {
            case callerex.sparta.BR.article :
                setArticle((Article) variable);
                return true;
            case callerex.sparta.BR.number :
                setNumber((String) variable);
                return true;
        }
        return false;
    }

    public void setArticle(@Nullable Article Article) {
        this.mArticle = Article;
    }

    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    public void setNumber(@Nullable String Number) {
        // Sets bit 0x1, notifies with the id that setVariable checks, then queues a rebind. A null
        // number empties the page text.
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(callerex.sparta.BR.number);
        super.requestRebind();
    }

    @Nullable
    public String getNumber() {
        return mNumber;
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
            // Resetting under the lock means bits set by a concurrent setNumber after this point
            // cause another pass.
            mDirtyFlags = 0;
        }
        // mNumber is read whatever the flags are, but it is written only when 0x1 or 0x4 is set.
        // For example, flags 0x1 give 0x1 & 0x5 = 0x1, so the number is written.
        java.lang.String number = mNumber;
        if ((dirtyFlags & 0x5L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.magazinePage, number);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): number
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_article, attaches it to root only when attachToRoot is
        // true, and returns this binding for it.
        return DataBindingUtil.<ItemArticleBinding>inflate(inflater, callerex.sparta.R.layout.item_article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind and its tag check.
        return bind(inflater.inflate(callerex.sparta.R.layout.item_article, null, false), bindingComponent);
    }
    @NonNull
    public static ItemArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root's tag is not the item_article layout tag,
        // including when the tag is null.
        if (!"layout/item_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleBinding(bindingComponent, view);
    }
}
