/*
 * Shows the currently active question and sends the user's answer. On each resume, when online,
 * the active questions are fetched, the first is kept as mQuestion and the view is rebound. A
 * choice adapter is created for radio and checkbox types. On send, getAnswer builds a JSON body
 * from the input that matches the question type. Signed-in users post to the answer path; others
 * must enter a valid email, which is added to the URL. The server's reply is parsed as the updated
 * question and bound again.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callerex.sparta.R;
import callerex.sparta.adapter.AnswersAdapter;
import callerex.sparta.databinding.ActivityQuestionBinding;
import callerex.sparta.model.Question;
import callerex.sparta.model.QuestionAnswer;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.net.request.JsonArrayRequestWithSession;
import callerex.sparta.net.request.JsonObjectRequestWithSession;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.type.QuestionType;

public class QuestionActivity extends BaseActivity implements View.OnClickListener {

    private ActivityQuestionBinding mBinding;
    private Question mQuestion;
    /**
     * Gson already skips static and transient fields; this instance also skips final fields when
     * reading Question.
     */
    private Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();

    public static void startActivity(Context context) {
        final Intent intent = new Intent(context, QuestionActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Rebind view
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_question);

        // Set menu button action
        MyUtils.setMenuAction(this, mBinding.buttonHome);

        // Set on click listener
        mBinding.buttonSend.setOnClickListener(this);

        // Setup list
        mBinding.recyclerAnswer.setHasFixedSize(true);
        mBinding.recyclerAnswer.setLayoutManager(new LinearLayoutManager(this));

        // If user is signed in, hide the email edittext
        if (user().sessionKey != null) {
            // answerQuestion makes the same sessionKey check to decide whether an email is needed,
            // so the field is hidden exactly when it is not read.
            mBinding.inputEmail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Check Internet connectivity
        if (MyUtils.isOnline(this)) {
            // When offline, no request is made, and the screen keeps its previous question, or
            // none on first start.
            loadQuestion(); // if true, load question
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Answer question listener
            case R.id.button_send:
                answerQuestion();
                break;
        }
    }

    /**
     * Returns the request body for the question's type. Returns null when no question is loaded,
     * when nothing was entered, when the type is unrecognised, or when building the JSON fails.
     */
    private JSONObject getAnswer() {

        if (mQuestion == null) {
            return null;
        }

        JSONObject answer = new JSONObject();
        QuestionAnswer questionAnswer = new QuestionAnswer();
        // The adapter is set only for radio and checkbox questions, by refreshQuestion; the text
        // and rating branches never use it.
        AnswersAdapter adapter = ((AnswersAdapter) mBinding.recyclerAnswer.getAdapter());

        try {

            if (mQuestion.getType().equals(QuestionType.TEXT)) {

                if (mBinding.inputAnswer.getText().toString().isEmpty()) {
                    return null;
                }

                answer.put("text", mBinding.inputAnswer.getText());
                questionAnswer.setText(mBinding.inputAnswer.getText().toString());
                return answer;

            } else if (mQuestion.getType().equals(QuestionType.RATING)) {

                // A rating of zero stars counts as no answer.
                if (mBinding.ratingAnswer.getRating() == 0) {
                    return null;
                }

                answer.put("rating", mBinding.ratingAnswer.getRating());
                questionAnswer.setRating((double) mBinding.ratingAnswer.getRating());
                return answer;

            } else if (mQuestion.getType().equals(QuestionType.RADIOBOX)) {

                if (adapter.getSelectedPositions().isEmpty()) {
                    return null;
                }

                // If several positions are selected, only the one the iterator gives first is
                // sent.
                answer.put("radioCheckedId", adapter.getSelectedPositions().iterator().next());
                questionAnswer.setRadioCheckedId(adapter.getSelectedPositions().iterator().next());
                return answer;

            } else if (mQuestion.getType().equals(QuestionType.CHECKBOX)) {

                if (adapter.getSelectedPositions().isEmpty()) {
                    return null;
                }

                // All selected positions go into one JSON array in the collection's iteration
                // order; positions 0 and 2 give {"checkedIds":[0,2]}.
                answer.put("checkedIds", new JSONArray(Arrays.asList(adapter.getSelectedPositions().toArray())));
                questionAnswer.setCheckedIds(new ArrayList(adapter.getSelectedPositions()));
                return answer;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void refreshQuestion() {

        // A null question is bound as well, which happens when no active question exists.
        mBinding.setQuestion(mQuestion);

        if (mQuestion != null && (mQuestion.getType().equals(QuestionType.CHECKBOX) || mQuestion.getType().equals(QuestionType.RADIOBOX))) {
            // A new adapter is made on every refresh, so selections made before the refresh are
            // lost, for example after an answer is accepted.
            setAdapter();
        }

        mBinding.executePendingBindings();
    }

    private void answerQuestion() {

        JSONObject answer = getAnswer();
        // Nothing is sent when there is no answer; the toast asks for one instead.
        if (answer == null) {
            Toast.makeText(this, getString(R.string.toast_error_empty_answer), Toast.LENGTH_SHORT).show();
            return;
        }

        String finalURL;
        if (user().sessionKey != null) {
            finalURL = "v1/qa/" + mQuestion.getQuestionID() + "/answer";
        } else {
            String email = mBinding.inputEmail.getText().toString();

            // The whole email must match Patterns.EMAIL_ADDRESS before anything is sent.
            if (!isValidEmail(email)) {
                Toast.makeText(this, getString(R.string.toast_empty_email), Toast.LENGTH_SHORT).show();
                return;
            }

            finalURL = "v1/qa/" + mQuestion.getQuestionID() + "/answer2?email=" + Uri.encode(email);
        }

        JsonObjectRequest answerRequest = new JsonObjectRequestWithSession(Request.Method.POST, "https://app.club.example/api/" + finalURL, answer, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Toast.makeText(QuestionActivity.this, getString(R.string.toast_answer_accepted), Toast.LENGTH_SHORT).show();

                // The reply replaces the current question, so the view then shows the state the
                // server returned.
                mQuestion = gson.fromJson(response.toString(), Question.class);
                refreshQuestion();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The answer was not saved: the server's message, or a generic error, is shown.
                MyUtils.showRequestResponse(QuestionActivity.this, error);
            }
        }, this);

        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(answerRequest);
    }

    private void setAdapter() {
        // The last argument is true only for radio questions; the adapter gets the question's
        // possible answers.
        AnswersAdapter adapter = new AnswersAdapter(mQuestion.getPossibleAnswers(), mQuestion, mQuestion.getType().equals(QuestionType.RADIOBOX));
        mBinding.recyclerAnswer.setAdapter(adapter);
    }

    private void loadQuestion() {

        JsonArrayRequestWithSession questionRequest = new JsonArrayRequestWithSession(Request.Method.GET, "https://app.club.example/api/v1/qa/active", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // Only the first active question is used; an empty array sets mQuestion to null.
                Question[] questions = gson.fromJson(response.toString(), Question[].class);

                if (questions.length > 0) {
                    mQuestion = questions[0];
                } else {
                    mQuestion = null;
                }

                refreshQuestion();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the stack trace is printed and the current question stays.
                error.printStackTrace();
            }
        }, this);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(questionRequest);
    }

    private boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
