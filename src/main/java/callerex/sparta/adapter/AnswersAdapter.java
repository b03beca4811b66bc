package callerex.sparta.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import callerex.sparta.R;
import callerex.sparta.databinding.ItemAnswerBinding;
import callerex.sparta.model.Question;
import callerex.sparta.model.QuestionVariable;

/**
 * Answer options of a RADIOBOX or CHECKBOX question. With radio set a tap selects the option in
 * place of the previous one, so one position at most is selected; otherwise a tap toggles it.
 */
public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.BindingHolder> {

    private List<QuestionVariable> mAnswers;
    private Question mQuestion;
    private boolean mRadio;
    /**
     * Selected positions in the order they were chosen.
     */
    private Set<Integer> mSelected = new LinkedHashSet<>();

    public AnswersAdapter(List<QuestionVariable> answers, Question question, boolean radio) {
        mAnswers = answers;
        mQuestion = question;
        mRadio = radio;
    }

    public Set<Integer> getSelectedPositions() {
        return mSelected;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        holder.binding.setQuestion(mQuestion);
        holder.binding.setAnswer(mAnswers.get(position));
        holder.binding.executePendingBindings();
        // Reused holders take the state of the row they now show.
        holder.binding.getRoot().setSelected(mSelected.contains(position));
        holder.binding.getRoot().setBackgroundColor(mSelected.contains(position) ? 0xFFE0E0E0 : Color.TRANSPARENT);
        holder.binding.getRoot().setTag(position);
    }

    @Override
    public int getItemCount() {
        return mAnswers == null ? 0 : mAnswers.size();
    }

    private void onItemClicked(int position) {
        if (mRadio) {
            mSelected.clear();
            mSelected.add(position);
        } else if (!mSelected.remove(position)) {
            mSelected.add(position);
        }
        notifyDataSetChanged();
    }

    public class BindingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemAnswerBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
            rowView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onItemClicked((Integer) view.getTag());
        }
    }
}
