/*
 * Binds each LiveMatchMessage in the given list to an item_live_match_message row through
 * ItemLiveMatchMessageBinding, keeping the list's order. The adapter holds the list it was given,
 * so changes the caller makes to that list show after the adapter is notified.
 */
package callerex.sparta.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.databinding.ItemLiveMatchMessageBinding;
import callerex.sparta.model.LiveMatchMessage;

/**
 * Messages of the live match, newest first as the caller keeps them.
 */
public class LiveMatchMessageAdapter extends RecyclerView.Adapter<LiveMatchMessageAdapter.BindingHolder> {

    private List<LiveMatchMessage> mMessages;

    public LiveMatchMessageAdapter(List<LiveMatchMessage> messages) {
        mMessages = messages;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_match_message, parent, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        holder.binding.setMessage(mMessages.get(position));
        // Applying the binding at once keeps a recycled row from briefly showing the message it
        // held before.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is read without a check.
        return mMessages.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        private ItemLiveMatchMessageBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }
    }
}
