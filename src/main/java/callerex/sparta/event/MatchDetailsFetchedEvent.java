/*
 * Reports a match details fetch, carrying its result and the match photos as an array.
 */
package callerex.sparta.event;

import callerex.sparta.db.MatchPhoto;

public class MatchDetailsFetchedEvent extends BaseEvent {

    public MatchPhoto[] photos;

    public MatchDetailsFetchedEvent(Result result, MatchPhoto[] photos) {
        super(result);
        this.photos = photos;
    }
}
