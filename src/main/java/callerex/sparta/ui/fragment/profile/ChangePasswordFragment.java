/*
 * Changes the signed-in user's password. Three fields are validated in a fixed order, then the
 * current and new passwords are sent with a PUT using the session-carrying request. Clicking
 * confirm runs validate(), and the result comes back to onValidationSucceeded or
 * onValidationFailed. The failure path picks one message per field and focuses the first invalid
 * field. On success a toast is shown and the fragment pops itself off the back stack. On failure
 * the toast shows either the server's 401 body or a generic error.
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
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.rule.NotEmptyRule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import callerex.sparta.R;
import callerex.sparta.databinding.FragmentChangePasswordBinding;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.net.request.JsonObjectRequestWithSession;
import callerex.sparta.tool.validation.MinValue;
import callerex.sparta.ui.fragment.BaseFragment;

public class ChangePasswordFragment extends BaseFragment implements Validator.ValidationListener, View.OnLongClickListener, View.OnClickListener {
    private static final String TAG = ChangePasswordFragment.class.getName();

    @NotEmpty(messageResId = R.string.error_empty_current_password)
    @MinValue(messageResId = R.string.error_password_min_length, min = 8)
    @Order(1)
    private EditText mOldPassword;
    @NotEmpty(messageResId = R.string.error_empty_new_password)
    @Password(messageResId = R.string.error_password_min_length, min = 8)
    @Order(2)
    private EditText mNewPassword;
    @ConfirmPassword(messageResId = R.string.error_invalid_password)
    @Order(3)
    private EditText mConfirmNewPassword;

    private Validator mValidator;

    private FragmentChangePasswordBinding mBinding;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);

        // Initialize Views
        mOldPassword = mBinding.inputPasswordOld;
        mNewPassword = mBinding.inputPasswordNew;
        mConfirmNewPassword = mBinding.inputPasswordConfirm;

        // Set up validator
        mValidator = new Validator(this);
        // Results are delivered to this fragment's onValidationSucceeded and onValidationFailed.
        mValidator.setValidationListener(this);

        // Set OnClickListeners
        mBinding.buttonConfirm.setOnClickListener(this);

        // Set OnLongClickListeners
        mBinding.buttonConfirm.setOnLongClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onValidationSucceeded() {
        JSONObject jsonObject = new JSONObject();

        try {
            // Only oldPass and newPass go into the body; the confirmation value is used solely by
            // validation.
            jsonObject.put("oldPass", mOldPassword.getText().toString());
            jsonObject.put("newPass", mNewPassword.getText().toString());
        } catch (JSONException e) {
            // A failure while building the body ends here with no request and no message.
            return;
        }

        changePassword(jsonObject);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        List<View> erroneousViews = new ArrayList<>(errors.size());

        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // When several rules failed, prefer the empty-field message
            if (error.getFailedRules().size() > 1) {
                // Saripaar collates every failed rule's message into one text. For example, an
                // empty new password can fail both @NotEmpty and the 8-character @Password rule.
                // This loop then replaces the combined text with just the NotEmptyRule message. If
                // no NotEmptyRule is among the failures, the collated text is kept.
                for (int i = 0, size = error.getFailedRules().size(); i < size; i++) {
                    Rule rule = error.getFailedRules().get(i);
                    if (rule instanceof NotEmptyRule) {
                        message = rule.getMessage(getActivity());
                        break;
                    }
                }
            }

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                erroneousViews.add(view);
            }
        }

        // Focus goes to the first collected EditText. Because of @Order, that is the
        // lowest-ordered invalid field.
        if (erroneousViews.size() > 0) {
            // Set Focus to the first invalid View
            erroneousViews.get(0).requestFocus();
        }
    }

    /**
     * Returning true for the confirm button consumes a long press, so releasing it does not also
     * count as a click and does not start validation.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {

            case R.id.button_confirm:
                return true;

            default:
                return false;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.button_confirm:
                mValidator.validate();
                break;

        }
    }

    private void changePassword(JSONObject body) {
        showProgressDialog();

        // The body is the two-key object built in onValidationSucceeded, sent with PUT to the
        // password-change endpoint.
        JsonObjectRequest passwordChange = new JsonObjectRequestWithSession(
                Request.Method.PUT,
                "https://app.club.example/api/v1/users/password/change/",
                body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Toast.makeText(getActivity(), R.string.toast_password_change_success, Toast.LENGTH_SHORT).show();

                        // The dialog is hidden before popping the back stack, so it does not
                        // outlive this fragment.
                        hideProgressDialog();

                        // Return back
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();

                        // For a 401, the raw response bytes are decoded with the platform default
                        // charset and shown as the toast text. Any other status, or no response at
                        // all (such as a timeout), falls back to the generic unknown-error string.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401)
                            Toast.makeText(getActivity(), new String(error.networkResponse.data), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getActivity(), R.string.toast_unknown_error, Toast.LENGTH_SHORT).show();
                    }
                },
                getActivity()
        );

        // Add the request to the RequestQueue.
        VolleySingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(passwordChange);
    }
}
