/*
 * Rosters for home and visitors; each RosterBase splits into a base list and a changed list.
 */
package callerex.sparta.net.response;

import java.util.List;

import callerex.sparta.db.Roster;

public class RosterResponse {
    public RosterBase home;
    public RosterBase visitors;

    public class RosterBase {
        public List<Roster> base;
        public List<Roster> changed;
    }
}
