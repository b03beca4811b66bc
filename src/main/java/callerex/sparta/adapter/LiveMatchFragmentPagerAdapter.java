package callerex.sparta.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import callerex.sparta.ui.fragment.live.LiveMatchDetailsFragment;
import callerex.sparta.ui.fragment.live.LiveMatchStatisticsFragment;

/**
 * Phone pager of the live match: details (messages) at 0, statistics at 1, the order of
 * live_array, which LiveActivity reads for the page title.
 */
public class LiveMatchFragmentPagerAdapter extends FragmentPagerAdapter {

    public LiveMatchFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? LiveMatchDetailsFragment.newInstance() : LiveMatchStatisticsFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
