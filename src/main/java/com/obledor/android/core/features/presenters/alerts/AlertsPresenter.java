/*
 * Presents alert data to an AlertsView. Each public method checks its input and records the
 * component tag. It then creates a new AlertsModel with this presenter as its listener, shows
 * loading if no task is pending for that tag, builds a Retrofit call through NetworkService, and
 * hands the call with a typed callback to the model. The AlertsListener methods below hide loading
 * once no task remains pending for the current tag, then pass an output wrapper, or null, to the
 * view state. Subscription editing keeps state: getAlertSubscriptions records source, account,
 * contract and customer, its success handler stores the returned AlertAccountSubscription, and
 * subscribeNotificationsAccount later edits that stored object and sends it back whole, so those
 * two steps must have run first. Invalid input never reaches the network; it produces an ErrorObj
 * with the invalid-input code, passed to a failure callback.
 */
package com.obledor.android.core.features.presenters.alerts;

import app.alerts.ActiveNotificationsCallback;
import app.alerts.AlertChannelsCallback;
import app.alerts.AlertGroupsCallback;
import app.alerts.AlertSubscriptionsCallback;
import app.alerts.AlertsModel;
import app.alerts.SubscribeNotificationCallback;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.alerts.AlertsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.alerts.ActiveNotificationsInput;
import com.obledor.android.core.model.input.alerts.AlertGroupsInput;
import com.obledor.android.core.model.input.alerts.AlertSubscriptionsInput;
import com.obledor.android.core.model.input.alerts.SubscribeNotificationsAccountPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.alerts.RequestAlertSubscriptions;
import com.obledor.android.core.model.network.request.alerts.RequestSubscribeNotificationsAccount;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AlertsPresenter<T extends AlertsView> extends BasePresenter<T> implements AlertsModel.AlertsListener {
    private static final String TAG = AlertsPresenter.class.getSimpleName();
    /**
     * Tag of the most recent request, shared by every method. Each new request overwrites it, so
     * the handlers check pending tasks against the latest tag only.
     */
    private Integer componentTag;
    /**
     * Replaced by a fresh instance on every request; the model handed to each callback is the one
     * created for that request.
     */
    private AlertsModel alertsModel;
    /**
     * This field and the next three hold the filters of the last accepted getAlertSubscriptions
     * call. setAlertSubscriptionFixedValues copies them into the stored subscription set before it
     * is sent.
     */
    private AlertSourceType currentAlertSourceType;
    private String currentAccountNumber;
    private String currentContractId;
    private String currentCostumerNumber;
    /**
     * Last subscription set received from the server, after operator and value normalization.
     * subscribeNotificationsAccount edits it in place, so it stays null until a
     * getAlertSubscriptions request has succeeded with a non-null set.
     */
    private AlertAccountSubscription alertAccountSubscription;

    public void getActiveNotifications(ActiveNotificationsInput input) {
        // A null input goes to the failure callback with the invalid-input code and the generic
        // server message; no loading indicator is shown and no request is made.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance()
                    .getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetActiveNotificationsFailed(CoreApplicationClass.getInstance()
                            .getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    errorObj);
            return;
        }
        // Stored before the request so the success and failure handlers check pending tasks for
        // this component.
        this.componentTag = input.getComponentTag();
        alertsModel = new AlertsModel(this);
        // Loading is shown only when no task is already pending for this tag, so overlapping
        // requests from one component show it once.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        ActiveNotificationsCallback callback = new ActiveNotificationsCallback(alertsModel);
        // The request body carries only the input's extended properties.
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());
        // Headers come only from the input's custom extra headers, merged by the model and handed
        // to NetworkService.create.
        HashMap headers = alertsModel.mergeMaps(null, input.getCustomExtraHeaders());
        // The source type's id is converted to an Integer and passed to the service with the empty
        // body.
        Call<ResponseActiveNotifications> call = NetworkService.getInstance().create(headers, false)
                .getActiveNotifications(Integer.valueOf(input.getSourceType().getTypeId()), requestEmpty);
        // The model runs the call under the component tag, and the callback is built with the
        // model, whose listener is this presenter.
        alertsModel.executeTask(input.getComponentTag().intValue(), call, callback);
    }

    /**
     * Same flow as getActiveNotifications, but the channel list takes no source type, so a plain
     * BaseInput is enough.
     */
    public void getAlertChannels(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance()
                    .getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetAlertChannelsFailed(CoreApplicationClass.getInstance()
                            .getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    errorObj);
            return;
        }
        this.componentTag = input.getComponentTag();
        alertsModel = new AlertsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        AlertChannelsCallback callback = new AlertChannelsCallback(alertsModel);
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());
        HashMap headers = alertsModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseAlertChannels> call = NetworkService.getInstance().create(headers, false)
                .getAlertChannels(requestEmpty);
        alertsModel.executeTask(input.getComponentTag().intValue(), call, callback);
    }

    /**
     * Same flow as getActiveNotifications, applied to alert groups for the input's source type.
     */
    public void getAlertGroups(AlertGroupsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance()
                    .getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetAlertSubscriptionsFailed(CoreApplicationClass.getInstance()
                            .getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    errorObj);
            return;
        }
        this.componentTag = input.getComponentTag();
        alertsModel = new AlertsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        AlertGroupsCallback callback = new AlertGroupsCallback(alertsModel);
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());
        HashMap headers = alertsModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseAlertGroups> call = NetworkService.getInstance().create(headers, false)
                .getAlertGroups(Integer.valueOf(input.getSourceType().getTypeId()), requestEmpty);
        alertsModel.executeTask(input.getComponentTag().intValue(), call, callback);
    }

    public void getAlertSubscriptions(AlertSubscriptionsInput input) {
        // A null input and missing filters both fail through the shared helper before anything
        // else, because the filters drive the source switch and the request body.
        if (input == null) {
            invalidPresenterInputErrorOnGetAlertSubscriptions();
            return;
        }
        if (input.getFilters() == null) {
            invalidPresenterInputErrorOnGetAlertSubscriptions();
            return;
        }
        // A missing customer number is filled from the session when the session has one; otherwise
        // it stays null and is sent as null.
        if (input.getCustomerNumber() == null && SessionInformation.getSingleton().getCustomerId() != null) {
            input.setCustomerNumber(SessionInformation.getSingleton().getCustomerId());
        }
        // Only Business and Transactions need a selected user profile with a customer id; any
        // other source skips these checks. For example, with source Transactions, profile customer
        // id 42 and an empty contract id, the contract id becomes "42".
        switch (input.getFilters().getSourceId()) {
            case Business:
            case Transactions:
                if (SessionInformation.getSingleton().getUserProfileSelected() == null) {
                    invalidPresenterInputErrorOnGetAlertSubscriptions();
                    return;
                }
                if (SessionInformation.getSingleton().getUserProfileSelected().getCustomerId() == null) {
                    invalidPresenterInputErrorOnGetAlertSubscriptions();
                    return;
                }
                if (input.getFilters().getContractId() == null || input.getFilters().getContractId().isEmpty()) {
                    input.getFilters().setContractId(String.valueOf(SessionInformation.getSingleton()
                                        .getUserProfileSelected().getCustomerId()));
                }
                break;
        }
        // Nothing below runs for rejected input, so a failed validation leaves the tag, model and
        // recorded filters from the previous request untouched.
        this.componentTag = input.getComponentTag();
        alertsModel = new AlertsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Recorded after validation and defaulting, so the stored filters match exactly what the
        // request sends.
        currentAlertSourceType = input.getFilters().getSourceId();
        currentAccountNumber = input.getFilters().getAccountNumber();
        currentContractId = input.getFilters().getContractId();
        currentCostumerNumber = input.getCustomerNumber();
        AlertSubscriptionsCallback callback = new AlertSubscriptionsCallback(alertsModel);
        // Built from the possibly defaulted filters; the source id is sent as an Integer alongside
        // the account number, contract id, active flag and customer number.
        RequestAlertSubscriptions requestAlertSubscriptions = new RequestAlertSubscriptions(input.getExtendedProperties(),
                                input.getFilters().getAccountNumber(), input.getFilters().getContractId(),
                                input.getFilters().getActive(), Integer.valueOf(input.getFilters().getSourceId().getTypeId()),
                                input.getCustomerNumber());
        HashMap headers = alertsModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseAlertSubscriptions> call = NetworkService.getInstance().create(headers, false)
                .getAlertSubscriptions(requestAlertSubscriptions);
        // The reply arrives in onGetAlertSubscriptionsSuccess, which stores the subscription set
        // that subscribeNotificationsAccount needs.
        alertsModel.executeTask(input.getComponentTag().intValue(), call, callback);
    }

    public void subscribeNotificationsAccount(SubscribeNotificationsAccountPresenterInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance()
                    .getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSubscribeNotificationsAccountFailed(CoreApplicationClass.getInstance()
                            .getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    errorObj);
            return;
        } else if (input.getInput().getNotificationId() == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance()
                    .getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSubscribeNotificationsAccountFailed(CoreApplicationClass.getInstance()
                            .getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    errorObj);
            return;
        }
        // Loading is shown here even for the local-only branch below, whose success is reported
        // without a hideLoading call.
        this.componentTag = input.getComponentTag();
        alertsModel = new AlertsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // updateAlertAccountSubscription edits the stored set in place and says whether to send
        // it. When it returns true, the whole set is sent, not only the changed notification.
        if (updateAlertAccountSubscription(input.getInput())) {
            SubscribeNotificationCallback callback = new SubscribeNotificationCallback(alertsModel);
            RequestSubscribeNotificationsAccount requestSubscribeNotificationsAccount = new RequestSubscribeNotificationsAccount(input.getExtendedProperties(),
                            alertAccountSubscription.getSourceId(), alertAccountSubscription.getCustomerNumber(),
                            alertAccountSubscription.getAccountNumber(), alertAccountSubscription.getContractId(),
                            alertAccountSubscription.getDateSubscription(), alertAccountSubscription.getActive(),
                            alertAccountSubscription.getLanguage(), alertAccountSubscription.getSubscriptions());
            HashMap headers = alertsModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseSubscribeNotification> call = NetworkService.getInstance().create(headers, false)
                    .subscribeNotificationsAccount(requestSubscribeNotificationsAccount);
            // Runs under the same tag, so onSubscribeNotificationsAccountSuccess or
            // onSubscribeNotificationsAccountFailed hides loading once no task remains.
            alertsModel.executeTask(input.getComponentTag().intValue(), call, callback);
        } else {
            // Nothing changed, so report success without calling the server
            ResponseSubscribeNotification.ResponseSubscribeNotificationResult resultObj =
                    new ResponseSubscribeNotification.ResponseSubscribeNotificationResult(null, true);
            // The synthetic response carries the message "Ok" and a result built with true. It is
            // wrapped like a server reply, so the view handles both cases alike.
            ResponseSubscribeNotification responseSubscribeNotification =
                    new ResponseSubscribeNotification(null, null,
                            null, null, "Ok", resultObj);
            getViewState().onSubscribeNotificationsAccountSuccess(new SubscribeNotificationsAccountOutput(responseSubscribeNotification));
        }
    }

    @Override
    public void onGetActiveNotificationsFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only when no task remains pending for the current tag, so the
        // indicator stays up while other requests of the component still run.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Message and error object are forwarded unchanged, whether they came from the network
        // layer or the model.
        getViewState().onGetActiveNotificationsFailed(message, errorObj);
    }

    @Override
    public void onGetActiveNotificationsSuccess(Response<ResponseActiveNotifications> responseActiveNotifications) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is passed on as a null output rather than as an error; otherwise the
        // response body is wrapped.
        if (responseActiveNotifications != null) {
            getViewState().onGetActiveNotificationsSuccess(new ActiveNotificationsOutput(responseActiveNotifications.body()));
        } else {
            getViewState().onGetActiveNotificationsSuccess(null);
        }
    }

    @Override
    public void onGetAlertChannelsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAlertChannelsFailed(message, errorObj);
    }

    @Override
    public void onGetAlertChannelsSuccess(Response<ResponseAlertChannels> responseAlertChannels) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Same null handling as the other success handlers: a null response gives the view a null
        // output.
        if (responseAlertChannels != null) {
            getViewState().onGetAlertChannelsSuccess(new AlertChannelsOutput(responseAlertChannels.body()));
        } else {
            getViewState().onGetAlertChannelsSuccess(null);
        }
    }

    @Override
    public void onGetAlertGroupsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAlertGroupsFailed(message, errorObj);
    }

    @Override
    public void onGetAlertGroupsSuccess(Response<ResponseAlertGroups> responseAlertGroups) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Group results are wrapped from the body exactly like the channel and notification
        // results.
        if (responseAlertGroups != null) {
            getViewState().onGetAlertGroupsSuccess(new AlertGroupsOutput(responseAlertGroups.body()));
        } else {
            getViewState().onGetAlertGroupsSuccess(null);
        }
    }

    @Override
    public void onGetAlertSubscriptionsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAlertSubscriptionsFailed(message, errorObj);
    }

    @Override
    public void onGetAlertSubscriptionsSuccess(Response<ResponseAlertSubscriptions> responseAlertSubscriptions) {
        // Hiding loading comes first, so the view is cleared before the normalization below runs.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (responseAlertSubscriptions != null) {
            AlertSubscriptionsOutput output = new AlertSubscriptionsOutput(responseAlertSubscriptions.body());
            // When the body has no subscription set, the output is forwarded as is and the stored
            // subscription keeps its previous value.
            if (output.getAlertSubscriptions() != null) {
                if (output.getAlertSubscriptions().getSubscriptions() == null) {
                    // An empty list lets getSubscriptionPosition and the additions in
                    // updateAlertAccountSubscription work without null checks.
                    output.getAlertSubscriptions().setSubscriptions(new ArrayList<>());
                }
                // The normalized set becomes the presenter state that
                // subscribeNotificationsAccount later edits, and the view receives that same
                // object.
                this.alertAccountSubscription = checkOperatorAndValueOfSubscriptions(output.getAlertSubscriptions());
                output.setAlertSubscriptions(this.alertAccountSubscription);
            }
            getViewState().onGetAlertSubscriptionsSuccess(output);
            return;
        }
        getViewState().onGetAlertSubscriptionsSuccess(null);
    }

    @Override
    public void onSubscribeNotificationsAccountFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSubscribeNotificationsAccountFailed(message, errorObj);
    }

    @Override
    public void onSubscribeNotificationsAccountSuccess(Response<ResponseSubscribeNotification> responseSubscribeNotification) {
        // Handles only server replies; the local-only branch in subscribeNotificationsAccount
        // reports success to the view directly.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (responseSubscribeNotification != null) {
            getViewState().onSubscribeNotificationsAccountSuccess(new SubscribeNotificationsAccountOutput(responseSubscribeNotification.body()));
        } else {
            getViewState().onSubscribeNotificationsAccountSuccess(null);
        }
    }

    private boolean checkChannelsListEquality(AlertNotificationSubscription subscription, AlertNotificationSubscription checkSubscription) {
        // Channels are compared by id and by position, so [1, 2] against [2, 1] counts as
        // different even though they hold the same ids. A size mismatch returns early.
        if (subscription.getChannels().size() != checkSubscription.getChannels().size()) {
            return false;
        }
        for (int i = 0; i < subscription.getChannels().size(); i++) {
            AlertChannel subscriptionChannel = subscription.getChannels().get(i);
            AlertChannel checkSubscriptionChannel = checkSubscription.getChannels().get(i);
            if (!subscriptionChannel.getAlertChannelId().equals(checkSubscriptionChannel.getAlertChannelId())) {
                return false;
            }
        }
        return true;
    }

    // Operator and value are only compared for account alerts
    private boolean checkOperatorAndValueEquality(AlertNotificationSubscription subscription, AlertNotificationSubscription checkSubscription, Integer sourceId) {
        // Outside account sources the result is always true. For accounts, a null stored operator
        // matches only a null new operator, and values are then not compared. Otherwise both
        // operators must be non-null and equal, and both values non-null and equal.
        boolean isEquals = true;
        if (sourceId.equals(AlertSourceType.Account.getTypeId())) {
            if (subscription.getOperator() == null) {
                if (checkSubscription.getOperator() != null) {
                    isEquals = false;
                }
            } else {
                // The check that both values are non-null comes before the value comparison, so a
                // null value yields inequality instead of an exception.
                if (checkSubscription.getOperator() == null
                    || !subscription.getOperator().equals(checkSubscription.getOperator())
                    || !(subscription.getValue() != null & checkSubscription.getValue() != null)
                    || !subscription.getValue().equals(checkSubscription.getValue())) {
                    isEquals = false;
                }
            }
        }
        return isEquals;
    }

    /**
     * Overwrites the identity fields with those recorded by the last getAlertSubscriptions call
     * and with the session language. The request therefore carries the current filters whatever
     * the server reply held.
     */
    private void setAlertSubscriptionFixedValues() {
        alertAccountSubscription.setSourceId(currentAlertSourceType.getTypeId());
        alertAccountSubscription.setAccountNumber(currentAccountNumber);
        alertAccountSubscription.setContractId(currentContractId);
        alertAccountSubscription.setCustomerNumber(currentCostumerNumber);
        alertAccountSubscription.setLanguage(SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage());
    }

    /**
     * Linear search by notification id. With stored ids [5, 9], id 9 gives 1 and id 7 gives -1.
     */
    private int getSubscriptionPosition(Integer notificationId) {
        for (int i = 0; i < alertAccountSubscription.getSubscriptions().size(); i++) {
            if (alertAccountSubscription.getSubscriptions().get(i).getNotificationId().equals(notificationId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Applies one notification change to the stored set. Empty channels mean unsubscribe, an
     * unknown id is appended, and a changed existing entry is replaced by the new object.
     */
    private boolean updateAlertAccountSubscription(AlertNotificationSubscription notificationSubscription) {
        // The position is found before the set is changed and is used for both removal and
        // replacement.
        int subscriptionPosition = getSubscriptionPosition(notificationSubscription.getNotificationId());
        // Identity fields are refreshed before any early return, so the stored set always carries
        // the current filters and language after this call.
        setAlertSubscriptionFixedValues();
        boolean isListModified = false;

        if (notificationSubscription.getChannels() == null || notificationSubscription.getChannels().isEmpty()) {
            // With null or empty channels and no stored entry there is nothing to remove.
            // Returning false makes the caller report success without a request.
            if (subscriptionPosition == -1) {
                return false;
            }

            alertAccountSubscription.getSubscriptions().remove(subscriptionPosition);

            isListModified = true;
        } else if (subscriptionPosition != -1) {
            AlertNotificationSubscription selectedAlertNotificationSubscription = alertAccountSubscription.getSubscriptions().get(subscriptionPosition);
            // An entry counts as changed when either the operator/value rule or the ordered
            // channel comparison finds a difference.
            if ( !checkOperatorAndValueEquality(selectedAlertNotificationSubscription, notificationSubscription, alertAccountSubscription.getSourceId())
                    || !checkChannelsListEquality(selectedAlertNotificationSubscription, notificationSubscription) ) {
                // Replacement removes and then appends, so the edited entry moves to the end; ids
                // [5, 9] with 5 changed become [9, 5].
                alertAccountSubscription.getSubscriptions().remove(subscriptionPosition);
                alertAccountSubscription.getSubscriptions().add(notificationSubscription);
                isListModified = true;
            }
        } else {
            alertAccountSubscription.getSubscriptions().add(notificationSubscription);
            isListModified = true;
        }

        // The set is sent whenever it still has entries, even if nothing changed. Removing the
        // last entry still returns true through isListModified, so the emptied set is sent.
        return !alertAccountSubscription.getSubscriptions().isEmpty() || isListModified;
    }

    private AlertAccountSubscription checkOperatorAndValueOfSubscriptions(AlertAccountSubscription alertSubscription) {
        // For non-account sources, every operator and value is cleared. For account sources, only
        // entries whose operator id equals 0 are cleared, and each entry's operator is read
        // without a null check. This leaves nulls for checkOperatorAndValueEquality to compare.
        boolean isAccountSource = alertSubscription.getSourceId().equals(AlertSourceType.Account.getTypeId());
        if (alertSubscription.getSubscriptions() != null) {
            for (AlertNotificationSubscription subscription : alertSubscription.getSubscriptions()) {
                if (!isAccountSource || subscription.getOperator().getAlertOperatorId().equals(0)) {
                    subscription.setOperator(null);
                    subscription.setValue(null);
                }
            }
        }
        return alertSubscription;
    }

    /**
     * Shared failure path for getAlertSubscriptions: an invalid-input ErrorObj plus the generic
     * server message, delivered to the view's onGetAlertSubscriptionsFailed without touching
     * loading state.
     */
    private void invalidPresenterInputErrorOnGetAlertSubscriptions() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance()
                .getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetAlertSubscriptionsFailed(CoreApplicationClass.getInstance()
                        .getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }
}
