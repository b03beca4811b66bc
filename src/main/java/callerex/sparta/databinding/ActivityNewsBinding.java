/*
 * Connects the activity_news layout to typed view fields and exposes them to callers. The inflate
 * and bind methods all end in the constructor, which maps the view tree into a six-slot array,
 * stores each slot in a field and schedules a first rebind. The binding declares no variables, so
 * a rebind applies nothing to the views and only clears the pending flag that hasPendingBindings
 * reports.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.viewpagerindicator.CirclePageIndicator;

import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;

public class ActivityNewsBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so mapBindings gets null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so ids use slots 1
     * to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final ImageView buttonHome;
    public final CirclePageIndicator indicator;
    private final RelativeLayout mboundView0;
    public final FuturaTextView newsTitle;
    public final ViewPager pager;
    public final RelativeLayout panelTitle;

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll then narrows this to the single bit 1.
        this.mDirtyFlags = -1;
        // Six slots hold the root plus the five views registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonHome = (ImageView) bindings[5];
        this.indicator = (CirclePageIndicator) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        this.newsTitle = (FuturaTextView) bindings[3];
        this.pager = (ViewPager) bindings[4];
        this.panelTitle = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, meaning everything must be rebound.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // With no variables there is nothing to apply, so clearing the flags is the whole
            // rebind and makes hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_news, root, attachToRoot, bindingComponent);
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root's tag is still checked.
        return bind(inflater.inflate(R.layout.activity_news, null, false), bindingComponent);
    }

    public static ActivityNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout; any other view, including one with a
        // null tag, throws.
        if ("layout/activity_news_0".equals(view.getTag())) {
            return new ActivityNewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // These slot numbers must match the array indices the constructor casts, for example slot
        // 5 is the ImageView buttonHome.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel_title, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.news_title, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.button_home, 5);
    }
}
