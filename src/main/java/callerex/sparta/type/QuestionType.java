/*
 * String codes for question kinds, under an annotation the compiler discards.
 */
package callerex.sparta.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuestionType {

    String RATING = "RATING";
    String TEXT = "TEXT";
    String RADIOBOX = "RADIOBOX";
    String CHECKBOX = "CHECKBOX";

}
