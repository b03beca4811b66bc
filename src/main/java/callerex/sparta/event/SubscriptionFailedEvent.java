/*
 * Describes a failed channel subscription change with its result, the set of channel numbers and
 * the subscribe flag. With the one-argument constructor, channels stays null and subscribe stays
 * false.
 */
package callerex.sparta.event;

import java.util.Set;

public class SubscriptionFailedEvent extends BaseEvent {

    public Set<Integer> channels;
    public boolean subscribe;

    public SubscriptionFailedEvent(Result result) {
        super(result);
    }

    public SubscriptionFailedEvent(Result result, Set<Integer> channels, boolean subscribe) {
        super(result);
        this.channels = channels;
        this.subscribe = subscribe;
    }
}
