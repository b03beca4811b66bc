/*
 * Update response with an array of cups under leagues and the current season.
 */
package callerex.sparta.net.response;

import callerex.sparta.db.Cup;
import callerex.sparta.db.Season;

public class LeaguesResponse extends BaseUpdateResponse {

    public Cup[] leagues;
    public Season currentSeason;
}
