/*
 * Holds a user, a session key string, a set of subscribed push event numbers in which duplicates
 * collapse, and a season ticket mapped from the JSON key permaTicket.
 */
package callerex.sparta.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

import callerex.sparta.db.User;
import callerex.sparta.model.SeasonTicket;

public class UserResponse {
    public User user;
    public String sessionKey;
    public Set<Integer> subscribedPushEvents;
    @SerializedName("permaTicket")
    public SeasonTicket seasonTicket;
}
