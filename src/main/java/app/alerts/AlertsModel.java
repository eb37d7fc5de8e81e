/*
 * Holds the one listener that the alerts callback classes report to; this class declares no
 * request methods of its own. Each of the five operations has a success method that takes the raw
 * Retrofit response and a failed method that takes a message and an ErrorObj.
 */
package app.alerts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;

import java.io.Serializable;

import retrofit2.Response;

public class AlertsModel extends BaseModel {
    /**
     * Public and not final. Callbacks read this field when they fire, so reassigning it redirects
     * callbacks that were already created.
     */
    public AlertsListener listener;

    public AlertsModel(AlertsListener listener) {
        this.listener = listener;
    }

    /**
     * Extends Serializable, so an implementation can be passed where a Serializable is needed.
     * Java serialization of an implementation then also requires its non-transient fields to be
     * serializable.
     */
    public interface AlertsListener extends Serializable {

        void onGetAlertChannelsSuccess(Response<ResponseAlertChannels> response);

        void onGetAlertChannelsFailed(String errorMessage, ErrorObj error);

        void onGetActiveNotificationsSuccess(Response<ResponseActiveNotifications> response);

        void onGetActiveNotificationsFailed(String errorMessage, ErrorObj error);

        void onGetAlertSubscriptionsSuccess(Response<ResponseAlertSubscriptions> response);

        void onGetAlertSubscriptionsFailed(String errorMessage, ErrorObj error);

        void onGetAlertGroupsSuccess(Response<ResponseAlertGroups> response);

        void onGetAlertGroupsFailed(String errorMessage, ErrorObj error);

        void onSubscribeNotificationsAccountSuccess(Response<ResponseSubscribeNotification> response);

        void onSubscribeNotificationsAccountFailed(String errorMessage, ErrorObj error);

    }


}
