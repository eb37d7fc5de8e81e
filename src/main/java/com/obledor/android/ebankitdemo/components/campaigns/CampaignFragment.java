/*
 * Fragment that loads one content entry, named by a module, a key and a page title, through
 * ContentPresenter and shows its title and description. The three values travel in the arguments
 * bundle from newInstance and are read in onCreate; onCreateView then builds the views and starts
 * the request. The presenter answers through the ContentView callbacks. Until content arrives, a
 * status layout shows a loading or error message, and a tap on it retries only after a reported
 * failure.
 */
package com.obledor.android.ebankitdemo.components.campaigns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import moxy.presenter.InjectPresenter;

public class CampaignFragment extends BaseFragment implements ContentView {

    /**
     * Identity hash of the class object, used as the component tag on each content request; it can
     * differ between runs of the app.
     */
    private static final Integer COMPONENT_TAG = CampaignFragment.class.hashCode();
    private static final String CONTENT_MODULE_TAG = "CONTENT_MODULE_TAG";
    private static final String CONTENT_KEY_TAG = "CONTENT_KEY_TAG";
    private static final String PAGE_TITLE_TAG = "PAGE_TITLE_TAG";

    @InjectPresenter
    ContentPresenter contentPresenter;

    //UI
    private View rootView;
    private View campaignLayoutRl;
    private View campaignLoadingErrorLayoutLl;
    private TextView campaignLoadingErrorTv;
    private TextView campaignTitleTv;
    private TextView campaignSubtitleTv;
    private TextView campaignDescriptionTv;
    private ImageView campaignImageIv;

    //Notice
    private boolean errorLoadingContent = false;

    //ContentParams
    private String contentModule;
    private String contentKey;
    private String pageTitle;

    /**
     * Parameters are supplied through newInstance so that they survive the fragment being
     * recreated from its arguments bundle.
     */
    public CampaignFragment() {
        // Required empty public constructor
    }

    public static CampaignFragment newInstance(String contentModule, String contentKey, String pageTitle) {
        CampaignFragment fragment = new CampaignFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT_MODULE_TAG, contentModule);
        args.putString(CONTENT_KEY_TAG, contentKey);
        args.putString(PAGE_TITLE_TAG, pageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null, so getCampaignContent sends no request and
        // the loading text stays up.
        if (getArguments() != null) {
            contentModule = getArguments().getString(CONTENT_MODULE_TAG);
            contentKey = getArguments().getString(CONTENT_KEY_TAG);
            pageTitle = getArguments().getString(PAGE_TITLE_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.campaign_fragment, container, false);
        // Views must be looked up before the request starts, because the presenter callbacks write
        // into them.
        initLayoutUI();
        getCampaignContent(contentModule, contentKey, pageTitle);
        return rootView;
    }

    //region FragmentView Overrides
    @Override
    public void showLoading() {
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));
    }

    @Override
    public void hideLoading() {
    }
    //endregion

    //region ContentView Overrides
    @Override
    public void onGetContentSuccess(ResponseContent response) {
        // A reply without a result shows the error text but does not set errorLoadingContent, so a
        // tap retries in that case only if an earlier failure left the flag true.
        if (response.getResult() != null) {
            errorLoadingContent = false;
            campaignTitleTv.setText(response.getResult().getTitle());
            // INVISIBLE rather than GONE, so the hidden subtitle still takes up its space.
            campaignSubtitleTv.setVisibility(View.INVISIBLE);
            campaignDescriptionTv.setText(response.getResult().getDescription());
            campaignLoadingErrorLayoutLl.setVisibility(View.GONE);
            campaignLayoutRl.setVisibility(View.VISIBLE);
        } else {
            campaignLoadingErrorTv.setText(getString(R.string.content_error));
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj error) {
        // Arms the retry tap on the status layout.
        errorLoadingContent = true;
        campaignLoadingErrorTv.setText(getString(R.string.content_error));
    }
    //endregion

    private void initLayoutUI() {
        campaignLayoutRl = rootView.findViewById(R.id.campaign_layout_rl);
        // Content stays hidden and the status layout visible until a successful reply swaps them.
        campaignLayoutRl.setVisibility(View.GONE);
        campaignLoadingErrorLayoutLl = rootView.findViewById(R.id.campaign_loading_error_layout_ll);
        campaignLoadingErrorLayoutLl.setVisibility(View.VISIBLE);
        campaignLoadingErrorLayoutLl.setOnClickListener(campaignErrorTapRetry);
        campaignLoadingErrorTv = rootView.findViewById(R.id.campaign_loading_error_tv);
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));
        campaignTitleTv = rootView.findViewById(R.id.campaign_title_tv);
        campaignSubtitleTv = rootView.findViewById(R.id.campaign_subtitle_tv);
        campaignDescriptionTv = rootView.findViewById(R.id.campaign_description_tv);
        campaignImageIv = rootView.findViewById(R.id.campaign_image_iv);
    }

    private void getCampaignContent(String contentModule, String contentKey, String pageTitle) {
        // All three values must be non-null; if any is null, no request goes out.
        if (contentModule != null && contentKey != null && pageTitle != null) {
            this.contentModule = contentModule;
            this.contentKey = contentKey;
            this.pageTitle = pageTitle;
            ContentInput contentInput = new ContentInput(COMPONENT_TAG, null, null, contentModule, contentKey, null, pageTitle);
            contentPresenter.getContent(contentInput);
        }
    }

    /**
     * Ignores taps while loading or after success; after a failure it repeats the same request
     * with the stored parameters.
     */
    private View.OnClickListener campaignErrorTapRetry = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (errorLoadingContent) getCampaignContent(contentModule, contentKey, pageTitle);
        }
    };

}
