/*
 * Builds the detail screen for one banking item from one of three kinds of page arguments: a
 * favourite, a loan simulation result, or a transaction-like object. For the transaction kind, the
 * object's runtime type picks one of thirteen populate methods. Each populate method fills the
 * header views (icon, description, amount), rebuilds detailsList as label and value rows, keeps
 * items at the last row index, and ends in populateAccountsHeaders. onCreateView then runs
 * formatBottomMenu, which turns whichever statement field was set into floating share or action
 * shortcuts that reference the finished detailsList, and then populateDetailsTransactions hands
 * the rows to a child list fragment. onActivityCreated and onDestroy work as a pair to turn light
 * status bar mode on and off.
 */
package com.obledor.android.ebankitdemo.Private.genericDetails;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.button.FloatingMenuObject;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.obledor.android.core.features.constants.AuthorizationStatusEnum;
import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItemValues;
import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.loans.draveRen.DraveRenPayment;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Combination;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizationsDetail;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizer;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.loans.draveRen.ResponseDraveRen;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionDetailsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.cards.creditCards.CreditCardsTransactionsFragment;
import com.obledor.android.ebankitdemo.Private.cards.debitCards.DebitCardsTransactionsFragment;
import com.obledor.android.ebankitdemo.Private.cards.prepaidCards.PrepaidCardsTransactionsFragment;
import com.obledor.android.ebankitdemo.Private.currentAccounts.CurrentAccountsTransactionsFragment;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericFavouriteDetailObject;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericLoanCalculationDetailObject;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.Private.loanAccounts.LoanAccountsTransactionsFragment;
import com.obledor.android.ebankitdemo.Private.savingAccounts.SavingAccountsTransactionsFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.DetailsTransactionsAdapterFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountDetailsObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountTransactionObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager.BottomBarButtonType;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager.BottomBarEmailType;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager.BottomBarPDFType;
import com.obledor.android.ebankitdemo.components.shortcuts.ShortcutsFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.CancelOperationInterface;
import com.obledor.android.ebankitdemo.interfaces.TransactionCartDetailInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.CardAccountStatement;
import com.obledor.android.ebankitdemo.objects.CreditAccountStatement;
import com.obledor.android.ebankitdemo.objects.loanCalculation.DraveRenValues;
import com.obledor.android.ebankitdemo.utils.FavouriteDetailsHelper;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.FormatterClass;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideCustomTargetBitmapListener;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the Glide bitmap listener so that the product image load started in
 * populateLoanCalculationResult reports back through onLoadingStarted, onResourceReady,
 * onLoadFailed and onLoadingCancelled, which drive the loading overlay and the header icon.
 */
public class GenericDetailsFragment extends BaseFragment implements EbkGlideCustomTargetBitmapListener {

    private final static String TAG = "GenericDetailsFragment";

