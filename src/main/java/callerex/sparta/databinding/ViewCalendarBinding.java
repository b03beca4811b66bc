/*
 * Gives typed access to the calendar FrameLayout of view_calendar, which has no bound variables.
 * The constructor maps the root LinearLayout and the frame, then schedules a first pass.
 * executeBindings only clears the dirty flags, since there is nothing to set. The bind methods
 * check the root's layout tag before constructing.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import callerex.sparta.R;

/**
 * Binding for R.layout.view_calendar with no variables: the container the calendar fragment is put
 * into.
 */
public class ViewCalendarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Registers R.id.calendar at index 1, so mapBindings finds the frame by its id and puts it
        // in slot 1.
        sViewsWithIds.put(R.id.calendar, 1);
    }
    public final FrameLayout calendar;
    private final LinearLayout mboundView0;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public ViewCalendarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root goes in 0 and the calendar frame in 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.calendar = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole bind; afterwards hasPendingBindings reads false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.view_calendar into root, using the given component.
        return DataBindingUtil.<ViewCalendarBinding>inflate(inflater, R.layout.view_calendar, root, attachToRoot, bindingComponent);
    }
    public static ViewCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewCalendarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root view.
        return bind(inflater.inflate(R.layout.view_calendar, null, false), bindingComponent);
    }
    public static ViewCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/view_calendar_0, or a RuntimeException naming the
        // actual tag is thrown.
        if (!"layout/view_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCalendarBinding(bindingComponent, view);
    }
}
