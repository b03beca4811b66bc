/*
 * Holds a user's reply in one of four forms: free text, a rating, a single chosen id or a list of
 * chosen ids.
 */
package callerex.sparta.model;

import java.util.List;

/**
 * An answer to a Question; only the field of the question's type is set.
 */
public class QuestionAnswer {
    private String text;
    private Double rating;
    /**
     * The boxed types let a field that belongs to another question type stay null.
     */
    private Integer radioCheckedId;
    private List<Integer> checkedIds;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setRadioCheckedId(Integer radioCheckedId) {
        this.radioCheckedId = radioCheckedId;
    }

    public void setCheckedIds(List<Integer> checkedIds) {
        this.checkedIds = checkedIds;
    }
}
