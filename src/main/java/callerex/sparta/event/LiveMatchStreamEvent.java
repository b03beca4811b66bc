/*
 * Passes a live match stream together with the id of the previous match. Unlike most events here,
 * it has no result, and its fields can only be read through the getters.
 */
package callerex.sparta.event;

import callerex.sparta.model.LiveMatchStream;

public class LiveMatchStreamEvent {

    private LiveMatchStream liveMatchStream;

    private String previousMatchId;

    public LiveMatchStreamEvent(LiveMatchStream liveMatchStream, String previousMatchId) {
        this.liveMatchStream = liveMatchStream;
        this.previousMatchId = previousMatchId;
    }

    public LiveMatchStream getLiveMatchStream() {
        return liveMatchStream;
    }

    public String getPreviousMatchId() {
        return previousMatchId;
    }
}
