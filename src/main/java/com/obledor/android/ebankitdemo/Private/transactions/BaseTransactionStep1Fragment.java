/*
 * Runs the first step of a transaction flow as a child of a BaseTransactionManagerFragment, which
 * holds the workflow presenter and makes the requests. On create it registers with the parent and,
 * unless turned off, asks the parent to verify access, load the transaction configuration and,
 * when scheduling is allowed, load the periodicity list. When the view is built it takes any
 * favourite, cart item or operation the presenter already holds and feeds the presenter's
 * transaction input to the subclass through fillWithData. The toolbar then shows either a
 * favourite action or a close action, and the subclass can build label/value rows that sum up
 * scheduling choices.
 */
package com.obledor.android.ebankitdemo.Private.transactions;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.scheduling.SchedulingFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItemValues;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.TransactionsFavouritePageArgs;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.transactions.TransactionFavouriteDetailInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public abstract class BaseTransactionStep1Fragment<I extends BaseTransactionInput> extends BaseFragment implements BaseView, TransactionFavouriteDetailInterface, BaseTransactionToolbarInterface {

    /**
     * Derived from the class object, so every instance of every subclass shares this value; it is
     * passed as the tag on each request made through the parent.
     */
    protected static final Integer COMPONENT_TAG = BaseTransactionStep1Fragment.class.hashCode();

    /**
     * Set once in onCreate and then used without null checks everywhere else, so the fragment must
     * be nested in a BaseTransactionManagerFragment before onCreateView runs.
     */
    private BaseTransactionManagerFragment baseTransactionManagerFragment;
    /**
     * Built at construction and kept in a field so the retry button reuses the same callback
     * object for its new request.
     */
    private ResponseManagerResult<List<GenericItem>> transferPeriodicitiesResult = onTransferPeriodicitiesResult();
    /**
     * Stays null until a periodicity request succeeds with a non-null list, and always stays null
     * when the parent disallows scheduling.
     */
    private List<GenericItem> periodicityList;
    /**
     * False until the access check succeeds; a failed check sets it back to false.
     */
    protected boolean isTransactionAvailable;
    /**
     * A subclass must call requestInitialData(false) before this class's onCreate reaches its
     * check, or the initial requests are still sent.
     */
    private boolean requestInitialData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the parent is a different fragment type; a null parent skips
        // registration and leaves the toolbar page unset.
        baseTransactionManagerFragment = (BaseTransactionManagerFragment) getParentFragment();
        if(baseTransactionManagerFragment != null) {
            baseTransactionManagerFragment.setBaseView(this);
            applicationPage = baseTransactionManagerFragment.getApplicationPage();
        }

        // The access, configuration and periodicity requests start here, before any view exists,
        // so their callbacks may arrive before or after onCreateView.
        if (requestInitialData)
            requestInitialData();

        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A favourite only starts a detail request here; the form is filled later, in that
        // request's success callback.
        if (baseTransactionManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null) {
            getOperationDetails(baseTransactionManagerFragment.getTransactionWorkflowPresenter().getFavourite().getOperationId());
        }
        // A cart item is converted field by field into contact detail values. A null or empty
        // value list still goes to the parent as an empty list.
        if (baseTransactionManagerFragment.getTransactionWorkflowPresenter().getCartTransactionItem() != null) {
            List<ContactDetailValue> transactionInputObjectDetailsValues = new ArrayList<>();
            if (baseTransactionManagerFragment.getTransactionWorkflowPresenter().getCartTransactionItem().getValues() != null && !baseTransactionManagerFragment.getTransactionWorkflowPresenter().getCartTransactionItem().getValues().isEmpty()) {
                for (CartTransactionItemValues cartTransactionItemValue : baseTransactionManagerFragment.getTransactionWorkflowPresenter().getCartTransactionItem().getValues()) {
                    ContactDetailValue value = new ContactDetailValue();
                    value.setContactDetailId(cartTransactionItemValue.getContactDetailValueId());
                    value.setLabelValue(cartTransactionItemValue.getLabelValue());
                    value.setTransactionLabelDescription(cartTransactionItemValue.getTransactionLabelDescription());
                    value.setCustomerVisible(cartTransactionItemValue.getCustomerVisible());
                    transactionInputObjectDetailsValues.add(value);
                }
            }

            // The parent builds the presenter's transaction input from these values, so the
            // presenter input read on the next line reflects the cart item.
            baseTransactionManagerFragment.setTransactionInput(transactionInputObjectDetailsValues);

            // Unlike the favourite and operation paths, this fills the form at once, with no
            // server round trip.
            fillWithData((I) baseTransactionManagerFragment.transactionWorkflowPresenter.getTransactionInput());
        }
        // This check is independent of the favourite check, so if both are set two detail requests
        // go out and the form is filled twice.
        if (baseTransactionManagerFragment.getTransactionWorkflowPresenter().getOperation() != null) {
            getOperationDetails(baseTransactionManagerFragment.getTransactionWorkflowPresenter().getOperation().getOperationId());
        }

        baseTransactionManagerFragment.setBaseTransactionToolbarInterface(this);
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        // Hiding is turned off first so the refreshed toolbar shows the navigation icon.
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the parent's navigation click goes back to its default behaviour
        // when this step becomes visible again.
        baseTransactionManagerFragment.setDefaultBaseNavigationClickListener();

        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
        }
    }

    @Override
    public void formatToolbarIcons() {

        // The workflow object is checked before the favourite. A workflow object with a non-empty
        // favoriteId shows close, and without one it shows the favourite action even if a
        // favourite is also set.
        if (baseTransactionManagerFragment.getFavourite() == null && baseTransactionManagerFragment.getTransactionWorkflowObject() == null) {
            changeToolbarItemVisibility(true);
        } else if (baseTransactionManagerFragment.getTransactionWorkflowObject() != null) {
            if (baseTransactionManagerFragment.getTransactionWorkflowObject().getFavoriteId() != null && !baseTransactionManagerFragment.getTransactionWorkflowObject().getFavoriteId().isEmpty()) {
                changeToolbarItemVisibility(false);
            } else {
                changeToolbarItemVisibility(true);
            }
        } else if (baseTransactionManagerFragment.getFavourite() != null) {
            changeToolbarItemVisibility(false);
        }
    }

    protected void requestInitialData(boolean requestInitialData) {
        this.requestInitialData = requestInitialData;
    }

    /**
     * Replaces the whole menu list with exactly one item, favourite or close, then redraws the
     * toolbar.
     */
    public void changeToolbarItemVisibility(boolean showFavourite) {
        List<Integer> toolbarMenuItems = new ArrayList<>();
        if (showFavourite) {
            toolbarMenuItems.add(R.id.action_favourite);
        } else {
            toolbarMenuItems.add(R.id.action_close);
        }

        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(toolbarMenuItems);
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();
    }

    private void requestInitialData() {
        // A failed check shows a go-back alert, so the user cannot keep working in a transaction
        // they lack access to.
        baseTransactionManagerFragment.verifyTransactionIdOperation(COMPONENT_TAG, new ResponseManagerResult<ObjectUtils.Null>() {
            @Override
            public void onInterfaceResultSuccess(ObjectUtils.Null result) {
                isTransactionAvailable = true;
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                isTransactionAvailable = false;
                // goBack
                // fill alert object
                EbkAlertButtonClickInterface buttonAction = () -> navigateToRoot();

                showAlertWithOneButton(null, getResources().getString(R.string.error_no_access_to_page), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), buttonAction), EbkAlertView.AlertType.ERROR.id(), true);
            }
        });

        // A successful response with a null result is treated the same as no access. A failed
        // request only shows a top error message and leaves the user on the page.
        baseTransactionManagerFragment.getTransactionConfiguration(new ResponseManagerResult<Object>() {
            @Override
            public void onInterfaceResultSuccess(Object result) {
                if (result == null) {
                    // goBack
                    // fill alert object
                    EbkAlertButtonClickInterface buttonAction = () -> navigateToRoot();

                    showAlertWithOneButton(null, getResources().getString(R.string.error_no_access_to_page), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), buttonAction), EbkAlertView.AlertType.ERROR.id(), true);
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                showDialogTopErrorMessage(message);
            }
        });

        // Only when scheduling is allowed. Otherwise periodicityList stays null and
        // formatSchedulingFragment is never called.
        if (baseTransactionManagerFragment.allowSchedule())
            baseTransactionManagerFragment.getTransferPeriodicities(COMPONENT_TAG, transferPeriodicitiesResult);
    }

    protected void onToolbarFavouriteClick(int transactionId) {
        // Passing this fragment as the listener lets the favourites dialog report its choice back
        // through onFavouriteSelect.
        TransactionsFavouritePageArgs args = new TransactionsFavouritePageArgs(BaseTransactionStep1Fragment.this, transactionId);
        showDialogFragment(ApplicationPageTag.TRANSACTION_FAVOURITES_PAGE_TAG, args, TransactionsFavouritePageArgs.class);
    }

    protected void onToolbarFavouriteClick(ArrayList<Integer> transactionIdsList) {
        TransactionsFavouritePageArgs args = new TransactionsFavouritePageArgs(BaseTransactionStep1Fragment.this, transactionIdsList);
        showDialogFragment(ApplicationPageTag.TRANSACTION_FAVOURITES_PAGE_TAG, args, TransactionsFavouritePageArgs.class);
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
        // Stores the chosen favourite in the presenter before the detail request, so the input
        // read in the success callback matches the favourite.
        baseTransactionManagerFragment.getTransactionWorkflowPresenter().setFavourite(new FavouriteInput(favourite));
        getOperationDetails(favourite.getOperationId());
    }

    /**
     * Only switches the toolbar back to the favourite action; the favourite held by the presenter
     * and parent is left in place.
     */
    public void removeFavourite() {
        changeToolbarItemVisibility(true);
    }

    @Override
    public void onAddContactClick() {

    }

    @Override
    public void onFavouriteSelectClick() {

        // A list of transaction ids takes precedence, and the single id is used only when the
        // parent has no list.
        if (baseTransactionManagerFragment.getTransactionsIdsList() != null)
            onToolbarFavouriteClick(baseTransactionManagerFragment.getTransactionsIdsList());
        else
            onToolbarFavouriteClick(baseTransactionManagerFragment.getTransactionId());
    }

    @Override
    public void onCloseFavouriteClick() {
        removeFavourite();
    }

    // region Scheduled payments

    private ResponseManagerResult<List<GenericItem>> onTransferPeriodicitiesResult() {
        return new ResponseManagerResult<List<GenericItem>>() {
            @Override
            public void onInterfaceResultSuccess(List<GenericItem> result) {
                // A null list is ignored without any message, so the scheduling part is simply
                // never set up.
                if (result != null) {
                    periodicityList = result;
                    formatSchedulingFragment(periodicityList);
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {

                // retry action
                EbkAlertButtonClickInterface buttonRetryAction = () -> baseTransactionManagerFragment.getTransferPeriodicities(COMPONENT_TAG, transferPeriodicitiesResult);

                // goBack action
                EbkAlertButtonClickInterface buttonGoBackAction = () -> navigateToRoot();

                // fill alert object
                showAlertWithTwoButtons(null, message,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), buttonRetryAction),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), buttonGoBackAction),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }

    public List<GenericItem> getPeriodicityList() {
        return periodicityList;
    }

    public abstract void formatSchedulingFragment(List<GenericItem> periodicities);

    /**
     * Returns null when schedulingFormData is null. scheduleTransactionType must not be null,
     * because switching on a null enum throws.
     */
    public ArrayList<Object> getScheduleDetailsList(SchedulingFragment.SchedulingFormData schedulingFormData, String periodicityType, ScheduleTransactionType scheduleTransactionType) {

        ArrayList<Object> scheduleDetailsList = new ArrayList<>();
        String untilWhen;

        if (schedulingFormData != null) {

            // Permanent schedules add up to four rows: type, periodicity, start date and an end
            // row. Other and Settings skip the type row.
            if (schedulingFormData.isPermanent()) {

                switch (scheduleTransactionType) {
                    case Transfer:
                        scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_type), getResources().getString(R.string.transfers_choose_type_permanent)));
                        break;
                    case Payment:
                    case Cards:
                        scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.payments_recharges_schedule_type), getResources().getString(R.string.transfers_choose_type_permanent)));
                        break;
                    case Other:
                        break;
                    case Settings:
                        break;
                }

                scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.transfers_type_periodicity), periodicityType));
                scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.transfers_start_date), DateUtils.getDateStringToDisplay(schedulingFormData.getStartDate())));

                // The end row depends on the type position. Position 0 means until cancelled, 1
                // means after a number of times and 2 means until an end date. Any other position
                // adds no end row.
                switch (schedulingFormData.getTypePosition()) {
                    case 0: // UNTIL CANCELLED OR NEVER
                        untilWhen = getResources().getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled);
                        scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.schedulingComponent_headerEnd), untilWhen));
                        break;
                    case 1:
                        // For example, a permanent Transfer with position 1 and numberOfTimes 5
                        // gives four rows, the last with the after-number-of label and 5 formatted
                        // for display.
                        untilWhen = FormatterClass.formatNumberToDisplay(String.valueOf(schedulingFormData.getNumberOfTimes()));
                        scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf), untilWhen));
                        break;
                    case 2: // UNTIL
                        untilWhen = DateUtils.getDateStringToDisplay(schedulingFormData.getEndDate());
                        scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.transfers_end_date), untilWhen));
                        break;
                }

            } else {

                // One-off schedules add a type row and a single date row, with labels that differ
                // between Transfer and Payment/Cards. Other and Settings leave the list empty.
                switch (scheduleTransactionType) {
                    case Transfer:
                        scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_type), getResources().getString(R.string.transfers_choose_type_eventual)));
                        scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.exchanges_consult_date), DateUtils.getDateStringToDisplay(schedulingFormData.getStartDate())));
                        break;
                    case Payment:
                    case Cards:
                        scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.payments_recharges_schedule_type), getResources().getString(R.string.transfers_choose_type_eventual)));
                        scheduleDetailsList.add(new ObjectDetailValue(getResources().getString(R.string.payments_sent_date), DateUtils.getDateStringToDisplay(schedulingFormData.getStartDate())));
                        break;
                    case Other:
                        break;
                    case Settings:
                        break;
                }
            }

            // An empty list is returned as it is, so callers must tell an empty list apart from
            // the null returned for missing form data.
            return scheduleDetailsList;
        }

        return null;
    }

    // endregion

    private void getOperationDetails(String operationId) {
        // showLoading and hideLoading do nothing in this class, so a loading indicator appears
        // only if a subclass overrides them.
        showLoading();
        baseTransactionManagerFragment.getOperationDetails(COMPONENT_TAG, operationId, new ResponseManagerResult<List<ContactDetailValue>>() {
            @Override
            public void onInterfaceResultSuccess(List<ContactDetailValue> result) {
                hideLoading();
                if (result != null) {
                    // A null result and an empty result both show the same generic warning as a
                    // failed request, and the form is left as it was.
                    if (!result.isEmpty()) {
                        // The result only chooses between filling and warning; the data itself is
                        // read from the presenter's transaction input.
                        BaseTransactionStep1Fragment.this.fillWithData((I) baseTransactionManagerFragment.transactionWorkflowPresenter.getTransactionInput());
                        // The toolbar is refreshed only after a successful fill, so the close
                        // action appears once the favourite or operation data has loaded.
                        formatToolbarIcons();
                    } else {
                        showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
                    }
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                hideLoading();
                showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
            }
        });
    }

    /**
     * Called with the presenter's input on cart items at once, and on favourites or operations
     * after details load, so one instance may be filled more than once.
     */
    public abstract void fillWithData(I transactionInput);

    /**
     * Picks the labels in getScheduleDetailsList. Settings and Other add no type or date rows.
     */
    public enum ScheduleTransactionType {
        Transfer, Payment, Cards, Settings, Other
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
