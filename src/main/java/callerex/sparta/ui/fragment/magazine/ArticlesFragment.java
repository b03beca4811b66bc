/*
 * Lists the articles of one magazine in a grid; the magazine id arrives through the arguments set
 * by newInstance. Articles already stored on the magazine show at once. If none are stored but the
 * magazine lists article ids, a progress dialog appears and a network load starts. The load's
 * ArticlesFetchedEvent adds the results and hides the dialog. The fragment stays registered on
 * EventBus from attach to detach, so that event is received even while the fragment is stopped.
 * Tapping an article opens the pager activity at the tapped position.
 */
package callerex.sparta.ui.fragment.magazine;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.eventbus.Subscribe;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.ContentMagazineAdapter;
import callerex.sparta.databinding.FragmentArticlesBinding;
import callerex.sparta.db.Article;
import callerex.sparta.db.Magazine;
import callerex.sparta.event.ArticlesFetchedEvent;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.ui.activity.ArticlePagerActivity;
import callerex.sparta.ui.fragment.BaseFragment;

public class ArticlesFragment extends BaseFragment implements ContentMagazineAdapter.OnArticleClickListener {
    private static final String TAG = "ArticlesFragment";
    private static final String ARGUMENT_MAGAZINE_ID = "ArticlesFragment.MAGAZINE_ID";
    private FragmentArticlesBinding mBinding;
    private ContentMagazineAdapter mAdapter;
    private List<Article> mArticles;
    private Magazine mMagazine;

    public ArticlesFragment() {
    }

    public static ArticlesFragment newInstance(String magazineId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_MAGAZINE_ID, magazineId);

        ArticlesFragment fragment = new ArticlesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_articles, container, false);
        MyUtils.setMenuAction(getActivity(), mBinding.buttonHome);
        // Four columns on tablets, three otherwise.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), MyUtils.isTablet(getActivity()) ? 4 : 3);
        String id = getArguments().getString(ARGUMENT_MAGAZINE_ID);
        // The id must resolve to a stored magazine, because the result is used without a null
        // check.
        mMagazine = Magazine.getMagazineById(id);

        // Copied into a new list, so adding fetched articles changes only this fragment's list,
        // which is the one the adapter holds.
        mArticles = new ArrayList<>(mMagazine.getArticles());

        // A null id list means there is nothing to fetch, so an empty magazine then shows an empty
        // grid with no dialog.
        if (mArticles.isEmpty() && mMagazine.getArticleIds() != null) {
            showProgressDialog();
            NetworkingUtils.loadArticles(getActivity(), TAG, mMagazine);
        }

        mAdapter = new ContentMagazineAdapter(mArticles, this, getActivity());
        mBinding.recycler.setLayoutManager(manager);
        mBinding.recycler.setHasFixedSize(true);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setMenuView(mBinding.getRoot().findViewById(R.id.button_home));

        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ArticlesFetchedEvent event) {
        // Fetched articles are added without clearing first. The load only starts when the list is
        // empty, so this normally fills it from scratch.
        mArticles.addAll(event.articles);
        mAdapter.notifyDataSetChanged();
        hideProgressDialog();
    }

    @Override
    public void onArticleClicked(int position) {
        // Only the magazine id and the tapped position are passed; the pager activity receives no
        // article list.
        ArticlePagerActivity.startActivity(getActivity(), mMagazine.getMagazineId(), position);
    }
}
