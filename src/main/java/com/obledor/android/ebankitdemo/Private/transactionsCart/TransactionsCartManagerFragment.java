/*
 * Coordinates the transactions-cart workflow: it names the step pages, runs checkout through
 * CartCheckoutPresenter, and lists, details and deletes cart entries through
 * CartTransactionsPresenter. Each request keeps a ResponseManagerResult in a field, and the
 * matching view callback forwards to that handler and does nothing while it is null, so only the
 * latest handler per request kind gets results. Step pages share state through this fragment: they
 * set the cart items and the UUIDs to check out, checkout fills the process items and executed
 * flag, and the first list response with transactions fills the channel and type lookup maps.
 */
package com.obledor.android.ebankitdemo.Private.transactionsCart;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.FloatingMenuObject;

import com.obledor.android.core.features.presenters.cart.CartCheckoutPresenter;
import com.obledor.android.core.features.presenters.cart.CartTransactionsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.cart.CartCheckoutView;
import com.obledor.android.core.features.views.cart.CartTransactionsView;
import com.obledor.android.core.model.input.cart.CartCheckoutPresenterInput;
import com.obledor.android.core.model.input.cart.CartTransactionDetailsInput;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterDeleteInput;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterGetCartInput;
import com.obledor.android.core.model.network.objects.cart.CartProcessItem;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.output.cart.CartCheckoutPresenterOutput;
import com.obledor.android.core.model.output.cart.CartTransactionDetailsOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.ToolbarFilterInterface;
import com.obledor.android.ebankitdemo.interfaces.TransactionCartDetailInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import moxy.presenter.InjectPresenter;

public class TransactionsCartManagerFragment extends BaseTransactionManagerFragment implements CartTransactionsView, CartCheckoutView {
    private static final String TAG = TransactionsCartManagerFragment.class.getSimpleName();
    /**
     * Identity hash of the class object, used as the component tag for deletes started from the
     * alert in showDeleteAlert.
     */
    private static final Integer COMPONENT_TAG = TransactionsCartManagerFragment.class.hashCode();

    @InjectPresenter
    CartTransactionsPresenter cartTransactionsPresenter;

    @InjectPresenter
    CartCheckoutPresenter cartCheckoutPresenter;

    /**
     * Items shown by the cart list; showDetail indexes into it by position, so a page must set it
     * before details are requested.
     */
    private List<CartTransactionItem> cartTransactionItemsList;
    /**
     * Per-transaction outcomes from the last checkout whose response carried process items; read
     * by checkIfAllCartTransactionsWereExecuted.
     */
    private List<CartProcessItem> cartProcessItemList;
    /**
     * Selected cart entries passed unchanged into both checkout inputs; null until
     * setCartTransactionUUIDList is called.
     */
    private List<UUID> cartTransactionUUIDList;

    /**
     * Maps String.valueOf(channel) to its description; filled once from the first list response
     * that has transactions.
     */
    private HashMap<String, String> channelHashMap;
    /**
     * Same scheme for transaction ids to their titles.
     */
    private HashMap<String, String> transactionTypeHashMap;

    private ToolbarFilterInterface toolbarFilterInterface;
    /**
     * Handler for the current checkout; replaced by each execute call.
     */
    private ResponseManagerResult cartCheckoutResult;
    private ResponseManagerResult<ResponseCartTransactions> getCartTransactionsResult;
    private ResponseManagerResult<List<CartProcessItem>> deleteCartTransactionResult;
    private ResponseManagerResult<CartTransactionDetailsOutput> getCartTransactionDetailsResult;
    /**
     * Stays false until a checkout response with process items shows every item executed; decides
     * whether the cart button appears in the floating menu.
     */
    private boolean allCartTransactionsExecuted;

    /**
     * Step pages in workflow order: cart list, step 2, the shared step 3, then step 4.
     */
    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();

        pages.add(TransactionsCartFragment.class);
        pages.add(TransactionsCartStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(TransactionsCartStep4Fragment.class);

        return pages;
    }

    @Override
    public String getTransactionTag() {
        return "transactionsCart";
    }

    @Override
    public int getTransactionId() {
        return CartCheckoutPresenter.TRANSACTION_ID;
    }

