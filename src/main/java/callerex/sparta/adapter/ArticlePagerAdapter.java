package callerex.sparta.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.databinding.FragmentPageMagazineBinding;
import callerex.sparta.db.Article;
import callerex.sparta.db.Magazine;

/**
 * One page per stored article of the magazine, in the order of the articles grid (Magazine.getArticles),
 * so a grid position opens the same article.
 */
public class ArticlePagerAdapter extends FragmentStatePagerAdapter {

    private List<Article> mArticles;

    public ArticlePagerAdapter(FragmentManager fm, Magazine magazine) {
        super(fm);
        mArticles = magazine.getArticles();
    }

    @Override
    public Fragment getItem(int position) {
        return ArticleFragment.newInstance(mArticles.get(position).getArticleId());
    }

    @Override
    public int getCount() {
        return mArticles.size();
    }

    public static class ArticleFragment extends Fragment {

        public static final String ARTICLE_ID = "article_id";

        /**
         * Only the id goes into the arguments; the article is read from the database when the
         * page is built, so a restored page finds it too.
         */
        public static ArticleFragment newInstance(String articleId) {
            ArticleFragment f = new ArticleFragment();
            Bundle args = new Bundle();
            args.putString(ARTICLE_ID, articleId);
            f.setArguments(args);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentPageMagazineBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_page_magazine, container, false);
            binding.setArticle(Article.getArticleById(getArguments().getString(ARTICLE_ID)));
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }
}
