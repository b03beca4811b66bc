/*
 * Reports a Wi-Fi change through its result alone, with no data.
 */
package callerex.sparta.event;

public class WifiChangedEvent extends BaseEvent {

    public WifiChangedEvent(Result result) {
        super(result);
    }
}
