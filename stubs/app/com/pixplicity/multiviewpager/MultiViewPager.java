// Stand-in for com.pixplicity.multiviewpager.MultiViewPager (Pixplicity's MultiViewPager library):
// the app uses it only as a ViewPager (setAdapter, setCurrentItem), so it is one here.
package com.pixplicity.multiviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MultiViewPager extends ViewPager {
    public MultiViewPager(Context context) {
        super(context);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
