/*
 * ActiveAndroid model for an advert banner that stores only its id. getBannerUrl appends that id
 * to the banner endpoint. getBanners loads every row with no ORDER BY, so the order is not fixed.
 */
package callerex.sparta.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "banner")
public class Banner extends Model {

    @Column(name = "banner_id")
    public String bannerId;

    public String getBannerUrl() {
        return "https://app.club.example/api/v1/adverts/banner/" + bannerId;
    }

    public static List<Banner> getBanners() {
        return new Select().from(Banner.class).execute();
    }

}
