/*
 * ActiveAndroid model for one line of a match lineup: a name with goal minutes, card flags,
 * substitution text, a home flag and a base flag. Rows belong to a Match through match_id and
 * cascade with it. Match.getRosters reads them back filtered on home and ordered by index_no. The
 * match link has a setter but no getter, so it is filled in only by callers before saving.
 */
package callerex.sparta.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "roster")
public class Roster extends Model {

    /**
     * Unique with REPLACE, so re-saving an entry with the same roster id overwrites the earlier
     * one.
     */
    @SerializedName("id")
    @Column(unique = true, name = "roster_id", onUniqueConflict = Column.ConflictAction.REPLACE)
    private Long rosterId;

    /**
     * The field index maps to the column index_no, which is the sort key in Match.getRosters.
     */
    @Column(name = "index_no")
    private Integer index;

    @Column(name = "name")
    private String name;

    @Column(name = "goal_minutes")
    private String goalMinutes;

    @Column(name = "yellow_card")
    private boolean yellowCard;

    @Column(name = "red_card")
    private boolean redCard;

    @Column(name = "change_for")
    private String changedFor;

    @Column(name = "home")
    private boolean home;

    @Column(name = "base")
    private boolean base;

    /**
     * Stored as the Match row id, which Match.getRosters compares against its getId().
     */
    @Column(name = "match_id", index = true, onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    private Match match;

    public Long getRosterId() {
        return rosterId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoalMinutes() {
        return goalMinutes;
    }

    public void setGoalMinutes(String goalMinutes) {
        this.goalMinutes = goalMinutes;
    }

    public boolean isYellowCard() {
        return yellowCard;
    }

    public void setYellowCard(boolean yellowCard) {
        this.yellowCard = yellowCard;
    }

    public boolean isRedCard() {
        return redCard;
    }

    public void setRedCard(boolean redCard) {
        this.redCard = redCard;
    }

    public String getChangedFor() {
        return changedFor;
    }

    public void setChangedFor(String changedFor) {
        this.changedFor = changedFor;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public boolean isBase() {
        return base;
    }

    public void setBase(boolean base) {
        this.base = base;
    }


    public void setMatch(Match match) {
        this.match = match;
    }

}
