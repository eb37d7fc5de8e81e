/*
 * Lists the campaigns for the FOR_YOU position. onCreateView asks CampaignsPresenter for that
 * position's content, and onGetCampaignsSuccess or onGetCampaignsFailed hand a list to
 * populateListProducts, which keeps the valid campaigns and shows either the list or a no-contents
 * panel. Clicks in the list come back through ListCampaignEventListener and are reported as CLICK
 * responses through CampaignEventsPresenter. The fullscreen and no-limits window flags are cleared
 * while the screen is shown, and no-limits is set again in onStop. Loading state and the go-back
 * button are routed to the parent PreLoginManagerFragment.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.forYou;

import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;
import com.obledor.android.core.features.views.campaigns.CampaignEventsView;
import com.obledor.android.core.features.views.campaigns.CampaignsView;
import com.obledor.android.core.model.input.campaigns.GetCampaignsContentInput;
import com.obledor.android.core.model.input.campaigns.SetCampaignResponseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.campaigns.CampaignEventResponseCodesOutput;
import com.obledor.android.core.model.output.campaigns.CampaignEventsResponseTypesOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignContentOutput;
import com.obledor.android.core.model.output.campaigns.GetCampaignPositionsOutput;
import com.obledor.android.core.model.output.campaigns.SetCampaignResponseOutput;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.preLogin.PreLoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignResponseType;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignUtils;
import com.obledor.android.ebankitdemo.objects.CampaignObject;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ForYouListFragment extends BaseFragment implements CampaignsView, CampaignEventsView {

    /**
     * Identity hash of the class object, passed as the first argument of every input this fragment
     * builds, and fixed only within one process run.
     */
    private static final Integer COMPONENT_TAG = ForYouListFragment.class.hashCode();

    @InjectPresenter
    CampaignsPresenter campaignsPresenter;

    @InjectPresenter
    CampaignEventsPresenter campaignEventsPresenter;

    private SuperRecyclerView productsListView;
    private RelativeLayout noContentsView;
    private Button goBackButton;

    private PreLoginManagerFragment managerFragment;
    private ForYouListViewAdapter forYouListViewAdapter;

    public static ForYouListFragment newInstance() {
        return new ForYouListFragment();
    }

    /**
     * Passed to ForYouListViewAdapter as the receiver of item events; the implementation in
     * getListCampaignEventListener treats the second id as a campaign version id.
     */
    public interface ListCampaignEventListener extends Serializable {
        void onBannerClick(Integer campaignId, Integer positionId);

        void onDismiss(Integer campaignId, Integer positionId);

        void onKnowMoreClick(Integer campaignId, Integer positionId);

        void onCtaClick(Integer campaignId, Integer positionId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires a PreLoginManagerFragment parent, because showLoading, hideLoading and
        // the go-back button all call into it.
        managerFragment = (PreLoginManagerFragment) getParentFragment();

        if (getActivity() != null && getActivity() instanceof BaseActivity) {

            // The window flags and the white back toolbar are set here only when the host is a
            // BaseActivity, while onResume clears the flags again for any host.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            BaseActivity baseActivity = (BaseActivity) getActivity();

            baseActivity.startToolbar(BaseActivity.ToolbarIcon.backWhite);

            setActionBarTitle(getString(R.string.preLogin_forYouTitle));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_for_you_list, container, false);

        productsListView = (SuperRecyclerView) view.findViewById(R.id.products_rv);
        // This LinearLayoutManager is the project's draggablerecyclerviewhelper class, not the
        // platform one.
        productsListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        noContentsView = (RelativeLayout) view.findViewById(R.id.no_contents_layout);
        goBackButton = (Button) view.findViewById(R.id.button_go_back);

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the parent manager fragment, not the activity.
                managerFragment.onBackPressed();
            }
        });

        // Requested on every view creation, and the adapter check in populateListProducts keeps an
        // existing non-empty adapter rather than rebuilding it.
        getForYouCampaigns();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Cleared on each resume because onStop sets FLAG_LAYOUT_NO_LIMITS again, so a return
            // from another screen would otherwise keep that flag.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        hideSettings();
        setActionBarTitle(getString(R.string.preLogin_forYouTitle));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            // Sets FLAG_LAYOUT_NO_LIMITS back on the activity window when this screen stops,
            // pairing with the clears in onCreate and onResume; FLAG_FULLSCREEN is left cleared.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void showLoading() {
        managerFragment.showLoadingView();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoadingView();
    }


    @Override
    public void onSetCampaignResponseFailed(String errorDescription, ErrorObj errorObj) {

    }

    @Override
    public void onSetCampaignResponseSuccess(SetCampaignResponseOutput response) {

    }

    @Override
    public void onGetCampaignsFailed(String errorDescription, ErrorObj errorObj) {
        // A failed call is shown as an empty result: the filter yields nothing, so the no-contents
        // panel appears and loading is hidden.
        populateListProducts(new ArrayList<>());
    }

    @Override
    public void onGetCampaignsSuccess(GetCampaignContentOutput response) {
        // parseForYouCampaign turns the raw campaign list into CampaignObjects, and the response
        // has to be non-null because its list is read directly.
        populateListProducts(CampaignUtils.parseForYouCampaign(response.getCampaignsList()));
    }

    @Override
    public void onGetResponseCodesFailed(String errorDescription, ErrorObj errorObj) {

    }

    @Override
    public void onGetResponseCodesSuccess(CampaignEventResponseCodesOutput response) {

    }

    @Override
    public void onGetCampaignPositionsFailed(String errorDescription, ErrorObj errorObj) {

    }

    @Override
    public void onGetCampaignPositionsSuccess(GetCampaignPositionsOutput response) {

    }

    private void getForYouCampaigns() {
        // Only the FOR_YOU position is requested, and the other GetCampaignsContentInput arguments
        // are left null.
        ArrayList<Integer> positions = new ArrayList<>();
        positions.add(CampaignPosition.FOR_YOU.getPosition());

        GetCampaignsContentInput getCampaignsContentInput = new GetCampaignsContentInput(COMPONENT_TAG,
                null,
                null,
                positions,
                null);

        campaignsPresenter.getCampaignsContent(getCampaignsContentInput);
    }

    @Override
    public void onGetResponseTypesFailed(String errorDescription, ErrorObj errorObj) {

    }

    @Override
    public void onGetResponseTypesSuccess(CampaignEventsResponseTypesOutput response) {

    }

    /**
     * Populate the listview which displays the available banners in the corresponding position
     *
     * @param newsFeedList - The campaignParent list
     * <p>
     * The @newsFeedList parameter contains all the available banners in that position
     */
    private void populateListProducts(List<CampaignObject> newsFeedList) {
        // Filtering comes before the empty check, so a non-empty list whose three objects all fail
        // checkCampaignObject still shows the no-contents panel.
        List<CampaignObject> validCampaignObjects = new ArrayList<>();
        for (CampaignObject campaignObject :
                newsFeedList) {
            if (CampaignUtils.checkCampaignObject(campaignObject)) {
                validCampaignObjects.add(campaignObject);
            }
        }

        if (validCampaignObjects.isEmpty()) {
            productsListView.setVisibility(View.GONE);
            noContentsView.setVisibility(View.VISIBLE);
        } else {
            noContentsView.setVisibility(View.GONE);
            productsListView.setVisibility(View.VISIBLE);

            // A non-empty adapter is never replaced, so a later successful load does not refresh a
            // list already on screen; it is still set on the list, which is new when the view was
            // made again.
            if (forYouListViewAdapter == null || forYouListViewAdapter.getItemCount() == 0) {
                // The cast requires the host to be LoginActivity, and it is only reached when
                // there is at least one valid campaign.
                forYouListViewAdapter = new ForYouListViewAdapter((LoginActivity) getActivity(), validCampaignObjects, getListCampaignEventListener());
            }
            productsListView.setAdapter(forYouListViewAdapter);
        }
        // Runs on both branches, so every path through the campaign callbacks ends with the
        // parent's loading view hidden.
        hideLoading();
    }

    private ListCampaignEventListener getListCampaignEventListener() {
        // Banner, know-more and call-to-action clicks all send the same CLICK response type with
        // the same two ids, so the three are reported identically, while a dismiss sends nothing.
        return new ListCampaignEventListener() {
            @Override
            public void onBannerClick(Integer campaignId, Integer campaignVersionId) {
                campaignEventsPresenter.setCampaignResponse(
                        getCampaignResponseInput(CampaignResponseType.CLICK.getKey(),
                                campaignId,
                                campaignVersionId));
            }

            @Override
            public void onDismiss(Integer campaignId, Integer campaignVersionId) {
            }

            @Override
            public void onKnowMoreClick(Integer campaignId, Integer campaignVersionId) {
                campaignEventsPresenter.setCampaignResponse(
                        getCampaignResponseInput(CampaignResponseType.CLICK.getKey(),
                                campaignId,
                                campaignVersionId));
            }

            @Override
            public void onCtaClick(Integer campaignId, Integer campaignVersionId) {
                campaignEventsPresenter.setCampaignResponse(
                        getCampaignResponseInput(CampaignResponseType.CLICK.getKey(),
                                campaignId,
                                campaignVersionId));
            }
        };
    }

    /**
     * The event type comes first here, but it is passed to the constructor after campaignId and
     * campaignVersionId, so callers follow this method's order, not the constructor's.
     */
    private SetCampaignResponseInput getCampaignResponseInput(Integer campaignEventTypeId, Integer campaignId, Integer campaignVersionId) {
        return new SetCampaignResponseInput(COMPONENT_TAG,
                null,
                null,
                campaignId,
                campaignVersionId,
                campaignEventTypeId,
                null);
    }
}
