/*
 * Fetches one page of uploads from a fixed YouTube channel on a background thread and posts the
 * outcome to the EventBus. doInBackground first asks for the channel's content details to find its
 * uploads playlist id. It then lists that playlist, either from the start or from the page token
 * given to the constructor. Each item becomes a YoutubeVideo, and the result event carries the
 * list and the next page token. onPostExecute posts the event from the main thread with a SUCCESS,
 * NO_NETWORK or ERROR result.
 */
package callerex.sparta.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.YouTubeRequestInitializer;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import callerex.sparta.db.news.YoutubeVideo;
import callerex.sparta.event.BaseEvent;
import callerex.sparta.event.YoutubeVideosFetchedEvent;

public class YoutubeAsyncTask extends AsyncTask<Boolean, Void, YoutubeVideosFetchedEvent> {

    private static final JsonFactory JSON_FACTORY = new JacksonFactory();
    private String mToken;
    private Context mContext;
    private YouTube youTube;

    public YoutubeAsyncTask(Context context, String token) {
        mContext = context;
        mToken = token;
        // The inline initializer leaves each request untouched; the YouTubeRequestInitializer adds
        // the key to every call. If the sparta.server system property is set, requests go to that
        // host plus a trailing slash instead of YouTube.DEFAULT_ROOT_URL.
        youTube = new YouTube.Builder(new NetHttpTransport(), JSON_FACTORY, new HttpRequestInitializer() {
            @Override
            public void initialize(HttpRequest request) throws IOException {
            }
        }).setYouTubeRequestInitializer(new YouTubeRequestInitializer("YOUR_YOUTUBE_API_KEY"))
                .setApplicationName("Sparta-test")
                .setRootUrl(System.getProperty("sparta.server") == null ? YouTube.DEFAULT_ROOT_URL : System.getProperty("sparta.server") + "/").build();
    }

    @Override
    protected YoutubeVideosFetchedEvent doInBackground(Boolean... params) {
        try {
            // Asks only for contentDetails, and the fields filter trims the reply to
            // items/contentDetails, which is enough to read the uploads playlist id.
            YouTube.Channels.List chRequest = youTube.channels().list("contentDetails");
            chRequest.setId("UCJcXzTZcKukYq9O4ZBtVxdw");
            chRequest.setFields("items/contentDetails");
            ChannelListResponse chResult = chRequest.execute();
            List<Channel> channelsList = chResult.getItems();
            // If no channel comes back, the method falls through to an ERROR event without a
            // second request.
            if (channelsList != null && !channelsList.isEmpty()) {
                // Only the first channel is read, because the request names a single id.
                String uploadPlaylistId = channelsList.get(0).getContentDetails().getRelatedPlaylists().getUploads();

                YouTube.PlaylistItems.List playlistItems = youTube.playlistItems().list("id,contentDetails,snippet");
                playlistItems.setPlaylistId(uploadPlaylistId);
                // params[0] true means the first page and ignores mToken; false continues from
                // mToken, for example a nextPageToken returned by an earlier task.
                if (!params[0]) {
                    playlistItems.setPageToken(mToken);

                }
                // No page size is set, so the API's default number of items per page applies.
                PlaylistItemListResponse playlistResults = playlistItems.execute();


                List<PlaylistItem> videos = playlistResults.getItems();
                ArrayList<YoutubeVideo> youtubeVideos = new ArrayList<>();
                YoutubeVideo video;
                for (PlaylistItem item : videos) {
                    video = new YoutubeVideo();
                    video.videoId = item.getSnippet().getResourceId().getVideoId();
                    video.title = item.getSnippet().getTitle();
                    // getValue returns milliseconds since the epoch.
                    video.publishedAt = item.getSnippet().getPublishedAt().getValue();
                    video.description = item.getSnippet().getDescription();
                    youtubeVideos.add(video);
                }
                // The next page token is null on the last page; passing it to a new task with
                // false fetches the following page.
                return new YoutubeVideosFetchedEvent(BaseEvent.Result.SUCCESS, youtubeVideos, playlistResults.getNextPageToken());
            }
        } catch (IOException e) {
            // Only an unknown host maps to NO_NETWORK; any other IOException drops through to the
            // ERROR event below.
            if (e instanceof UnknownHostException) {
                return new YoutubeVideosFetchedEvent(BaseEvent.Result.NO_NETWORK);
            }
        }
        return new YoutubeVideosFetchedEvent(BaseEvent.Result.ERROR);
    }

    @Override
    protected void onPostExecute(YoutubeVideosFetchedEvent youtubeVideosFetchedEvent) {
        // Runs on the main thread after doInBackground and posts to the default bus for
        // subscribers of YoutubeVideosFetchedEvent.
        EventBus.getDefault().post(youtubeVideosFetchedEvent);
    }
}
