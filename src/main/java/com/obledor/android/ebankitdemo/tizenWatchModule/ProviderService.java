/*
 * Bridges a paired smartwatch to the banking presenters: the accessory SDK hands each watch
 * connection to a ServiceConnection socket, and a successful connection triggers a silent login
 * followed by profile selection. Incoming watch bytes are read as UTF-8 text of the form MESSAGE
 * or MESSAGE:id, checked against the watch-enabled flag and the stored login, and routed to one
 * presenter call. Each presenter answers through the view callbacks here, which turn the result
 * into a JSON object with a msgId and usually a result, then write it back over the same socket.
 * The stored socket in mConnectionHandler is the shared state; while it is null, every outgoing
 * message is dropped. The MvpDelegate must be created and attached in onCreate before any
 * presenter field is used.
 */
package com.obledor.android.ebankitdemo.tizenWatchModule;

import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsTransactionsPresenter;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.branches.BranchesView;
import com.obledor.android.core.features.views.contacts.ContactsView;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsTransactionsView;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountTransactionsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.logout.LogoutInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.tizenWatchModule.spiceModule.CacheableSpringAndroidSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAAuthenticationToken;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderService extends SAAgent implements LoginView, SelectProfileView, CurrentAccountsTransactionsView,
        ProductsView, OperationHistoricView, ContactsView, LogoutView, BranchesView {

    public static final String TAG = ProviderService.class.getSimpleName();
    /**
     * Channel that every outgoing message is written to in sendDataToWatch.
     */
    private static final int HELLOACCESSORY_CHANNEL_ID = 199;
    /**
     * One value for the whole class, passed as the component tag of every presenter input this
     * service builds.
     */
    private static final Integer COMPONENT_TAG = ProviderService.class.hashCode();
    /**
     * Given to the SAAgent constructor so the SDK builds a ServiceConnection for each accepted
     * watch connection.
     */
    private static final Class<ServiceConnection> SASOCKET_CLASS = ServiceConnection.class;
    /**
     * Handed out by onBind; LocalBinder.getService gives in-process callers this same service
     * instance.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * All presenter fields are filled by the MvpDelegate once onCreate attaches it, and stay null
     * until then.
     */
    @InjectPresenter
    LoginPresenter loginPresenter;
    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;
    @InjectPresenter
    CurrentAccountsTransactionsPresenter currentAccountsTransactionsPresenter;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    @InjectPresenter
    OperationHistoricPresenter operationHistoricPresenter;
    @InjectPresenter
    ContactsPresenter contactsPresenter;
    @InjectPresenter
    LogoutPresenter logoutPresenter;
    @InjectPresenter
    BranchesPresenter branchesPresenter;
    /**
     * Socket of the current watch connection: set when a connection succeeds, cleared when it is
     * lost; sendDataToWatch and onReceive do nothing while it is null.
     */
    private ServiceConnection mConnectionHandler = null;
    /**
     * Created during construction, so it posts to the looper of the thread that built the service;
     * used to show the disconnect toast from the socket callback.
     */
    Handler mHandler = new Handler();
    private MvpDelegate<? extends ProviderService> mMvpDelegate;
    /**
     * Started in onCreate and stopped in onDestroy.
     */
    private SpiceManager spiceManager;

    public ProviderService() {
        super(TAG, SASOCKET_CLASS);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The spice manager is started before accessory setup, so it is running even if the SDK
        // check below ends the method early.
        spiceManager = new SpiceManager(CacheableSpringAndroidSpiceService.class);
        spiceManager.start(this);
        SA mAccessory = new SA();
        try {
            // Prepares the accessory SDK; failure is split into the typed unsupported case and any
            // other exception.
            mAccessory.initialize(this);
        } catch (SsdkUnsupportedException e) {
            // try to handle SsdkUnsupportedException
            if (processUnsupportedException(e) == true) {
                // processUnsupportedException returns true for every type except
                // LIBRARY_UPDATE_IS_RECOMMENDED, so this return also skips the delegate attach
                // below and leaves the presenter fields unset.
                return;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            /*
             * Your application can not use Samsung Accessory SDK. Your application should work smoothly
             * without using this SDK, or you may want to notify user and close your application gracefully
             *(release resources, stop Service threads, close UI thread, etc.)
             */
            stopSelf();
        }

        // onCreate then onAttach on the delegate injects the presenters; this must run before any
        // watch message or login uses them.
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    @Override
    public void onDestroy() {
        // The stop call is wrapped so that a failure while stopping still lets super.onDestroy
        // run.
        if (spiceManager != null) {
            try {
                spiceManager.shouldStop();
            } catch (Exception e) {
                Log.e(TAG, "Couldn't stop spiceManager" + e);
            }
        }

        try {
            // The superclass teardown is wrapped so that an exception there is only logged.
            super.onDestroy();
        } catch (Exception e) {
            Log.e(TAG, "Error calling super on destroy");
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    @Override
    protected void onFindPeerAgentResponse(SAPeerAgent peerAgent, int result) {
        // Only logs the result; no search for peers is started anywhere in the shown code.
        Log.d(TAG, "onFindPeerAgentResponse : result =" + result);
    }

    @Override
    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
        Log.d(TAG, "onServiceConnectionRequested ");
        // A null peer is ignored; otherwise a toast is shown and the request is accepted, which
        // leads to onServiceConnectionResponse.
        if (peerAgent != null) {
            Toast.makeText(getBaseContext(), "Connected", Toast.LENGTH_SHORT).show();
            acceptServiceConnectionRequest(peerAgent);
        }
    }

    @Override
    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
        // Apply the selected language
        LocaleUtils.applyLocaleDefinitionsContext();

        // 0: connection succeeded, 1029: connection already exists
        if (result == 0) {
            if (socket != null) {
                // The SDK creates the socket from SASOCKET_CLASS, which makes this cast hold;
                // storing it enables sendDataToWatch.
                this.mConnectionHandler = (ServiceConnection) socket;
                // Starts the login chain: doLogin, then onLoginSuccess calls selectProfile, then
                // onSelectProfileSuccess sends REQUEST_LOGGED_IN to the watch.
                doLogin();
            }
        } else if (result == 1029) {
            // An existing connection keeps its socket, so no new login is started.
            Log.e(TAG, "onServiceConnectionResponse, CONNECTION_ALREADY_EXIST");
        }
    }

    @Override
    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
        super.onError(peerAgent, errorMessage, errorCode);
    }

    @Override
    protected void onServiceConnectionResponse(SASocket thisConnection, int result) {
        super.onServiceConnectionResponse(thisConnection, result);
    }


    @Override
    protected void onAuthenticationResponse(SAPeerAgent peerAgent, SAAuthenticationToken authToken,
                                            int error) {
        // not used
    }

    /**
     * The following view callbacks are required by the view interfaces but send nothing to the
     * watch.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialType) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput getAvailableCredentialsOutput) {

    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj error) {

    }


    /**
     * Socket for one watch connection; it reads requests from the watch and clears the shared
     * handler when the link drops.
     */
    public class ServiceConnection extends SASocket {
        public ServiceConnection() {
            super(ServiceConnection.class.getName());
        }

        @Override
        public void onError(int channelId, String errorMessage, int errorCode) {
        }

        /**
         * Decodes one request, checks the watch-enabled flag and the stored login, then calls the
         * matching request method; replies arrive later through the view callbacks.
         */
        @Override
        public void onReceive(int channelId, byte[] data) {
            // Messages that arrive after the connection has been cleared are ignored.
            if (mConnectionHandler == null)
                return;

            String str = null;
            try {
                // The bytes are decoded as UTF-8; if decoding fails, str stays null and the
                // message is dropped below.
                str = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (str == null) {
                return;
            }

            String msg = str;
            String transactionId = "";
            // Example: REQUEST_OPERATION_DETAIL:123 gives msg REQUEST_OPERATION_DETAIL and
            // transactionId 123; A:b:c gives msg A and transactionId b, with the rest ignored; a
            // message without a colon keeps transactionId empty.
            if (msg.contains(":")) {
                String[] tokens = msg.split(":");
                msg = tokens[0];
                transactionId = tokens[1];
            }

            // This check runs before the login check, so a disabled watch always gets
            // WATCH_NOT_ACTIVE, whatever the request was.
            if (!ConfigData.isWatchEnabled()) {
                sendToWatchDirectly("REQUEST_USER_STATUS_WATCH_NOT_ACTIVE");
                return;
            }

            // An empty or null stored login value stops every request with NO_USER, including the
            // status echoes in the switch.
            if (TextUtils.isEmpty(CustomLogin.getValue())) {
                sendToWatchDirectly("REQUEST_USER_STATUS_NO_USER");
                return;
            }

            // The default branch is chosen only when no case matches, even though it is written
            // first.
            switch (msg) {
                default:
                    sendDataToWatch("Not mapped option!");
                    break;
                case "REQUEST_ACCOUNT_TRANSACTION":
                    LogUtils.e(TAG, "REQUEST_ACCOUNT_TRANSACTION");
                    // The transaction window runs from six months before now up to now; both ends
                    // use the server date format.
                    DateTime dateTimeNow = new DateTime();
                    String dateTo = DateUtils.getDateStringToServer(dateTimeNow);
                    String dateFrom = DateUtils.getDateStringToServer(dateTimeNow.minusMonths(6));
                    // The id after the colon is used as the account number; 1 and 10 are passed as
                    // order column and page number.
                    getCurrentAccountTransactions(transactionId, dateFrom, dateTo, 1, 10);
                    break;
                case "REQUEST_CARDS":
                    break;
                case "REQUEST_PRODUCTS":
                    getCostumerProducts(true);
                    break;
                case "REQUEST_LAST_OPERATIONS":
                    getLastOperations();
                    break;
                case "REQUEST_OPERATION_DETAIL":
                    getOperationDetail(transactionId);
                    break;
                case "REQUEST_NEAR_ME":
                    getBranchesList();
                    break;
                case "REQUEST_CONTACTS":
                    getContacts();
                    break;
                case "REQUEST_LOGOUT":
                    doLogout();
                    break;
                // The status requests below only echo their own msgId back to the watch, without
                // calling any presenter.
                case "REQUEST_USER_STATUS_LOGGED_IN":
                    sendToWatchDirectly("REQUEST_USER_STATUS_LOGGED_IN");
                    break;
                case "REQUEST_USER_STATUS_NOT_LOGGED_IN":
                    sendToWatchDirectly("REQUEST_USER_STATUS_NOT_LOGGED_IN");
                    break;
                case "REQUEST_USER_STATUS_NO_USER":
                    sendToWatchDirectly("REQUEST_USER_STATUS_NO_USER");
                    break;
                case "REQUEST_USER_STATUS_HAS_USER":
                    sendToWatchDirectly("REQUEST_USER_STATUS_HAS_USER");
                    break;
                case "REQUEST_USER_STATUS_UNKNOWN":
                    sendToWatchDirectly("REQUEST_USER_STATUS_UNKNOWN");
                    break;
                case "REQUEST_USER_STATUS_WATCH_NOT_ACTIVE":
                    sendToWatchDirectly("REQUEST_USER_STATUS_WATCH_NOT_ACTIVE");
                    break;
            }
        }

        /**
         * Clearing the handler first makes any later reply from a presenter a no-op instead of a
         * write on a dead socket.
         */
        @Override
        protected void onServiceConnectionLost(int reason) {
            mConnectionHandler = null;
            // The toast is posted through mHandler so it is shown on that handler's looper rather
            // than on the SDK callback thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getBaseContext(), "Disconnected", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Lets code in the same process reach this service through bindService.
     */
    public class LocalBinder extends Binder {
        public ProviderService getService() {
            return ProviderService.this;
        }
    }


    /**
     * Requests the branch list with no extra filters; the answer comes back in onBranchesSuccess
     * or onBranchesFailed.
     */
    public void getBranchesList() {
        BaseInput branchesInput = new BaseInput(COMPONENT_TAG, null);
        branchesPresenter.getBranches(branchesInput);
    }

    /**
     * Builds the transaction query for one account; the answer comes back in
     * onCurrentAccountTransactionsSuccess or onCurrentAccountTransactionsFailed.
     */
    public void getCurrentAccountTransactions(String accountNumber, String dateFrom, String dateTo, Integer orderColumnNumber, Integer pageNumber) {
        CurrentAccountTransactionsInput transactionsInput =
                new CurrentAccountTransactionsInput(COMPONENT_TAG, null, accountNumber, dateFrom, dateTo, orderColumnNumber, pageNumber);
        currentAccountsTransactionsPresenter.getAccountTransactions(transactionsInput);
    }

    /**
     * Asks for all product types with the given visibility flag; the answer is sent from
     * onGetProductsSuccess.
     */
    public void getCostumerProducts(boolean isProductVisible) {
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null,
                RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS, null, isProductVisible, null);
        productsPresenter.getProducts(productsInput);
    }

    /**
     * The answer comes back in onGetLastOperationsSuccess or onGetLastOperationsFailed.
     */
    public void getLastOperations() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        operationHistoricPresenter.getLastOperations(input);
    }


    /**
     * The id comes from the watch message after the colon; the answer is sent from
     * onGetOperationDetailsSuccess.
     */
    public void getOperationDetail(String customerTransactionId) {
        OperationDetailsInput operationDetailInput = new OperationDetailsInput(COMPONENT_TAG, null, customerTransactionId);
        operationHistoricPresenter.getOperationDetails(operationDetailInput);
    }

    /**
     * The answer is sent from onGetContactsSuccess or onGetContactsFailed.
     */
    public void getContacts() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        contactsPresenter.getContacts(input);
    }

    /**
     * A successful logout sends REQUEST_LOGOUT with an empty result to the watch.
     */
    public void doLogout() {
        LogoutInput logoutInput = new LogoutInput(null);
        logoutPresenter.doLogout(logoutInput);
    }

    /**
     * Returns true when onCreate should stop early. Vendor or device not supported stops the
     * service and returns true; library missing, library update required and any unlisted type
     * only log and return true; LIBRARY_UPDATE_IS_RECOMMENDED is the only case that returns false,
     * letting setup continue.
     */
    private boolean processUnsupportedException(SsdkUnsupportedException e) {
        e.printStackTrace();
        int errType = e.getType();
        if (errType == SsdkUnsupportedException.VENDOR_NOT_SUPPORTED || errType == SsdkUnsupportedException.DEVICE_NOT_SUPPORTED) {
            /*
             * Your application can not use Samsung Accessory SDK. You application should work smoothly
             * without using this SDK, or you may want to notify user and close your app gracefully
             * (release resources, stop Service threads, close UI thread, etc.)
             */
            stopSelf();
        } else if (errType == SsdkUnsupportedException.LIBRARY_NOT_INSTALLED) {
            Log.e(TAG, "You need to install Samsung Accessory SDK to use this application.");
        } else if (errType == SsdkUnsupportedException.LIBRARY_UPDATE_IS_REQUIRED) {
            Log.e(TAG, "You need to update Samsung Accessory SDK to use this application.");
        } else if (errType == SsdkUnsupportedException.LIBRARY_UPDATE_IS_RECOMMENDED) {
            Log.e(TAG, "We recommend that you update your Samsung Accessory SDK before using this application.");
            return false;
        }
        return true;
    }


    @Override
    public void onBranchesSuccess(ResponseBranches responseBranches) {
        // A null or empty branch list sends nothing to the watch, so the watch gets no reply for
        // that request.
        if (responseBranches != null && responseBranches.getResult() != null && responseBranches.getResult().getListBranches() != null && responseBranches.getResult().getListBranches().size() > 0) {
            List<Branch> branchList = responseBranches.getResult().getListBranches();

            JSONObject nearMeObj = new JSONObject();
            try {
                nearMeObj.put("msgId", "REQUEST_NEAR_ME");
                JSONArray nearMes = new JSONArray();
                for (Branch branch : branchList) {
                    try {
                        JSONObject nearMe = new JSONObject();
                        nearMe.put("name", branch.getName());
                        // The address is built as street, comma, city; a branch with no address or
                        // no coordinates throws here and is skipped by the per-branch catch.
                        nearMe.put("address", branch.getAddress().getStreet()+", "+branch.getAddress().getCity());
                        nearMe.put("latitude", branch.getCoordinates().getLatitude());
                        nearMe.put("longitude", branch.getCoordinates().getLongitude());
                        // Without contact data, both phone and email are sent as N/A.
                        nearMe.put("phoneNumber", branch.getContacts() != null ? branch.getContacts().getPhone() : "N/A");
                        nearMe.put("email", branch.getContacts() != null ? branch.getContacts().getEmail() : "N/A");
                        nearMe.put("openningHoursDesc", branch.getWorkingPeriod());
                        nearMes.put(nearMe);
                    } catch (Exception e) {
                        // The catch is inside the loop, so one malformed branch is logged and the
                        // rest are still sent.
                        Log.e(TAG, e.getMessage());
                    }
                }
                nearMeObj.put("result", nearMes);
                sendDataToWatch(nearMeObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBranchesFailed(String errorMessage, ErrorObj errorObj) {
        Log.e(TAG, "ENTROU NO onBranchesFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", errorMessage);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginSuccess(ResponseLogin responseLogin) {
        // Login alone sends nothing to the watch; the watch is told only after profile selection
        // succeeds.
        selectProfile();
    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj error) {
        Log.e(TAG, "ENTROU NO onLoginFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", errorMessage);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reported to the watch with the same REQUEST_FAILED shape as the other failures.
     */
    @Override
    public void onBiometricValidationFailed(String message, ErrorObj error) {
        Log.e(TAG, "ENTROU NO onBiometricValidationFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", message);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reported to the watch with the same REQUEST_FAILED shape as the other failures.
     */
    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permissionList) {
        Log.e(TAG, "ENTROU NO onMandatoryPermissionsFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", message);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> permissionList) {

    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType needsValidation) {

    }

    /**
     * The check uses the result's count, not the list size; a count that is null or zero still
     * answers with an empty result array, so the watch always gets a reply.
     */
    @Override
    public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions responseTransactions) {
        if (responseTransactions != null && responseTransactions.getResult() != null && responseTransactions.getResult().getCount() != null && responseTransactions.getResult().getCount() > 0) {
            // The list is read as an ArrayList because of the cast on this line.
            ArrayList<AccountTransaction> transactions = (ArrayList<AccountTransaction>) responseTransactions.getResult().getAccountTransactions();
            JSONObject object = new JSONObject();
            try {
                object.put("msgId", "REQUEST_ACCOUNT_TRANSACTION");
                JSONArray objects = new JSONArray();
                for (AccountTransaction transaction : transactions) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("transactionId", transaction.getAccountTransactionId());
                        obj.put("productNumber", transaction.getTransactionalAccountNumber());
                        // Both server dates are converted to display text here, so the watch
                        // receives formatted strings, not raw server values.
                        obj.put("date", DateUtils.convertServerDateToDisplayDateTime(transaction.getDateTime()));
                        obj.put("transactionTypeLabel", transaction.getDescription());
                        obj.put("transactionValue", transaction.getValue());
                        obj.put("availableBalance", transaction.getBalance());
                        obj.put("currency", transaction.getCurrency());
                        obj.put("dateTransaction", DateUtils.convertServerDateToDisplayDateTime(transaction.getValueDateTime()));
                        // Icon and map are fixed image paths, the same for every transaction.
                        obj.put("icon", "images/ic_op_payment_services.png");
                        obj.put("map", "images/map.png");
                        objects.put(obj);
                    } catch (Exception e) {
                        // One transaction that throws while being built is logged and left out;
                        // the other transactions are still sent.
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                object.put("result", objects);
                sendDataToWatch(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("msgId", "REQUEST_ACCOUNT_TRANSACTION");
                JSONArray objects = new JSONArray();
                object.put("result", objects);
                sendDataToWatch(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCurrentAccountTransactionsFailed(String errorMessage, ErrorObj error) {
        Log.e(TAG, "ENTROU NO onCurrentAccountTransactionsFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", errorMessage);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {

        // Only a null list sends nothing; an empty list sends an empty result array with a
        // timestamp.
        if (responseCustomerProducts != null && responseCustomerProducts.getResult() != null && responseCustomerProducts.getResult().getListCustomerProducts() != null) {
            List<CustomerProduct> products = responseCustomerProducts.getResult().getListCustomerProducts();

            JSONObject object = new JSONObject();
            try {
                // Timestamp is the phone's current time in milliseconds since the epoch, taken
                // when the reply is built.
                object.put("timestamp", new Date().getTime());
                object.put("msgId", "REQUEST_PRODUCTS");
                JSONArray objects = new JSONArray();
                for (CustomerProduct product : products) {
                    try {
                        JSONObject obj = new JSONObject();
                        // Every product gets the same fixed type value.
                        obj.put("type", 3523);
                        obj.put("accountNumber", product.getNumber());
                        obj.put("accountName", product.getName());
                        obj.put("accountBalance", product.getBalance());
                        obj.put("accountAvaibleBalance", product.getAvaibleBalance());
                        obj.put("accountCurrency", product.getCurrency());
                        obj.put("accountIsDefault", product.getDefault());
                        objects.put(obj);
                    } catch (Exception e) {
                        // A product that throws while being built is left out; the other products
                        // are still sent.
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                object.put("result", objects);
                sendDataToWatch(object.toString());
            } catch (JSONException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        }

    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj error) {
        Log.e(TAG, "ENTROU NO onGetProductsFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", errorMessage);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The operation-status, two-factor and OTP callbacks below send nothing to the watch.
     */
    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn) {

    }

    @Override
    public void onGetOperationStatusInFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric responseGeneric) {

    }

    @Override
    public void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken responseSendOtpToken) {

    }

    @Override
    public void onSendOtpTokenFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        // A missing detail value list is replaced with an empty list, so a response with a result
        // always gives a reply, possibly with an empty array; a null result sends nothing.
        if (responseOperationDetail != null && responseOperationDetail.getResult() != null) {
            List<ContactDetailValue> operationDetails = responseOperationDetail.getResult().getContactDetailValues() != null
                    ? responseOperationDetail.getResult().getContactDetailValues() : new ArrayList<ContactDetailValue>();
            JSONObject object = new JSONObject();
            try {
                object.put("msgId", "REQUEST_OPERATION_DETAIL");
                JSONArray objects = new JSONArray();
                for (ContactDetailValue operationDetail : operationDetails) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("transactionLabelDescription", operationDetail.getTransactionLabelDescription());
                        obj.put("labelValue", operationDetail.getLabelValue());
                        objects.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                object.put("result", objects);
                // The whole reply is logged at error level before it is sent.
                Log.e(TAG, "resp: " + object);
                sendDataToWatch(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj error) {
        Log.e(TAG, "ENTROU NO onGetOperationDetailsFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", errorMessage);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filtered operation lists are not forwarded to the watch.
     */
    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList responseOperationsList) {

    }

    @Override
    public void onGetOperationsFilterFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations) {
        // A null or empty operation list sends nothing to the watch.
        if (responseLastOperations != null && responseLastOperations.getResult() != null && responseLastOperations.getResult().getOperationList() != null && responseLastOperations.getResult().getOperationList().size() > 0) {
            List<Operation> operations = responseLastOperations.getResult().getOperationList();
            JSONObject object = new JSONObject();
            try {
                object.put("msgId", "REQUEST_LAST_OPERATIONS");
                JSONArray objects = new JSONArray();
                for (Operation operation : operations) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("operationId", operation.getOperationId());
                        obj.put("transactionDescription", operation.getTransactionDescription());
                        obj.put("operationDate", DateUtils.convertServerDateToDisplayDateTime(operation.getCreationDate()));
                        obj.put("transactionValue", operation.getTransactionValue());
                        obj.put("transactionCurrency", operation.getTransactionCurrency());
                        obj.put("accountNumber", operation.getAccountNumber());
                        // A null transaction id makes toString throw, so that operation is skipped
                        // by the per-item catch.
                        obj.put("transactionId", operation.getTransactionId().toString());
                        objects.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                object.put("result", objects);
                Log.e(TAG, "resp: " + object);
                sendDataToWatch(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetLastOperationsFailed(String errorMessage, ErrorObj error) {
        Log.e(TAG, "ENTROU NO onGetLastOperationsFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", errorMessage);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile responseSelectProfile) {
        Log.e(TAG, "ENTROU NO onLoginSuccess");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_LOGGED_IN");

            //Set language to object response
            Log.d("DEBUG", ">>>>> LANGUAGE: "+ConfigData.getLanguage());
            object.put("language", ConfigData.getLanguage());

            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectProfileFailed(String errorMessage, ErrorObj error) {
        Log.e(TAG, "ENTROU NO onSelectProfileFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", errorMessage);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply is built only when the content list is non-empty; otherwise nothing is sent.
     */
    @Override
    public void onGetContactsSuccess(ResponseContentGroup responseContentGroup) {
        if (responseContentGroup != null && responseContentGroup.getResult() != null && responseContentGroup.getResult().getContent() != null && responseContentGroup.getResult().getContent().size() > 0) {

            List<ResponseContent.ResponseContentResult> responseList = responseContentGroup.getResult().getContent();
            JSONObject object = new JSONObject();
            try {
                object.put("msgId", "REQUEST_CONTACTS");
                JSONArray objects = new JSONArray();
                for (ResponseContent.ResponseContentResult response : responseList) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("description", response.getDescription());
                        // Each contact entry keeps only its description and its text value.
                        obj.put("valueAsText", response.getValueAsText());
                        objects.put(obj);
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                }
                object.put("result", objects);
                Log.e(TAG, "resp: " + object);
                sendDataToWatch(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetContactsFailed(String errorMessage, ErrorObj error) {
        Log.e(TAG, "ENTROU NO onGetContactsFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", errorMessage);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Challenge results are not forwarded to the watch.
     */
    @Override
    public void onChallengeSuccess(ChallengeOutput challengeOutput) {

    }

    @Override
    public void onChallengeFailed(String s, ErrorObj errorObj) {

    }

    /**
     * The reply carries an empty string as result, unlike failures, which carry the error message.
     */
    @Override
    public void onLogoutSuccess(ResponseLogout responseLogout) {
        Log.e(TAG, "ENTROU NO onLogoutSuccess");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_LOGOUT");
            object.put("result", "");
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoutFailed(String errorMessage, ErrorObj error) {
        Log.e(TAG, "ENTROU NO onLogoutFailed");
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", "REQUEST_FAILED");
            object.put("result", errorMessage);
            sendDataToWatch(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a connection. Otherwise it writes the message bytes on a new thread, so
     * the socket write never blocks the caller; an IOException is only printed and the message is
     * lost.
     */
    private void sendDataToWatch(final String msg) {
        if (mConnectionHandler == null)
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getBytes uses the platform default charset, which is UTF-8 on Android and
                    // matches the decoding in onReceive.
                    mConnectionHandler.send(HELLOACCESSORY_CHANNEL_ID, msg.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * True when the session singleton has no login result or no user profiles.
     */
    private boolean userNotLogged() {
        return SessionInformation.getSingleton().getLoginResult() == null
                || SessionInformation.getSingleton().getUserProfiles() == null;
    }

    /**
     * Silent login with a single DEVICE_AUTHENTICATION credential and no user-entered values; the
     * presenter calls back onLoginSuccess or onLoginFailed.
     */
    private void doLogin() {
        AuthCredential authCredential = new AuthCredential(null, null, false,
                CredentialType.DEVICE_AUTHENTICATION);
        ArrayList<AuthCredential> listAuthCredentials = new ArrayList<>();
        listAuthCredentials.add(authCredential);
        LoginPresenterInput loginInput = new LoginPresenterInput(ProviderService.COMPONENT_TAG, null, null, listAuthCredentials);
        loginPresenter.doLoginInSilentModeForWatch(loginInput);
    }

    private void selectProfile() {
        // Uses the profile already marked as selected in the session singleton after login; the
        // result comes back in onSelectProfileSuccess or onSelectProfileFailed.
        SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, SessionInformation.getSingleton().getUserProfileSelected());
        selectProfilePresenter.doSelectProfile(selectProfileInput);
    }

    /**
     * Creates the delegate on first use and returns the same instance afterwards.
     */
    private MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }

        return mMvpDelegate;
    }

    /**
     * Sends an object holding only msgId; if put fails, the error is logged and an empty object is
     * still sent.
     */
    private void sendToWatchDirectly(String msgId){
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", msgId);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
        sendDataToWatch(object.toString());
    }
}
