/*
 * Lets the user register a season ticket. Three text inputs are checked by a Saripaar Validator.
 * On success, their values are posted as JSON with the session-carrying request. Pressing confirm
 * calls validate(), which reports back through onValidationSucceeded or onValidationFailed on this
 * fragment. A successful response is parsed into a SeasonTicket and stored on the cached user
 * through config().refreshUser, and the fragment then removes itself by popping the back stack.
 */
package callerex.sparta.ui.fragment.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import callerex.sparta.R;
import callerex.sparta.databinding.FragmentAddTicketBinding;
import callerex.sparta.db.User;
import callerex.sparta.model.SeasonTicket;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.net.request.JsonObjectRequestWithSession;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.ui.fragment.BaseFragment;

public class AddTicketFragment extends BaseFragment implements Validator.ValidationListener, View.OnClickListener {
    private static final String TAG = AddTicketFragment.class.getName();

    @NotEmpty(messageResId = R.string.error_empty_ticket_number)
    private EditText number;

    @NotEmpty(messageResId = R.string.error_empty_row)
    private EditText row;

    @NotEmpty(messageResId = R.string.error_empty_seat)
    private EditText seat;

    private Validator mValidator;

    private FragmentAddTicketBinding mBinding;

    public static AddTicketFragment newInstance() {
        return new AddTicketFragment();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_ticket, container, false);

        number = mBinding.inputNumber;
        row = mBinding.inputRow;
        seat = mBinding.inputSeat;

        // The listener is this fragment itself, so validation results arrive in the two callbacks
        // below.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);

        mBinding.buttonConfirm.setOnClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onValidationSucceeded() {
        // Keys are number, row and seat, each sent as the raw text of its field without trimming,
        // so surrounding spaces are kept.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("number", number.getText().toString());
            jsonObject.put("row", row.getText().toString());
            jsonObject.put("seat", seat.getText().toString());
        } catch (JSONException e) {
            // If building the body fails, nothing is sent and no message is shown, so the button
            // simply appears to do nothing.
            return;
        }

        addTicket(jsonObject);
    }

    private void addTicket(JSONObject body) {
        // Both the success and the error callback hide this progress dialog, so it closes on every
        // outcome of the request.
        showProgressDialog();

        JsonObjectRequest addTicket = new JsonObjectRequestWithSession(
                Request.Method.POST,
                "https://app.club.example/api/v1/perma/link/",
                body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressDialog();

                        Toast.makeText(getActivity(), getResources().getString(R.string.toast_season_ticket_added), Toast.LENGTH_LONG).show();

                        // The response body is taken to be the ticket itself and is mapped field
                        // by field onto SeasonTicket, then saved with the user. SettingsFragment
                        // only opens this screen while seasonTicket is null.
                        User user = config().user();
                        user.seasonTicket = new Gson().fromJson(response.toString(), SeasonTicket.class);
                        config().refreshUser(user);

                        // Removes this screen by popping the top back-stack entry once the user
                        // has been saved.
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();

                        MyUtils.showRequestResponse(getActivity(), error);
                    }
                },
                getActivity()
        );

        // Add the request to the RequestQueue.
        VolleySingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(addTicket);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed field gets its collated message set as an EditText error. Only EditText
        // views are collected, so focus goes to the first invalid input in the order Saripaar
        // reported the failures.
        List<View> erroneousViews = new ArrayList<>(errors.size());

        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                erroneousViews.add(view);
            }
        }

        if (erroneousViews.size() > 0) {
            // Set Focus to the first invalid View
            erroneousViews.get(0).requestFocus();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Only the confirm button is wired to this listener; any other id falls through and
            // does nothing.
            case R.id.button_confirm:
                mValidator.validate();
                break;

        }
    }
}
