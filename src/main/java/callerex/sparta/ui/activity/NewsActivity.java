package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import callerex.sparta.R;
import callerex.sparta.adapter.NewsPagerAdapter;
import callerex.sparta.databinding.ActivityNewsBinding;
import callerex.sparta.tool.MyUtils;

/**
 * Pages between the club news, the video feed and the Facebook and Instagram feeds, with a circle
 * indicator under the title.
 */
public class NewsActivity extends BaseActivity {

    private ActivityNewsBinding mBinding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news);
        MyUtils.setMenuAction(this, mBinding.buttonHome);

        mBinding.pager.setAdapter(new NewsPagerAdapter(getSupportFragmentManager()));
        mBinding.indicator.setViewPager(mBinding.pager);
    }
}
