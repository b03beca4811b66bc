/*
 * Statistics for one playerId: basic stats, ateamStatistics and juniorStatistics lists, and a
 * total league entry.
 */
package callerex.sparta.net.response;

import java.util.List;

import callerex.sparta.db.Stats;

public class StatsResponse {
    public Long playerId;
    public Stats basicPlayerStats;
    public List<Stats> ateamStatistics;
    public List<Stats> juniorStatistics;
    public Stats totalLeagueStatistics;
}
