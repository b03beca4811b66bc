/*
 * Supplies three fixed pages for one match to a ViewPager: the report at index 0, rosters at 1 and
 * the gallery at 2. Each page is built from the same Match given to the constructor.
 */
package callerex.sparta.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import callerex.sparta.db.Match;
import callerex.sparta.ui.fragment.match.MatchGalleryFragment;
import callerex.sparta.ui.fragment.match.MatchReportFragment;
import callerex.sparta.ui.fragment.match.MatchRostersFragment;

public class MatchCircleAdapter extends FragmentPagerAdapter {

    private Match mMatch;

    public MatchCircleAdapter(FragmentManager fm, Match match) {
        super(fm);
        mMatch = match;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A position outside 0 to 2 leaves fragment null; getCount keeps the pager inside that
        // range.
        switch (position) {
            case 0:
            fragment = MatchReportFragment.newInstance(mMatch);
                break;
            case 1:
                fragment = MatchRostersFragment.newInstance(mMatch);
                break;
            case 2:
                fragment = MatchGalleryFragment.newInstance(mMatch);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem.
        return 3;
    }
}
