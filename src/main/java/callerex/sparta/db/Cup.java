/*
 * ActiveAndroid model for a cup competition whose matches are read lazily from the match table and
 * cached on the instance by getMatches.
 */
package callerex.sparta.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "cup_table")
public class Cup extends Model {

    /**
     * cup_id and name share unique group unique_id with IGNORE, so inserting a pair that already
     * exists keeps the old row.
     */
    @SerializedName("id")
    @Column(name = "cup_id", onUniqueConflicts = { Column.ConflictAction.IGNORE }, uniqueGroups = { "unique_id" })
    public Long cupId;

    @Column(name = "name", onUniqueConflicts = { Column.ConflictAction.IGNORE }, uniqueGroups = { "unique_id" })
    public String name;

    /**
     * Not a column; this cache is filled by getMatches.
     */
    private List<Match> matches;

    public static List<Cup> getCups() {
        return new Select().from(Cup.class).execute();
    }

    public static Cup getCupById(long cupId){
        return new Select().from(Cup.class).where("cup_id = ?", cupId).executeSingle();
    }

    public List<Match> getMatches() {
        // An empty cache counts as unset, so a cup with no matches queries again on every call.
        if (matches == null || matches.isEmpty()) {
            if (cupId!=null){
                // Filters on this row's getId() rather than cupId, because Match stores its cup as
                // a foreign key to the row id.
                matches = new Select().from(Match.class).where("deleted= ?",false).where("cup_id= ?", getId()).orderBy("datetime").execute();
            } else {
                // With no cupId, every non-deleted match is returned, ordered by kickoff time.
                matches = new Select().from(Match.class).where("deleted= ?",false).orderBy("datetime").execute();
            }
        }
        return matches;
    }
}
