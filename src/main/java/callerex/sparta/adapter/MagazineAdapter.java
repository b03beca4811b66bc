/*
 * Shows magazines in a RecyclerView, with position 0 always using a header layout and every other
 * row using the item layout; the header has a stream variant chosen by the hasStream flag. Each
 * bound row gets its Magazine set on the data binding and its cover loaded through the shared
 * Picasso cache. The cover is grayed out when the magazine is not accessible. The bound position
 * is stored as the row root's tag, so the holder's click handler can map a tap back to the
 * magazine and hand it to the listener.
 */
package callerex.sparta.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import callerex.sparta.BR;
import callerex.sparta.R;
import callerex.sparta.db.Magazine;
import callerex.sparta.tool.PicassoCache;
import callerex.sparta.tool.VideoStreamUtils;
import callerex.sparta.ui.activity.VideoStreamsActivity;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Magazine}
 * <p/>
 */
public class MagazineAdapter extends RecyclerView.Adapter<MagazineAdapter.BindingHolder> {

    /**
     * The header row picks TYPE_HEADER_STREAM over TYPE_HEADER when hasStream is true, so the
     * header layout can switch without touching the other rows.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = -1;
    private static final int TYPE_HEADER_STREAM = -2;

    private boolean hasStream;

    private List<Magazine> mMagazines;
    /**
     * One matrix is reused for every bind, but its saturation is set again on each bind, so a
     * value from a previously bound row never carries over.
     */
    private ColorMatrix matrix = new ColorMatrix();

    private OnMagazineClickedListener mListener;
    private Context mContext;

    public interface OnMagazineClickedListener {
        void onMagazineClicked(Magazine item);
    }

    public MagazineAdapter(List<Magazine> magazines, OnMagazineClickedListener listener, Context context) {
        mMagazines = magazines;
        mListener = listener;
        mContext = context;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The header still maps to mMagazines.get(0) in onBindViewHolder, so the first magazine is
        // shown in the header layout rather than skipped.
        return isHeader(position) ? (hasStream ? TYPE_HEADER_STREAM : TYPE_HEADER ) : TYPE_ITEM;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Any type other than the two header types falls to the default branch and inflates the
        // plain item layout.
        switch (viewType) {
            case TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_magazine, parent, false);
                break;
            case TYPE_HEADER_STREAM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_magazine_stream, parent, false);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magazine, parent, false);
                break;
        }
        return new BindingHolder(v);
    }

    @Override
    public long getItemId(int position) {
        return mMagazines.get(position).getId();
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {
        final Magazine magazine = mMagazines.get(position);

        holder.getBinding().setVariable(BR.magazine, magazine);

        // All three layouts must contain R.id.magazine_image; the holder constructor also looks it
        // up to attach its click listener.
        final ImageView image = (ImageView) holder.binding.getRoot().findViewById(R.id.magazine_image);

        PicassoCache.getPicassoInstance(mContext).load(magazine.getPictureUrl(mContext))
                .placeholder(R.drawable.placeholder_magazine)
                .fit()
                .into(image)
                ;

        // A new filter is built on each bind: saturation 1 leaves colours unchanged for an
        // accessible magazine.
        matrix.setSaturation(magazine.isAccessible(mContext) ? 1.0f : 0.0f); //0 means grayscale
        image.setColorFilter(new ColorMatrixColorFilter(matrix));

        // Applies the new variable right away, so a recycled row shows this magazine and not the
        // previously bound one.
        holder.getBinding().executePendingBindings();

        // onClick reads this tag back, so a tap on a row bound at position 3 passes
        // mMagazines.get(3) to the listener.
        holder.getBinding().getRoot().setTag(position);
    }

    public void setHasStream(boolean hasStream) {
        // Only a real change triggers a rebind, and because getItemViewType reads hasStream,
        // notifyItemChanged(0) lets row 0 be recreated with the other header layout.
        if (this.hasStream != hasStream) {
            this.hasStream = hasStream;
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemCount() {
        return mMagazines.size();
    }

    private void onItemClicked(int position) {
       mListener.onMagazineClicked(mMagazines.get(position));
    }

    /**
     * Binds the inflated row once and wires the clickable views to onClick.
     */
    public class BindingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ViewDataBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);

            binding = DataBindingUtil.bind(rowView);
            binding.getRoot().findViewById(R.id.magazine_image).setOnClickListener(this);

            // button_magazine and button_stream exist only in some layouts; findViewById returns
            // null where they are missing, and those rows then react only to image taps.
            if (binding.getRoot().findViewById(R.id.button_magazine) != null)
                binding.getRoot().findViewById(R.id.button_magazine).setOnClickListener(this);
            if (binding.getRoot().findViewById(R.id.button_stream) != null)
                binding.getRoot().findViewById(R.id.button_stream).setOnClickListener(this);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.magazine_image:
                case R.id.button_magazine:
                    // The image and the magazine button both resolve the magazine from the
                    // position tag set in onBindViewHolder.
                    onItemClicked((Integer) binding.getRoot().getTag());
                    break;
                case R.id.button_stream:
                    // Opens the streams screen only when a stream is available; otherwise it asks
                    // the adapter to rebind the header row.
                    if (VideoStreamUtils.hasAvailableStream(mContext)) {
                        VideoStreamsActivity.startActivity(mContext);
                    } else {
                        notifyItemChanged(0);
                    }
                    break;
            }
        }
    }

}
