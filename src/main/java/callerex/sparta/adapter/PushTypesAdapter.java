/*
 * Lists every push notification type from TypeResourcesProvider as a row with a checkbox, which is
 * checked when the type is in the given set. Each row stores its position as the root tag, and a
 * checkbox click reports that position and the checkbox state to OnPushCheckedListener. The
 * adapter never changes the set itself, so a later rebind shows the new state only if the listener
 * side updates it.
 */
package callerex.sparta.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Set;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.databinding.ItemSettingsLayoutBinding;
import callerex.sparta.type.TypeResourcesProvider;

/**
 * {@link RecyclerView.Adapter} that can display the push notification types
 * <p/>
 */
public class PushTypesAdapter extends RecyclerView.Adapter<PushTypesAdapter.BindingHolder> {

    private Set<Integer> mPushSet;

    private OnPushCheckedListener mListener;

    public interface OnPushCheckedListener {
        void onPushChecked(int position, boolean checked);
    }

    public PushTypesAdapter(Set<Integer> pushSet, OnPushCheckedListener listener) {
        mPushSet = pushSet;
        mListener = listener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_settings_layout, parent, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {

        holder.getBinding().getRoot().setTag(position);

        // The row position indexes the provider's array; the value looked up in the set is the
        // type at that index, not the position.
        int pushType = TypeResourcesProvider.getPushTypes()[position];

        holder.getBinding().setVariable(BR.pushType, pushType);

        // Checked is set in both branches because a recycled row would otherwise keep the previous
        // row's value.
        if (mPushSet.contains(pushType)) {
            holder.getBinding().setVariable(BR.checked, true);
        } else {
            holder.getBinding().setVariable(BR.checked, false);
        }

        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The row count follows the provider array, so the position in onBindViewHolder always
        // indexes within it.
        return TypeResourcesProvider.getPushTypes().length;
    }
    public class BindingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemSettingsLayoutBinding mBinding;

        public BindingHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            mBinding.pushCheck.setOnClickListener(this);
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }

        @Override
        public void onClick(View view) {
            // A checkbox toggles before its click listener runs, so isChecked already gives the
            // new state.
            mListener.onPushChecked((int)mBinding.getRoot().getTag(), mBinding.pushCheck.isChecked());
        }
    }
}
