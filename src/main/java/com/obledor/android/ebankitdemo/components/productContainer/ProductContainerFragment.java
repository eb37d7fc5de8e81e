/*
 * Shows a product picker and, below it, the detail or transactions screen for whichever product
 * the user picks. In onCreateView the page args set the toolbar title, and a ProductChooserPicker
 * is placed in the chooser frame with this fragment as its callback. Each pick reaches
 * updateContent through onProductSelected. That method writes the picked item's number into the
 * shared page args, builds the child fragment that matches the product type, and swaps it into the
 * details frame. The latest child is kept in selectedFragment, so the toolbar search action can
 * forward openFilter to it. updateContent dereferences containerPageArgs without a null check, so
 * onCreateView must have received page args before any pick arrives.
 */
package com.obledor.android.ebankitdemo.components.productContainer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.ebankitdemo.Private.cards.creditCards.CreditCardsContainerFragment;
import com.obledor.android.ebankitdemo.Private.cards.debitCards.DebitCardsContainerFragment;
import com.obledor.android.ebankitdemo.Private.cards.prepaidCards.PrepaidCardsContainerFragment;
import com.obledor.android.ebankitdemo.Private.currentAccounts.CurrentAccountsContainerFragment;
import com.obledor.android.ebankitdemo.Private.loanAccounts.LoanAccountsContainerFragment;
import com.obledor.android.ebankitdemo.Private.products.psd2.details.AssociatedAccountContainerFragment;
import com.obledor.android.ebankitdemo.Private.savingAccounts.SavingAccountsContainerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;

/**
 * This class is created as parent of product details and transactions
 * This class display products
 */
public class ProductContainerFragment extends BaseFragment implements ProductChooserInterface {

    private View rootView;
    /**
     * The same object as the inherited pageArgs, cast once. updateArgs changes its account number,
     * so pageArgs changes too.
     */
    private ProductContainerPageArgs containerPageArgs;
    /**
     * The child last placed in the details frame, or null after a null pick. handleSearchSelect
     * reads it to decide which child's filter to open.
     */
    private BaseFragment selectedFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached here; the fragment framework attaches the returned
        // view to the container.
        rootView = inflater.inflate(R.layout.fragment_generic_products_parent, container, false);

        // A pageArgs of another type throws ClassCastException here. A null pageArgs skips the
        // picker, leaving the chooser frame empty.
        containerPageArgs = (ProductContainerPageArgs) pageArgs;
        if (containerPageArgs != null)
            updateProductChooser();

