/*
 * Int codes for live match events, under a source-only annotation. The value 1 is unused, and
 * ACTION is 11 while HALFTIME_START_END is 10.
 */
package callerex.sparta.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveEventType {

	int UNDEFINED = 0;
	int GOAL = 2;
	int YELLOW_CARD = 3;
	int RED_CARD = 4;
	int SUBSTITUTION = 5;
	int TEAM = 6;
	int AUDIENCE = 7;
	int REFEREE = 8;
	int BAR = 9;
	int ACTION = 11;
	int HALFTIME_START_END = 10;
	int SPARTA_GOAL = 12;
	int SPARTA_TEAM = 13;

}
