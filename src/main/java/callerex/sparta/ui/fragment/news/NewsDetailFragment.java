/*
 * Shows one news item's HTML in a WebView. newInstance puts the content in the arguments, and
 * onCreateView copies it into mWebContent. loadWebView configures the view and renders that
 * content on every onResume. setText replaces the content and renders it at once, so it needs the
 * view to have been created first, because loadWebView uses mBinding.
 */
package callerex.sparta.ui.fragment.news;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import callerex.sparta.R;
import callerex.sparta.component.YoutubeWebViewClient;
import callerex.sparta.databinding.FragmentDetailNewsBinding;

public class NewsDetailFragment extends Fragment {

    private static final String ARGUMENT_CONTENT = "NewsDetailFragment.CONTENT";

    private String mWebContent;

    private FragmentDetailNewsBinding mBinding;

    public NewsDetailFragment() {
    }

    /**
     * Returns null until onCreateView has run.
     */
    public FragmentDetailNewsBinding getBinding() {
        return mBinding;
    }

    public static NewsDetailFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_CONTENT, text);
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_news, container, false);
        mWebContent = getArguments().getString(ARGUMENT_CONTENT);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadWebView();
    }

    /**
     * Call only after onCreateView; loadWebView dereferences mBinding.
     */
    public void setText(String content) {
        mWebContent = content;
        loadWebView();
    }

    private void loadWebView() {
        WebSettings settings = mBinding.web.getSettings();
        // JavaScript and DOM storage are enabled so scripts in the loaded HTML can run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport fits the page to the screen width, starting from the
        // 30 percent scale set below.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Cached resources are used whenever present, and the network is used only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mBinding.web.setInitialScale(30);
        mBinding.web.setWebViewClient(new YoutubeWebViewClient(getActivity()));
        mBinding.web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mBinding.web.setBackgroundColor(Color.TRANSPARENT);
        // With a null base URL and a null MIME type, WebView treats the content as text/html.
        mBinding.web.loadDataWithBaseURL(null, mWebContent, null, null, null);
        // Reloading always returns to the top of the page.
        mBinding.web.scrollTo(0, 0);
    }
}
