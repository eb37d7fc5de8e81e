/*
 * Loads the alert setup for one alert source type and switches a child frame between a list of
 * alerts and the detail of a single alert. onCreate reads the source type from the page data and
 * starts up to four independent presenter requests. Each success callback stores its data, sets
 * its own flag and calls checkAndGoToAlertListFragment, which builds the list only once all four
 * flags are true, so responses may arrive in any order. For the Account type, the subscriptions
 * request waits until the product chooser reports an account. Saving in the detail view sends a
 * subscription request, and its success refetches subscriptions so that the list is rebuilt.
 */
package com.obledor.android.ebankitdemo.Private.alerts;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.presenters.alerts.AlertsPresenter;
import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.views.alerts.AlertsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.alerts.ActiveNotificationsInput;
import com.obledor.android.core.model.input.alerts.AlertGroupsInput;
import com.obledor.android.core.model.input.alerts.AlertSubscriptionsInput;
import com.obledor.android.core.model.input.alerts.SubscribeNotificationsAccountPresenterInput;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertSubscription;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.alerts.ActiveNotificationsOutput;
import com.obledor.android.core.model.output.alerts.AlertChannelsOutput;
import com.obledor.android.core.model.output.alerts.AlertGroupsOutput;
import com.obledor.android.core.model.output.alerts.AlertSubscriptionsOutput;
import com.obledor.android.core.model.output.alerts.SubscribeNotificationsAccountOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class AlertsManagerFragment extends BaseFragment implements ProductChooserInterface, AlertsView {

    /**
     * This is the key into the page data's other-data map under which the source type is stored.
     */
    public static final String ALERT_SOURCE_TYPE = "ALERT_SOURCE_TYPE";
    private static final String TAG = AlertsManagerFragment.class.getSimpleName();
    /**
     * Passed as the first argument of every presenter input built in this class.
     */
    private static final Integer COMPONENT_TAG = AlertsManagerFragment.class.hashCode();
    /**
     * Filled through the binder's bind method, which casts the provided presenter into this field;
     * every fetch helper calls through it.
     */
    @InjectPresenter
    AlertsPresenter alertsPresenter;
    private SuperRelativeLayout rootView;
    /**
     * goToAlertDetailFragment clears this flag, and a completed checkAndGoToAlertListFragment sets
     * it again.
     */
    private boolean isAlertListFragment = true;//flag to control  back navigation
    /**
     * There is one readiness flag per fetch. Each flag is reset before its request is repeated, so
     * the list waits for the fresh response instead of rebuilding from old data.
     */
    private boolean alertChannelsSuccess = false;
    private boolean activeNotificationsSuccess = false;
    private boolean alertGroupsSuccess = false;
    private boolean alertSubscriptionsSuccess = false;
    private ArrayList<AlertNotification> alertNotifications;
    private ArrayList<AlertNotificationGroup> alertGroups;
    private ArrayList<AlertChannel> alertChannels;
    /**
     * Replaced on each subscriptions success; getSubscriptionForNotificationId and the list
     * fragment read it.
     */
    private AlertAccountSubscription alertAccountSubscription;
    private AlertSourceType alertSourceType;
    private LinearLayout alertManagerLayout;
    private TextView alertHeaderTv;
    private TextView mandatoryAlertHeaderTv;
    /**
     * Stored before each subscribe request so that the retry button in the failure dialog can
     * resend the same subscription.
     */
    private AlertNotificationSubscription lastAlertSubscribed = null;
    private View chooserDivider;
    private FrameLayout chooserFrame;
    /**
     * Stays null until the product chooser reports a selection, and is sent as the account in
     * every subscriptions request, so non-Account types send null.
     */
    private String accountNumber = null;

    /**
     * Holds the last position reported by the list fragment and is handed to each rebuilt list; it
     * stays -1 until a position is reported.
     */
    private int selectedListPosition = -1;
    /**
     * Compared with the channel ids of a subscription being saved, to decide whether the push
     * permission check runs first.
     */
    private static final Integer PUSH_NOTIFICATION_CHANNEL_ID = 5;

    /**
     * Only ever set to true here, once any loaded notification is mandatory; updateMandatoryHeader
     * reads it.
     */
    private boolean hasMandatoryAlerts = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When page data is missing, the source type stays null and the error branch below runs.
        PageData pageData = applicationPage.getPageData();
        if (pageData != null) {
            alertSourceType = (AlertSourceType) pageData.getOtherData().get(ALERT_SOURCE_TYPE);
            if (alertSourceType != null)
                setGoToTagBySourceId();
        }

        // The fetches are skipped here. onCreateView and updateToolbarTitleByType still run with a
        // null value and fall back to an empty header and a default title.
        if (alertSourceType == null) {
            showAlertWithOneButton(null, getResources().getString(R.string.error_generic_some_service_failed),
                    new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), () -> navigateToRoot()), EbkAlertView.AlertType.ERROR.id(), false);
        } else {
            // These requests run independently; their callbacks are joined through the success
            // flags rather than by call order.
            getAlertChannels();
            getActiveNotifications();
            getAlertGroups();
            // For Account, the subscriptions request is sent from onProductSelected, which
            // supplies the chosen account number.
            if (alertSourceType.getTypeId() != AlertSourceType.Account.getTypeId())
                getAlertSubscriptions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_alert_manager, container, false);
        // The loading overlay starts hidden; the presenter toggles it through showLoading and
        // hideLoading.
        rootView.hideLoadingView();
        chooserDivider = rootView.findViewById(R.id.chooser_divider);
        chooserFrame = rootView.findViewById(R.id.chooser_frame);
        mandatoryAlertHeaderTv = rootView.findViewById(R.id.mandatory_alert_header_tv);
        alertManagerLayout = rootView.findViewById(R.id.alert_manager_layout);
        alertHeaderTv = rootView.findViewById(R.id.alert_header_tv);
        // Picks the header text for the source type; null and unmatched types get an empty header.
        if (alertSourceType == null)
            alertHeaderTv.setText("");
        else switch (alertSourceType) {
            case Generic:
                alertHeaderTv.setText(getString(R.string.alert_generic_notifications_warning));
                break;
            case Business:
                alertHeaderTv.setText(getString(R.string.alert_businessNotificationsWarning));
                break;
            case Account:
                alertHeaderTv.setText(getString(R.string.alert_accountNotificationsWarning));
                break;
            case Transactions:
                alertHeaderTv.setText(getString(R.string.alert_transactionNotificationsWarning));
                break;
            case Security:
                alertHeaderTv.setText(getString(R.string.alert_securityNotificationsWarning));
                break;
            default:
                alertHeaderTv.setText("");
                break;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbarTitleByType();
    }

    @Override
    public boolean onBackPressed() {
        if (isAlertListFragment)//navigate back if it is AlertList, otherwise go to AlertList
            return super.onBackPressed();
        else
            checkAndGoToAlertListFragment();

        // Returning true marks the press as handled, so in the detail view back returns to the
        // list instead of leaving the screen.
        return true;
    }

    @Override
    public void onProductSelected(Object productInfo) {
        // The chooser is expected to pass a ProductInfo; any other object makes the cast throw.
        accountNumber = ((ProductInfo) productInfo).getNumber();
        // Clearing the flag keeps the list from rebuilding with the previous account's
        // subscriptions until the new response arrives.
        alertSubscriptionsSuccess = false;
        getAlertSubscriptions();
    }

    @Override
    public void onGetAlertChannelsSuccess(AlertChannelsOutput output) {
        // A null output or null channel list leaves the flag false, so the list is not built from
        // this response.
        if (output != null && output.getAlertChannels() != null) {
            // The list is copied so that the local name rewrite and the list fragment work on this
            // fragment's own list.
            alertChannels = new ArrayList<>(output.getAlertChannels());
            alertChannelsSuccess = true;

            // Runs before the join check so that the list receives the localized channel names.
            parseAlertChannelsName();

            checkAndGoToAlertListFragment();
        }
    }

    @Override
    public void onGetAlertChannelsFailed(String errorMessage, ErrorObj error) {
        showErrorPopUpTwoButtons(errorMessage);
    }

    @Override
    public void onGetActiveNotificationsSuccess(ActiveNotificationsOutput output) {
        if (output != null && output.getAlertNotifications() != null) {
            alertNotifications = new ArrayList<>(output.getAlertNotifications());
            // Sorting by group id puts the notifications of each group next to each other, in the
            // same order as the groups sorted in sortAlertGroupsByGroupId.
            sortAlertNotificationsByGroupId();
            // An empty result shows the empty state, hides the layout and leaves the flag false,
            // so no list is built.
            if (!alertNotifications.isEmpty()) {
                cleanStateView();
                activeNotificationsSuccess = true;
                alertManagerLayout.setVisibility(View.VISIBLE);

                // Stops at the first mandatory notification, since one is enough to show the
                // mandatory header.
                for (AlertNotification alertNotification : alertNotifications)
                    if (alertNotification.getMandatory()) {
                        hasMandatoryAlerts = true;
                        break;
                    }

                // On the first Account load this returns without building anything, because
                // subscriptions are only fetched after a product is chosen.
                checkAndGoToAlertListFragment();

                // Only Account screens attach a product chooser. It reports selections to this
                // fragment through onProductSelected, which starts the subscriptions fetch.
                if (alertSourceType.equals(AlertSourceType.Account)) {
                    ProductChooserPickerPageArgs productChooserPickerPageArgs = new ProductChooserPickerPageArgs(accountNumber, 18,
                            null, applicationPage.getTransactionIds()[0],
                            getResources().getString(R.string.product_chooser_my_accounts), true, null);
                    ProductChooserPicker productChooserPicker = ProductChooserPicker.newInstance();
                    productChooserPicker.setPageArgs(productChooserPickerPageArgs);
                    productChooserPicker.setProductChooserInterface(this);
                    // Corporate group users see the chooser area immediately; for everyone else it
                    // becomes visible when checkAndGoToAlertListFragment runs.
                    if (CorporateGroupsPresenter.isCorporateGroupUser()) {
                        chooserDivider.setVisibility(View.VISIBLE);
                        chooserFrame.setVisibility(View.VISIBLE);
                        alertHeaderTv.setVisibility(View.VISIBLE);
                    }
                    getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserPicker).commit();
                }
            } else {
                activeNotificationsSuccess = false;
                showStateView(ApplicationStatesUtils.getNotificationsEmptyState());
                alertManagerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetActiveNotificationsFailed(String errorMessage, ErrorObj error) {
        showErrorPopUpTwoButtons(errorMessage);
    }

    @Override
    public void onGetAlertGroupsSuccess(AlertGroupsOutput output) {
        if (output != null && output.getAlertGroups() != null) {
            alertGroups = new ArrayList<>(output.getAlertGroups());
            alertGroupsSuccess = true;

            // Group order must match the notification order sorted above, so both lists go to the
            // list fragment ordered by the same id.
            sortAlertGroupsByGroupId();

            checkAndGoToAlertListFragment();
        }
    }

    @Override
    public void onGetAlertGroupsFailed(String errorMessage, ErrorObj error) {
        showErrorPopUpTwoButtons(errorMessage);
    }


    @Override
    public void onGetAlertSubscriptionsSuccess(AlertSubscriptionsOutput output) {
        if (output != null && output.getAlertSubscriptions() != null) {
            // This whole object replaces the previous one, including the per-notification
            // subscriptions searched by getSubscriptionForNotificationId.
            alertAccountSubscription = output.getAlertSubscriptions();
            alertSubscriptionsSuccess = true;

            // Localizes the channel names inside every subscription before the list and detail
            // views read them.
            parseAllAlertSubscriptionChannels();

            checkAndGoToAlertListFragment();
        }
    }

    @Override
    public void onGetAlertSubscriptionsFailed(String errorMessage, ErrorObj error) {
        // The not-authorized code hides the alert layout and shows an error state whose action
        // repeats all four fetches. Any other code falls back to the retry dialog.
        if (error.getCode().equals(ErrorCodeConstants.NotificationsNotAuthorized)) {
            alertManagerLayout.setVisibility(View.GONE);
            showErrorState(R.string.alert_notifications_not_allowed, () -> {
                getAlertChannels();
                getActiveNotifications();
                getAlertGroups();
                getAlertSubscriptions();
            });
        } else
            showErrorPopUpTwoButtons(errorMessage);
    }

    @Override
    public void onSubscribeNotificationsAccountSuccess(SubscribeNotificationsAccountOutput output) {
        showDialogTopSuccessMessage(getResources().getString(R.string.alert_notifications_success));
        // Clearing the flag and refetching makes checkAndGoToAlertListFragment rebuild the list
        // with the saved subscription, which also leaves the detail view.
        alertSubscriptionsSuccess = false;
        getAlertSubscriptions();
    }

    @Override
    public void onSubscribeNotificationsAccountFailed(String errorMessage, ErrorObj error) {
        // Retry resends lastAlertSubscribed, which the save handler stored before the failed
        // request.
        showAlertWithTwoButtons(null, errorMessage,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), () -> subscribeNotificationsAccount(lastAlertSubscribed)),
                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), () -> navigateToRoot()), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void getAlertChannels() {
        // Channels do not depend on the source type, so only the component tag is sent.
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        alertsPresenter.getAlertChannels(baseInput);
    }

    private void getActiveNotifications() {
        ActiveNotificationsInput activeNotificationsInput = new ActiveNotificationsInput(COMPONENT_TAG, null, alertSourceType);
        alertsPresenter.getActiveNotifications(activeNotificationsInput);
    }

    private void getAlertGroups() {
        AlertGroupsInput alertGroupsInput = new AlertGroupsInput(COMPONENT_TAG, null, alertSourceType);
        alertsPresenter.getAlertGroups(alertGroupsInput);
    }

    private void getAlertSubscriptions() {
        // The subscription filter carries the current account number, which is null until a
        // product is chosen, together with the source type.
        AlertSubscriptionsInput alertSubscriptionsInput = new AlertSubscriptionsInput(COMPONENT_TAG, null, null,
                new AlertSubscription(accountNumber, null, true, alertSourceType));
        alertsPresenter.getAlertSubscriptions(alertSubscriptionsInput);
    }

    private void subscribeNotificationsAccount(AlertNotificationSubscription alertAccountSubscription) {
        SubscribeNotificationsAccountPresenterInput subscribeNotificationsAccountPresenterInput = new SubscribeNotificationsAccountPresenterInput(COMPONENT_TAG, null,
                alertAccountSubscription);
        alertsPresenter.subscribeNotificationsAccount(subscribeNotificationsAccountPresenterInput);
    }

    /**
     * Shared failure dialog for the fetches. Retry clears all four flags before repeating every
     * fetch, so the list is rebuilt only after four fresh successes; go back navigates to the
     * root.
     */
    private void showErrorPopUpTwoButtons(String errorMessage) {
        showAlertWithTwoButtons(null, errorMessage,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), () -> {
                    alertChannelsSuccess = false;
                    alertGroupsSuccess = false;
                    activeNotificationsSuccess = false;
                    alertSubscriptionsSuccess = false;
                    getAlertChannels();
                    getActiveNotifications();
                    getAlertGroups();
                    getAlertSubscriptions();
                }), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), () -> navigateToRoot()), EbkAlertView.AlertType.ERROR.id(), true);
    }

    /**
     * This is the single join point for the fetch callbacks, onBackPressed and the detail view's
     * back icon. Example: if channels, notifications and groups have arrived but subscriptions
     * have not, the check fails and nothing changes. Once the fourth success arrives, navigation
     * is reset to the list state and the child frame gets a new list fragment built from the
     * stored data.
     */
    private void checkAndGoToAlertListFragment() {
        if ((alertChannelsSuccess & activeNotificationsSuccess & alertGroupsSuccess &
                alertSubscriptionsSuccess)) {
            isAlertListFragment = true;
            // Restores the default navigation handler that goToAlertDetailFragment replaces with a
            // back-to-list listener.
            setDefaultNavigationClickListener();
            updateToolbarTitleByType();

            // The chooser area is shown only for Account, because only that type attaches a
            // chooser.
            if (alertSourceType.getTypeId() == AlertSourceType.Account.getTypeId()) {
                chooserDivider.setVisibility(View.VISIBLE);
                chooserFrame.setVisibility(View.VISIBLE);
            } else {
                chooserDivider.setVisibility(View.GONE);
                chooserFrame.setVisibility(View.GONE);
            }

            alertHeaderTv.setVisibility(View.VISIBLE);

            // Re-shows the mandatory header that goToAlertDetailFragment hid.
            updateMandatoryHeader();

            // The new list is given the last position it reported, along with the handler that
            // opens details and records positions.
            AlertsListFragment alertsListFragment = AlertsListFragment.newInstance(alertSourceType, alertNotifications, alertGroups, alertChannels, alertAccountSubscription, selectedListPosition, getAlertListItemHandler());
            getChildFragmentManager().beginTransaction().replace(R.id.alertManagerFrameLayout, alertsListFragment).commit();
        }
    }

    /**
     * Switches the child frame to the detail of one notification. The notification name becomes
     * the toolbar title, and the toolbar back icon is routed back to the list.
     */
    private void goToAlertDetailFragment(AlertNotification alertNotification) {
        isAlertListFragment = false;
        applicationPage.getToolbarPageConfigs().setCustomTitle(alertNotification.getName());
        setCustomNavigationIconClickListener(new SafeClickListener(v -> checkAndGoToAlertListFragment()));
        updateToolbarMenuForExistingFragment();

        chooserDivider.setVisibility(View.GONE);
        chooserFrame.setVisibility(View.GONE);
        alertHeaderTv.setVisibility(View.GONE);
        // The chooser and both headers belong to the list state and are shown again by
        // checkAndGoToAlertListFragment.
        mandatoryAlertHeaderTv.setVisibility(View.GONE);

        // The subscription argument is null when no subscription has this notification id.
        AlertsDetailFragment alertsDetailFragment = AlertsDetailFragment.newInstance(alertSourceType, alertChannels, alertNotification, getSubscriptionForNotificationId(alertNotification.getAlertNotificationId()), getAlertDetailHandler());
        getChildFragmentManager().beginTransaction().replace(R.id.alertManagerFrameLayout, alertsDetailFragment).commit();
    }

    /**
     * Sets the toolbar title for the source type; null and unmatched types clear the custom title.
     */
    private void updateToolbarTitleByType() {
        if (alertSourceType == null)
            applicationPage.getToolbarPageConfigs().setCustomTitle(null);
        else switch (alertSourceType) {
            case Generic:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_notifications_generic));
                break;
            case Business:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_notifications_business));
                break;
            case Account:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_notifications_accounts));
                break;
            case Transactions:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_notifications_transactions));
                break;
            case Security:
                applicationPage.getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.main_menu_notifications_security));
                break;
            default:
                applicationPage.getToolbarPageConfigs().setCustomTitle(null);
                break;
        }
        // Refreshes the toolbar so that the new title is applied.
        updateToolbarMenuForExistingFragment();
    }

    private void sortAlertNotificationsByGroupId() {
        // Sorts ascending by group id. Collections.sort is stable, so notifications within one
        // group keep the order in which they were received.
        Collections.sort(alertNotifications, (alertNotification1, alertNotification2) -> alertNotification1.getGroup().getAlertNotificationGroupId().compareTo(alertNotification2.getGroup().getAlertNotificationGroupId()));
    }

    private void sortAlertGroupsByGroupId() {
        Collections.sort(alertGroups, (alertNotificationGroup1, alertNotificationGroup2) -> alertNotificationGroup1.getAlertNotificationGroupId().compareTo(alertNotificationGroup2.getAlertNotificationGroupId()));
    }

    /**
     * Handler given to each list fragment: an item click opens its detail, and position reports
     * are kept for the next rebuild.
     */
    AlertListItemInterface getAlertListItemHandler() {
        return new AlertListItemInterface() {
            @Override
            public void onItemClick(AlertNotification alertNotification) {
                goToAlertDetailFragment(alertNotification);
            }

            @Override
            public void selectedPosition(int selectedListPosition) {
                // Writes the outer field; the anonymous class's parameter shares the field's name.
                AlertsManagerFragment.this.selectedListPosition = selectedListPosition;
            }
        };
    }

    /**
     * Handler given to the detail fragment; every save path ends in subscribeNotificationsAccount,
     * after first recording the subscription for retry.
     */
    private AlertDetailInterface getAlertDetailHandler() {
        return new AlertDetailInterface() {
            // Returns true when the subscription includes the push channel id; an empty channel
            // list returns false.
            private boolean isNecessaryValidateNotifications(AlertNotificationSubscription subscription) {
                if (!subscription.getChannels().isEmpty()) {
                    for (AlertChannel channel : subscription.getChannels()) {
                        if (channel.getAlertChannelId().equals(PUSH_NOTIFICATION_CHANNEL_ID)){
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public void onSaveClick(AlertNotificationSubscription alertNotificationSubscription) {
                if(isNecessaryValidateNotifications(alertNotificationSubscription)) {
                    // The permission check only changes what the user sees first: if notifications
                    // are not allowed, a warning is shown and the same request is sent after OK.
                    if (ValidatePermissions.notificationsAllowed()) {
                        lastAlertSubscribed = alertNotificationSubscription;
                        subscribeNotificationsAccount(alertNotificationSubscription);
                    } else {
                        showAlertWithOneButton(getResources().getString(R.string.general_pushNotificationDeniedTitle),
                                getResources().getString(R.string.general_pushNotificationDeniedMessage),
                                new EbkAlertButtonObject(getResources().getString(R.string.general_ok),
                                        () -> {
                                            lastAlertSubscribed = alertNotificationSubscription;
                                            subscribeNotificationsAccount(alertNotificationSubscription);
                                        }), EbkAlertView.AlertType.WARNING.id(), false);
                    }
                }
                else{
                    // Subscriptions without the push channel are sent directly, with no permission
                    // check.
                    lastAlertSubscribed = alertNotificationSubscription;
                    subscribeNotificationsAccount(alertNotificationSubscription);
                }
            }
        };
    }

    /**
     * Callback through which the detail view hands back the subscription to save.
     */
    public interface AlertDetailInterface extends Serializable {
        void onSaveClick(AlertNotificationSubscription alertNotificationSubscription);
    }

    /**
     * Callback through which the list reports item clicks and the selected position.
     */
    public interface AlertListItemInterface extends Serializable {
        void onItemClick(AlertNotification alertNotification);

        void selectedPosition(int clickedPosition);
    }

    /**
     * Linear search that returns the first subscription with a matching notification id, or null.
     * It is only called from the detail path, which is reached from a list that is built once
     * subscriptions have loaded.
     */
    private AlertNotificationSubscription getSubscriptionForNotificationId(Integer alertNotificationId) {
        for (AlertNotificationSubscription subscription : alertAccountSubscription.getSubscriptions())
            if (subscription.getNotificationId().equals(alertNotificationId))
                return subscription;
        return null;
    }

    private void setGoToTagBySourceId() {
        switch (alertSourceType) {
            case Generic:
                break;
            case Business:
                break;
            case Account:
                break;
            case Transactions:
                break;
            case Security:
                break;
        }
    }

    /**
     * Only ever shows the header; the detail view hides it, and each list rebuild calls this
     * method again.
     */
    private void updateMandatoryHeader() {
        if (hasMandatoryAlerts) {
            mandatoryAlertHeaderTv.setText(getResources().getString(R.string.mandatoryNotifications_editSubscriptionMessage));
            mandatoryAlertHeaderTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces each subscription channel's name with the local label for its id. Ids without a
     * label, meaning anything other than 1, 2 or 5 here, keep the name they arrived with.
     */
    private void parseAllAlertSubscriptionChannels() {
        Map<Integer, String> channels = new AlertChannelsLocalMap();

        for (AlertNotificationSubscription subscription : alertAccountSubscription.getSubscriptions()) {
            for (AlertChannel channel : subscription.getChannels()) {
                String channelName = channels.get(channel.getAlertChannelId());
                // Blank labels are skipped so that an empty resource string never overwrites an
                // existing name.
                if (StringUtils.isNotBlank(channelName))
                    channel.setName(channelName);
            }
        }
    }

    /**
     * Does the same replacement on the channel list used by the list and detail views.
     */
    private void parseAlertChannelsName() {
        Map<Integer, String> channels = new AlertChannelsLocalMap();

        for (AlertChannel channel : alertChannels) {
            String channelName = channels.get(channel.getAlertChannelId());
            if (StringUtils.isNotBlank(channelName))
                channel.setName(channelName);
        }
    }

    /**
     * Maps channel ids to labels from string resources. It is rebuilt on each call through the
     * enclosing fragment's getString, which requires the fragment to be attached.
     */
    private class AlertChannelsLocalMap extends LinkedHashMap<Integer, String> {
        public Integer KEY_SMS = 1;
        public Integer KEY_EMAIL = 2;
        public Integer KEY_PUSH_NOTIFICATIONS = 5;

        AlertChannelsLocalMap() {
            super();
            put(KEY_SMS, getString(R.string.notifications_channelsSmsLabel));
            put(KEY_EMAIL, getString(R.string.notifications_channelsEmailLabel));
            put(KEY_PUSH_NOTIFICATIONS, getString(R.string.notifications_channelsPushLabel));
        }
    }
}
