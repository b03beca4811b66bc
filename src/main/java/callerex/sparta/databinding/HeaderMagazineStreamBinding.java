/*
 * Binds a Magazine to a header that shows its title, a view-or-purchase button, a play-stream
 * button and a status line about video streams. setMagazine sets dirty bit 1 and invalidateAll
 * sets bit 4. executeBindings uses mask 5 for everything derived from the magazine, and bit 4
 * alone for the fixed label of the stream button. Stream state comes from VideoStreamUtils queries
 * made with the root view's context during each pass, so it only changes on screen when a pass
 * runs. Instances come from the static inflate and bind methods, which check the layout tag on the
 * root view.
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
import callerex.sparta.tool.VideoStreamUtils;

public class HeaderMagazineStreamBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FuturaTextView buttonMagazine;
    public final FuturaTextView buttonStream;
    public final FuturaTextView magazineDate;
    public final ImageView magazineImage;
    private final LinearLayout mboundView0;
    public final FuturaTextView textStream;
    private boolean mIsConnected;
    private Magazine mMagazine;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        // The image is the only view found by id; it lands in slot 5.
        sViewsWithIds.put(R.id.magazine_image, 5);
    }

    public HeaderMagazineStreamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 root layout, 1 title, 2 magazine button, 3 stream button, 4 stream status
        // text, 5 image.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonMagazine = (FuturaTextView) bindings[2];
        this.buttonMagazine.setTag(null);
        this.buttonStream = (FuturaTextView) bindings[3];
        this.buttonStream.setTag(null);
        this.magazineDate = (FuturaTextView) bindings[1];
        this.magazineDate.setTag(null);
        this.magazineImage = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textStream = (FuturaTextView) bindings[4];
        this.textStream.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-invalidation bit and the only bit that leads executeBindings to
            // set the stream button's label.
            mDirtyFlags = 4L;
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
            case BR.isConnected:
                // The Boolean is unboxed on its way into setIsConnected, so a null value here
                // throws a NullPointerException.
                setIsConnected((Boolean) variable);
                break;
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

    public void setIsConnected(boolean isConnected) {
        mIsConnected = isConnected;
    }

    public boolean getIsConnected() {
        return mIsConnected;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear together under the lock, so a magazine set during the pass
            // re-marks bit 1 and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String buttonMagazineText = null;
        int buttonStreamVisibility = 0;
        Magazine magazine = mMagazine;
        boolean magazineIsAccessible = false;
        String magazineTitle = null;
        String textStreamString = null;
        if ((dirtyFlags & 5L) != 0L) {
            if (magazine != null) {
                magazineTitle = magazine.getTitle();
                // A null magazine leaves the title null and accessible false, which leads to the
                // purchase label, a hidden stream button and the no-magazine status text.
                magazineIsAccessible = magazine.isAccessible(getRoot().getContext());
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (magazineIsAccessible) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            if (magazineIsAccessible) {
                buttonMagazineText = buttonMagazine.getResources().getString(R.string.magazine_view);
            } else {
                buttonMagazineText = buttonMagazine.getResources().getString(R.string.magazine_purchase);
            }

            boolean isAvailable = false;
            if (magazineIsAccessible) {
                // Availability is queried only for an accessible magazine; otherwise isAvailable
                // stays false and no query is made.
                isAvailable = VideoStreamUtils.hasAvailableStream(getRoot().getContext());
            }
            boolean magazineNotAccessible = !magazineIsAccessible;
            if ((dirtyFlags & 5L) != 0L) {
                if (isAvailable) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (magazineNotAccessible) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if (isAvailable) {
                // The play button is visible only when the magazine is accessible and a stream is
                // available; every other case removes it from the layout with GONE.
                buttonStreamVisibility = View.VISIBLE;
            } else {
                buttonStreamVisibility = View.GONE;
            }

            // Three outcomes: not accessible gives the no-magazine text, accessible but off the
            // stream Wi-Fi gives the no-location text, and accessible and on that Wi-Fi gives the
            // available text.
            if (magazineNotAccessible) {
                textStreamString = textStream.getResources().getString(R.string.streams_no_magazine);
            } else {
                // This Wi-Fi check is separate from hasAvailableStream. For example, accessible,
                // on the stream Wi-Fi, but hasAvailableStream false yields a hidden play button
                // together with the available text.
                if (!VideoStreamUtils.isConnectedToStreamWifi(getRoot().getContext())) {
                    textStreamString = textStream.getResources().getString(R.string.streams_no_location);
                } else {
                    textStreamString = textStream.getResources().getString(R.string.streams_available);
                }
            }
        }
        // Mask 5 is 1|4, so these views are rewritten after a new magazine or a full invalidation.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.buttonMagazine, buttonMagazineText);
            this.buttonStream.setVisibility(buttonStreamVisibility);
            TextViewBindingAdapter.setText(this.magazineDate, magazineTitle);
            TextViewBindingAdapter.setText(this.textStream, textStreamString);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The label is a constant resource and is written only on a full invalidation; a plain
            // setMagazine does not touch it.
            TextViewBindingAdapter.setText(this.buttonStream, buttonStream.getResources().getString(R.string.streams_play));
        }
    }

    public static HeaderMagazineStreamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderMagazineStreamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.header_magazine_stream, root, attachToRoot, bindingComponent);
    }

    public static HeaderMagazineStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderMagazineStreamBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked as for any
        // caller-supplied view.
        return bind(inflater.inflate(R.layout.header_magazine_stream, null, false), bindingComponent);
    }

    public static HeaderMagazineStreamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderMagazineStreamBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws with the tag that
        // was found.
        if (!"layout/header_magazine_stream_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMagazineStreamBinding(bindingComponent, view);
    }
}
