/*
 * Fills a RecyclerView grid from the given article list, one row per article in list order, each
 * bound through ItemArticleBinding and labelled with its 1-based position while the shared Picasso
 * instance loads the picture. onBindViewHolder stores the row's 0-based position as the root
 * view's tag, and the holder's click handler hands that tag to OnArticleClickListener, so the
 * caller can index the same list with it.
 */
package callerex.sparta.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.databinding.ItemArticleBinding;
import callerex.sparta.db.Article;
import callerex.sparta.tool.PicassoCache;

/**
 * Grid of a magazine's articles: the article picture with its 1-based page number.
 */
public class ContentMagazineAdapter extends RecyclerView.Adapter<ContentMagazineAdapter.BindingHolder> {

    private List<Article> mArticles;
    private OnArticleClickListener mListener;
    private Context mContext;

    /**
     * Gets the 0-based index of the tapped article in the list passed to the constructor.
     */
    public interface OnArticleClickListener {
        void onArticleClicked(int position);
    }

    public ContentMagazineAdapter(List<Article> articles, OnArticleClickListener listener, Context context) {
        mArticles = articles;
        mListener = listener;
        mContext = context;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        Article article = mArticles.get(position);
        holder.binding.setArticle(article);
        // The label is the position plus one: the row at position 0 reads "1".
        holder.binding.setNumber(String.valueOf(position + 1));
        holder.binding.executePendingBindings();
        // Until the download finishes the placeholder shows; fit and centerCrop scale the picture
        // to fill the view and crop the overflow.
        PicassoCache.getPicassoInstance(mContext).load(article.getPictureUrl(mContext))
                .placeholder(R.drawable.placeholder_magazine)
                .fit()
                .centerCrop()
                .into(holder.binding.imageArticle);
        // The click handler reads the position back from this tag.
        holder.binding.getRoot().setTag(position);
    }

    @Override
    public int getItemCount() {
        return mArticles.size();
    }

    public class BindingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemArticleBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
            rowView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mListener.onArticleClicked((Integer) view.getTag());
        }
    }
}
