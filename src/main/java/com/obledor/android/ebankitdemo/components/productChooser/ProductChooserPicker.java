/*
 * Fragment that shows one chosen product in a clickable row and opens a list dialog to choose
 * another. onCreateView reads the selector flag and page args, and getProducts then starts one of
 * three loads: open-banking consent accounts, corporate groups followed by the chosen group's
 * accounts, or the customer's products. Each success callback builds ProductInfo rows, settles
 * productIndex from a requested number, a default product or the first entry, renders the row and
 * reports the choice through ProductChooserInterface. The dialog's choice returns through
 * onItemClickedAccountNumber or onCorporateGroupAccountClick. populateAccountNumber may run before
 * the data arrives, so the number is kept in toPopulateWithAccount and replayed after a customer
 * or corporate load.
 */
package com.obledor.android.ebankitdemo.components.productChooser;

import android.content.Context;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.presenters.openBanking.OpenBankingConsentDetailListPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.corporate.CorporateGroupsView;
import com.obledor.android.core.features.views.openBanking.OpenBankingConsentDetailListView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.corporate.CorporateGroupAccountsInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.openBanking.AccountBalance;
import com.obledor.android.core.model.network.objects.openBanking.OpenBankingConsentAccount;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;
import com.obledor.android.core.model.output.openBanking.UserConsentDetailListOutput;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupAccountClickInterface;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productContainer.ProductContainerPageArgs;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;
import com.obledor.android.ebankitdemo.utils.MobileCurrencyUtils;
import com.obledor.android.ebankitdemo.utils.products.PSD2Utils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ProductChooserPicker extends BaseFragment implements View.OnClickListener, ProductListItemPositionInterface,
        ProductsView, CorporateGroupsView, CorporateGroupAccountClickInterface, OpenBankingConsentDetailListView {

    public static final int ASSOCIATED_ACCOUNTS = 99;
    public static final int DEBIT_CARD_TAG = 3;
    public static final int CREDIT_CARD_TAG = 2;
    public static final int CURRENT_ACCOUNT_TAG = 18;
    public static final int PREPAID_CARD_TAG = 19;
    public static final int SAVING_ACCOUNT_TAG = 1;
    public static final int LOAN_TAG = 12;
    private static final String IS_ASSOCIATE_ACCOUNTS_KEY = "isAssociateAccountsSelector";
    private static final String TAG = ProductChooserPicker.class.getSimpleName();
    /**
     * This is the hash of the Class object, so every instance in a process gets the same value,
     * and every request input built here carries it.
     */
    private static final Integer COMPONENT_TAG = ProductChooserPicker.class.hashCode();
    /**
     * This list is index-aligned with otherProductsList: entry i of one describes the same account
     * as entry i of the other, and populateAccountNumber and setProductList read both with one
     * index.
     */
    protected ArrayList<AssociatedAccount> associatedAccountsList;
    /**
     * This holds only the visible products, sorted unless the user is a corporate-group user. It
     * is null until the first customer or corporate load finishes.
     */
    protected ArrayList<ProductInfo> customerProductList;
    protected ArrayList<ProductInfo> otherProductsList;
    protected SuperRelativeLayout fragmentView;
    protected TextView chooserTitle;
    /**
     * The value is -1 until a product is chosen. The code never sets it back to -1, so a later
     * load keeps the previous index unless a requested number matches.
     */
    protected int productIndex = -1;
    /**
     * The generated binder fills these package-private fields before the presenters call back into
     * this view.
     */
    @InjectPresenter
    ProductsPresenter productsPresenter;
    @InjectPresenter
    CorporateGroupsPresenter corporateGroupsPresenter;
    @InjectPresenter
    OpenBankingConsentDetailListPresenter openBankingConsentDetailListPresenter;
    protected ViewGroup productChooserLl;
    /**
     * This is the elapsed-realtime stamp of the last tap that onClick accepted, and it backs the
     * 1000 ms tap guard.
     */
    private long lastClickTime;
    private ProductChooserInterface productChooserInterface;
    /**
     * Set in onCreateView and unboxed by getProducts, onClick, populateAccountNumber and
     * populateView, so it must be set before any of them run.
     */
    private Boolean isAssociatedAccountSelector;
    /**
     * populateView sets this to the number on screen, and onClick passes it to the dialog as the
     * current choice.
     */
    private String selectedNumber;
    private Integer selectedCorporateGroupId;
    private ArrayList<CorporateCustomGroup> corporateCustomGroupsList = new ArrayList<>();
    private OnEmptyGroupSelectListener onEmptyGroupSelectListener;
    private TextView infoMessageTv;
    /*holds account number while the module is trying to populate the product chooser*, which is different that "selectedNumber" that is populated after the selection process*/
    /*While populating until it finds the correct number this variables contains the number*/
    /*after populating it assumes it's value "" until the next setting
     * */
    private String toPopulateWithAccount = "";
    private ProductChooserPickerPageArgs productChooserPickerPageArgs;

    /**
     * Defaults to the customer-products selector rather than associated open-banking accounts.
     */
    public static ProductChooserPicker newInstance() {
        return newInstance(false);
    }

    public static ProductChooserPicker newInstance(Boolean isAssociateAccountsSelector) {
        Bundle bundle = new Bundle();
        // Keeping the flag in the arguments bundle lets the fragment read it again in onCreateView
        // after Android recreates it.
        bundle.putBoolean(IS_ASSOCIATE_ACCOUNTS_KEY, isAssociateAccountsSelector);
        ProductChooserPicker instance = new ProductChooserPicker();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Returns the first product flagged default, or 0 when none is. For example, [A, B(default),
     * C(default)] gives 1, and an empty list gives 0.
     */
    private static int getDefaultAccountIndex(List<ProductInfo> productInfoList) {
        for (int i = 0; i < productInfoList.size(); i++) {
            if (productInfoList.get(i).isDefault()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.picker_product_chooser, container, false);
        fragmentView.hideLoadingView();
        // pageArgs comes from BaseFragment; setProductNumber on it later also changes what the
        // next load matches against.
        productChooserPickerPageArgs = (ProductChooserPickerPageArgs) pageArgs;
        if (getArguments() != null) {
            isAssociatedAccountSelector = getArguments().getBoolean(IS_ASSOCIATE_ACCOUNTS_KEY, false);
        } else {
            isAssociatedAccountSelector = false;
        }
        // The result callbacks render into productChooserLl, which is assigned below, so they must
        // arrive after onCreateView returns.
        getProducts();
        chooserTitle = (TextView) fragmentView.findViewById(R.id.chooser_title);
        if (productChooserPickerPageArgs != null) {
            chooserTitle.setText(productChooserPickerPageArgs.getTitle());
        }
        productChooserLl = (ViewGroup) fragmentView.findViewById(R.id.product_chooser_ll);
        // This also drops any number handed to populateAccountNumber before the view was created.
        toPopulateWithAccount = "";

        return fragmentView;
    }

    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    @Override
    public void onClick(View v) {
        // Taps that come within 1000 ms of the last accepted tap are ignored. For example, after a
        // tap at 5000 a tap at 5600 is dropped and one at 6100 opens the dialog.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // The dialog gets a copy, so the source list is not touched through it. In associated
        // mode, otherProductsList is copied instead of customerProductList.
        ArrayList<ProductInfo> productList = new ArrayList<>();
        if (isAssociatedAccountSelector) {
            productList.addAll(otherProductsList);
        } else {
            productList.addAll(customerProductList);
        }

        // This fragment is passed as the callback, so the user's choice comes back through
        // onItemClickedAccountNumber or onCorporateGroupAccountClick.
        SingleProductChooserListArgs singleProductChooserListArgs = new SingleProductChooserListArgs(productList, productIndex, this, productChooserPickerPageArgs.getTitle(), selectedNumber, selectedCorporateGroupId, corporateCustomGroupsList, this, null, productChooserPickerPageArgs.getProductStatus(), productChooserPickerPageArgs.getTransactionId(), productChooserPickerPageArgs.getCurrencies(), productChooserPickerPageArgs.isProductVisible());
        showDialogFragment(ApplicationPageTag.SINGLE_PRODUCT_CHOOSER_LIST_PAGE_TAG, singleProductChooserListArgs, SingleProductChooserListArgs.class);
    }

    @Override
    public void onItemClickedAccountNumber(String accountNumber) {
        // populateView sets selectedNumber again to the displayed number if the account is found.
        this.selectedNumber = accountNumber;
        closeBaseDialog();
        populateAccountNumber(accountNumber);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response) {
        hideLoading();

        // The server list is converted to ProductInfo rows, and visibility filtering, sorting and
        // index selection happen in afterGettingProductsSuccess.
        ArrayList<ProductInfo> productInfoList = populateResponseCustomerProductsList(response.getResult().getListCustomerProducts());
        afterGettingProductsSuccess(productInfoList);
    }

    /**
     * Turns server products into ProductInfo rows. Card types 2, 3 and 19 get a masked number. The
     * list is not filtered here; visibility is filtered in afterGettingProductsSuccess.
     */
    private ArrayList<ProductInfo> populateResponseCustomerProductsList(ArrayList<CustomerProduct> list) {
        ProductInfo productInfo;
        ArrayList<ProductInfo> productInfoFilteredList = new ArrayList<>();
        for (CustomerProduct customerProduct : list) {
            String number = customerProduct.getNumber();
            String balance = customerProduct.getBalance();

            if (customerProduct.getType() == ProductChooserConstants.SAVING_ACCOUNT_TAG) {
                balance = customerProduct.getBalance();
            } else if (customerProduct.getType() == ProductChooserConstants.DEBIT_CARD_TAG || customerProduct.getType() == ProductChooserConstants.PREPAID_CARD_TAG || customerProduct.getType() == ProductChooserConstants.CREDIT_CARD_TAG) {
                // card numbers are shown masked
                number = StringUtils.maskValue(customerProduct.getNumber());
            }

            // A null status becomes an empty string, so ProductInfo never receives a null status.
            productInfo = new ProductInfo(
                    customerProduct.getName(),
                    number,
                    customerProduct.getAvaibleBalance(), balance,
                    customerProduct.getDefault(), customerProduct.getCurrency(),
                    customerProduct.getType(),
                    customerProduct.getExternalNumber(),
                    customerProduct.getVisible(),
                    customerProduct.getOrder(),
                    customerProduct.getBranchId(),
                    customerProduct.getId(),
                    customerProduct.getRelatedAccount(),
                    customerProduct.getExtendedProperties(),
                    customerProduct.getStatus() == null ? "" : customerProduct.getStatus().toString());

            // Every product is added, including invisible ones.
            productInfoFilteredList.add(productInfo);
        }
        return productInfoFilteredList;
    }

    private void afterGettingProductsSuccess(ArrayList<ProductInfo> productInfoList) {
        // The list is replaced on each load, so getCustomerProductsList returns a different object
        // afterwards.
        customerProductList = new ArrayList<>();

        List<ProductInfo> sortedProductList = new ArrayList<>();
        // Corporate-group users keep the server order. Everyone else is sorted by ProductInfo's
        // natural ordering.
        boolean isCorporateGroupUser = CorporateGroupsPresenter.isCorporateGroupUser();
        if (productInfoList != null && !productInfoList.isEmpty()) {
            for (ProductInfo productInfo : productInfoList) {
                // Only visible products are kept; if none are visible, the sorted list is empty.
                if (productInfo.getVisible()) {
                    sortedProductList.add(productInfo);
                }
            }
            if (!isCorporateGroupUser) {
                Collections.sort(sortedProductList);
            }

            if (productChooserPickerPageArgs.getProductNumber() != null && !productChooserPickerPageArgs.getProductNumber().isEmpty()) {

                // The loop does not break, so if several products share the requested number, the
                // last match wins. A card is shown masked, so its id (its number) is compared too.
                for (int i = 0; i < sortedProductList.size(); i++) {
                    if (sortedProductList.get(i).getNumber().equals(productChooserPickerPageArgs.getProductNumber())
                            || productChooserPickerPageArgs.getProductNumber().equals(sortedProductList.get(i).getId())) {
                        productIndex = i;
                    }
                }
            }
            // With no requested number and sorted [X, Y(default)], productIndex becomes 1; with no
            // default it becomes 0.
            if (productIndex == -1) {
                productIndex = getDefaultAccountIndex(sortedProductList);
            }

            customerProductList.addAll(sortedProductList);
            setProductList();
        } else if (isCorporateGroupUser) {
            populateInfoView(productChooserLl);
        } else {
            // Retry runs the same load again, and go-back navigates to the root page.
            EbkAlertButtonClickInterface retryClick = this::getProducts;
            EbkAlertButtonClickInterface goBackClick = this::navigateToRoot;
            showAlertWithTwoButtons(null, getResources().getString(R.string.error_no_products_to_display), new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick), EbkAlertView.AlertType.ERROR.id(), true);
        }

        // A number requested before the data arrived is applied here on every branch. If it still
        // matches nothing, populateAccountNumber keeps it pending.
        if (!toPopulateWithAccount.isEmpty()) {
            populateAccountNumber(toPopulateWithAccount);
        }
    }

    @Override
    public void onGetProductsFailed(String exception, ErrorObj error) {
        hideLoading();
        // Retry repeats getProducts, which picks the load path again from the current flags.
        EbkAlertButtonClickInterface retryClick = this::getProducts;
        EbkAlertButtonClickInterface goBackClick = this::navigateToRoot;
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_generic_server_error_message), new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onGetUserConsentDetailListSuccess(UserConsentDetailListOutput userConsentDetailListOutput) {
        hideLoading();
        // Both lists are rebuilt on each response and stay empty when the consent list has no
        // items.
        otherProductsList = new ArrayList<>();
        associatedAccountsList = new ArrayList<>();
        if (userConsentDetailListOutput.getItems() != null && !userConsentDetailListOutput.getItems().isEmpty()) {
            // The filtered accounts fix the order, so index i in associatedAccountsList matches
            // index i in otherProductsList.
            associatedAccountsList = PSD2Utils.getFilteredAssociatedAccounts(userConsentDetailListOutput);

            for (AssociatedAccount associatedAccount : associatedAccountsList) {

                OpenBankingConsentAccount openBankingConsentAccount = associatedAccount.getOpenBankingConsentAccount();

                ArrayList<AccountBalance> lstBalance = openBankingConsentAccount.getLstBalance();
                String currency = "";
                // With no balance, the amount stays "-", which populateView shows as a plain dash,
                // and the currency stays empty.
                String amount = "-";
                if (lstBalance != null && !lstBalance.isEmpty()) {
                    // Only the first balance entry is shown.
                    AccountBalance balance = lstBalance.get(0);
                    if (balance != null) {
                        balance = openBankingConsentAccount.getLstBalance().get(0);
                        currency = balance.getBalanceAmount().getCurrency();
                        amount = balance.getBalanceAmount().getAmount();
                    }
                }

                ProductInfo productInfo = new ProductInfo(
                        openBankingConsentAccount.getName(),
                        openBankingConsentAccount.getResourceId(),
                        amount, currency,
                        ProductContainerPageArgs.ProductType.ASSOCIATED_ACCOUNTS.getValue(),
                        PSD2Utils.getAccountIcon(associatedAccount).getIconResId(),
                        openBankingConsentAccount.getStatus());

                otherProductsList.add(productInfo);
            }
        }

        // The requested number is matched against the account's resource id, which is stored as
        // the product number. The loop does not break, so the last match wins.
        if (productChooserPickerPageArgs.getProductNumber() != null && !productChooserPickerPageArgs.getProductNumber().isEmpty()) {
            for (int i = 0; i < otherProductsList.size(); i++) {
                if (otherProductsList.get(i).getNumber().equals(productChooserPickerPageArgs.getProductNumber())) {
                    productIndex = i;
                }
            }
        }

        // Unlike the customer path, this falls back to the first account, not a default one. If
        // the list is empty, setProductList is not called.
        if (productIndex == -1) {
            productIndex = 0;
        }

        if (!otherProductsList.isEmpty()) {
            setProductList();
        }
    }

    @Override
    public void onGetUserConsentDetailListFailed(String exception, ErrorObj error) {
        hideLoading();
        // Retry calls getProducts, which in associated mode requests the consent list again.
        EbkAlertButtonClickInterface retryClick = this::getProducts;
        EbkAlertButtonClickInterface goBackClick = this::navigateToRoot;
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_no_products_to_display), new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick), EbkAlertView.AlertType.ERROR.id(), true);
    }

    /**
     * Without a listener, selections are still rendered, but onProductSelected reports them to no
     * one.
     */
    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    /**
     * This listener is called only when a corporate group's account list comes back empty.
     */
    public void setOnEmptyGroupSelectedListener(OnEmptyGroupSelectListener onEmptyGroupSelectListener) {
        this.onEmptyGroupSelectListener = onEmptyGroupSelectListener;
    }

    /*Will wait until the accounts list are populated then iterates and finds the right product by accountNumber*/
    public void populateAccountNumber(String accountNumber) {
        // The number is stored first and cleared only when a match is found. The consent-list path
        // does not replay it later, so in associated mode a call made before that data arrives is
        // not applied afterwards.
        toPopulateWithAccount = accountNumber;
        boolean found = false;
        ProductInfo toPopulateWith = null;
        if (isAssociatedAccountSelector) {
            if (!TextUtils.isEmpty(accountNumber) && otherProductsList != null && !otherProductsList.isEmpty()) {
                for (int i = 0; i < otherProductsList.size(); i++) {
                    if (otherProductsList.get(i).getNumber().equals(accountNumber)) {
                        toPopulateWith = otherProductsList.get(i);
                        // The same index is read from the aligned associatedAccountsList, so the
                        // listener receives the AssociatedAccount, not the ProductInfo.
                        AssociatedAccount selectedAccount = associatedAccountsList.get(i);
                        productIndex = i;

                        onProductSelected(selectedAccount);
                        found = true;
                        break;
                    }
                }
                if (found) {
                    toPopulateWithAccount = "";
                }

                // Only called when a match was found, since populateView dereferences the product.
                if (toPopulateWith != null) {
                    populateView(productChooserLl, toPopulateWith);
                }
            }
        } else {
            if (!TextUtils.isEmpty(accountNumber) && customerProductList != null && !customerProductList.isEmpty()) {
                for (int i = 0; i < customerProductList.size(); i++) {
                    // This is assigned on every pass, so after a loop with no match it holds the
                    // last product; the found check below keeps it from being rendered.
                    toPopulateWith = customerProductList.get(i);
                    if (customerProductList.get(i).getNumber().equals(accountNumber)) {
                        productIndex = i;

                        onProductSelected(toPopulateWith);
                        found = true;
                        break;
                    }
                }
                if (found) {
                    toPopulateWithAccount = "";
                }

                if (found && toPopulateWith != null) {
                    populateView(productChooserLl, toPopulateWith);
                }

            }
        }

    }

    /**
     * This returns null before the first customer or corporate load.
     */
    public ArrayList<ProductInfo> getCustomerProductsList() {
        return customerProductList;
    }

    /**
     * The associated-account flag takes priority over corporate-group status, and plain products
     * are requested only when neither applies.
     */
    private void getProducts() {
        if(isAssociatedAccountSelector){
            BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
            openBankingConsentDetailListPresenter.getUserConsentDetailList(baseInput);
        } else if (CorporateGroupsPresenter.isCorporateGroupUser()) {
            getCorporateCustomGroups();
        } else {
            ArrayList<Integer> productTypes = new ArrayList<>();

            // The products request carries a single product type taken from the page args.
            productTypes.add(productChooserPickerPageArgs.getProductType());
            ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, productTypes, productChooserPickerPageArgs.getProductStatus(), productChooserPickerPageArgs.isProductVisible(), productChooserPickerPageArgs.getTransactionId(), productChooserPickerPageArgs.getCurrencies());

            productsPresenter.getProducts(productsInput);
        }

    }

    /**
     * productIndex must already be within the active list. The listener receives an
     * AssociatedAccount in associated mode and a ProductInfo otherwise.
     */
    private void setProductList() {
        Object selectedAccount = null;
        ProductInfo selectedProduct = null;
        if (isAssociatedAccountSelector) {
            selectedProduct = otherProductsList.get(productIndex);
            selectedAccount = associatedAccountsList.get(productIndex);
        } else {
            // get with an out-of-range index throws rather than returning null, so this check only
            // skips a null entry in range.
            if (customerProductList.get(productIndex) != null) {

                selectedAccount = customerProductList.get(productIndex);
                selectedProduct = customerProductList.get(productIndex);
            }
        }

        if (selectedProduct != null) {
            populateView(productChooserLl, selectedProduct);
        }
        // The listener is called even when nothing was selected, in which case it receives null.
        onProductSelected(selectedAccount);
    }

    private void populateView(ViewGroup productContainer, ProductInfo product) {
        // The container holds a single row, so the previous row or info message is removed before
        // the new one is inflated.
        productContainer.removeAllViews();
        productContainer.invalidate();
        // The whole row is the tap target that opens the list dialog through onClick.
        productContainer.setOnClickListener(this);

        if (getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (inflater != null) {
                View productLayout = inflater.inflate(R.layout.include_fragment_product_chooser_child, productContainer, false);
                productLayout.findViewById(R.id.product_details).setVisibility(View.VISIBLE);
                productLayout.findViewById(R.id.info_message_layout).setVisibility(View.GONE);

                TextView productNameTV = (TextView) productLayout.findViewById(R.id.product_name);
                TextView productNumberTV = (TextView) productLayout.findViewById(R.id.product_number);
                productNameTV.setText(product.getName());
                productNumberTV.setText(product.getNumber());
                // For cards this is the masked number built in
                // populateResponseCustomerProductsList, so selectedNumber holds the masked form
                // too.
                selectedNumber = product.getNumber();
                TextView productLabel = (TextView) productLayout.findViewById(R.id.product_label);
                productLabel.setText(R.string.my_accounts_available_balance);

                TextView productAmountTV = (TextView) productLayout.findViewById(R.id.product_amount);

                // A null balance or "-" shows a plain dash. Any other value is formatted with the
                // product's currency by MobileCurrencyUtils.
                if (product.getAvailableBalance() != null && !product.getAvailableBalance().equals("-")) {
                    MobileCurrencyUtils.formatBalanceTextColor(productAmountTV, product.getAvailableBalance(), null, product.getCurrency());
                } else {
                    productAmountTV.setText("-");
                }

                ImageView mainIcon = (ImageView) productLayout.findViewById(R.id.main_account_icon);

                // In associated mode the account's own logo is shown. In customer mode the filled
                // icon appears only on the default product.
                if (isAssociatedAccountSelector) {
                    mainIcon.setVisibility(View.VISIBLE);
                    mainIcon.setImageResource(product.getLogoResId());
                } else {
                    if (product.isDefault()) {
                        mainIcon.setVisibility(View.VISIBLE);
                        mainIcon.setImageResource(R.drawable.ic_main_account_filled);
                    } else {
                        mainIcon.setVisibility(View.GONE);
                    }
                }

                ImageView expandIcon = (ImageView) productLayout.findViewById(R.id.expand_icon);
                // The expand icon is shown only when the active list has at least one entry.
                int visibility = View.GONE;
                if (isAssociatedAccountSelector) {
                    if ((otherProductsList != null && otherProductsList.size() > 0)) {
                        visibility = View.VISIBLE;
                    }
                } else {
                    if (customerProductList != null && customerProductList.size() > 0) {
                        visibility = View.VISIBLE;
                    }
                }
                expandIcon.setVisibility(visibility);

                productContainer.addView(productLayout);
                productContainer.invalidate();
            }
        }
    }

    /**
     * This is shown when a corporate group has no visible accounts. The row stays clickable with
     * the expand icon visible, so the dialog can still be opened with an empty product list and
     * the group list.
     */
    private void populateInfoView(ViewGroup productContainer) {
        productContainer.removeAllViews();
        productContainer.invalidate();
        productContainer.setOnClickListener(this);

        if (getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (inflater != null) {
                View productLayout = inflater.inflate(R.layout.include_fragment_product_chooser_child, productContainer, false);
                productLayout.findViewById(R.id.product_details).setVisibility(View.GONE);
                productLayout.findViewById(R.id.info_message_layout).setVisibility(View.VISIBLE);

                // The view is kept so setError can restyle it. It stays null until this method
                // runs, and until then setError does nothing.
                infoMessageTv = (TextView) productLayout.findViewById(R.id.info_message_tv);
                infoMessageTv.setText(getResources().getString(R.string.corporate_noAccountsForSelectedGroup));

                ImageView expandIcon = (ImageView) productLayout.findViewById(R.id.expand_icon);
                expandIcon.setVisibility(View.VISIBLE);

                productContainer.addView(productLayout);
                productContainer.invalidate();
            }
        }
    }

    public void setError(Boolean error) {
        if (infoMessageTv != null) {
            // The text appearance is set from the application context, not the fragment's context.
            Context context = MobileApplicationClass.getInstance().getContext();
            if (error) {
                infoMessageTv.setTextAppearance(context, R.style.HandlingStateTitle_Error);
            } else {
                infoMessageTv.setTextAppearance(context, R.style.HandlingStateTitle);
            }
        }
    }

    /**
     * @param product -> product selected
     */
    protected void onProductSelected(Object product) {
        // Any exception thrown by the listener is logged and swallowed, so the rendering that has
        // already happened is kept.
        try {
            if (productChooserInterface != null) {
                productChooserInterface.onProductSelected(product);

            }
        } catch (Exception ex) {
            LogUtils.e(TAG, "Error casting product chooser interface");
        }
    }

    private void getCorporateCustomGroups() {
        // The matching success callback hides the loading view again.
        fragmentView.showLoadingView();
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        corporateGroupsPresenter.getCorporateCustomGroups(baseInput);
    }

    private void getCorporateGroupAccounts() {
        fragmentView.showLoadingView();
        // Requires selectedCorporateGroupId to be set. onGetCorporateCustomGroupsSuccess calls
        // this only after a non-null check, and this method is the retry for a failed accounts
        // request.
        CorporateGroupAccountsInput corporateGroupAccountsInput = new CorporateGroupAccountsInput(COMPONENT_TAG, null, selectedCorporateGroupId, productChooserPickerPageArgs.getProductStatus(), productChooserPickerPageArgs.isProductVisible(), productChooserPickerPageArgs.getTransactionId(), productChooserPickerPageArgs.getCurrencies());
        corporateGroupsPresenter.getCorporateGroupAccountsByIdGroup(corporateGroupAccountsInput);
    }

    @Override
    public void onGetCorporateCustomGroupsSuccess(CorporateCustomGroupsOutput output) {
        hideLoading();
        // The group from the page args wins; otherwise the first group is used. For example, no
        // group in the args and groups [7, 9] selects 7.
        corporateCustomGroupsList = output.getCorporateCustomGroupList();
        selectedCorporateGroupId = productChooserPickerPageArgs.getCorporateGroupId();
        if (selectedCorporateGroupId == null && !CollectionUtils.isEmpty(corporateCustomGroupsList)) {
            selectedCorporateGroupId = corporateCustomGroupsList.get(0).getIdGroup();
        }

        // If there is neither an argument group nor any group, an error alert is shown whose retry
        // requests the groups again.
        if (selectedCorporateGroupId != null) {
            getCorporateGroupAccounts();
        } else {
            EbkAlertButtonClickInterface retryClick = this::getCorporateCustomGroups;
            EbkAlertButtonClickInterface goBackClick = this::navigateToRoot;
            showAlertWithTwoButtons(null, getResources().getString(R.string.error_generic_server_error_message), new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick), EbkAlertView.AlertType.ERROR.id(), true);
        }
    }

    @Override
    public void onGetCorporateCustomGroupsFailed(String exception, ErrorObj error) {
        EbkAlertButtonClickInterface retryClick = this::getCorporateCustomGroups;
        EbkAlertButtonClickInterface goBackClick = this::navigateToRoot;
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_generic_server_error_message), new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onGetCorporateGroupAccountsSuccess(CorporateGroupAccountsOutput corporateGroupAccountsOutput) {
        hideLoading();

        // The listener is told about an empty group, and processing still continues. For a
        // corporate user, the empty list then leads to populateInfoView.
        if (CollectionUtils.isEmpty(corporateGroupAccountsOutput.getLstAccounts()) && onEmptyGroupSelectListener != null) {
            onEmptyGroupSelectListener.onEmptyGroupSelected();
        }

        ArrayList<ProductInfo> productInfoList = populateResponseCustomerProductsList(corporateGroupAccountsOutput.getLstAccounts());
        afterGettingProductsSuccess(productInfoList);
    }

    @Override
    public void onGetCorporateGroupAccountsFailed(String exception, ErrorObj error) {
        EbkAlertButtonClickInterface retryClick = this::getCorporateGroupAccounts;
        EbkAlertButtonClickInterface goBackClick = this::navigateToRoot;
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_generic_server_error_message), new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClick), new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackClick), EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onCorporateGroupAccountClick(String selectedProductNumber, Integer selectedGroupIdList, ArrayList<ProductInfo> accountsList) {
        // The group choice is stored, and the number is written into the page args so
        // afterGettingProductsSuccess picks it as productIndex.
        closeBaseDialog();
        this.selectedNumber = selectedProductNumber;
        this.selectedCorporateGroupId = selectedGroupIdList;
        productChooserPickerPageArgs.setProductNumber(selectedProductNumber);
        // The dialog already supplies ProductInfo rows, so no server conversion runs, though
        // visibility filtering is applied again.
        afterGettingProductsSuccess(accountsList);
    }

    /**
     * This returns null until groups load or the dialog reports a group.
     */
    public Integer getSelectedCorporateGroupId() {
        return selectedCorporateGroupId;
    }

    /**
     * This is replaced by the server list on each successful groups load.
     */
    public ArrayList<CorporateCustomGroup> getCorporateCustomGroupsList() {
        return corporateCustomGroupsList;
    }

    /**
     * Implemented by the host to react when the selected corporate group returns no accounts.
     */
    public interface OnEmptyGroupSelectListener {
        void onEmptyGroupSelected();
    }
}
