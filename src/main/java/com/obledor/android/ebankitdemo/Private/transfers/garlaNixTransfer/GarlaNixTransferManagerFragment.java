/*
 * Runs a multi-page money transfer to a phone contact on top of the shared transaction workflow.
 * getPages picks the page sequence from the service subscription status and from any missing
 * device permission. Each execute, cart or store-and-forward method reads the shared
 * GarlaNixTransferInput from the workflow presenter, stamps call-specific fields on it, stores it
 * again and hands it to GarlaNixTransferPresenter. The presenter answers through the
 * GarlaNixTransferView callbacks, which forward to the ResponseManagerResult saved in a field
 * beforehand. Because of this, each kind of request must store its callback before calling the
 * presenter, and a newer request of the same kind replaces the older callback.
 */
package com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer;

import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.features.presenters.garlaNix.GarlaNixManageSubscriptionPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.presenters.transfer.garlaNix.GarlaNixTransferPresenter;
import com.obledor.android.core.features.views.transfer.garlaNix.GarlaNixTransferView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.garlaNix.GarlaNixPhoneContactInput;
import com.obledor.android.core.model.input.transfers.garlaNix.GarlaNixTransferInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.prideNix.PrideNix;
import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;
import com.obledor.android.core.model.output.countryCodes.GarlaNixPrideNixOutput;
import com.obledor.android.core.model.output.garlaNix.GarlaNixContactsWithCrossContactOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.ebankitdemo.Private.settings.garlaNix.GarlaNixSettingsManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer.interfaces.AddContactInterface;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.permissions.EnablePermissionOnDeviceSettingsFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class GarlaNixTransferManagerFragment extends BaseTransactionManagerFragment implements ProductChooserInterface, GarlaNixTransferView {

    /**
     * Comes from the Class object's hash code, so every instance in one process shares it.
     * callGetPrideNix and createContact send it as their component tag, while the transaction
     * methods use the tag they are given.
     */
    public static int COMPONENT_TAG = GarlaNixTransferManagerFragment.class.hashCode();

    /**
     * Filled by Moxy through the generated binder, which assigns this package-private field
     * directly.
     */
    @InjectPresenter
    GarlaNixTransferPresenter garlaNixTransferPresenter;

    /**
     * Each of these three holds the callback of the latest request of its kind, and the matching
     * view callback forwards to it only when it is non-null.
     */
    private ResponseManagerResult<Object> executeTransactionResult;
    private ResponseManagerResult<List<PhoneContact>> getPhoneContactsWithGarlaNixResult;
    private ResponseManagerResult<List<PrideNix>> prideNixResult;

    private ProductChooserInterface productChooserInterface;
    private PhoneContact selectedContact;
    private String searchField;

    /**
     * Null means no permission is missing; otherwise it names the permission that blocks the
     * contact pages. getPages and the refresh callback read it.
     */
    private String permissionMissing = null;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();

        // The settings page is added whenever the service is not ALREADY_ACTIVATED, whether or not
        // a permission is missing.
        if(GarlaNixManageSubscriptionPresenter.getServiceCurrentStatus() != GarlaNixManageSubscriptionPresenter.ServiceUserStatus.ALREADY_ACTIVATED){
            pages.add(GarlaNixSettingsManagerFragment.class);
        }

        // With a permission missing, the list holds at most the settings page. For example, an
        // unactivated service with a missing permission yields just
        // [GarlaNixSettingsManagerFragment], while an activated service with nothing missing
        // yields the five contact, step 1 and step 2–4 pages.
        if(permissionMissing != null) {
            //show settings page so the user can allow the missing permission
            showEnablePermissionsScreen(permissionMissing, getRefreshContactsData());
        }
        else {
            pages.add(GarlaNixContactsListFragment.class);
            pages.add(GarlaNixTransferStep1Fragment.class);

            pages.add(BaseTransactionStep2Fragment.class);
            pages.add(BaseTransactionStep3Fragment.class);
            pages.add(BaseTransactionStep4Fragment.class);
        }
        return pages;
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {

        // Stored before the presenter call so that onGarlaNixTransferSuccess or
        // onGarlaNixTransferFailed can report back to this caller.
        this.executeTransactionResult = executeTransactionResult;
        // False here means getFloatingButtonOptions builds the share buttons once the transfer
        // succeeds.
        isAddOrEditCartTransaction = false;

        // The workflow presenter is expected to hold a GarlaNixTransferInput here; any other
        // input type makes this cast throw ClassCastException.
        GarlaNixTransferInput garlaNixTransferInput = (GarlaNixTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        // The workflow input is stamped with the caller's tag and then stored again so the
        // workflow presenter holds the updated object.
        garlaNixTransferInput.setComponentTag(componentTag);
        setGarlaNixTransferInput(garlaNixTransferInput);

        garlaNixTransferPresenter.makeGarlaNixTransferWithoutCredentials(garlaNixTransferInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String tokenValue, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {

        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;

        GarlaNixTransferInput garlaNixTransferInput = (GarlaNixTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        garlaNixTransferInput.setComponentTag(componentTag);
        // Only the credential path adds the credential type and token value to the input.
        garlaNixTransferInput.setCredentialType(credentialType);
        garlaNixTransferInput.setTokenValue(tokenValue);
        setGarlaNixTransferInput(garlaNixTransferInput);

        garlaNixTransferPresenter.makeGarlaNixTransfer(garlaNixTransferInput);

    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {

        this.executeTransactionResult = executeTransactionResult;
        // True so that getFloatingButtonOptions returns null for cart operations.
        isAddOrEditCartTransaction = true;

        GarlaNixTransferInput garlaNixTransferInput = (GarlaNixTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        garlaNixTransferInput.setComponentTag(componentTag);
        setGarlaNixTransferInput(garlaNixTransferInput);

        garlaNixTransferPresenter.addToCart(garlaNixTransferInput);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {

        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = true;

        GarlaNixTransferInput garlaNixTransferInput = (GarlaNixTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        garlaNixTransferInput.setComponentTag(componentTag);
        // getCartId identifies the existing cart entry that this request replaces.
        garlaNixTransferInput.setEditCartId(getCartId());
        setGarlaNixTransferInput(garlaNixTransferInput);

        garlaNixTransferPresenter.editCart(garlaNixTransferInput);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date storeAndForwardDate, ResponseManagerResult executeTransactionResult) {

        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;

        GarlaNixTransferInput garlaNixTransferInput = (GarlaNixTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        garlaNixTransferInput.setComponentTag(componentTag);
        // The operation id comes from the workflow object, and the scheduled date comes from the
        // caller.
        garlaNixTransferInput.setOperationId(transactionWorkflowObject.getOperationId());
        garlaNixTransferInput.setStoreAndForwardDate(storeAndForwardDate);
        setGarlaNixTransferInput(garlaNixTransferInput);

        garlaNixTransferPresenter.addToStoreAndForward(garlaNixTransferInput);
    }

    @Override
    public String getTransactionTag() {
        return "interbankTransfer";
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // The presenter builds the SMS token parameters from the input as it currently stands in
        // the workflow.
        GarlaNixTransferInput garlaNixTransferInput = (GarlaNixTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        return garlaNixTransferPresenter.buildGarlaNixTransferSMSHashMap(garlaNixTransferInput);
    }

    @Override
    public int getTransactionId() {
        return ContactTransactionIdConstants.GarlaNixTransferContactID;
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Reads the same shared input as the other methods, though the local variable has a
        // different name.
        GarlaNixTransferInput removeExternalTransferInput = (GarlaNixTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        return garlaNixTransferPresenter.buildHashMapForTransactionAuthentication(removeExternalTransferInput);

    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // Cart flows get no floating options. Every other flow gets three share buttons: PDF,
        // email and system share.
        if (isAddOrEditCartTransaction) {
            return null;
        } else {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttons = new ArrayList<>();
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

            // Reads the output saved by onGarlaNixTransferSuccess; without a stored output
            // this call fails.
            String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
            // The email arguments carry only the operation id.
            EmailOperationObject args = new EmailOperationObject(null, operationId);
            FloatingActionShortcutsManager.GeneralShortcutsPageArgs generalShortcutsPageArgs =
                (new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttons,
                    FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                    FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                    operationId, null, null, args,
                    null, null, null));
            return FloatingActionShortcutsManager.newInstance(generalShortcutsPageArgs);
        }
    }


    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetails) {
        // Replaces any input the workflow held with a new one built from the contact details.
        GarlaNixTransferInput transferInput = new GarlaNixTransferInput(contactDetails);
        getTransactionWorkflowPresenter().setTransactionInput(transferInput);
    }

    @Override
    public void onProductSelected(Object object) {
        // Selections are forwarded only after setProductChooserInterface has registered a chooser;
        // otherwise they are dropped.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(object);
        }
    }

    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> permissions) {
        // Only the first permission in the list is kept, so the list must hold at least one entry
        // or get(0) throws. The refresh callback later clears the value once the permission is
        // granted.
        permissionMissing = permissions.get(0);
        showEnablePermissionsScreen(permissionMissing, getRefreshContactsData());
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> permissions) {
        permissionMissing = permissions.get(0);
        showEnablePermissionsScreen(permissionMissing, getRefreshContactsData());
    }

    @Override
    public void onGetPrideNixSuccess(GarlaNixPrideNixOutput output) {
        // Results arriving before callGetPrideNix has stored a callback are ignored.
        if (prideNixResult != null) {
            prideNixResult.onInterfaceResultSuccess(output.getPrideNix());
        }
    }

    @Override
    public void onGetPrideNixError(String message, ErrorObj errorObj) {
        if (prideNixResult != null) {
            prideNixResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onAddContactSuccess(GarlaNixContactsWithCrossContactOutput output) {
        // The add-contact dialog is closed and the first contact in the output becomes the
        // selected contact before the flow advances a page, so the output must hold at least one
        // contact.
        closeBaseDialog();

        selectedContact = output.getPhoneContacts().get(0);
        nextPage();
    }

    @Override
    public void onAddContactError(String message, ErrorObj error) {
        // Shows a fixed message and ignores both the server message and the error object.
        showDialogTopErrorMessage(getString(R.string.garlaNix_phoneNumberNotActiveMessage));
    }

    @Override
    public void onGarlaNixTransferSuccess(BaseTransactionOutput output) {
        // The output is saved before the caller is notified, so getFloatingButtonOptions can read
        // its operation id.
        setTransactionOutput(output);

        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultSuccess(output);
        }
    }

    @Override
    public void onGarlaNixTransferFailed(String message, ErrorObj errorObj) {
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGarlaNixCrossContactSubscriptionsSuccess(GarlaNixContactsWithCrossContactOutput output) {
        // A null output is ignored, and the caller receives neither success nor failure in that
        // case.
        if (getPhoneContactsWithGarlaNixResult != null && output != null) {
            getPhoneContactsWithGarlaNixResult.onInterfaceResultSuccess(output.getPhoneContacts());
        }
    }

    @Override
    public void onGarlaNixCrossContactSubscriptionsFailed(String message, ErrorObj errorObj) {
        if (getPhoneContactsWithGarlaNixResult != null) {
            getPhoneContactsWithGarlaNixResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    /**
     * Storing the input in the workflow presenter lets the later getTransactionInput reads and
     * casts in this class see it.
     */
    public void setGarlaNixTransferInput(GarlaNixTransferInput garlaNixTransferInput) {
        getTransactionWorkflowPresenter().setTransactionInput(garlaNixTransferInput);
    }

    public PhoneContact getSelectedContact() {
        return selectedContact;
    }

    public void setSelectedContact(PhoneContact selectedContact) {
        this.selectedContact = selectedContact;
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    /**
     * The callback is stored first, and onGarlaNixCrossContactSubscriptionsSuccess or
     * onGarlaNixCrossContactSubscriptionsFailed later completes it.
     */
    public void getContactsListWithGarlaNix(Integer componentTag, ResponseManagerResult<List<PhoneContact>> getPhoneContactsWithGarlaNixResult) {
        this.getPhoneContactsWithGarlaNixResult = getPhoneContactsWithGarlaNixResult;

        BaseInput input = new BaseInput(componentTag, null);
        garlaNixTransferPresenter.getContactsListWithGarlaNix(input);
    }

    /**
     * Delegates to the presenter; this class does not cache the list.
     */
    public List<PhoneContact> getRecentPhoneContactsList() {
        return garlaNixTransferPresenter.getRecentPhoneContactsList();
    }

    public AddContactInterface getAddContactInterface() {
        // A new anonymous instance is returned on each call. continueToTransfer ends in
        // onAddContactSuccess or onAddContactError, and getPrideNix ends in onGetPrideNixSuccess
        // or onGetPrideNixError.
        return new AddContactInterface() {
            @Override
            public void continueToTransfer(String accountName, String phoneNumber, boolean isAccountDefault) {
                createContact(accountName, phoneNumber, isAccountDefault);
            }

            @Override
            public void getPrideNix(ResponseManagerResult<List<PrideNix>> prideNixResponseManagerResult) {
                callGetPrideNix(prideNixResponseManagerResult);
            }
        };
    }

    public void handleAddContact() {
        // The dialog receives a localized title and the interface that lets it create the contact
        // and load the list it needs.
        GarlaNixTransferAddContactPageArgs pageArgs = new GarlaNixTransferAddContactPageArgs(getResources().getString(R.string.garlaNix_addNewContactTitle), getAddContactInterface());
        showDialogFragment(ApplicationPageTag.ADD_SOCIAL_BANKING_CONTACT_TAG, pageArgs, GarlaNixTransferAddContactPageArgs.class);
    }

    private void callGetPrideNix(ResponseManagerResult<List<PrideNix>> prideNixResultResponseManagerResult) {
        // The callback is stored before the request so that the view callbacks can reach it.
        this.prideNixResult = prideNixResultResponseManagerResult;

        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        garlaNixTransferPresenter.getPrideNix(input);
    }

    private void createContact(String accountName, String phoneNumber, boolean isAccountDefault) {
        // The two nulls fill positions of the input that this flow does not set.
        GarlaNixPhoneContactInput garlaNixPhoneContactInput = new GarlaNixPhoneContactInput(
            COMPONENT_TAG, null, null, accountName, phoneNumber, isAccountDefault);

        garlaNixTransferPresenter.createContact(garlaNixPhoneContactInput);
    }

    private EnablePermissionOnDeviceSettingsFragment.RefreshDataInterface getRefreshContactsData() {
        // Passed to the permission screen, which calls it with the permission it re-checked.
        return permissions -> {
            boolean permissionsAreAllowed = ValidatePermissions.permissionsAreAllowed(permissions);

            // True only when the state flips. For example, with permissionMissing set to a
            // permission the user has now granted, the left side holds; with nothing missing and a
            // permission now denied, the right side holds. A permission that is still denied while
            // already missing gives false.
            boolean permissionStateChanged = (permissionMissing != null && permissionsAreAllowed) ||
                permissionMissing == null && !permissionsAreAllowed;

            // Updated after the check above, which must compare against the state from before this
            // change, and before the rebuild below, which must see the new state.
            permissionMissing = permissionsAreAllowed ? null : permissions;

            // Only a flip rebuilds the flow: old fragments are removed and getPages runs again
            // with the new permissionMissing. This either restores the contact and transfer pages
            // or shows the permission screen again, and the flow then returns to the first page.
            if(permissionStateChanged) {
                removeOldFragments();
                getPages();
                goToFirstPage();
            }
        };
    }

    public String getSearchField() {
        return searchField;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }
}
