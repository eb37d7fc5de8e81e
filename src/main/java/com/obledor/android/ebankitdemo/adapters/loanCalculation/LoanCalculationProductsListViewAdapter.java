/*
 * Shows loan products in a RecyclerView, one inflated row per product with its title, description,
 * an image loaded by URL and two buttons. The adapter holds the product list and the selected
 * account. The add, insert, remove, clear and addAll methods change that same list in place and
 * then notify only the affected index range, so only those rows are redrawn. Each button reads the
 * product at its holder's current adapter position and, together with the selected account, opens
 * a dialog page on the top activity through showDialogFragment.
 */
package com.obledor.android.ebankitdemo.adapters.loanCalculation;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.loanCalculation.LoanCalculationCalculateRatesPageArgs;
import com.obledor.android.ebankitdemo.Private.loanCalculation.LoanCalculationDetailsPageArgs;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.Arrays;
import java.util.List;

public class LoanCalculationProductsListViewAdapter extends RecyclerView.Adapter<LoanCalculationProductsListViewAdapter.ViewHolder> {

    /**
     * Kept as the caller's own list, not a copy, so the mutation methods below also change the
     * caller's list and need it to be non-null and modifiable.
     */
    private List<LoanProduct> loanProductsList;
    private int layout;
    /**
     * Passed unchanged into the page arguments of both the details page and the rates page.
     */
    private CustomerProduct accountSelected;


    public LoanCalculationProductsListViewAdapter(int layout, List<LoanProduct> loanProductsList, CustomerProduct accountSelected) {
        this.layout = layout;
        this.loanProductsList = loanProductsList;
        this.accountSelected = accountSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LoanProduct loanProduct = loanProductsList.get(position);

        holder.loanProductNameTv.setText(loanProduct.getTitle());
        holder.loanProductDescriptionTv.setText(loanProduct.getDescription());

        // An image is loaded only when the product has content image data, using its large URL and
        // the default loan drawable passed in both drawable slots.
        if (loanProduct.getContentImage() != null) {
            String imageUrl = loanProduct.getContentImage().getUrl().getLarge();
            EbkGlideData glideData = new EbkGlideData(imageUrl, holder.loanProductThumbnailIv, R.drawable.ic_loan_default_img, R.drawable.ic_loan_default_img);
            EbkGlideHelper.loadImageFromUrl(glideData);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return loanProductsList == null ? 0 : loanProductsList.size();
    }


    public void add(LoanProduct r) {
        // Appending is insertion at the current size, e.g. with 3 products the new one goes to
        // index 3 and row 3 is announced.
        insert(r, loanProductsList.size());
    }

    public void insert(LoanProduct r, int position) {
        loanProductsList.add(position, r);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        loanProductsList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size must be read before clearing, because afterwards it is 0 and the removal notice
        // would cover no rows.
        int size = loanProductsList.size();
        loanProductsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(LoanProduct[] moveResults) {
        // New products go after the existing ones, e.g. 4 held and 2 given means rows 4 and 5 are
        // announced as inserted.
        int startIndex = loanProductsList.size();
        loanProductsList.addAll(startIndex, Arrays.asList(moveResults));
        notifyItemRangeInserted(startIndex, moveResults.length);
    }

    /**
     * Inner, not static, so the click listeners can reach the adapter's list and selected account.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView loanProductThumbnailIv;
        TextView loanProductNameTv;
        TextView loanProductDescriptionTv;

        Button viewDetailsBt;
        Button calculateRatesBt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            loanProductThumbnailIv = (ImageView) itemView.findViewById(R.id.loan_product_thumbnail_iv);
            loanProductNameTv = (TextView) itemView.findViewById(R.id.loan_product_name_tv);
            loanProductDescriptionTv = (TextView) itemView.findViewById(R.id.loan_product_description_tv);
            viewDetailsBt = (Button) itemView.findViewById(R.id.view_details_button);
            calculateRatesBt = (Button) itemView.findViewById(R.id.calculate_rates_button);

            // Keeps each button's current typeface and only forces bold.
            viewDetailsBt.setTypeface(viewDetailsBt.getTypeface(), Typeface.BOLD);
            calculateRatesBt.setTypeface(calculateRatesBt.getTypeface(), Typeface.BOLD);

            viewDetailsBt.setOnClickListener(v -> {
                // The position is NO_POSITION while the row is leaving the adapter or a layout
                // change is pending, so such a click is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                LoanCalculationDetailsPageArgs pageArgs = new LoanCalculationDetailsPageArgs(loanProductsList.get(getAdapterPosition()), accountSelected);
                ((BaseActivity)MobileApplicationClass.getInstance().getTopActivity()).showDialogFragment(ApplicationPageTag.LOANS_CALCULATION_DETAILS_PAGE_TAG
                        , null,pageArgs, LoanCalculationDetailsPageArgs.class, null);
            });

            calculateRatesBt.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                LoanCalculationCalculateRatesPageArgs pageArgs = new LoanCalculationCalculateRatesPageArgs(loanProductsList.get(getAdapterPosition()), accountSelected, null);
                ((BaseActivity)MobileApplicationClass.getInstance().getTopActivity()).showDialogFragment(ApplicationPageTag.LOANS_CALCULATION_CALCULATE_RATES_PAGE_TAG
                        , null,pageArgs, LoanCalculationCalculateRatesPageArgs.class, null);
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so a product's id shifts when rows are inserted or removed
        // before it.
        return position;
    }
}
