package callerex.sparta.ui.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import callerex.sparta.Config;
import callerex.sparta.MyApplication;
import callerex.sparta.R;
import callerex.sparta.db.User;

/**
 * Base of the app's fragments: the same progress dialog and config access as BaseActivity.
 */
public class BaseFragment extends Fragment {

    private ProgressDialog mProgressDialog;

    public void showProgressDialog() {
        // Created once and reused; it cannot be cancelled, so hideProgressDialog must close it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(getString(R.string.dialog_content_loading));
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing must not outlive the fragment's window.
        hideProgressDialog();
    }

    protected User user() {
        return config().user();
    }

    protected Config config() {
        return ((MyApplication) getActivity().getApplication()).getConfig();
    }
}
