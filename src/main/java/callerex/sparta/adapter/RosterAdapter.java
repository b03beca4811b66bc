/*
 * Lists both teams' players in one list laid out as: home team title, column header, home players,
 * away team title, column header, away players. Positions map into the two roster lists by fixed
 * offsets of 2 and home size + 4. getItemViewType, onBindViewHolder and getItemCount must all
 * agree on that layout. Player rows get alternating dark and light backgrounds by position parity.
 */
package callerex.sparta.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.db.Match;
import callerex.sparta.db.Roster;

public class RosterAdapter extends RecyclerView.Adapter<RosterAdapter.BindingHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TEAM = 1;
    public static final int TYPE_ROSTER = 2;

    private List<Roster> mHomeRosters;
    private List<Roster> mAwayRosters;
    private Context mContext;
    private Match mMatch;

    public RosterAdapter(Context context, List<Roster> homeRosters, List<Roster> awayRosters, Match match) {
        mContext = context;
        mHomeRosters = homeRosters;
        mAwayRosters = awayRosters;
        mMatch = match;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 home players: positions 0 and 5 are team titles, 1 and 6 are column
        // headers, 2 to 4 are home players and 7 onward are away players.
        return (position == 0 || position == mHomeRosters.size() + 2) ? TYPE_TEAM :
        (position == 1 || position == mHomeRosters.size() + 3) ? TYPE_HEADER : TYPE_ROSTER;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_view_roster, parent, false);
                break;
            case TYPE_TEAM:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_roster_title, parent, false);
                break;
            default:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_roster, parent, false);
                break;
        }
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {


        // Switches on the type the holder was created with rather than recomputing it from the
        // position.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                // nothing to bind
                break;
            case TYPE_TEAM:
                // Position 0 is the home title; the only other team title sits at home size + 2.
                if (position == 0) {
                    holder.getBinding().setVariable(BR.team, mMatch.home);
                } else {
                    holder.getBinding().setVariable(BR.team, mMatch.visitors);
                }
                break;
            default:
                // Home players occupy 2 to home size + 1; with 3 home players, position 4 maps to
                // home index 2, and position 7 maps to away index 7 - 3 - 4 = 0.
                if (position < mHomeRosters.size() + 2){
                    holder.getBinding().setVariable(BR.roster, mHomeRosters.get(position - 2));
                } else {
                    holder.getBinding().setVariable(BR.roster, mAwayRosters.get(position - mHomeRosters.size() - 4));
                }
                // Set on every player row because rows are recycled; even positions get dark grey
                // and odd ones light grey.
                holder.getBinding().getRoot().setBackgroundColor(
                        position % 2 == 0
                                ? ResourcesCompat.getColor(mContext.getResources(), R.color.color_item_bg_grey_dark, null)
                                : ResourcesCompat.getColor(mContext.getResources(), R.color.color_item_bg_grey_light, null)
                );
        }

        holder.getBinding().executePendingBindings();

        holder.getBinding().getRoot().setTag(position);
    }

    @Override
    public int getItemCount() {
        // The four extra rows are the two team titles and the two column headers, so even with
        // both lists empty there are 4 rows.
        return mHomeRosters.size() + mAwayRosters.size() + 4;
    }

    public class BindingHolder extends RecyclerView.ViewHolder{

        private ViewDataBinding mBinding;

        public BindingHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }

}
