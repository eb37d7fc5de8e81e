/*
 * Loads one campaign from the content service and shows it as a title, a description and a
 * tappable image. The module, key and page title come from the argument bundle. onCreateView
 * builds the views in a loading state and asks the ContentPresenter for the content, which answers
 * through the ContentView callbacks. When a transaction-specific key returns no result or fails,
 * the fragment retries once with the matching DEFAULT key from
 * GenericTransactionStep4CampaignFragment. Only a failure of that request shows the error text,
 * which then retries on tap.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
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
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import moxy.presenter.InjectPresenter;

public class TransactionCampaignFragment extends BaseFragment implements ContentView {
    /**
     * Sent as the first ContentInput argument with every request.
     */
    private static final Integer COMPONENT_TAG = TransactionCampaignFragment.class.hashCode();
    private static final String TAG = TransactionCampaignFragment.class.getSimpleName();
    private static final String CONTENT_MODULE_TAG = "CONTENT_MODULE_TAG";
    private static final String CONTENT_KEY_TAG = "CONTENT_KEY_TAG";
    private static final String PAGE_TITLE_TAG = "PAGE_TITLE_TAG";
    private String contentModule;
    private String contentKey;
    private String pageTitle;
    private View rootView;
    private View campaignLayoutLl;
    private View campaignLoadingErrorLayoutLl;
    private TextView campaignLoadingErrorTv;
    private TextView campaignTitleTv;
    private TextView campaignDescriptionTv;
    private ImageView campaignImageIv;
    /**
     * URL from the last loaded campaign; null until content arrives.
     */
    private String link;
    /**
     * Set only after the final fallback request fails and cleared on success; it gates the
     * tap-to-retry listener.
     */
    private boolean errorLoadingContent = false;
    /**
     * Opens the campaign link only when it is non-null and matches Patterns.WEB_URL; otherwise a
     * tap does nothing. FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
     */
    private View.OnClickListener campaignImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (link != null && Patterns.WEB_URL.matcher(link).matches()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    };
    private View.OnClickListener campaignErrorTapRetry = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (errorLoadingContent) {
                // Re-requests with the stored values. After a fallback these are the DEFAULT key
                // and title, so a retry does not return to the transaction-specific key.
                getCampaignContent(contentModule, contentKey, pageTitle);
            }
        }
    };

    /**
     * Assigned by Moxy through TransactionCampaignFragment$$PresentersBinder, which is why the
     * field is not private.
     */
    @InjectPresenter
    ContentPresenter contentPresenter;

    public TransactionCampaignFragment() {

    }

    public static TransactionCampaignFragment newInstance(String contentModule, String contentKey, String pageTitle) {
        TransactionCampaignFragment fragment = new TransactionCampaignFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT_MODULE_TAG, contentModule);
        args.putString(CONTENT_KEY_TAG, contentKey);
        args.putString(PAGE_TITLE_TAG, pageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the three request values once. A missing argument leaves its field null, and
     * getCampaignContent then sends no request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contentModule = getArguments().getString(CONTENT_MODULE_TAG);
            contentKey = getArguments().getString(CONTENT_KEY_TAG);
            pageTitle = getArguments().getString(PAGE_TITLE_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transaction_campaign_fragment, container, false);
        initLayoutUI();
        getCampaignContent(contentModule, contentKey, pageTitle);
        return rootView;
    }

    /**
     * Starts in the loading state: the campaign layout is hidden and the loading/error layout is
     * shown with the loading text. Both click listeners are attached here, before any response can
     * arrive.
     */
    private void initLayoutUI() {
        campaignLayoutLl = rootView.findViewById(R.id.campaign_layout_ll);
        campaignLayoutLl.setVisibility(View.GONE);
        campaignLoadingErrorLayoutLl = rootView.findViewById(R.id.campaign_loading_error_layout_ll);
        campaignLoadingErrorLayoutLl.setVisibility(View.VISIBLE);
        campaignLoadingErrorLayoutLl.setOnClickListener(campaignErrorTapRetry);
        campaignLoadingErrorTv = (TextView) rootView.findViewById(R.id.campaign_loading_error_tv);
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));
        campaignTitleTv = (TextView) rootView.findViewById(R.id.campaign_title_tv);
        campaignDescriptionTv = (TextView) rootView.findViewById(R.id.campaign_description_tv);
        campaignImageIv = (ImageView) rootView.findViewById(R.id.campaign_image_iv);
        campaignImageIv.setOnClickListener(campaignImageClickListener);
    }

    /**
     * Sends a request only when all three values are non-null, and writes them back to the fields
     * first so the fallback and retry paths see the key in use. For example, after switching to
     * DEFAULTMB_TRX-Result_L the key contains DEFAULT, so no further fallback happens.
     */
    private void getCampaignContent(String contentModule, String contentKey, String pageTitle) {
        if (contentModule != null && contentKey != null && pageTitle != null) {
            this.contentModule = contentModule;
            this.contentKey = contentKey;
            this.pageTitle = pageTitle;
            ContentInput contentInput = new ContentInput(COMPONENT_TAG, null, null, contentModule, contentKey, null, pageTitle);
            contentPresenter.getContent(contentInput);
        }
    }

    @Override
    public void showLoading() {
        // Resets the text to the loading message, which also covers a retry from the error state.
        campaignLoadingErrorTv.setText(getString(R.string.content_loading));
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        // A non-null result replaces the loading layout with the campaign. A null result for
        // TRX42-Result_L falls back to the left default key. A null result for a DEFAULT key
        // matches no branch, so the layout stays as it is.
        if (responseContent.getResult() != null) {
            errorLoadingContent = false;
            link = responseContent.getResult().getLink();
            campaignTitleTv.setText(responseContent.getResult().getTitle());
            campaignDescriptionTv.setText(responseContent.getResult().getDescription());
            // Takes the large image rendition and loads it into the image view through the Glide
            // helper.
            String imageUrl = responseContent.getResult().getContentImage().getUrl().getLarge();
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(imageUrl,campaignImageIv));
            campaignLoadingErrorLayoutLl.setVisibility(View.GONE);
            campaignLayoutLl.setVisibility(View.VISIBLE);
        } else if (contentKey.contains("Result_L") && !contentKey.contains("DEFAULT")){
            getCampaignContent(contentModule, GenericTransactionStep4CampaignFragment.DEFAULT_CONTENT_KEY_L_TAG, GenericTransactionStep4CampaignFragment.DEFAULT_PAGE_TITLE_L_TAG);
        } else if (contentKey.contains("Result_R") && !contentKey.contains("DEFAULT")){
            getCampaignContent(contentModule, GenericTransactionStep4CampaignFragment.DEFAULT_CONTENT_KEY_R_TAG, GenericTransactionStep4CampaignFragment.DEFAULT_PAGE_TITLE_R_TAG);
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj errorCode) {
        // Uses the same fallback as a null result, so TRX42-Result_R moves to
        // DEFAULTMB_TRX-Result_R. Once the key contains DEFAULT, or has neither suffix, the error
        // text is shown and tapping the layout retries.
        if (contentKey.contains("Result_L") && !contentKey.contains("DEFAULT")){
            getCampaignContent(contentModule, GenericTransactionStep4CampaignFragment.DEFAULT_CONTENT_KEY_L_TAG, GenericTransactionStep4CampaignFragment.DEFAULT_PAGE_TITLE_L_TAG);
        } else if (contentKey.contains("Result_R") && !contentKey.contains("DEFAULT")){
            getCampaignContent(contentModule, GenericTransactionStep4CampaignFragment.DEFAULT_CONTENT_KEY_R_TAG, GenericTransactionStep4CampaignFragment.DEFAULT_PAGE_TITLE_R_TAG);
        } else {
            errorLoadingContent = true;
            campaignLoadingErrorTv.setText(getString(R.string.content_error));
        }
    }
}
