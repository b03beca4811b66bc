/*
 * Holds one Facebook feed post as a row of the facebook_post table and shows it in the news list
 * through NewsBase. Gson fills the fields from the JSON keys named in the SerializedName
 * annotations, and ActiveAndroid stores them as columns.
 */
package callerex.sparta.db.news;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import callerex.sparta.adapter.NewsAdapter;
import callerex.sparta.tool.DateUtils;

@Table(name = "facebook_post")
public class FacebookPost extends Model implements NewsBase {

    /**
     * The column is unique with REPLACE, so saving a post whose id is already stored replaces that
     * row instead of adding a second one.
     */
    @Column(name = "post_id", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    @SerializedName("id")
    public String postId;

    @Column(name = "type")
    @SerializedName("type")
    public String type;

    @Column(name = "source")
    @SerializedName("source")
    public String source;

    @Column(name = "createdTime")
    @SerializedName("created_time")
    public String createdTime;

    @Column(name = "message")
    @SerializedName("message")
    public String message;

    @Column(name = "imageUrl")
    @SerializedName("full_picture")
    public String imageUrl;

    public static List<FacebookPost> getFacebookPosts() {
        // Loads every stored post with no ORDER BY, so the order is whatever the database returns.
        return new Select().from(FacebookPost.class).execute();
    }

    /**
     * Only null counts as having no image. An empty imageUrl still gives TYPE_PHOTO.
     */
    @Override
    public int getType() {
        return imageUrl != null ? NewsAdapter.TYPE_PHOTO : NewsAdapter.TYPE_TEXT;
    }

    @Override
    public CharSequence getText() {
        return message;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getSimpleDate() {
        // Parses the stored created_time text with the Facebook date parser, then formats the
        // result for display.
        return DateUtils.getSimpleDate(DateUtils.getDateFromFbString(createdTime));
    }
}
