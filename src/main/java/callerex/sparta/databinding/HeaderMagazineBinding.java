/*
 * Binds a Magazine to a header layout that shows its title and a button whose label depends on
 * whether the magazine is accessible in the current context. Setting the magazine or invalidating
 * everything records a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and
 * clears those bits under the object lock and writes both texts. The static inflate and bind
 * methods are the entry points: they build an instance only for a root view carrying the expected
 * layout tag, and the constructor then pulls the child views out of that root.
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
import callerex.sparta.db.Magazine;

public class HeaderMagazineBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views reached by id rather than by a
     * binding tag; here only the image, placed in slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FuturaTextView buttonMagazine;
    public final FuturaTextView magazineDate;
    public final ImageView magazineImage;
    private final LinearLayout mboundView0;
    private Magazine mMagazine;
    /**
     * Bit 1 marks a new magazine and bit 2 a full invalidation. Starting at -1 sets every bit, so
     * the binding reports pending work even before the constructor's invalidateAll narrows it to
     * 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.magazine_image, 3);
    }

    public HeaderMagazineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root layout, 1 title text, 2 button, 3 image. Clearing the tags on the
        // bound views afterwards drops the markers that were used to find them.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonMagazine = (FuturaTextView) bindings[2];
        this.buttonMagazine.setTag(null);
        this.magazineDate = (FuturaTextView) bindings[1];
        this.magazineDate.setTag(null);
        this.magazineImage = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so both texts are written even if no magazine is ever supplied.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending magazine bit is replaced; 2 still falls
            // inside the mask 3 that executeBindings tests, so everything is rewritten anyway.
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
            // The magazine variable id is the same one passed to notifyPropertyChanged.
            // Unknown ids return false, so the caller knows the value was not taken.
            case BR.magazine:
                setMagazine((Magazine) variable);
                break;
            default:
                returnVal = false;
                break;
        }
        return returnVal;
    }

    public void setMagazine(Magazine Magazine) {
        // Only the flag update is synchronized, not this field write. Several calls before the
        // next pass collapse into one executeBindings run that reads the latest value.
        mMagazine = Magazine;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.magazine);
        super.requestRebind();
    }

    public Magazine getMagazine() {
        return mMagazine;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setMagazine arriving during
            // the pass sets bit 1 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String buttonMagazineText = null;
        Magazine magazine = mMagazine;
        String magazineTitle = null;
        boolean magazineIsAccessible = false;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null magazine the title stays null and accessible stays false, so the button
            // falls through to the purchase label.
            if (magazine != null) {
                magazineTitle = magazine.getTitle();
                magazineIsAccessible = magazine.isAccessible(getRoot().getContext());
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (magazineIsAccessible) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if (magazineIsAccessible) {
                buttonMagazineText = buttonMagazine.getResources().getString(R.string.magazine_view);
            } else {
                buttonMagazineText = buttonMagazine.getResources().getString(R.string.magazine_purchase);
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Mask 3 is 1|2, so the views are written after either a new magazine or a full
            // invalidation.
            TextViewBindingAdapter.setText(this.buttonMagazine, buttonMagazineText);
            TextViewBindingAdapter.setText(this.magazineDate, magazineTitle);
        }
    }

    public static HeaderMagazineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderMagazineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.header_magazine, root, attachToRoot, bindingComponent);
    }

    public static HeaderMagazineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderMagazineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked the same way as for a caller-supplied view.
        return bind(inflater.inflate(R.layout.header_magazine, null, false), bindingComponent);
    }

    public static HeaderMagazineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderMagazineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root must carry this exact tag; any other view is rejected with an
        // exception naming the tag that was found.
        if (!"layout/header_magazine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMagazineBinding(bindingComponent, view);
    }
}
