/*
 * Shows the actions under the dashboard product slider: a row of up to three shortcut buttons and
 * an expandable funding card. Nothing is filled in until the slider reports a selection through
 * onProductSelected. That call stores the product, rebuilds the shortcuts from its type, its
 * status and the pages the user can access, and then opens or closes the funding card. The card's
 * button opens the details page of the stored product. Both that button and onProductSelected
 * depend on onCreateView having run first.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.productsList;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.ebankitdemo.Private.noAccess.NoAccessFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.expandableLayout.ExpandableLayout;
import com.obledor.android.ebankitdemo.components.productContainer.ProductContainerPageArgs;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.objects.PageData;

public class AccountListActionsFragment extends BaseFragment implements HorizontalProductSliderFragment.SliderEventsListener {

    /**
     * Kept so that onProductSelected, which runs later from slider events, can look up the
     * shortcut views.
     */
    private View rootView;
    private ExpandableLayout fundAccountCard;
    /**
     * Stays null until the first onProductSelected. openAccountDetails reads it, so the details
     * button expects a product to have been selected.
     */
    private CustomerProduct selectedCustomerProduct;

    public AccountListActionsFragment() {
    }

    public static AccountListActionsFragment newInstance() {
        return new AccountListActionsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_list_actions, container, false);

        fundAccountCard = rootView.findViewById(R.id.expandable_card);
        ((EbkButton) fundAccountCard.findViewById(R.id.fund_account_details_button)).setOnClickListener(view -> openAccountDetails());

        return rootView;
    }

    @Override
    public void onProductSelected(View view, CustomerProduct product) {
        selectedCustomerProduct = product;
        formatProductShortcuts();
        checkProductFunds();
    }

    /**
     * Reconfigures the three shortcut slots for the selected product. Each handled case first
     * hides the slots. It then shows a slot only when the user has general access to its target
     * page, and sets that slot's icon, title and click target. shouldDisplayShortcuts records
     * whether any slot was shown, and at the end it decides the parent row's visibility.
     */
    private void formatProductShortcuts() {

        int productType = selectedCustomerProduct.getType();
        String productNumber = selectedCustomerProduct.getNumber();
        Integer status = selectedCustomerProduct.getStatus();
        String cardNumber = selectedCustomerProduct.getNumber();

        ApplicationPageTag garlaNixPageTag = ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG;
        // Each PageData passes the product number as its third argument to the target page. The
        // click lambdas capture these objects.
        PageData garlaNixPageData = new PageData(null, null, productNumber, null, null);
        ApplicationPageTag myAccountsPageTag = ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG;
        PageData myAccountsPageData = new PageData(null, null, productNumber, null, null);
        ApplicationPageTag cancelCardPageTag = ApplicationPageTag.CARDS_CANCEL_CARD_PAGE_TAG;
        ApplicationPageTag changeCreditLimitPageTag = ApplicationPageTag.CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG;
        PageData cardNumberPageData = new PageData(null, null, cardNumber, null, null);
        ApplicationPageTag newTermDepositPageTag = ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG;

        ApplicationPageManager applicationPageManager = getApplicationPageManager();

        View shortcutsMainLayout = rootView.findViewById(R.id.layout_product_shortcuts_ll);

        //first shortcut components
        View firstShortcutLayout = rootView.findViewById(R.id.product_first_shortcut_ll);
        ImageView firstShortcutIcon = rootView.findViewById(R.id.product_first_shortcut_iv);
        TextView firstShortcutText = rootView.findViewById(R.id.product_first_shortcut_tv);

        //second shortcut components
        View secondShortcutLayout = rootView.findViewById(R.id.product_second_shortcut_ll);
        ImageView secondShortcutIcon = rootView.findViewById(R.id.product_second_shortcut_iv);
        TextView secondShortcutText = rootView.findViewById(R.id.product_second_shortcut_tv);

        //third shortcut components
        View thirdShortcutLayout = rootView.findViewById(R.id.product_third_shortcut_ll);
        ImageView thirdShortcutIcon = rootView.findViewById(R.id.product_third_shortcut_iv);
        TextView thirdShortcutText = rootView.findViewById(R.id.product_third_shortcut_tv);

        // Stays false unless a slot is shown. Type 1, unlisted types and types with no accessible
        // page therefore end with the whole row hidden.
        boolean shouldDisplayShortcuts = false;
        switch (productType) {

            // Type 1 hides all three slots and offers no shortcuts.
            case 1:

                firstShortcutLayout.setVisibility(View.GONE);
                secondShortcutLayout.setVisibility(View.GONE);
                thirdShortcutLayout.setVisibility(View.GONE);

                break;

            case 2://card

                firstShortcutLayout.setVisibility(View.GONE);
                secondShortcutLayout.setVisibility(View.GONE);

                // A card whose status is CANCELED gets no cancel-card shortcut. The slot title
                // comes from the target page's toolbar configuration.
                if (applicationPageManager.hasGeneralAccess(cancelCardPageTag) &&
                        !status.equals(CustomerProduct.CoreProductStatus.CANCELED.id())) {
                    // Each shortcut is set to GONE at the start of this case, so none stays
                    // visible from a product selected earlier. The parent row still hides if
                    // no shortcut is set this time.
                    firstShortcutLayout.setVisibility(View.VISIBLE);
                    firstShortcutIcon.setImageResource(R.drawable.ic_tr_card_cancel);
                    firstShortcutText.setText(getApplicationPageManager().getApplicationPage(cancelCardPageTag).getToolbarPageConfigs().getTitle());
                    firstShortcutLayout.setOnClickListener(view -> goToPage(cancelCardPageTag, null, null, cardNumberPageData));
                    shouldDisplayShortcuts = true;
                }

                // Uses the same access and not-canceled test as the first slot, here for the
                // change-credit-limit page. A canceled card thus shows neither slot, and the row
                // is hidden.
                if (applicationPageManager.hasGeneralAccess(changeCreditLimitPageTag) &&
                        !status.equals(CustomerProduct.CoreProductStatus.CANCELED.id())) {
                    secondShortcutLayout.setVisibility(View.VISIBLE);
                    secondShortcutIcon.setImageResource(R.drawable.ic_tr_card_limit);
                    secondShortcutText.setText(getApplicationPageManager().getApplicationPage(changeCreditLimitPageTag).getToolbarPageConfigs().getTitle());
                    secondShortcutLayout.setOnClickListener(view -> goToPage(changeCreditLimitPageTag, null, null, cardNumberPageData));
                    shouldDisplayShortcuts = true;
                }

                thirdShortcutLayout.setVisibility(View.GONE);

                break;

            // Type 18 offers the two transfer shortcuts when their pages are accessible. The third
            // slot is always hidden.
            case 18:

                ApplicationPage page = null;

                firstShortcutLayout.setVisibility(View.GONE);
                secondShortcutLayout.setVisibility(View.GONE);

                if (applicationPageManager.hasGeneralAccess(garlaNixPageTag)) {
                    firstShortcutLayout.setVisibility(View.VISIBLE);
                    firstShortcutIcon.setImageResource(R.drawable.ic_short_transfer_to_my_contacts);
                    page = getApplicationPageManager().getApplicationPage(garlaNixPageTag);
                    // The page manager can resolve the tag to the no-access page. In that case the
                    // title is read from that page's other-data map under
                    // NoAccessFragment.TITLE_TAG instead of from a toolbar config. The click still
                    // targets garlaNixPageTag itself.
                    if (page.getPageTag().equals(ApplicationPageTag.NO_ACCESS_PAGE_TAG)) {
                        String title = (String) page.getPageData().getOtherData().get(NoAccessFragment.TITLE_TAG);
                        firstShortcutText.setText(title);
                    } else
                        firstShortcutText.setText(page.getToolbarPageConfigs().getTitle());
                    firstShortcutLayout.setOnClickListener(view -> goToPage(garlaNixPageTag, null, null, garlaNixPageData));
                    shouldDisplayShortcuts = true;
                }
                if (applicationPageManager.hasGeneralAccess(myAccountsPageTag)) {
                    secondShortcutLayout.setVisibility(View.VISIBLE);
                    secondShortcutIcon.setImageResource(R.drawable.ic_short_transfer_to_my_accounts);
                    secondShortcutText.setText(getApplicationPageManager().getApplicationPage(myAccountsPageTag).getToolbarPageConfigs().getTitle());
                    secondShortcutLayout.setOnClickListener(view -> goToPage(myAccountsPageTag, null, null, myAccountsPageData));
                    shouldDisplayShortcuts = true;
                }

                thirdShortcutLayout.setVisibility(View.GONE);

                break;

            // Other types leave each slot's visibility as the last selection set it. The parent
            // row is still hidden, because the flag stays false.
            default:
                break;
        }
        if (shouldDisplayShortcuts)
            shortcutsMainLayout.setVisibility(View.VISIBLE);
        else
            shortcutsMainLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the funding card only for a type 18 product whose status equals the INACTIVE id. For
     * example, type 18 with an inactive status expands it, while type 18 with any other status, or
     * type 2, collapses it. Collapse is only called when the card is currently expanded.
     */
    private void checkProductFunds() {
        if (selectedCustomerProduct.getType() == 18 &&
                selectedCustomerProduct.getStatus().equals(CustomerProduct.CoreProductStatus.INACTIVE.id())) {
            fundAccountCard.expand();
        } else {
            if (fundAccountCard.isExpanded()) {
                fundAccountCard.collapse();
            }
        }
    }

    private void openAccountDetails() {
        // Opens the product container in Details mode for the selected product. Its int type is
        // mapped to a ProductType by fromValue.
        ProductContainerPageArgs args = new ProductContainerPageArgs(ProductContainerPageArgs.ContainerType.Details,
                                            selectedCustomerProduct.getNumber(),
                                            ProductContainerPageArgs.ProductType.fromValue(selectedCustomerProduct.getType()),
                                            0);

        goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, args, ProductContainerPageArgs.class);
    }
}
