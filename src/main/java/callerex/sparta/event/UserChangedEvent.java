/*
 * Carries the changed user. Its inherited result is always SUCCESS.
 */
package callerex.sparta.event;

import callerex.sparta.db.User;

public class UserChangedEvent extends BaseEvent {

    public User user;

    public UserChangedEvent(User user) {
        this.user = user;
    }
}
