/*
 * Shows a read-only detail list for one banking product in a RecyclerView with section headers and
 * a floating share menu. A factory stores the product type and product in the fragment arguments.
 * onCreate reads them back, and onCreateView starts the request that matches the type. Each
 * presenter's success callback stores the response and runs a builder. The builder turns the
 * response into rows in detailsList and then calls populateView, which attaches the adapter and
 * builds the menu from the same list. Failure callbacks show an error state whose retry repeats
 * the request.
 */
package com.obledor.android.ebankitdemo.components;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.CardStatusConstants;
import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.features.presenters.creditCards.CreditCardsListPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.debitCards.DebitCardsListPresenter;
import com.obledor.android.core.features.presenters.gardaTra.GardaTraDetailsPresenter;
import com.obledor.android.core.features.presenters.prepaidCards.PrepaidCardsListPresenter;
import com.obledor.android.core.features.presenters.savingsAccounts.SavingsAccountsListPresenter;
import com.obledor.android.core.features.views.creditCards.CreditCardsListView;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsDetailsView;
import com.obledor.android.core.features.views.debitCards.DebitCardsListView;
import com.obledor.android.core.features.views.gardaTra.GardaTraDetailsView;
import com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView;
import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountsDetailsInput;
import com.obledor.android.core.model.input.gardaTra.GardaTraDetailsInput;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.accounts.SavingAccountDetail;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.openBanking.AccountBalance;
import com.obledor.android.core.model.network.objects.openBanking.AccountBalanceAmount;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationNumberUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.DetailsGenericAdapter;
import com.obledor.android.ebankitdemo.adapters.genericProducts.ProductDetailsHeaderAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountDetailsObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.CardInterface;
import com.obledor.android.ebankitdemo.objects.DetailValueTooltipObject;
import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;
import com.obledor.android.ebankitdemo.utils.FormatterClass;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Implements all six presenter view interfaces, so one fragment receives every presenter's
 * callbacks, although onCreateView starts only the request for its own product type.
 */
