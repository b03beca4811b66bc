/*
 * Reports only the result of a players fetch, with no data.
 */
package callerex.sparta.event;

public class PlayersFetchedEvent extends BaseEvent {

    public PlayersFetchedEvent(Result result) {
        super(result);
    }
}
