/*
 * Connects the activity_question layout to typed view fields and drives those views from a single
 * Question variable. setQuestion stores the question, sets dirty bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags, then turns the
 * question's body, type and answer into empty-state, input, rating, choice-list and submit
 * visibility, plus enabled state and shown values. It writes all of these to the views in one
 * step. The question is either empty, unanswered and editable, or answered and read-only.
 */
package callerex.sparta.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.component.FuturaTextView;
import callerex.sparta.model.Question;
import callerex.sparta.model.QuestionAnswer;
import callerex.sparta.type.QuestionType;

public class ActivityQuestionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the question changed and bit 2 means a full invalidate, so the mask 3 checks
     * either one. Higher bits record which branches executeBindings took, and only bits 128, 32768
     * and 65536 are read back.
     */
    private long mDirtyFlags;
    public final ImageView buttonHome;
    public final FuturaTextView buttonSend;
    public final FuturaTextView emptyQuestions;
    public final EditText inputAnswer;
    public final EditText inputEmail;
    private final FrameLayout mboundView0;
    /**
     * May be null. A null question shows the empty-state label and hides every answer input and
     * the submit row.
     */
    private Question mQuestion;
    public final RatingBar ratingAnswer;
    public final RecyclerView recyclerAnswer;
    public final FuturaTextView titleQuestion;
    public final FuturaTextView viewHeader;
    public final LinearLayout viewSubmit;

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eleven slots hold the root plus ten views. Slots 1 to 6 are the views that get values
        // bound, and their tags are cleared right after they are cast.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buttonHome = (ImageView) bindings[10];
        this.buttonSend = (FuturaTextView) bindings[9];
        this.emptyQuestions = (FuturaTextView) bindings[6];
        this.emptyQuestions.setTag(null);
        this.inputAnswer = (EditText) bindings[4];
        this.inputAnswer.setTag(null);
        this.inputEmail = (EditText) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingAnswer = (RatingBar) bindings[2];
        this.ratingAnswer.setTag(null);
        this.recyclerAnswer = (RecyclerView) bindings[3];
        this.recyclerAnswer.setTag(null);
        this.titleQuestion = (FuturaTextView) bindings[1];
        this.titleQuestion.setTag(null);
        this.viewHeader = (FuturaTextView) bindings[7];
        this.viewSubmit = (LinearLayout) bindings[5];
        this.viewSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 so a full invalidate stays distinct from a question change, although
            // executeBindings treats both the same through mask 3.
            this.mDirtyFlags = 2;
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
        switch (variableId) {
            // The question id is the only variable id accepted. Any other id returns false so the caller can
            // tell the value was not applied.
            case BR.question:
                setQuestion((Question) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The field is set before the flag and the rebind request, so the rebind reads the new
     * question. notifyPropertyChanged tells observers of this binding that the question property
     * changed.
     */
    public void setQuestion(Question Question) {
        this.mQuestion = Question;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    public Question getQuestion() {
        return this.mQuestion;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setQuestion that runs during
            // binding sets bit 1 again and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Question question = this.mQuestion;
        String questionBody = null;
        String questionType = null;
        QuestionAnswer answer = null;
        String answerText = null;
        Double answerRating = null;
        float rating = 0.0f;
        boolean isQuestionNull = false;
        boolean hasAnswer = false;
        boolean hasAnswerInverse = false;
        boolean isText = false;
        boolean isRadiobox = false;
        boolean isRating = false;
        boolean isCheckbox = false;
        int emptyVisibility = 0;
        int textVisibility = 0;
        int ratingVisibility = 0;
        int choiceVisibility = 0;
        int submitVisibility = 0;
        float shownRating = 0.0f;
        String shownText = null;
        // Every derived value is recomputed whenever bit 1 or bit 2 is set. Otherwise the locals
        // keep their defaults and the view writes below are skipped.
        if ((dirtyFlags & 3) != 0) {
            if (question != null) {
                questionBody = question.getBody();
                questionType = question.getType();
                answer = question.getAnswer();
            }
            if (question == null) {
                isQuestionNull = true;
            } else {
                isQuestionNull = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isQuestionNull) {
                    // Records which branch was taken. Bits 512, 8192, 256 and 4096 are not read
                    // again in this method.
                    dirtyFlags |= 512 | 8192;
                } else {
                    dirtyFlags |= 256 | 4096;
                }
            }
            // A null type leaves text, radiobox and rating all false, so the text input, rating
            // bar and choice list are all hidden.
            if (questionType != null) {
                isText = questionType.equals(QuestionType.TEXT);
                isRadiobox = questionType.equals(QuestionType.RADIOBOX);
                isRating = questionType.equals(QuestionType.RATING);
            }
            if ((dirtyFlags & 3) != 0) {
                if (isText) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isRadiobox) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isRating) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // hasAnswer and hasAnswerInverse are always opposites. The first selects the shown
            // values, and the second enables the inputs only while no answer exists.
            if (answer != null) {
                hasAnswer = true;
            } else {
                hasAnswer = false;
            }
            if (answer == null) {
                hasAnswerInverse = true;
            } else {
                hasAnswerInverse = false;
            }
            // The empty-state label shows only when the question is null.
            if (isQuestionNull) {
                emptyVisibility = View.VISIBLE;
            } else {
                emptyVisibility = View.GONE;
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasAnswer) {
                    // Bit 128 gates reading the answer's rating and bit 32768 gates reading its
                    // text, so an answer's values are read only when one exists.
                    dirtyFlags |= 128 | 32768;
                } else {
                    dirtyFlags |= 64 | 16384;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasAnswerInverse) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if (isText) {
                textVisibility = View.VISIBLE;
            } else {
                textVisibility = View.GONE;
            }
            if (isRating) {
                ratingVisibility = View.VISIBLE;
            } else {
                ratingVisibility = View.GONE;
            }
        }
        // Submit is hidden when there is no question or it is already answered. For example, an
        // answered question gives GONE and an unanswered one gives VISIBLE.
        if ((dirtyFlags & 3) != 0) {
            boolean hideSubmit;
            if (isQuestionNull) {
                hideSubmit = true;
            } else {
                hideSubmit = hasAnswer;
            }
            if ((dirtyFlags & 3) != 0) {
                if (hideSubmit) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            if (hideSubmit) {
                submitVisibility = View.GONE;
            } else {
                submitVisibility = View.VISIBLE;
            }
        }
        // The null check is redundant with bit 32768, but it keeps answer text null when the
        // answer is null.
        if ((dirtyFlags & 32768) != 0 && answer != null) {
            answerText = answer.getText();
        }
        if ((dirtyFlags & 128) != 0) {
            if (answer != null) {
                // A null rating leaves rating at 0.0f. For example, an answer with rating 4.0
                // gives rating 4.0f.
                answerRating = answer.getRating();
            }
            if (answerRating != null) {
                rating = answerRating.floatValue();
            }
        }
        // 65536 means the type is not RADIOBOX. A RADIOBOX question already makes isChoice true,
        // so the CHECKBOX test is skipped.
        if ((dirtyFlags & 65536) != 0 && questionType != null) {
            isCheckbox = questionType.equals(QuestionType.CHECKBOX);
        }
        // An unanswered question shows rating 0 and no text. An answered RATING question with
        // rating 4.0 shows 4.0f in a disabled, visible rating bar.
        if ((dirtyFlags & 3) != 0) {
            if (hasAnswer) {
                shownRating = rating;
            } else {
                shownRating = 0.0f;
            }
            if (hasAnswer) {
                shownText = answerText;
            } else {
                shownText = null;
            }
            boolean isChoice;
            // A CHECKBOX question, for which isCheckbox was set above, also shows the choice list,
            // the same as a RADIOBOX one. Any other type hides it.
            if (isRadiobox) {
                isChoice = true;
            } else {
                isChoice = isCheckbox;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isChoice) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if (isChoice) {
                choiceVisibility = View.VISIBLE;
            } else {
                choiceVisibility = View.GONE;
            }
        }
        // Every view write sits behind the mask-3 check, so a rebind with no dirty bits leaves the
        // views unchanged.
        if ((dirtyFlags & 3) != 0) {
            this.emptyQuestions.setVisibility(emptyVisibility);
            // Disabling the answer inputs once an answer exists keeps a submitted answer from
            // being edited. The same flag drives the rating bar and the choice list.
            this.inputAnswer.setEnabled(hasAnswerInverse);
            // The title, text, rating and visibility writes go through the TextViewBindingAdapter
            // and RatingBarBindingAdapter helpers.
            TextViewBindingAdapter.setText(this.inputAnswer, shownText);
            this.inputAnswer.setVisibility(textVisibility);
            this.ratingAnswer.setEnabled(hasAnswerInverse);
            RatingBarBindingAdapter.setRating(this.ratingAnswer, shownRating);
            this.ratingAnswer.setVisibility(ratingVisibility);
            this.recyclerAnswer.setEnabled(hasAnswerInverse);
            this.recyclerAnswer.setVisibility(choiceVisibility);
            TextViewBindingAdapter.setText(this.titleQuestion, questionBody);
            this.viewSubmit.setVisibility(submitVisibility);
        }
    }

    public static ActivityQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_question, root, attachToRoot, bindingComponent);
    }

    public static ActivityQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_question, null, false), bindingComponent);
    }

    public static ActivityQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout. Any other view throws.
        if ("layout/activity_question_0".equals(view.getTag())) {
            return new ActivityQuestionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the four views that get no bound values are registered by id. The bound views in
        // slots 1 to 6 are found through their own tags.
        sViewsWithIds.put(R.id.view_header, 7);
        sViewsWithIds.put(R.id.input_email, 8);
        sViewsWithIds.put(R.id.button_send, 9);
        sViewsWithIds.put(R.id.button_home, 10);
    }
}
