package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityDetailNewsBinding;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.ui.fragment.news.NewsDetailFragment;

/**
 * Hosts NewsDetailFragment in news_detail_container and passes it the content string from the
 * intent.
 */
public class NewsDetailActivity extends BaseActivity {

    private static final String EXTRA_CONTENT = "NewsDetailActivity.CONTENT";

    private ActivityDetailNewsBinding mBinding;


    public static void startActivity(Context context, String content) {
        final Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rebind
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_detail_news);

        // Set menu button action
        MyUtils.setMenuAction(this, mBinding.buttonHome);


        // The extra is passed on unchanged and is null if the intent has none. A recreated screen
        // gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.news_detail_container, NewsDetailFragment.newInstance(getIntent().getStringExtra(NewsDetailActivity.EXTRA_CONTENT))).commit();
        }
    }

}
