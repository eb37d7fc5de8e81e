/*
 * Runs the KYC data update as a four-page transaction workflow on top of
 * BaseTransactionManagerFragment, and acts as the view for three presenters: KYC data, country
 * list and PrideNix. Callers pass a result callback to getKycData, getCountriesList or
 * getPrideNix. Each of these stores the callback in a field and starts the presenter request, and
 * the matching view callback later forwards success or failure to the stored callback. Executing
 * the transaction fills the workflow's KycInput, writes it back and asks the KYC presenter to
 * update the data, which reports through executeTransactionResult. The cart, store-and-forward and
 * contact-detail hooks do nothing.
 */
package com.obledor.android.ebankitdemo.Public.kyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.accountOpening.CountriesListPresenter;
import com.obledor.android.core.features.presenters.prideNix.PrideNixPresenter;
import com.obledor.android.core.features.presenters.kyc.KycDataPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.accountOpening.CountriesListView;
import com.obledor.android.core.features.views.prideNix.PrideNixView;
import com.obledor.android.core.features.views.kyc.KycDataView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.kyc.KycInput;
import com.obledor.android.core.model.input.productSubscription.GetCountriesInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.prideNix.PrideNixOutput;
import com.obledor.android.core.model.output.kyc.KycGetDataOutput;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.coordinators.BaseCoordinator;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class KycDataManagerFragment extends BaseTransactionManagerFragment implements KycDataView, CountriesListView, PrideNixView {

    @InjectPresenter
    KycDataPresenter kycDataPresenter;
    @InjectPresenter
    CountriesListPresenter countriesListPresenter;
    @InjectPresenter
    PrideNixPresenter prideNixPresenter;


    /**
     * Each field holds only the latest callback for its request type, so a second request of the
     * same kind replaces the first and only the newest caller receives the result.
     */
    private ResponseManagerResult<Object> executeTransactionResult;
    /**
     * The get-data, countries and PrideNix callbacks are dereferenced without a null check, so
     * their getter must run before the presenter reports back.
     */
    private ResponseManagerResult getKycDataResult;
    private ResponseManagerResult getCountriesListResult;
    private ResponseManagerResult getPrideNixResult;

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public int getTransactionId() {
        return 3057;
    }

    @Override
    public String getTransactionTag() {
        return "kyc";
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> addToCartResult) {
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date date, ResponseManagerResult<BaseTransactionOutput> addToStoreAndForwardResult) {
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> editCartResult) {
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        // Stored here so onKycUpdateDataSuccess and onKycUpdateDataFailed can report back to this
        // caller.
        this.executeTransactionResult = executeTransactionResult;
        // Cleared so getFloatingButtonOptions builds share buttons for the executed operation
        // instead of returning null.
        isAddOrEditCartTransaction = false;
        // The cast assumes the workflow's transaction input is a KycInput, as setKycInput stores
        // it.
        KycInput input = (KycInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        input.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        // The mutated input is written back to the workflow presenter before the update request,
        // so the workflow holds the same values that were sent.
        setKycInput(input);
        kycDataPresenter.updateKycDataWithoutCredentials(input);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String credentialTokenValue, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        // Same flow as the call without credentials, except that the credential type and token
        // value are also set on the input.
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        KycInput input = (KycInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        input.setCredentialType(credentialType);
        input.setTokenValue(credentialTokenValue);
        input.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setKycInput(input);
        kycDataPresenter.updateKycDataWithCredentials(input);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return null;
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return null;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetails) {

    }

    /**
     * Stores the input as the workflow's transaction input; both execute methods read it back and
     * cast it to KycInput.
     */
    public void setKycInput(KycInput kycInput) {
        getTransactionWorkflowPresenter().setTransactionInput(kycInput);
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // List order is page order: the KYC first step, the shared second and third transaction
        // steps, then the KYC fourth step.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(KycStep1Fragment.class);
        pages.add(BaseTransactionStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(KycStep4Fragment.class);
        return pages;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When hosted by PrivateActivityWithNavigation, this borrows its toolbar and coordinator
        // and sets the bottom navigation state before the base class builds the view.
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            PrivateActivityWithNavigation activity = (PrivateActivityWithNavigation) getActivity();
            if (activity != null) {
                toolbar = activity.getToolbar();
                baseCoordinator = activity.getBaseCoordinator();
                baseCoordinator.setBottomNavigationState(BaseCoordinator.BottomNavigationState.COMPLETE);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom navigation is hidden again after returning to this
        // screen; a null or other coordinator is skipped by the instanceof check.
        if ((baseCoordinator instanceof PrivateCoordinator)) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
    }

    @Override
    public void onKycGetDataSuccess(KycGetDataOutput kycGetDataOutput) {
        getKycDataResult.onInterfaceResultSuccess(kycGetDataOutput);
    }

    @Override
    public void onKycGetDataFailed(String message, ErrorObj errorObj) {
        getKycDataResult.onInterfaceResultFailed(message, errorObj);
    }

    @Override
    public void onKycUpdateDataSuccess(GenericTransactionOutput genericOutput) {
        // A response whose result is false only shows a warning and does not call
        // executeTransactionResult, so the caller hears neither success nor failure.
        if (genericOutput.isResult()) {
            // The update callbacks check for null because executeTransactionResult is set only by
            // the execute methods.
            if (executeTransactionResult != null) {
                executeTransactionResult.onInterfaceResultSuccess(genericOutput);
            }
        } else {
            showDialogTopWarningMessage(getString(R.string.kyc_updateDataErrorMessage));
        }
    }

    @Override
    public void onKycUpdateDataFailed(String message, ErrorObj errorObj) {
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onCountriesListSuccess(GetCountriesOutput getCountriesOutput) {
        getCountriesListResult.onInterfaceResultSuccess(getCountriesOutput);
    }

    @Override
    public void onCountriesListFailed(String message, ErrorObj errorObj) {
        getCountriesListResult.onInterfaceResultFailed(message, errorObj);
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // A null return means no floating shortcut buttons; both execute methods clear this flag.
        if (isAddOrEditCartTransaction) {
            return null;
        }

        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonTypes = new ArrayList<>();
        buttonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        buttonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
        buttonTypes.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        // One operation id drives the PDF, the email type and the EmailOperationObject. It comes
        // from the workflow output, so this method needs that output to exist.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailObject = new EmailOperationObject(null, operationId);

        FloatingActionShortcutsManager.GeneralShortcutsPageArgs generalShortcutsPageArgs = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttonTypes,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId,
                null, null, emailObject,
                null, null, null);

        return FloatingActionShortcutsManager.newInstance(generalShortcutsPageArgs);
    }

    public void getKycData(Integer componentTag, List<ExtendedPropertie> extendedProperties, ResponseManagerResult getKycDataResult) {
        this.getKycDataResult = getKycDataResult;
        // Get-data requests carry only the component tag and extended properties.
        BaseInput input = new BaseInput(componentTag, extendedProperties);
        kycDataPresenter.getKycData(input);
    }

    public void getCountriesList(Integer componentTag, List<ExtendedPropertie> extendedProperties, ResponseManagerResult getCountriesListResult) {
        this.getCountriesListResult = getCountriesListResult;
        // Built with the same component tag and extended properties as the other requests, plus
        // the two extra values the countries input takes.
        GetCountriesInput getCountriesInput = new GetCountriesInput(componentTag, extendedProperties, null, true);
        countriesListPresenter.getCountriesList(getCountriesInput);
    }

    public void getPrideNix(Integer componentTag, List<ExtendedPropertie> extendedProperties, ResponseManagerResult getPrideNixResult) {
        this.getPrideNixResult = getPrideNixResult;
        // Sent exactly like getKycData, but through the PrideNix presenter and with its own
        // callback field.
        BaseInput input = new BaseInput(componentTag, extendedProperties);
        prideNixPresenter.getPrideNix(input);
    }

    @Override
    public void onGetPrideNixSuccess(PrideNixOutput output) {
        // Requires getPrideNix to have run first, because getPrideNixResult is used without a null
        // check.
        getPrideNixResult.onInterfaceResultSuccess(output);
    }

    @Override
    public void onGetPrideNixError(String error, ErrorObj errorObj) {
        getPrideNixResult.onInterfaceResultFailed(error, errorObj);
    }
}
