/*
 * Binds each Stats entry in the given list, in order, to an item_stats row through
 * ItemStatsBinding. The adapter reads the list it was handed on every bind, so edits to that list
 * appear once the adapter is notified.
 */
package callerex.sparta.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.databinding.ItemStatsBinding;
import callerex.sparta.db.Stats;

/**
 * Statistic rows of the shown player: name, starts, goals, yellow and red cards.
 */
public class PlayerStatisticsAdapter extends RecyclerView.Adapter<PlayerStatisticsAdapter.BindingHolder> {

    private List<Stats> mStats;

    public PlayerStatisticsAdapter(List<Stats> stats) {
        mStats = stats;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stats, parent, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        holder.binding.setStats(mStats.get(position));
        // Binding at once stops a reused row from showing the previous row's numbers for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list is not allowed here: size is called directly.
        return mStats.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        private ItemStatsBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }
    }
}
