/*
 * Plain data holder for a live match snapshot: the current minute, both teams' figures, a message
 * list, an update time string and a match id. It exposes them through getters and setters with no
 * logic of their own.
 */
package callerex.sparta.model;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchStream {
    /**
     * Boxed Short, so it is null until set rather than zero.
     */
    private Short min;
    private Team home;
    private Team visitors;
    /**
     * Starts as an empty list, so getMessages returns a usable list until setMessages replaces it,
     * and that call may pass null.
     */
    private List<LiveMatchMessage> messages = new ArrayList<>();
    private String updateTime;
    private String matchId;

    public Short getMin() {
        return min;
    }

    public void setMin(Short min) {
        this.min = min;
    }

    public Team getHome() {
        return home;
    }

    public void setHome(Team home) {
        this.home = home;
    }

    public Team getVisitors() {
        return visitors;
    }

    public void setVisitors(Team visitors) {
        this.visitors = visitors;
    }

    public List<LiveMatchMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<LiveMatchMessage> messages) {
        this.messages = messages;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
