/*
 * Runs as a Wearable listener service that is the view for eight Moxy presenters and relays their
 * results to connected watches. Request methods such as getBranchesList or doLogin build an input
 * tagged with COMPONENT_TAG and call the matching presenter. The success callbacks turn the
 * results into JSON and pass it to a SendThread, which sends a request_id/request_data envelope on
 * datapath to every connected node. Failure callbacks send their message under the shared id
 * "hjeucnho". Presenters exist only once onCreate has run the MvpDelegate.
 */
package com.obledor.android.ebankitdemo.wearModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ProductChooserConstants;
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
import com.obledor.android.core.model.network.objects.branches.BranchContact;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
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
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.Private.settings.watch.WatchSettingsFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WearServicesHelper extends WearableListenerService implements
        LoginView, SelectProfileView, CurrentAccountsTransactionsView,
        ProductsView, OperationHistoricView, ContactsView, LogoutView, BranchesView {

    public static final String TAG = WearServicesHelper.class.getSimpleName();

    /**
     * The hash of the Class object, so every instance in one process gets the same value. It is
     * the first constructor argument of every presenter input built here except LogoutInput.
     */
    private static final Integer COMPONENT_TAG = WearServicesHelper.class.hashCode();

    /**
     * Created on first use by getMvpDelegate and kept for the life of the service, so onCreate's
     * two calls act on the same delegate.
     */
    private MvpDelegate<? extends WearServicesHelper> mMvpDelegate;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the service.
     * sendMessage uses it to post log text from SendThread back to that thread.
     */
    Handler mHandler = new Handler();
    /**
     * Every SendThread started by this class uses this path, whatever the request id.
     */
    String datapath = "/message_path";//ALWAYS this same value

    /**
     * Kept as a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private BroadcastReceiver errorServiceNoSessionBroadcastReceiver;

    @InjectPresenter
    BranchesPresenter branchesPresenter;

    @InjectPresenter
    LoginPresenter loginPresenter;

    /**
     * Android instantiates services through a public no-argument constructor. Presenter setup
     * waits for onCreate.
     */
    public WearServicesHelper() {

    }

    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;

    @Override
    public void onCreate() {
        // super.onCreate must run first, before the delegate creates presenters that may use the
        // service context.
        super.onCreate();

        // onCreate makes the delegate create and bind the presenters. onAttach then attaches this
        // service as their view so that the callbacks below are delivered. Request methods called
        // before these two steps find null fields.
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();

        LocaleUtils.applyLocaleDefinitionsContext();

        // Reacts to a lost-session signal. It logs out through the logout presenter and sends the
        // watch the id "mntjgwws" with empty data. This does not depend on what the logout call
        // returns.
        errorServiceNoSessionBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.v("PhoneReceiverService", "onReceive BroadcastReceiver!!!!!");

                doLogout();

                new SendThread(datapath, "mntjgwws", "", getApplicationContext()).start();
            }
        };
        // LocalBroadcastManager delivers only broadcasts sent inside this app process. The action
        // string must match the sender's exactly.
        LocalBroadcastManager.getInstance(this).registerReceiver((errorServiceNoSessionBroadcastReceiver),
                new IntentFilter("showErrorMessageServiceNoSession"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the same receiver instance. Without this, the manager would keep a reference
        // to the destroyed service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);

    }

    /**
     * Hands the connected node list to the callback asynchronously. If the task failed, the
     * callback receives an empty list.
     */
    public void isAnyWearConnected(Context context, WatchSettingsFragment.NodeConnectivityCheckInterface nodeConnectivityCheckInterface){
        Task<List<Node>> nodeListTask =
                Wearable.getNodeClient(context).getConnectedNodes();

        // Without an executor, the Play services task delivers the completion on the main thread,
        // so the callback must not block.
        nodeListTask.addOnCompleteListener(new OnCompleteListener<List<Node>>() {
            @Override
            public void onComplete(Task<List<Node>> task) {
                // On failure, getResult is skipped and an empty list is passed. The caller
                // therefore cannot tell "no watch connected" apart from "lookup failed".
                nodeConnectivityCheckInterface.onCompletedTask(task.isSuccessful() ? task.getResult() : new ArrayList<Node>());

            }
        });
    }


    @Override
    public void onBranchesSuccess(ResponseBranches response) {

        JSONObject jsonResponse;
        if(response != null && response.getResult() != null) {
            if (response.getResult().getListBranches() != null && response.getResult().getListBranches().size() > 0) {
                jsonResponse = new JSONObject();

                try {
                    jsonResponse.put("timestamp", (new Date()).getTime());

                    JSONArray contactsJSON = new JSONArray();
                    for (Branch obj : response.getResult().getListBranches()) {
                        // Each branch is converted in its own try. For example, a null address or
                        // null coordinates throws on that branch only, so with two branches where
                        // one lacks an address, the result array has one entry.
                        try {
                            JSONObject objjson;
                            objjson = new JSONObject();
                            objjson.put("name", obj.getName());
                            // Joins street and city with a comma, for example street "Main St" and
                            // city "Lisbon" give "Main St, Lisbon".
                            objjson.put("address", obj.getAddress().getStreet() + ", " + obj.getAddress().getCity());
                            objjson.put("latitude", obj.getCoordinates().getLatitude());
                            objjson.put("longitude", obj.getCoordinates().getLongitude());
                            // "N/A" is used only when the whole contacts object is null. If
                            // getPhone or getEmail returns null, org.json's put removes the key,
                            // so that key is simply missing from the entry.
                            objjson.put("phoneNumber", obj.getContacts() != null ? obj.getContacts().getPhone() : "N/A");
                            objjson.put("email", obj.getContacts() != null ? obj.getContacts().getEmail() : "N/A");
                            objjson.put("openningHoursDesc", obj.getWorkingPeriod());
                            contactsJSON.put(objjson);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }

                    jsonResponse.put("result", contactsJSON);

                    // The payload is turned into a string and then placed inside SendThread's
                    // envelope, so the watch receives this JSON as a string value that it must
                    // parse a second time.
                    new SendThread(datapath, "gdbtdfvc", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
                } catch (JSONException e) {
                    e.printStackTrace();
                    new SendThread(datapath, "hjeucnho", "Error: Request Failed", WearServicesHelper.this.getApplicationContext()).start();
                }
            } else {
                // An empty object is sent as "{}" with no timestamp or result key.
                jsonResponse = new JSONObject();
                new SendThread(datapath, "gdbtdfvc", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
            }
        }
    }

    @Override
    public void onBranchesFailed(String message, ErrorObj errorObj) {
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
    }

    @Override
    public void onLoginSuccess(ResponseLogin response) {
        Log.e(TAG, "ENTROU NO onLoginSuccess");
        selectProfile();
    }

    @Override
    public void onLoginFailed(String message, ErrorObj errorObj) {
        // Forwards the presenter's message under the error id. If message is null, the envelope
        // has no request_data key, because org.json drops null values.
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
        Log.e(TAG, "ENTROU NO onLoginFailed");
        Log.e(TAG, "ENTROU NO onLoginFailed  -  " + message);
    }

    /**
     * This empty callback and the others like it exist only to satisfy the view interfaces. For
     * these events, the watch receives no reply.
     */
    @Override
    public void onChallengeSuccess(ChallengeOutput output) {

    }

    @Override
    public void onChallengeFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialType) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onBiometricValidationFailed(String message, ErrorObj errorObj) {
        // Biometric failure is reported to the watch like any other error, under the shared error
        // id.
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
        Log.e(TAG, "ENTROU NO onBiometricValidationFailed");
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput response) {

    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onLogoutSuccess(ResponseLogout response) {

    }

    @Override
    public void onLogoutFailed(String message, ErrorObj errorObj) {

    }

    /**
     * Loading indicators are not shown, since this service has no screen. Presenters may still
     * call these two methods.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @InjectPresenter
    CurrentAccountsTransactionsPresenter currentAccountsTransactionsPresenter;

    @Override
    public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response) {

        JSONObject jsonResponse;
        if(response != null && response.getResult() != null){

            if(response.getResult().getCount() != null && response.getResult().getCount() > 0){

                // The cast requires the result's list to be an ArrayList at run time. It is
                // checked only at this line, not when the list was built.
                ArrayList<AccountTransaction> foundMovements = (ArrayList<AccountTransaction>) response.getResult().getAccountTransactions();

                jsonResponse = new JSONObject();

                try {
                    // This payload carries its id twice: as msgId inside the data and as the
                    // envelope's request_id. It has no timestamp, unlike branches and products.
                    jsonResponse.put("msgId", "ghfghfhf");
                    JSONArray signsJSON = new JSONArray();
                    for (AccountTransaction obj : foundMovements) {
                        try {
                            JSONObject objjson;
                            objjson = new JSONObject();
                            objjson.put("transactionId", obj.getAccountTransactionId());
                            objjson.put("productNumber", obj.getTransactionalAccountNumber());
                            objjson.put("date", GlobalizationDateUtils.getDateStringFromDateType(obj.getDateTime(), DateType.Medium, DateDisplayType.Date));
                            objjson.put("transactionTypeLabel", obj.getDescription());
                            // Amount strings are parsed to double before formatting, for example
                            // "12.50" becomes 12.5. A non-numeric or null value throws inside the
                            // per-item try, so that transaction is left out of the array.
                            objjson.put("transactionValue", GlobalizationAmountUtils.format(Double.parseDouble(obj.getValue()), obj.getCurrency(), false));
                            objjson.put("availableBalance", GlobalizationAmountUtils.format(Double.parseDouble(obj.getBalance()), obj.getCurrency(), false));
                            objjson.put("currency", obj.getCurrency());
                            objjson.put("dateTransaction", GlobalizationDateUtils.getDateStringFromDateType(obj.getValueDateTime(), DateType.Medium, DateDisplayType.Date));
                            // Fixed asset paths, the same for every transaction and independent of
                            // the data.
                            objjson.put("icon", "images/ic_op_payment_services.png");
                            objjson.put("map", "images/map.png");

                            signsJSON.put(objjson);
                        } catch (Exception e) {
                            LogUtils.e(TAG, e.getMessage());
                        }
                    }

                    jsonResponse.put("result", signsJSON);

                    new SendThread(datapath, "ghfghfhf", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Uses the text "Error: Generic Error" where the other handlers use "Error:
                    // Request Failed".
                    new SendThread(datapath, "hjeucnho", "Error: Generic Error", WearServicesHelper.this.getApplicationContext()).start();
                }
            }else {
                jsonResponse = new JSONObject();
                new SendThread(datapath, "ghfghfhf", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
            }
        }

    }

    @Override
    public void onCurrentAccountTransactionsFailed(String message, ErrorObj errorObj) {
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
    }

    @InjectPresenter
    ProductsPresenter productsPresenter;

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        JSONObject jsonResponse;
        if(response != null && response.getResult() != null){

            if(response.getResult().getListCustomerProducts() != null && response.getResult().getListCustomerProducts().size() > 0){

                List<CustomerProduct> customerProductList =  response.getResult().getListCustomerProducts();

                jsonResponse = new JSONObject();
                try {
                    jsonResponse.put("timestamp", (new Date()).getTime());
                    jsonResponse.put("msgId", "hgsesdkp");
                    JSONArray signsJSON = new JSONArray();
                    for (CustomerProduct obj : customerProductList) {
                        try {
                            JSONObject objjson;
                            objjson = new JSONObject();
                            // The same fixed number is written into every product entry; it does
                            // not come from the product.
                            objjson.put("type", 3523);
                            objjson.put("accountNumber", obj.getNumber());
                            objjson.put("accountName", obj.getName());
                            objjson.put("accountBalance", GlobalizationAmountUtils.format(Double.parseDouble(obj.getBalance()), obj.getCurrency(), false));
                            // The key spelling accountAvaibleBalance is part of the payload sent
                            // to the watch. Renaming it changes the field name the watch receives.
                            // A null or non-numeric available balance drops the whole product.
                            objjson.put("accountAvaibleBalance", GlobalizationAmountUtils.format(Double.parseDouble(obj.getAvaibleBalance()), obj.getCurrency(), false));
                            objjson.put("accountCurrency", obj.getCurrency());
                            // If getDefault returns null, put removes the key, so accountIsDefault
                            // is missing for that product.
                            objjson.put("accountIsDefault", obj.getDefault());

                            signsJSON.put(objjson);
                        } catch (Exception e) {
                            LogUtils.e(TAG, e.getMessage());
                        }
                    }

                    jsonResponse.put("result", signsJSON);

                    new SendThread(datapath, "hgsesdkp", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
                } catch (JSONException e) {
                    LogUtils.e(TAG, e.getMessage());
                    new SendThread(datapath, "hjeucnho", "Error: Request Failed", WearServicesHelper.this.getApplicationContext()).start();
                }
            }else {
                jsonResponse = new JSONObject();
                new SendThread(datapath, "hgsesdkp", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
            }
        }
    }

    @Override
    public void onGetProductsFailed(String message, ErrorObj errorObj) {
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
    }

    @InjectPresenter
    OperationHistoricPresenter operationHistoricPresenter;


    @Override
    public void onGetOperationStatusInSuccess(ResponseOperationStatusIn response) {

    }

    @Override
    public void onGetOperationStatusInFailed(String message, ErrorObj errorObj) {

    }

    /**
     * Unlike the other handlers, there is no empty check. A null contact detail list is sent as an
     * empty result.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {

        JSONObject jsonResponse;
        if(response != null && response.getResult() != null){

                // A null detail list is replaced by an empty one, so the loop runs zero times and
                // "result" is sent as an empty array.
                List<ContactDetailValue> operationDetails =  response.getResult().getContactDetailValues() != null
                        ? response.getResult().getContactDetailValues() : new ArrayList<ContactDetailValue>();

                jsonResponse = new JSONObject();
                try {
                    jsonResponse.put("msgId", "pliytnvd");
                    JSONArray contactsJSON = new JSONArray();
                    for (ContactDetailValue obj : operationDetails) {
                        try {
                            JSONObject objjson;
                            objjson = new JSONObject();
                            objjson.put("transactionLabelDescription",obj.getTransactionLabelDescription());
                            objjson.put("labelValue", obj.getLabelValue());

                            contactsJSON.put(objjson);
                        } catch (Exception e) {
                            LogUtils.e(TAG, e.getMessage());
                        }
                    }

                    jsonResponse.put("result", contactsJSON);

                    // Logs the full payload, including every label value, at error level before
                    // sending.
                    Log.e(TAG, "resp: "+ jsonResponse);
                    new SendThread(datapath, "pliytnvd", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
                } catch (JSONException e) {
                    e.printStackTrace();
                    new SendThread(datapath, "hjeucnho", "Error: Request Failed", WearServicesHelper.this.getApplicationContext()).start();
                }
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj errorObj) {
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
    }

    @Override
    public void onGetLastOperationsSuccess(ResponseLastOperations response) {
        JSONObject jsonResponse;
        if(response != null && response.getResult() != null){

            if(response.getResult().getOperationList() != null && response.getResult().getOperationList().size() > 0){

                List<Operation> operationList =  response.getResult().getOperationList();

                jsonResponse = new JSONObject();
                try {
                    jsonResponse.put("timestamp", (new Date()).getTime());
                    jsonResponse.put("msgId", "dasgsggz");
                    JSONArray signsJSON = new JSONArray();
                    for (Operation obj : operationList) {
                        try {
                            JSONObject objjson;
                            objjson = new JSONObject();
                            objjson.put("operationId", obj.getOperationId());
                            objjson.put("transactionDescription", obj.getTransactionDescription());
                            objjson.put("operationDate", GlobalizationDateUtils.getDateStringFromDateType(obj.getCreationDate(), DateType.Medium, DateDisplayType.Date));
                            objjson.put("transactionValue", GlobalizationAmountUtils.format(obj.getTransactionValue(), obj.getTransactionCurrency(), false));
                            objjson.put("transactionCurrency", obj.getTransactionCurrency());
                            objjson.put("accountNumber", obj.getAccountNumber());
                            // toString on a null transaction id throws inside the per-item try, so
                            // that operation is left out of the array.
                            objjson.put("transactionId", obj.getTransactionId().toString());

                            signsJSON.put(objjson);
                        } catch (Exception e) {
                            LogUtils.e(TAG, e.getMessage());
                        }
                    }

                    jsonResponse.put("result", signsJSON);

                    Log.d("DEBUG", ">>> send to watch REQUEST_OPERATIONS_HISTORY_DATA");
                    new SendThread(datapath, "dasgsggz", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
                } catch (JSONException e) {
                    e.printStackTrace();
                    new SendThread(datapath, "hjeucnho", "Error: Request Failed", WearServicesHelper.this.getApplicationContext()).start();
                }
            }else {
                jsonResponse = new JSONObject();
                new SendThread(datapath, "dasgsggz", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
            }
        }
    }

    @Override
    public void onGetLastOperationsFailed(String message, ErrorObj errorObj) {
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
    }

    @Override
    public void onGetOperationsFilterSuccess(ResponseOperationsList operationsList) {

    }

    @Override
    public void onGetOperationsFilterFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken response) {

    }

    @Override
    public void onSendOtpTokenFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric response) {

    }

    @Override
    public void onTwoFactorAuthenticationFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialType) {

    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> list) {
        // Permission failure is forwarded to the watch even though the list of missing permissions
        // is ignored.
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
        Log.e(TAG, "ENTROU NO onMandatoryPermissionsFailed");
    }

    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> list) {

    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile response) {
        JSONObject jsonResponse;

        jsonResponse = new JSONObject();
        try {
            jsonResponse.put("msgId", "asjwmgbo");

            Log.d("DEBUG", ">>>>> LANGUAGE: " + ConfigData.getLanguage());
            jsonResponse.put("language", ConfigData.getLanguage());

            new SendThread(datapath, "asjwmgbo", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
        } catch (JSONException e) {
            e.printStackTrace();
            new SendThread(datapath, "hjeucnho", "Error: Request Failed", WearServicesHelper.this.getApplicationContext()).start();
        }
    }

    @Override
    public void onSelectProfileFailed(String message, ErrorObj errorObj) {
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
    }

    @InjectPresenter
    ContactsPresenter contactsPresenter;

    @Override
    public void onGetContactsSuccess(ResponseContentGroup response) {

        JSONObject jsonResponse;
        if(response != null && response.getResult() != null){

            if(response.getResult().getContent() != null && response.getResult().getContent().size() > 0){
                List<ResponseContent.ResponseContentResult> contactsList =  response.getResult().getContent();

                jsonResponse = new JSONObject();
                try {
                    jsonResponse.put("msgId", "guursvjk");
                    JSONArray contactsJSON = new JSONArray();
                    for (ResponseContent.ResponseContentResult obj : contactsList) {
                        try {
                            JSONObject objjson;
                            objjson = new JSONObject();
                            objjson.put("description",obj.getDescription());
                            objjson.put("valueAsText", obj.getValueAsText());

                            contactsJSON.put(objjson);
                        } catch (Exception e) {
                            LogUtils.e(TAG, e.getMessage());
                        }
                    }

                    jsonResponse.put("result", contactsJSON);

                    // Like the operation-details handler, it logs the whole payload at error
                    // level.
                    Log.e(TAG, "resp: "+ jsonResponse);
                    new SendThread(datapath, "guursvjk", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
                } catch (JSONException e) {
                    e.printStackTrace();
                    new SendThread(datapath, "hjeucnho", "Error: Request Failed", WearServicesHelper.this.getApplicationContext()).start();
                }
            }else {
                jsonResponse = new JSONObject();
                new SendThread(datapath, "guursvjk", jsonResponse.toString(), WearServicesHelper.this.getApplicationContext()).start();
            }
        }
    }

    @Override
    public void onGetContactsFailed(String message, ErrorObj errorObj) {
        new SendThread(datapath, "hjeucnho", message, WearServicesHelper.this.getApplicationContext()).start();
    }

    @InjectPresenter
    LogoutPresenter logoutPresenter;

    public void getBranchesList(){
        // The null second argument matches how every other input in this class is built.
        BaseInput input = new BaseInput(COMPONENT_TAG, null);

        branchesPresenter.getBranches(input);
    }

    public void doLogin() {

        // Sends a single device-authentication credential with null values and false for the
        // boolean flag, in the presenter's silent watch mode.
        AuthCredential credentialSent = new AuthCredential(null, null, false,
                CredentialType.DEVICE_AUTHENTICATION.getTypeId());

        ArrayList<AuthCredential> credentialsList = new ArrayList<>();
        credentialsList.add(credentialSent);

        // Both middle arguments are null, and the login relies only on the credential list.
        LoginPresenterInput mLoginPresenterInput = new LoginPresenterInput(COMPONENT_TAG, null, null, credentialsList);
        loginPresenter.doLoginInSilentModeForWatch(mLoginPresenterInput);
    }

    public void selectProfile() {
        // Reads the selected profile from the session singleton at call time. onLoginSuccess makes
        // this call after login completes.
        SelectProfileInput selectProfileInputs = new SelectProfileInput(COMPONENT_TAG, null, SessionInformation.getSingleton().getUserProfileSelected());
        selectProfilePresenter.doSelectProfile(selectProfileInputs);
    }

    public void getCurrentAccountTransactions(String number, String from, String to, Integer rowIndex, Integer numberElem) {


        // The parameters are passed through unchanged; this method neither validates nor formats
        // the dates or paging values.
        CurrentAccountTransactionsInput currentAccountsTransactionsInput = new CurrentAccountTransactionsInput(COMPONENT_TAG, null, number, from, to, rowIndex, numberElem);
        currentAccountsTransactionsPresenter.getAccountTransactions(currentAccountsTransactionsInput);
    }

    public void getCostumerProducts(boolean isProductVisible) {
        // Filters the request to the current-account product type only.
        ArrayList<Integer> productsType = new ArrayList<>();
        productsType.add(ProductChooserConstants.CURRENT_ACCOUNT_TAG);

        // Only the visibility flag comes from the caller; the remaining fields are null.
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, productsType, null, isProductVisible, null);

        productsPresenter.getProducts(productsInput);
    }

    public void getLastOperations(){
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        operationHistoricPresenter.getLastOperations(baseInput);
    }

    public void getOperationDetail(String transactionId) {
        // The transaction id is passed as given. The answer arrives in
        // onGetOperationDetailsSuccess under "pliytnvd".
        OperationDetailsInput operationDetailsInput = new OperationDetailsInput(COMPONENT_TAG, null, transactionId);

        operationHistoricPresenter.getOperationDetails(operationDetailsInput);
    }

    public void getContacts() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);

        contactsPresenter.getContacts(baseInput);
    }

    public void doLogout() {
        // Unlike the other inputs, this one carries no COMPONENT_TAG, only a null argument.
        LogoutInput logoutInput = new LogoutInput(null);
        logoutPresenter.doLogout(logoutInput);
    }

    /**
     * Lazy creation means the delegate is built on the first call, which onCreate makes before any
     * request method can use a presenter.
     */
    private MvpDelegate getMvpDelegate(){
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }

    /**
     * Each instance performs one send on its own thread. Tasks.await blocks the caller and throws
     * IllegalStateException on the main thread, where the presenter callbacks may run.
     */
    class SendThread extends Thread {
        String path;
        String requestId;
        String requestData;
        Context context;

        // Constructor to send a message to the data layer
        SendThread(String p, String id, String data, Context con) {
            path = p;
            requestId = id;
            requestData = data;
            context = con;
        }

        public void run() {

            Task<List<Node>> nodeListTask =
                    Wearable.getNodeClient(context).getConnectedNodes();
            try {
                // Block on a task and get the result synchronously
                List<Node> nodes = Tasks.await(nodeListTask);


                // The envelope the watch receives is {"request_id": id, "request_data": data}. If
                // a put fails, whatever was built so far is still sent.
                JSONObject jsonResponse = new JSONObject();
                try {
                    jsonResponse.put("request_id", requestId);
                    jsonResponse.put("request_data", requestData);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Failed to build json with message: "+ e);

                }

                for (Node node : nodes) {

                    // getBytes uses the platform default charset, which is UTF-8 on Android. One
                    // message is sent to each node in turn.
                    Task<Integer> sendMessageTask = Wearable.getMessageClient(context).sendMessage(node.getId(), path, jsonResponse.toString().getBytes());

                    try {
                        // Blocks until this node's send completes. A failure or interrupt is
                        // caught per node, so the remaining nodes are still tried.
                        Integer result = Tasks.await(sendMessageTask);
                        // Block on a task and get the result synchronously
                        Log.v(TAG, "SendThread: message send to " + node.getDisplayName());

                    } catch (ExecutionException exception) {

                        // Queues the failure text on the service's Handler in addition to the log
                        // line.
                        sendMessage("SendThread: message failed to" + node.getDisplayName());
                        Log.e(TAG, "Send Task failed: " +exception);

                    } catch (InterruptedException exception) {
                        Log.e(TAG, "Send Interrupt occurred: "+exception);

                    }

                }

            } catch (ExecutionException exception) {

                // The node lookup itself failed, so no node receives the message. The error is
                // queued on the Handler and logged.
                sendMessage("Node Task failed: " + exception);
                Log.e(TAG, "Node Task failed: " +exception);

            } catch (InterruptedException exception) {

                Log.e(TAG, "Node Interrupt occurred: "+exception);

            }

        }
    }

    /**
     * Called from SendThread but posts to mHandler. The Bundle carries the text under "logthis",
     * with what and arg1 both set to 1, and is delivered on the Handler's thread.
     */
    private void sendMessage( String msg ) {
        Bundle b = new Bundle();
        b.putString("logthis", msg);
        Message msgObj = mHandler.obtainMessage();
        msgObj.setData(b);
        msgObj.arg1 = 1;
        msgObj.what = 1;
        mHandler.sendMessage(msgObj);
    }

}
