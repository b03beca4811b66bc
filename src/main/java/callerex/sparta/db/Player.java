/*
 * ActiveAndroid model for a squad member keyed by an external player id. Statistics rows in the
 * stats table carry that same id. getPlayers loads all rows and sorts them in memory with
 * PlayersComparator. getRealDate reformats the stored yyyy-MM-dd birth date through DateUtils.
 */
package callerex.sparta.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import callerex.sparta.tool.DateUtils;
import callerex.sparta.tool.PlayersComparator;

@Table(name = "player")
public class Player extends Model {

    @Column(name = "first_name")
    public String firstName;

    @Column(name = "last_name")
    public String lastName;

    /**
     * Unique with REPLACE: re-saving a player with the same playerId overwrites the earlier row.
     */
    @SerializedName("playerId")
    @Column(name = "player_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public Long playerId;

    @Column(name = "born_date")
    public String bornDate;

    @Column(name = "country_of_origin")
    public String countryOfOrigin;

    @Column(name = "weight")
    public Integer weight;

    @Column(name = "height")
    public Integer height;

    @Column(name = "dress_number")
    public Integer dressNumber;

    @Column(name = "position")
    public String position;

    @Column(name = "characteristics")
    public String characteristics;

    @Column(name = "portrait_small")
    public String portraitSmall;

    @Column(name = "portrait_medium")
    public String portraitMedium;

    @Column(name = "portrait_big")
    public String portraitBig;

    public static List<Player> getPlayers() {
        List<Player> players = new Select().from(Player.class).execute();
        // Sorting happens in Java because the order comes from PlayersComparator rather than from
        // a SQL column.
        Collections.sort(players, new PlayersComparator());
        return players;
    }

    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getPictureUrl() {
        return "http://" + portraitMedium;
    }

    public List<Stats> getStats() {
        // Joins on the external playerId, not the row id, because Stats keeps the player id as a
        // plain column.
        return new Select().from(Stats.class).where("player_id= ?", playerId).execute();
    }

    public String getRealDate(){
        String realDate = null;
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Parses with the device locale. Text that does not match yyyy-MM-dd is caught below,
            // leaving realDate null.
            Date date = df.parse(bornDate);
            realDate = DateUtils.getSimpleDate(date);
        } catch (ParseException ignored) {

        }
        // Null when parsing failed, so callers must handle a missing date.
        return realDate;
    }

    public static Player getPlayerById(Long id){
        return new Select().from(Player.class).where("player_id = ?", id).executeSingle();
    }
}
