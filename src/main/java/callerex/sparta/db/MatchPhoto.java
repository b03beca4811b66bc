package callerex.sparta.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * One photo of a match gallery. match_id holds the Match's row id, which Match.getPhotos queries;
 * deleting the match cascades to its photos.
 */
@Table(name = "match_photo")
public class MatchPhoto extends Model {

    /**
     * Saving a photo_id that is already stored replaces that row.
     */
    @SerializedName("id")
    @Column(name = "photo_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private Long photoId;

    @Column(name = "url")
    private String url;

    @Column(name = "match_id", index = true, onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    private Match match;

    public String getUrl() {
        return url;
    }

    public void setMatch(Match match) {
        this.match = match;
    }
}
