/*
 * Int codes for push notification kinds. They differ from LiveEventType for the same event: GOAL
 * is 1 here and 2 there.
 */
package callerex.sparta.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushType {

    int GOAL = 1;
    int HALFTIME_START_END = 2;
    int YELLOW_CARD = 6;
    int RED_CARD = 7;
    int SUBSTITUTION = 8;
    int NEWS = 9;
    int YOUTUBE = 10;
    int MAGAZINE = 11;
    int QUESTION = 12;

}