public class DetailsAdapterFragment extends BaseFragment implements CurrentAccountsDetailsView,
        SavingsAccountsListView, GardaTraDetailsView, DebitCardsListView, CreditCardsListView, PrepaidCardsListView {
    private static final String TAG = "DetailsAdapterFragment";

    /**
     * This is the identity hash of the class object, so every instance in one process run shares
     * it; it is the first argument of every presenter input built in this class.
     */
    private static final Integer COMPONENT_TAG = DetailsAdapterFragment.class.hashCode();

    /**
     * These Bundle keys are written by the newInstance factories and read back in onCreate; they
     * are static but not final.
     */
    private static String PRODUCT_TYPE = "PRODUCT_TYPE";
    private static String ACCOUNT = "ACCOUNT";
    private static String ASSOCIATED_ACCOUNT = "ASSOCIATED_ACCOUNT";
    private static String CARD_INTERFACE = "CARD_INTERFACE";

    @InjectPresenter
    CurrentAccountsDetailsPresenter currentAccountsDetailsPresenter;

    @InjectPresenter
    SavingsAccountsListPresenter savingsAccountsListPresenter;

    @InjectPresenter
    GardaTraDetailsPresenter gardaTraDetailsPresenter;

    @InjectPresenter
    DebitCardsListPresenter debitCardsListPresenter;

    @InjectPresenter
    CreditCardsListPresenter creditCardsListPresenter;

    @InjectPresenter
    PrepaidCardsListPresenter prepaidCardsListPresenter;

    /**
     * Set from the arguments and switched on in onCreateView, where it is unboxed, so one of the
     * factories must have stored it.
     */
    private Integer productType;
    /**
     * Set only by the factories that take a CustomerProduct. The account and loan requests read
     * its number, and the card builders compare its id with each card number.
     */
    private CustomerProduct productSelected;
    /**
     * Set only by the AssociatedAccount factory; read by showAssociatedAccountDetails and used as
     * the fallback PDF identifier in createNavigateToBottomMenu.
     */
    private AssociatedAccount associatedAccount;
    /**
     * True only in the current-account branch; both bottom-menu builders add the UseFavourite
     * button when it is set.
     */
    private boolean isUseFavourite = false;
    /**
     * Set per product type in onCreateView and passed to both the PDF object and the email
     * attachment object when the share menu is built.
     */
    private String bottomMenuTitle;
    private SuperRelativeLayout rootView;
    protected List<GenericAccount> savingProductsList;
    /**
     * Hold the latest response data per product type. The selected-card and saving-detail fields
     * are not cleared before a new search, so an earlier match survives a later list that lacks
     * it.
     */
    protected ResponseCurrentAccountDetails.ResponseCurrentAccountDetailsResult responseAccountDetails;
    protected ResponseLoansAccountDetails.ResponseCreditAccountDetailsResult responseLoanDetails;
    protected SavingAccountDetail savingAccountDetailSelected;
    protected List<Card> debitCardsProductList;
    protected Card debitCardSelected;
    protected List<Card> creditCardsProductList;
    protected Card creditCardSelected;
    protected List<Card> prepaidCardsProductList;
    protected Card prepaidCardSelected;
    /**
     * Holds the rows shared by the adapter, the header adapter and the share menu. Each builder
     * replaces it with a new list, and populateView does nothing while it is null.
     */
    protected ArrayList<ObjectDetailValue> detailsList;
    private RecyclerView contentView;
    /**
     * Reports the matched card's id back to the caller. Only the three-argument factory sets it,
     * and each card builder calls it as soon as a card matches.
     */
    private CardInterface cardInterface;
    /**
     * Accessibility text for the floating menu button, set per product type; the
     * associated-account branch never assigns it.
     */
    private String menuFabContentDescription;
    /**
     * Set true by every failure callback and reset by every success callback; it gates both
     * bottom-menu builders and decides whether a retry still runs.
     */
    private boolean serviceError = false;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; all inputs
     * therefore travel in the arguments Bundle.
     */
    public DetailsAdapterFragment() {
    }

    /**
     * Used for accounts and loans. Card product types need the three-argument variant, because
     * their builders call cardInterface once a card matches.
     */
    public static DetailsAdapterFragment newInstance(Integer productType, CustomerProduct customerProduct) {
        DetailsAdapterFragment fragment = new DetailsAdapterFragment();
        Bundle b = new Bundle();
        b.putInt(PRODUCT_TYPE, productType);
        b.putSerializable(ACCOUNT, customerProduct);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Stores no ACCOUNT key, so productSelected stays null. Use it only with the product type
     * handled by the 99 case, the one branch that reads the associated account instead of
     * productSelected.
     */
    public static DetailsAdapterFragment newInstance(Integer productType, AssociatedAccount account) {
        DetailsAdapterFragment fragment = new DetailsAdapterFragment();
        Bundle b = new Bundle();
        b.putInt(PRODUCT_TYPE, productType);
        b.putSerializable(ASSOCIATED_ACCOUNT, account);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * This is the variant for the debit, credit and prepaid branches. The interface is stored
     * through putSerializable next to the product.
     */
    public static DetailsAdapterFragment newInstance(Integer productType, CustomerProduct customerProduct, CardInterface cardInterface) {
        DetailsAdapterFragment fragment = new DetailsAdapterFragment();
        Bundle b = new Bundle();
        b.putInt(PRODUCT_TYPE, productType);
        b.putSerializable(ACCOUNT, customerProduct);
        b.putSerializable(CARD_INTERFACE, cardInterface);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key is read only when it is present, so the fields for keys that a factory did not
        // write keep their null defaults.
        if (getArguments() != null) {

            if (getArguments().containsKey(ACCOUNT)) {
                productSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT);
            }

            if (getArguments().containsKey(PRODUCT_TYPE)) {
                productType = getArguments().getInt(PRODUCT_TYPE);
            }

            if (getArguments().containsKey(CARD_INTERFACE)) {
                cardInterface = (CardInterface) getArguments().getSerializable(CARD_INTERFACE);
            }

            if (getArguments().containsKey(ASSOCIATED_ACCOUNT)) {
                associatedAccount = (AssociatedAccount) getArguments().getSerializable(ASSOCIATED_ACCOUNT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root is cast to SuperRelativeLayout because loading, error and state views are
        // driven through it. The RecyclerView gets a vertical LinearLayoutManager before any
        // adapter is set.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_details_adapter, container, false);
        contentView = rootView.findViewById(R.id.details_adapter_ll);
        contentView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Only one branch runs. A type that matches no case starts no request, so it returns the
        // bare layout with no rows and no menu.
        switch (productType) {
            // Current accounts are the only type that turns on the favourite button. The title and
            // flag are set before the request because the menu built after a successful response
            // reads them.
            case ProductChooserConstants.CURRENT_ACCOUNT_TAG: // current account
                bottomMenuTitle = getString(R.string.pdf_account_details);
                isUseFavourite = true;
                getCurrentAccountDetails();
                menuFabContentDescription = getResources().getString(R.string.accessibilityAccountDetails_currentAccounts);
                break;

            case ProductChooserConstants.SAVING_ACCOUNT_TAG: // savings account
                bottomMenuTitle = getString(R.string.bottom_menu_operations_saving_details_pdf_title);
                isUseFavourite = false;
                getSavingAccountDetails();
                menuFabContentDescription = getResources().getString(R.string.accessibilityAccountDetails_savingAccounts);
                break;

            case ProductChooserConstants.LOAN_TAG: // loan account
                bottomMenuTitle = getString(R.string.loans_details_title);
                isUseFavourite = false;
                getLoanAccountDetails();
                menuFabContentDescription = getResources().getString(R.string.accessibilityAccountDetails_loanAccounts);
                break;

            // Debit, credit and prepaid branches need cardInterface, so for these types the
            // fragment must come from the three-argument factory.
            case ProductChooserConstants.DEBIT_CARD_TAG: // debit card
                bottomMenuTitle = getString(R.string.cards_debit_details_title);
                isUseFavourite = false;
                getDebitCardDetails();
                menuFabContentDescription = getResources().getString(R.string.accessibilityAccountDetails_debitCards);
                break;

            case ProductChooserConstants.CREDIT_CARD_TAG: // credit card
                bottomMenuTitle = getString(R.string.cards_credit_details_title);
                isUseFavourite = false;
                getCreditCardDetails();
                menuFabContentDescription = getResources().getString(R.string.accessibilityAccountDetails_creditCards);
                break;

            // No request is made here: the list is built straight from the stored associated
            // account, and the accessibility description stays unset.
            case 99: // PSD2 associated account
                bottomMenuTitle = getString(R.string.psd2_accountDetailsTitle);
                isUseFavourite = false;
                showAssociatedAccountDetails();
                break;

            case ProductChooserConstants.PREPAID_CARD_TAG: // prepaid card
                bottomMenuTitle = getString(R.string.cards_prepaid_details_title);
                isUseFavourite = false;
                getPrepaidCardDetails();
                menuFabContentDescription = getResources().getString(R.string.accessibilityAccountDetails_prepaidCards);
                break;
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the floating shortcut button that populateView's share menu added through
        // showFloatingActionButton.
        cleanFloatingActionButton();
    }

    @Override
    public void showLoading() {
        // rootView is assigned in onCreateView, so the loading calls only work once the view has
        // been created.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetCurrentAccountDetailsSuccess(ResponseCurrentAccountDetails response) {
        hideLoading();
        // Cleared before building, because createNavigateToBottomMenu, which populateView reaches
        // at the end, adds the share menu only while serviceError is false.
        serviceError = false;
        // Only the result part of the response is kept; createDetailsListAccounts reads both the
        // account and the IBAN data from it.
        this.responseAccountDetails = response.getResult();
        createDetailsListAccounts();
    }

    @Override
    public void onGetCurrentAccountDetailsFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
        serviceError = true;
        createNavigateToBottomMenuNoShare();
        showErrorState(errorMessage
                , () -> {
                    // The retry runs only while the last outcome is still a failure. It issues the
                    // request again and then clears the error view, and the next callback decides
                    // what is shown.
                    if (serviceError) {
                        getCurrentAccountDetails();
                        cleanStateView();
                    }
                }
        );
    }

    @Override
    public void onGetSavingsAccountsSuccess(ResponseGenericAccounts response) {
        hideLoading();
        serviceError = false;
        // The savings request returns every savings account; createDetailsListSavings then picks
        // the one whose display number matches the selected product.
        this.savingProductsList = response.getResult().getGenericAccount();
        createDetailsListSavings();
    }

    @Override
    public void onGetSavingsAccountsFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
        serviceError = true;
        createNavigateToBottomMenuNoShare();
        showErrorState(errorMessage
                , () -> {
                    // Uses the same retry rule as current accounts and repeats the full savings
                    // list request.
                    if (serviceError) {
                        getSavingAccountDetails();
                        cleanStateView();
                    }
                }
        );
    }

    @Override
    public void onGetLoansAccountDetailsSuccess(ResponseLoansAccountDetails response) {
        hideLoading();
        serviceError = false;
        // The loan result is stored whole, and every loan row is read from it.
        this.responseLoanDetails = response.getResult();
        createDetailsListLoans();
    }

    @Override
    public void onGetLoansAccountDetailsFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
        serviceError = true;
        createNavigateToBottomMenuNoShare();
        showErrorState(errorMessage
                , () -> {
                    // Uses the same retry rule and repeats the loan details request, which again
                    // needs productSelected's number.
                    if (serviceError) {
                        getLoanAccountDetails();
                        cleanStateView();
                    }
                }
        );
    }

    @Override
    public void onGetDebitCardsSuccess(ResponseGenericCards response) {
        hideLoading();
        serviceError = false;
        // The debit response holds the full card list; the card to show is found afterwards by
        // number in the builder.
        this.debitCardsProductList = response.getResult().getCards();
        createDetailsListDebitCards();
    }

    @Override
    public void onGetDebitCardsFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
        serviceError = true;
        createNavigateToBottomMenuNoShare();
        showErrorState(errorMessage
                , () -> {
                    if (serviceError) {
                        getDebitCardDetails();
                        cleanStateView();
                    }
                }
        );
    }

    @Override
    public void onGetCreditCardsSuccess(List<Card> creditCardsList) {
        hideLoading();
        serviceError = false;
        // Credit cards arrive as a plain list rather than inside a response object, unlike the
        // debit and prepaid callbacks.
        this.creditCardsProductList = creditCardsList;
        createDetailsListCreditCards();
    }

    @Override
    public void onGetCreditCardsFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
        serviceError = true;
        createNavigateToBottomMenuNoShare();
        showErrorState(errorMessage
                , () -> {
                    // The retry repeats the credit card list request and then clears the error
                    // view, like the other failure paths.
                    if (serviceError) {
                        getCreditCardDetails();
                        cleanStateView();
                    }
                }
        );
    }

    @Override
    public void onGetPrepaidCardsSuccess(ResponseGenericCards response) {
        hideLoading();
        serviceError = false;
        // Prepaid cards come wrapped in the same response type as debit cards and are matched the
        // same way afterwards.
        this.prepaidCardsProductList = response.getResult().getCards();
        createDetailsListPrepaidCards();
    }

    @Override
    public void onGetPrepaidCardsFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
        serviceError = true;
        createNavigateToBottomMenuNoShare();
        showErrorState(errorMessage
                , () -> {
                    // Repeats the prepaid card request while the failure state still holds.
                    if (serviceError) {
                        getPrepaidCardDetails();
                        cleanStateView();
                    }
                }
        );
    }

    /**
     * Builds the full menu with PDF, email and system share buttons, plus UseFavourite for current
     * accounts. Both exports are built from the rows just placed in detailsList.
     */
    private void createNavigateToBottomMenu() {
        if (!serviceError) {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonsType = new ArrayList<>();
            buttonsType.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
            buttonsType.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
            buttonsType.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
            if (isUseFavourite) {
                buttonsType.add(FloatingActionShortcutsManager.BottomBarButtonType.UseFavourite);
            }

            // Identifier used for the PDF. The customer product number is preferred, then the
            // associated account's resource id, and an empty string when neither object is set.
            String IBANorAccountIDValue = "";
            if (productSelected != null) {
                IBANorAccountIDValue = productSelected.getNumber();
            } else {
                if (associatedAccount != null) {
                    IBANorAccountIDValue = associatedAccount.getOpenBankingConsentAccount().getResourceId();
                }
            }
            // Both export objects are given the current detailsList and bottomMenuTitle, so what
            // is shared matches the rows on screen.
            PDFAccountDetailsObject accountObject = new PDFAccountDetailsObject(detailsList, IBANorAccountIDValue, bottomMenuTitle);
            // The email attachment gets a null first argument and otherwise the same title and
            // rows as the PDF object.
            EmailAttachmentObject emailAttachment = new EmailAttachmentObject(null, bottomMenuTitle, detailsList);

            FloatingActionShortcutsManager mFloatingActionShortcutsManager = FloatingActionShortcutsManager.newInstance(
                    new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                            buttonsType,
                            FloatingActionShortcutsManager.BottomBarPDFType.DetailsPDF,
                            FloatingActionShortcutsManager.BottomBarEmailType.AttachmentEmail,
                            null,
                            accountObject,
                            null,
                            null,
                            emailAttachment,
                            null,
                            null
                    ));

            mFloatingActionShortcutsManager.setContentDescription(menuFabContentDescription);

            showFloatingActionButton(mFloatingActionShortcutsManager);
        }
    }

    /**
     * Builds a menu without any share actions. It holds at most the UseFavourite button, which
     * means an empty button list for every type other than current accounts, and all export slots
     * are null.
     */
    private void createNavigateToBottomMenuNoShare() {
        if (!serviceError) {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonsType = new ArrayList<>();
            if (isUseFavourite) {
                buttonsType.add(FloatingActionShortcutsManager.BottomBarButtonType.UseFavourite);
            }

            FloatingActionShortcutsManager mFloatingActionShortcutsManager = FloatingActionShortcutsManager.newInstance(
                    new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                            buttonsType,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                    ));

            mFloatingActionShortcutsManager.setContentDescription(menuFabContentDescription);

            showFloatingActionButton(mFloatingActionShortcutsManager);
        }
    }

    /**
     * This is the last step of every builder that completes. When detailsList is null, both the
     * adapter setup and the bottom menu are skipped.
     */
    private void populateView() {
        if (detailsList !=null) {
            // The adapter takes a list of Object, so the rows are copied into a new
            // ArrayList<Object> rather than passed directly.
            ArrayList<Object> dataList = new ArrayList<>(detailsList);
            DetailsGenericAdapter mAdapter = new DetailsGenericAdapter(getActivity(), dataList);
            mAdapter.setHasStableIds(true);

            contentView.setAdapter(mAdapter);

            // Headers are computed from the product type and the same rows, so header placement
            // follows the order in which the builder added them.
            ProductDetailsHeaderAdapter headerAdapter = new ProductDetailsHeaderAdapter(productType, detailsList);

            // The decoration links the row adapter, the header adapter and the RecyclerView;
            // setSticky(false) lets the headers scroll with the list instead of staying pinned.
            final StickyHeadersItemDecoration headerDecor = new StickyHeadersBuilder()
                    .setAdapter(mAdapter)
                    .setRecyclerView(contentView)
                    .setStickyHeadersAdapter(headerAdapter)
                    .setSticky(false)
                    .build();

            contentView.addItemDecoration(headerDecor);

            // The share menu is built only after the adapter is set, so it always exports a list
            // that has already been shown.
            createNavigateToBottomMenu();
        }
    }

    /**
     * Accounts
     */

    protected void getCurrentAccountDetails() {
        // Requires productSelected; its number is the account key sent to the current-accounts
        // presenter.
        CurrentAccountsDetailsInput mAccountsDetailsInput = new CurrentAccountsDetailsInput(COMPONENT_TAG, null, productSelected.getNumber());
        currentAccountsDetailsPresenter.getCurrentAccountDetails(mAccountsDetailsInput);
    }

    /**
     * Builds seven rows in a fixed order: name, number, IBAN, BIC/SWIFT, branch, balance and
     * available balance. Each row shows "-" when its value is missing.
     */
    protected void createDetailsListAccounts() {
        detailsList = new ArrayList<>();
        // A null part of the response, such as a missing account or IBAN object, throws here and
        // is caught below. The list is left partly filled, populateView is skipped and nothing is
        // shown.
        try {

            String name = productSelected.getName();
            String idOrAccDescription = responseAccountDetails.getAccount().getDisplayAccountNumber();
            String iban = "";
            // Spaces are removed before the length test, so only characters count. Exactly 25
            // characters go to the IBAN formatter and any other length to grouping by 4. For
            // example, 22 characters written with five spaces still measure 22 and take the
            // grouping branch.
            if (responseAccountDetails.getAccountIban().getIban() != null) {
                if ((responseAccountDetails.getAccountIban().getIban().replace(" ", "").length()) == 25) {
                    iban = FormatterClass.formatStringToIban(responseAccountDetails.getAccountIban().getIban().replace(" ", ""));
                } else {
                    iban = FormatterClass.formatNumberGroupingByN(responseAccountDetails.getAccountIban().getIban().replace(" ", ""), 4);
                }
            }
            String swift = responseAccountDetails.getAccountIban().getSwift();
            String branch = responseAccountDetails.getAccount().getBranchName();
            String currency = responseAccountDetails.getAccount().getCurrency();

            // The raw balance is kept when formatting fails. Double.valueOf throws
            // NullPointerException for null and NumberFormatException for text such as "n/a",
            // which then stays "n/a". A null balance stays null and later becomes the "-" row.
            String balance = responseAccountDetails.getAccount().getBalance();
            try {
                balance = CurrencyUtils.formatCurrencyWithPattern(currency, Double.valueOf(responseAccountDetails.getAccount().getBalance()));
            } catch (NullPointerException | NumberFormatException e) {
            }

            String availableBalance = responseAccountDetails.getAccount().getAvailableBalance();
            try {
                availableBalance = CurrencyUtils.formatCurrencyWithPattern(currency, Double.valueOf(responseAccountDetails.getAccount().getAvailableBalance()));
            } catch (NullPointerException | NumberFormatException e) {
            }

            if (!TextUtils.isEmpty(name)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_name), name));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_name), "-"));
            }
            if (!TextUtils.isEmpty(idOrAccDescription)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_number), idOrAccDescription));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_number), "-"));
            }
            // The IBAN and BIC rows are tooltip rows carrying a string resource id, unlike the
            // plain name, number and branch rows.
            if (!TextUtils.isEmpty(iban)) {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_iban), iban, R.string.my_accounts_iban));
            } else {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_iban), "-", R.string.my_accounts_iban));
            }
            if (!TextUtils.isEmpty(swift)) {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_bic_swift), swift, R.string.my_accounts_bic_swift));
            } else {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_bic_swift), "-", R.string.my_accounts_iban));
            }
            if (!TextUtils.isEmpty(branch)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_branch), branch));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_branch), "-"));
            }
            // A present balance becomes a plain row, while a missing one becomes a tooltip row, so
            // the row type depends on the data.
            if (!TextUtils.isEmpty(balance)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_balance), balance));
            } else {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_balance), "-", R.string.my_accounts_book_balance));
            }
            if (!TextUtils.isEmpty(availableBalance)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_available_balance), availableBalance));
            } else {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.my_accounts_available_balance), "-", R.string.my_accounts_available_balance));
            }

            // Reached only when no NullPointerException occurred above, so the rows and the share
            // menu appear only for a fully built list.
            populateView();

        } catch (NullPointerException e) {
            LogUtils.e(TAG, "NullPointerException: " + e.getMessage());
        }
    }

    /**
     * Saving Accounts
     */

    protected void getSavingAccountDetails() {
        // The savings request sends no account number; the presenter returns all savings accounts
        // and matching happens locally.
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        savingsAccountsListPresenter.getSavingsAccounts(input);
    }

    private void createDetailsListSavings() {

        // This search runs outside the try, so a null list or a null display number throws
        // uncaught. There is no break, so the last match wins. With no match the field keeps its
        // earlier value, null at first, and the builder stops at the caught exception below.
        for (int i = 0; i < savingProductsList.size(); i++) {
            if (savingProductsList.get(i).getDisplayAccountNumber().equals(productSelected.getNumber())) {
                savingAccountDetailSelected = savingProductsList.get(i).getSavingAccountDetail();
            }
        }

        detailsList = new ArrayList<>();
        try {

            String name = productSelected.getName();
            String number = savingAccountDetailSelected.getAccountNumber();
            // The currency comes from the selected product, not from the savings detail, and is
            // used for both the rate and the balance formatting.
            String currency = productSelected.getCurrency();
            // Dates go from server format to display format; emptiness is tested on the converted
            // strings when the rows are added.
            String startDate = DateUtils.convertServerDateToDisplay(savingAccountDetailSelected.getBeginDate());
            String finalDate = DateUtils.convertServerDateToDisplay(savingAccountDetailSelected.getNextMaturityDate());
            Integer daysToFinish = savingAccountDetailSelected.getSettlementDays();

            String interestRate = savingAccountDetailSelected.getInterestRate();
            try {
                // The interest rate is formatted as an amount in the product currency. If that
                // fails, the raw string is kept, just as the balance is below.
                interestRate = CurrencyUtils.formatValueToAmount(currency, Double.valueOf(savingAccountDetailSelected.getInterestRate()));
            } catch (NullPointerException | NumberFormatException e) {
            }

            String capitalizeInterest = getString(R.string.general_no);
            String balance = productSelected.getBalance();
            try {
                balance = CurrencyUtils.formatCurrencyWithPattern(productSelected.getCurrency(), Double.valueOf(productSelected.getBalance()));
            } catch (NullPointerException | NumberFormatException e) {
            }

            if (!TextUtils.isEmpty(name)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_product_name), name));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_product_name), "-"));
            }
            if (!TextUtils.isEmpty(number)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_account_number), number));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_account_number), "-"));
            }
            if (!TextUtils.isEmpty(currency)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }
            if (!TextUtils.isEmpty(startDate)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_start_date), startDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_start_date), "-"));
            }
            if (!TextUtils.isEmpty(finalDate)) {
                detailsList.add(new DetailValueTooltipObject(getResources().getString(R.string.savings_expiration_date), finalDate, R.string.savings_expiration_date));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_expiration_date), "-"));
            }
            // The days count is an Integer, so it is tested for null rather than for an empty
            // string before being turned into text.
            if (daysToFinish != null) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_days_end), daysToFinish.toString()));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_days_end), "-"));
            }
            if (!TextUtils.isEmpty(balance)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_balances_balance), balance));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_balances_balance), "-"));
            }
            if (!TextUtils.isEmpty(interestRate)) {
                // The rate is formatted again for display and then given a trailing percent sign.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_value), GlobalizationNumberUtils.formatNumberToDisplay(interestRate) + " %"));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_value), "-"));
            }

            // The rate type row is always added with fixed resource text; nothing from the
            // response feeds it.
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_type_label), getResources().getString(R.string.savings_interest_rate_type)));

            // Verify if is Capitalize Interest
            if (savingAccountDetailSelected.getCapitalizeInterest()) {
                capitalizeInterest = getString(R.string.general_yes);
            }
            if (!capitalizeInterest.isEmpty()) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_capitalize), capitalizeInterest));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.savings_interest_rate_capitalize), "-"));
            }

            populateView();

        } catch (NullPointerException e) {
            LogUtils.e(TAG, "NullPointerException: " + e.getMessage());
        }
    }

    /**
     * Loans Accounts
     */

    private void getLoanAccountDetails() {
        // Loans go through the GardaTra presenter and input, keyed by the selected product's
        // number.
        GardaTraDetailsInput input = new GardaTraDetailsInput(COMPONENT_TAG, null, productSelected.getNumber());
        gardaTraDetailsPresenter.getLoansAccountDetails(input);
    }


    /**
     * Every loan value is read and formatted before any row is added. The amounts have no
     * per-value try blocks, so an exception from any call ends the builder, and only
     * NullPointerException is caught.
     */
    private void createDetailsListLoans() {
        detailsList = new ArrayList<>();
        try {

            String currency = responseLoanDetails.getCurrencyId();
            // The rate is formatted with formatValueToAmount, while the money values use
            // formatCurrencyWithPattern with the loan's currency.
            String rate = CurrencyUtils.formatValueToAmount(currency, responseLoanDetails.getRate());
            String startDate = DateUtils.convertServerDateToDisplay(responseLoanDetails.getStartDate());
            String finalDate = DateUtils.convertServerDateToDisplay(responseLoanDetails.getEndDate());
            String dateLastPayment = DateUtils.convertServerDateToDisplay(responseLoanDetails.getLastPaymentDate());
            String dateNextPayment = DateUtils.convertServerDateToDisplay(responseLoanDetails.getNextPaymentDate());
            String number = responseLoanDetails.getLoanId();
            String borrowedAmount = CurrencyUtils.formatCurrencyWithPattern(currency, responseLoanDetails.getStartingValue());
            String initialBalance = CurrencyUtils.formatCurrencyWithPattern(currency, responseLoanDetails.getRemainingBalance());
            String valuePaymentInMonth = CurrencyUtils.formatCurrencyWithPattern(currency, responseLoanDetails.getNextPaymentValue());
            String irregularCapital = CurrencyUtils.formatCurrencyWithPattern(currency, responseLoanDetails.getIrregularCapital());
            String unpaidInterest = CurrencyUtils.formatCurrencyWithPattern(currency, responseLoanDetails.getUnpaidInterest());

            if (!TextUtils.isEmpty(currency)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }
            if (!TextUtils.isEmpty(rate)) {
                // As in savings, the rate is formatted for display and then given a percent sign.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_interest_rate), GlobalizationNumberUtils.formatNumberToDisplay(rate) + " %"));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_interest_rate), "-"));
            }
            if (!TextUtils.isEmpty(startDate)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_start_date), startDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_start_date), "-"));
            }
            if (!TextUtils.isEmpty(finalDate)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_due_date), finalDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_maturity_date), "-"));
            }
            if (!TextUtils.isEmpty(dateLastPayment)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_last_payment_date), dateLastPayment));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_last_payment_date), "-"));
            }
            if (!TextUtils.isEmpty(dateNextPayment)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_next_payment_date), dateNextPayment));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_next_payment_date), "-"));
            }
            if (!TextUtils.isEmpty(number)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_payment_number), number));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_payment_number), "-"));
            }
            if (!TextUtils.isEmpty(borrowedAmount)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_borrowed_amount), borrowedAmount));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_borrowed_amount), "-"));
            }
            if (!TextUtils.isEmpty(initialBalance)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_current_balance), initialBalance));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_current_balance), "-"));
            }
            if (!TextUtils.isEmpty(valuePaymentInMonth)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_next_payment_value), valuePaymentInMonth));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_next_payment_value), "-"));
            }
            if (!TextUtils.isEmpty(irregularCapital)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_irregular_capitals), irregularCapital));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_irregular_capitals), "-"));
            }
            if (!TextUtils.isEmpty(unpaidInterest)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_unpaid_interest), unpaidInterest));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.loans_details_unpaid_interest), "-"));
            }

            populateView();

        } catch (NullPointerException e) {
            LogUtils.e(TAG, "NullPointerException: " + e.getMessage());
        }
    }

    /**
     * Debit Cards
     */

    private void getDebitCardDetails() {
        // Fetches every debit card with no product key; the card to show is picked later by
        // number.
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        debitCardsListPresenter.getDebitCards(input);
    }

    private void createDetailsListDebitCards() {
        // The loop runs only when CollectionUtils reports a non-empty list. It takes the first
        // card whose number equals productSelected's id.
        if (CollectionUtils.isNotEmpty(debitCardsProductList)) {
            for (Card card : debitCardsProductList) {
                // getCardNumber is dereferenced outside the try, so a card without a number throws
                // uncaught during the search.
                if (card.getCardNumber().equals(productSelected.getId())) {
                    debitCardSelected = card;
                    break;
                }
            }
        }

        detailsList = new ArrayList<>();

        // Runs before the try block, so a null cardInterface throws without being caught. An
        // unmatched card skips this call and is caught below.
        if (debitCardSelected != null) {
            cardInterface.onGetCardId(debitCardSelected.getId());
        }

        try {
            String name = debitCardSelected.getEmbossing();
            String cardNumber = debitCardSelected.getCardNumber();
            String currency = debitCardSelected.getCurrency();
            // A null status throws on toString and ends the build through the catch; the text form
            // is parsed back to an int for the switch below.
            String status = debitCardSelected.getCardStatus().toString();
            String dateStatusEmission = DateUtils.convertServerDateToDisplay(debitCardSelected.getIssueDate());
            String dateEmission = DateUtils.convertServerDateToDisplay(debitCardSelected.getExpirationDate());
            String associatedAccount = debitCardSelected.getCurrentAccountNumber();

            if (!TextUtils.isEmpty(name)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_name), name));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_name), "-"));
            }

            if (!TextUtils.isEmpty(cardNumber)) {
                // The card number is masked before display, and the same masked value is what the
                // share menu exports.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_number), StringUtils.maskValue(cardNumber)));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_number), "-"));
            }


            if (!TextUtils.isEmpty(status)) {
                // A status outside these six constants adds no status row, since there is no
                // default case. A non-numeric status throws NumberFormatException, which the
                // NullPointerException catch does not handle.
                switch (Integer.valueOf(status)) {
                    case CardStatusConstants.INACTIVE:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_inactive)));
                        break;
                    case CardStatusConstants.ACTIVE:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_active)));
                        break;
                    case CardStatusConstants.NEW:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_new)));
                        break;
                    case CardStatusConstants.SUSPENDED:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_suspended)));
                        break;
                    case CardStatusConstants.DISABLED:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_disabled)));
                        break;
                    case CardStatusConstants.CANCELED:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_canceled)));
                        break;
                }
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), "-"));
            }

            if (!TextUtils.isEmpty(dateStatusEmission)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_emition_date), dateStatusEmission));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_emition_date), "-"));
            }

            if (!TextUtils.isEmpty(dateEmission)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_expiration_date), dateEmission));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_expiration_date), "-"));
            }

            if (!TextUtils.isEmpty(associatedAccount)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_associated_chequing_account), associatedAccount));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_associated_chequing_account), "-"));
            }

            if (!TextUtils.isEmpty(currency)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }

            populateView();

        } catch (NullPointerException e) {
            LogUtils.e(TAG, "NullPointerException: " + e.getMessage());
        }
    }

    /**
     * Credit Cards
     */

    private void getCreditCardDetails() {
        CardListInput input = new CardListInput(COMPONENT_TAG, null, false);
        creditCardsListPresenter.getCreditCards(input);
    }

    private void createDetailsListCreditCards() {
        // Uses the same first-match rule as debit cards: the first card whose number equals
        // productSelected's id.
        if (CollectionUtils.isNotEmpty(creditCardsProductList)) {
            for (Card card : creditCardsProductList) {
                if (card.getCardNumber().equals(productSelected.getId())) {
                    creditCardSelected = card;
                    break;
                }
            }
        }

        // This runs before the detail list is reset, unlike debit. If the card is missing, the
        // call is skipped and the null card is caught below.
        if (creditCardSelected != null) {
            cardInterface.onGetCardId(creditCardSelected.getId());
        }

        detailsList = new ArrayList<>();
        try {
            // Object fields such as the status or use count throw on toString when null, which
            // ends the build through the catch.
            String pan = creditCardSelected.getCardNumber();
            String currency = creditCardSelected.getCurrency();
            String carName = creditCardSelected.getEmbossing();
            String carType = creditCardSelected.getCardProductName();
            String carStatus = creditCardSelected.getCardStatus().toString();
            String dateStatus = DateUtils.convertServerDateToDisplay(creditCardSelected.getSituationDate());
            String dateEmission = DateUtils.convertServerDateToDisplay(creditCardSelected.getIssueDate());
            String finalDate = DateUtils.convertServerDateToDisplay(creditCardSelected.getExpirationDate());
            // The use count is turned into text with toString, so a null count stops the whole
            // credit list rather than showing "-".
            String useCount = creditCardSelected.getUsedTimesCount().toString();
            String lastUse = DateUtils.convertServerDateToDisplay(creditCardSelected.getLastUseDate());
            String associatedAccount = creditCardSelected.getCardAccountNumber();
            // Limit, balance, available balance and pending statements each keep their raw string
            // when parsing fails, as the account balances do.
            String limitAmount = creditCardSelected.getCreditLimit();
            try {
                limitAmount = CurrencyUtils.formatCurrencyWithPattern(currency, Double.valueOf(creditCardSelected.getCreditLimit()));
            } catch (NullPointerException | NumberFormatException e) {
            }

            String currentBalance = creditCardSelected.getBalance();
            try {
                currentBalance = CurrencyUtils.formatCurrencyWithPattern(currency, Double.valueOf(creditCardSelected.getBalance()));
            } catch (NullPointerException | NumberFormatException e) {
            }

            String availableBalance = creditCardSelected.getAvaibleBalance();
            try {
                availableBalance = CurrencyUtils.formatCurrencyWithPattern(currency, Double.valueOf(creditCardSelected.getAvaibleBalance()));
            } catch (NullPointerException | NumberFormatException e) {
            }

            String pendingStatementsValue = creditCardSelected.getStatementsValue();
            try {
                pendingStatementsValue = CurrencyUtils.formatCurrencyWithPattern(currency, Double.valueOf(creditCardSelected.getStatementsValue()));
            } catch (NullPointerException | NumberFormatException e) {
            }

            if (!TextUtils.isEmpty(pan)) {
                // Fully qualified because the simple name FormatterClass already refers to the
                // app's imported formatter; this core formatter masks the PAN.
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_pan), com.obledor.android.core.utils.FormatterClass
                        .formatStringToMaskedCardNumber(pan)));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_pan), "-"));
            }
            if (!TextUtils.isEmpty(currency)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }
            if (!TextUtils.isEmpty(carName)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_name), carName));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_name), "-"));
            }
            if (!TextUtils.isEmpty(carType)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_type), carType));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_type), "-"));
            }
            if (!TextUtils.isEmpty(carStatus)) {
                // Maps the numeric status to a localized label; an unknown code adds no row,
                // leaving the list one row shorter.
                switch (Integer.valueOf(carStatus)) {
                    case CardStatusConstants.INACTIVE:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_inactive)));
                        break;
                    case CardStatusConstants.ACTIVE:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_active)));
                        break;
                    case CardStatusConstants.NEW:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_new)));
                        break;
                    case CardStatusConstants.SUSPENDED:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_suspended)));
                        break;
                    case CardStatusConstants.DISABLED:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_disabled)));
                        break;
                    case CardStatusConstants.CANCELED:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_canceled)));
                        break;
                }
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), "-"));
            }
            if (!TextUtils.isEmpty(dateStatus)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_status_date), dateStatus));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_status_date), "-"));
            }
            if (!TextUtils.isEmpty(dateEmission)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_emition_date), dateEmission));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_emition_date), "-"));
            }
            if (!TextUtils.isEmpty(finalDate)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_expiration_date), finalDate));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_expiration_date), "-"));
            }
            if (!TextUtils.isEmpty(useCount)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_used_times), useCount));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_used_times), "-"));
            }
            if (!TextUtils.isEmpty(lastUse)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_last_time_used), lastUse));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_last_time_used), "-"));
            }
            if (!TextUtils.isEmpty(associatedAccount)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_associated_chequing_account), associatedAccount));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_associated_chequing_account), "-"));
            }
            if (!TextUtils.isEmpty(limitAmount)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_limit), limitAmount));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_limit), "-"));
            }
            if (!TextUtils.isEmpty(currentBalance)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_balance), currentBalance));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_balance), "-"));
            }
            if (!TextUtils.isEmpty(availableBalance)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_available_balance), availableBalance));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_available_balance), "-"));
            }
            if (!TextUtils.isEmpty(pendingStatementsValue)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_pending_operations_value), pendingStatementsValue));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_pending_operations_value), "-"));
            }

            populateView();

        } catch (NullPointerException e) {
            LogUtils.e(TAG, "NullPointerException: " + e.getMessage());
        }
    }

    /**
     * Prepaid Cards
     */

    private void getPrepaidCardDetails() {
        // Fetches every prepaid card with a plain base input, like the debit request.
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        prepaidCardsListPresenter.getPrepaidCards(input);
    }

    private void createDetailsListPrepaidCards() {
        // Uses the same first-match search on card number as the debit and credit builders.
        if (CollectionUtils.isNotEmpty(prepaidCardsProductList)) {
            for (Card card : prepaidCardsProductList) {
                if (card.getCardNumber().equals(productSelected.getId())) {
                    prepaidCardSelected = card;
                    break;
                }
            }
        }

        // As with credit cards, the id is reported before detailsList is replaced, and
        // cardInterface must be set for this call.
        if (prepaidCardSelected != null) {
            cardInterface.onGetCardId(prepaidCardSelected.getId());
        }

        detailsList = new ArrayList<>();

        try {
            // When no card matched and none was kept from before, this first read throws and the
            // catch ends the build.
            String name = prepaidCardSelected.getEmbossing();
            String number = prepaidCardSelected.getCardNumber();
            String currency = prepaidCardSelected.getCurrency();
            String status = prepaidCardSelected.getCardStatus().toString();
            String dateStatusEmission = DateUtils.convertServerDateToDisplay(prepaidCardSelected.getIssueDate());
            String dateEmission = DateUtils.convertServerDateToDisplay(prepaidCardSelected.getExpirationDate());
            String associatedAccount = prepaidCardSelected.getCurrentAccountNumber();

            // These explicit null-and-empty tests behave like the TextUtils.isEmpty checks used by
            // the other builders.
            if (name != null && !name.isEmpty()) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_name), name));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_name), "-"));
            }

            if (number != null && !number.isEmpty()) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_number), StringUtils.maskValue(number)));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_number), "-"));
            }

            if (!TextUtils.isEmpty(status)) {
                // Prepaid status uses the same six-way mapping and labels as the debit and credit
                // status rows.
                switch (Integer.valueOf(status)) {
                    case CardStatusConstants.INACTIVE:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_inactive)));
                        break;
                    case CardStatusConstants.ACTIVE:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_active)));
                        break;
                    case CardStatusConstants.NEW:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_new)));
                        break;
                    case CardStatusConstants.SUSPENDED:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_suspended)));
                        break;
                    case CardStatusConstants.DISABLED:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_disabled)));
                        break;
                    case CardStatusConstants.CANCELED:
                        detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), getString(R.string.general_status_canceled)));
                        break;
                }
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_credit_details_situation), "-"));
            }

            if (dateStatusEmission != null && !dateStatusEmission.isEmpty()) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_emition_date), dateStatusEmission));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_emition_date), "-"));
            }

            if (dateEmission != null && !dateEmission.isEmpty()) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_expiration_date), dateEmission));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_details_expiration_date), "-"));
            }

            if (associatedAccount != null && !associatedAccount.isEmpty()) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_associated_chequing_account), associatedAccount));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.cards_debit_associated_chequing_account), "-"));
            }

            if (currency != null && !currency.isEmpty()) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), currency));
            } else {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_currency), "-"));
            }

            populateView();

        } catch (NullPointerException e) {
            LogUtils.e(TAG, "NullPointerException: " + e.getMessage());
        }
    }

    /**
     * Associated Accounts
     */

    private void showAssociatedAccountDetails() {
        // This path makes no request, so the loading view is hidden directly instead of in a
        // success callback.
        hideLoading();

        detailsList = new ArrayList<>();

        // Unlike the other builders, rows are added only when a value exists, with no "-"
        // placeholders, so this list can be shorter.
        try {
            String nameValue = associatedAccount.getOpenBankingConsentAccount().getName();
            String numberValue = associatedAccount.getOpenBankingConsentAccount().getResourceId();
            String ibanValue = associatedAccount.getOpenBankingConsentAccount().getiBAN();
            String typeValue = associatedAccount.getOpenBankingConsentAccount().getCashAccountType();
            // Starts as "-", so the balance row is always added even when there are no balances.
            String balanceValue = "-";
            ArrayList<AccountBalance> balances = associatedAccount.getOpenBankingConsentAccount().getLstBalance();

            if (balances != null && !balances.isEmpty()) {
                // Only the first balance entry is shown, formatted as amount then currency:
                // "120.50" with "EUR" gives "120.50 EUR".
                AccountBalanceAmount accountBalanceAmount = balances.get(0).getBalanceAmount();
                balanceValue = String.format("%s %s", accountBalanceAmount.getAmount(), accountBalanceAmount.getCurrency());
            }

            // The expiry date is read from the associated account itself, not from its consent
            // account object.
            String endingDateValue = DateUtils.convertServerDateToDisplay(associatedAccount.getExpiryDate());

            if (!TextUtils.isEmpty(nameValue)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_nameLabel), nameValue));
            }

            if (!TextUtils.isEmpty(numberValue)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.scheduled_transfers_details_number), numberValue));
            }

            if (!TextUtils.isEmpty(ibanValue)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_iban), ibanValue));
            }

            if (!TextUtils.isEmpty(typeValue)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.psd2_accountTypeTitle), typeValue));
            }

            if (!TextUtils.isEmpty(balanceValue)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.transaction_history_transactions_balance), balanceValue));
            }

            if (!TextUtils.isEmpty(endingDateValue)) {
                detailsList.add(new ObjectDetailValue(getResources().getString(R.string.psd2_endingDateTitle), endingDateValue));
            }

            // This builds the full share menu too; with productSelected null, the resource id
            // becomes the PDF identifier.
            populateView();

        } catch (NullPointerException e) {
            LogUtils.e(TAG, "NullPointerException: " + e.getMessage());
        }
    }

}
