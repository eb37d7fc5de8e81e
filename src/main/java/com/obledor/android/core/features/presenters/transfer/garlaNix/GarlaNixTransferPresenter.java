/*
 * Drives social banking transfers to phone numbers. Contact discovery reads device contacts after
 * the READ_CONTACTS check, or takes one number typed by the user, and sends them to the
 * cross-contact service; only contacts whose number comes back are kept. Five public entry points
 * differ only in the headers they add, then share submitTransfer, which builds and runs the
 * request and on success moves the payee to the front of a per-user recent list. getPrideNix loads
 * the international codes. componentTag and garlaNixTransferInput hold the last call's values for
 * the callbacks.
 */
package com.obledor.android.core.features.presenters.transfer.garlaNix;

import android.Manifest;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.garlaNix.GarlaNixTransferView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.DatabaseConsts;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.garlaNix.GarlaNixPhoneContactInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.input.transfers.garlaNix.GarlaNixTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.garlaNix.GarlaNixCrossContacts;
import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.garlaNix.RequestGarlaNixCrossContactSubscriptions;
import com.obledor.android.core.model.network.request.transfer.RequestGenericTransfer;
import com.obledor.android.core.model.network.response.garlaNix.ResponseGarlaNixCrossContactSubscriptions;
import com.obledor.android.core.model.network.response.prideNix.ResponseGetPrideNix;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.countryCodes.GarlaNixPrideNixOutput;
import com.obledor.android.core.model.output.garlaNix.GarlaNixContactsListInterface;
import com.obledor.android.core.model.output.garlaNix.GarlaNixContactsWithCrossContactOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.PhoneContactsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.pridenix.PrideNixModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for social banking transfers: a transfer goes to a phone number of the device's
 * contacts that uses the service. It finds those contacts, checks a number typed by the user, loads
 * the international codes and submits the transfer in the five submission modes.
 */
public class GarlaNixTransferPresenter<T extends GarlaNixTransferView> extends BasePresenter<T> implements PrideNixModel.PrideNixListener {

    /**
     * How many recent payees are kept on the device.
     */
    private static final int RECENT_CONTACTS_MAX = 10;

    /**
     * Tag of the latest call of any kind. Transfers, contact checks and code loading all write it,
     * so a callback tests pending tasks against whichever call came last.
     */
    private Integer componentTag;
    /**
     * Input of the latest submitted transfer, read by the success callback to pick the payee for
     * the recent list.
     */
    private GarlaNixTransferInput garlaNixTransferInput;

    /**
     * Puts the phone number, amount and currency under numbered keys for the SMS. A missing phone
     * contact leaves null under the number key, and values are copied as given with no formatting.
     */
    public HashMap<String, String> buildGarlaNixTransferSMSHashMap(GarlaNixTransferInput input) {
        HashMap<String, String> smsMap = new HashMap<>();
        smsMap.put("2", input.getPhoneContact() != null ? input.getPhoneContact().getNumber() : null);
        smsMap.put("5", input.getAmount());
        smsMap.put("6", input.getCurrency());
        return smsMap;
    }

