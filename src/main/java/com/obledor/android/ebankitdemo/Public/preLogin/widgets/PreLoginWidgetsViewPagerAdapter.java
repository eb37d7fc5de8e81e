/*
 * Turns a list of PreLoginWidget items into pager pages, inflating one view per position and
 * adding it to the container. Each page shows the name when it is non-empty and then takes one of
 * three displays: removed widgets get a warning icon and a removal message chosen by type,
 * percentage widgets show balance over the reference value, and all others show the balance
 * formatted with its currency. Destroyed pages are removed from the container, and the current
 * page is handed to the wrap-content pager so it can size itself.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.core.utils.GlobalizationNumberUtils;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningWrapContentViewPagerRTL;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class PreLoginWidgetsViewPagerAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied; getCount reads its size live, so the list must not change
     * without the pager being notified.
     */
    private List<PreLoginWidget> mData;
    private LayoutInflater mInflater;

    public PreLoginWidgetsViewPagerAdapter(Context context, List<PreLoginWidget> data) {
        mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, because instantiateItem returns the inflated view as
        // the page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PreLoginWidget item = mData.get(position);
        View view = mInflater.inflate(R.layout.item_pre_login_widgets, null, false);
        ImageView widgetIconIv = view.findViewById(R.id.thumbnailView);
        // An empty or null name leaves the layout's default text in place.
        if (!TextUtils.isEmpty(item.getName()))
            ((TextView) view.findViewById(R.id.name_tv)).setText(item.getName());

        TextView descriptionTv = view.findViewById(R.id.description_value_tv);
        if(item.isRemoved()){
            widgetIconIv.setImageResource(R.drawable.ic_warning_alert_negative);
            descriptionTv.setText(container.getContext().getString(getRemoveTextResourceByWidgetType(item.getType())));
        } else {
            if (item.isPercentage()) {
                formatPercentageWidget(descriptionTv, item.getBalance(), item.getValueForPercentage());
                setWidgetIcon(widgetIconIv, item.getType());
            } else {
                descriptionTv.setText(GlobalizationAmountUtils.format(item.getBalance(), item.getCurrency(), false));
                setWidgetIcon(widgetIconIv, item.getType());
            }
        }

        container.addView(view);
        return view;
    }

    // Type 2 is a card widget, any other type an account widget
    private int getRemoveTextResourceByWidgetType(Integer type) {
        return type == 2 ? R.string.widgets_cardRemoved : R.string.widgets_accountRemoved;
    }

    /**
     * Worked example: balance 250 and reference 1000 give 25, shown as the formatted number
     * followed by a percent sign; results above 100 show as 100, and a zero reference with a
     * positive balance gives infinity, which also shows as 100. The caller's Double values are
     * unboxed here, so a null balance or reference throws.
     */
    private void formatPercentageWidget(TextView textView,double value, double total) {
        double res = value / total * 100;
        textView.setText(String.format("%s %%", res > 100 ? GlobalizationNumberUtils.formatNumberToDisplay("100") : GlobalizationNumberUtils.formatNumberToDisplay(Double.toString(res))));
    }

    private void setWidgetIcon(ImageView imageView, int type){
        imageView.setImageResource(getIconResourceByWidgetType(type));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager that wraps its height takes it from the current page's view.
        if (container instanceof AccountOpeningWrapContentViewPagerRTL) {
            ((AccountOpeningWrapContentViewPagerRTL) container).setCurrentPage((View) object);
        }
    }

    /**
     * Type 2 maps to the card icon and type 0 to -1 rather than a drawable id; every other type,
     * including 1, gets the accounts icon.
     */
    private int getIconResourceByWidgetType(int type){
        switch (type){
            case 0:
                return -1;
            case 2:
                return R.drawable.ic_widget_card;
            default:
                return R.drawable.ic_widget_accounts;
        }
    }
}
