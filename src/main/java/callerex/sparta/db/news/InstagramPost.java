/*
 * Holds one Instagram post as a row of the instagram_post table and shows it in the news list as
 * an image with no text.
 */
package callerex.sparta.db.news;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import callerex.sparta.adapter.NewsAdapter;

@Table(name = "instagram_post")
public class InstagramPost extends Model implements NewsBase {

    /**
     * This column has no unique constraint, so saving a new object adds a row even when the same
     * id is already stored.
     */
    @Column(name = "instagram_post_id")
    public String instagramPostId;

    @Column(name = "date")
    public long date;

    @Column(name = "thumbnail")
    public String thumbnail;

    @Column(name = "image_url")
    public String imageUrl;

    @Column(name = "next_max_id")
    public String nextMaxId;

    @Column(name = "link")
    public String link;

    @Override
    public int getType() {
        // An Instagram post is always shown as an image.
        return NewsAdapter.TYPE_PHOTO;
    }

    @Override
    public CharSequence getText() {
        // There is no caption, so the text is always null.
        return null;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getSimpleDate() {
        // Returns the raw number as text, so a date of 1500 gives "1500"; it is not formatted as a
        // date.
        return String.valueOf(date);
    }
}
