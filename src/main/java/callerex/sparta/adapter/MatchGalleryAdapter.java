/*
 * Shows match photos, loading each into its cell with Picasso, scaled and cropped to fill the
 * view. Tapping a cell reads the position stored in the image's tag. It then collects every photo
 * URL in list order and opens the detail gallery at that index.
 */
package callerex.sparta.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.db.MatchPhoto;
import callerex.sparta.ui.activity.ImageGalleryDetailActivity;

public class MatchGalleryAdapter extends RecyclerView.Adapter<MatchGalleryAdapter.ImageViewHolder> {

    private List<MatchPhoto> mPhotos;
    private Context mContext;
    public MatchGalleryAdapter(List<MatchPhoto> photos, Context context) {
        mPhotos = photos;
        mContext = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery_image, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        Picasso.with(mContext)
                .load(mPhotos.get(position).getUrl())
                .noFade()
                .fit()
                .centerCrop()
                .into(holder.image);


        // Records the bound position on the image; the holder's onClick reads it from there, not
        // from the clicked item view.
        holder.image.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }

    private void onItemClicked(int position) {
        // The array has the same size and order as mPhotos, so the position still points at the
        // tapped photo; for example, tapping the third photo passes index 2 together with all the
        // URLs.
        String[] urls = new String[mPhotos.size()];
        int i = 0;
        for (MatchPhoto photo : mPhotos) {
            urls[i] = photo.getUrl();
            i++;
        }
        ImageGalleryDetailActivity.startActivity(mContext, urls, position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;


        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            // The listener is on the whole item view, so a tap anywhere on the cell counts, but
            // the position comes from the image's tag.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onItemClicked((Integer) image.getTag());
        }
    }
}
