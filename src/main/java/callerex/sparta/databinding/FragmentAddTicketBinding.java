/*
 * Gives the add-ticket form typed access to its number, row and seat inputs and its confirm
 * button. The static table places those four views in slots 1 to 4, and the constructor fills a
 * five-slot array with mapBindings before scheduling a first rebind. Reading the entered values is
 * left to callers through the public fields, because no variable is bound and the rebind only
 * clears the dirty flag. Every inflate and bind helper reaches the same constructor.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;

/**
 * Binding for R.layout.fragment_add_ticket with no variables: the season ticket form.
 */
public class FragmentAddTicketBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_number, 1);
        sViewsWithIds.put(R.id.input_row, 2);
        sViewsWithIds.put(R.id.input_seat, 3);
        // The confirm button is slot 4, the last of the four mapped views after the three inputs.
        sViewsWithIds.put(R.id.button_confirm, 4);
    }
    public final FuturaTextView buttonConfirm;
    public final EditText inputNumber;
    public final EditText inputRow;
    public final EditText inputSeat;
    private final LinearLayout mboundView0;
    // dirty flags: no variables, 0x1L full rebind
    private long mDirtyFlags = -1L;

    public FragmentAddTicketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root plus four mapped IDs; adding a view to the table needs this count
        // raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The layout must declare the confirm button as a FuturaTextView or this cast throws.
        this.buttonConfirm = (FuturaTextView) bindings[4];
        this.inputNumber = (EditText) bindings[1];
        this.inputRow = (EditText) bindings[2];
        this.inputSeat = (EditText) bindings[3];
        // Unlike most screens here, this root is a LinearLayout; a different root type in the
        // layout breaks the cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag makes bind reject this root if it is passed in again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for the full rebind because there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at -1L, so pending is true before the constructor's invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused since none is declared.
        return false;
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
            // Read and clear are atomic against invalidateAll; the input contents are not touched,
            // so typed text survives a rebind.
            mDirtyFlags = 0;
        }
    }

    public static FragmentAddTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAddTicketBinding>inflate(inflater, R.layout.fragment_add_ticket, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so layout parameters from a container are not applied until the
        // caller attaches the root.
        return bind(inflater.inflate(R.layout.fragment_add_ticket, null, false), bindingComponent);
    }
    public static FragmentAddTicketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_add_ticket_0".equals(view.getTag())) {
            // The check stops a view from another layout being cast into these fields; an already
            // bound root fails it too.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddTicketBinding(bindingComponent, view);
    }
}
