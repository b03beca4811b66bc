/*
 * Plays a video stream whose URL arrives as an intent extra. startActivity stores the URL, and
 * onCreate parses it, attaches playback controls to the bound player and starts playing at once.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityStreamVideoBinding;

/**
 * Activity for video player.
 */
public class StreamVideoActivity extends AppCompatActivity {

    private static final String EXTRA_STREAM_URL = "StreamVideoActivity.STREAM_URL";

    private ActivityStreamVideoBinding mBinding;

    public static void startActivity(Context context, String streamUrl){
        Intent intent = new Intent(context, StreamVideoActivity.class);
        intent.putExtra(EXTRA_STREAM_URL, streamUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_stream_video);

        // startActivity is what sets this extra.
        String streamUrl = getIntent().getStringExtra(EXTRA_STREAM_URL);
        // The MediaController adds on-screen play, pause and seek controls over the player.
        MediaController mc = new MediaController(this);
        mBinding.videoPlayer.setMediaController(mc);

        mBinding.videoPlayer.setVideoURI(Uri.parse(streamUrl));
        // Playback is requested right after the source is set, with no user action.
        mBinding.videoPlayer.start();
    }
}
