/*
 * Handles messages arriving from a watch on the message path. Each payload is parsed as JSON and
 * checked against app and session state. It is then either answered at once with a status code
 * through SendThread or passed to a fetch method inherited from WearServicesHelper, in which case
 * no reply is sent from this class. Checks run in a fixed order: watch support enabled, then a
 * stored login token, then, for most data requests, a live session. Messages on any other path go
 * to the superclass, and malformed JSON is printed and dropped without a reply.
 */
package com.obledor.android.ebankitdemo.wearModule;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;
import com.google.android.gms.wearable.MessageEvent;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneReceiverService extends WearServicesHelper {


    public static final String TAG = PhoneReceiverService.class.getSimpleName();
    private final static Integer COMPONENT_TAG = PhoneReceiverService.class.hashCode();
    /**
     * Handler() binds to the looper of the thread that constructs the service, so work posted
     * here, such as the toast, runs on that thread rather than on the caller of onMessageReceived.
     */
    Handler mHandler = new Handler();
    /**
     * Reply path for every SendThread here; it must match the literal tested in onMessageReceived,
     * which does not read this field.
     */
    String datapath = "/message_path";

    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {
        if (messageEvent.getPath().equals("/message_path")) {
            // Bytes are decoded with the platform default charset; a payload without request_id
            // throws JSONException and gets no reply.
            String message = new String(messageEvent.getData());
            try {
                JSONObject jsonMessage = new JSONObject(message);
                String requestId = jsonMessage.getString("request_id");

                // These gates run before the request id is examined. With the watch disabled or no
                // stored token, every request, even a status one, gets that status code back and
                // nothing is fetched.
                if (!ConfigData.isWatchEnabled()) {

                    //disabled watch
                    new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_WATCH_NOT_ACTIVE, "", getApplicationContext()).start();

                } else if (TextUtils.isEmpty(CustomLogin.getValue())) {

                    //no token
                    new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NO_USER, "", getApplicationContext()).start();

                } else {
                    // Example: watch enabled, token stored, request_id equal to REQUEST_CONTACTS
                    // and no login result in the session. userNotLogged is then true, and the
                    // watch receives REQUEST_USER_STATUS_NOT_LOGGED_IN instead of contacts.
                    switch (requestId) {
                        // Handshake: skips the session check, replies with the configured language
                        // as payload, then shows the connected toast on the phone.
                        case CommunicationModule.REQUEST_SEEK_MASTER_NODE: {
                            LogUtils.e(TAG, "REQUEST_SEEK_MASTER_NODE");
                            new SendThread(datapath, CommunicationModule.REQUEST_SEEK_MASTER_NODE, ConfigData.getLanguage(), getApplicationContext()).start();
                            showToast();
                        }
                        break;

                        // Runs doLogin without the session check that the data requests below
                        // apply.
                        case CommunicationModule.REQUEST_PHONE_LOGIN: {
                            LogUtils.e(TAG, "REQUEST_PHONE_LOGIN");
                            doLogin();
                        }
                        break;

                        case CommunicationModule.REQUEST_CONTACTS: {
                            LogUtils.e(TAG, "REQUEST_CONTACTS");
                            if (userNotLogged()) {
                                //no user
                                new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", getApplicationContext()).start();

                            } else {
                                getContacts();
                            }
                        }
                        break;

                    case CommunicationModule.REQUEST_CURRENT_ACCOUNT_TRANSACTIONS: {
                        LogUtils.e(TAG, "REQUEST_CURRENT_ACCOUNT_TRANSACTIONS");
                        if (userNotLogged()) {
                            //no user
                            new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", getApplicationContext()).start();

                        } else {
                            // The window runs from six months before now up to now, both formatted
                            // for the server. Joda's minusMonths clamps the day when the earlier
                            // month is shorter. The 1 and 10 are passed through unchanged.
                            DateTime now = new DateTime();
                            String dateToServer = GlobalizationDateUtils.convertDateTimeStringToServer(now);
                            String dateInterval = GlobalizationDateUtils.convertDateTimeStringToServer(now.minusMonths(6));
                            // request_data is read as a string and parsed as its own JSON object.
                            // A missing account_number throws JSONException, caught at the end, so
                            // the watch gets no reply.
                            JSONObject infoObject = new JSONObject(jsonMessage.getString("request_data"));
                            String accountNumber = infoObject.getString("account_number");
                            getCurrentAccountTransactions(accountNumber, dateInterval, dateToServer, 1, 10);
                        }
                    }
                    break;

                    case CommunicationModule.REQUEST_CURRENT_PRODUCTS: {
                        LogUtils.e(TAG, "REQUEST_CURRENT_PRODUCTS");
                        if (userNotLogged()) {
                            //no user
                            new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", getApplicationContext()).start();

                        } else {
                            getCostumerProducts(true);
                        }
                    }
                    break;

                    case CommunicationModule.REQUEST_OPERATIONS_HISTORY_DATA: {
                        LogUtils.e(TAG, "REQUEST_OPERATIONS_HISTORY_DATA");
                        if (userNotLogged()) {
                            //no user
                            new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", getApplicationContext()).start();

                        } else {
                            getLastOperations();
                        }
                    }
                    break;
                    case CommunicationModule.REQUEST_OPERATIONS_DETAIL_DATA: {
                        LogUtils.e(TAG, "REQUEST_OPERATIONS_DETAIL_DATA");
                        if (userNotLogged()) {
                            //no user
                            new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", getApplicationContext()).start();

                        } else {
                            // Same nested request_data parsing as the transactions case, here
                            // expecting an operationId key.
                            JSONObject infoObject = new JSONObject(jsonMessage.getString("request_data"));
                            String operationId = infoObject.getString("operationId");
                            getOperationDetail(operationId);
                        }
                    }
                    break;

                    case CommunicationModule.REQUEST_BRANCHES_DATA: {
                        LogUtils.e(TAG, "REQUEST_BRANCHES_DATA");
                        if (userNotLogged()) {
                            //no user
                            new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", getApplicationContext()).start();

                        } else {
                            getBranchesList();
                        }
                    }
                    break;

                    // Status ids received as requests are echoed straight back with an empty
                    // payload.
                    case CommunicationModule.REQUEST_USER_STATUS_NO_USER: {
                        new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NO_USER, "", getApplicationContext()).start();
                    }
                    break;

                    case CommunicationModule.REQUEST_USER_STATUS_WATCH_NOT_ACTIVE: {
                        new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_WATCH_NOT_ACTIVE, "", getApplicationContext()).start();
                    }
                    break;

                    case CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN: {
                        new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_NOT_LOGGED_IN, "", getApplicationContext()).start();
                    }
                    break;

                    case CommunicationModule.REQUEST_USER_STATUS_UNKNOWN: {
                        new SendThread(datapath, CommunicationModule.REQUEST_USER_STATUS_UNKNOWN, "", getApplicationContext()).start();
                    }
                    break;

                    // Unknown ids are ignored without any reply.
                    default:
                        break;

                }
                }
            } catch (JSONException e) {
                // Parse failures are only printed; the sender is not told.
                e.printStackTrace();
            }
        } else {
            super.onMessageReceived(messageEvent);
        }
    }

    /**
     * The session counts as logged in only when both the login result and the user profiles are
     * present in the singleton; either one being null means not logged in.
     */
    private boolean userNotLogged() {
        return SessionInformation.getSingleton().getLoginResult() == null || SessionInformation.getSingleton().getUserProfiles() == null;
    }

    /**
     * The text is resolved on the calling thread, and only the toast display and the log line are
     * posted to mHandler.
     */
    private void showToast() {
        final String text = getResources().getString(R.string.warning_android_wear_connected);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getBaseContext(), text, Toast.LENGTH_SHORT).show();
                Log.d(TAG, text);
            }
        });
    }

}
