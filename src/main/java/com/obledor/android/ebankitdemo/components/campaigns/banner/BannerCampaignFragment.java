/*
 * Shows a single campaign in a collapsible banner and reports clicks on it back to the campaign
 * service. The fragment reads its position from its arguments, asks CampaignsPresenter for that
 * position's content as soon as its view is created, and on success takes the first campaign,
 * converts it by media type into CampaignObject items and hands them to a view adapter chosen by
 * position. Clicks reach the anonymous CampaignEventListener, which sends a CLICK response through
 * CampaignEventsPresenter using the stored campaignContent, so responses depend on content having
 * loaded first. An optional CampaignsListener hears whether loading succeeded or failed.
 */
package com.obledor.android.ebankitdemo.components.campaigns.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;
import com.obledor.android.core.features.views.campaigns.CampaignEventsView;
import com.obledor.android.core.features.views.campaigns.CampaignsView;
import com.obledor.android.core.model.input.campaigns.GetCampaignsContentInput;
import com.obledor.android.core.model.input.campaigns.SetCampaignResponseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.CampaignContent;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignEventListener;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignMediaType;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignResponseType;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignUtils;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignViewAdapter;
import com.obledor.android.ebankitdemo.components.expandableLayout.ExpandableLayout;
import com.obledor.android.ebankitdemo.objects.CampaignObject;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class BannerCampaignFragment extends BaseFragment implements CampaignsView, CampaignEventsView {

    /**
     * Bundle key for the serialized CampaignPosition; newInstance writes it and onCreateView reads
     * it back.
     */
    private static final String BANNER_CAMPAIGN_POSITION = "BANNER_CAMPAIGN_POSITION";

    /**
     * The class's hash code, so every instance in a process sends the same tag with its content
     * requests and click responses.
     */
    private static final Integer COMPONENT_TAG = BannerCampaignFragment.class.hashCode();

    /**
     * Both presenter fields are package-visible so the presenter binder can assign them.
     */
    @InjectPresenter
    CampaignsPresenter campaignsPresenter;

    @InjectPresenter
    CampaignEventsPresenter campaignEventsPresenter;

    /**
     * Built in onCreateView before the content request is sent, so it is already set when createUI
     * passes it to an adapter.
     */
    CampaignEventListener campaignEventListener;
    private RelativeLayout containerView;
    private ExpandableLayout expandableLayout;
    private CampaignsListener campaignsListener;

    private View dismissButton;

    /**
     * Kept when the fragment has no arguments.
     */
    private CampaignPosition campaignPosition = CampaignPosition.PRE_LOGIN;
    /**
     * The campaign being displayed; getCampaignResponseInput reads its content key, so it must be
     * set before any click response is built.
     */
    private CampaignContent campaignContent;

    /**
     * Dashboard, product and transaction-conclusion positions share this adapter; only the
     * pre-login position uses the other one.
     */
    private CampaignViewAdapter dashboardCampaignViewAdapter = new GeneralCampaignViewAdapter();
    private CampaignViewAdapter preLoginCampaignViewAdapter = new PreLoginCampaignViewAdapter();

    /**
     * Creating the fragment through this factory puts the position in the arguments bundle, so it
     * is restored when the fragment is recreated.
     */
    public static BannerCampaignFragment newInstance(CampaignPosition campaignPosition) {

        BannerCampaignFragment fragment = new BannerCampaignFragment();

        Bundle args = new Bundle();
        args.putSerializable(BANNER_CAMPAIGN_POSITION, campaignPosition);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = (RelativeLayout) inflater.inflate(R.layout.fragment_banner_campaigns_container, container, false);
        expandableLayout = containerView.findViewById(R.id.expandable_card);
        if (getArguments() != null) {
            campaignPosition = (CampaignPosition) getArguments().getSerializable(BANNER_CAMPAIGN_POSITION);
        }

        // All three click kinds send the same CLICK response; dismissing sends nothing.
        campaignEventListener = new CampaignEventListener() {
            @Override
            public void onBannerClick() {
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.CLICK.getKey()));
            }

            @Override
            public void onKnowMoreClick() {
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.CLICK.getKey()));
            }

            @Override
            public void onCtaClick() {
                campaignEventsPresenter.setCampaignResponse(getCampaignResponseInput(CampaignResponseType.CLICK.getKey()));
            }

            @Override
            public void onDismiss() {
            }
        };

        // The request is sent every time the view is created, so recreating the view fetches the
        // content again.
        getCampaigns();

        return containerView;
    }

    @Override
    public void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput getCampaignPositionsOutput) {

    }

    @Override
    public void onGetCampaignPositionsFailed(String errorCode, ErrorObj errorDetails) {

    }

    /**
     * Only the first campaign in the response is used, and it is stored before the image check, so
     * it becomes the campaign later click responses refer to.
     */
    @Override
    public void onGetCampaignsSuccess(GetCampaignContentOutput getCampaignContentOutput) {
        campaignContent = getCampaignContentOutput.getCampaignsList().get(0);
        List<CampaignObject> campaignObjectList = new ArrayList<>();
        CampaignMediaType campaignMediaType = CampaignMediaType.fromCode(campaignContent.getMediaTypeCode());
        // A campaign with no image data stops here whatever its media type, and the optional
        // listener is then told of neither success nor failure.
        if (campaignContent.getImageDataList().size() < 1) {
            return;
        }
        // A carousel may yield several objects, while the other types yield one each; a media type
        // outside these cases leaves the list empty, so no UI is built but success is still
        // reported.
        switch (campaignMediaType) {
            case CAROUSEL:
                campaignObjectList = CampaignUtils.parseCarouselCampaign(campaignContent);
                break;
            case TEXT:
                campaignObjectList.add(CampaignUtils.parseTextCampaign(campaignContent));
                break;
            case CUSTOM_MEDIA:
                campaignObjectList.add(CampaignUtils.parseCustomCampaign(campaignContent));
                break;
            case IMAGE:
                campaignObjectList.add(CampaignUtils.parseImageCampaign(campaignContent));
                break;
        }

        if (!campaignObjectList.isEmpty()) {
            createUI(campaignPosition, campaignObjectList, campaignMediaType);
        }

        if (campaignsListener != null) {
            campaignsListener.onGetCampaignsWithSuccess();
        }
    }

    /**
     * Failure only informs the optional listener; the expandable layout is never expanded.
     */
    @Override
    public void onGetCampaignsFailed(String errorCode, ErrorObj errorDetails) {
        if (campaignsListener != null) {
            campaignsListener.onGetCampaignsWithFailure();
        }
    }

    @Override
    public void onSetCampaignResponseSuccess(SetCampaignResponseOutput setCampaignResponseOutput) {

    }

    @Override
    public void onSetCampaignResponseFailed(String errorCode, ErrorObj errorDetails) {
    }

    @Override
    public void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput getCampaignEventResponseTypesOutput) {

    }

    @Override
    public void onGetResponseCodesFailed(String errorCode, ErrorObj errorDetails) {

    }

    @Override
    public void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput campaignEventsResponseTypesOutput) {

    }

    @Override
    public void onGetResponseTypesFailed(String errorCode, ErrorObj errorDetails) {

    }

    /**
     * May be set after the request has started, because each callback checks for null at the
     * moment it fires.
     */
    public void setCampaignsListener(CampaignsListener campaignsListener) {
        this.campaignsListener = campaignsListener;
    }

    /**
     * Requests content for exactly one position, the fragment's own; the other inputs are passed
     * as null.
     */
    private void getCampaigns() {
        ArrayList<Integer> campaignPositions = new ArrayList<>();
        campaignPositions.add(campaignPosition.getPosition());

        GetCampaignsContentInput getCampaignsContentInput =
                new GetCampaignsContentInput(COMPONENT_TAG,
                        null,
                        null,
                        campaignPositions,
                        null);

        campaignsPresenter.getCampaignsContent(getCampaignsContentInput);
    }

    /**
     * Pre-login and transaction conclusion set direction 1, and the dashboard and product slots
     * set 0; every branch builds the views before calling expand, so the layout opens with its
     * content already in place.
     */
    private void createUI(CampaignPosition campaignPosition, List<CampaignObject> campaignObjectList, CampaignMediaType campaignMediaType) {
        switch (campaignPosition) {
            case PRE_LOGIN:
                expandableLayout.setDirection(1);
                preLoginCampaignViewAdapter.createCampaignView(campaignMediaType, this, expandableLayout, campaignObjectList, campaignEventListener);
                expandableLayout.expand();
                break;
            case DASHBOARD_TOP:
            case DASHBOARD_BOTTOM:
            case PRODUCTS_TOP:
            case PRODUCTS_BOTTOM:
                expandableLayout.setDirection(0);
                dashboardCampaignViewAdapter.createCampaignView(campaignMediaType, this, expandableLayout, campaignObjectList, campaignEventListener);
                expandableLayout.expand();
                break;
            case TRANSACTION_CONCLUSION:
                expandableLayout.setDirection(1);
                dashboardCampaignViewAdapter.createCampaignView(campaignMediaType, this, expandableLayout, campaignObjectList, campaignEventListener);
                expandableLayout.expand();
                break;
            // Any other position builds nothing, though the dismiss button below is still
            // configured.
            default:
                break;
        }

        // Looked up after the adapter has filled the container, so a button inflated by the
        // adapter is found as well.
        dismissButton = containerView.findViewById(R.id.campaign_dismiss_iv);
        if (dismissButton != null) {
            // Pre-login banners cannot be dismissed; every other position shows the button.
            dismissButton.setVisibility(campaignPosition == CampaignPosition.PRE_LOGIN ? View.GONE : View.VISIBLE);
        }
        if (dismissButton != null) {
            // Dismissing only collapses the layout; onDismiss in this fragment's listener sends no
            // response.
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandableLayout.collapse();
                    campaignEventListener.onDismiss();
                }
            });
        }
    }

    /**
     * Builds the response for this fragment's position and the displayed campaign's content key,
     * tagged with COMPONENT_TAG; campaignContent must already be loaded.
     */
    private SetCampaignResponseInput getCampaignResponseInput(Integer responseTypeCode) {
        return new SetCampaignResponseInput(COMPONENT_TAG, null, null, campaignPosition.getPosition(),
                campaignContent.getContentKey(), responseTypeCode, null);
    }

    /**
     * Success fires after a response has been processed, except when the first campaign has no
     * image data; failure fires on any request error.
     */
    public interface CampaignsListener {

        void onGetCampaignsWithSuccess();

        void onGetCampaignsWithFailure();
    }
}
