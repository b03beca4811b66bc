/*
 * Shows the terms of use by loading the page whose address is stored in the terms_of_use_url
 * string resource into a WebView.
 */
package callerex.sparta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;

import callerex.sparta.R;
import callerex.sparta.databinding.ActivityTermsOfUseBinding;

/**
 * Activity that manages terms of use.
 */
public class TermsOfUseActivity extends BaseActivity {

    private ActivityTermsOfUseBinding mBinding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TermsOfUseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_use);

        // A transparent background lets the layout behind the WebView show wherever the page does
        // not paint.
        mBinding.webview.setBackgroundColor(Color.TRANSPARENT);
        mBinding.webview.loadUrl(getString(R.string.terms_of_use_url));

    }
}
