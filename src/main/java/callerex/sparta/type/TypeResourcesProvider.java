/*
 * Turns LiveEventType and PushType codes into a drawable or a string for display. Each public
 * lookup first asks a private switch for a resource id, where 0 stands for no resource because
 * Android never assigns 0 to a real resource. In that case it returns null instead of loading
 * anything. getPushTypes lists the codes a caller can iterate, and each of them has a name.
 */
package callerex.sparta.type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import callerex.sparta.R;

public final class TypeResourcesProvider {
    /**
     * Private constructor: the class holds only static lookups.
     */
    private TypeResourcesProvider() {

    }

    /**
     * Returns null for UNDEFINED or for any code the switch does not know, such as 1.
     */
    public static Drawable getLiveEventImage(@LiveEventType int event, Context context) {
        int id = getLiveEventImageId(event);
        // A null theme loads the drawable without theme attributes.
        return id != 0 ? ResourcesCompat.getDrawable(context.getResources(), id, null) : null;
    }

    private static int getLiveEventImageId(@LiveEventType int event) {
        switch (event) {
            case LiveEventType.ACTION: {
                return R.drawable.ic_live_action;
            }
            case LiveEventType.AUDIENCE: {
                return R.drawable.ic_live_audience;
            }
            // BAR has no icon of its own and reuses the action icon.
            case LiveEventType.BAR: {
                return R.drawable.ic_live_action;
            }
            case LiveEventType.GOAL: {
                return R.drawable.ic_live_goal;
            }
            case LiveEventType.HALFTIME_START_END: {
                return R.drawable.ic_live_time;
            }
            case LiveEventType.RED_CARD: {
                return R.drawable.ic_live_redcard;
            }
            case LiveEventType.REFEREE: {
                return R.drawable.ic_live_referee;
            }
            case LiveEventType.SPARTA_GOAL: {
                return R.drawable.ic_live_spartagoal;
            }
            case LiveEventType.SPARTA_TEAM: {
                return R.drawable.ic_live_team_sparta;
            }
            case LiveEventType.SUBSTITUTION: {
                return R.drawable.ic_live_substitution;
            }
            case LiveEventType.TEAM: {
                return R.drawable.ic_live_team;
            }
            case LiveEventType.YELLOW_CARD: {
                return R.drawable.ic_live_yellowcard;
            }
            // Every other LiveEventType constant maps to an icon; UNDEFINED alone yields none.
            case LiveEventType.UNDEFINED: {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Returns null for a code outside PushType, such as 3.
     */
    public static String getPushTypeName(@PushType int type, Context context) {
        int id = getPushTypeNameId(type);
        return id == 0 ? null : context.getResources().getString(id);
    }

    /**
     * Codes 0, 3, 4 and 5 fall through the switch to 0.
     */
    private static int getPushTypeNameId(@PushType int type) {
        switch (type) {
            case PushType.GOAL: {
                return R.string.notification_goals;
            }
            case PushType.HALFTIME_START_END: {
                return R.string.notification_halftime;
            }
            case PushType.MAGAZINE: {
                return R.string.notification_magazine;
            }
            case PushType.NEWS: {
                return R.string.notification_news;
            }
            case PushType.QUESTION: {
                return R.string.notification_questions;
            }
            case PushType.YOUTUBE: {
                return R.string.notification_video;
            }
            case PushType.YELLOW_CARD: {
                return R.string.notification_yellow_cards;
            }
            case PushType.RED_CARD: {
                return R.string.notification_red_cards;
            }
            case PushType.SUBSTITUTION: {
                return R.string.notification_substitutions;
            }
        }
        return 0;
    }

    @PushType
    public static int[] getPushTypes() {
        return new int[]{PushType.GOAL, PushType.HALFTIME_START_END, PushType.YELLOW_CARD, PushType
                .RED_CARD, PushType.SUBSTITUTION, PushType.NEWS, PushType.YOUTUBE, PushType.MAGAZINE,
                PushType.QUESTION};
    }

}
