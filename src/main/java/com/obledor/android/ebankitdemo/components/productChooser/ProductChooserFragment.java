/*
 * Shows one customer product, chosen from a list fetched through ProductsPresenter, and reports
 * that choice to the page fragment that hosts it. The factory methods store the filters and
 * options in the arguments Bundle, and onCreate reads them and requests the products at once.
 * onGetProductsSuccess keeps the visible products, sorts them, picks an index and renders that
 * product into productChooserLl. A tap opens a single-product list dialog, and the number picked
 * there comes back through onItemClickedAccountNumber and populateAccountNumber. adapterList,
 * productIndex and toPopulateWithAccount are shared by these steps, so a number requested before
 * the products arrive is kept and applied when they do.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.MobileCurrencyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

@SuppressWarnings("Convert2Lambda")
public class ProductChooserFragment extends BaseFragment implements View.OnClickListener,
        ProductListItemPositionInterface, ProductsView {

    /**
     * Bundle keys shared by the factory methods and onCreate; a key that a factory leaves out
     * keeps the field's default.
     */
    public static final String PRODUCT_SHOW_TITLE = "PRODUCT_SHOW_TITLE";
    public static final String PRODUCT_NUMBER = "PRODUCT_NUMBER";
    public static final String PRODUCT_TYPE = "PRODUCT_TYPE";
    public static final String PRODUCT_STATUS = "PRODUCT_STATUS";
    public static final String TITLE = "TITLE";
    public static final String TRANSACTION_ID = "TRANSACTION_ID";
    /**
     * Product type codes compared with the first entry of productType in getProductChooserTitle to
     * pick the header text.
     */
    public static final int SAVING_ACCOUNT_TAG = 1;
    public static final int CREDIT_CARD_TAG = 2;
    public static final int DEBIT_CARD_TAG = 3;
    public static final int LOAN_TAG = 12;
    public static final int CHEQUEBOOK_TAG = 8;
    public static final int TERM_DEPOSIT_TAG = 17;
    public static final int CURRENT_ACCOUNT_TAG = 18;
    public static final int PREPAID_CARD_TAG = 19;
    private static final String TAG = ProductChooserFragment.class.getSimpleName();
    /**
     * Hash of the class object, so every instance in a process passes the same value to
     * ProductsInput.
     */
    private static final Integer COMPONENT_TAG = ProductChooserFragment.class.hashCode();
    protected SuperRelativeLayout fragmentView;
    protected ViewGroup productChooserLl;
    protected ArrayList<Integer> productType;
    protected boolean showTitle;
    protected String productNumber;
    protected ArrayList<Integer> productStatus;
    protected TextView chooserTitle;
    /**
     * Stays 0 when the arguments carry no TRANSACTION_ID.
     */
    protected int transactionId = 0;
    /**
     * Visible, sorted products from the last successful load. The list is typed as Object but is
     * only ever filled with CustomerProduct, and it is null until the first success.
     */
    protected ArrayList<Object> adapterList;
    private String title;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    private ProductChooserInterface productChooserInterface;
    /**
     * Account number waiting to be shown, where empty means nothing is pending; it is cleared only
     * once populateAccountNumber finds the number in adapterList.
     */
    private String toPopulateWithAccount = "";
    /**
     * Time of the last accepted tap, taken from SystemClock.elapsedRealtime, used to ignore taps
     * that come within one second.
     */
    private long lastClickTime;
    /**
     * Header text for the current product type, passed on to the list dialog. It is set only in
     * getProductChooserTitle and stays null for types that method does not map.
     */
    private String productChooserTitle;
    /**
     * Position in adapterList of the product shown; -1 means none has been chosen yet, and only
     * then does onGetProductsSuccess fall back to the default account.
     */
    protected int productIndex = -1;

    /**
     * Shows the title and stores no preselected product number and no custom title.
     */
    public static ProductChooserFragment newInstance(ArrayList<Integer> productType, ArrayList<Integer> productStatus, int transactionId) {
        ProductChooserFragment frag = new ProductChooserFragment();
        Bundle b = new Bundle();
        b.putIntegerArrayList(PRODUCT_TYPE, productType);
        b.putIntegerArrayList(PRODUCT_STATUS, productStatus);
        b.putBoolean(PRODUCT_SHOW_TITLE, true);
        b.putInt(TRANSACTION_ID, transactionId);
        frag.setArguments(b);
        return frag;
    }

    /**
     * Same as the first factory, but title replaces the header text chosen from the product type.
     */
    public static ProductChooserFragment newInstance(ArrayList<Integer> productType, ArrayList<Integer> productStatus, String title, int transactionId) {
        ProductChooserFragment frag = new ProductChooserFragment();
        Bundle b = new Bundle();
        b.putIntegerArrayList(PRODUCT_TYPE, productType);
        b.putIntegerArrayList(PRODUCT_STATUS, productStatus);
        b.putBoolean(PRODUCT_SHOW_TITLE, true);
        b.putString(TITLE, title);
        b.putInt(TRANSACTION_ID, transactionId);
        frag.setArguments(b);
        return frag;
    }

    /**
     * Lets the caller set showTitle; no title and no product number are stored.
     */
    public static ProductChooserFragment newInstance(ArrayList<Integer> productType, boolean showTitle, ArrayList<Integer> productStatus, int transactionId) {
        ProductChooserFragment frag = new ProductChooserFragment();
        Bundle b = new Bundle();
        b.putIntegerArrayList(PRODUCT_TYPE, productType);
        b.putBoolean(PRODUCT_SHOW_TITLE, showTitle);
        b.putIntegerArrayList(PRODUCT_STATUS, productStatus);
        b.putInt(TRANSACTION_ID, transactionId);
        frag.setArguments(b);
        return frag;
    }

    /**
     * Preselects the product whose number equals productNumber once the list loads.
     * PRODUCT_SHOW_TITLE is not stored here, so showTitle stays false.
     */
    public static ProductChooserFragment newInstance(ArrayList<Integer> productType, String productNumber, ArrayList<Integer> productStatus, int transactionId) {
        ProductChooserFragment frag = new ProductChooserFragment();
        Bundle b = new Bundle();
        b.putIntegerArrayList(PRODUCT_TYPE, productType);
        b.putString(PRODUCT_NUMBER, productNumber);
        b.putIntegerArrayList(PRODUCT_STATUS, productStatus);
        b.putInt(TRANSACTION_ID, transactionId);
        frag.setArguments(b);
        return frag;
    }

    /**
     * Copies each argument that is present into its field, then asks the presenter for products
     * with those filters. With no arguments Bundle, no request is made and the chooser stays
     * empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {

            if (arguments.containsKey(PRODUCT_TYPE))
                productType = arguments.getIntegerArrayList(PRODUCT_TYPE);
            if (arguments.containsKey(PRODUCT_SHOW_TITLE))
                showTitle = arguments.getBoolean(PRODUCT_SHOW_TITLE);
            if (arguments.containsKey(PRODUCT_NUMBER))
                productNumber = arguments.getString(PRODUCT_NUMBER);
            if (arguments.containsKey(PRODUCT_STATUS))
                productStatus = arguments.getIntegerArrayList(PRODUCT_STATUS);
            if (arguments.containsKey(TITLE))
                title = arguments.getString(TITLE);
            if (arguments.containsKey(TRANSACTION_ID))
                transactionId = arguments.getInt(TRANSACTION_ID);


            // The retry buttons in onGetProductsSuccess and onGetProductsFailed rebuild this same
            // input, so a reload uses identical filters.
            ProductsInput productsInput = new ProductsInput(COMPONENT_TAG,
                    null, productType, productStatus, true,
                    transactionId);
            productsPresenter.getProducts(productsInput);


        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Starts with the loading view hidden; showLoading and hideLoading toggle it later.
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_product_chooser_phone_layout, container, false);
        fragmentView.hideLoadingView();
        chooserTitle = fragmentView.findViewById(R.id.chooser_title);
        productChooserLl = fragmentView.findViewById(R.id.product_chooser_ll);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is set here, after onCreateView has found chooserTitle.
        getProductChooserTitle();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the page fragment, not the host activity: the one in R.id.content_frame,
        // or in R.id.nav_host_container where the activity with bottom navigation holds its pages.
        // The cast throws if that fragment does not implement ProductChooserInterface; a null
        // result leaves selections unreported.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment page = fragmentManager.findFragmentById(R.id.content_frame);
        productChooserInterface = (ProductChooserInterface) (page != null ? page : fragmentManager.findFragmentById(R.id.nav_host_container));
    }


    @Override
    public void onClick(View view) {
        // Ignores a tap that comes less than 1000 ms after the last accepted one. With
        // lastClickTime at 5000, a tap at 5600 gives 600 and returns, while a tap at 6200 gives
        // 1200 and goes on.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();

        // This listener is set only in populateView, which runs only when adapterList is
        // non-empty, so the loop and productList.get(productIndex) have products to work with.
        // Each CustomerProduct is copied into a ProductInfo for the dialog, and a null status
        // becomes an empty string.
        ArrayList<ProductInfo> productList = new ArrayList<>();
        for (Object product : adapterList) {
            CustomerProduct customerProduct = (CustomerProduct) product;
            productList.add(new ProductInfo(customerProduct.getName(), customerProduct.getNumber(),
                    customerProduct.getAvaibleBalance(), customerProduct.getBalance(), customerProduct.getDefault(),
                    customerProduct.getCurrency(), customerProduct.getType(), customerProduct.getExternalNumber(),
                    customerProduct.getVisible(), customerProduct.getOrder(), customerProduct.getBranchId(),
                    customerProduct.getId(), customerProduct.getExtendedProperties(),
                    customerProduct.getStatus() == null ? "" : customerProduct.getStatus().toString()));
        }
        // Passes this fragment, which implements ProductListItemPositionInterface, along with the
        // current index, the header text and the number of the product already shown.
        SingleProductChooserListArgs args = new SingleProductChooserListArgs(productList, productIndex, this,
                productChooserTitle, productList.get(productIndex).getNumber(), null, null, null, null,
                productStatus, transactionId, null, true);
        showDialogFragment(ApplicationPageTag.SINGLE_PRODUCT_CHOOSER_LIST_PAGE_TAG, args,
                SingleProductChooserListArgs.class);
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
    public void onItemClickedAccountNumber(String accountNumber) {
        // Closes the list dialog before showing the picked account, which populateAccountNumber
        // also reports through onProductSelected when it is found.
        closeBaseDialog();
        populateAccountNumber(accountNumber);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        hideLoading();
        // adapterList is replaced before anything else, so even an empty response leaves it empty
        // rather than holding the previous products.
        adapterList = new ArrayList<>();
        List<CustomerProduct> productsToSort = new ArrayList<>();
        List<CustomerProduct> customerProductsList = responseCustomerProducts.getResult().getListCustomerProducts();
        if (customerProductsList != null && !customerProductsList.isEmpty()) {
            for (CustomerProduct customerProduct : customerProductsList) {
                // Only products flagged visible are kept; Collections.sort then orders them by
                // CustomerProduct's own compareTo.
                if (customerProduct.getVisible()) {
                    productsToSort.add(customerProduct);
                }
            }

            Collections.sort(productsToSort);

            // Picks the last position whose number matches productNumber, because the loop does
            // not stop at the first match.
            if (productNumber != null && !productNumber.isEmpty()) {
                for (int i = 0; i < productsToSort.size(); i++) {
                    if (productsToSort.get(i).getNumber().equals(productNumber)) {
                        productIndex = i;
                    }
                }
            }
            // When nothing matched and no earlier load set the index, the first product flagged
            // default is used, or position 0 if there is none.
            if (productIndex == -1) {
                productIndex = getDefaultAccountIndex(productsToSort);
            }
            // If every product is hidden, the list is empty here and no product is shown.
            adapterList = new ArrayList<>(productsToSort);
            if (!adapterList.isEmpty())
                setProductList();

        } else {
            // The response held no products, so the alert offers either a retry with the same
            // filters or a move to the dashboard; onGetProductsFailed builds the same pair of
            // buttons.
            EbkAlertButtonClickInterface retryClickListener = new EbkAlertButtonClickInterface() {
                @Override
                public void buttonClicked() {
                    ProductsInput productsInput = new ProductsInput(COMPONENT_TAG,
                            null, productType, productStatus, true, transactionId);
                    productsPresenter.getProducts(productsInput);
                }
            };
            EbkAlertButtonClickInterface dashboardClickListener = new EbkAlertButtonClickInterface() {
                @Override
                public void buttonClicked() {
                    goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                }
            };
            showAlertWithTwoButtons(null,
                    getResources().getString(R.string.error_no_products_to_display),
                    new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClickListener),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboardClickListener),
                    EbkAlertView.AlertType.ERROR.id(), true);
        }

        // Applies a number that was requested through populateAccountNumber before the products
        // were available; it overrides the selection made above.
        if (!toPopulateWithAccount.isEmpty())
            populateAccountNumber(toPopulateWithAccount);
    }


    @Override
    public void onGetProductsFailed(String errorCode, ErrorObj error) {
        hideLoading();
        EbkAlertButtonClickInterface retryClickListener = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                ProductsInput productsInput = new ProductsInput(COMPONENT_TAG,
                        null, productType, productStatus, true, transactionId);
                productsPresenter.getProducts(productsInput);
            }
        };
        EbkAlertButtonClickInterface dashboardClickListener = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
            }
        };
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.error_no_products_to_display),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClickListener),
                new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboardClickListener),
                EbkAlertView.AlertType.ERROR.id(), true);

    }

    /**
     * Stores accountNumber first, so that if the products are not loaded yet, the request waits in
     * toPopulateWithAccount until onGetProductsSuccess calls back here. When the number is found,
     * productIndex moves to it, the product is reported through onProductSelected, and then it is
     * drawn. An unknown number leaves the view as it is and stays pending.
     */
    public void populateAccountNumber(String accountNumber) {
        toPopulateWithAccount = accountNumber;
        if (!TextUtils.isEmpty(accountNumber) && adapterList != null && !adapterList.isEmpty()) {
            boolean objectFound = false;
            CustomerProduct object = null;
            for (int i = 0; i < adapterList.size(); i++) {
                object = (CustomerProduct) adapterList.get(i);
                if (((CustomerProduct) adapterList.get(i)).getNumber().equals(accountNumber)) {
                    objectFound = true;
                    productIndex = i;
                    onProductSelected(object);
                    break;
                }
            }

            // Because this is cleared only on a match, an unknown number stays pending for the
            // next load.
            if (objectFound)
                toPopulateWithAccount = "";

            // When no match is found, object ends on the last element, so objectFound, not object,
            // decides whether anything is drawn.
            if (objectFound && object != null) {
                CustomerProduct customerProduct = object;
                String cardNumber = customerProduct.getNumber();
                // Uses the available balance and falls back to the balance when it is null.
                String balanceToDisplay = customerProduct.getAvaibleBalance() != null ? customerProduct.getAvaibleBalance() : customerProduct.getBalance();
                // Debit, prepaid and credit card numbers are masked before display; other types
                // show their number as is.
                if (customerProduct.getType() == ProductChooserConstants.DEBIT_CARD_TAG || customerProduct.getType() == ProductChooserConstants.PREPAID_CARD_TAG || customerProduct.getType() == ProductChooserConstants.CREDIT_CARD_TAG) {
                    cardNumber = FormatterClass.formatStringToMaskedCardNumber(customerProduct.getNumber());
                }

                populateView(productChooserLl, customerProduct.getName(), cardNumber, balanceToDisplay, customerProduct.getDefault(), customerProduct.getCurrency());
            }
        }
    }


    public ArrayList<Object> getCustomerProductsList() {
        return adapterList;
    }

    /**
     * Returns the position of the first product flagged default, or 0 when there is none. Flags
     * false, true, true give 1; all false give 0, and so does an empty list.
     */
    private static int getDefaultAccountIndex(List<CustomerProduct> list) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDefault()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Chooses the header from the first entry of productType only, so types 2 and 3 together show
     * the cards text. Types with no case, such as CHEQUEBOOK_TAG, leave both the text and
     * productChooserTitle untouched.
     */
    private void getProductChooserTitle() {
        if (chooserTitle != null && productType != null && !productType.isEmpty()) {
            switch (productType.get(0)) {

                case SAVING_ACCOUNT_TAG:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_savings));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_savings);
                    break;
                case CURRENT_ACCOUNT_TAG:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_accounts));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_accounts);
                    break;
                case CREDIT_CARD_TAG:
                case DEBIT_CARD_TAG:
                case PREPAID_CARD_TAG:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_cards));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_cards);
                    break;
                case LOAN_TAG:
                    chooserTitle.setText(getResources().getString(R.string.product_chooser_my_credits));
                    productChooserTitle = getResources().getString(R.string.product_chooser_my_credits);
                    break;
                default:
                    break;
            }

            // A title from the arguments replaces the visible text but not productChooserTitle,
            // which the list dialog still takes from the type. This override runs only when
            // productType is non-empty.
            if (!TextUtils.isEmpty(title)) {
                chooserTitle.setText(title);
            }

        }
    }


    /**
     * Draws and reports the product at productIndex; callers must make sure adapterList is
     * non-empty, which onGetProductsSuccess checks before calling.
     */
    private void setProductList() {

        if (adapterList.get(productIndex) instanceof CustomerProduct) {
            CustomerProduct customerProduct = (CustomerProduct) adapterList.get(productIndex);
            String cardNumber = customerProduct.getNumber();
            String balanceToDisplay = customerProduct.getAvaibleBalance() != null ? customerProduct.getAvaibleBalance() : customerProduct.getBalance();
            if (customerProduct.getType() == ProductChooserConstants.DEBIT_CARD_TAG || customerProduct.getType() == ProductChooserConstants.PREPAID_CARD_TAG || customerProduct.getType() == ProductChooserConstants.CREDIT_CARD_TAG) {
                cardNumber = FormatterClass.formatStringToMaskedCardNumber(customerProduct.getNumber());
            }

            populateView(productChooserLl, customerProduct.getName(), cardNumber, balanceToDisplay, customerProduct.getDefault(), customerProduct.getCurrency());
        }
        // Reported after drawing; the page fragment receives the CustomerProduct as an Object.
        onProductSelected(adapterList.get(productIndex));

    }

    /**
     * Replaces whatever row was there with one newly inflated row, so the container holds only the
     * current product, and makes the whole container the tap target for onClick. Nothing is drawn
     * while the fragment has no activity.
     */
    private void populateView(ViewGroup parent, String name, String number, String balance, boolean isDefaultAccount, String currency) {
        parent.removeAllViews();
        parent.invalidate();
        parent.setOnClickListener(this);
        if (getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View view = inflater.inflate(R.layout.include_fragment_product_chooser_child, parent, false);

                ((TextView) view.findViewById(R.id.product_name)).setText(name);
                ((TextView) view.findViewById(R.id.product_number)).setText(number);
                ((TextView) view.findViewById(R.id.product_label)).setText(R.string.my_accounts_available_balance);
                TextView amoutTextView = view.findViewById(R.id.product_amount);

                // The colour is set from the raw balance string, and then the text is set to the
                // formatted amount followed by a space and the currency code.
                MobileCurrencyUtils.formatBalanceTextColor(amoutTextView, balance, null, currency);
                amoutTextView.setText(String.format("%s %s", CurrencyUtils.formatCurrencyWithoutSymbol(balance, currency, true, true), currency));
                ImageView defaultAccount = view.findViewById(R.id.main_account_icon);

                // Marks the default account with an icon; GONE frees the icon's space for other
                // accounts.
                if (isDefaultAccount) {
                    defaultAccount.setVisibility(View.VISIBLE);
                } else {
                    defaultAccount.setVisibility(View.GONE);
                }

                ImageView expandIconView = view.findViewById(R.id.expand_icon);
                    // INVISIBLE, unlike GONE, keeps the icon's space in the row.
                    if (adapterList != null && adapterList.size() > 0) {
                        expandIconView.setVisibility(View.VISIBLE);
                    } else {
                        expandIconView.setVisibility(View.INVISIBLE);
                    }

                parent.addView(view);
                parent.invalidate();
            }
        }
    }

    /**
     * Forwards the selection to the page fragment found in onAttach. A null listener drops the
     * selection, and any exception thrown inside the listener is caught and only logged.
     */
    protected void onProductSelected(Object itemSelected) {
        try {
            if (productChooserInterface != null)
                productChooserInterface.onProductSelected(itemSelected);
        } catch (Exception e) {
            LogUtils.e(TAG, "Error casting product chooser interface");
        }


    }
}