    /**
     * Header icon view; each populate method sets it, from a drawable, a helper, or a bitmap
     * delivered by the Glide callbacks.
     */
    private ImageView imageDescriptionOperationTransaction;
    private TextView descriptionOperationTransaction;
    private TextView amountOperationTransaction;
    /**
     * Label and value rows shown by the child list fragment; each populate method replaces it with
     * a new list, and formatBottomMenu passes the same reference into the email and PDF objects,
     * so the rows must be complete before the menu is built.
     */
    private ArrayList<ObjectDetailValue> detailsList;
    /**
     * Positions of section headers inside detailsList; populateAccountsHeaders always puts a
     * single entry here, the current value of items.
     */
    private ArrayList<Integer> headersIndexes;
    /**
     * Header titles, kept in step with headersIndexes; the single entry is always an empty string.
     */
    private ArrayList<String> headers;
    private SuperRelativeLayout rootView;
    /**
     * Index of the last row added: set to -1 before rows are built and raised by one per row, so
     * after n rows it holds n - 1, for example 5 after the six rows of populateAccounts.
     */
    private int items;
    /**
     * Only one of the statement fields below is assigned per instance, by the instanceof chain in
     * updateTransactionDetailUI; formatBottomMenu then checks them in its own order to decide
     * which shortcuts to show.
     */
    private AccountTransaction statementAccount;
    private CardTransaction statementCard;
    private CartTransactionItem statementCartTransactionItem;
    private Operation statementOperation;
    /**
     * Flags that createNavigateToBottomMenu turns into share buttons; the formatBottomMenu branch
     * that calls it sets them first.
     */
    private boolean isUseFavouriteButton = false;
    private boolean isSharePDF = false;
    private boolean isShareEmail = false;
    private boolean isShareSystem = false;
    private boolean isOperationsButton = false;
    /**
     * Email and PDF modes passed to the shortcut manager together with the matching payload
     * objects below.
     */
    private BottomBarEmailType emailType = null;
    private BottomBarPDFType pdfType = null;
    /**
     * Class of the list screen that opened this detail; it picks the PDF and email title in
     * formatBottomMenu and hides the authorization block for loan accounts.
     */
    private Class parentFragmentClass = null;
    private CreditAccountStatement statementLoan;
    private CardAccountStatement statementCardAccount;
    /**
     * Account reference assigned by several formatBottomMenu branches; the shortcut page args
     * built here never read it.
     */
    private String accountNumber;
    private EmailAttachmentObject emailAttachmentObject = null;
    private EmailOperationObject emailOperationObject = null;
    private PDFAccountDetailsObject pdfAccountDetailsObject = null;
    private PDFAccountTransactionObject pdfAccountTransactionObject = null;
    /**
     * Set only when onActivityCreated forced light status bar mode, so that onDestroy clears that
     * flag again only in that case.
     */
    private boolean isToChangeStatusColorToWhite;
    private OperationHelper statementOperationHelper;
    private ChequeBook statementCheque;
    private LoanPayment statementLoanPayment;
    private ResponseOperationDetail.ResponseOperationsDetailResult statementScheduledOrderOperationsDetail;
    private OperationDetail statementOperationDetail;
    private OperationAuthorizeDetailOutput statementOperationAuthorizeDetailOutput;
    /**
     * Present only for favourite page args; it enables the single Use shortcut in
     * formatBottomMenu.
     */
    private FavouriteDetailsHelper favouriteDetailsHelper;
    private EbkButton cancelButton;
    /**
     * Supplied by the transaction page args; when null, the scheduled order cancel button stays
     * hidden and confirming a cancel does nothing.
     */
    private CancelOperationInterface cancelOperationInterface;
    private TextView transactionDetailsStatus;
    private TextView transactionDetailsCreate;
    private TextView transactionDetailsUpdate;
    /**
     * Shared with populateAuthorizations(OperationAuthorizationsDetail), which reads these two
     * views in its empty-list branch; only populateOperationWithHelper assigns them before that
     * call.
     */
    private TextView textWithoutAuthorizations;
    private LinearLayout previousAuthorizationsLayout;
    /**
     * Operation id handed to the shortcut manager; only the operation branches of formatBottomMenu
     * assign it, so in other branches it is still null.
     */
    private String operationID;
    private String paymentFrequencyDescription;
    /**
     * Inputs and result of the loan simulation, all set together by updateLoanCalculationUI and
     * read by populateLoanCalculationResult and by the loan share shortcut.
     */
    private DraveRenValues draveRenValues;
    private ResponseDraveRen.ResponseDraveRenResult statementLoanCalculationResult;
    private LoanProduct loanProductSelected;
    /**
     * Receives delete and edit actions for a cart item from the cart shortcuts.
     */
    private TransactionCartDetailInterface transactionCartDetailInterface;
    private String goToTag;
    private GetConsentAccountTransactionDetailsOutput getConsentAccountTransactionDetailsOutput;
    /**
     * Per instance, set from the transaction page args and read again in onDestroy.
     */
    private Boolean hasBottomBar = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout because showLoading and hideLoading call
        // its loading-view methods.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.generic_transaction_detail_container_fragment, container, false);
        // The header views are looked up before any populate method runs, because every populate
        // method writes into them.
        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
        descriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description);
        amountOperationTransaction = rootView.findViewById(R.id.transaction_detail_amount);
        transactionDetailsStatus = rootView.findViewById(R.id.transaction_detail_status);
        transactionDetailsCreate = rootView.findViewById(R.id.transaction_detail_created);
        transactionDetailsUpdate = rootView.findViewById(R.id.transaction_detail_updated);
        cancelButton = rootView.findViewById(R.id.cancel_button);

        // Dispatch compares the declared args class of the page exactly, so a subclass of one of
        // these arg types matches no branch. With no args, or args of another class, detailsList
        // and the header lists stay null.
        if (this.pageArgs != null) {
            if (applicationPage.getPageArgsClass() == GenericFavouriteDetailObject.class) {
                updateFavouriteDetailUI((GenericFavouriteDetailObject) this.pageArgs);
            } else if (applicationPage.getPageArgsClass() == GenericLoanCalculationDetailObject.class) {
                updateLoanCalculationUI((GenericLoanCalculationDetailObject) this.pageArgs);
            } else if (applicationPage.getPageArgsClass() == GenericTransactionDetailObject.class) {
                // The two callback interfaces are stored before populating, because
                // populateScheduledOrder decides from cancelOperationInterface whether the cancel
                // button is shown.
                GenericTransactionDetailObject genericTransactionDetailObject = (GenericTransactionDetailObject) this.pageArgs;
                this.cancelOperationInterface = genericTransactionDetailObject.getCancelOperationInterface();
                this.transactionCartDetailInterface = genericTransactionDetailObject.getTransactionCartDetailInterface();
                updateTransactionDetailUI(genericTransactionDetailObject);

            }

        }
        // Must run after populating: each branch reads the statement field set above and captures
        // detailsList as it stands now.
        formatBottomMenu();
        // Runs last so the child fragment receives the fully built rows and header positions.
        populateDetailsTransactions();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Floating button cleanup follows the same hasBottomBar value that allowed some shortcuts
        // to appear; favourite and loan simulation screens keep the default of true.
        super.onDestroy();
        if (hasBottomBar) {
            cleanFloatingActionButton();
        }
        if (isToChangeStatusColorToWhite) {
            if (getActivity() != null) {
                View decorView = getActivity().getWindow().getDecorView();
                // Clears only the light status bar bit and keeps any other system UI flags that
                // are set at this point.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // The test compares the whole visibility value with the single light flag, so any
            // other combination, even one that already contains the light bit, counts as not
            // light; in that case the visibility is replaced by just the light flag and the change
            // is remembered for onDestroy.
            if (getActivity().getWindow().getDecorView().getSystemUiVisibility() != View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                isToChangeStatusColorToWhite = true;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    private void updateFavouriteDetailUI(GenericFavouriteDetailObject genericFavouriteDetailObject) {
        // The toolbar title comes from the args even when the received object is not a favourite
        // helper; in that case no rows are built.
        applicationPage.getToolbarPageConfigs().setCustomTitle(genericFavouriteDetailObject.getPageTitle());

        if (genericFavouriteDetailObject.getReceivedTransaction() instanceof FavouriteDetailsHelper) {
            this.favouriteDetailsHelper = (FavouriteDetailsHelper) genericFavouriteDetailObject.getReceivedTransaction();
            populateFavouriteWithHelper();
        }

    }

    /**
     * Adds the related operations list only for operation-helper screens whose detail reports
     * related operations as Boolean true; a null flag or a missing detail skips it.
     */
    private void populateDetailsTransactions() {
        if (statementOperationHelper != null && statementOperationHelper.getOperationDetail() != null && statementOperationHelper.getOperationDetail().getHasRelatedOperations() != null && statementOperationHelper.getOperationDetail().getHasRelatedOperations()) {
            NestedScrollView nsv = rootView.findViewById(R.id.details_container_nsv);
            // The child list gets the parent scroll view so it can work inside the outer
            // NestedScrollView.
            RelatedOperationsFragment relatedOperationsFragment = RelatedOperationsFragment.newInstance(statementOperationHelper.getOperationId());
            relatedOperationsFragment.setParentNestedScrollView(nsv);
            getChildFragmentManager().beginTransaction().replace(R.id.related_operations_fragment, relatedOperationsFragment).commit();
        }

        // The final false is passed as is to the adapter fragment; the rows and header lists are
        // the ones left by the populate method, or null when none ran.
        DetailsTransactionsAdapterFragment f = DetailsTransactionsAdapterFragment.newInstance(headersIndexes, headers, detailsList, false);
        getChildFragmentManager().beginTransaction().replace(R.id.details_fragment_transaction, f).commit();
    }

    /**
     * Only a ResponseDraveRenResult result is handled; any other result type leaves the screen
     * without rows.
     */
    private void updateLoanCalculationUI(GenericLoanCalculationDetailObject genericLoanCalculationDetailObject) {
        applicationPage.getToolbarPageConfigs().setCustomTitle(genericLoanCalculationDetailObject.getPageTitle());

        if (genericLoanCalculationDetailObject.getLoanCalculationResult() instanceof ResponseDraveRen.ResponseDraveRenResult) {
            // All four simulation inputs are stored before populateLoanCalculationResult runs,
            // because that method reads them from fields, not from parameters.
            this.statementLoanCalculationResult = (ResponseDraveRen.ResponseDraveRenResult) genericLoanCalculationDetailObject.getLoanCalculationResult();
            this.loanProductSelected = genericLoanCalculationDetailObject.getLoanProductSelected();
            this.draveRenValues = genericLoanCalculationDetailObject.getDraveRenValues();
            this.paymentFrequencyDescription = genericLoanCalculationDetailObject.getPaymentFrequencyDescription();

            populateLoanCalculationResult();
        }
    }

    /**
     * Stores hasBottomBar and parentFragmentClass before dispatching, because both populate
     * methods and formatBottomMenu read them later.
     */
    private void updateTransactionDetailUI(GenericTransactionDetailObject genericTransactionDetailObject) {
        applicationPage.getToolbarPageConfigs().setCustomTitle(genericTransactionDetailObject.getPageTitle());
        updateToolbarMenuForExistingFragment();
        hasBottomBar = genericTransactionDetailObject.isWithBottomBar();
        parentFragmentClass = genericTransactionDetailObject.getFragmentClass();

        // The first matching instanceof wins, so if a received object matched more than one type,
        // the earlier branch would decide both the populate method and, through the field it sets,
        // the bottom menu.
        if (genericTransactionDetailObject.getReceivedTransaction() instanceof AccountTransaction) {
            statementAccount = (AccountTransaction) genericTransactionDetailObject.getReceivedTransaction();

            // Loan account movements never show the authorization block.
            if (parentFragmentClass == LoanAccountsTransactionsFragment.class) {
                rootView.findViewById(R.id.operation_authorization_ll).setVisibility(View.GONE);
            }

            populateAccounts();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof CardTransaction) {
            statementCard = (CardTransaction) genericTransactionDetailObject.getReceivedTransaction();
            populateCards();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof CartTransactionItem) {
            statementCartTransactionItem = (CartTransactionItem) genericTransactionDetailObject.getReceivedTransaction();
            populateCart();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof Operation) {
            statementOperation = (Operation) genericTransactionDetailObject.getReceivedTransaction();
            populateOperation();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof CreditAccountStatement) {
            statementLoan = (CreditAccountStatement) genericTransactionDetailObject.getReceivedTransaction();
            populateLoan();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof OperationHelper) {
            statementOperationHelper = (OperationHelper) genericTransactionDetailObject.getReceivedTransaction();
            populateOperationWithHelper();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof CardAccountStatement) {
            statementCardAccount = (CardAccountStatement) genericTransactionDetailObject.getReceivedTransaction();
            populateCardAccounts();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof ChequeBook) {
            statementCheque = (ChequeBook) genericTransactionDetailObject.getReceivedTransaction();
            populateCheque();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof LoanPayment) {
            statementLoanPayment = (LoanPayment) genericTransactionDetailObject.getReceivedTransaction();
            populateLoanPaymentPlan();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof ResponseOperationDetail.ResponseOperationsDetailResult) {
            statementScheduledOrderOperationsDetail = (ResponseOperationDetail.ResponseOperationsDetailResult) genericTransactionDetailObject.getReceivedTransaction();
            populateScheduledOrder();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof OperationDetail) {
            statementOperationDetail = (OperationDetail) genericTransactionDetailObject.getReceivedTransaction();
            populatePendingOperationDetails();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof OperationAuthorizeDetailOutput) {
            statementOperationAuthorizeDetailOutput = (OperationAuthorizeDetailOutput) genericTransactionDetailObject.getReceivedTransaction();
            populatePendingOperationWithAuthorizationsDetails();
        } else if (genericTransactionDetailObject.getReceivedTransaction() instanceof GetConsentAccountTransactionDetailsOutput) {
            getConsentAccountTransactionDetailsOutput = (GetConsentAccountTransactionDetailsOutput) genericTransactionDetailObject.getReceivedTransaction();
            populateAssociatedAccountTransactionDetails();
        }
    }

    /**
     * Chooses shortcuts from the first non-null statement field in this order: operation, cheque,
     * operation helper, favourite, account, loan, card, card account, loan payment, scheduled
     * order, loan simulation, cart item, consent transaction. Helper, scheduled order and cart
     * branches also need hasBottomBar, and when it is false nothing later matches, so no floating
     * button is shown.
     */
    private void formatBottomMenu() {
        // Plain operations share by operation id: the email object carries only the id, and the
        // PDF type is the operation PDF.
        if (statementOperation != null) {
            isShareSystem = true;
            isShareEmail = true;
            isSharePDF = true;
            emailType = BottomBarEmailType.OperationEmail;
            pdfType = BottomBarPDFType.OperationPDF;
            operationID = statementOperation.getOperationId();
            accountNumber = statementOperation.getAccountNumber();
            emailOperationObject = new EmailOperationObject(null, operationID);

            createNavigateToBottomMenu();
        } else if (statementCheque != null) {
            isShareSystem = true;
            isShareEmail = true;
            isSharePDF = true;
            emailType = BottomBarEmailType.AttachmentEmail;
            pdfType = BottomBarPDFType.DetailsPDF;
            emailAttachmentObject = new EmailAttachmentObject(null, getString(R.string.cheques_consult_details), detailsList);
            pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, null, getString(R.string.cheques_consult_details));
            createNavigateToBottomMenu();
        } else if (statementOperationHelper != null && hasBottomBar) {
            isShareSystem = true;
            isShareEmail = true;
            isSharePDF = true;
            emailType = BottomBarEmailType.OperationEmail;
            pdfType = BottomBarPDFType.OperationPDF;
            operationID = statementOperationHelper.getOperationId();
            accountNumber = statementOperationHelper.getAccountNumber();
            emailOperationObject = new EmailOperationObject(null, operationID);

            createNavigateToBottomMenu();
        } else if (favouriteDetailsHelper != null) {
            // Favourites get a single Use shortcut, which passes the favourite to useButtonClick.
            List<FloatingMenuObject> objectList = new ArrayList<>();
            objectList.add(new FloatingMenuObject(R.drawable.ic_sc_float_favourite, R.string.general_use, () -> useButtonClick(favouriteDetailsHelper.getFavourite())));

            FloatingActionShortcutsManager theDialog = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.ListedShortcutsPageArgs(objectList));
            showFloatingActionButton(theDialog);
        } else if (statementAccount != null) {
            // The attachment and PDF title starts from the generic account details text and is
            // replaced according to which list screen opened the detail; any other parent keeps
            // the default.
            String bottomBarFileName = getString(R.string.my_accounts_details);
            if (parentFragmentClass == CurrentAccountsTransactionsFragment.class) {
                bottomBarFileName = getString(R.string.pdf_account_details);
            } else if (parentFragmentClass == SavingAccountsTransactionsFragment.class) {
                bottomBarFileName = getString(R.string.pdf_saving_account_detail);
            } else if (parentFragmentClass == LoanAccountsTransactionsFragment.class) {
                bottomBarFileName = getString(R.string.loans_details_title);
            }
            isShareSystem = true;
            isShareEmail = true;
            isSharePDF = true;
            emailType = BottomBarEmailType.AttachmentEmail;
            pdfType = BottomBarPDFType.DetailsPDF;
            // The account number is both the stored reference and the account number inside the
            // details PDF.
            accountNumber = statementAccount.getTransactionalAccountNumber();
            emailAttachmentObject = new EmailAttachmentObject(null, bottomBarFileName, detailsList);
            pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, statementAccount.getTransactionalAccountNumber(), bottomBarFileName);
            createNavigateToBottomMenu();
        } else if (statementLoan != null) {
            isShareSystem = true;
            isShareEmail = true;
            isSharePDF = true;
            emailType = BottomBarEmailType.AttachmentEmail;
            pdfType = BottomBarPDFType.DetailsPDF;
            accountNumber = statementLoan.getNumber();
            emailAttachmentObject = new EmailAttachmentObject(null, getString(R.string.my_accounts_details), detailsList);
            pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, statementLoan.getNumber(), getString(R.string.my_accounts_details));
            createNavigateToBottomMenu();
        } else if (statementCard != null) {

            // Card titles depend on the parent list screen in the same way; card PDFs carry no
            // account number.
            String pdfTile = getString(R.string.my_accounts_details);
            if (parentFragmentClass == CreditCardsTransactionsFragment.class) {
                pdfTile = getString(R.string.pdf_credit_card_detail);
            } else if (parentFragmentClass == DebitCardsTransactionsFragment.class) {
                pdfTile = getString(R.string.pdf_debit_card_detail);
            } else if (parentFragmentClass == PrepaidCardsTransactionsFragment.class) {
                pdfTile = getString(R.string.pdf_prepaid_card_detail);
            }
            isShareSystem = true;
            isShareEmail = true;
            isSharePDF = true;
            emailType = BottomBarEmailType.AttachmentEmail;
            pdfType = BottomBarPDFType.DetailsPDF;
            emailAttachmentObject = new EmailAttachmentObject(null, pdfTile, detailsList);
            pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, null, pdfTile);
            createNavigateToBottomMenu();
        } else if (statementCardAccount != null) {
            isShareSystem = true;
            isShareEmail = true;
            isSharePDF = true;
            emailType = BottomBarEmailType.AttachmentEmail;
            pdfType = BottomBarPDFType.DetailsPDF;
            accountNumber = statementCardAccount.getNumber();
            emailAttachmentObject = new EmailAttachmentObject(null, getString(R.string.my_accounts_details), detailsList);
            pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, statementCardAccount.getNumber(), getString(R.string.my_accounts_details));
            createNavigateToBottomMenu();
        } else if (statementLoanPayment != null) {
            isShareSystem = true;
            isShareEmail = true;
            isSharePDF = true;
            emailType = BottomBarEmailType.AttachmentEmail;
            pdfType = BottomBarPDFType.DetailsPDF;
            // The installment number stands in the account number slot of the loan payment PDF.
            accountNumber = statementLoanPayment.getInstallmentNumber();
            emailAttachmentObject = new EmailAttachmentObject(null, getString(R.string.loans_financial_plan_title), detailsList);
            pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, statementLoanPayment.getInstallmentNumber(), getString(R.string.loans_financial_plan_title));
            createNavigateToBottomMenu();
        } else if (statementScheduledOrderOperationsDetail != null && hasBottomBar) {
            // Scheduled orders get one cancel shortcut, which opens the confirmation alert in
            // cancelTransfer.
            List<FloatingMenuObject> objectList = new ArrayList<>();
            objectList.add(new FloatingMenuObject(R.drawable.ic_sc_cancel, R.string.standing_orders_cancel_order, this::cancelTransfer));

            FloatingActionShortcutsManager theDialog = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.ListedShortcutsPageArgs(objectList));
            showFloatingActionButton(theDialog);
        } else if (statementLoanCalculationResult != null) {
            List<FloatingMenuObject> objectList = new ArrayList<>();
            // The share payloads are created when the shortcut is tapped, from the finished
            // detailsList and the selected product id. The shortcut page is then opened with all
            // three share buttons.
            objectList.add(new FloatingMenuObject(R.drawable.ic_sc_float_share, R.string.general_share, () -> {
                emailAttachmentObject = new EmailAttachmentObject(null, getString(R.string.credit_simulation_title), detailsList);
                pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, loanProductSelected.getProductId(), getString(R.string.credit_simulation_title));
                ArrayList<BottomBarButtonType> buttonTypes = new ArrayList<>();
                buttonTypes.add(BottomBarButtonType.SharePDF);
                buttonTypes.add(BottomBarButtonType.ShareEmail);
                buttonTypes.add(BottomBarButtonType.ShareSystem);

                ShortcutsFragment.ShortcutsPageArgs shortcutsPageArgs = new ShortcutsFragment.ShortcutsPageArgs(ShortcutsFragment.MenuType.Share, BottomBarPDFType.DetailsPDF, BottomBarEmailType.AttachmentEmail, operationID, pdfAccountDetailsObject, null, null, emailAttachmentObject, buttonTypes);
                showDialogFragment(ApplicationPageTag.SHORTCUTS_PAGE_TAG, shortcutsPageArgs, ShortcutsFragment.ShortcutsPageArgs.class);
            }));
            // The adjust shortcut only closes the base dialog, which returns to the simulation
            // inputs behind it.
            objectList.add(new FloatingMenuObject(R.drawable.ic_sc_calculate, R.string.bottom_menu_credit_solutions_credit_solutions_adjust, this::closeBaseDialog));
            FloatingActionShortcutsManager theDialog = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.ListedShortcutsPageArgs(objectList));
            showFloatingActionButton(theDialog);
        } else if (statementCartTransactionItem != null && hasBottomBar) {
            // Delete is always offered for cart items; both actions check for an attached activity
            // before calling the cart interface.
            List<FloatingMenuObject> objectList = new ArrayList<>();
            objectList.add(new FloatingMenuObject(R.drawable.ic_sc_cancel, R.string.general_delete, () -> {
                if (getActivity() != null) {
                    transactionCartDetailInterface.onDelete(statementCartTransactionItem.getCartTransactionItemId());
                }
            }));
            // Edit is added only when the shortcut helper reports that the item's transaction id
            // has authorization.
            if (ShortcutsFragment.transactionHasAuthorization(statementCartTransactionItem.getTransactionId())) {
                objectList.add(new FloatingMenuObject(R.drawable.ic_sc_edit, R.string.general_edit, () -> {
                    if (getActivity() != null) {
                        transactionCartDetailInterface.onEdit(statementCartTransactionItem);
                        closeBaseDialog();
                    }
                }));
            }
            FloatingActionShortcutsManager theDialog = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.ListedShortcutsPageArgs(objectList));
            showFloatingActionButton(theDialog);
        } else if (getConsentAccountTransactionDetailsOutput != null) {
            String bottomBarFileName = getString(R.string.my_accounts_details);
            isShareSystem = true;
            isShareEmail = true;
            isSharePDF = true;
            emailType = BottomBarEmailType.AttachmentEmail;
            pdfType = BottomBarPDFType.DetailsPDF;
            // Consent transactions use the creditor IBAN as the account reference when there is
            // one, and pass an empty account number into the PDF object.
            accountNumber = getConsentAccountTransactionDetailsOutput.getCreditorAccount() != null
                    ? getConsentAccountTransactionDetailsOutput.getCreditorAccount().getIban() : null;
            emailAttachmentObject = new EmailAttachmentObject(null, bottomBarFileName, detailsList);
            pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, "", bottomBarFileName);
            createNavigateToBottomMenu();
        }
    }

    /**
     * Turns the share flags into button types in a fixed order, PDF, email, system, then favourite
     * use, so the buttons always appear in that order.
     */
    private void createNavigateToBottomMenu() {
        final ArrayList<BottomBarButtonType> bottomBarButtonTypes = new ArrayList<>();
        if (isSharePDF) {
            bottomBarButtonTypes.add(BottomBarButtonType.SharePDF);
        }
        if (isShareEmail) {
            bottomBarButtonTypes.add(BottomBarButtonType.ShareEmail);
        }
        if (isShareSystem) {
            bottomBarButtonTypes.add(BottomBarButtonType.ShareSystem);
        }

        if (isUseFavouriteButton)
            bottomBarButtonTypes.add(BottomBarButtonType.UseFavourite);

        // All four payload slots are passed whatever the branch; a slot the branch did not fill
        // stays null, and the two trailing arguments are always null here.
        FloatingActionShortcutsManager theDialog = FloatingActionShortcutsManager.newInstance(
                new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(bottomBarButtonTypes, pdfType, emailType
                        , operationID, pdfAccountDetailsObject, pdfAccountTransactionObject, emailOperationObject, emailAttachmentObject, null, null));

        showFloatingActionButton(theDialog);
    }

    /**
     * Asks for confirmation before cancelling; only the yes button acts, calling the cancel
     * interface and then going back, and only when that interface was supplied.
     */
    public void cancelTransfer() {
        EbkAlertButtonClickInterface confirmCancelClickListener = () -> {
            if (cancelOperationInterface != null) {
                cancelOperationInterface.onCancel();
                navigationGoBack();
            }
        };
        // The no listener is empty, so choosing it runs no code here.
        EbkAlertButtonClickInterface noClickListener = () -> {
        };
        showAlertWithTwoButtons(getString(R.string.storeAndForward_cancelTransaction),
                getResources().getString(R.string.dialog_cancel_transfer_alert),
                new EbkAlertButtonObject(getResources().getString(R.string.general_yesCancel), confirmCancelClickListener),
                new EbkAlertButtonObject(getResources().getString(R.string.general_no), noClickListener), EbkAlertView.AlertType.WARNING.id(), false);
    }


    /**
     * Records one header with an empty title at the index held in items, and ends the loading
     * state. Every populate method calls it last, after items reaches its final value.
     */
    private void populateAccountsHeaders() {
        headersIndexes = new ArrayList<>();
        headers = new ArrayList<>();
        headersIndexes.add(items);
        headers.add("");

        hideLoading();
    }

    private void populateAccounts() {
        // Always adds six rows, each showing a dash when its value is missing, so items ends at 5.
        detailsList = new ArrayList<>();
        items = -1;

        //Header
        String transactionDescription = statementAccount.getDescription();
        String transactionValue = statementAccount.getValue();
        String transactionCurrency = statementAccount.getCurrency();

        // The income or outcome icon is chosen from a minus sign in the raw value string, before
        // any formatting.
        if(statementAccount.getValue().contains("-")){
            imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other_outcome);
        }else
            imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other_income);

        // The value is parsed and formatted with the currency pattern, then split into two text
        // sizes. If parsing fails, the raw string is shown instead, and it also feeds the amount
        // row below.
        try {
            transactionValue = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(transactionValue)));
            amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(transactionValue, transactionCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } catch (NullPointerException | NumberFormatException ex) {
            amountOperationTransaction.setText(transactionValue);
        }
        descriptionOperationTransaction.setText(transactionDescription);

        String date = DateUtils.convertServerDateToDisplay(statementAccount.getDateTime());
        String accountTransactionId = statementAccount.getAccountTransactionId();
        String description = statementAccount.getDescription();
        String balance = statementAccount.getBalance();
        // A balance that cannot be parsed keeps its raw text; the empty catch lets the row still
        // be added.
        try {
            balance = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(statementAccount.getBalance())));
        } catch (NullPointerException | NumberFormatException ex) {
        }
        String valueDate = DateUtils.convertServerDateToDisplay(statementAccount.getValueDateTime());

        if (date != null && !date.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.general_transactions_movement_date), date));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_transactions_movement_date), "-"));
            items++;
        }
        if (accountTransactionId != null && !accountTransactionId.isEmpty()) {
            // Leading zeros are removed from the transaction id before it is shown as the order
            // number.
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_order_number), FormatterClass.removeLeftZeros(accountTransactionId)));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_order_number), "-"));
            items++;
        }
        if (description != null && !description.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_description), description));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_description), "-"));
            items++;
        }

        // transactionValue holds either the formatted amount or the raw value if formatting
        // failed.
        if (!transactionValue.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_amount), transactionValue));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_amount), "-"));
            items++;
        }

        // A null balance from the server shows a dash, since the catch above leaves the raw value
        // in place.
        if (balance != null && !balance.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_balance_after), balance));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_balance_after), "-"));
            items++;
        }
        if (valueDate != null && !valueDate.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_date_value), valueDate));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_date_value), "-"));
            items++;
        }

        populateAccountsHeaders();
    }

    private void populateLoan() {
        // Always adds ten rows, with a dash for each missing value, so items ends at 9.
        detailsList = new ArrayList<>();
        items = -1;

        //Header
        String transactionDescription = statementLoan.getDescription();
        String transactionValue = statementLoan.getValue();
        String transactionCurrency = statementLoan.getTransactionCurrency();

        // The icon follows the positive flag of the statement: a positive value gets the outcome
        // icon and any other the income icon.
        if(statementLoan.getValueIsPositive())
        imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other_outcome);
        else
            imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other_income);

        try {
            transactionValue = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(transactionValue)));
            amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(transactionValue, transactionCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } catch (NullPointerException | NumberFormatException ex) {
            amountOperationTransaction.setText(transactionValue);
        }
        descriptionOperationTransaction.setText(transactionDescription);

        String date = DateUtils.convertServerDateToDisplay(statementLoan.getDate());
        String number = statementLoan.getNumber();
        String documentNumber = statementLoan.getDocumentNumber();
        String description = statementLoan.getDescription();
        String efectiveValue = statementLoan.getEfectiveValue();
        // The effective value, value and balance are each formatted on their own; a parse failure
        // leaves that one field as raw text.
        try {
            efectiveValue = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(statementLoan.getEfectiveValue())));
        } catch (NullPointerException | NumberFormatException ex) {
        }
        String value = statementLoan.getValue();
        try {
            value = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(statementLoan.getValue())));
        } catch (NullPointerException | NumberFormatException ex) {
        }
        String balanceAfterTransaction = statementLoan.getBalanceAfterTransaction();

        try {
            balanceAfterTransaction = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(statementLoan.getBalanceAfterTransaction())));
        } catch (NullPointerException | NumberFormatException ex) {
        }
        String valueDate = DateUtils.convertServerDateToDisplay(statementLoan.getValueDate());
        String extractDate = DateUtils.convertServerDateToDisplay(statementLoan.getExtractDate());
        boolean allowRecepientLookup = statementLoan.getAllowRecipientLookup();
        String recepientLookup;
        String operationNumber = statementLoan.getOperationNumber();

        // The recipient lookup flag is turned into the localized yes or no text, so that row is
        // never empty.
        if (allowRecepientLookup) {
            recepientLookup = getResources().getString(R.string.general_yes);
        } else {
            recepientLookup = getResources().getString(R.string.general_no);
        }


        if (date != null && !date.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.general_date), date));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_date), "-"));
            items++;
        }
        if (number != null && !number.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_order_number), number));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_order_number), "-"));
            items++;
        }

        if (documentNumber != null && !documentNumber.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_document_number), documentNumber));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_document_number), "-"));
            items++;
        }

        if (description != null && !description.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_description), description));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_description), "-"));
            items++;
        }

        // Falls back to the raw value when formatting fails; a null value shows a dash.
        if (efectiveValue != null && !efectiveValue.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_amount), efectiveValue));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_amount), "-"));
            items++;
        }

        if (!value.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_efective_amount), value));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_efective_amount), "-"));
            items++;
        }

        if (balanceAfterTransaction != null && !balanceAfterTransaction.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_balance_after), balanceAfterTransaction));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_balance_after), "-"));
            items++;
        }
        if (valueDate != null && !valueDate.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_date_value), valueDate));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_date_value), "-"));
            items++;
        }
        if (extractDate != null && !extractDate.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_efective_extract_date), extractDate));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_efective_extract_date), "-"));
            items++;
        }

        if (!recepientLookup.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_consult_destin), recepientLookup));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_consult_destin), "-"));
            items++;
        }

        if (operationNumber != null && !operationNumber.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_operation_number), operationNumber));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_operation_number), "-"));
            items++;
        }

        populateAccountsHeaders();
    }

    private void populateCards() {
        // Always adds three rows (movement date, description and amount), so items ends at 2.
        detailsList = new ArrayList<>();
        items = -1;

        //Header

        String transactionDescription = statementCard.getDescription();
        String transactionValue = statementCard.getAmount();
        String transactionCurrency = statementCard.getCurrency();

        // As with accounts, a minus sign in the raw amount selects the outcome icon.
        if(statementCard.getAmount().contains("-")){
            imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other_outcome);
        }else
            imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other_income);

        try {
            transactionValue = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(transactionValue)));
            amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(transactionValue, transactionCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } catch (NullPointerException | NumberFormatException ex) {
            amountOperationTransaction.setText(transactionValue);
        }

        descriptionOperationTransaction.setText(transactionDescription);

        String date = DateUtils.convertServerDateToDisplay(statementCard.getDate());
        String description = statementCard.getDescription();
        String value = statementCard.getAmount();
        try {
            value = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(statementCard.getAmount())));
        } catch (NullPointerException | NumberFormatException ex) {
        }

        if (date != null && !date.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.cards_transactions_details_date_of_movement), date));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_transactions_details_date_of_movement), "-"));
            items++;
        }

        if (description != null && !description.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_transactions_details_description), description));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_transactions_details_description), "-"));
            items++;
        }

        if (!value.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_transactions_details_amount), value));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_transactions_details_amount), "-"));
            items++;
        }


        populateAccountsHeaders();
    }

    private void populateCart() {
        // Rows come only from the item's values that are customer visible and have a non-empty
        // label value; with none, items stays -1.
        detailsList = new ArrayList<>();
        items = -1;

        //Header

        String mDescription = FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(), statementCartTransactionItem.getTransactionId());
        String mCurrency = statementCartTransactionItem.getTransactionCurrency();

        imageDescriptionOperationTransaction.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(null, statementCartTransactionItem.getTransactionId(), false, false));

        //Details
        for (CartTransactionItemValues values : statementCartTransactionItem.getValues()) {
            if (values.getCustomerVisible() && values.getLabelValue() != null && !values.getLabelValue().isEmpty()) {
                detailsList.add(new ObjectDetailValue(values.getTransactionLabelDescription(), values.getLabelValue()));
                items++;
            }
        }

        // A zero amount, whatever its scale, shows a dash that screen readers skip; any other
        // amount is formatted from its double value.
        if (statementCartTransactionItem.getTransactionValue().signum() == 0) {
            amountOperationTransaction.setText("-");
            amountOperationTransaction.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            String mValue = statementCartTransactionItem.getTransactionValue().toString();
            try {
                mValue = CurrencyUtils.formatCurrencyWithPattern(mCurrency, Double.valueOf(statementCartTransactionItem.getTransactionValue().doubleValue()));
                amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(mValue, mCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } catch (NullPointerException | NumberFormatException ex) {
                amountOperationTransaction.setText(mValue);
            }
        }
        descriptionOperationTransaction.setText(mDescription);

        // Cart items never show the authorization block.
        rootView.findViewById(R.id.operation_authorization_ll).setVisibility(View.GONE);

        populateAccountsHeaders();
        // Called again after the rows exist; updateTransactionDetailUI called it once already
        // before dispatching.
        updateToolbarMenuForExistingFragment();
    }

    private void populateFavouriteWithHelper() {
        // Rows come from the contact detail values of the favourite's operation detail, filtered
        // to customer-visible, non-empty values.
        detailsList = new ArrayList<>();
        items = -1;
        //Header

        String mDescription = favouriteDetailsHelper.getFavourite().getName();
        String mValue = favouriteDetailsHelper.getFavourite().getAmount();
        String mCurrency = favouriteDetailsHelper.getFavourite().getCurrency();

        FavouriteOperationsHelper.setFavouriteImage(imageDescriptionOperationTransaction, getActivity(), favouriteDetailsHelper.getFavourite(), false, false);

        //Details
        for (ContactDetailValue values : favouriteDetailsHelper.getOperationDetail().getContactDetailValues()) {
            if (values.getCustomerVisible() && values.getLabelValue() != null && !values.getLabelValue().isEmpty()) {
                detailsList.add(new ObjectDetailValue(values.getTransactionLabelDescription(), values.getLabelValue()));
                items++;
            }
        }

        // Only the exact string "0" shows the dash. Zero in another form such as "0.00", or a
        // negative value, fails isPositiveOrUnparsable and clears the amount. Example: "12,5"
        // passes that check as 12.5, then fails Double.parseDouble in the try, so the raw "12,5"
        // is shown.
        if (mValue.equals("0")) {
            amountOperationTransaction.setText("-");
            amountOperationTransaction.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else if (!mValue.isEmpty() && isPositiveOrUnparsable(mValue)) {
            try {
                mValue = CurrencyUtils.formatCurrencyWithPattern(mCurrency, Double.valueOf(Double.parseDouble(mValue)));
                amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(mValue, mCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } catch (NullPointerException | NumberFormatException ex) {
                amountOperationTransaction.setText(mValue);
            }
        } else
            amountOperationTransaction.setText("");
        descriptionOperationTransaction.setText(mDescription);

        populateAccountsHeaders();

    }

    /**
     * Reads a comma decimal by replacing only the first comma with a dot, so "1,5" gives 1.5 and
     * returns true. A string that still cannot be parsed, such as "1,234,5", also returns true, so
     * the caller attempts to format it.
     */
    private static boolean isPositiveOrUnparsable(String value) {
        try {
            return Double.parseDouble(value.replaceFirst(",", ".")) > 0;
        } catch (NumberFormatException ex) {
            return true;
        }
    }

    private void populateOperationWithHelper() {
        // Rows come from the operation detail's contact values, filtered to customer-visible,
        // non-empty values; the detail is used here without a null check.
        detailsList = new ArrayList<>();
        items = -1;
        //Header

        String mDescription = statementOperationHelper.getOperationDetail().getTransactionDescription();
        statementOperationHelper.getOperationDetail().getTransactionValue();
        String mCurrency = statementOperationHelper.getOperationDetail().getTransactionCurrency();

        FavouriteOperationsHelper.setOperationImage(imageDescriptionOperationTransaction, statementOperationHelper.getOperationDetail().getTransactionId().intValue());

        //Details
        for (ContactDetailValue values : statementOperationHelper.getOperationDetail().getContactDetailValues()) {
            if (values.getCustomerVisible() && values.getLabelValue() != null && !values.getLabelValue().isEmpty()) {
                detailsList.add(new ObjectDetailValue(values.getTransactionLabelDescription(), values.getLabelValue()));
                items++;
            }
        }


        // The status block is shown for helper-based operations only; its contents depend on
        // whether a status description exists.
        rootView.findViewById(R.id.pending_operations_main_status_ll).setVisibility(View.VISIBLE);
        LinearLayout cancelledStatusLayout = rootView.findViewById(R.id.cancelled_status_ll);
        if (statementOperationHelper.getOperationDetail().getOperationStatusDescription() != null) {
            // A cancelled status hides the plain status text and builds "<status> by <alias> on
            // <date>" instead, with only the leading status description coloured as an error
            // through a span of that length.
            if (Operation.OperationStatusType.fromId(statementOperationHelper.getOperationDetail().getOperationStatusId()) == Operation.OperationStatusType.CancelledStatusType) {
                transactionDetailsStatus.setVisibility(View.GONE);
                cancelledStatusLayout.setVisibility(View.VISIBLE);
                String statusText = statementOperationHelper.getOperationDetail().getOperationStatusDescription() + " " + getString(R.string.general_by) + " "
                        + statementOperationHelper.getCancelledByAliasValue() + " " + getString(R.string.general_on) + " " + DateUtils.convertServerDateToDisplay(statementOperationHelper.getOperationDetail().getCreationDate());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(statusText);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.errorColor)), 0, statementOperationHelper.getOperationDetail().getOperationStatusDescription().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView cancelledStatus = rootView.findViewById(R.id.cancelled_status_description);
                cancelledStatus.setText(spannableStringBuilder);
            } else {
                transactionDetailsStatus.setVisibility(View.VISIBLE);
                cancelledStatusLayout.setVisibility(View.GONE);
                transactionDetailsStatus.setText(statementOperationHelper.getOperationDetail().getOperationStatusDescription());
            }
            // The status text colour comes from the status id even in the cancelled branch, where
            // that view is hidden.
            if (getActivity() != null)
                transactionDetailsStatus.setTextColor(getActivity().getResources().getColor(OperationHelper.getOperationStatusColor(statementOperationHelper.getOperationDetail().getOperationStatusId().intValue())));
        }
        ResponseOperationDetail.ResponseOperationsDetailResult operationDetail = statementOperationHelper.getOperationDetail();
        if (operationDetail != null) {
            String crated = getString(R.string.general_createdBy) + " " +
                    operationDetail.getAliasValue() + " " + getString(R.string.general_on)
                    + " " + DateUtils.convertServerDateToDisplay(operationDetail.getCreationDate());
            transactionDetailsCreate.setText(crated);

            // The last update line shows the transaction effective date.
            String updated = getString(R.string.general_lastUpdateOn) + " "
                    + getString(R.string.general_on)
                    + " " + DateUtils.convertServerDateToDisplay(operationDetail.getTransactionEffectiveDate());
            transactionDetailsUpdate.setText(updated);

            //Autorization Types
            LinearLayout operationsLayout = rootView.findViewById(R.id.operation_authorization_ll);
            int visibility;
            // The authorization block is shown only when the combination group has non-blank text.
            if(StringUtils.isNotBlank(operationDetail.getCombinationGroup())){
                visibility = View.VISIBLE;
            }else{
                visibility = View.GONE;
            }
            operationsLayout.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                TextView authorizationTypesTv = rootView.findViewById(R.id.authorization_types);
                textWithoutAuthorizations = rootView.findViewById(R.id.text_without_authorizations);
                previousAuthorizationsLayout = rootView.findViewById(R.id.previous_authorizations);
                // Commas in the combination group are dropped and semicolons become the localized
                // "or". For example "A,B;C" turns into "AB or C" when that string reads "or".
                String formatedAutorizationTypes = operationDetail.getCombinationGroup();
                formatedAutorizationTypes = formatedAutorizationTypes.replace(",", "");
                formatedAutorizationTypes = formatedAutorizationTypes.replace(";", " " + getString(R.string.general_or) + " ");
                authorizationTypesTv.setText(formatedAutorizationTypes);
                // Previous authorizations are listed only when the detail reports more than zero
                // rows; otherwise the no-authorizations text is shown.
                if (operationDetail.getOperationAuthorizationDetails() != null && operationDetail.getOperationAuthorizationDetails().getTotalRows() > 0) {
                    previousAuthorizationsLayout.setVisibility(View.VISIBLE);
                    textWithoutAuthorizations.setVisibility(View.GONE);
                    populateAuthorizations(operationDetail.getOperationAuthorizationDetails());
                } else {
                    previousAuthorizationsLayout.setVisibility(View.GONE);
                    textWithoutAuthorizations.setVisibility(View.VISIBLE);
                }
            }
        }

        // Any null detail, null value or unparsable value leaves 0, which shows a dash in the
        // secondary text colour instead of an amount.
        double transactionValue = 0;
        try {
            transactionValue = statementOperationHelper.getOperationDetail() != null ? Double.parseDouble(statementOperationHelper.getOperationDetail().getTransactionValue()) : 0;
        } catch (NullPointerException | NumberFormatException ignored) {
        }
        if (transactionValue == 0) {
            amountOperationTransaction.setText("-");
            amountOperationTransaction.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            amountOperationTransaction.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        } else {
            String amount = CurrencyUtils.formatCurrencyWithPattern(mCurrency, Double.valueOf(transactionValue));
            amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(amount, mCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        }

        descriptionOperationTransaction.setText(mDescription);

        populateAccountsHeaders();
    }

    /**
     * Adds one inflated row per authorizer to the previous authorizations container. An empty
     * authorizer list falls back to the no-authorizations text using the two fields set by
     * populateOperationWithHelper, and nothing happens without an attached activity.
     */
    private void populateAuthorizations(OperationAuthorizationsDetail authorizationsDetail) {
        if (getActivity() != null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            if (!authorizationsDetail.getAuthorizerList().isEmpty()) {
                for (OperationAuthorizer authorization : authorizationsDetail.getAuthorizerList()) {
                    // Rows are inflated without a parent, and addView later attaches each one to
                    // the container.
                    View authorizationLayout = inflater.inflate(R.layout.line_previous_operation_authorizations, null);
                    TextView userNameTextView = authorizationLayout.findViewById(R.id.username_tv);
                    TextView dateTextView = authorizationLayout.findViewById(R.id.date_tv);
                    TextView authorizationFirstLetterTv = authorizationLayout.findViewById(R.id.authorization_first_letter_tv);
                    TextView decisionTextView = authorizationLayout.findViewById(R.id.decision_tv);
                    TextView reasonTextView = authorizationLayout.findViewById(R.id.reason_tv);

                    decisionTextView.setText(authorization.getOperationAuthorizationStatusDescription());
                    // Cancelled, automatically declined and declined decisions turn red,
                    // authorized turns green; any other status, or an unknown id that maps to
                    // null, keeps the layout's colour.
                    AuthorizationStatusEnum authorizationStatus = AuthorizationStatusEnum.getAuthorizationStatus(authorization.getOperationAuthorizationStatusId());
                    if(authorizationStatus != null) {
                        switch (authorizationStatus) {
                            // failed
                            case CANCELLED:
                            case DECLINED_AUTOMATICALLY:
                            case DECLINED:
                                decisionTextView.setTextColor(getResources().getColor(R.color.errorColor));
                                break;
                            // success
                            case AUTHORIZATION:
                                decisionTextView.setTextColor(getResources().getColor(R.color.successColor));
                                break;
                        }
                    }
                    reasonTextView.setText(authorization.getReason() != null && !authorization.getReason().isEmpty() ? authorization.getReason() : "-");
                    userNameTextView.setText(authorization.getAliasValue());
                    dateTextView.setText(DateUtils.convertServerDateToDisplayDateTime(authorization.getCreationDate()));
                    // The profile value fills the round initial badge of the row.
                    authorizationFirstLetterTv.setText(authorization.getProfileValue());

                    LinearLayout previousAuthorizationsLayout = rootView.findViewById(R.id.previous_authorizations);
                    previousAuthorizationsLayout.addView(authorizationLayout);
                }
            } else {
                previousAuthorizationsLayout.setVisibility(View.GONE);
                textWithoutAuthorizations.setVisibility(View.VISIBLE);
            }
        }
    }

    private void populateOperation() {
        // Adds only the rows whose source is present (transaction id, account number, expiration
        // date, status), so items ends between -1 and 3.
        detailsList = new ArrayList<>();
        items = -1;
        //Header

        String mDescription = statementOperation.getTransactionDescription();
        String mCurrency = statementOperation.getTransactionCurrency();

        FavouriteOperationsHelper.setOperationImage(imageDescriptionOperationTransaction, statementOperation);

        // A zero value shows a dash that screen readers skip; any other value is formatted from
        // its double value and falls back to the plain decimal text on failure.
        if (statementOperation.getTransactionValue().signum() == 0) {
            amountOperationTransaction.setText("-");
            amountOperationTransaction.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            String mValue = statementOperation.getTransactionValue().toString();
            try {
                mValue = CurrencyUtils.formatCurrencyWithPattern(mCurrency, Double.valueOf(statementOperation.getTransactionValue().doubleValue()));
                amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(mValue, mCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } catch (NullPointerException | NumberFormatException ex) {
                amountOperationTransaction.setText(mValue);
            }
        }
        descriptionOperationTransaction.setText(mDescription);

        if (statementOperation.getTransactionId() != null && !statementOperation.getTransactionId().toString().isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.transactions_done_operations_number), statementOperation.getTransactionId().toString()));
            items++;
        }
        if (statementOperation.getAccountNumber() != null && !statementOperation.getAccountNumber().isEmpty()) {
            // The account number is reformatted for display with the bank account formatter.
            detailsList.add(new ObjectDetailValue(getString(R.string.transactions_done_operations_account_number), FormatterClass.formatStringToBankAccount(statementOperation.getAccountNumber())));
            items++;
        }
        if (statementOperation.getExpirationDate() != null && !statementOperation.getExpirationDate().isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.transactions_done_operations_experation_date), DateUtils.convertServerDateToDisplay(statementOperation.getExpirationDate())));
            items++;
        }
        if (statementOperation.getOperationStatusDescription() != null && !statementOperation.getOperationStatusDescription().isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.transactions_done_operation_status), statementOperation.getOperationStatusDescription()));
            items++;
        }

        populateAccountsHeaders();
    }

    private void populateCardAccounts() {
        // Adds only the rows whose source is present, and no icon is set for card account
        // statements; each amount is formatted separately and keeps its raw text on failure.
        detailsList = new ArrayList<>();
        items = -1;

        //Header
        String transactionDescription = statementCardAccount.getDescription();
        String value = statementCardAccount.getValue();
        String transactionCurrency = statementCardAccount.getTransactionCurrency();

        // The header amount is formatted first; if parsing fails, the raw value is shown.
        descriptionOperationTransaction.setText(transactionDescription);

        try {
            value = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(value)));
            amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(value, transactionCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } catch (NullPointerException | NumberFormatException ex) {
            amountOperationTransaction.setText(value);
        }

        String date = statementCardAccount.getDate();
        String number = statementCardAccount.getNumber();
        String documentNumber = statementCardAccount.getDocumentNumber();
        String description = statementCardAccount.getDescription();
        String efectiveValue = statementCardAccount.getEfectiveValue();
        String formatedValue = statementCardAccount.getFormatedValue();
        String balanceAfterTransaction = statementCardAccount.getFormatedValueAfterTransaction();
        String valueDate = statementCardAccount.getValueDate();
        String extractDate = statementCardAccount.getExtractDate();
        String operationNumber = statementCardAccount.getOperationNumber();


        if (date != null && !date.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.general_date), DateUtils.convertServerDateToDisplayDateTime(date)));
            items++;
        }
        if (number != null && !number.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.transactions_done_operations_account_number), number));
            items++;
        }

        if (documentNumber != null && !documentNumber.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.my_accounts_transaction_document_number), documentNumber));
            items++;
        }

        if (description != null && !description.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.general_description), description));
            items++;
        }

        if (efectiveValue != null && !efectiveValue.isEmpty()) {
            try {
                efectiveValue = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(efectiveValue)));
            } catch (NullPointerException | NumberFormatException ex) {
            }
            detailsList.add(new ObjectDetailValue(getString(R.string.my_accounts_transaction_amount), efectiveValue));
            items++;
        }

        if (formatedValue != null && !formatedValue.isEmpty()) {
            try {
                formatedValue = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(formatedValue)));
            } catch (NullPointerException | NumberFormatException ex) {
            }
            detailsList.add(new ObjectDetailValue(getString(R.string.my_accounts_transaction_amount), formatedValue));
            items++;
        }

        if (balanceAfterTransaction != null && !balanceAfterTransaction.isEmpty()) {
            try {
                balanceAfterTransaction = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(Double.parseDouble(balanceAfterTransaction)));
            } catch (NullPointerException | NumberFormatException ex) {
            }
            detailsList.add(new ObjectDetailValue(getString(R.string.my_accounts_transaction_amount), balanceAfterTransaction));
            items++;
        }
        if (valueDate != null && !valueDate.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.general_date), DateUtils.convertServerDateToDisplayDateTime(valueDate)));
            items++;
        }
        if (extractDate != null && !extractDate.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.transactions_done_operations_experation_date), DateUtils.convertServerDateToDisplayDateTime(extractDate)));
            items++;
        }

        if (operationNumber != null && !operationNumber.isEmpty()) {
            detailsList.add(new ObjectDetailValue(getString(R.string.my_accounts_transaction_operation_number), operationNumber));
            items++;
        }

        populateAccountsHeaders();
    }

    /**
     * Hands the favourite to the shared helper; wired only to the favourite Use shortcut.
     */
    private void useButtonClick(Favourite favourite) {
        FavouriteOperationsHelper.useFavourite(favourite);
    }

    private void populateCheque() {
        // Always adds six rows with dashes for missing values, so items ends at 5, and the header
        // shows the cheque id range as "first - last".
        String firstChequeId = statementCheque.getFirstChequeId();
        String lastChequeId = statementCheque.getLastChequeId();
        String issueDate = statementCheque.getIssueDate();
        String holderName = statementCheque.getName();
        String validDate = statementCheque.getExpirationDate();

        String typeDescription;
        // Maps the type id to a display name through the enum constants; an id with no matching
        // constant throws IllegalArgumentException, and the raw id is shown instead.
        try {
            typeDescription = ChequeTypeEnum.valueOf(statementCheque.getChequebookTypeId()).getName();
        } catch (IllegalArgumentException ex) {
            typeDescription = statementCheque.getChequebookTypeId();
        }

        detailsList = new ArrayList<>();
        items = -1;

        // Header
        imageDescriptionOperationTransaction.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(null, ContactTransactionIdConstants.ChequeRequestContactID, false, false));
        descriptionOperationTransaction.setText(holderName);
        amountOperationTransaction.setText(String.format("%s - %s", firstChequeId, lastChequeId));

        // details
        if (!android.text.TextUtils.isEmpty(firstChequeId)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.cheques_consult_first), firstChequeId));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cheques_consult_first), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(lastChequeId)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.cheques_consult_last), lastChequeId));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cheques_consult_last), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(issueDate)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.cheques_consult_emision_date), DateUtils.convertServerDateToDisplay(issueDate)));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cheques_consult_emision_date), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(holderName)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.cheques_consult_name), holderName));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cheques_consult_name), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(validDate)) {
            String validDateFormat = DateUtils.convertServerDateToDisplay(validDate);
            // If the expiration date cannot be converted, the row still shows a dash.
            detailsList.add(new ObjectDetailValue(getString(R.string.cheques_consult_valid_date), validDateFormat == null ? "-" : validDateFormat));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cheques_consult_valid_date), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(typeDescription)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.cheques_consult_type), typeDescription));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cheques_consult_type), "-"));
            items++;
        }

        populateAccountsHeaders();
    }

    private void populateLoanPaymentPlan() {
        // Always adds six rows with dashes for missing values, so items ends at 5; the header uses
        // a fixed payment icon, the payment value and the payment type.
        String paymentTypeDescription = statementLoanPayment.getPaymentTypeDescription();
        String installmentNumber = statementLoanPayment.getInstallmentNumber();
        String paymentValueString = statementLoanPayment.getPaymentValue();
        // A missing currency becomes an empty string before it reaches the currency formatter.
        String paymentCurrency = statementLoanPayment.getCurrencyId() != null ? statementLoanPayment.getCurrencyId() : "";
        String valueString = statementLoanPayment.getInterestValue();
        String debtValueString = statementLoanPayment.getDebtValue();
        String paymentDate = statementLoanPayment.getPaymentDate();
        String situationString = statementLoanPayment.getSituationDescription();
        String situationDate = statementLoanPayment.getSituationDate();

        detailsList = new ArrayList<>();
        items = -1;

        // Header
        imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_card_payment_option);
        try {
            paymentValueString = CurrencyUtils.formatCurrencyWithPattern(paymentCurrency, Double.valueOf(Double.parseDouble(paymentValueString)));
            amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(paymentValueString, paymentCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } catch (NullPointerException | NumberFormatException ex) {
            amountOperationTransaction.setText(paymentValueString);
        }
        descriptionOperationTransaction.setText(paymentTypeDescription);

        // details
        if (!android.text.TextUtils.isEmpty(installmentNumber)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.loans_financial_plan_number), installmentNumber));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_financial_plan_number), "-"));
            items++;
        }

        // The interest value is formatted as money in the payment currency; on failure the raw
        // text is kept.
        if (!android.text.TextUtils.isEmpty(valueString)) {
            try {
                valueString = CurrencyUtils.formatCurrencyWithPattern(paymentCurrency, Double.valueOf(Double.parseDouble(valueString)));
            } catch (NullPointerException | NumberFormatException ex) {
            }
            detailsList.add(new ObjectDetailValue(getString(R.string.loans_financial_plan_interest_rate), valueString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_financial_plan_interest_rate), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(debtValueString)) {
            try {
                debtValueString = CurrencyUtils.formatCurrencyWithPattern(paymentCurrency, Double.valueOf(Double.parseDouble(debtValueString)));
            } catch (NullPointerException | NumberFormatException ex) {
            }
            detailsList.add(new ObjectDetailValue(getString(R.string.loans_financial_plan_capital_owed), debtValueString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_financial_plan_capital_owed), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(paymentDate)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.loans_financial_plan_maturity_date), DateUtils.convertServerDateToDisplay(paymentDate)));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_financial_plan_maturity_date), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(situationString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.loans_financial_plan_situation), situationString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_financial_plan_situation), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(situationDate)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.loans_financial_plan_situation_date), DateUtils.convertServerDateToDisplay(situationDate)));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_financial_plan_situation_date), "-"));
            items++;
        }

        populateAccountsHeaders();
    }

    /**
     * Builds the header from the order detail: amount, type name and icon, all from the
     * transaction id and value. Rows are the customer-visible, non-empty contact values.
     */
    private void populateScheduledOrder() {
        // Header
        String valueString = statementScheduledOrderOperationsDetail.getTransactionValue();
        String currencyString = statementScheduledOrderOperationsDetail.getTransactionCurrency();

        try {
            valueString = CurrencyUtils.formatCurrencyWithPattern(currencyString, Double.valueOf(Double.parseDouble(valueString)));
            amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(valueString, currencyString, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } catch (NullPointerException | NumberFormatException ex) {
            amountOperationTransaction.setText(valueString);
        }

        descriptionOperationTransaction.setText(FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(), statementScheduledOrderOperationsDetail.getTransactionId()));
        imageDescriptionOperationTransaction.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(null, statementScheduledOrderOperationsDetail.getTransactionId(), false, false));

        detailsList = new ArrayList<>();
        items = -1;

        for (ContactDetailValue values : statementScheduledOrderOperationsDetail.getContactDetailValues()) {
            if (values.getCustomerVisible() && values.getLabelValue() != null && !values.getLabelValue().isEmpty()) {
                detailsList.add(new ObjectDetailValue(values.getTransactionLabelDescription(), values.getLabelValue()));
                items++;
            }
        }

        // Scheduled orders never show the authorization block.
        rootView.findViewById(R.id.operation_authorization_ll).setVisibility(View.GONE);

        // The in-page cancel button appears only when a cancel interface was supplied, and it
        // opens the same confirmation as the cancel shortcut.
        cancelButton.setVisibility(cancelOperationInterface == null ? View.GONE : View.VISIBLE);
        if (cancelOperationInterface != null) {
            cancelButton.setOnClickListener(view -> cancelTransfer());
        }
        populateAccountsHeaders();
    }

    /**
     * Builds only the rows: header views are left as they are in the layout. Each contact value
     * needs a non-empty label description, a non-empty value and customer visibility.
     */
    private void populatePendingOperationDetails() {
        List<com.obledor.android.core.model.network.objects.customer.ContactDetailValue> objectDetailValories = statementOperationDetail.getContactDetailValues();

        detailsList = new ArrayList<>();
        items = -1;
        for (com.obledor.android.core.model.network.objects.customer.ContactDetailValue valueObject : objectDetailValories) {
            if (!android.text.TextUtils.isEmpty(valueObject.getTransactionLabelDescription()) && !android.text.TextUtils.isEmpty(valueObject.getLabelValue()) && valueObject.getCustomerVisible()) {
                detailsList.add(new ObjectDetailValue(valueObject.getTransactionLabelDescription(), valueObject.getLabelValue()));
                items++;
            }
        }

        populateAccountsHeaders();
    }

    /**
     * Fills the header, builds rows with the same filter as populatePendingOperationDetails, then
     * sets up the authorization block before the header index is recorded.
     */
    private void populatePendingOperationWithAuthorizationsDetails() {
        String descriptionString = FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(), statementOperationAuthorizeDetailOutput.getOperationDetail().getTransactionId());
        String valueString = statementOperationAuthorizeDetailOutput.getOperationDetail().getTransactionValue();
        String currencyString = statementOperationAuthorizeDetailOutput.getOperationDetail().getTransactionCurrency();
        imageDescriptionOperationTransaction.setImageResource(FavouriteOperationsHelper.getOperationDefaultIconResId(null, statementOperationAuthorizeDetailOutput.getOperationDetail().getTransactionId(), false, false));

        // Header
        if (valueString.equals("0")) {
            amountOperationTransaction.setText("-");
            amountOperationTransaction.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            try {
                valueString = CurrencyUtils.formatCurrencyWithPattern(currencyString, Double.valueOf(Double.parseDouble(valueString)));
                amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(valueString, currencyString, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } catch (NullPointerException | NumberFormatException ex) {
                amountOperationTransaction.setText(valueString);
            }
        }
        descriptionOperationTransaction.setText(descriptionString);


        List<com.obledor.android.core.model.network.objects.customer.ContactDetailValue> objectDetailValories = statementOperationAuthorizeDetailOutput.getOperationDetail().getContactDetailValues();

        detailsList = new ArrayList<>();
        items = -1;
        for (com.obledor.android.core.model.network.objects.customer.ContactDetailValue valueObject : objectDetailValories) {
            if (!android.text.TextUtils.isEmpty(valueObject.getTransactionLabelDescription()) && !android.text.TextUtils.isEmpty(valueObject.getLabelValue()) && valueObject.getCustomerVisible()) {
                detailsList.add(new ObjectDetailValue(valueObject.getTransactionLabelDescription(), valueObject.getLabelValue()));
                items++;
            }
        }


        setupPopulateAuthorizations();
        populateAccountsHeaders();
    }

    /**
     * Shows the authorization block only when the output lists at least one combination, and lists
     * previous authorizations when any exist.
     */
    private void setupPopulateAuthorizations() {
        OperationAuthorizeDetailOutput operationAuthorizeDetailOutput = statementOperationAuthorizeDetailOutput;
        List<Combination> autorizationTypes = operationAuthorizeDetailOutput.getCombinations();
        LinearLayout operationsLayout = rootView.findViewById(R.id.operation_authorization_ll);

        if (autorizationTypes != null && !autorizationTypes.isEmpty()) {
            operationsLayout.setVisibility(View.VISIBLE);
            TextView authorizationTypesTextView = rootView.findViewById(R.id.authorization_types);
            // This local view shadows the field of the same name, which stays unset on this path;
            // the list overload of populateAuthorizations does not read it.
            TextView textWithoutAuthorizations = rootView.findViewById(R.id.text_without_authorizations);
            LinearLayout authorizationsContainer = rootView.findViewById(R.id.previous_authorizations);

            StringBuilder stringBuilder = new StringBuilder();
            // Joins the grade sets with the localized "or", leaving no separator after the last
            // one. For example three combinations A, B and C give "A or B or C".
            for (int i = 0; i < autorizationTypes.size(); i++) {
                if (i == autorizationTypes.size() - 1) {
                    stringBuilder.append(autorizationTypes.get(i).getGradeSet());
                } else {
                    stringBuilder.append(String.format("%s %s ", autorizationTypes.get(i).getGradeSet(), getString(R.string.general_or)));
                }
            }

            authorizationTypesTextView.setText(stringBuilder);

            if (!operationAuthorizeDetailOutput.getAuthorizations().isEmpty()) {
                authorizationsContainer.setVisibility(View.VISIBLE);
                textWithoutAuthorizations.setVisibility(View.GONE);
                populateAuthorizations(operationAuthorizeDetailOutput.getAuthorizations());
            } else {
                authorizationsContainer.setVisibility(View.GONE);
                textWithoutAuthorizations.setVisibility(View.VISIBLE);
            }
        } else {
            operationsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one inflated row per authorization to the previous authorizations container, and does
     * nothing without an attached activity.
     */
    private void populateAuthorizations(List<Authorization> authorizationList) {
        if (getActivity() != null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();

            for (Authorization authorization : authorizationList) {
                View authorizationLayout = inflater.inflate(R.layout.line_previous_operation_authorizations, null);
                TextView userNameTextView = authorizationLayout.findViewById(R.id.username_tv);
                TextView dateTextView = authorizationLayout.findViewById(R.id.date_tv);
                TextView authorizationFirstLetterTv = authorizationLayout.findViewById(R.id.authorization_first_letter_tv);
                TextView decisionTextView = authorizationLayout.findViewById(R.id.decision_tv);
                TextView reasonTextView = authorizationLayout.findViewById(R.id.reason_tv);

                // The approval flag alone decides both the approved or declined text and its
                // success or error colour.
                decisionTextView.setText(authorization.getAnAuthorization() ? R.string.general_approved : R.string.general_declined);
                decisionTextView.setTextColor(authorization.getAnAuthorization() ? getResources().getColor(R.color.successColor) : getResources().getColor(R.color.errorColor));
                reasonTextView.setText(authorization.getReason() != null && !authorization.getReason().isEmpty() ? authorization.getReason() : "-");

                authorizationFirstLetterTv.setText(authorization.getAuthorizationProfileValue());
                userNameTextView.setText(authorization.getAuthorizationAliasValue());
                dateTextView.setText(DateUtils.convertServerDateToDisplayDateTime(authorization.getAuthorizationCreationDate()));

                LinearLayout previousAuthorizationsLayout = rootView.findViewById(R.id.previous_authorizations);
                previousAuthorizationsLayout.addView(authorizationLayout);
            }
        }
    }

    /**
     * Formats the simulation result into rows, with amounts in the selected product's currency and
     * raw text kept when formatting fails. The header shows the first payment value followed by
     * the payment frequency description, in the primary colour.
     */
    private void populateLoanCalculationResult() {
        String amountString = draveRenValues.getLoanAmount().toString();
        try {
            amountString = CurrencyUtils.formatCurrencyWithPattern(loanProductSelected.getCurrencyId(), Double.valueOf(Double.parseDouble(amountString)));
        } catch (NullPointerException | NumberFormatException ex) {
        }
        String collateralString = "";
        // The collateral row appears only when the integer part is non-zero. For example a
        // collateral of 0.5 gives intValue 0, so no row is added.
        if (draveRenValues.getCollateralValue().intValue() != 0) {
            collateralString = draveRenValues.getCollateralValue().toString();
            try {
                collateralString = CurrencyUtils.formatCurrencyWithPattern(loanProductSelected.getCurrencyId(), Double.valueOf(draveRenValues.getCollateralValue().doubleValue()));
            } catch (NullPointerException | NumberFormatException ex) {
            }
        }

        // The term date is the payment date of the last entry in the payment list, and the sample
        // payment is the value of the first entry.
        String termString = statementLoanCalculationResult.getLoanPayments().get(statementLoanCalculationResult.getLoanPayments().size() - 1).getPaymentDate();
        termString = DateUtils.convertServerDateToDisplayOnlyDate(termString);
        String amountPeriodString = statementLoanCalculationResult.getLoanPayments().get(0).getPaymentValue().toString();

        try {
            amountPeriodString = CurrencyUtils.formatCurrencyWithPattern(loanProductSelected.getCurrencyId(), Double.valueOf(statementLoanCalculationResult.getLoanPayments().get(0).getPaymentValue().doubleValue()));
        } catch (NullPointerException | NumberFormatException ex) {
        }
        // The three rates are shown as their decimal text followed by a percent sign.
        String nominalInterestRateString = statementLoanCalculationResult.getNominalInterestRate().toString() + "%";
        String tanString = statementLoanCalculationResult.getEffectiveAnnualRate().toString() + "%";
        String taeg = statementLoanCalculationResult.getGlobalEffectiveAnnualRate().toString() + "%";
        String totalTaxString = statementLoanCalculationResult.getTotalTaxValue().toString();
        try {
            totalTaxString = CurrencyUtils.formatCurrencyWithPattern(loanProductSelected.getCurrencyId(), Double.valueOf(statementLoanCalculationResult.getTotalTaxValue().doubleValue()));
        } catch (NullPointerException | NumberFormatException ex) {
        }
        String expensesString = statementLoanCalculationResult.getTotalFixedCostValue().toString();
        try {
            expensesString = CurrencyUtils.formatCurrencyWithPattern(loanProductSelected.getCurrencyId(), Double.valueOf(statementLoanCalculationResult.getTotalFixedCostValue().doubleValue()));
        } catch (NullPointerException | NumberFormatException ex) {
        }
        String totalFeeString = statementLoanCalculationResult.getTotalFeeValue().toString();
        try {
            totalFeeString = CurrencyUtils.formatCurrencyWithPattern(loanProductSelected.getCurrencyId(), Double.valueOf(statementLoanCalculationResult.getTotalFeeValue().doubleValue()));
        } catch (NullPointerException | NumberFormatException ex) {
        }

        detailsList = new ArrayList<>();
        items = -1;
        // Header
        if (loanProductSelected.getContentImage() != null && loanProductSelected.getContentImage().getUrl() != null && loanProductSelected.getContentImage().getUrl().getLarge() != null && !android.text.TextUtils.isEmpty(loanProductSelected.getContentImage().getUrl().getLarge())) {
            EbkGlideHelper.loadBitmapFromResource(loanProductSelected.getContentImage().getUrl().getLarge(), this);
        } else {
            imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other);
        }

        descriptionOperationTransaction.setText(loanProductSelected.getProductDescription());
        amountOperationTransaction.setText(String.format("%s %s", amountPeriodString, paymentFrequencyDescription));
        amountOperationTransaction.setTextColor(getResources().getColor(R.color.primaryColor));

        if (!android.text.TextUtils.isEmpty(amountString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_loan_amount), amountString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.credit_solutions_rates_details_loan_amount), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(collateralString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_collateral_value), collateralString));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(termString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_term_date), termString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.credit_solutions_rates_details_term_date), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(amountPeriodString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_sample_payment), amountPeriodString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.credit_solutions_rates_details_sample_payment), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(nominalInterestRateString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_nominal_rate), nominalInterestRateString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.credit_solutions_rates_details_nominal_rate), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(tanString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_tan), tanString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.credit_solutions_rates_details_tan), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(taeg)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_taeg), taeg));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.credit_solutions_rates_details_taeg), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(totalTaxString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_tax_amount), totalTaxString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.credit_solutions_rates_details_tax_amount), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(expensesString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_expense), expensesString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.credit_solutions_rates_details_expense), "-"));
            items++;
        }

        if (!android.text.TextUtils.isEmpty(totalFeeString)) {
            detailsList.add(new ObjectDetailValue(getString(R.string.credit_solutions_rates_details_total_fee), totalFeeString));
            items++;
        } else {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.credit_solutions_rates_details_total_fee), "-"));
            items++;
        }
        populateAccountsHeaders();
    }

    private void populateAssociatedAccountTransactionDetails() {
        // Always adds six rows with dashes for missing values. Unlike the other populate methods,
        // items is set from the list size at the end.
        detailsList = new ArrayList<>();

        // These stay null, false and empty when the transaction amount is missing; that case shows
        // the debtor side and a dash in the amount row, and leaves the header views unset.
        String amountWithCurrency = null;
        boolean isTransactionValueNegative = false;
        int mImage;
        String username = "";

        if (getConsentAccountTransactionDetailsOutput.getTransactionAmount() != null) {
            amountWithCurrency = String.valueOf(getConsentAccountTransactionDetailsOutput.getTransactionAmount().getAmount());
            String transactionCurrency = getConsentAccountTransactionDetailsOutput.getTransactionAmount().getCurrency();
            // Sign read from the string form of the amount; a negative amount gives the outcome
            // icon and the creditor (the payee) name, another the debtor (the payer) name.
            isTransactionValueNegative = amountWithCurrency.contains("-") ? true : false;


            if (isTransactionValueNegative) {
                mImage = R.drawable.ic_tr_other_outcome;
                username = getConsentAccountTransactionDetailsOutput.getCreditorName();
            } else {
                mImage = R.drawable.ic_tr_other_income;
                username = getConsentAccountTransactionDetailsOutput.getDebtorName();
            }

            imageDescriptionOperationTransaction.setImageResource(mImage);
            descriptionOperationTransaction.setText(username);

            // The displayed amount is re-formatted from the numeric amount with the currency
            // pattern; on failure the plain string form from above remains.
            try {
                amountWithCurrency = CurrencyUtils.formatCurrencyWithPattern(transactionCurrency, Double.valueOf(getConsentAccountTransactionDetailsOutput.getTransactionAmount().getAmount().doubleValue()));
                amountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(amountWithCurrency, transactionCurrency, getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } catch (NullPointerException | NumberFormatException ex) {
                amountOperationTransaction.setText(amountWithCurrency);
            }
        }

        if (getConsentAccountTransactionDetailsOutput.getBookingDate() == null) {
            detailsList.add(new ObjectDetailValue(getString(R.string.schedulingComponent_transactionDate), "-"));
        } else {
            detailsList.add(new ObjectDetailValue(getString(R.string.schedulingComponent_transactionDate), DateUtils.convertServerDateToDisplay(getConsentAccountTransactionDetailsOutput.getBookingDate())));
        }

        if (getConsentAccountTransactionDetailsOutput.getValueDate() == null) {
            detailsList.add(new ObjectDetailValue(getString(R.string.psd2_valueDateTitle), "-"));
        } else {
            detailsList.add(new ObjectDetailValue(getString(R.string.psd2_valueDateTitle), DateUtils.convertServerDateToDisplay(getConsentAccountTransactionDetailsOutput.getValueDate())));
        }

        if (getConsentAccountTransactionDetailsOutput.getTransactionId() == null) {
            detailsList.add(new ObjectDetailValue(getString(R.string.psd2_transactionIdTitle), "-"));
        } else {
            detailsList.add(new ObjectDetailValue(getString(R.string.psd2_transactionIdTitle), getConsentAccountTransactionDetailsOutput.getTransactionId()));
        }

        // The description row repeats the counterparty chosen for the header: the creditor for
        // negative amounts, the debtor for all others.
        username = isTransactionValueNegative ? getConsentAccountTransactionDetailsOutput.getCreditorName() : getConsentAccountTransactionDetailsOutput.getDebtorName();

        if (username == null) {
            detailsList.add(new ObjectDetailValue(getString(R.string.general_description), "-"));
        } else {
            detailsList.add(new ObjectDetailValue(getString(R.string.general_description), username));
        }

        if (amountWithCurrency == null) {
            detailsList.add(new ObjectDetailValue(getString(R.string.psd2_amountMessage), "-"));
        } else {
            detailsList.add(new ObjectDetailValue(getString(R.string.psd2_amountMessage), amountWithCurrency));
        }

        // Negative amounts show the creditor IBAN under the destination title, others the debtor
        // IBAN under the source title.
        if (isTransactionValueNegative) {
            if (getConsentAccountTransactionDetailsOutput.getCreditorAccount() == null || getConsentAccountTransactionDetailsOutput.getCreditorAccount().getIban() == null) {
                detailsList.add(new ObjectDetailValue(getString(R.string.psd2_destinationAccountTitle), "-"));
            } else {
                detailsList.add(new ObjectDetailValue(getString(R.string.psd2_destinationAccountTitle), getConsentAccountTransactionDetailsOutput.getCreditorAccount().getIban()));
            }
        } else if (getConsentAccountTransactionDetailsOutput.getDebtorAccount() == null || getConsentAccountTransactionDetailsOutput.getDebtorAccount().getIban() == null) {
            detailsList.add(new ObjectDetailValue(getString(R.string.psd2_sourceAccountTitle), "-"));
        } else {
            detailsList.add(new ObjectDetailValue(getString(R.string.psd2_sourceAccountTitle), getConsentAccountTransactionDetailsOutput.getDebtorAccount().getIban()));
        }

        items = detailsList.size() - 1;

        populateAccountsHeaders();
    }


    @Override
    public void showLoading() {
        // Guarded because the loading overlay lives on rootView, which exists only after
        // onCreateView.
        if (rootView != null)
            rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (rootView != null)
            rootView.hideLoadingView();
    }


    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        imageDescriptionOperationTransaction.setImageBitmap(bitmap);

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        hideLoading();
        imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other);
    }

    @Override
    public void onLoadingCancelled(Drawable placeholder) {
        hideLoading();
    }


    /**
     * Maps a chequebook type id, matched by constant name through valueOf, to the display name
     * shown in the type row.
     */
    private enum ChequeTypeEnum {
        CB10("Checkbook with 10 checks");

        private String name;

        ChequeTypeEnum(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

}
