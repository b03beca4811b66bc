/*
 * Shows a post's text and, if one is given, its picture, both passed in through the fragment
 * arguments built by newInstance.
 */
package callerex.sparta.ui.fragment.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import callerex.sparta.R;
import callerex.sparta.databinding.FragmentDetailSocialNetworkBinding;

public class SocialNetworkDetailFragment extends Fragment {

    private static final String ARGUMENT_CONTENT = "SocialNetworkDetailFragment.CONTENT";
    private static final String ARGUMENT_PICTURE_URL = "SocialNetworkDetailFragment.PICTURE_URL";

    private FragmentDetailSocialNetworkBinding mBinding;

    /**
     * The values are stored as arguments rather than fields, so onCreateView can read them back
     * after the system recreates the fragment.
     */
    public static SocialNetworkDetailFragment newInstance(String text, String pictureUrl) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_CONTENT, text);
        args.putString(ARGUMENT_PICTURE_URL, pictureUrl);
        SocialNetworkDetailFragment fragment = new SocialNetworkDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_social_network, container, false);
        Bundle args = getArguments();
        // Each part is set only when its key is present. The picture is loaded only when its URL
        // is not null, so the image view stays empty otherwise.
        if (args != null) {
            if (args.containsKey(ARGUMENT_CONTENT)) {
                mBinding.content.setText(args.getString(ARGUMENT_CONTENT));
            }
            if (args.containsKey(ARGUMENT_PICTURE_URL) && args.getString(ARGUMENT_PICTURE_URL) != null) {
                Picasso.with(getActivity()).load(args.getString(ARGUMENT_PICTURE_URL)).into(mBinding.headerImage);
            }
        }
        mBinding.scrollView.setMenuView(null);
        return mBinding.getRoot();
    }
}
