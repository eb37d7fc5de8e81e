/*
 * Shows the summary screen at the end of account opening. When the view is created, the stored
 * result body is parsed into a Conclusion, the stored documents are mapped for the floating
 * documents shortcut, and the "PRODUCTSUBSCRIPTION" content group is requested. When that content
 * arrives, a product title is chosen from it and fillLayoutComponents writes the approval texts,
 * personal data and address into the layout, then ends the loading state. If the request fails, an
 * alert offers a retry that repeats the request, or a back button. Most data comes from
 * managerFragment, and conclusion must be parsed before the content callback reads it.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocument;
import com.obledor.android.ebankitdemo.Private.accountOpening.documents.DocumentMapper;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.objects.accountOpening.Conclusion;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import moxy.presenter.InjectPresenter;

public class AccountOpeningConclusionFragment extends AccountOpeningBaseFragment implements ButtonsViewClickInterface, ContentGroupView {

    private static final String TAG = "AccOpConclusionFragment";
    /**
     * Taken from the hash of the upload-documents fragment class and sent as the first argument of
     * the content-group request.
     */
    private static final Integer COMPONENT_TAG = AccountOpeningUploadDocumentsFragment.class.hashCode();
    /**
     * Compared against the part of each content id before the first underscore.
     */
    private static final String CONTENT_PRODUCT_TEXT = "PRD";

    /**
     * Kept as a field and reused, because the retained instance survives view recreation.
     */
    private ArrayList<AccountOpeningDocument> documentsList = new ArrayList<>();

    private Conclusion conclusion;
    private DocumentMapper documentMapper = new DocumentMapper();
    private SuperRelativeLayout rootView;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    /**
     * This is an instance method, so an existing fragment is needed to call it; it returns a new
     * fragment, not this one.
     */
    public AccountOpeningConclusionFragment newInstance() {
        return new AccountOpeningConclusionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_account_opening_conclusion, container, false);
        // The layout's own loader is hidden because loading is shown through managerFragment from
        // the next steps onward.
        rootView.hideLoadingView();

        scrollTop();

        showLoading();
        // conclusion must be set here, before the asynchronous content callback reaches
        // fillLayoutComponents and extractProductName, which both read it.
        conclusion = new Gson().fromJson(managerFragment.getResultBody(), Conclusion.class);
        // The list is cleared before the documents are added.
        documentsList.clear();
        // Because setRetainInstance(true) keeps this instance when the view is rebuilt, clearing
        // first stops the same documents from being added a second time.
        documentsList.addAll(documentMapper.mapDocuments(managerFragment.getResultDocuments()));

        EbkButton backToAccountSummaryBtn = rootView.findViewById(R.id.done_button);
        backToAccountSummaryBtn.setOnClickListener(view -> navigateToRoot());

        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonTypeArrayList = new ArrayList<>();
        buttonTypeArrayList.add(FloatingActionShortcutsManager.BottomBarButtonType.OpenAccountDocuments);
        // Offers only the OpenAccountDocuments shortcut, given the mapped documents and the
        // manager's instance id.
        showFloatingActionButton(FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.OpenAccountShortcutPageArgs(buttonTypeArrayList, documentsList, managerFragment.getInstanceId())));

        // Starts an asynchronous request; the text views stay empty until onGetContentGroupSuccess
        // fills them.
        getAccountData();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setDefaultBaseNavigationClickListener();
            managerFragment.setLayoutData(4, null);
            managerFragment.hideButtons();
            managerFragment.hideLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps conclusion, documentsList and the mapper across configuration changes, instead of
        // building them again.
        setRetainInstance(true);
    }

    @Override
    public void showLoading() {
        managerFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoading();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption option) {
        // CONTINUE does nothing on this screen; every other option cancels the account opening.
        switch (option) {
            case CONTINUE:

                break;
            default:
                managerFragment.cancelAccountOpening();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the floating shortcut that onCreateView added, so it does not stay on screen
        // after this fragment.
        cleanFloatingActionButton();
    }

    private void getAccountData() {
        managerFragment.showLoading();
        // Only the component tag and the group code are filled in; every other argument is null.
        ContentGroupInput contentGroupInput = new ContentGroupInput(COMPONENT_TAG,
                null,
                null,
                "PRODUCTSUBSCRIPTION",
                null,
                null,
                null);
        contentGroupPresenter.getContentGroup(contentGroupInput);
    }

    private String getCountryDefaultName(String abbreviation) {
        // Searches the manager's countries list in order and returns the default name of the first
        // country whose abbreviation matches.
        for (ResponseCountriesList.CoreCountry country : managerFragment.getCountriesList()) {
            if (country.getAbbreviation().equals(abbreviation)) {
                return country.getDefaultName();
            }
        }
        // With no match the abbreviation itself is shown, e.g. "XX" is displayed as "XX".
        return abbreviation;
    }

    private void fillLayoutComponents(String productName) {
        TextView successMessageTv = rootView.findViewById(R.id.success_message_tv);
        TextView nextStepsDescriptionTv = rootView.findViewById(R.id.next_steps_description_tv);

        // The approval flag chooses both the title and the next-steps text, so the two always come
        // from the same case.
        if (conclusion.isAutomaticApproval()) {
            successMessageTv.setText(getResources().getString(R.string.accOpening_conclusionTitleAutomaticApproval));
            nextStepsDescriptionTv.setText(getResources().getString(R.string.accOpening_conclusionNextStepMessageAutomaticApproval));
        } else {
            successMessageTv.setText(getResources().getString(R.string.accOpening_conclusionTitle));
            nextStepsDescriptionTv.setText(getResources().getString(R.string.accOpening_conclusionNextStepMessage));
        }

        TextView productNameDescriptionTv = rootView.findViewById(R.id.product_name_description_tv);
        TextView accountNameDescriptionTv = rootView.findViewById(R.id.account_name_description_tv);

        productNameDescriptionTv.setText(productName);
        accountNameDescriptionTv.setText(conclusion.getProductOffer().getCustomName());

        TextView firstDescriptionTv = rootView.findViewById(R.id.first_description_tv);
        TextView lastNameDescriptionTv = rootView.findViewById(R.id.last_name_description_tv);
        TextView birthDateDescriptionTv = rootView.findViewById(R.id.birth_date_description_tv);
        TextView nationalityDescriptionTv = rootView.findViewById(R.id.nationality_description_tv);

        firstDescriptionTv.setText(conclusion.getPersonalInformation().getFirstName());
        lastNameDescriptionTv.setText(conclusion.getPersonalInformation().getLastName());


        // The same pattern is used to parse and to format, so a value like "1990-05-12" is shown
        // as "1990-05-12"; only the stored string is rewritten in a standard form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getCurrentLocale().getLocale());
        Date date = new Date();
        try {
            date = sdf.parse(conclusion.getPersonalInformation().getBirthDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        birthDateDescriptionTv.setText(sdf.format(date));
        nationalityDescriptionTv.setText(getCountryDefaultName(conclusion.getPersonalInformation().getNationality()));

        TextView countryRegionDescriptionTv = rootView.findViewById(R.id.country_region_description_tv);
        TextView streetAddressDescriptionTv = rootView.findViewById(R.id.street_address_description_tv);
        TextView postCodeDescriptionTv = rootView.findViewById(R.id.post_code_description_tv);
        TextView townCityDescriptionTv = rootView.findViewById(R.id.town_city_description_tv);

        countryRegionDescriptionTv.setText(getCountryDefaultName(conclusion.getAddress().getCountry()));
        postCodeDescriptionTv.setText(conclusion.getAddress().getPostCode());
        streetAddressDescriptionTv.setText(conclusion.getAddress().getStreetAddress());
        townCityDescriptionTv.setText(conclusion.getAddress().getTownCity());
        // Ends the loading state that getAccountData started, once every field has been written.
        hideLoading();
    }


    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup output) {
        fillLayoutComponents(extractProductName(output));
    }

    // Content ids have the form "PRD_<offerId>"; falls back to the custom name when no match is found
    private String extractProductName(ResponseContentGroup output) {
        if (output.getResult() != null && output.getResult().getContent() != null) {
            for (ResponseContent.ResponseContentResult item : output.getResult().getContent()) {
                if (item != null) {
                    // For an id "PRD_12", the parts are ["PRD", "12"]; it matches when the prefix
                    // is "PRD" and getOfferId() equals Integer 12.
                    String[] contentIdArray = item.getContentId().split("_");
                    if (contentIdArray[0].equals(CONTENT_PRODUCT_TEXT) && managerFragment.getOfferId().equals(Integer.valueOf(contentIdArray[1]))) {
                        // The first matching item's title is used; any later items are not
                        // checked.
                        return item.getTitle();
                    }
                }
            }
        }
        // Used when the result or its content list is null, or when no item matches.
        return conclusion.getProductOffer().getCustomName();
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        EbkAlertButtonClickInterface retryClickListener = () -> {
            // Retry shows loading again and repeats the whole request; on success the layout is
            // filled as usual.
            managerFragment.showLoading();
            getAccountData();
        };
        // Back only hides loading, so the screen fields stay empty.
        EbkAlertButtonClickInterface backClickListener = () -> managerFragment.hideLoading();
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_server_timeout), new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClickListener), new EbkAlertButtonObject(getResources().getString(R.string.general_back), backClickListener), EbkAlertView.AlertType.ERROR.id(), true);
    }
}
