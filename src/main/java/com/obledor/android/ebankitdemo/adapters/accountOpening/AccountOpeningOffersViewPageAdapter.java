/*
 * Builds one ViewPager page for each offer product, showing its title, description and image. Each
 * page also has a conditions button that opens the product link through an ACTION_VIEW intent, and
 * an action button that passes the page position to the callback. Dashboard mode hides the
 * conditions button and uses a different action label. Pages are inflated on demand in
 * instantiateItem and removed in destroyItem. The inflated view is itself the page key, so
 * isViewFromObject compares identity.
 */
package com.obledor.android.ebankitdemo.adapters.accountOpening;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningOfferListFragment.AccountOpeningOfferProduct;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.List;

public class AccountOpeningOffersViewPageAdapter extends PagerAdapter {

    /**
     * Selects the dashboard variant of every page: the conditions button is hidden and the action
     * button reads the dashboard label.
     */
    private boolean isFromDashboard;
    private List<AccountOpeningOfferProduct> offerProductList;
    private LayoutInflater mInflater;
    private BaseActivity activity;
    private ListItemPositionInterface acceptInterface;

    /**
     * The product list is kept by reference and getCount reads its size on each call, so a caller
     * that changes the list must call notifyDataSetChanged for the pager to follow.
     */
    public AccountOpeningOffersViewPageAdapter(BaseActivity activity, List<AccountOpeningOfferProduct> offerProductList, ListItemPositionInterface acceptInterface, boolean isFromDashboard) {
        mInflater = LayoutInflater.from(activity);
        this.offerProductList = offerProductList;
        this.activity = activity;
        this.acceptInterface = acceptInterface;
        this.isFromDashboard = isFromDashboard;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds only because instantiateItem returns the inflated view itself as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        AccountOpeningOfferProduct product = offerProductList.get(position);
        // The view is inflated with no parent; it is attached to the pager container just before
        // it is returned.
        View view = mInflater.inflate(R.layout.item_account_opening_offers_pages, null, false);
        EbkButton openAccountBtn = view.findViewById(R.id.open_account_btn);
        ImageView offerImageIv = view.findViewById(R.id.offer_page_iv);
        TextView productValueTv = view.findViewById(R.id.offer_title_tv);
        TextView valueTv = view.findViewById(R.id.product_value_tv);
        EbkButton valueBranchLimit = view.findViewById(R.id.conditions_and_legal_tv);

        productValueTv.setText(product.getTitle());
        valueTv.setText(product.getDescription());
        // The link is captured by the click lambda below; TextUtils.isEmpty is true for both null
        // and "", so either makes a conditions tap do nothing.
        String link = product.getLink();


        valueBranchLimit.setText(view.getResources().getString(R.string.accOpening_productListConditions));
        valueBranchLimit.setOnClickListener(view1 -> {
            if (!TextUtils.isEmpty(link)) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(link));
                activity.startActivity(i);
            }
        });

        // The offer image takes half the screen width as its height
        DisplayMetrics metrics = new DisplayMetrics();
        // widthPixels is the full display width, e.g. 1080 px gives an image height of 1080 / 2 =
        // 540 px.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        ViewGroup.LayoutParams params = offerImageIv.getLayoutParams();
        params.height = width / 2;
        // The existing layout params object is changed in place, so requestLayout is needed to
        // apply the new height.
        offerImageIv.requestLayout();

        EbkGlideHelper.loadImageFromUrl(new EbkGlideData(product.getImageUrl(), offerImageIv, R.drawable.icon_no_image, R.drawable.icon_no_image));

        if (isFromDashboard) {
            // INVISIBLE rather than GONE keeps the button's space, so the page layout is the same
            // in both modes.
            valueBranchLimit.setVisibility(View.INVISIBLE);
            openAccountBtn.setText(view.getResources().getString(R.string.dashboard_applyNow));
        } else {
            openAccountBtn.setText(view.getResources().getString(R.string.accOpening_title));
        }

        // The position passed to the callback is the index into offerProductList that this page
        // was built for.
        openAccountBtn.setOnClickListener(view2 -> acceptInterface.onItemClicked(position));

        // PagerAdapter expects instantiateItem to add the page to the container itself before
        // returning the key.
        container.addView(view);
        return view;
    }

    @Override
    public float getPageWidth(int position) {
        // Every page takes 90% of the pager width, so part of the next page shows, e.g. a 1000 px
        // pager gives 900 px pages with a 100 px peek.
        return 0.90f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be removed from the container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return offerProductList.size();
    }
}
