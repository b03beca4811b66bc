/*
 * Update response with a list of players and a long array named deleted.
 */
package callerex.sparta.net.response;

import java.util.List;

import callerex.sparta.db.Player;

public class PlayersResponse extends BaseUpdateResponse {
    public List<Player> players;
    public long[] deleted;
}
