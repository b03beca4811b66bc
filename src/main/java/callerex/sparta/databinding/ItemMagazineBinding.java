/*
 * Shows a Magazine's title in the magazineDate text view of an item_magazine row, inside a
 * FrameLayout. The image and the RelativeLayout are registered by id and exposed as fields, but
 * this class writes nothing to them. setMagazine sets bit 0x1 and requests a rebind, and the
 * constructor's invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and,
 * if either bit was set, reads the title and writes it.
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

import callerex.sparta.db.Magazine;

public class ItemMagazineBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 go to views found by id: magazine_image and layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(callerex.sparta.R.id.magazine_image, 2);
        sViewsWithIds.put(callerex.sparta.R.id.layout, 3);
    }

    // views
    public final android.widget.RelativeLayout layout;
    public final callerex.sparta.component.FuturaTextView magazineDate;
    public final android.widget.ImageView magazineImage;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // variables
    private Magazine mMagazine;


    public ItemMagazineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root FrameLayout, 1 is magazineDate found by tag, and 2 and 3 are
        // the views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layout = (android.widget.RelativeLayout) bindings[3];
        this.magazineDate = (callerex.sparta.component.FuturaTextView) bindings[1];
        this.magazineDate.setTag(null);
        // Only the tag-found views, magazineDate and the root, get their tags cleared; the
        // id-found views keep theirs.
        this.magazineImage = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's initial-state bit and falls inside the 0x3 mask, so the
                // first pass writes the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero while a setMagazine or invalidateAll is waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id but the magazine's.
        switch (variableId) {
            case callerex.sparta.BR.magazine :
                setMagazine((Magazine) variable);
                return true;
        }
        return false;
    }

    public void setMagazine(@Nullable Magazine Magazine) {
        // Sets bit 0x1, notifies with the id that setVariable checks, and queues a rebind. A null
        // magazine empties magazineDate.
        this.mMagazine = Magazine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(callerex.sparta.BR.magazine);
        super.requestRebind();
    }

    @Nullable
    public Magazine getMagazine() {
        return mMagazine;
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
            // Taking and zeroing the flags in one locked step keeps a concurrent setMagazine from
            // being lost.
            mDirtyFlags = 0;
        }
        java.lang.String magazineTitle = null;

        // The field is read once into a local, and the null check and getTitle both use that same
        // reference.
        Magazine magazine = mMagazine;
        // Example: on the first pass the flags are 0x2, and 0x2 & 0x3 = 0x2, so the title is read;
        // with a null magazine it stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (magazine != null) {
                    // read magazine.title
                    magazineTitle = magazine.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Writes the title into magazineDate; a null title leaves the view empty.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.magazineDate, magazineTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): magazine
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemMagazineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMagazineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_magazine, attaches it to root only when attachToRoot is
        // true, and returns this binding.
        return DataBindingUtil.<ItemMagazineBinding>inflate(inflater, callerex.sparta.R.layout.item_magazine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMagazineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMagazineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(callerex.sparta.R.layout.item_magazine, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMagazineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMagazineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the item_magazine layout tag; a null tag
        // also fails.
        if (!"layout/item_magazine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMagazineBinding(bindingComponent, view);
    }
}