        return rootView;
    }

    /**
     * Function to handle the selection in productChooser picker
     */
    @Override
    public void onProductSelected(Object item) {
        // The picker passes a ProductInfo for ordinary products or an AssociatedAccount for the
        // associated-accounts type; updateContent handles both.
        updateContent(item);
    }

    /**
     * Function to hold productChooser picker inside this fragment
     */
    private void updateProductChooser() {

        applicationPage.getToolbarPageConfigs().setCustomTitle(getProductContainerTitle(containerPageArgs.getProductType()));
        updateToolbarMenuForExistingFragment();

        // The product type travels as its integer code; for example CREDIT_CARD is sent as 2. The
        // current account number, transaction id and corporate group id come from the page args,
        // and the title comes from getProductChooserTitle.
        ProductChooserPickerPageArgs pageArgs = new ProductChooserPickerPageArgs(containerPageArgs.getAccountNumber(), containerPageArgs.getProductType().getValue(),
                null, containerPageArgs.getTransactionId(), getProductChooserTitle(), Boolean.TRUE, containerPageArgs.getSelectedCorporateGroupId(), null);

        // The flag passed to newInstance is true only for ASSOCIATED_ACCOUNTS.
        ProductChooserPicker productChooserPicker = ProductChooserPicker.newInstance(containerPageArgs.getProductType().equals(ProductContainerPageArgs.ProductType.ASSOCIATED_ACCOUNTS));
        productChooserPicker.setPageArgs(pageArgs);
        // Registering this fragment is what routes the picker's selections back into
        // onProductSelected and then updateContent.
        productChooserPicker.setProductChooserInterface(this);

        // replace, rather than add, means a second call swaps the picker instead of stacking
        // another one in the frame.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserPicker).commit();
    }

    /**
     * Function to handle the option selected in the toolbar
     * Call the specifically method defined in fragment
     */
    @Override
    protected void handleSearchSelect() {
        // The checks are independent ifs. A null child, or a type not listed here, does nothing.
        BaseFragment fragment = selectedFragment;

        if (fragment instanceof CurrentAccountsContainerFragment) {
            ((CurrentAccountsContainerFragment) fragment).openFilter();
        }

        if (fragment instanceof SavingAccountsContainerFragment) {
            ((SavingAccountsContainerFragment) fragment).openFilter();
        }

        if (fragment instanceof CreditCardsContainerFragment) {
            ((CreditCardsContainerFragment) fragment).openFilter();
        }

        if (fragment instanceof DebitCardsContainerFragment) {
            ((DebitCardsContainerFragment) fragment).openFilter();
        }

        if (fragment instanceof LoanAccountsContainerFragment) {
            ((LoanAccountsContainerFragment) fragment).openFilter();
        }

        if (fragment instanceof PrepaidCardsContainerFragment) {
            ((PrepaidCardsContainerFragment) fragment).openFilter();
        }

        if (fragment instanceof AssociatedAccountContainerFragment){
            ((AssociatedAccountContainerFragment) fragment).openFilter();
        }
    }

    /**
     * Function to update container frame with selected fragment
     *
     * @param item this will be the new account selected
     */
    protected void updateContent(Object item) {

        // Cleared first so that a null pick builds and commits nothing. In that case the
        // previously shown child stays in the frame, but it is no longer reachable through
        // selectedFragment.
        selectedFragment = null;

        if (item != null) {

            // Runs before the child is built, so the page args already hold the newly picked
            // account number.
            updateArgs(item);

            // Every type except ASSOCIATED_ACCOUNTS casts the item to ProductInfo and maps it to a
            // CustomerProduct. An item of the wrong class throws ClassCastException. The container
            // type goes to the child as its integer code, for example Transactions becomes 1.
            switch (containerPageArgs.getProductType()) {
                case SAVING_ACCOUNT:
                    selectedFragment = SavingAccountsContainerFragment.newInstance(containerPageArgs.getContainerType().getValue(), customerProductMapper((ProductInfo) item));
                    break;

                case CREDIT_CARD:
                    selectedFragment = CreditCardsContainerFragment.newInstance(containerPageArgs.getContainerType().getValue(), customerProductMapper((ProductInfo) item));
                    break;

                case DEBIT_CARD:
                    selectedFragment = DebitCardsContainerFragment.newInstance(containerPageArgs.getContainerType().getValue(), customerProductMapper((ProductInfo) item));
                    break;

                case LOAN:
                    selectedFragment = LoanAccountsContainerFragment.newInstance(containerPageArgs.getContainerType().getValue(), customerProductMapper((ProductInfo) item));
                    break;

                case CURRENT_ACCOUNT:
                    selectedFragment = CurrentAccountsContainerFragment.newInstance(containerPageArgs.getContainerType().getValue(), customerProductMapper((ProductInfo) item));
                    break;

                case PREPAID_CARD:
                    selectedFragment = PrepaidCardsContainerFragment.newInstance(containerPageArgs.getContainerType().getValue(), customerProductMapper((ProductInfo) item));
                    break;

                case ASSOCIATED_ACCOUNTS:
                    // An associated account is passed to the child as is, without mapping to
                    // CustomerProduct.
                    selectedFragment = AssociatedAccountContainerFragment.newInstance(containerPageArgs.getContainerType().getValue(), (AssociatedAccount) item);
                    break;

            }

            // After a pick this uses setTitle, whereas updateProductChooser sets the custom title.
            applicationPage.getToolbarPageConfigs().setTitle(getProductContainerTitle(containerPageArgs.getProductType()));
            updateToolbarMenuForExistingFragment();
        }

        // The child receives this fragment's applicationPage before the transaction is committed.
        if (selectedFragment != null) {
            selectedFragment.setApplicationPage(applicationPage);
            getChildFragmentManager().beginTransaction().replace(R.id.product_details_frame, selectedFragment).commit();
        }

    }

    /**
     * Function to return the container title
     *
     * @return - Return a string for the given product type
     */
    private String getProductContainerTitle(ProductContainerPageArgs.ProductType productType) {
        // Each ProductType value has a case here. A null product type throws NullPointerException
        // at the switch instead of returning null.
        String title = null;
        switch (productType) {
            case CURRENT_ACCOUNT:
                title = getResources().getString(R.string.my_accounts_details);
                break;

            case SAVING_ACCOUNT:
                title = getResources().getString(R.string.savings_savings_details_title);
                break;

            case DEBIT_CARD:
                title = getResources().getString(R.string.cards_debit_details_title);
                break;

            case CREDIT_CARD:
                title = getResources().getString(R.string.cards_credit_details_title);
                break;

            case PREPAID_CARD:
                title = getResources().getString(R.string.cards_prepaid_details_title);
                break;

            case LOAN:
                title = getResources().getString(R.string.loans_details_title);
                break;
            case ASSOCIATED_ACCOUNTS:{
                title = getResources().getString(R.string.psd2_accountDetailsTitle);
            }
            break;
        }

        return title;
    }

    /**
     * Function to get product chooser title by product type
     *
     * @return - Return a string for the given product type
     */
    private String getProductChooserTitle() {
        // Cases that fall through share one title: current and associated accounts use the
        // accounts title, and all three card types use the cards title.
        String title = null;
        switch (containerPageArgs.getProductType()) {
            case CURRENT_ACCOUNT:
            case ASSOCIATED_ACCOUNTS:{
                title = getResources().getString(R.string.product_chooser_my_accounts);
                break;
            }

            case SAVING_ACCOUNT:
                title = getResources().getString(R.string.product_chooser_my_savings);
                break;

            case DEBIT_CARD:
            case CREDIT_CARD:
            case PREPAID_CARD:
                title = getResources().getString(R.string.product_chooser_my_cards);
                break;

            case LOAN:
                title = getResources().getString(R.string.product_chooser_my_credits);
                break;
        }

        return title;
    }

    /**
     * Method to update page arguments of this page
     * Update the account number with the account number of the item selected
     */
    private void updateArgs(Object item) {

        // A ProductInfo supplies its number and an AssociatedAccount its reference id. Any other
        // object leaves the account number unchanged.
        if (item instanceof ProductInfo) {
            ProductInfo productInfo = (ProductInfo) item;
            containerPageArgs.setAccountNumber(productInfo.getNumber());
        } else if (item instanceof AssociatedAccount) {

            AssociatedAccount account = (AssociatedAccount) item;
            containerPageArgs.setAccountNumber(account.getReferenceId());
        }
    }

    /**
     * @return - Return the info from productInfo converted to customer product
     */
    private CustomerProduct customerProductMapper(ProductInfo productInfo) {
        // Copies twelve fields from the picker's ProductInfo. Every other CustomerProduct field
        // keeps whatever the no-argument constructor leaves in it.
        CustomerProduct customerProduct = new CustomerProduct();

        customerProduct.setNumber(productInfo.getNumber());
        customerProduct.setName(productInfo.getName());
        customerProduct.setType(productInfo.getProductType());
        customerProduct.setAvaibleBalance(productInfo.getAvailableBalance());
        customerProduct.setBalance(productInfo.getBalance());
        customerProduct.setDefault(productInfo.isDefault());
        customerProduct.setCurrency(productInfo.getCurrency());
        customerProduct.setExternalNumber(productInfo.getExternalNumber());
        customerProduct.setVisible(productInfo.getVisible());
        customerProduct.setOrder(productInfo.getOrder());
        customerProduct.setBranchId(productInfo.getBranchId());
        customerProduct.setId(productInfo.getId());

        return customerProduct;
    }
}
