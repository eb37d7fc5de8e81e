/*
 * Runs the first step of cancelling a credit card: it lets the user pick a card and a cancellation
 * reason, then hands the request to the parent manager. onCreate registers with the parent
 * CancelCreditCardFragmentManager and asks it for cancellation reasons and the card list, keeping
 * the results in fields. The card-list result installs a product chooser, and picking a card fills
 * the detail text views, taking issue and expiry dates from the matching Card. The confirm button
 * turns the picked reason and card into a BelbeVexInput and a workflow object, stores both on the
 * manager and moves to the next page.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.cancelCreditCard;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.creditCards.belbeVex.BelbeVexInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.cards.CardReason;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.List;

public class CancelCreditCardStep1Fragment extends BaseTransactionStep1Fragment implements ProductChooserInterface {

    /**
     * Tag built from the class hash code; it goes with both data requests and into the
     * BelbeVexInput.
     */
    private static final Integer COMPONENT_TAG = CancelCreditCardStep1Fragment.class.hashCode();
    private CancelCreditCardFragmentManager manager;
    private SuperRelativeLayout superContainerView;
    private SuperRelativeLayout cancelCardView;
    /**
     * Both callbacks are kept in fields so the retry buttons and onCreateView reuse the same
     * handler objects.
     */
    private ResponseManagerResult<List<CardReason>> cancellationReasonsResult;
    private ResponseManagerResult<List<Card>> cardsListResult;
    private SuperRelativeLayout rootView;
    private ProductInfo selectedProduct;
    /**
     * Null until the card list arrives; onCreateView uses it to tell whether loading has finished,
     * and onProductSelected looks up dates in it.
     */
    private List<Card> listCards;
    private TextView creditCardNameTv;
    private TextView creditCardNumberTv;
    private TextView cardAccountNumberTv;
    private TextView creditCardEmitionDateTv;
    private TextView creditCardExpiryDateTv;
    private EbkPickerView cardCancelReasonPicker;
    private List<CardReason> cardReasonsList;
    /**
     * Product number taken from the page data; it becomes the first argument of the chooser's page
     * args.
     */
    private String accountNumber;


    /**
     * Android re-creates fragments through a public no-argument constructor, so construction takes
     * no arguments and setup happens in onCreate.
     */
    public CancelCreditCardStep1Fragment() {
    }

    public static CancelCreditCardStep1Fragment newInstance() {
        return new CancelCreditCardStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent fragment is cast straight to the manager type, so hosting this fragment under
        // any other parent fragment throws ClassCastException here.
        manager = ((CancelCreditCardFragmentManager) this.getParentFragment());
        if (manager != null) {
            manager.setBaseView(this);
            manager.setProductChooserInterface(this);
        }

        PageData pageData = applicationPage.getPageData();
        if (pageData != null)
            accountNumber = pageData.getSelectedProductNumber();

        // With the instance retained, onCreate and its requests run once, while onCreateView runs
        // again for every new view hierarchy.
        setRetainInstance(true);

        getInitialData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before initializeElementsFromUI, which finds every view inside it.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_cancel_credit_card_step_1, container, false);

        initializeElementsFromUI();

        // A retained instance gets new views after a configuration change, so data that has
        // already arrived is shown again here.
        if (cardReasonsList != null)
            cancellationReasonsResult.onInterfaceResultSuccess(cardReasonsList);
        // A non-null card list means the result already came in, so the card section's spinner
        // started in initializeElementsFromUI is cleared again.
        if (listCards != null)
            cancelCardView.hideLoadingView();
        // Re-fills the freshly inflated text views with the card chosen before the views were
        // rebuilt.
        if (selectedProduct != null)
            onProductSelected(selectedProduct);

        return rootView;
    }


    //    ----------------------------------------------------------------------------------------------
    //
    //    Getting data
    //
    //    ----------------------------------------------------------------------------------------------

    private void getInitialData() {
        // Callbacks are created and stored before the requests go out, so each request and any
        // later retry reports to the same handler.
        cancellationReasonsResult = onGetCancellationReasons();
        cardsListResult = onGetCardsListResult();

        manager.getBelbeVexReasons(COMPONENT_TAG, cancellationReasonsResult);
        manager.getCreditCards(COMPONENT_TAG, cardsListResult);
    }


    //    ----------------------------------------------------------------------------------------------
    //
    //    Ui Elements Handling
    //
    //    ----------------------------------------------------------------------------------------------

    private void initializeElementsFromUI() {
        superContainerView = rootView.findViewById(R.id.super_rl_container);
        creditCardNameTv = rootView.findViewById(R.id.credit_card_name_tv);
        creditCardNumberTv = rootView.findViewById(R.id.credit_card_number_tv);
        cardAccountNumberTv = rootView.findViewById(R.id.card_account_number_tv);
        creditCardEmitionDateTv = rootView.findViewById(R.id.credit_card_emition_date_tv);
        creditCardExpiryDateTv = rootView.findViewById(R.id.credit_card_expiry_date_tv);
        cardCancelReasonPicker = rootView.findViewById(R.id.card_cancel_reason_picker);
        cancelCardView = rootView.findViewById(R.id.card_cancel_srl);
        // The card section shows a spinner until the card-list callback hides it.
        cancelCardView.showLoadingView();

        EbkButton cancelCreditCardConfirmButton = rootView.findViewById(R.id.cancel_credit_card_confirm_bt);

        cancelCreditCardConfirmButton.setOnClickListener(confirmCancellationClickEventListener);

        // Only the card section waits for data; the root and outer container spinners are cleared
        // at once.
        rootView.hideLoadingView();
        if (superContainerView != null)
            superContainerView.hideLoadingView();
    }


    @Override
    public void onProductSelected(Object product) {
        // The chooser must hand over a ProductInfo, or this cast throws ClassCastException.
        selectedProduct = (ProductInfo) product;
        creditCardNameTv.setText(selectedProduct.getName());
        creditCardNumberTv.setText(FormatterClass.formatStringToMaskedCardNumber(selectedProduct.getNumber()));
        cardAccountNumberTv.setText(selectedProduct.getRelatedAccount());

        // The product id is matched against each Card's card number; if several match, the last
        // one's dates win, and if none match, the date views keep their current text.
        if (listCards != null && !listCards.isEmpty()) {
            for (Card cards : listCards) {
                if (selectedProduct.getId().equals(cards.getCardNumber())) {
                    creditCardEmitionDateTv.setText(DateUtils.convertServerDateToDisplay(cards.getIssueDate()));
                    creditCardExpiryDateTv.setText(DateUtils.convertServerDateToDisplay(cards.getExpirationDate()));
                }
            }

        }
    }


    //    -------------------------------------------------------------------------------------------
    //
    //    Button Click Listeners
    //
    //    -------------------------------------------------------------------------------------------

    private View.OnClickListener confirmCancellationClickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Short-circuit order: with no card picked, validateFields is not called and no picker
            // error is shown.
            if (selectedProduct != null && validateFields()) {

                // Falls back to the first reason when the picker reports no selected position,
                // even though validateFields checks selected items rather than positions.
                Integer reasonIndex = 0;

                if (!cardCancelReasonPicker.getSelectedPositions().isEmpty()) {
                    reasonIndex = cardCancelReasonPicker.getSelectedPositions().get(0);
                }

                // Works because picker items are built in list order, one per reason: picking the
                // third reason gives position 2, and cardReasonsList.get(2) yields its id and
                // text.
                Integer cardReasonId = cardReasonsList.get(reasonIndex).getId();
                String reasonName = cardReasonsList.get(reasonIndex).getValue();

                BelbeVexInput input = new BelbeVexInput(COMPONENT_TAG, cardReasonId, selectedProduct.getId());
                // The product's number, not its id, is sent as the account number.
                input.setAccountNumber(selectedProduct.getNumber());
                input.setCurrency(selectedProduct.getCurrency());


                // When isTransactionAvailable is false, the click does nothing after the input is
                // built.
                if (isTransactionAvailable) {
                    TransactionWorkflowObject object =
                            TransactionWorkflowObject.buildBelbeVexObject(
                                    input,
                                    generateDetailsList(input, reasonName),
                                    getResources().getString(R.string.main_menu_cards_cancel_card),
                                    R.drawable.ic_tr_card_cancel);

                    // The input and workflow object are stored on the manager before nextPage, so
                    // they are in place when the page changes.
                    manager.getTransactionWorkflowPresenter().setTransactionInput(input);
                    manager.setTransactionWorkflowObject(object);
                    manager.nextPage();
                }
            }
        }
    };


    //    ----------------------------------------------------------------------------------------------
    //
    //    Interface Results
    //
    //    ----------------------------------------------------------------------------------------------

    private ResponseManagerResult<List<CardReason>> onGetCancellationReasons() {
        return new ResponseManagerResult<List<CardReason>>() {
            @Override
            public void onInterfaceResultSuccess(List<CardReason> data) {

                // A null list is ignored and the picker keeps its items; a non-null list replaces
                // cardReasonsList and the picker contents together.
                if (data != null) {
                    cardReasonsList = data;
                    ArrayList<PickerAdapterItem> cancelNotificationItems = new ArrayList<>();
                    for (CardReason cardReason : data) {
                        // One item per reason, in list order, so a picker position doubles as an
                        // index into cardReasonsList.
                        cancelNotificationItems.add(new PickerAdapterItem(cardReason.getValue()));
                    }

                    cardCancelReasonPicker.setListItems(cancelNotificationItems);
                    cardCancelReasonPicker.refreshUI();
                }
            }


            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {

                // Retry re-requests with the stored callback, so a later success or failure comes
                // back through this same handler; going back calls navigateToRoot.
                EbkAlertButtonClickInterface okButtonClick = () -> manager.getBelbeVexReasons(COMPONENT_TAG, cancellationReasonsResult);
                EbkAlertButtonClickInterface goBackClick = () -> navigateToRoot();

                showAlertWithTwoButtons(null, errorMessage,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), okButtonClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }


        };
    }


    private ResponseManagerResult<List<Card>> onGetCardsListResult() {
        return new ResponseManagerResult<List<Card>>() {
            @Override
            public void onInterfaceResultSuccess(List<Card> data) {
                // Stored before the chooser is created, so a selection made in the chooser can
                // find its dates in this list.
                listCards = data;

                ArrayList<Integer> availableAccountTypes = new ArrayList<>();
                availableAccountTypes.add(1);

                // The account number, type list and numeric arguments are passed to the chooser as
                // they are; the chooser's title is the my-cards string.
                ProductChooserPickerPageArgs productChooserPickerPageArgs = new ProductChooserPickerPageArgs(accountNumber,
                        2,
                        availableAccountTypes,
                        manager.getTransactionId(),
                        getResources().getString(R.string.product_chooser_my_cards),
                        true,
                        null);

                ProductChooserPicker productChooser = ProductChooserPicker.newInstance();
                productChooser.setPageArgs(productChooserPickerPageArgs);
                // The chooser reports each selection back to this fragment's onProductSelected.
                productChooser.setProductChooserInterface(CancelCreditCardStep1Fragment.this);
                // replace removes any chooser already in chooser_frame, so a repeated success
                // leaves a single chooser.
                getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooser).commit();


                cancelCardView.hideLoadingView();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {

                // Same retry-or-go-back choice as for reasons; retry reuses cardsListResult.
                EbkAlertButtonClickInterface okButtonClick = () -> manager.getCreditCards(COMPONENT_TAG, cardsListResult);
                EbkAlertButtonClickInterface goBackClick = () -> navigateToRoot();

                showAlertWithTwoButtons(null, errorMessage,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), okButtonClick),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick),
                        EbkAlertView.AlertType.ERROR.id(), true);

            }
        };
    }


    //    ----------------------------------------------------------------------------------------------
    //
    //    helper Methods
    //
    //    ----------------------------------------------------------------------------------------------

    private boolean validateFields() {
        // A null selection and an empty selection are treated alike: both show the picker error
        // and return false.
        boolean isValid = false;
        if (cardCancelReasonPicker.getSelectedItems() == null) {
            cardCancelReasonPicker.showError();
        } else if (cardCancelReasonPicker.getSelectedItems().isEmpty()) {
            cardCancelReasonPicker.showError();
        } else {
            isValid = true;
        }
        return isValid;
    }


    /**
     * Builds the summary rows in a fixed order: card, account, issue date, expiry date, reason.
     * Each row is added only when its value is non-empty, so a card with no matching dates yields
     * a shorter list. The card row joins the product name and the masked card number with " - ".
     */
    private ArrayList<Object> generateDetailsList(BelbeVexInput input, String cancelReason) {
        ArrayList<Object> detailsList = new ArrayList<>();
        if (!TextUtils.isEmpty(input.getCardNumber()))
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_selected_card), selectedProduct.getName() + " - " + FormatterClass.formatStringToMaskedCardNumber(input.getCardNumber())));
        if (!TextUtils.isEmpty(cardAccountNumberTv.getText()))
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_account_number), String.valueOf(cardAccountNumberTv.getText())));
        if (!TextUtils.isEmpty(creditCardEmitionDateTv.getText()))
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_emition_date), String.valueOf(creditCardEmitionDateTv.getText())));
        if (!TextUtils.isEmpty(creditCardExpiryDateTv.getText()))
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_expiration_date), String.valueOf(creditCardExpiryDateTv.getText())));

        if (!TextUtils.isEmpty(cancelReason))
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_cancel_reason), cancelReason));

        return detailsList;
    }


    /**
     * Overrides a base-class hook with no action; this step fills its views from its own requests
     * instead.
     */
    @Override
    public void fillWithData(BaseTransactionInput input) {

    }

    /**
     * Overrides a base-class hook with no action; this step has no scheduling section.
     */
    @Override
    public void formatSchedulingFragment(List frequencyValueList) {

    }
}
