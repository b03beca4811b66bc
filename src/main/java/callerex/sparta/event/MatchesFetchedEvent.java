/*
 * Reports only the result of a matches fetch, with no data.
 */
package callerex.sparta.event;

public class MatchesFetchedEvent extends BaseEvent {

    public MatchesFetchedEvent(Result result) {
        super(result);
    }
}
