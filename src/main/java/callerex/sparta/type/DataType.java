/*
 * Six String constants, each ending in _LAST_UPDATE, grouped under an annotation the compiler
 * discards, so it can only mark which values a String should hold.
 */
package callerex.sparta.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DataType {

    String DATA_ADVERTS = "ADVERTS_LAST_UPDATE";
    String DATA_MAGAZINES = "MAGAZINES_LAST_UPDATE";
    String DATA_MATCHES = "MATCHES_LAST_UPDATE";
    String DATA_STATS = "STATS_LAST_UPDATE";
    String DATA_TEAM = "TEAM_LAST_UPDATE";
    String DATA_VIDEO_STREAMS = "VIDEO_STREAMS_LAST_UPDATE";

}
