/*
 * Activates, updates and deactivates the social banking subscription of the selected profile, and
 * classifies the user's standing from the subscription data held in the session. subscribe and
 * unsubscribe each build a request, show loading and run the call through a GarlaNixModel
 * registered as both listeners, so results come back to the onDoGarlaNix methods. On a true result
 * those callbacks rewrite the session's subscription values, so a later getServiceCurrentStatus or
 * authorizeSensibleData call sees the change without reloading. componentTag is shared between the
 * send and the callbacks to decide when loading ends.
 */
package com.obledor.android.core.features.presenters.garlaNix;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.garlaNix.GarlaNixManageSubscriptionView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.garlaNix.GarlaNixManageSubscriptionInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.garlaNix.GarlaNixSubscriptionData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.garlaNix.RequestGarlaNixManageSubscription;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.GenericResultOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import garlanix.GarlaNixActivationCallbackAdapter;
import garlanix.GarlaNixDeactivationCallbackAdapter;
import garlanix.GarlaNixModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter that turns social banking on (or updates it) and off for the selected profile, and tells
 * from the session's subscription data where the user stands.
 */
public class GarlaNixManageSubscriptionPresenter<T extends GarlaNixManageSubscriptionView> extends BasePresenter<T> implements GarlaNixModel.GarlaNixActivationListener, GarlaNixModel.GarlaNixDeactivationListener {

    /**
     * Outcomes of getServiceCurrentStatus. The first three describe an available service.
     * MODULE_DISABLED covers refusal reasons not otherwise listed, and INSUFFICIENT_DATA covers
     * missing session data or a missing reason. The CANT_ACTIVATE values map refusal reasons one
     * to one.
     */
    public enum ServiceUserStatus {
        NEEDS_ACTIVATION,
        ALREADY_ACTIVATED,
        IS_ACTIVE_OTHER_PROFILE,
        MODULE_DISABLED,
        INSUFFICIENT_DATA,
        CANT_ACTIVATE_WITHOUT_NUMBER,
        CANT_ACTIVATE_IS_CORPORATE,
        CANT_ACTIVATE_IS_ADHERENT
    }

    /**
     * Tag of the latest subscribe or unsubscribe call, read by all four callbacks.
     */
    private Integer componentTag;
    /**
     * The subscription being sent, written to the session once the server accepts it.
     */
    private GarlaNixManageSubscriptionInput subscriptionInput;

    /**
     * Reads the subscription data that the profile selection stored in the session. The service
     * keeps one subscription per customer: it belongs to this profile when its customer data id is
     * the selected profile's.
     */
    public static ServiceUserStatus getServiceCurrentStatus() {
        GarlaNixSubscriptionData data = SessionInformation.getSingleton().getGarlaNixData();
        if (data == null) {
            return ServiceUserStatus.INSUFFICIENT_DATA;
        }
        // A null availability flag counts as not available, since only Boolean.TRUE passes.
        if (!Boolean.TRUE.equals(data.getAvailableForSubscribe())) {
            GarlaNixSubscriptionData.NoAccessCode reason = data.getNoAvailableReason();
            if (reason == null) {
                return ServiceUserStatus.INSUFFICIENT_DATA;
            }
            // Any reason other than the three listed reads as MODULE_DISABLED.
            switch (reason) {
                case IS_CORPORATE:
                    return ServiceUserStatus.CANT_ACTIVATE_IS_CORPORATE;
                case IS_ADHERENT:
                    return ServiceUserStatus.CANT_ACTIVATE_IS_ADHERENT;
                case NO_CONTACT:
                    return ServiceUserStatus.CANT_ACTIVATE_WITHOUT_NUMBER;
                default:
                    return ServiceUserStatus.MODULE_DISABLED;
            }
        }
        // Only the first stored value is consulted; an available service with no values means the
        // customer has no subscription yet.
        GarlaNixSubscriptionData.SubscriptionValues subscription = getCurrentSubscription(data);
        if (subscription == null) {
            return ServiceUserStatus.NEEDS_ACTIVATION;
        }
        // Example: the value holds customer data id "A". If the selected profile's id is "A" the
        // result is ALREADY_ACTIVATED; if it is "B", or the stored id is null, the result is
        // IS_ACTIVE_OTHER_PROFILE.
        if (subscription.getCustomerDataId() != null && subscription.getCustomerDataId().equals(ConfigData.getCustomerDataId())) {
            return ServiceUserStatus.ALREADY_ACTIVATED;
        }
        return ServiceUserStatus.IS_ACTIVE_OTHER_PROFILE;
    }

