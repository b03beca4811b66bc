/*
 * Shows the signed-in user's profile inside the activity's frame, with two buttons that the
 * activity handles itself. Change password adds ChangePasswordFragment above the profile as a back
 * stack entry. Logout hands off to NetworkingUtils to sync purchases and end the session, then
 * closes the screen at once.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityProfileBinding;
import callerex.sparta.databinding.FragmentProfileBinding;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.tool.NetworkingUtils;
import callerex.sparta.ui.fragment.profile.ChangePasswordFragment;

/**
 * Shows the signed-in user, opens the password change form over it and logs out.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same tag names the back stack entry and is passed to NetworkingUtils as the request tag.
     */
    private static final String TAG = "ProfileActivity";
    private ActivityProfileBinding mBinding;
    private FragmentProfileBinding mProfileBinding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        MyUtils.setMenuAction(this, mBinding.buttonHome);

        // The profile view fills frame_layout; forms opened from it are added above it.
        mProfileBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_profile,
                mBinding.frameLayout, true);
        // user() reads the current user from the application's Config. executePendingBindings
        // applies it now rather than on the next frame.
        mProfileBinding.setUser(user());
        mProfileBinding.executePendingBindings();
        // Both buttons share one listener, and onClick tells them apart by view id.
        mProfileBinding.buttonChangePassword.setOnClickListener(this);
        mProfileBinding.buttonLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_change_password:
                // Back (or a successful change) pops the form and shows the profile again.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.frame_layout, ChangePasswordFragment.newInstance())
                        .addToBackStack(TAG).commit();
                break;
            case R.id.button_logout:
                NetworkingUtils.synchronizeMagazinesAndLogout(this, TAG);
                // finish runs right after the request is started, so the screen closes without
                // waiting for the logout result.
                finish();
                break;
        }
    }
}
