/*
 * Update response for a match, holding home and visitor rosters and an array of photos.
 */
package callerex.sparta.net.response;

import callerex.sparta.db.MatchPhoto;

public class MatchDetailResponse extends BaseUpdateResponse {
    public RosterResponse rosters;
    public MatchPhoto[] photos;
}
