/*
 * Abstract base for a transaction screen that hosts a workflow's step fragments and acts as the
 * view for three presenters: transaction workflow, limits validation and OTP. Step fragments call
 * its request methods with a ResponseManagerResult. Each method stores that callback in a field
 * and sends an input to a presenter, and the matching view callback later passes success or
 * failure to the stored callback. Subclasses supply the transaction id, the maps sent with OTP and
 * authentication requests, and the execute, cart and store-and-forward operations. Moving past the
 * first step waits for a limits check, and resending an OTP may first ask the user to pick a
 * delivery channel.
 */
package com.obledor.android.ebankitdemo.Private.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.features.presenters.manageOtp.OtpPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionLimitsValidationPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.views.manageOtp.OtpView;
import com.obledor.android.core.features.views.transationWorkflow.TransactionLimitsValidationView;
import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.input.transactionWorkflow.TransactionAuthenticationServiceInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.UserTransactionLimitsInput;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.manageOtp.AccessCodeTypeDeliveryChannel;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.OtpReceiverTypeEnum;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetDeliveryChannelsOutput;
import com.obledor.android.core.model.output.manageOtp.GetUserDefaultOtpOutput;
import com.obledor.android.core.model.output.manageOtp.OtpType;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.model.output.transactions.UserTransactionLimitsOutput;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials.otpChannelChooser.ChannelChooserPageArgs;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.controller.BaseWorkflowControllerFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Implements the three presenter view interfaces so the injected presenters report back here, and
 * then passes the results to the callbacks the step fragments registered.
 */
