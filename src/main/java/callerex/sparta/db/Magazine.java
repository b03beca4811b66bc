/*
 * ActiveAndroid model for a magazine issue keyed by an external id. Its articles are linked by row
 * id, and its purchase state lives in the separate purchased_magazine table. isAccessible grants
 * access when a local purchase row exists. Otherwise the application config's user must have a
 * session key, and the issue must be either free or covered by a season ticket. getTitle turns the
 * issue number and published text into a short label.
 */
package callerex.sparta.db;

import android.content.Context;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import callerex.sparta.MyApplication;

@Table(name = "magazine")
public class Magazine extends Model {

    /**
     * Unique with REPLACE: syncing an issue with an id already stored overwrites that row.
     */
    @SerializedName("id")
    @Column(unique = true, name = "magazine_id", onUniqueConflict = Column.ConflictAction.REPLACE)
    private String magazineId;

    @SerializedName("frontPageId")
    @Column(name = "front_picture")
    private String frontPicture;

    @Column(name = "article_ids")
    private String[] articleIds;

    @Column(name = "number")
    private Integer number;

    @Column(name = "price")
    private int price;

    @Column(name = "active")
    private Boolean active;

    @Column(name = "published")
    private String published;

    public static Magazine getMagazineById(String magazineId) {
        return new Select().from(Magazine.class).where("magazine_id = ?", magazineId).executeSingle();
    }

    public static List<Magazine> getMagazines() {
        // Sorts on the published text, so newest-first order holds only while that text sorts
        // lexically like the dates it holds.
        return new Select().from(Magazine.class).orderBy("published DESC").execute();
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getFrontPicture() {
        return frontPicture;
    }

    public void setFrontPicture(String frontPicture) {
        this.frontPicture = frontPicture;
    }

    public String getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public String[] getArticleIds() {
        return articleIds;
    }

    public void setArticleIds(String[] articleIds) {
        this.articleIds = articleIds;
    }

    public String getPictureUrl(Context context) {
        return "https://app.club.example/api/v1/magazines/image/" + frontPicture;
    }

    public String getTitle() {
        // Pads a one-digit number with a leading zero, then appends characters 2 and 3 of
        // published. For number 7 and published characters "34" at those positions, the title is
        // "07 | 34". number and published must be non-null, and published must be at least four
        // characters long.
        return (getNumber().toString().length() == 1 ? "0" : "") + getNumber().toString() + " | " + getPublished().substring(2, 4);
    }

    public boolean isPurchased() {
        // Matches purchase rows by the external magazineId, not by row id, because purchases are
        // stored under that id.
        return new Select().from(PurchasedMagazine.class).where("magazine_id =?", magazineId).exists();
    }

    public boolean isAccessible(Context context) {
        // A null context skips the config, leaving a stored purchase as the only way in. Otherwise
        // the application object is cast to MyApplication to read the user.
        return isPurchased() || (context != null && ((MyApplication)context.getApplicationContext()).getConfig().user().sessionKey != null
                && (price == 0 || ((MyApplication)context.getApplicationContext()).getConfig().user().seasonTicket != null));
    }

    public List<Article> getArticles() {
        // Articles reference this issue by its row id, so this returns nothing until the magazine
        // has been saved.
        return new Select().from(Article.class).where("magazine_id =?", getId()).execute();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Both the inherited Model equality and the magazineId must match.
        if (!super.equals(o)) return false;

        Magazine magazine = (Magazine) o;

        if (magazineId != null ? !magazineId.equals(magazine.magazineId) : magazine.magazineId != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the inherited hash with the magazineId, so objects that are equal under equals
        // also hash equally.
        result = 31 * result + (magazineId != null ? magazineId.hashCode() : 0);
        return result;
    }
}
