/*
 * Fills a live-match message row with three things: an event image obtained from
 * TypeResourcesProvider, the message text, and the minute, which also decides whether the time
 * view is shown. setMessage sets bit 0x1 and requests a rebind, and invalidateAll, called from the
 * constructor, sets bit 0x2. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it reads the message once and writes all four view properties under a single
 * guard.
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

import callerex.sparta.model.LiveMatchMessage;

public class ItemLiveMatchMessageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView imageView;
    public final callerex.sparta.component.FuturaTextView textTextView;
    public final callerex.sparta.component.FuturaTextView timeTextView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // variables
    private LiveMatchMessage mMessage;


    public ItemLiveMatchMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, all found by binding tag: 0 is the root LinearLayout, 1 the image, 2 the
        // message text and 3 the minute text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTextView = (callerex.sparta.component.FuturaTextView) bindings[2];
        this.textTextView.setTag(null);
        this.timeTextView = (callerex.sparta.component.FuturaTextView) bindings[3];
        this.timeTextView.setTag(null);
        setRootTag(root);
        // Sets the initial bit, so the first pass fills every view even if no message is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the initial-state bit is 0x2. Together with the 0x1 from setMessage, it
                // makes up the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setMessage or invalidateAll until the next executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the message id is declared here; other ids return false.
        switch (variableId) {
            case callerex.sparta.BR.message :
                setMessage((LiveMatchMessage) variable);
                return true;
        }
        return false;
    }

    public void setMessage(@Nullable LiveMatchMessage Message) {
        // Sets bit 0x1, notifies with the id that setVariable checks, and queues a rebind. A null
        // message clears both texts and hides the time.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(callerex.sparta.BR.message);
        super.requestRebind();
    }

    @Nullable
    public LiveMatchMessage getMessage() {
        return mMessage;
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
            // Copying and zeroing the flags in one locked step keeps a setMessage made during this
            // pass from being dropped.
            mDirtyFlags = 0;
        }
        // Defaults used when mMessage is null: image id 0, null texts, and visibility 0, which is
        // recomputed below before use.
        int messageImageId = 0;
        android.graphics.drawable.Drawable liveEventImage = null;
        java.lang.String messageMinute = null;
        java.lang.String messageText = null;
        int timeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (mMessage != null) {
                    // read message.imageId
                    messageImageId = mMessage.getImageId();
                    // read message.minute
                    messageMinute = mMessage.getMinute();
                    // read message.text
                    messageText = mMessage.getText();
                }
                // Runs on every pass through this block, including with image id 0 when there is
                // no message, and passes the root view's Context.
                liveEventImage = callerex.sparta.type.TypeResourcesProvider.getLiveEventImage(messageImageId, getRoot().getContext());

                // Example: a message with a minute gives minuteIsNull false and VISIBLE; a null
                // message leaves messageMinute null, so the time view is GONE.
                boolean minuteIsNull = messageMinute == null;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (minuteIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // the time is hidden when the message has no minute
                timeVisibility = minuteIsNull ? View.GONE : View.VISIBLE;
        }
        // All four writes share one guard. For example, flags 0x1 from setMessage give 0x1 & 0x3 =
        // 0x1, so the image, text, minute and visibility are all refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, liveEventImage);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, messageText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, messageMinute);
                this.timeTextView.setVisibility(timeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemLiveMatchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLiveMatchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_live_match_message, attaches it to root only when
        // attachToRoot is true, and returns this binding.
        return DataBindingUtil.<ItemLiveMatchMessageBinding>inflate(inflater, callerex.sparta.R.layout.item_live_match_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLiveMatchMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLiveMatchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its layout tag check.
        return bind(inflater.inflate(callerex.sparta.R.layout.item_live_match_message, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLiveMatchMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLiveMatchMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the item_live_match_message layout tag;
        // a null tag also fails.
        if (!"layout/item_live_match_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveMatchMessageBinding(bindingComponent, view);
    }
}
