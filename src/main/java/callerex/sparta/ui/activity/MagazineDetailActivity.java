/*
 * Shows the articles of one magazine, whose id travels as an intent extra from startActivity into
 * a new ArticlesFragment.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import callerex.sparta.R;
import callerex.sparta.ui.fragment.magazine.ArticlesFragment;

public class MagazineDetailActivity extends BaseActivity {
    private static final String EXTRA_SELECTED_MAGAZINE = "MagazineDetailActivity.SELECTED_MAGAZINE";

    public static void startActivity(Context context, String magazineId) {
        Intent intent = new Intent(context, MagazineDetailActivity.class);
        intent.putExtra(EXTRA_SELECTED_MAGAZINE, magazineId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_magazine);

        // Expects the activity to be started through startActivity, which stores the id; without
        // extras, getExtras returns null here.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout, ArticlesFragment.newInstance(getIntent().getExtras()
                        .getString(EXTRA_SELECTED_MAGAZINE)))
                .commit();
    }
}
