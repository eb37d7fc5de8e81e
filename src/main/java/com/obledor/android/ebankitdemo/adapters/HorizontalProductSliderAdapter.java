/*
 * Builds one swipeable page per customer product for a ViewPager. Each page shows the product's
 * name, a masked card number or formatted account number, a formatted balance and an icon for the
 * default product. instantiateItem inflates a page, adds it to the container and returns the same
 * view as the page key, which isViewFromObject matches by identity. A tap reports the page's
 * product through AccountSelectedListener, but the click handler is set only while touch
 * exploration is off, either at creation or later when the system turns it off. The
 * touchExplorationListeners map lets destroyItem unregister each page's accessibility listener.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.content.Context;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HorizontalProductSliderAdapter extends PagerAdapter {

    /**
     * Page i shows element i, and getCount returns this list's size.
     */
    private ArrayList<CustomerProduct> customerProductList;
    private AccountSelectedListener accountSelectedListener;
    /**
     * Keyed by each page's root view, which is also the object instantiateItem returns, so
     * destroyItem can find the entry with the object it receives.
     */
    private final Map<View, AccessibilityManager.TouchExplorationStateChangeListener> touchExplorationListeners = new HashMap<>();

    public HorizontalProductSliderAdapter(ArrayList<CustomerProduct> customerProductList, AccountSelectedListener accountSelectedListener) {
        this.customerProductList = customerProductList;
        this.accountSelectedListener = accountSelectedListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflates with the top activity rather than the container's context; attachToRoot is
        // false because the view is added explicitly by container.addView further down.
        ViewGroup layoutView = (ViewGroup) LayoutInflater.from(MobileApplicationClass.getInstance().getTopActivity()).inflate(R.layout.adapter_horizontal_product_slider, container, false);

        SuperRelativeLayout superRelativeLayout = layoutView.findViewById(R.id.adapter_slider_srl);
        superRelativeLayout.hideLoadingView();

        CustomerProduct customerProduct = customerProductList.get(position);

        TextView dashboard_available_balance_tv, dashboard_main_account_name_tv, dashboard_main_account_number_tv, dashboard_main_account_balance_tv;

        dashboard_available_balance_tv = layoutView.findViewById(R.id.dashboard_available_balance_tv);

        dashboard_main_account_name_tv = layoutView.findViewById(R.id.dashboard_main_account_name_tv);
        dashboard_main_account_name_tv.setText(customerProduct.getName());
        dashboard_main_account_number_tv = layoutView.findViewById(R.id.dashboard_main_account_number_tv);
        // Debit, credit and prepaid card types get a masked card number; every other type is
        // formatted as a bank account number.
        if (customerProduct.getType() == ProductChooserConstants.DEBIT_CARD_TAG || customerProduct.getType() == ProductChooserConstants.CREDIT_CARD_TAG || customerProduct.getType() == ProductChooserConstants.PREPAID_CARD_TAG) {
            dashboard_main_account_number_tv.setText(FormatterClass.formatStringToMaskedCardNumber(customerProduct.getNumber()));
        } else {
            dashboard_main_account_number_tv.setText(FormatterClass.formatStringToBankAccount(customerProduct.getNumber()));
        }

        dashboard_main_account_balance_tv = layoutView.findViewById(R.id.dashboard_main_account_balance_tv);

        String avaibleBalanceValue = customerProduct.getAvaibleBalance();

        // When no available balance is set, the plain balance is shown instead.
        if (avaibleBalanceValue == null) {
            avaibleBalanceValue = customerProduct.getBalance();
        }

        // A numeric string such as "1234.5" is formatted with the product currency and split into
        // differently sized amount and currency text. A null or non-numeric value throws, and the
        // catch shows the unformatted string. If the currency step succeeds but the split throws,
        // the catch shows the formatted string.
        try {
            avaibleBalanceValue = CurrencyUtils.formatCurrencyWithPattern(customerProduct.getCurrency(), Double.parseDouble(avaibleBalanceValue));

            dashboard_main_account_balance_tv.setText(TextUtils.convertAmountInTwoSizesString(avaibleBalanceValue, customerProduct.getCurrency(), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.dashboardAccountSliderAmountTextSize),
                    MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.dashboardAccountSliderCurrencyTextSize)));
        } catch (NullPointerException | NumberFormatException e) {
            dashboard_main_account_balance_tv.setText(avaibleBalanceValue);
        }

        ImageView main_account_icon = layoutView.findViewById(R.id.main_account_icon);

        // Only the default product shows the icon; GONE also frees its layout space.
        if (customerProduct.getDefault()) {
            main_account_icon.setVisibility(View.VISIBLE);
        } else {
            main_account_icon.setVisibility(View.GONE);
        }

        container.addView(layoutView);

        // With touch exploration on at creation, no click listener is set, so a tap does not call
        // onAccountSelected here.
        if (!AccessibilityUtils.isAccessibilityTouchExplorationEnabled(container.getContext())) {
            layoutView.setOnClickListener(v -> accountSelectedListener.onAccountSelected(customerProduct));
        }

        // Each of the four lines is limited to one line and truncated at the end.
        setupTextView(dashboard_available_balance_tv);
        setupTextView(dashboard_main_account_balance_tv);
        setupTextView(dashboard_main_account_name_tv);
        setupTextView(dashboard_main_account_number_tv);

        // Each page adds its own listener, which is removed again in destroyItem.
        AccessibilityManager accessibilityManager = (AccessibilityManager) container.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Attaches the click handler when touch exploration is switched off; switching it on again
        // leaves any attached handler in place.
        AccessibilityManager.TouchExplorationStateChangeListener touchListener = enabled -> {
            if (!enabled) {
                layoutView.setOnClickListener(v -> accountSelectedListener.onAccountSelected(customerProduct));
            }
        };
        accessibilityManager.addTouchExplorationStateChangeListener(touchListener);
        touchExplorationListeners.put(layoutView, touchListener);

        return layoutView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem for this position.
        View view = (View) object;
        container.removeView(view);
        // The map returns null for a view with no registered listener, and the null check then
        // skips unregistering.
        AccessibilityManager.TouchExplorationStateChangeListener touchListener = touchExplorationListeners.remove(view);
        if (touchListener != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) container.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
        }
    }

    @Override
    public int getCount() {
        return customerProductList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    private void setupTextView(TextView textView) {
        textView.setMaxLines(1);
        textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    /**
     * Receives the product whose page was tapped.
     */
    public interface AccountSelectedListener {
        void onAccountSelected(CustomerProduct customerProduct);
    }
}
