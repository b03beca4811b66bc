/*
 * Hosts the magazine list fragment under the tag "MagazinesFragment" and posts an EventBus event
 * each time the window gains focus. It forwards activity results to that fragment by looking it up
 * with the same tag.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import de.greenrobot.event.EventBus;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityMagazineBinding;
import callerex.sparta.event.MagazinesActivityFocusGainedEvent;
import callerex.sparta.ui.fragment.magazine.MagazinesFragment;

public class MagazineActivity extends BaseActivity {

    private static final String TAG = "MagazineActivity";
    private ActivityMagazineBinding mBinding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MagazineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_magazine);
        // Replace rather than add keeps a single fragment in the container when the activity is
        // recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, MagazinesFragment.newInstance(), "MagazinesFragment")
                .commit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Posted only when the window gains focus.
        if (hasFocus) {
            EventBus.getDefault().post(new MagazinesActivityFocusGainedEvent());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tag must match the one used in onCreate; if no fragment is found, the result goes no
        // further.
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("MagazinesFragment");
        if(currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
