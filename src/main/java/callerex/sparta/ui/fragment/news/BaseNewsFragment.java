/*
 * Shared base for the news feeds. It holds the loaded items, the adapter, the binding and the
 * scroll listener for subclasses, and registers with the event bus while started. It turns
 * pull-to-refresh into a fetch of the newest page. Subclasses implement fetchData and set syncing
 * while a request runs, so a refresh does not start a second request.
 */
package callerex.sparta.ui.fragment.news;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.adapter.NewsAdapter;
import callerex.sparta.databinding.FragmentNewsBinding;
import callerex.sparta.db.news.NewsBase;
import callerex.sparta.interfaces.EndlessRecyclerViewScrollListener;

abstract public class BaseNewsFragment<T extends NewsBase> extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        NewsAdapter.OnNewsClickedListener {

    /**
     * True while a fetch runs. Subclasses set it when a request starts and clear it when the
     * result event arrives.
     */
    protected boolean syncing = false;

    protected List<T> mData;

    protected NewsAdapter mAdapter;

    protected FragmentNewsBinding mBinding;

    protected EndlessRecyclerViewScrollListener mListener;

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Picasso shows the placeholder until the image loads, then crops the image to fill the view.
     */
    public void setHeader(NewsBase object, TextView titleView, ImageView imageView) {
        Picasso.with(getActivity())
                .load(object.getImageUrl())
                .fit().centerCrop()
                .placeholder(R.drawable.placeholder_news)
                .into(imageView);
        titleView.setText(object.getText());
    }

    abstract protected void fetchData(boolean recent);

    @Override
    public void onRefresh() {
        // Skipped while syncing, so repeated pulls during a request start no new one.
        if (!syncing) fetchData(true);
    }

    /**
     * A network error and any other failure get different toasts.
     */
    protected void showErrorResponse(boolean isNetworkError) {
        if (isNetworkError) {
            Toast.makeText(getActivity(), R.string.toast_no_connection, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), R.string.toast_unknown_error, Toast.LENGTH_SHORT).show();
        }
    }
}
