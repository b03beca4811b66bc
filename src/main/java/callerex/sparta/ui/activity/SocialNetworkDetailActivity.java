/*
 * Shows one social network post in detail. startActivity packs the post text and picture URL into
 * intent extras, and onCreate reads them back and passes them to SocialNetworkDetailFragment,
 * which does the display.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import callerex.sparta.R;
import callerex.sparta.ui.fragment.news.SocialNetworkDetailFragment;

/**
 * Activity which manages detail of social network posts.
 */
public class SocialNetworkDetailActivity extends BaseActivity {

    /**
     * startActivity and onCreate both use these keys, so an extra is found only under the same
     * constant it was stored with.
     */
    private static final String EXTRA_PICTURE_URL = "SocialNetworkDetailActivity." +
            "BUNDLE_PICTURE_URL";
    private static final String EXTRA_CONTENT = "SocialNetworkDetailActivity.BUNDLE_CONTENT";

    public static void startActivity(Context context, String content, String pictureUrl) {
        Intent intent = new Intent(context, SocialNetworkDetailActivity.class);

        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_PICTURE_URL, pictureUrl);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_social_network);

        // The fragment is built on every onCreate but added only on first creation; an extra that
        // was never set arrives as null.
        SocialNetworkDetailFragment fragment =
                SocialNetworkDetailFragment.newInstance(getIntent().getStringExtra(EXTRA_CONTENT),
                        getIntent().getStringExtra(EXTRA_PICTURE_URL));
        // The fragment goes into R.id.fragment_container, which must exist in
        // activity_detail_social_network. A recreated screen gets it back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment).commit();
        }
    }
}
