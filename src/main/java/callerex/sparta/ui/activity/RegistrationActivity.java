/*
 * Registers a new account from the email and password fields, plus optional name and surname. A
 * Saripaar Validator checks the three annotated EditText fields when the register button is
 * pressed. If they pass, a JSON body is built and posted; if they fail, error messages go onto the
 * failing fields. A progress dialog is shown when sending starts and is hidden on every exit:
 * offline, a JSON failure, a server success or a server error. On success the screen shows a toast
 * and finishes.
 */
package callerex.sparta.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.rule.NotEmptyRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityRegistrationBinding;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.tool.MyUtils;

public class RegistrationActivity extends BaseActivity implements Validator.ValidationListener, View.OnClickListener {

    /**
     * The Validator reads these annotated fields, so they must point at the bound inputs before
     * validate is called.
     */
    @Email(messageResId = R.string.error_invalid_email)
    @NotEmpty(messageResId = R.string.error_empty_email)
    private EditText email;

    @NotEmpty(messageResId = R.string.error_empty_password)
    @Password(min = 8, messageResId = R.string.error_password_min_length)
    private EditText password;

    @ConfirmPassword(messageResId = R.string.error_invalid_password)
    private EditText confirmPassword;

    private ActivityRegistrationBinding mBinding;

    private Validator validator;

    public static void startActivity(Context context) {
        final Intent intent = new Intent(context, RegistrationActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflate the layout
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_registration);

        // Set menu button action
        MyUtils.setMenuAction(this, mBinding.buttonHome);

        // The fields are assigned before the register button gets its listener, so validate never
        // sees them as null.
        email = mBinding.inputEmail;
        password = mBinding.inputPassword;
        confirmPassword = mBinding.inputConfirmPassword;

        mBinding.buttonRegister.setOnClickListener(this);
        mBinding.buttonTermsOfUse.setOnClickListener(this);

        // Create a new validator
        validator = new Validator(this);
        // validate() reports back through onValidationSucceeded or onValidationFailed on this
        // activity.
        validator.setValidationListener(this);
    }

    /**
     * Lets the anonymous listeners below reach the activity without writing
     * RegistrationActivity.this.
     */
    private Activity getActivity() {
        return this;
    }

    @Override
    public void onValidationSucceeded() {
        // show progress bar
        showProgressDialog();

        // check internet connectivity
        if (!MyUtils.isOnline(this)) {
            // When offline, the dialog shown just above is hidden again and nothing is sent.
            Toast.makeText(this, this.getResources().getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show();
            hideProgressDialog();
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("email", email.getText().toString());
            object.put("password", password.getText().toString());
            // With org.json, putting a null value removes the key, so an empty name or surname
            // field leaves that key out of the body.
            object.put("name", mBinding.inputName.getText().length() == 0 ? null : mBinding.inputName.getText().toString()); // if mBinding.inputName.getText().toString() returns with size == 0, sending null instead of empty string
            object.put("surname", mBinding.inputSurname.getText().length() == 0 ? null : mBinding.inputSurname.getText().toString());

        } catch (Exception e) {
            hideProgressDialog();
            e.printStackTrace();
            return;
        }

        // The body is fixed here as a string, and the overrides below send its bytes as JSON.
        final String body = object.toString();
        StringRequest registerRequest = new StringRequest(Request.Method.POST, "https://app.club.example/api/" + "v2/users/registration/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The response text is not read; any success reply counts as a completed
                        // registration.
                        hideProgressDialog();

                        Toast.makeText(getActivity(), R.string.toast_registration_success, Toast.LENGTH_LONG).show();
                        ((AppCompatActivity) getActivity()).getSupportFragmentManager().popBackStack();
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        // Shows the server's message, or a generic error, and leaves the screen
                        // open for another try.
                        MyUtils.showRequestResponse(getActivity(), error);
                    }
                }) {
            @Override
            public byte[] getBody() {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                return body.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        VolleySingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(registerRequest);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Display error messages ;)
        Collection<View> focusViews = new ArrayList<View>(errors.size());
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // When several rules failed, prefer the not-empty message
            if (error.getFailedRules().size() > 1) {
                // For example, an empty email fails both @Email and @NotEmpty, and the collated
                // text for both is replaced by the empty-email message alone.
                int size = error.getFailedRules().size();
                for (int i = 0; i < size; i++) {
                    Rule rule = error.getFailedRules().get(i);
                    if (rule instanceof NotEmptyRule) {
                        message = rule.getMessage(getActivity());
                        break;
                    }
                }
            }

            // Only EditText views get an error text and count for focus.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                focusViews.add(view);
            }
        }

        // Focus moves to the first failing field in the error list, so the user lands on the first
        // problem.
        if (focusViews.size() > 0) {
            ((View) focusViews.toArray()[0]).requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_register:
                validator.validate();
                break;
            case R.id.button_terms_of_use:
                // The terms screen opens only when a connection is present; otherwise a toast
                // reports there is none.
                if (MyUtils.isOnline(this)) {
                    TermsOfUseActivity.startActivity(this);
                } else {
                    Toast.makeText(this, R.string.toast_no_connection, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
