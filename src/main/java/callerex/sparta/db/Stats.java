/*
 * ActiveAndroid row of a player's starts, goals and cards under a name. It is linked to Player by
 * the external player id rather than by a foreign key.
 */
package callerex.sparta.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "stats")
public class Stats extends Model {

    /**
     * name and playerId form unique group id_group with REPLACE, so saving the same name for the
     * same player overwrites the earlier counts.
     */
    @Column(name = "name", uniqueGroups = "id_group", onUniqueConflicts = Column.ConflictAction.REPLACE)
    public String name;

    @Column(name = "player_id", uniqueGroups = "id_group", onUniqueConflicts = Column.ConflictAction.REPLACE)
    public Long playerId;

    @Column(name = "starts")
    public Integer starts;

    @Column(name = "goals")
    public Integer goals;

    @Column(name = "yellowCards")
    public Integer yellowCards;

    @Column(name = "redCards")
    public Integer redCards;
}
