/*
 * compare switches on o1's position and starts from -1. Each branch sets 1 when o2 holds an
 * earlier position, or the collator result when both hold the same one; every other case keeps -1.
 */
package callerex.sparta.tool;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import callerex.sparta.db.Player;

/**
 * Orders players by position (goalkeepers, defenders, midfielders, forwards)
 * and by last name within the same position.
 */
public class PlayersComparator implements Comparator<Player> {

    /**
     * Matched against Player.position with exact equals, so the stored text must match these
     * strings, diacritics and case included.
     */
    private static final String GOALKEEPER = "brankář";
    private static final String DEFENDER = "obránce";
    private static final String MIDFIELDER = "záložník";
    private static final String FORWARD = "útočník";

    /**
     * Czech collator at SECONDARY strength: accents still affect order but case does not, so
     * "novák" and "Novák" compare equal.
     */
    private static Collator coll = Collator.getInstance(new Locale("cs"));

    static {
        coll.setStrength(Collator.SECONDARY);
    }

    @Override
    public int compare(Player o1, Player o2) {
        // Example: a defender against a midfielder keeps -1, while a midfielder against a defender
        // gets 1, so the two calls agree.
        int result = -1;
        switch (o1.position) {
            case GOALKEEPER:
                if (o2.position.equals(GOALKEEPER)) {
                    result = coll.compare(o1.lastName, o2.lastName);
                }
                break;
            case DEFENDER:
                if (o2.position.equals(GOALKEEPER)) {
                    result = 1;
                } else if (o2.position.equals(DEFENDER)) {
                    result = coll.compare(o1.lastName, o2.lastName);
                }
                break;
            case MIDFIELDER:
                if (o2.position.equals(MIDFIELDER)) {
                    result = coll.compare(o1.lastName, o2.lastName);
                } else if (!o2.position.equals(FORWARD)) {
                    result = 1;
                }
                break;
            case FORWARD:
                if (o2.position.equals(FORWARD)) {
                    result = coll.compare(o1.lastName, o2.lastName);
                } else {
                    result = 1;
                }
                break;
            default:
                // Thrown only for an unknown o1 position. An unknown o2 position gets -1 or 1 from
                // the branches above.
                throw new IllegalArgumentException("Invalid player position");
        }

        return result;
    }
}
