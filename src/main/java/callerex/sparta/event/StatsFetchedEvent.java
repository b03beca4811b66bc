/*
 * Reports only the result of a stats fetch, with no data.
 */
package callerex.sparta.event;

public class StatsFetchedEvent extends BaseEvent {

    public StatsFetchedEvent(Result result) {
        super(result);
    }
}
