/*
 * Backs a pager with a fixed set of four feed fragments that are built once and returned by index.
 * Page titles are just the index.
 */
package callerex.sparta.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import callerex.sparta.ui.fragment.news.FacebookFragment;
import callerex.sparta.ui.fragment.news.InstagramFragment;
import callerex.sparta.ui.fragment.news.NewsFragment;
import callerex.sparta.ui.fragment.news.YoutubeFragment;

public class NewsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;


    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
        // The fragments are created once here. List order sets the page index: 0 is news, 1 is
        // video, 2 is the Facebook feed, 3 is the Instagram feed.
        fragments = new ArrayList<>();

        fragments.add(NewsFragment.newInstance());
        fragments.add(YoutubeFragment.newInstance());
        fragments.add(FacebookFragment.newInstance());
        fragments.add(InstagramFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance each time; FragmentPagerAdapter only calls getItem when no
        // fragment for that position exists yet.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the index alone; for example, position 2 gives "PAGE: 2".
        return "PAGE: " + position;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
