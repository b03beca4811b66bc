package callerex.sparta.interfaces;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to within VISIBLE_THRESHOLD items of its
 * end. After a call it stays quiet until the owner calls setLoading(false) with the result.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private LinearLayoutManager mLayoutManager;
    private boolean mLoading = false;
    /**
     * Pages asked for so far; the first onLoadMore gets page 1.
     */
    private int mPage = 0;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        // Only a scroll down counts; the layout pass reports dy 0 and loads nothing.
        if (!mLoading && dy > 0
                && mLayoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            mLoading = true;
            mPage++;
            onLoadMore(mPage, totalItemCount);
        }
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
