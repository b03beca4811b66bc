package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityProfileBinding;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.ui.fragment.profile.SettingsFragment;

/**
 * Hosts SettingsFragment. It reuses the profile layout, which has the frame_layout container that
 * SettingsFragment adds its forms to and the button_home it looks up.
 */
public class SettingsActivity extends BaseActivity {

    private ActivityProfileBinding mBinding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        MyUtils.setMenuAction(this, mBinding.buttonHome);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, SettingsFragment.newInstance())
                .commit();
    }
}
