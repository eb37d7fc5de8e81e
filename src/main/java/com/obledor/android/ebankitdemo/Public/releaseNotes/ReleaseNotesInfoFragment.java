/*
 * Shows a single release note page. newInstance puts the title, description and image URL into the
 * fragment's argument bundle, and onCreateView inflates the layout and fills it from those
 * arguments. Keeping the values in arguments lets them return when the system recreates the
 * fragment. The image is fetched from its URL through EbkGlideHelper.
 */
package com.obledor.android.ebankitdemo.Public.releaseNotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

public class ReleaseNotesInfoFragment extends BaseFragment {

    private LinearLayout rootView;

    public static final String TITLE_ARG = "title";
    public static final String DESC_ARG = "description";
    public static final String IMG_URL = "imgUrl";

    /**
     * Any of the three values may be null; the bundle stores nulls, and the page then handles them
     * in initReleaseNotesInfo.
     */
    public static ReleaseNotesInfoFragment newInstance(String title, String desc, String imgUrl) {
        ReleaseNotesInfoFragment releaseNotesInfoFragment = new ReleaseNotesInfoFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        args.putString(DESC_ARG, desc);
        args.putString(IMG_URL, imgUrl);
        releaseNotesInfoFragment.setArguments(args);
        return releaseNotesInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_release_notes_info, container, false);

        super.onCreateView(inflater, container, savedInstanceState);

        // Must run after rootView is inflated, because it looks up the title, description and
        // image views inside it.
        initReleaseNotesInfo();
        return rootView;
    }

    private void initReleaseNotesInfo() {
        Bundle args = getArguments();

        // If there is no context, no arguments or no image URL, nothing is filled in: even the
        // title and description stay as inflated. So a note without an image URL shows an empty
        // page.
        if(getContext() != null && args != null && args.getString(IMG_URL) != null) {
            TextView title = rootView.findViewById(R.id.release_notes_title);
            title.setText(args.getString(TITLE_ARG));

            TextView description = rootView.findViewById(R.id.release_notes_description);
            description.setText(args.getString(DESC_ARG));

            EbkGlideData glideData = new EbkGlideData(args.getString(IMG_URL), (ImageView) rootView.findViewById(R.id.release_notes_image));
            EbkGlideHelper.loadImageFromUrl(glideData);
        }
    }
}
