/*
 * Binds the text of a QuestionVariable into one FuturaTextView inside a LinearLayout row. Static
 * inflate and bind methods build the instance, and the constructor maps both views and calls
 * invalidateAll. setAnswer marks bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears mDirtyFlags under the instance lock, and writes the answer text only when bit 0x1 or 0x4
 * was set.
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

import callerex.sparta.model.Question;
import callerex.sparta.model.QuestionVariable;

public class ItemAnswerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final callerex.sparta.component.FuturaTextView text;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // variables
    private Question mQuestion;
    private QuestionVariable mAnswer;


    public ItemAnswerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns an array of two slots: slot 0 is the LinearLayout and slot 1 is the
        // text view, which is why the casts below use those indices. With sIncludes and
        // sViewsWithIds both null, views are found by binding tag only.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (callerex.sparta.component.FuturaTextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        // Marks the initial state dirty, so the first executeBindings pass writes the text even
        // before any answer has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Bit 0x4 alone is enough,
                // because executeBindings tests the mask 0x5 (0x1 | 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. For example, it stays true after setAnswer until
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The value is cast to the variable's type, so a value of another type throws
        // ClassCastException. Unknown ids return false.
        switch (variableId) {
            case callerex.sparta.BR.question :
                setQuestion((Question) variable);
                return true;
            case callerex.sparta.BR.answer :
                setAnswer((QuestionVariable) variable);
                return true;
        }
        return false;
    }

    public void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
    }

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    public void setAnswer(@Nullable QuestionVariable Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            // Bit 0x1 is the answer flag. It is ORed in, so a pending 0x4 from invalidateAll is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(callerex.sparta.BR.answer);
        super.requestRebind();
    }

    @Nullable
    public QuestionVariable getAnswer() {
        return mAnswer;
    }

    /**
     * The super constructor is given zero local fields, so nothing is observed here and every call
     * returns false.
     */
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
            // The flags are copied and reset in one locked step, so a setAnswer during this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answerText = null;

        // Example: after the constructor the flags are 0x4, and 0x4 & 0x5 = 0x4, so the text is
        // read; with a null answer, answerText stays null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (mAnswer != null) {
                    // read answer.text
                    answerText = mAnswer.text;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A null answerText leaves the view empty.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.text, answerText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): answer
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_answer, attaches it to root only when attachToRoot is
        // true, and returns this binding for it.
        return DataBindingUtil.<ItemAnswerBinding>inflate(inflater, callerex.sparta.R.layout.item_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the layout tag check still applies.
        return bind(inflater.inflate(callerex.sparta.R.layout.item_answer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the item_answer layout tag; a view from another layout, or with a
        // null tag, throws RuntimeException.
        if (!"layout/item_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAnswerBinding(bindingComponent, view);
    }
}
