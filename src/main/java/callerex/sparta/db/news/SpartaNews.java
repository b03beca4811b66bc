/*
 * Holds one club news article in the news table and adapts it for the shared news list. getNews
 * reads every row, newest first. getType and getImageUrl test the picture list in the same way, so
 * a text item never carries an image and a photo item shows the first picture.
 */
package callerex.sparta.db.news;

import android.text.Html;
import android.text.Spanned;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import callerex.sparta.adapter.NewsAdapter;
import callerex.sparta.tool.DateUtils;

@Table(name = "news")
public class SpartaNews extends Model implements NewsBase {

    @Column(name = "news_id")
    @SerializedName("id")
    public String newsId;

    @Column(name = "title")
    public String title;

    @Column(name = "perex")
    public String perex;

    @Column(name = "text")
    public String text;

    @Column(name = "date")
    public Date date;

    @Column(name = "news_category")
    public String newsCategory;

    @Column(name = "match_news")
    public boolean matchNews;

    /**
     * An array of picture URLs; only element 0 is ever shown.
     */
    @Column(name = "picture_list")
    public String[] pictureList;

    public static List<SpartaNews> getNews() {
        return new Select().from(SpartaNews.class).orderBy("date DESC").execute();
    }

    @Override
    public int getType() {
        // A null or empty picture list gives TYPE_TEXT. This matches getImageUrl, which returns null
        // in the same cases.
        return pictureList != null && pictureList.length > 0 ? NewsAdapter.TYPE_PHOTO : NewsAdapter.TYPE_TEXT;
    }

    @Override
    public Spanned getText() {
        // Builds HTML with the title in bold, a line break, then the perex, and renders it as
        // styled text. A null title or perex appears as the word null.
        return Html.fromHtml("<b>" + title + "</b><br/>" + perex);
    }

    @Override
    public String getImageUrl() {
        return pictureList != null && pictureList.length > 0 ? pictureList[0] : null;
    }

    @Override
    public String getSimpleDate() {
        return DateUtils.getSimpleDate(date);
    }
}