public abstract class BaseTransactionManagerFragment extends BaseWorkflowControllerFragment
        implements TransactionWorkflowView, TransactionLimitsValidationView, OtpView {

    /**
     * Receives showLoading and hideLoading; when it is null, both calls do nothing.
     */
    protected BaseView baseView;
    protected boolean isAddOrEditCartTransaction = false;
    /**
     * Saved by resendOtpToken so the later channel-list, default-OTP and chooser callbacks can
     * send the token for the same transaction.
     */
    private int transactionId;
    /**
     * Kept across resends. Once the default-OTP lookup or the chooser sets it, a later resend with
     * several channels skips the default lookup and opens the chooser with this channel
     * preselected.
     */
    private Integer selectedDeliveryChannelId;
    private TransactionWorkflowObject transactionWorkflowObject;
    private BaseTransactionToolbarInterface baseTransactionToolbarInterface;
    /**
     * Each ResponseManagerResult field holds the caller of the latest request of one kind. A newer
     * request overwrites it, so only the most recent caller gets the answer.
     */
    private ResponseManagerResult<List<GenericItem>> getTransferPeriodicitiesResult;
    private ResponseManagerResult<List<ContactDetailValue>> getOperationDetailsResult;
    private ResponseManagerResult<ResponseOperationDetail> getOperationDetailsLastStepResult;
    private ResponseManagerResult<ArrayList<String>> getMatrixTokenRequiredPositionsResult;
    private ResponseManagerResult<String> sendOtpTokenResult;
    private ResponseManagerResult<TransactionAuthenticationServiceOutput> getTransactionAuthenticationServiceResult;
    private ResponseManagerResult<Object> getConfigurationsResult;
    private ResponseManagerResult<ObjectUtils.Null> verifyTransactionIdOperationResult;

    /**
     * Stored only when the user has more than one channel; convertToOtpTypeList reads it to build
     * the chooser list.
     */
    private List<AccessCodeTypeDeliveryChannel> accessCodeTypeDeliveryChannels;

    /**
     * Component tag of the latest resendOtpToken call, reused when the OTP flow continues in later
     * callbacks.
     */
    private int componentTag;

    /**
     * Package-private so the presenter binder in this package can assign the instance it creates.
     */
    @InjectPresenter
    TransactionLimitsValidationPresenter transactionLimitsValidationPresenter;

    @InjectPresenter
    TransactionWorkflowPresenter transactionWorkflowPresenter;

    @InjectPresenter
    OtpPresenter otpPresenter;

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each optional part of the page data (favourite, cart item and operation) is copied into
        // the workflow presenter only when present. Null page data leaves the presenter untouched.
        PageData pageData = applicationPage.getPageData();
        if (pageData != null) {
            if (pageData.getFavourite() != null) {
                transactionWorkflowPresenter.setFavourite(new FavouriteInput(pageData.getFavourite()));
            }
            if (pageData.getCartTransactionItem() != null) {
                transactionWorkflowPresenter.setCartTransactionItem(pageData.getCartTransactionItem());
                // The cart id is kept as the string form of the cart item's id.
                transactionWorkflowPresenter.setCartId(pageData.getCartTransactionItem().getCartTransactionItemId().toString());
            }

            if (pageData.getOperation() != null) {
                transactionWorkflowPresenter.setOperation(pageData.getOperation());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_manager, container, false);
    }

    /**
     * Used by the configuration, transaction-id check, authentication and limit-count requests
     * below.
     */
    public abstract int getTransactionId();

    public abstract FloatingActionShortcutsManager getFloatingButtonOptions();

    public abstract String getTransactionTag();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, the floating action button is cleared, and under a
        // PrivateCoordinator the bottom navigation is shown again.
        cleanFloatingActionButton();

        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
        }
    }

    @Override
    protected void handleFavouriteSelect() {
        // Toolbar clicks are passed on only when a toolbar listener has been set.
        if (baseTransactionToolbarInterface != null)
            baseTransactionToolbarInterface.onFavouriteSelectClick();
    }

    @Override
    protected void handleCloseSelect() {
        if (baseTransactionToolbarInterface != null)
            baseTransactionToolbarInterface.onCloseFavouriteClick();
    }

    public boolean allowToCart() {
        // A missing configuration counts as not allowed, here and in allowSchedule.
        return getTransactionWorkflowPresenter().getConfiguration() != null
                && getTransactionWorkflowPresenter().getConfiguration().getAllowToCart();
    }

    public String getCartId() {
        return getTransactionWorkflowPresenter().getCartId();
    }

    public boolean allowSchedule() {
        return getTransactionWorkflowPresenter().getConfiguration() != null
                && getTransactionWorkflowPresenter().getConfiguration().getAllowSchedule();
    }

    /**
     * True when the configuration allows store-and-forward and either no transaction output exists
     * yet or the output's progress status equals the STORE_AND_FORWARD code. For example, an
     * output with that status keeps the option, and any other status removes it.
     */
    public boolean allowToStoreAndForward() {
        if (getTransactionWorkflowPresenter().getConfiguration() == null) return false;
        if (getTransactionWorkflowPresenter().getConfiguration().getAllowToStoreAndForward() && getTransactionWorkflowPresenter().getTransactionOutput() == null) {
            return true;
        } else {
            return (getTransactionWorkflowPresenter().getConfiguration().getAllowToStoreAndForward()
                    && ProgressStatusCode.STORE_AND_FORWARD.getCode() == getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus());
        }
    }

    /**
     * Stores the output in the presenter. Then, if a workflow object exists, it copies the message
     * texts, the progress status and the operation id into that object.
     */
    public void setTransactionOutput(BaseTransactionOutput transactionOutput) {
        getTransactionWorkflowPresenter().setTransactionOutput(transactionOutput);
        if (getTransactionWorkflowObject() != null) {
            // Messages are replaced only when the output has at least one, so an output with none
            // leaves the earlier list in place.
            if (transactionOutput != null && transactionOutput.getMessages() != null && !transactionOutput.getMessages().isEmpty()) {
                List<String> messages = new ArrayList<>();
                for (ApiMessages message : transactionOutput.getMessages()) {
                    messages.add(message.getMessage());
                }
                getTransactionWorkflowObject().setMessages(messages);
            }
            if (transactionOutput != null && transactionOutput.getProgress() != null) {
                // A null status is stored as 0.
                getTransactionWorkflowObject().setProgressStatusCode(transactionOutput.getProgress().getStatus() == null ? 0 : transactionOutput.getProgress().getStatus());
            }
            // The operation id is overwritten whenever a workflow object exists, and it becomes
            // null when the output is null.
            if (getTransactionWorkflowObject() != null)
                getTransactionWorkflowObject().setOperationId(transactionOutput != null ? transactionOutput.getOperationId() : null);
        }
    }

    public TransactionWorkflowPresenter getTransactionWorkflowPresenter() {
        return transactionWorkflowPresenter;
    }

    public TransactionWorkflowObject getTransactionWorkflowObject() {
        return transactionWorkflowObject;
    }

    public void setTransactionWorkflowObject(TransactionWorkflowObject transactionWorkflowObject) {
        this.transactionWorkflowObject = transactionWorkflowObject;
    }

    public BaseTransactionToolbarInterface getBaseTransactionToolbarInterface() {
        return baseTransactionToolbarInterface;
    }

    public void setBaseTransactionToolbarInterface(BaseTransactionToolbarInterface baseTransactionToolbarInterface) {
        this.baseTransactionToolbarInterface = baseTransactionToolbarInterface;
    }

    @Override
    public void showLoading() {
        if (baseView != null) baseView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (baseView != null) baseView.hideLoading();
    }

    @Override
    public void nextPage() {
        BaseTransactionInput transactionInput = getTransactionWorkflowPresenter().getTransactionInput();
        // On the first step with a transaction input, the page does not advance until the limits
        // check on the input's account and currency returns. onValidateLimitsSuccess then calls
        // super.nextPage, which does not run this check again.
        if (transactionInput != null && getCurrentFragment() instanceof BaseTransactionStep1Fragment) {
            BaseTransactionStep1Fragment fragment1 = (BaseTransactionStep1Fragment) getCurrentFragment();
            validateTransactionLimitCount(BaseTransactionStep1Fragment.COMPONENT_TAG, transactionInput.getAccountNumber(), transactionInput.getCurrency());
        } else {
            super.nextPage();
        }
    }

    private BaseFragment getCurrentFragment() {
        // The current page is the last entry of fragments.
        return fragments.get(fragments.size() - 1);
    }

    public abstract void setTransactionInput(List<ContactDetailValue> contactDetailValues);

    @Override
    public void onTransactionConfigurationFailed(String message, ErrorObj errorObj) {
        // Configuration results go to the callback registered by getTransactionConfiguration; with
        // none registered, they are dropped.
        if (getConfigurationsResult != null) getConfigurationsResult.onInterfaceResultFailed(message, errorObj);
    }

    @Override
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem transactionConfigurationItem) {
        if (getConfigurationsResult != null)
            getConfigurationsResult.onInterfaceResultSuccess(transactionConfigurationItem);
    }

    public FavouriteInput getFavourite() {
        return transactionWorkflowPresenter.getFavourite();
    }

    public void setFavourite(FavouriteInput favourite) {
        transactionWorkflowPresenter.setFavourite(favourite);
    }

    /**
     * Stores the callback before asking the presenter, so the answer finds it in place.
     */
    public void getTransferPeriodicities(Integer componentTag, ResponseManagerResult<List<GenericItem>> interfaceResult) {
        this.getTransferPeriodicitiesResult = interfaceResult;
        // The input carries only the component tag.
        BaseInput input = new BaseInput(componentTag, null);
        transactionWorkflowPresenter.getTransferPeriodicities(input);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response) {
        // A response without a result reaches the caller as a null list rather than as a failure.
        if (getTransferPeriodicitiesResult != null) {
            List<GenericItem> genericItemsList = null;
            if (response.getResult() != null) {
                genericItemsList = response.getResult().getGenericItems();
            }

            getTransferPeriodicitiesResult.onInterfaceResultSuccess(genericItemsList);
        }
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj errorObj) {
        if (getTransferPeriodicitiesResult != null) {
            getTransferPeriodicitiesResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    public void verifyTransactionIdOperation(Integer componentTag, ResponseManagerResult<ObjectUtils.Null> responseManagerResult) {
        this.verifyTransactionIdOperationResult = responseManagerResult;
        // The id comes from the subclass's getTransactionId, not from the transactionId field.
        TransactionConfigurationInput transactionConfigurationInput = new TransactionConfigurationInput(componentTag, null, getTransactionId());
        if (transactionWorkflowPresenter != null)
            transactionWorkflowPresenter.verifyTransactionIdOperation(transactionConfigurationInput);
    }

    @Override
    public void onTransactionIdAvailable() {
        if (verifyTransactionIdOperationResult != null)
            verifyTransactionIdOperationResult.onInterfaceResultSuccess(null);
    }

    @Override
    public void onTransactionIdNotAvailable() {
        if (verifyTransactionIdOperationResult != null)
            verifyTransactionIdOperationResult.onInterfaceResultFailed(null, null);
    }

    @Override
    public void onTransactionIdValidationFailed(String message, ErrorObj errorObj) {
        verifyTransactionIdOperationResult.onInterfaceResultFailed(message, errorObj);
    }

    public void getTransactionConfiguration(ResponseManagerResult<Object> responseManagerResult) {
        this.getConfigurationsResult = responseManagerResult;
        // Unlike the other requests, the configuration input carries no component tag.
        TransactionConfigurationInput input = new TransactionConfigurationInput(null, null, getTransactionId());
        transactionWorkflowPresenter.getTransactionConfiguration(input);
    }

    /**
     * Same pattern as periodicities: store the callback, then request the matrix positions with
     * only the component tag.
     */
    public void getMatrixTokenRequiredPositions(Integer componentTag, ResponseManagerResult<ArrayList<String>> interfaceResult) {
        this.getMatrixTokenRequiredPositionsResult = interfaceResult;
        BaseInput input = new BaseInput(componentTag, null);
        transactionWorkflowPresenter.getMatrixTokenRequiredPositions(input);
    }

    @Override
    public void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> positions) {
        if (getMatrixTokenRequiredPositionsResult != null)
            getMatrixTokenRequiredPositionsResult.onInterfaceResultSuccess(positions);
    }

    @Override
    public void onMatrixTokenRequiredPositionsFailed(String message, ErrorObj errorObj) {
        if (getMatrixTokenRequiredPositionsResult != null)
            getMatrixTokenRequiredPositionsResult.onInterfaceResultFailed(message, errorObj);
    }

    /**
     * This public form sends without a delivery channel id; the chooser uses the private overload
     * to pass one.
     */
    public void sendOtpToken(Integer componentTag, int transactionId, ResponseManagerResult<String> responseManagerResult) {
        sendOtpToken(componentTag, transactionId, null, responseManagerResult);
    }

    private void sendOtpToken(Integer componentTag, int transactionId, Integer deliveryChannelId, ResponseManagerResult<String> responseManagerResult) {
        this.sendOtpTokenResult = responseManagerResult;
        // Every OTP send carries the subclass's map from getHashMapForSmsToken.
        SendOtpTokenInput sendOtpTokenInput = new SendOtpTokenInput(componentTag, null, transactionId, getHashMapForSmsToken(), deliveryChannelId);
        transactionWorkflowPresenter.sendOtpToken(sendOtpTokenInput);
    }

    public abstract HashMap<String, String> getHashMapForSmsToken();

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken responseSendOtpToken) {
        // The receiver from the response is masked according to the receiver type looked up from
        // its delivery type id. A null response reaches the caller as a null value.
        if (sendOtpTokenResult != null) {
            String value = null;
            if (responseSendOtpToken != null) {
                ResponseSendOtpToken.ResponseSendOtpTokenResult result = responseSendOtpToken.getResult();
                OtpReceiverTypeEnum receiverTypeById = OtpReceiverTypeEnum.getReceiverTypeById(result.getDeliveryTypeId());
                value = TextUtils.maskOtpValue(result.getOtpMessageReceiver(), receiverTypeById);
            }
            sendOtpTokenResult.onInterfaceResultSuccess(value);
        }
    }

    @Override
    public void onSendOtpTokenFailed(String message, ErrorObj errorObj) {
        if (sendOtpTokenResult != null) {
            sendOtpTokenResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    public void getOperationDetails(Integer componentTag, String operationId, ResponseManagerResult<List<ContactDetailValue>> responseManagerResult) {
        this.getOperationDetailsResult = responseManagerResult;
        // Each operation-details request clears the other kind's callback, so the shared success
        // and failure handlers answer only the request made last.
        getOperationDetailsLastStepResult = null;
        // This request passes true as an extra input argument; getOperationDetailsLastStep builds
        // the input without it.
        OperationDetailsInput input = new OperationDetailsInput(componentTag, null, operationId, true);
        transactionWorkflowPresenter.getOperationDetails(input);
    }

    public void getOperationDetailsLastStep(Integer componentTag, String operationId, ResponseManagerResult<ResponseOperationDetail> responseManagerResult) {
        this.getOperationDetailsLastStepResult = responseManagerResult;
        getOperationDetailsResult = null;
        OperationDetailsInput input = new OperationDetailsInput(componentTag, null, operationId);
        transactionWorkflowPresenter.getOperationDetails(input);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {

        // The subclass receives the contact detail values on every success, before any callback is
        // notified and even when none is.
        setTransactionInput(responseOperationDetail.getResult().getContactDetailValues());

        // The list-returning callback takes precedence; the last-step callback gets the whole
        // response.
        if (getOperationDetailsResult != null) {
            getOperationDetailsResult.onInterfaceResultSuccess(responseOperationDetail.getResult().getContactDetailValues());
        } else {
            if (getOperationDetailsLastStepResult != null) {
                getOperationDetailsLastStepResult.onInterfaceResultSuccess(responseOperationDetail);
            }
        }

    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj errorObj) {
        if (getOperationDetailsResult != null) {
            getOperationDetailsResult.onInterfaceResultFailed(message, errorObj);
        } else {
            if (getOperationDetailsLastStepResult != null) {
                getOperationDetailsLastStepResult.onInterfaceResultFailed(message, errorObj);
            }
        }

    }

    public abstract HashMap<String, String> getHashMapForTransactionAuthentication();

    public void getTransactionAuthenticationService(Integer componentTag, ResponseManagerResult<TransactionAuthenticationServiceOutput> responseManagerResult) {
        this.getTransactionAuthenticationServiceResult = responseManagerResult;
        // The request passes true, the subclass's transaction id and the subclass's authentication
        // map.
        TransactionAuthenticationServiceInput input = new TransactionAuthenticationServiceInput(componentTag, null, true, getTransactionId(), getHashMapForTransactionAuthentication());
        transactionWorkflowPresenter.getTransactionAuthenticationService(input);
    }

    @Override
    public void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput output) {
        // Requested credentials are stored in the presenter before the caller is notified, so they
        // are already set when its callback runs.
        transactionWorkflowPresenter.setTransactionAuthenticationServiceCredentials(output.getRequestedCredentials());
        if (getTransactionAuthenticationServiceResult != null)
            getTransactionAuthenticationServiceResult.onInterfaceResultSuccess(output);
    }

    @Override
    public void onTransactionAuthenticationServiceFailed(String message, ErrorObj errorObj) {
        if (getTransactionAuthenticationServiceResult != null)
            getTransactionAuthenticationServiceResult.onInterfaceResultFailed(message, errorObj);
    }


    /**
     * Subclasses implement the execution, cart and store-and-forward operations. Each receives a
     * component tag, the workflow object and a callback typed for BaseTransactionOutput.
     */
    public abstract void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    public abstract void executeTransactionWithCredentials(Integer componentTag, String otpCredentials, String matrixCredential, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    public abstract void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    public abstract void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    /**
     * Checks the limit count for this transaction type against the given account and currency. The
     * answer arrives in onValidateLimitsSuccess or onValidateLimitsFailed.
     */
    private void validateTransactionLimitCount(Integer componentTag, String accNumber, String currency) {
        UserTransactionLimitsInput userTransactionLimitsInput = new UserTransactionLimitsInput(componentTag, null, getTransactionId(), currency, accNumber);
        transactionLimitsValidationPresenter.validateUserTransactionLimitCount(userTransactionLimitsInput);
    }

    @Override
    public void onValidateLimitsSuccess(UserTransactionLimitsOutput transactionLimitsOutput) {
        // A valid result moves to the next page through super.nextPage; an invalid one stays on
        // the page and shows the limit error.
        if (transactionLimitsOutput.isValid()) {
            super.nextPage();
        } else {
            showDialogTopErrorMessage(getString(R.string.error_transactionLimitMessage));
        }
    }

    @Override
    public void onValidateLimitsFailed(String message, ErrorObj errorObj) {
        // The server message is not shown; the generic error string is used instead.
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    public abstract void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date transactionDate, ResponseManagerResult<BaseTransactionOutput> responseManagerResult);

    /**
     * Starts the resend chain. It fetches the user's OTP channels; if there are several, it finds
     * the default or reuses the last choice, shows the chooser, and sends the token for the picked
     * channel.
     */
    public void resendOtpToken(Integer componentTag, int transactionId, ResponseManagerResult<String> responseManagerResult) {
        this.sendOtpTokenResult = responseManagerResult;
        this.transactionId = transactionId;
        this.componentTag = componentTag;
        showLoading();
        otpPresenter.getUserOtpChannels(new BaseInput(componentTag, null));
    }

    /**
     * These OtpView events are not part of the resend flow and are ignored.
     */
    @Override
    public void onGetAccessCodeTypeListFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetAccessCodeTypeListSuccess(GetDeliveryChannelsOutput response) {

    }

    @Override
    public void onSaveUserDefaultOtpSuccess(GenericOutput response) {

    }

    @Override
    public void onSaveUserDefaultOtpFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetUserDefaultOtpSuccess(GetUserDefaultOtpOutput getUserDefaultOtpOutput) {
        // When a default is returned, its delivery channel id becomes the preselected choice. When
        // none is returned, loading is hidden and the caller gets a generic server error.
        if (getUserDefaultOtpOutput != null) {
            selectedDeliveryChannelId = getUserDefaultOtpOutput.getDeliveryChannelId();
            showChooserDialog();

        } else {
            hideLoading();
            sendOtpTokenResult.onInterfaceResultFailed(getString(R.string.error_generic_server_error_message), new ErrorObj("11", null, getString(R.string.error_generic_server_error_message), null, false));
        }
    }

    private void showChooserDialog() {
        // Loading started in resendOtpToken is hidden here and on the list and default-OTP failure
        // paths. It is not hidden on the single-channel path.
        hideLoading();
        // A null selectedDeliveryChannelId preselects no channel.
        List<OtpType> otpTypes = convertToOtpTypeList(selectedDeliveryChannelId);
        // The chooser callback records the pick, so later resends preselect it, and sends the
        // token with that channel id and the stored callback.
        ChannelChooserPageArgs channelChooserPageArgs = new ChannelChooserPageArgs(selectedDeliveryChannelId -> {
            this.selectedDeliveryChannelId = selectedDeliveryChannelId;
            sendOtpToken(componentTag, transactionId, selectedDeliveryChannelId, sendOtpTokenResult);
        }, new ArrayList<>(otpTypes));
        showDialogFragment(ApplicationPageTag.TRANSACTION_OTP_CHANNEL_CHOOSER_PAGE_TAG, channelChooserPageArgs, ChannelChooserPageArgs.class);
    }

    /**
     * Default-OTP and channel-list failures both hide loading and pass the server message to the
     * resend caller.
     */
    @Override
    public void onGetDefaultOtpFailed(String message, ErrorObj errorObj) {
        hideLoading();
        if (sendOtpTokenResult != null) {
            sendOtpTokenResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetUserOtpListFailed(String message, ErrorObj errorObj) {
        hideLoading();
        if (sendOtpTokenResult != null) {
            sendOtpTokenResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetUserOtpListSuccess(GetDeliveryChannelsOutput getDeliveryChannelsOutput) {
        // With more than one channel the user may choose; with one or none, the token is sent at
        // once with no delivery channel id. For example, two channels and no earlier choice lead
        // to the default-OTP lookup, while two channels after a choice open the chooser directly.
        List<AccessCodeTypeDeliveryChannel> accCodeTypeDelChannelList = getDeliveryChannelsOutput.getAccessCodeTypeDeliveryChannelsList();
        if (accCodeTypeDelChannelList.size() > 1) {
            this.accessCodeTypeDeliveryChannels = accCodeTypeDelChannelList;
            if (selectedDeliveryChannelId == null) {
                otpPresenter.getUserDefaultOtp(new BaseInput(componentTag, null));
            } else {
                showChooserDialog();
            }
        } else {
            sendOtpToken(componentTag, transactionId, sendOtpTokenResult);
        }
    }

    /**
     * Builds one OtpType per stored channel and marks as selected those whose delivery type id
     * equals the given id; a null id marks none.
     */
    private List<OtpType> convertToOtpTypeList(Integer selectedDeliveryChannelId) {
        List<OtpType> otpTypes = new ArrayList<>();
        OtpType type;
        for (AccessCodeTypeDeliveryChannel channel : accessCodeTypeDeliveryChannels) {
            type = new OtpType(channel.getChannelId(), channel.getAccessCodeTypeId(), channel.getCorporationId(),
                    channel.getDeliveryTypeId(), channel.getPriorityLevel(), channel.getCode(),
                    channel.getActive(), channel.getShortLanguageId(), channel.getDescription(), (selectedDeliveryChannelId != null && channel.getDeliveryTypeId() == selectedDeliveryChannelId.intValue()));
            otpTypes.add(type);
        }

        // Sorted ascending by priority level, so priorities 3, 1, 2 are listed as 1, 2, 3.
        Collections.sort(otpTypes, (type1, type2) -> type1.getPriorityLevel().compareTo(type2.getPriorityLevel()));
        return otpTypes;
    }

    /**
     * Returns null; callers get a list only from a subclass that overrides this.
     */
    public ArrayList<Integer> getTransactionsIdsList() {
        return null;
    }
}
