/*
 * Lists saving products as rows with a title, description, thumbnail and two buttons, and lets the
 * list be grown or shrunk with matching change notifications. Each button first records the row's
 * product in selectedSavingProduct. View details hands the product to the manager fragment reached
 * through the owning SavingConstitutionListFragment and advances it to the next page. Subscribe
 * sends a local broadcast whose intent carries only an action, so the chosen product is reachable
 * afterwards only through getSelectedSavingProduct. The constructor keeps the caller's list
 * reference, so edits made here change that list too.
 */
package com.obledor.android.ebankitdemo.adapters.savingConstitution;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.savingConstitution.SavingConstitutionListFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.Arrays;
import java.util.List;

public class SavingConstitutionProductsListViewAdapter extends RecyclerView.Adapter<SavingConstitutionProductsListViewAdapter.ViewHolder> {

    private int layout;
    private List<SavingProduct> savingProductsList;
    private SavingConstitutionListFragment fragment;
    /**
     * Product from the most recent button click; null until either button is clicked.
     */
    private SavingProduct selectedSavingProduct;

    public SavingConstitutionProductsListViewAdapter(SavingConstitutionListFragment fragment, int layout, List<SavingProduct> savingProductsList) {
        this.fragment = fragment;
        this.layout = layout;
        this.savingProductsList = savingProductsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SavingProduct savingProduct = savingProductsList.get(position);

        holder.savingProductNameTv.setText(savingProduct.getProductTitle());
        holder.savingProductDescriptionTv.setText(savingProduct.getProductDescription());

        // With a null image no load is requested and the ImageView keeps whatever it showed;
        // otherwise the same default drawable is passed for both drawable arguments.
        if (savingProduct.getImage() != null) {
            String encodedImage = (savingProduct.getImage());

            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(encodedImage, holder.savingProductThumbnailIv, R.drawable.ic_loan_default_img, R.drawable.ic_loan_default_img));

        }

    }

    @Override
    public int getItemCount() {
        return savingProductsList == null ? 0 : savingProductsList.size();
    }

    public void add(SavingProduct item) {
        // Appending is an insert at index size, so a list of 3 receives the item at index 3.
        insert(item, savingProductsList.size());
    }

    public void insert(SavingProduct item, int position) {
        savingProductsList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        savingProductsList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        final int size = savingProductsList.size();
        savingProductsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(SavingProduct[] items) {
        // Appends after the current end and announces that range; with 3 rows and an array of 2,
        // rows 3 and 4 are reported as inserted.
        int start = savingProductsList.size();
        savingProductsList.addAll(start, Arrays.asList(items));
        notifyItemRangeInserted(start, items.length);
    }

    public SavingProduct getSelectedSavingProduct() {
        return selectedSavingProduct;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView savingProductThumbnailIv;
        TextView savingProductNameTv, savingProductDescriptionTv;
        Button viewDetailsBt, subscribeBt;

        public ViewHolder(final View itemView) {
            super(itemView);

            savingProductThumbnailIv = itemView.findViewById(R.id.saving_product_thumbnail_iv);
            savingProductNameTv = itemView.findViewById(R.id.saving_product_name_tv);
            savingProductDescriptionTv = itemView.findViewById(R.id.saving_product_description_tv);
            viewDetailsBt = itemView.findViewById(R.id.view_details_button);
            subscribeBt = itemView.findViewById(R.id.subscribe_button);

            viewDetailsBt.setOnClickListener(v -> {
                // NO_POSITION (-1) is returned while the row is being removed or before layout
                // settles; using it as an index would throw.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedSavingProduct = savingProductsList.get(getAdapterPosition());

                // The product is set on the manager fragment before nextPage is called on it.
                fragment.getSavingConstitutionManagerFragment().setSelectedSavingProduct(savingProductsList.get(getAdapterPosition()));
                fragment.getSavingConstitutionManagerFragment().nextPage();
            });

            subscribeBt.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedSavingProduct = savingProductsList.get(getAdapterPosition());
                // The top activity supplies the context for LocalBroadcastManager; only receivers
                // registered for OPEN_SUBSCRIBE_INTENT_FILTER get the intent.
                LocalBroadcastManager.getInstance(MobileApplicationClass.getInstance().getTopActivity()).sendBroadcast(new Intent(SavingConstitutionListFragment.OPEN_SUBSCRIBE_INTENT_FILTER));
            });
        }
    }

}
