/*
 * Holds one YouTube video in the youtube_video table and shows it in the news list as a thumbnail
 * with its title and description. The thumbnail URL is built from the video id and is not stored.
 * getVideos returns every row, newest first by publish time.
 */
package callerex.sparta.db.news;

import android.text.Html;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.Date;
import java.util.List;

import callerex.sparta.adapter.NewsAdapter;
import callerex.sparta.tool.DateUtils;

@Table(name = "youtube_video")
public class YoutubeVideo extends Model implements NewsBase {

    /**
     * Saving a video whose id is already stored replaces that row.
     */
    @Column(name = "video_id", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String videoId;

    @Column(name = "title")
    public String title;

    @Column(name = "description")
    public String description;

    @Column(name = "published_at")
    public Long publishedAt;

    public static List<YoutubeVideo> getVideos() {
        return new Select()
                .from(YoutubeVideo.class)
                .orderBy("published_at DESC")
                .execute();
    }

    @Override
    public int getType() {
        // Always a photo, because getImageUrl always builds a thumbnail URL.
        return NewsAdapter.TYPE_PHOTO;
    }

    @Override
    public CharSequence getText() {
        return Html.fromHtml("<b>" + title + "</b><br/>" + description);
    }

    @Override
    public String getImageUrl() {
        return "http://img.youtube.com/vi/" + videoId + "/hqdefault.jpg";
    }

    @Override
    public String getSimpleDate() {
        // publishedAt is taken as milliseconds since the epoch, as new Date expects. It must not
        // be null, because it is unboxed to a long here.
        return DateUtils.getSimpleDate(new Date(publishedAt));
    }
}
