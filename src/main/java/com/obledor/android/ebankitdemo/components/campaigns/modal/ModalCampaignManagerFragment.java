/*
 * Fetches the campaign for one modal position and, if it is usable, shows it in a
 * ModalCampaignsDialog. onCreate reads the CampaignPosition from the arguments and asks
 * CampaignsPresenter for content. onGetCampaignsSuccess parses the first result by media type and
 * passes it to openCampaign, which either shows the dialog as a child fragment or calls
 * noCampaignToShow. The fragment also listens to the dialog's taps and sends each one as a CLICK
 * response through CampaignEventsPresenter, using the campaignObject kept in a field.
 * CampaignActions, set by the caller, receives the dismissal and no-campaign callbacks.
 */
package com.obledor.android.ebankitdemo.components.campaigns.modal;

import android.os.Bundle;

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
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignEventListener;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignMediaType;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignResponseType;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignUtils;
import com.obledor.android.ebankitdemo.objects.CampaignObject;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class ModalCampaignManagerFragment extends BaseFragment
        implements CampaignsView, CampaignEventsView, CampaignEventListener {

    /**
     * Bundle key under which newInstance stores the position and onCreate reads it back.
     */
    private static final String MODAL_ZONE_TAG = "MODAL_ZONE_TAG";

    /**
     * Position this instance serves; getCampaigns and getCampaignResponseInput dereference it, so
     * the fragment has to be created through newInstance with a non-null position.
     */
    private CampaignPosition modalPositionInput;
    private CampaignActions campaignActions;
    /**
     * Last parsed campaign; it is null until onGetCampaignsSuccess runs, and it is reset to null
     * there when the media type matches no parser.
     */
    private CampaignObject campaignObject;

    /**
     * Identity hash of the class object, which is the same for every instance within one process;
     * it is sent as the tag of both the content request and the response request.
     */
    private static final Integer COMPONENT_TAG = ModalCampaignManagerFragment.class.hashCode();

    @InjectPresenter
    CampaignsPresenter campaignsPresenter;

    @InjectPresenter
    CampaignEventsPresenter campaignEventsPresenter;

    /**
     * Stores the position as a Serializable argument so that Android restores it when it recreates
     * the fragment.
     */
    public static ModalCampaignManagerFragment newInstance(CampaignPosition zoneTag) {
        ModalCampaignManagerFragment modalCampaignManagerFragment = new ModalCampaignManagerFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(MODAL_ZONE_TAG, zoneTag);
        modalCampaignManagerFragment.setArguments(bundle);

        return modalCampaignManagerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prevents onDestroy from being called
        setRetainInstance(true);

        if (getArguments() != null) {
            modalPositionInput = (CampaignPosition) getArguments().getSerializable(MODAL_ZONE_TAG);
        }

        // The request starts on every onCreate. With a retained instance, onCreate is not run
        // again across configuration changes, so the request is not repeated then.
        getCampaigns();
    }

    /*----------------------------------------------------------------------------------------------
     * Campaigns Services
     * ----------------------------------------------------------------------------------------------*/

    @Override
    public void onGetCampaignsSuccess(GetCampaignContentOutput getCampaignContentOutput) {
        // Only the first campaign is used, because the request asks for a single position.
        CampaignContent content = getCampaignContentOutput.getCampaignsList().get(0);
        campaignObject = null;
        CampaignMediaType campaignType = CampaignMediaType.fromCode(content.getMediaTypeCode());

        // Example: content whose code maps to VIDEO goes through parseVideoCampaign. Any other
        // unmatched type leaves campaignObject null before openCampaign checks it.
        switch (campaignType) {
            case IMAGE: campaignObject = CampaignUtils.parseImageCampaign(content);
                break;
            case VIDEO: campaignObject = CampaignUtils.parseVideoCampaign(content);
                break;
            case CUSTOM_MEDIA: campaignObject = CampaignUtils.parseCustomCampaign(content);
                break;
            default:
                break;
        }

        openCampaign(campaignObject, campaignType);
    }

    @Override
    public void onGetCampaignsFailed(String tag, ErrorObj error) {
        // campaignActions is optional; without it, a failed request ends silently.
        if (campaignActions != null) {
            campaignActions.noCampaignToShow();
        }
    }

    /*----------------------------------------------------------------------------------------------
     * Campaign Event Services
     * ----------------------------------------------------------------------------------------------*/

    @Override
    public void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput getCampaignPositionsOutput) {

    }

    /**
     * These CampaignEventsView callbacks have empty bodies, so the results of responses and
     * lookups are not acted on here.
     */
    @Override
    public void onGetCampaignPositionsFailed(String tag, ErrorObj error) {

    }

    @Override
    public void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput getCampaignResponseCodesOutput) {

    }

    @Override
    public void onGetResponseCodesFailed(String tag, ErrorObj error) {

    }

    @Override
    public void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput getCampaignResponseTypesOutput) {

    }

    @Override
    public void onGetResponseTypesFailed(String tag, ErrorObj error) {

    }

    @Override
    public void onSetCampaignResponseSuccess(SetCampaignResponseOutput setCampaignResponseOutput) {

    }

    @Override
    public void onSetCampaignResponseFailed(String tag, ErrorObj error) {

    }

    /*----------------------------------------------------------------------------------------------
     * Dialog Events
     * ----------------------------------------------------------------------------------------------*/

    @Override
    public void onDismiss() {
        // Forwards the dismissal to the caller, if one is set.
        if (campaignActions != null) {
            campaignActions.onDismiss();
        }
    }

    @Override
    public void onBannerClick() {
        // Banner, know-more and CTA taps are all reported with the same CLICK response type; the
        // dialog opens the link itself after calling these.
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

    /*----------------------------------------------------------------------------------------------
     * Other
     * ----------------------------------------------------------------------------------------------*/

    public ModalCampaignManagerFragment setCampaignActions(CampaignActions campaignActions) {
        // Returns this so the call can be chained after newInstance. openCampaign also passes this
        // value to the dialog as its dismiss action, so it has to be set before the campaign
        // arrives.
        this.campaignActions = campaignActions;
        return this;
    }

    private void getCampaigns() {
        ArrayList<Integer> positions = new ArrayList<>();
        // The request holds a single position, the one taken from the arguments.
        positions.add(modalPositionInput.getPosition());

        // Only the tag and the positions are filled in; the other request fields stay null.
        GetCampaignsContentInput campaignsContentInput = new GetCampaignsContentInput(COMPONENT_TAG, null,null, positions, null);
        campaignsPresenter.getCampaignsContent(campaignsContentInput);
    }

    private void openCampaign(CampaignObject campaignObject, CampaignMediaType type) {
        if (CampaignUtils.checkCampaignObject(campaignObject)) {
            // Only the two popup positions open a dialog. For any other position a valid campaign
            // is not shown and campaignActions is not called.
            switch (modalPositionInput) {
                case PRE_LOGIN_POPUP:
                case DASHBOARD_POPUP:
                    // Passing this makes the fragment the dialog's tap listener; the dialog is
                    // added through the child fragment manager of this fragment.
                    ModalCampaignsDialog.newInstance(campaignObject, type, this)
                            .setDismissAction(campaignActions)
                            .show(getChildFragmentManager(), ModalCampaignsDialog.TAG);
                    break;
            }
        } else {
            if (campaignActions != null) {
                campaignActions.noCampaignToShow();
            }
        }
    }

    private SetCampaignResponseInput getCampaignResponseInput(Integer responseTypeKey) {
        // Builds a response for the shown campaign: the tag, position and content key identify the
        // campaign, and responseTypeKey gives the action.
        return new SetCampaignResponseInput(
                COMPONENT_TAG,
                null,
                null,
                modalPositionInput.getPosition(),
                campaignObject.getContentKey(),
                responseTypeKey,
                null);
    }
}
