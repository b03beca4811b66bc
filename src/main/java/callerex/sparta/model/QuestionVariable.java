/*
 * Pairs a numeric id, mapped from the JSON key id, with display text.
 */
package callerex.sparta.model;

import com.google.gson.annotations.SerializedName;

public class QuestionVariable {
    @SerializedName("id")
    public Integer id;
    public String text;
}
