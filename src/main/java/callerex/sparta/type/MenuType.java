/*
 * Int codes for menu entries, under a source-only annotation; the value 5 is not among them.
 */
package callerex.sparta.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MenuType {

    int MENU_CUP = 0;
    int MENU_MAGAZINE = 1;
    int MENU_TEAM = 2;
    int MENU_LIVE = 3;
    int MENU_CZECH_LEAGUE = 4;
    int MENU_NEWS = 6;
    int MENU_QUESTION = 7;

}
