/*
 * Pages through the articles of one magazine. startActivity packs the magazine id and a zero-based
 * start position into the intent. onCreate loads the magazine and feeds it to the pager adapter.
 * It keeps a "page of total" label in step with the pager through onPageSelected, while two arrow
 * buttons move one page at a time.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import callerex.sparta.R;
import callerex.sparta.adapter.ArticlePagerAdapter;
import callerex.sparta.databinding.ActivityArticlePagerBinding;
import callerex.sparta.db.Magazine;
import callerex.sparta.tool.MyUtils;

public class ArticlePagerActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener{

    private static final String EXTRA_MAGAZINE_ID = "ArticlePagerActivity.MAGAZINE_ID";
    private static final String EXTRA_SELECTED_POSITION = "ArticlePagerActivity.SELECTED_POSITION";

    private Magazine mMagazine;
    private ActivityArticlePagerBinding mBinding;
    private ArticlePagerAdapter mAdapter;

    /**
     * articlePosition is zero-based and becomes the first page the pager shows.
     */
    public static void startActivity(Context context, String id, int articlePosition) {
        Intent intent = new Intent(context, ArticlePagerActivity.class);
        intent.putExtra(EXTRA_MAGAZINE_ID, id);
        intent.putExtra(EXTRA_SELECTED_POSITION, articlePosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_article_pager);

        MyUtils.setMenuAction(this, mBinding.buttonHome);

        // The magazine is used below without a null check, so the id must match a stored magazine.
        mMagazine = Magazine.getMagazineById(getIntent().getStringExtra(EXTRA_MAGAZINE_ID));
        mAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), mMagazine);

        mBinding.pager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby articles are
        // not rebuilt on every swipe.
        mBinding.pager.setOffscreenPageLimit(3);
        mBinding.actualPage.setText(getString(R.string.format_article_page, 1, mMagazine
                .getArticleIds().length));
        // The listener is registered before setCurrentItem so that a non-zero start position fires
        // onPageSelected and corrects the label set to 1 above; for example, position 2 shows page
        // 3.
        mBinding.pager.addOnPageChangeListener(this);
        mBinding.pager.setCurrentItem(getIntent().getIntExtra(EXTRA_SELECTED_POSITION, 0));
        mBinding.arrowLeft.setOnClickListener(this);
        mBinding.arrowRight.setOnClickListener(this);
        mBinding.magazineNumber.setText(String.valueOf(mMagazine.getNumber()));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrow_left:
                // Stops the left arrow at the first page.
                if(mBinding.pager.getCurrentItem() > 0)
                    mBinding.pager.setCurrentItem(mBinding.pager.getCurrentItem() - 1);
                break;
            case R.id.arrow_right:
                if(mBinding.pager.getCurrentItem() < mMagazine.getArticleIds().length)
                    mBinding.pager.setCurrentItem(mBinding.pager.getCurrentItem() + 1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are zero-based, hence the + 1 for the label.
        mBinding.actualPage.setText(getString(R.string.format_article_page, position + 1, mMagazine
                .getArticleIds().length));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
