/*
 * Shows a swipeable gallery of the photos passed in the intent, starting at a chosen index. It
 * reuses the article pager layout, hides its title and gives the pager an adapter over the photo
 * string array.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import callerex.sparta.R;
import callerex.sparta.adapter.ImageGalleryPagerAdapter;
import callerex.sparta.databinding.ActivityArticlePagerBinding;
import callerex.sparta.tool.MyUtils;

public class ImageGalleryDetailActivity extends BaseActivity {

    private static final String EXTRA_PHOTOS = "ImageGalleryDetailActivity.PHOTOS";
    private static final String EXTRA_POSITION = "ImageGalleryDetailActivity.POSITION";
    private ActivityArticlePagerBinding mBinding;

    /**
     * photos travels as a String array extra; selectedPosition is the zero-based page shown first.
     */
    public static void startActivity(Context context, String[] photos, int selectedPosition) {
        Intent intent = new Intent(context, ImageGalleryDetailActivity.class);
        intent.putExtra(EXTRA_POSITION, selectedPosition);
        intent.putExtra(EXTRA_PHOTOS, photos);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_article_pager);

        MyUtils.setMenuAction(this, mBinding.buttonHome);

        mBinding.title.setVisibility(View.GONE);
        mBinding.pager.setAdapter(new ImageGalleryPagerAdapter(getIntent().getStringArrayExtra
                (EXTRA_PHOTOS)));

        // Without a position extra, the first photo, index 0, is shown.
        mBinding.pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
