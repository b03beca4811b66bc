/*
 * Reports a stream activity change with its result and a magazine id, which is null when it is not
 * given.
 */
package callerex.sparta.event;

public class StreamActivityChangedEvent extends BaseEvent {
    public String magazineId;

    public StreamActivityChangedEvent(Result result) {
        super(result);
    }

    public StreamActivityChangedEvent(Result result, String magazineId) {
        super(result);
        this.magazineId = magazineId;
    }
}