    /**
     * Returns the first subscription value, or null when the data or its value list is null or
     * empty, so callers need not check the list.
     */
    private static GarlaNixSubscriptionData.SubscriptionValues getCurrentSubscription(GarlaNixSubscriptionData data) {
        if (data == null || data.getValues() == null || data.getValues().isEmpty()) {
            return null;
        }
        return data.getValues().get(0);
    }

    /**
     * Whether the current subscription lets the user's name be shown to the payers.
     */
    public boolean authorizeSensibleData() {
        GarlaNixSubscriptionData.SubscriptionValues subscription = getCurrentSubscription(SessionInformation.getSingleton().getGarlaNixData());
        // False when there is no subscription or its flag is null.
        return subscription != null && Boolean.TRUE.equals(subscription.getAuthorizeSensibleData());
    }

    public void subscribe(GarlaNixManageSubscriptionInput input) {
        // Null input is reported through the activation failure path and nothing is sent.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGarlaNixActivationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        // Kept so the success callback can copy the account and consent flag into the session; it
        // stays set after the call ends.
        subscriptionInput = input;
        GarlaNixModel model = new GarlaNixModel(this, this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Account, smashing flag and consent flag go in the body; the session is updated from the
        // same input on success.
        RequestGarlaNixManageSubscription request = new RequestGarlaNixManageSubscription(input.getExtendedProperties(), input.getAccount(), input.getSmashingFlag(), input.getAuthorizeSensibleData());
        HashMap<String, String> headers = model.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(headers, false).garlaNixSubscribe(request);
        model.executeTask(input.getComponentTag(), call, new GarlaNixActivationCallbackAdapter(model));
    }

    public void unsubscribe(GarlaNixManageSubscriptionInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGarlaNixDeactivationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        // The model takes this presenter as both listeners. unsubscribe does not touch
        // subscriptionInput, because deactivation clears the session values without needing it.
        GarlaNixModel model = new GarlaNixModel(this, this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Deactivation needs no fields beyond the extended properties.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> headers = model.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(headers, false).garlaNixUnsubscribe(request);
        model.executeTask(input.getComponentTag(), call, new GarlaNixDeactivationCallbackAdapter(model));
    }

    @Override
    public void onDoGarlaNixActivationSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A response with no body reaches the view as null and leaves the session untouched.
        if (response != null && response.body() != null) {
            if (Boolean.TRUE.equals(response.body().getResult()) && subscriptionInput != null) {
                // The session is brought in line so the status read next reflects the new subscription.
                GarlaNixSubscriptionData data = SessionInformation.getSingleton().getGarlaNixData();
                if (data != null) {
                    // Example: the previous value has contact number N, date D and customer id A.
                    // After subscribing with account X and consent true from profile B, the list
                    // becomes a single value N, B, X, D, true, replacing every earlier entry.
                    GarlaNixSubscriptionData.SubscriptionValues previous = getCurrentSubscription(data);
                    List<GarlaNixSubscriptionData.SubscriptionValues> values = new ArrayList<>();
                    values.add(new GarlaNixSubscriptionData.SubscriptionValues(previous != null ? previous.getContactNumber() : null,
                            ConfigData.getCustomerDataId(), subscriptionInput.getAccount(), previous != null ? previous.getDate() : null,
                            subscriptionInput.getAuthorizeSensibleData()));
                    data.setValues(values);
                }
            }
            // The output is built whether or not the result was true; the view decides how to show
            // a false result.
            getViewState().onGarlaNixActivationSuccess(new GenericResultOutput(response.body(), response.body().getHeaders()));
        } else {
            getViewState().onGarlaNixActivationSuccess(null);
        }
    }

    @Override
    public void onDoGarlaNixActivationFailed(String message, ErrorObj errorObj) {
        // Failures leave the session unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGarlaNixActivationFailed(message, errorObj);
    }

    @Override
    public void onDoGarlaNixDeactivationSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null && response.body() != null) {
            GarlaNixSubscriptionData data = SessionInformation.getSingleton().getGarlaNixData();
            // On a true result the values list is emptied, not nulled, so getServiceCurrentStatus
            // then returns NEEDS_ACTIVATION if the service is still available.
            if (Boolean.TRUE.equals(response.body().getResult()) && data != null) {
                data.setValues(new ArrayList<>());
            }
            getViewState().onGarlaNixDeactivationSuccess(new GenericResultOutput(response.body(), response.body().getHeaders()));
        } else {
            getViewState().onGarlaNixDeactivationSuccess(null);
        }
    }

    @Override
    public void onDoGarlaNixDeactivationFailed(String message, ErrorObj errorObj) {
        // As with activation, a failed deactivation keeps the session values as they were.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGarlaNixDeactivationFailed(message, errorObj);
    }
}
