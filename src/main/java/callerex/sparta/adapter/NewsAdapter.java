/*
 * Displays news items where position 0 is a header and the remaining rows use a layout picked from
 * each item's own type. Each row binds its NewsBase through data binding and stores its position
 * as the root's tag. Photo and header rows also get an image loaded with Picasso. The adapter
 * itself is the click listener: it reads the tag back and passes the position to
 * OnNewsClickedListener, while on tablets the header row is collapsed to zero size instead.
 */
package callerex.sparta.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.List;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.databinding.HeaderViewNewsBinding;
import callerex.sparta.databinding.ItemNewsImageBinding;
import callerex.sparta.db.news.NewsBase;
import callerex.sparta.tool.MyUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link NewsBase}
 * <p/>
 */

public class NewsAdapter<T extends NewsBase> extends RecyclerView.Adapter<NewsAdapter.BindingHolder> implements View.OnClickListener {

    /**
     * The header type is private; the public values are compared against NewsBase.getType() to
     * choose a layout.
     */
    private static final int TYPE_HEADER = 0;

    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_GALLERY = 4;

    private List<? extends T> mNews;

    private OnNewsClickedListener mListener;
    private Context mContext;
    private boolean isTablet;

    public interface OnNewsClickedListener {
        void onNewsClicked(int position);
    }

    public NewsAdapter(List<? extends T> posts, OnNewsClickedListener listener, Context context) {
        mListener = listener;
        mContext = context;
        mNews = posts;
        // Read once at construction; it decides whether the header row is collapsed.
        isTablet = MyUtils.isTablet(context);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // TYPE_TEXT and TYPE_VIDEO have no case of their own and, like any other value, get the
        // default item_news layout.
        switch (viewType) {
            case TYPE_PHOTO:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_image, parent, false);
                break;
            case TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_view_news, parent, false);
                break;
            case TYPE_GALLERY:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_image_gallery, parent, false);
                break;
            default:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news, parent, false);
        }
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {
        // On tablets the header gets zero-sized layout params and nothing is bound, so it takes no
        // space; with no tag or listener set, it can't be tapped.
        if (position == 0 && isTablet) {
            holder.getBinding().getRoot().setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            return;
        }

        // The header also binds mNews.get(0), so the first item's data appears in the header
        // layout.
        final NewsBase news = mNews.get(position);

        holder.getBinding().setVariable(BR.news, news);

        holder.getBinding().executePendingBindings();

        // The cast to the generated binding class only holds because onCreateViewHolder inflated
        // the matching layout for this same view type; the header cast below relies on the same
        // pairing.
        if (getItemViewType(position) == TYPE_PHOTO) {

            Picasso.with(mContext)
                    .load(news.getImageUrl())
                    .fit()
                    .centerCrop()
                    .into(((ItemNewsImageBinding) holder.binding).image)
                    ;
        }

        if (getItemViewType(position) == TYPE_HEADER) {

            Picasso.with(mContext)
                    .load(news.getImageUrl())
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_news)
                    .into(((HeaderViewNewsBinding) holder.binding).imageNews)
                    ;
        }



        //  pass the tapped position to the listener
        holder.getBinding().getRoot().setTag(position);
        // One shared listener serves every row; the position comes from the tag set just above.
        holder.getBinding().getRoot().setOnClickListener(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever type the first item reports.
        return position == 0 ? TYPE_HEADER : mNews.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer position tag set in onBindViewHolder.
        mListener.onNewsClicked((int) view.getTag());
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
