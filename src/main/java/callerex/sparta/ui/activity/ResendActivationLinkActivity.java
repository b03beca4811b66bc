/*
 * Lets a user ask the server to resend the account confirmation email for an address they type in.
 * A click on the resend button first checks that the device is online, then runs Saripaar
 * validation over the annotated email field. Validation ends in exactly one of two callbacks:
 * success sends a GET request with the address, and failure puts error text on the field. A
 * progress dialog stays up while the request is pending, and the screen closes only once the
 * server answers successfully.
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
import callerex.sparta.databinding.ActivityResendActivationLinkBinding;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.tool.MyUtils;

/**
 * Activity that manages re-send link dialog.
 */
public class ResendActivationLinkActivity extends BaseActivity implements Validator.ValidationListener,
        View.OnClickListener {

    /**
     * Saripaar finds these rules by reflection on this field, so it must hold the bound input
     * before validate() runs. An empty field breaks both rules at once, which onValidationFailed
     * handles separately.
     */
    @NotEmpty(messageResId = R.string.error_empty_email)
    @Email(messageResId = R.string.error_invalid_email)
    private EditText email;

    private ActivityResendActivationLinkBinding mBinding;
    private Validator validator;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ResendActivationLinkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_resend_activation_link);

        MyUtils.setMenuAction(this, mBinding.buttonHome);

        // This must be assigned before any click, because the validator inspects this field, not
        // the binding.
        email = mBinding.inputEmail;

        mBinding.buttonResendLink.setOnClickListener(this);

        // The validator is built against this activity so it scans the annotated fields declared
        // here. The listener receives the pass or fail outcome of each validate() call.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
        // Both the success listener and the error listener hide this dialog, so neither outcome
        // leaves it on screen.
        showProgressDialog();

        StringRequest resendLink =
                new StringRequest(Request.Method.GET, "https://app.hockeyclub.example/api/v2/users/confirmation?email="
                        + Uri.encode(email.getText().toString()),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                hideProgressDialog();
                                Toast.makeText(ResendActivationLinkActivity.this, R.string.toast_resend_activation_link,
                                        Toast.LENGTH_LONG).show();
                                // Only success closes the screen; on error the user stays here and
                                // can retry.
                                finish();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        MyUtils.showRequestResponse(ResendActivationLinkActivity.this, error);
                    }
                });

        // Volley delivers both callbacks on the main thread, so they can touch views and show
        // toasts directly.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(resendLink);

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error pairs one view with the rules it failed; the last failing view ends up
        // holding focus.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // When several rules fail, prefer the "not empty" message
            if (error.getFailedRules().size() > 1) {
                // The collated message joins every failed rule's text; for an empty field that
                // would be both the empty and the invalid message. The loop swaps in the NotEmpty
                // text alone, and if no NotEmptyRule is among the failures the collated text
                // stays.
                int size = error.getFailedRules().size();
                for (int i = 0; i < size; i++) {
                    Rule rule = error.getFailedRules().get(i);
                    if (rule instanceof NotEmptyRule) {
                        message = rule.getMessage(this);
                        break;
                    }
                }
            } else {
                message = error.getCollatedErrorMessage(this);
            }

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                view.requestFocus();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_resend_link:
                // The online check runs first, so an offline tap shows only a toast, not field
                // errors or a request.
                if (MyUtils.isOnline(this)) {
                    validator.validate();
                } else {
                    Toast.makeText(this, R.string.toast_no_connection, Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
