/*
 * Plays the video whose address arrives in the "url" extra, in a VideoView with standard media
 * controls, and starts it at once.
 */
package callerex.sparta.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import callerex.sparta.R;

public class FacebookDetailVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("url");

        Uri uri = Uri.parse(path);
        setContentView(R.layout.activity_detail_facebook_video);
        VideoView videoView = (VideoView) findViewById(R.id.video_player);
        MediaController mediaController = new MediaController(this);
        // The controller is anchored to the video view and drives it as its media player, giving
        // play, pause and seek.
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setVideoURI(uri);
        Log.v("video-fb", uri.toString());

        videoView.setMediaController(mediaController);
        // Playback starts without waiting for the user.
        videoView.start();
    }
}
