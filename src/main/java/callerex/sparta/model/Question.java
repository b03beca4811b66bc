package callerex.sparta.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The question of the day. type is TEXT, RATING, RADIOBOX or CHECKBOX; answer is the user's
 * answer, null while unanswered.
 */
public class Question {
    @SerializedName("id")
    private Long questionID;
    private String body;
    private String type;
    private List<QuestionVariable> possibleAnswers;
    private QuestionAnswer answer;

    public Long getQuestionID() {
        return questionID;
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public List<QuestionVariable> getPossibleAnswers() {
        return possibleAnswers;
    }

    public QuestionAnswer getAnswer() {
        return answer;
    }
}
