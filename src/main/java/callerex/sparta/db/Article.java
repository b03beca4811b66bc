/*
 * ActiveAndroid model for one magazine article, stored in the article table and keyed by an
 * external article id. It links to its Magazine through the magazine_id column, which cascades on
 * delete and update. getArticleById finds a row by that external id.
 */
package callerex.sparta.db;

import android.content.Context;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "article")
public class Article extends Model {

    /**
     * Unique with REPLACE: saving an article whose id is already stored overwrites the old row
     * instead of failing.
     */
    @Column(unique = true, name = "article_id", onUniqueConflict = Column.ConflictAction.REPLACE)
    private String articleId;

    @Column(name = "content")
    private String content;

    /**
     * Stored as the Magazine's row id, which is what Magazine.getArticles compares against its
     * getId().
     */
    @Column(name = "magazine_id", index = true, onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    private Magazine magazine;

    public Article() {
        super();
    }

    public Article(String articleId, String content, Magazine magazine) {
        this.articleId = articleId;
        this.content = content;
        this.magazine = magazine;
    }

    /**
     * Matches on the external article id, not the row id; when no row matches, the result is null.
     */
    public static Article getArticleById(String articleId) {
        return new Select().from(Article.class).where("article_id =?", articleId).executeSingle();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Magazine getMagazine() {
        return magazine;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Appends the article id to the magazines image endpoint, the same endpoint Magazine uses for
     * its front picture.
     */
    public String getPictureUrl(Context context) {
        return "https://app.club.example/api/v1/magazines/image/" + articleId;
    }


}
