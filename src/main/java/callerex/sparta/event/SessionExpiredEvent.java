/*
 * Signals an expired session. Its inherited result is always SUCCESS.
 */
package callerex.sparta.event;

public class SessionExpiredEvent extends BaseEvent {
}