    /**
     * Holds the same transfer fields under readable names, plus the account and branch, for
     * transaction authentication. A missing contact gives a null Phone.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(GarlaNixTransferInput input) {
        HashMap<String, String> params = new HashMap<>();
        params.put("AccountNumber", input.getAccountNumber());
        params.put("BranchId", input.getBranchId());
        params.put("Phone", input.getPhoneContact() != null ? input.getPhoneContact().getNumber() : null);
        params.put("Amount", input.getAmount());
        params.put("Currency", input.getCurrency());
        return params;
    }

    /**
     * Submits with credentials. The access code type and the encrypted token travel as headers.
     */
    public void makeGarlaNixTransfer(GarlaNixTransferInput input) {
        if (isInvalidTransferInput(input)) {
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        // The token is encrypted and trimmed the same way as the new access code in the
        // registration request.
        headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        // The favorite id header is added only when non-null and non-empty.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }
        submitTransfer(headers, input);
    }

    /**
     * Same as makeGarlaNixTransfer without the access code type and token headers; only the
     * favorite id can be added.
     */
    public void makeGarlaNixTransferWithoutCredentials(GarlaNixTransferInput input) {
        if (isInvalidTransferInput(input)) {
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            headers.put("ITSAPP-FAVID", input.getFavoriteId());
        }
        submitTransfer(headers, input);
    }

    public void addToCart(GarlaNixTransferInput input) {
        if (isInvalidTransferInput(input)) {
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        // The cart header is the fixed value "2" for both adding and editing; editing only adds
        // the cart id.
        headers.put("ITSAPP-CART", "2");
        submitTransfer(headers, input);
    }

    public void editCart(GarlaNixTransferInput input) {
        if (isInvalidTransferInput(input)) {
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ITSAPP-CART", "2");
        // Unlike the favorite id, the cart id is not checked before being put.
        headers.put("ITSAPP-CARTID", input.getEditCartId());
        submitTransfer(headers, input);
    }

    public void addToStoreAndForward(GarlaNixTransferInput input) {
        if (isInvalidTransferInput(input)) {
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        // Store-and-forward sends the flag as the text "true" and the operation id. The date
        // header is added only when a date is set, formatted by DateUtils for the server.
        headers.put("ITSAPP-SF", String.valueOf(true));
        headers.put("ITSAPP-OPERID", input.getOperationId());
        if (input.getStoreAndForwardDate() != null) {
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }
        submitTransfer(headers, input);
    }

    /**
     * Returns true after reporting null input to the view's transfer failure path, so every entry
     * point can just return.
     */
    private boolean isInvalidTransferInput(GarlaNixTransferInput input) {
        if (input == null) {
            getViewState().onGarlaNixTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return true;
        }
        return false;
    }

    /**
     * The payee is the contact's phone number; a schedule, when there is one, goes in the date and
     * recurrence fields.
     */
    private void submitTransfer(HashMap<String, String> headers, GarlaNixTransferInput input) {
        // Both fields are overwritten here, so a second submit before the first answers changes
        // what the first one's callback reads.
        componentTag = input.getComponentTag();
        garlaNixTransferInput = input;
        // A plain BaseModel runs the call; the inline callback below does the listener's work.
        BaseModel model = new BaseModel();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        PhoneContact phoneContact = input.getPhoneContact();
        ScheduleInput schedule = input.getScheduleInput();
        // Only phone-transfer fields are filled: contact name and number as payee, and, when a
        // schedule exists, start date, periodicity type (only if a periodicity is set), end date
        // and count. The other slots stay null and the boolean is false.
        RequestGenericTransfer request = new RequestGenericTransfer(input.getAccountNumber(), input.getBranchId(), null, null, null,
                input.getAmount(), input.getCurrency(),
                schedule != null ? schedule.getStartDate() : null,
                phoneContact != null ? phoneContact.getName() : null, null, input.getDescription(),
                schedule != null && schedule.getPeriodicity() != null ? schedule.getPeriodicity().getType() : null,
                input.getCategoryId(), input.getReasonId(),
                schedule != null ? schedule.getEndDate() : null,
                schedule != null ? schedule.getNumberOfTimes() : null,
                null, phoneContact != null ? phoneContact.getNumber() : null, null, false, input.getExtendedProperties());

        // The mode headers built by the caller are merged with the caller's custom extra headers.
        HashMap<String, String> headersMerged = model.mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponseGenericTransfer> call = NetworkService.getInstance().create(headersMerged, false).garlaNixTransfer(request);
        model.executeTask(input.getComponentTag(), call, new BaseModel.BaseModelInterface<ResponseGenericTransfer>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                getViewState().onGarlaNixTransferFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                // The payee enters the recent list only when the server returns a body; a null
                // body still reports success, with null output.
                if (response.body() != null) {
                    addRecentPhoneContact(garlaNixTransferInput.getPhoneContact());
                    getViewState().onGarlaNixTransferSuccess(new BaseTransactionOutput(response.body()));
                } else {
                    getViewState().onGarlaNixTransferSuccess(null);
                }
            }
        });
    }

    /**
     * The recent payees, most recent first, as kept on the device for the current user.
     */
    public List<PhoneContact> getRecentPhoneContactsList() {
        // Reads straight from DataCacheData; the order is the one addRecentPhoneContact stores.
        return DataCacheData.getRecentPhoneContacts();
    }

    private void addRecentPhoneContact(PhoneContact phoneContact) {
        // A contact without a number is never stored, since numbers identify entries.
        if (phoneContact == null || phoneContact.getNumber() == null) {
            return;
        }
        // The new contact goes first, then stored ones with other numbers in their order, up to
        // ten. Example: stored B, A, C with new A gives A, B, C. With ten stored and a new number,
        // the tenth stored one falls off.
        ArrayList<PhoneContact> recentContacts = new ArrayList<>();
        recentContacts.add(phoneContact);
        ArrayList<PhoneContact> storedContacts = DataCacheData.getRecentPhoneContacts();
        if (storedContacts != null) {
            for (PhoneContact storedContact : storedContacts) {
                // The new contact replaces any stored entry with the same number, so a repeat
                // payee moves to the front with its latest name.
                if (recentContacts.size() < RECENT_CONTACTS_MAX && !phoneContact.getNumber().equals(storedContact.getNumber())) {
                    recentContacts.add(storedContact);
                }
            }
        }
        // The key joins the logged-in username with the list constant, so each user keeps a
        // separate list.
        DataCacheData.storeObject(String.format("%s_%s", CustomLogin.getUsername(), DatabaseConsts.DATA_CACHE_RECENT_PHONE_CONTACT_LIST), recentContacts);
    }

    /**
     * Reads the device's contacts (reading them is mandatory here) and keeps those whose number uses
     * social banking.
     */
    public void getContactsListWithGarlaNix(BaseInput input) {
        if (input == null) {
            // Null input is reported as a cross-contact failure and no permission is asked.
            getViewState().onGarlaNixCrossContactSubscriptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        new ValidatePermissions.Builder(Manifest.permission.READ_CONTACTS).setListener(new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // Loading starts only once the permission is granted, so a denial shows no
                // indicator.
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().showLoading();
                }
                // PhoneContactsUtils reads the device contacts and hands them to the callback,
                // which starts the lookup with both add-contact flags off.
                new PhoneContactsUtils().execute((GarlaNixContactsListInterface) phoneContacts ->
                        checkCrossContactSubscriptions(input, phoneContacts, false, false));
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissions) {
                // Both denial paths report with the permissions error code and the message from
                // ValidatePermissions; they differ only in which view method is called.
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().userInvalidateMandatoryPermission(mandatoryMessage, errorObj, permissions);
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissions);
            }
        }).checkPermissions();
    }

    /**
     * Checks a number typed by the user; when it uses social banking it becomes the payee and, if
     * asked, is saved in the device's contacts.
     */
    public void createContact(GarlaNixPhoneContactInput input) {
        // A missing number is rejected like null input, reported through the add-contact error
        // path.
        if (input == null || input.getNumber() == null) {
            getViewState().onAddContactError(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        List<PhoneContact> phoneContacts = new ArrayList<>();
        // The typed number becomes a one-item list with no id, so the same lookup serves both
        // flows; saving to the device needs an explicit true.
        phoneContacts.add(new PhoneContact(null, input.getNumber(), input.getName(), null));
        checkCrossContactSubscriptions(input, phoneContacts, true, Boolean.TRUE.equals(input.isToSaveOnDevice()));
    }

    /**
     * Sends every contact's id, number and name, then keeps those the response confirms.
     * isAddContact routes results to the add-contact view methods; saveOnDevice matters only in
     * that flow.
     */
    private void checkCrossContactSubscriptions(BaseInput input, List<PhoneContact> phoneContacts, boolean isAddContact, boolean saveOnDevice) {
        List<GarlaNixCrossContacts> crossContacts = new ArrayList<>();
        for (PhoneContact phoneContact : phoneContacts) {
            crossContacts.add(new GarlaNixCrossContacts(phoneContact.getId(), phoneContact.getNumber(), phoneContact.getName()));
        }
        BaseModel model = new BaseModel();
        RequestGarlaNixCrossContactSubscriptions request = new RequestGarlaNixCrossContactSubscriptions(input.getExtendedProperties(), crossContacts);
        HashMap<String, String> headers = model.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseGarlaNixCrossContactSubscriptions> call = NetworkService.getInstance().create(headers, false).garlaNixCrossContactSubscriptions(request);
        model.executeTask(input.getComponentTag(), call, new BaseModel.BaseModelInterface<ResponseGarlaNixCrossContactSubscriptions>() {
            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                // Failures go to the view method of the flow that started the lookup.
                if (isAddContact) {
                    getViewState().onAddContactError(message, errorObj);
                } else {
                    getViewState().onGarlaNixCrossContactSubscriptionsFailed(message, errorObj);
                }
            }

            @Override
            public void onTaskSuccess(Call<ResponseGarlaNixCrossContactSubscriptions> call, Response<ResponseGarlaNixCrossContactSubscriptions> response) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                ResponseGarlaNixCrossContactSubscriptions body = response.body();
                List<PhoneContact> subscribedContacts = new ArrayList<>();
                // A contact is kept when its number equals, as exact text, some number in the
                // response, and the break adds it at most once. Example: sent 111, 222, 333 with a
                // response listing 333 and 111 keeps 111 and 333, in the order sent.
                if (body != null && body.getResult() != null && body.getResult().getGarlaNixCrossContactsList() != null) {
                    for (PhoneContact phoneContact : phoneContacts) {
                        for (GarlaNixCrossContacts crossContact : body.getResult().getGarlaNixCrossContactsList()) {
                            if (phoneContact.getNumber() != null && phoneContact.getNumber().equals(crossContact.getContactNumber())) {
                                subscribedContacts.add(phoneContact);
                                break;
                            }
                        }
                    }
                }
                // Without a body the output carries only the contact list, which is then empty.
                GarlaNixContactsWithCrossContactOutput output = body != null
                        ? new GarlaNixContactsWithCrossContactOutput(body.getError(), body.getStatus(), null, body.getHeaders(), subscribedContacts)
                        : new GarlaNixContactsWithCrossContactOutput(subscribedContacts);
                if (!isAddContact) {
                    getViewState().onGarlaNixCrossContactSubscriptionsSuccess(output);
                } else if (subscribedContacts.isEmpty()) {
                    // In the add-contact flow an unconfirmed number is an error with the generic
                    // server message and code, not an empty success.
                    String message = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message);
                    getViewState().onAddContactError(message, new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, message, null, false));
                } else {
                    // Only the first confirmed contact, the typed one, is saved. The listener does
                    // nothing, so the view hears of success without waiting for the device save.
                    if (saveOnDevice) {
                        PhoneContactsUtils.addContactToDevice(new PhoneContactsUtils.AddNewContactListener() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        }, subscribedContacts.get(0));
                    }
                    getViewState().onAddContactSuccess(output);
                }
            }
        });
    }

    public void getPrideNix(BaseInput input) {
        // Null input is reported through the code-loading error path.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPrideNixError(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        PrideNixModel prideNixModel = new PrideNixModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // This call has no request body; only the caller's extra headers are sent, and create gets
        // true here, unlike the other calls in this presenter.
        HashMap<String, String> headers = prideNixModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseGetPrideNix> call = NetworkService.getInstance().create(headers, true).getPrideNix();
        // PrideNixModel is built with this presenter as listener and is itself passed as the
        // call's callback.
        prideNixModel.executeTask(input.getComponentTag(), call, prideNixModel);
    }

    @Override
    public void onGetPrideNixSuccess(Response<ResponseGetPrideNix> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null body reaches the view as null output.
        if (response.body() != null) {
            getViewState().onGetPrideNixSuccess(new GarlaNixPrideNixOutput(response.body()));
        } else {
            getViewState().onGetPrideNixSuccess(null);
        }
    }

    @Override
    public void onGetPrideNixError(String message, ErrorObj error) {
        // Error message and object pass to the view unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPrideNixError(message, error);
    }
}
