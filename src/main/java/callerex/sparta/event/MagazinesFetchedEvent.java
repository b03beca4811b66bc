/*
 * Reports a magazine fetch with its result and the fetched magazines, which stay null with the
 * one-argument constructor.
 */
package callerex.sparta.event;

import java.util.List;

import callerex.sparta.db.Magazine;

public class MagazinesFetchedEvent extends BaseEvent {

    public List<Magazine> magazines;

    public MagazinesFetchedEvent(Result result) {
        super(result);
    }

    public MagazinesFetchedEvent(Result result, List<Magazine> magazines) {
        super(result);
        this.magazines = magazines;
    }
}
