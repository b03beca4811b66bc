/*
 * Hosts VideoStreamsFragment under a screen that carries a home menu button. startActivity takes
 * no arguments, and the fragment is added only on first creation, so rotation does not stack
 * copies.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityVideoStreamsBinding;
import callerex.sparta.tool.MyUtils;
import callerex.sparta.ui.fragment.VideoStreamsFragment;

public class VideoStreamsActivity extends BaseActivity {

    private ActivityVideoStreamsBinding mBinding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VideoStreamsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_streams);

        MyUtils.setMenuAction(this, mBinding.buttonHome);

        // activity_video_streams must contain both buttonHome and R.id.fragment_container for this
        // screen to build. A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            // newInstance takes no arguments, so the fragment needs nothing from the intent.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, VideoStreamsFragment.newInstance())
                    .commit();
        }

    }
}
