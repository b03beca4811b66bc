/*
 * Update response wrapping an array of per-player StatsResponse entries.
 */
package callerex.sparta.net.response;

public class StatisticsResponse extends BaseUpdateResponse {
    public StatsResponse[] stats;
}
