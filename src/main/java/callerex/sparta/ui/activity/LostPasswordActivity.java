/*
 * Requests a password reset. The button checks connectivity and validates the single email field,
 * and a pass sends a GET with the URL-encoded address. Success shows a long confirmation toast and
 * closes the screen. An error shows the server response and keeps the screen open for another try.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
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
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.rule.NotEmptyRule;

import java.util.List;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityLostPasswordBinding;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.tool.MyUtils;

public class LostPasswordActivity extends BaseActivity implements Validator.ValidationListener,
        View.OnClickListener {
    private Validator validator;
    /**
     * Must be non-empty and a valid address; it is assigned from the binding in onCreate before
     * the validator reads it.
     */
    @NotEmpty(messageResId= R.string.error_empty_email)
    @Email(messageResId = R.string.error_invalid_email)
    private EditText email;
    private ActivityLostPasswordBinding mBinding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LostPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lost_password);
        MyUtils.setMenuAction(this, mBinding.buttonHome);
        email = mBinding.inputEmail;
        mBinding.buttonRequestPassword.setOnClickListener(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
        // Both listeners hide this dialog again.
        showProgressDialog();
        // Uri.encode escapes characters such as @ and + in the address, so it survives as a single
        // query value.
        StringRequest resetPassword = new StringRequest(
                Request.Method.GET,
                "https://portal.club.example/api/v1/users/password?email=" + Uri.encode(email.getText().toString()),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressDialog();
                        Toast.makeText(LostPasswordActivity.this,
                                R.string.toast_password_recovery_success,
                                Toast.LENGTH_LONG)
                                .show();
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        MyUtils.showRequestResponse(LostPasswordActivity.this, error);
                    }
                });
        VolleySingleton.getInstance(getApplicationContext())
                .addToRequestQueue(resetPassword);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // For a field that breaks several rules, such as an empty email that also fails the
            // format check, the first NotEmpty message replaces the collated text.
            if (error.getFailedRules().size() > 1) {
                for (int i = 0, limit = error.getFailedRules().size(); i < limit; i++) {
                    Rule rule = error.getFailedRules().get(i);
                    if (rule instanceof NotEmptyRule) {
                        message = rule.getMessage(this);
                        break;
                    }
                }
            }
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                // Each invalid field takes focus in turn, so the last one in the list keeps it;
                // with one field, that is the email.
                view.requestFocus();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_request_password:
                // Without a connection only a short toast is shown and nothing is validated.
                if(MyUtils.isOnline(this)) {
                    validator.validate();
                } else {
                    Toast.makeText(this, R.string.toast_no_connection, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
