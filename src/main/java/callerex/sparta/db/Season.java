/*
 * ActiveAndroid model for a season whose external id is unique with IGNORE, so saving the same id
 * again keeps the first row. matches() returns the Match rows whose season column points at this
 * row.
 */
package callerex.sparta.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "seasons")
public class Season extends Model {

    @SerializedName("id")
    @Column(name = "season_id", onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
    public Long seasonId;

    @Column(name = "name")
    public String name;

    public List<Match> matches(){
        return getMany(Match.class,"season");
    }
}
