/*
 * Binds the main menu layout: a FrameLayout root holding a LinearLayout that contains an included
 * view_main_menu_buttons binding, plus a settings button. The class has no variables of its own,
 * so setVariable refuses every id. Its work is to watch the included buttons binding, mark itself
 * dirty when that binding changes as a whole, and run the child's pending bindings in
 * executeBindings. The static inflate and bind helpers end in either DataBindingUtil or bind, and
 * bind checks the root's layout tag before constructing.
 */
package callerex.sparta.databinding;

import android.view.LayoutInflater;
import android.view.View;

public class ActivityMainMenuBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are four slots: root 0, LinearLayout 1 hosting the include at 2, and the settings
        // button at 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"view_main_menu_buttons"},
            new int[] {2},
            new int[] {callerex.sparta.R.layout.view_main_menu_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(callerex.sparta.R.id.button_settings, 3);
    }
    // views
    public final android.widget.LinearLayout buttonSettings;
    public final callerex.sparta.databinding.ViewMainMenuButtonsBinding viewButtons;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed child slot, which onFieldChange uses as id 0 for
        // viewButtons.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonSettings = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the views that host bindings, the root and the include's container, have their tags
        // cleared. The settings button keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewButtons = (callerex.sparta.databinding.ViewMainMenuButtonsBinding) bindings[2];
        // This registers the included binding as a child of this one, so its changes can reach
        // onFieldChange.
        setContainedBinding(this.viewButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate bit 0x2 is set here; the child is invalidated separately on the
            // next line.
            mDirtyFlags = 0x2L;
        }
        viewButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, even when the local mask is zero.
        if (viewButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewButtons((callerex.sparta.databinding.ViewMainMenuButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewButtons(callerex.sparta.databinding.ViewMainMenuButtonsBinding ViewButtons, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the buttons binding sets 0x1. Any other field id is ignored
            // and returns false.
            case callerex.sparta.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared but not inspected. Every pass simply runs the child's
            // bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewButtons);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityMainMenuBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is passed on to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainMenuBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainMenuBinding>inflate(inflater, callerex.sparta.R.layout.activity_main_menu, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainMenuBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(callerex.sparta.R.layout.activity_main_menu, null, false), bindingComponent);
    }
    public static ActivityMainMenuBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainMenuBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_main_menu_0. Calling equals on the literal
        // means a null tag also fails the check and throws instead of building a binding.
        if (!"layout/activity_main_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewButtons
        flag 1 (0x2L): null
    flag mapping end*/
}
