/*
 * Signs a user in. The login button checks connectivity and runs Saripaar validation over the
 * annotated email and password fields, and a pass sends a JSON POST with the credentials and the
 * push registration token. A successful reply is parsed with Gson into a user that is stored
 * through config(), purchased magazines are reloaded, and the activity finishes with result 200. A
 * failure shows the server response and reveals the lost-password button. Other buttons open the
 * registration, activation-link resend and password recovery screens.
 */
package callerex.sparta.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.rule.NotEmptyRule;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityLoginBinding;
import callerex.sparta.db.User;
import callerex.sparta.net.VolleySingleton;
import callerex.sparta.net.response.UserResponse;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.tool.SubscriptionUtils;

public class LoginActivity extends BaseActivity implements Validator.ValidationListener,
        View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "LoginActivity";
    /**
     * Saripaar reads these annotations from the activity's fields, so email and password must be
     * assigned in onCreate before validate runs. The email must be non-empty and well formed.
     */
    @NotEmpty(messageResId = R.string.error_empty_email) @Email(messageResId = R.string.error_invalid_email)
    private EditText email;
    /**
     * The password must be non-empty and at least 8 characters; failure messages come from string
     * resources.
     */
    @NotEmpty(messageResId=R.string.error_empty_password)
    @Password(min = 8, messageResId = R.string.error_password_min_length)
    private EditText password;
    private ActivityLoginBinding mBinding;
    private Validator validator;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        MyUtils.setMenuAction(this, mBinding.buttonHome);
        email = mBinding.inputEmail;
        password = mBinding.inputPassword;

        mBinding.buttonRegister.setOnClickListener(this);
        mBinding.buttonLostPassword.setOnClickListener(this);
        mBinding.buttonResendLink.setOnClickListener(this);
        mBinding.buttonLogin.setOnClickListener(this);
        mBinding.buttonLogin.setOnLongClickListener(this);

        // Bound to this activity, whose annotated fields it checks; results arrive in
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * Returns the activity from inside anonymous listeners, where this refers to the listener.
     */
    private Activity getActivity() {
        return this;
    }

    @Override
    public void onValidationSucceeded() {
        login();
    }

    /**
     * Shows the progress dialog first; every exit path below, including a JSON build failure,
     * hides it again.
     */
    private void login() {
        showProgressDialog();
        JSONObject object = new JSONObject();
        try {
            object.put("email", email.getText().toString());
            object.put("password", password.getText().toString());
            object.put("registrationToken", SubscriptionUtils.getToken(this));
        } catch (JSONException e) {
            // If building the body fails, no request is sent.
            Log.wtf(TAG, e.getLocalizedMessage());
            hideProgressDialog();
            return;
        }
        JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.POST,
                "https://portal.club.example/api/v2/users/login/", object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressDialog();
                        // Fields marked final, transient or static are skipped when the reply is
                        // mapped onto UserResponse.
                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithModifiers(
                                        Modifier.FINAL,
                                        Modifier.TRANSIENT,
                                        Modifier.STATIC)
                                .create();
                        UserResponse userResponse = gson.fromJson(response.toString(), UserResponse.class);
                        User user = userResponse.user;
                        // Season ticket, session key and subscribed push events sit at the top
                        // level of the reply and are copied onto the user before it is stored.
                        user.seasonTicket = userResponse.seasonTicket;
                        user.sessionKey = userResponse.sessionKey;
                        user.subscribedPushes = userResponse.subscribedPushEvents;
                        config().refreshUser(user);
                        NetworkingUtils.loadPurchasedMagazines(LoginActivity.this, TAG);
                        hideSoftKeyboard();
                        // Result code 200 is set before finishing; only a caller that started this
                        // screen for a result receives it.
                        setResult(200);
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                MyUtils.showRequestResponse(getActivity(), error);
                // After a failed login the lost-password button is made visible.
                mBinding.buttonLostPassword.setVisibility(View.VISIBLE);
            }
        });
        VolleySingleton.getInstance(getActivity().getApplicationContext())
                .addToRequestQueue(loginRequest);
    }

    public void hideSoftKeyboard() {
        // The window token comes from the focused view, so nothing is done when no view has focus.
        if(getCurrentFocus()!=null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Collects the failed fields so that focus can go to the first one after all errors are
        // set.
        List<View> invalidViews = new ArrayList<>(errors.size());
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // When a field breaks several rules, for example an empty email that is also not a
            // valid address, only the NotEmpty message is shown instead of the collated text.
            if (error.getFailedRules().size() > 1) {
                for (int i = 0, limit = error.getFailedRules().size(); i < limit; i++) {
                    Rule rule = error.getFailedRules().get(i);
                    if (rule instanceof NotEmptyRule) {
                        message = rule.getMessage(this);
                    }
                }
            }
            // Only EditText views get an inline error and join the focus list.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                invalidViews.add(view);
            }
        }
        if(invalidViews.size() > 0) {
            invalidViews.get(0).requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_register:
                RegistrationActivity.startActivity(this);
                break;
            case R.id.button_resend_link:
                ResendActivationLinkActivity.startActivity(this);
                break;
            case R.id.button_lost_password:
                LostPasswordActivity.startActivity(this);
                break;
            case R.id.button_login:
                // Validation and the request run only when online; otherwise a short no-connection
                // toast is shown.
                if(MyUtils.isOnline(this)) {
                    validator.validate();
                } else {
                    Toast.makeText(
                            this,
                            getResources().getString(R.string.toast_no_connection),
                            Toast.LENGTH_SHORT)
                         .show();
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes a long press on the login button, so it neither logs in nor
        // falls through to a click.
        switch (v.getId()) {
            case R.id.button_login:
                return true;
        }
        return false;
    }
}