    /**
     * Sends only the component tag and the UUID list, leaving every other input field null, and
     * stores the handler that onCartCheckoutSuccess or onCartCheckoutFailed will call. Unlike the
     * credentials variant, the workflow object is not stored.
     */
    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult resultInterface) {
        this.cartCheckoutResult = resultInterface;

        CartCheckoutPresenterInput cartCheckoutPresenterInput = new CartCheckoutPresenterInput(componentTag,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                getCartTransactionUUIDList());

        cartCheckoutPresenter.cartCheckoutWithoutCredentials(cartCheckoutPresenterInput);
    }

    /**
     * Same input as the no-credential path plus password and notification token, and the workflow
     * object is stored before the presenter call.
     */
    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String password, String notificationToken, TransactionWorkflowObject workflowObject, ResponseManagerResult resultInterface) {
        this.cartCheckoutResult = resultInterface;
        setTransactionWorkflowObject(workflowObject);

        CartCheckoutPresenterInput cartCheckoutPresenterInput = new CartCheckoutPresenterInput(componentTag,
                null,
                password,
                notificationToken,
                null,
                null,
                null,
                null,
                null,
                getCartTransactionUUIDList());

        cartCheckoutPresenter.cartCheckout(cartCheckoutPresenterInput);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // The cast requires the workflow presenter's current input to be a
        // CartCheckoutPresenterInput; any other type throws ClassCastException.
        return cartCheckoutPresenter.buildCartCheckoutSMSHashMap((CartCheckoutPresenterInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return cartCheckoutPresenter.buildHashMapForTransactionAuthentication((CartCheckoutPresenterInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    /**
     * Always offers PDF, email and system sharing, and adds a custom cart button only while some
     * checked-out item is not executed. The operation id comes from the transaction output that
     * onCartCheckoutSuccess stores, so that output must be set before this runs.
     */
    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> floatingButtonOptions = new ArrayList<>();
        floatingButtonOptions.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        floatingButtonOptions.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
        floatingButtonOptions.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);

        FloatingMenuObject customButton = null;

        // Example: process items [executed, not executed] leave the flag false, so four button
        // types are listed and customButton is set; otherwise customButton stays null.
        if (!isAllCartTransactionsExecuted()) {
            floatingButtonOptions.add(FloatingActionShortcutsManager.BottomBarButtonType.CustomFloating);
            customButton = new FloatingMenuObject(R.drawable.ic_acti_transactional_cart,
                    R.string.approvalLimits_cartButton,
                    () -> handleCartSelect());
        }

        String pdfData = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        // The same operation id serves as PDF data and is handed to the email object.
        EmailOperationObject sendEmailObject = new EmailOperationObject(null, pdfData);
        FloatingActionShortcutsManager.GeneralShortcutsPageArgs generalShortcutsPageArgs =
                new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(floatingButtonOptions,
                        FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                        FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                        pdfData,
                        null,
                        null,
                        sendEmailObject,
                        null,
                        null,
                        customButton);
        return FloatingActionShortcutsManager.newInstance(generalShortcutsPageArgs);
    }

    /**
     * Opens the filter only after a page has registered a ToolbarFilterInterface; otherwise the
     * search action does nothing.
     */
    @Override
    protected void handleSearchSelect() {
        if (toolbarFilterInterface != null) {
            toolbarFilterInterface.openFilter();
        }
    }

    /**
     * Does nothing and never calls resultInterface, so no success or failure reaches the caller.
     */
    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult resultInterface) {

    }

    /**
     * Also a no-op; resultInterface is never called.
     */
    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date datetime, ResponseManagerResult resultInterface) {

    }

    /**
     * No-op as well; resultInterface is never called.
     */
    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult resultInterface) {

    }

    /**
     * Ignores the contact list; nothing is stored.
     */
    @Override
    public void setTransactionInput(List<ContactDetailValue> objectsList) {

    }

    @Override
    public void onCartCheckoutSuccess(CartCheckoutPresenterOutput result) {
        // The output is stored even when no handler is registered, so getFloatingButtonOptions can
        // read the operation id.
        getTransactionWorkflowPresenter().setTransactionOutput(result);
        if (cartCheckoutResult != null) {
            // When process items are null or empty, the previous list and executed flag are kept,
            // so the flag stays false if no earlier checkout set it.
            if (CollectionUtils.isNotEmpty(result.getCartProcessItems())) {
                cartProcessItemList = result.getCartProcessItems();
                checkIfAllCartTransactionsWereExecuted();
            }
            // The handler runs after the flag is updated, so a page reacting to success already
            // sees the new state.
            cartCheckoutResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onCartCheckoutFailed(String message, ErrorObj errorObj) {
        if (cartCheckoutResult != null) {
            cartCheckoutResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetCartTransactionsSuccess(ResponseCartTransactions result) {
        if (getCartTransactionsResult != null) {

            if (result.getResult() != null) {
                // The maps are built only while at least one of them is missing and the response
                // lists transactions; once both exist, later responses add nothing. Example: a
                // first page with channels 1 and 2 fills both keys, and a later page with channel
                // 3 leaves the map unchanged.
                if ((channelHashMap == null || transactionTypeHashMap == null)
                        && result.getResult().getTransactionsAvailable() != null
                        && result.getResult().getTransactionsAvailable().size() > 0) {
                    if (this.channelHashMap == null) {
                        this.channelHashMap = new HashMap<>();
                    }
                    if (this.transactionTypeHashMap == null) {
                        this.transactionTypeHashMap = new HashMap<>();
                    }

                    for (CartTransactionItem item : result.getResult().getTransactionsAvailable()) {
                        // Keys are String.valueOf of the ids; a repeated id overwrites its entry,
                        // so the last item's description wins.
                        this.channelHashMap.put(String.valueOf(item.getChannel()), item.getChannelDescription());
                        this.transactionTypeHashMap.put(String.valueOf(item.getTransactionId()), item.getTransactionTitle());
                    }
                }
            } else {
                // A response without a result reaches the handler as null rather than as the empty
                // response.
                result = null;
            }

            getCartTransactionsResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onGetCartTransactionsFailed(String message, ErrorObj errorObj) {
        if (getCartTransactionsResult != null) {
            getCartTransactionsResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    /**
     * Counter results are ignored here, as are counter failures below.
     */
    @Override
    public void onGetCartCounterSuccess(ResponseCartCounter result) {

    }

    @Override
    public void onGetCartCounterFailed(String message, ErrorObj errorObj) {

    }

    /**
     * When no delete handler is registered, the response is dropped.
     */
    @Override
    public void onDeleteCartTransactionSuccess(ResponseCartProcess result) {
        if (deleteCartTransactionResult != null) {
            // A response without a result passes null to the callback. The handler built by
            // onDeleteCartTransactionResult iterates it and treats null as an empty list.
            List<CartProcessItem> cartItems = result.getResult() != null ? result.getResult().getItem() : null;
            deleteCartTransactionResult.onInterfaceResultSuccess(cartItems);
        }
    }

    @Override
    public void onDeleteCartTransactionFailed(String message, ErrorObj errorObj) {
        if (deleteCartTransactionResult != null) {
            deleteCartTransactionResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetCartTransactionDetailsSuccess(CartTransactionDetailsOutput result) {
        if (getCartTransactionDetailsResult != null) {
            getCartTransactionDetailsResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onGetCartTransactionDetailsFailed(String message, ErrorObj errorObj) {
        if (getCartTransactionDetailsResult != null) {
            getCartTransactionDetailsResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    /**
     * The handler is stored before the presenter call so that the delete view callbacks can reach
     * it.
     */
    public void deleteCartTransaction(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<UUID> cartTransactions, ResponseManagerResult<List<CartProcessItem>> deleteCartTransactionResult) {
        this.deleteCartTransactionResult = deleteCartTransactionResult;
        CartTransactionsPresenterDeleteInput cartTransactionsPresenterDeleteInput = new CartTransactionsPresenterDeleteInput(componentTag, extendedProperties, cartTransactions);
        cartTransactionsPresenter.deleteCartTransaction(cartTransactionsPresenterDeleteInput);
    }

    /**
     * Forwards every filter, paging and sort argument unchanged in one input object; results
     * arrive through onGetCartTransactionsSuccess, which also fills the lookup maps.
     */
    public void getCartTransactions(Integer componentTag, List<ExtendedPropertie> extendedProperties, Date dateFrom, Date dateTo,
                                    String channelFilter, String transactionTypeFilter, String keyword, Integer pageIndex, Integer pageSize,
                                    String sortColumn, Boolean isAscending, ResponseManagerResult<ResponseCartTransactions> getCartTransactionsResult) {
        this.getCartTransactionsResult = getCartTransactionsResult;
        CartTransactionsPresenterGetCartInput cartTransactionsPresenterGetCartInput =
                new CartTransactionsPresenterGetCartInput(componentTag, extendedProperties, dateFrom, dateTo, channelFilter,
                        transactionTypeFilter, keyword, pageIndex, pageSize, sortColumn, isAscending);
        cartTransactionsPresenter.getCartTransactions(cartTransactionsPresenterGetCartInput);
    }

    public List<CartTransactionItem> getCartTransactionItemsList() {
        return cartTransactionItemsList;
    }

    public void setCartTransactionItemsList(List<CartTransactionItem> cartTransactionItemsList) {
        this.cartTransactionItemsList = cartTransactionItemsList;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect the next checkout
     * input.
     */
    public List<UUID> getCartTransactionUUIDList() {
        return cartTransactionUUIDList;
    }

    public void setCartTransactionUUIDList(List<UUID> cartTransactionUUIDList) {
        this.cartTransactionUUIDList = cartTransactionUUIDList;
    }

    /**
     * Null until a checkout response with process items arrives.
     */
    public List<CartProcessItem> getCartProcessItemList() {
        return cartProcessItemList;
    }

    /**
     * Both lookup maps stay null until a list response containing transactions arrives.
     */
    public HashMap<String, String> getTransactionTypeHashMap() {
        return transactionTypeHashMap;
    }

    public HashMap<String, String> getChannelHashMap() {
        return channelHashMap;
    }

    /**
     * Requests details for the item at position, then installs the handler that shows them in a
     * generic details dialog with edit and delete actions. cartTransactionItemsList must be set; a
     * position at or past its size sends no request but still replaces the handler.
     */
    public void showDetail(int componentTag, int position, boolean fromFloatingBottomBottom, TransactionsCartFragment.ShowDeleteAlertInterface showDeleteAlertInterface) {
        if (cartTransactionItemsList.size() > position) {
            cartTransactionsPresenter.getCartTransactionDetails(
                    new CartTransactionDetailsInput(componentTag
                            , null
                            , cartTransactionItemsList.get(position).getCartTransactionItemId()));
        }

        getCartTransactionDetailsResult = new ResponseManagerResult<CartTransactionDetailsOutput>() {
            @Override
            public void onInterfaceResultSuccess(CartTransactionDetailsOutput result) {
                GenericTransactionDetailObject genericTransactionDetailObject =
                        new GenericTransactionDetailObject(result.getCartTransactionItem(),
                                getResources().getString(R.string.transactionCartDetails_title),
                                null,
                                true,
                                fromFloatingBottomBottom, getClass(),
                                new TransactionCartDetailInterface() {
                                    @Override
                                    public void onEdit(CartTransactionItem cartTransactionItem) {
                                        // Maps the item's transaction id to the page for that
                                        // transaction type and opens it with the item as page
                                        // data.
                                        ApplicationPageTag applicationPageTag = getApplicationPageManager().getApplicationPageTagFromTransactionId(cartTransactionItem.getTransactionId());
                                        PageData pageData = new PageData(cartTransactionItem, null, null, null, null);
                                        goToPage(applicationPageTag,
                                                null,
                                                null,
                                                pageData);
                                    }

                                    @Override
                                    public void onDelete(UUID cartTransactionItemId) {
                                        // Wraps the single id in a list and uses the singular
                                        // alert, whose success path also calls closeBaseDialog.
                                        List<UUID> deleteCartTransactionsUUIDList = new ArrayList<>();
                                        deleteCartTransactionsUUIDList.add(cartTransactionItemId);
                                        showDeleteAlert(deleteCartTransactionsUUIDList, true, showDeleteAlertInterface);
                                    }
                                });
                showDialogFragment(
                        ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG,
                        genericTransactionDetailObject,
                        GenericTransactionDetailObject.class);
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errors) {
                // The server message and error object are ignored; a generic error text is shown.
                showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
            }
        };
    }

    public void setToolbarFilterInterface(ToolbarFilterInterface toolbarFilterInterface) {
        this.toolbarFilterInterface = toolbarFilterInterface;
    }

    /**
     * isOnlyOne picks singular or plural strings for the title, message and both buttons.
     * Confirming deletes the given UUIDs under COMPONENT_TAG with a handler from
     * onDeleteCartTransactionResult; cancelling does nothing further.
     */
    public void showDeleteAlert(List<UUID> deleteCartTransactionsUUIDList, boolean isOnlyOne, TransactionsCartFragment.ShowDeleteAlertInterface showDeleteAlertInterface) {
        String mainTitle = (isOnlyOne) ? getResources().getString(R.string.transactionCart_deleteTransactionTitle) :
                getResources().getString(R.string.transactionCart_deleteTransactionsTitle);

        String secondTitle = (isOnlyOne) ? getResources().getString(R.string.transactionCart_deleteTransactionMessage) :
                getResources().getString(R.string.transactionCart_deleteTransactionsMessage);

        String deleteButton = (isOnlyOne) ? getResources().getString(R.string.transactionCart_deleteTransactionButtonMessage) :
                getResources().getString(R.string.transactionCart_deleteTransactions);

        String leftButton = (isOnlyOne) ? getResources().getString(R.string.transactionCart_keepTransaction) :
                getResources().getString(R.string.transactionCart_keepTransactions);

        EbkAlertButtonClickInterface confirmClick = () -> deleteCartTransaction(COMPONENT_TAG,
                null,
                deleteCartTransactionsUUIDList,
                onDeleteCartTransactionResult(isOnlyOne, showDeleteAlertInterface));

        EbkAlertButtonClickInterface cancelClick = () -> {
            //Do Nothing
        };

        showAlertWithTwoButtons(mainTitle,
                secondTitle,
                new EbkAlertButtonObject(deleteButton, confirmClick),
                new EbkAlertButtonObject(leftButton, cancelClick),
                EbkAlertView.AlertType.OTHER.id(),
                true);
    }

    /**
     * Builds the handler for a delete response: showDeleteAlertInterface is told of success first,
     * whatever the per-item outcome, then each CartProcessItem counts as deleted when executed.
     * Example: executed, executed, not executed gives 2 and 1, so a warning joins the deleted
     * message with a not-deleted count of 1; 0 deleted and 3 failed show only the count; no
     * failures show a success message.
     */
    public ResponseManagerResult<List<CartProcessItem>> onDeleteCartTransactionResult(boolean isOnlyOne, TransactionsCartFragment.ShowDeleteAlertInterface showDeleteAlertInterface) {
        return new ResponseManagerResult<List<CartProcessItem>>() {
            @Override
            public void onInterfaceResultSuccess(List<CartProcessItem> result) {
                if (showDeleteAlertInterface != null) {
                    showDeleteAlertInterface.onSuccess();
                }

                int countOfCartsNotDeleted = 0;
                int countOfCartsDeleted = 0;

                // With no items both counts stay 0, so the success branch runs just as for a fully
                // deleted set.
                for (CartProcessItem item : result != null ? result : new ArrayList<CartProcessItem>()) {
                    if (item.getExecuted()) {
                        countOfCartsDeleted++;
                    } else {
                        countOfCartsNotDeleted++;
                    }
                }

                // Plural success text by default; replaced below for a single delete.
                int openStringId = R.string.transactionCart_deletedTransactionsMessage;

                if (countOfCartsNotDeleted > 0) {
                    if (countOfCartsDeleted > 0) {
                        //Show deleted some and error on other
                        showDialogTopWarningMessageNoTitle(String.format("%s %s",
                                getResources().getString(R.string.transactionCart_deletedTransactionsMessage),
                                getResources().getString(R.string.transactionCart_numberOfTransactionsNotDeleted,
                                        String.valueOf(countOfCartsNotDeleted))));
                    } else {
                        //All were errors
                        showDialogTopWarningMessageNoTitle(getResources().getString(R.string.transactionCart_numberOfTransactionsNotDeleted,
                                String.valueOf(countOfCartsNotDeleted)));
                    }
                } else {
                    if (isOnlyOne) {
                        openStringId = R.string.transactionCart_deletedTransactionMessage;
                    }

                    // Only a single delete calls closeBaseDialog; deletes of several entries skip
                    // it.
                    if (isOnlyOne) {
                        closeBaseDialog();
                    }

                    showDialogTopSuccessMessageNoTitle(getResources().getString(openStringId));
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
                // Shows the server's error text as received.
                showDialogTopErrorMessage(errorMessage);
            }
        };
    }

    public boolean isAllCartTransactionsExecuted() {
        return allCartTransactionsExecuted;
    }

    /**
     * Sets the flag true, then clears it at the first item not executed. Example: [executed,
     * executed] keeps true, while [executed, not executed] stops at the second item with false. A
     * null or empty list leaves it true, though onCartCheckoutSuccess calls this only with a
     * non-empty list.
     */
    private void checkIfAllCartTransactionsWereExecuted() {
        allCartTransactionsExecuted = true;
        if (cartProcessItemList != null) {
            for (CartProcessItem cart : cartProcessItemList) {
                if (!cart.getExecuted()) {
                    allCartTransactionsExecuted = false;
                    break;
                }
            }
        }
    }

}
