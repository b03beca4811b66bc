/*
 * Shows the video streams held in a LongSparseArray, one bound row per entry. A tap on a row opens
 * the player with that stream's URL.
 */
package callerex.sparta.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callerex.sparta.R;
import callerex.sparta.databinding.ItemStreamBinding;
import callerex.sparta.model.VideoStream;
import callerex.sparta.ui.activity.StreamVideoActivity;

public class VideoStreamsAdapter extends RecyclerView.Adapter<VideoStreamsAdapter.BindingHolder> {

    private LongSparseArray<VideoStream> mStreams;
    private Context mContext;


    public VideoStreamsAdapter(Context context, LongSparseArray<VideoStream> streams) {
        mContext = context;
        mStreams = streams;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stream, parent, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // The array is keyed by long ids, so the position is first turned into the key at that
        // index; keys are kept in ascending order, which sets the row order.
        final VideoStream stream = mStreams.get(mStreams.keyAt(position));
        holder.getBinding().setStream(stream);

        // A new listener is made on each bind and captures the stream bound now, so a recycled row
        // opens the stream it currently shows.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StreamVideoActivity.startActivity(mContext, stream.url);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the number of entries in the array at the moment RecyclerView asks.
        return mStreams.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder  {

        private ItemStreamBinding mBinding;

        public BindingHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public ItemStreamBinding getBinding() {
            return mBinding;
        }
    }
}
