/*
 * Lets the user switch the active contract profile. onCreateView turns the session's profiles into
 * carousel items and shows them in a SearchableListFragment. A tap asks for confirmation, then
 * sends a SelectProfileInput through the presenter, which calls back showLoading, hideLoading and
 * the success or failure method. On success the KYC flags are read from the response, and
 * PrivateActivityWithNavigation is restarted in a cleared task, with an internal link to a KYC
 * page when the flags call for it. selectedPos and the KYC flags are fields shared between the
 * click handler, the callbacks and startPrivateActivity.
 */
package com.obledor.android.ebankitdemo.Private.changeProfile;

import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.carousel.CarouselItem;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.obledor.com.uicomponents.searchableList.SearchableListFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.utils.ImageUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ChangeProfileContainerFragment extends BaseFragment implements ListItemPositionInterface, SelectProfileView {

    /**
     * The class hashCode gives every instance the same tag within a process; each
     * SelectProfileInput carries it.
     */
    private final static Integer COMPONENT_TAG = ChangeProfileContainerFragment.class.hashCode();
    private SuperRelativeLayout rootView;
    private List<UserProfile> userProfiles;
    /**
     * This is an index into userProfiles. It is written on each tap and read by both the confirm
     * action and the retry action, so a retry resends the same profile.
     */
    private int selectedPos = 0;

    /**
     * With these defaults (active and valid), startPrivateActivity adds no KYC link unless a
     * response changes them.
     */
    private boolean activeKyc = true;
    private boolean kycValid = true;
    private boolean canRemind = true;
    private boolean isOwner = false;

    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;

    public ChangeProfileContainerFragment() {
    }

    public static ChangeProfileContainerFragment newInstance() {
        return new ChangeProfileContainerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps userProfiles, selectedPos and the KYC flags across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_profile_container, container, false);
        rootView.hideLoadingView();
        initializeElementsFromUI();
        return rootView;
    }

    private void initializeElementsFromUI() {
        // When this is null, no items are built and the search list opens empty.
        userProfiles = SessionInformation.getSingleton().getUserProfiles();

        List<CarouselItem> carouselItems = new ArrayList<>();

        Bitmap selectedImage;

        if (userProfiles != null) {
            for (int i = 0; i < userProfiles.size(); i++) {
                // A null or empty Base64 image gives a null bitmap instead of a decode attempt.
                if (userProfiles.get(i).getImage() != null && !userProfiles.get(i).getImage().equals("")) {
                    selectedImage = ImageUtils.getCircledBitmap(ImageUtils.convertBase64ToBitmap(userProfiles.get(i).getImage()));
                } else {
                    selectedImage = null;
                }
                // The item id is the list index i, so the pos passed to onItemClicked maps
                // straight back into userProfiles.
                CarouselItem carouselItem = new CarouselItem(i, 0, userProfiles.get(i).getName(),
                        16.0F, 2, 0, selectedImage);

                // The profile already in use is shown disabled. This step requires a non-null
                // selected profile whenever the list is non-null.
                if (SessionInformation.getSingleton().getUserProfileSelected().getContractNumber().
                        equals(userProfiles.get(i).getContractNumber()))
                    carouselItem.setEnabled(false);

                carouselItems.add(carouselItem);
            }

        }
        SearchableListFragment searchableListFragment = SearchableListFragment.newInstance(carouselItems, getResources().getString(R.string.contract_profile_search),
                getResources().getString(R.string.contract_profile_no_results), this, false);

        getChildFragmentManager().beginTransaction().replace(R.id.profile_selector_fl, searchableListFragment, searchableListFragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void onItemClicked(int pos) {
        selectedPos = pos;

        // The lambdas read the selectedPos field when a button is pressed, not when they are
        // created.
        EbkAlertButtonClickInterface action1 = () -> {
            SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos));
            selectProfilePresenter.doSelectProfile(selectProfileInput);
        };


        EbkAlertButtonClickInterface action2 = () -> {
            closeBaseDialog();
        };

        showAlertWithTwoButtons(getResources().getString(R.string.change_profile_title),
                getResources().getString(R.string.change_profile_confirmation_dialog),
                new EbkAlertButtonObject(getResources().getString(R.string.changeProfile_confirmButton), action1),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), action2),
                EbkAlertView.AlertType.WARNING.id(), true);
    }

    private void startPrivateActivity() {
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent privateIntent = new Intent(getActivity(), PrivateActivityWithNavigation.class);
        // Example: active=true and valid=false. If canRemind=true and isOwner=true, the link goes
        // to the remind-later page. If canRemind=true and isOwner=false, no link is added. If
        // canRemind=false, the link goes to the owner or not-owner page, depending on isOwner.
        if (activeKyc && !kycValid){
            if(canRemind){
                if(isOwner){
                    privateIntent.putExtra(BaseActivity.INTERNAL_LINK_TAG, ApplicationPageTag.KYC_REMIND_ME_LATER_PAGE_TAG.value());
                }
            }else{
                if(isOwner){
                    privateIntent.putExtra(BaseActivity.INTERNAL_LINK_TAG, ApplicationPageTag.KYC_OWNER_PAGE_TAG.value());
                }else{
                    privateIntent.putExtra(BaseActivity.INTERNAL_LINK_TAG, ApplicationPageTag.KYC_NOT_OWNER_PAGE_TAG.value());
                }
            }
        }
        // Clearing the task removes the old back stack, so the previous profile's screens cannot
        // be reached with back.
        privateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(privateIntent);
        // The dialog is closed only after the activity has been started.
        closeBaseDialog();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile response) {
        goToKycValidation(response);
    }

    private void goToKycValidation(ResponseSelectProfile response){
        if(response.getResult().getKyc() != null){
            // A relation type id of 5 marks the owner. isOwner is never reset to false, so on a
            // retained instance it stays true for later selections.
            if(SessionInformation.getSingleton().getUserProfileSelected().getUserRelationTypeId().intValue() == 5){
                isOwner = true;
            }

            activeKyc = response.getResult().getKyc().getActiveKyc();
            kycValid = response.getResult().getKyc().getValidKyc();
            canRemind = response.getResult().getKyc().getCanRemind();
        }
        else{
            // Without KYC data, only activeKyc is cleared. kycValid and canRemind keep their
            // earlier values, but clearing activeKyc is enough for startPrivateActivity to skip
            // every KYC link.
            activeKyc = false;
        }
         startPrivateActivity();
    }

    @Override
    public void onSelectProfileFailed(final String message, ErrorObj errorObj) {
        EbkAlertButtonClickInterface retryAction = () -> {
            // The retry rebuilds the input from the same selectedPos as the failed request.
            SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, userProfiles.get(selectedPos));
            selectProfilePresenter.doSelectProfile(selectProfileInput);
        };
        EbkAlertButtonClickInterface logoutAction = () -> {
            // The cast requires the host activity to be a PrivateActivityWithNavigation.
            if (getActivity() != null) {
                ((PrivateActivityWithNavigation) getActivity()).doLogoutAndGoToLogin();
            }
        };
        showAlertWithTwoButtons(null, message,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryAction),
                new EbkAlertButtonObject(getResources().getString(R.string.general_logout), logoutAction),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

}
