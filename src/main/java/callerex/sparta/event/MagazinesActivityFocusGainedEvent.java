/*
 * A marker event with no data and no result, so only its type carries meaning.
 */
package callerex.sparta.event;

public class MagazinesActivityFocusGainedEvent {
}
