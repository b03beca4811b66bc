/*
 * ActiveAndroid model for one fixture, tied to a Season and a Cup by cascading foreign keys. Photo
 * and roster rows reference it by row id. Rows are soft-deleted through the deleted flag, which
 * the list queries here and in Cup filter out. Results are ordered by the indexed datetime column.
 * The score text is split on a colon into home and away parts.
 */
package callerex.sparta.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@Table(name = "match_table")
public class Match extends Model {

    /**
     * Unique with REPLACE: saving a match whose match_id is already stored replaces the stored
     * row.
     */
    @SerializedName("id")
    @Column(unique = true, name = "match_id", onUniqueConflict = Column.ConflictAction.REPLACE)
    public Long matchId;

    @Column(name = "season", onUpdate = Column.ForeignKeyAction.CASCADE, onDelete = Column.ForeignKeyAction.CASCADE)
    public Season season;

    /**
     * Stored as the Cup's row id, which Cup.getMatches compares against its getId().
     */
    @Column(name = "cup_id", onUpdate = Column.ForeignKeyAction.CASCADE, onDelete = Column.ForeignKeyAction.CASCADE, index = true)
    public Cup cup;

    @Column(name = "last_update")
    public long lastUpdate;

    @Column(name = "cup_name")
    public String cupName;

    @Column(name = "round")
    public String round;

    @Column(name = "score")
    public String score;

    @Column(name = "halfTimeScore")
    public String halfTimeScore;

    @Column(name = "home")
    public String home;

    @Column(name = "visitors")
    public String visitors;

    @Column(name = "home_small_logo")
    public String homeSmallLogo;

    @Column(name = "home_logo")
    public String homeLogo;

    @Column(name = "visitors_small_logo")
    public String visitorsSmallLogo;

    @Column(name = "visitors_logo")
    public String visitorsLogo;

    @Column(name = "datetime", index = true)
    public Date dateTime;

    @Column(name = "description")
    public String description;

    @Column(name = "stadium")
    public String stadium;

    @Column(name = "ticket_link")
    public String ticketLink;

    /**
     * notNull, so every stored row carries an explicit deleted value for the list filters to test.
     */
    @Column(name = "deleted", notNull = true)
    public boolean deleted;

    public static Match getMatchById(Long matchId) {
        return new Select().from(Match.class).where("match_id =?", matchId).executeSingle();
    }

    public static List<Match> getMatches() {
        return new Select().from(Match.class).where("deleted = ?", false).orderBy("datetime").execute();
    }

    public String getHomeScore() {
        // For "2:1" this returns "2". A score with no colon returns the whole text, and a null
        // score gives an empty string.
        return score == null ? "" : score.split(":")[0];
    }

    public String getAwayScore() {
        // For "2:1" this returns "1". A score with no colon, or a null score, gives an empty
        // string.
        return score == null ? "" : score.split(":").length > 1 ? score.split(":")[1] : "";
    }

    public List<MatchPhoto> getPhotos() {
        return new Select().from(MatchPhoto.class).where("match_id = ?", getId()).execute();
    }

    /**
     * The home flag picks the home or the visiting lineup; rows come back in index_no order.
     */
    public List<Roster> getRosters(boolean home) {
        return new Select().from(Roster.class).where("match_id = ?", getId()).and("home = ?", home).orderBy("index_no").execute();
    }

    public boolean wasPlayed() {
        // True once the kickoff time is before the current clock. dateTime must be set.
        return dateTime.before(new Date(System.currentTimeMillis()));
    }
}
