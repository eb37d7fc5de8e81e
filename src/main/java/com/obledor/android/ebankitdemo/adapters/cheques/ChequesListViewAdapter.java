/*
 * Lists cheque books in a RecyclerView using a layout chosen by the caller, showing each book's
 * name, its first-to-last cheque range and its expiration date. The add, insert, remove, clear and
 * addAll methods change the list passed in and send the matching fine-grained change
 * notifications. Tapping a row opens a generic details dialog for that cheque book on the current
 * top activity.
 */
package com.obledor.android.ebankitdemo.adapters.cheques;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.Arrays;
import java.util.List;

public class ChequesListViewAdapter  extends RecyclerView.Adapter<ChequesListViewAdapter.ViewHolder> {

    private static final String TAG = "ChequesListViewAdapter";

    private BaseActivity baseActivity;
    private List<ChequeBook> chequesList;
    /**
     * This layout resource is inflated for every row and must contain the cheque_name_tv,
     * cheque_valid_date_tv and cheque_first_cheque_tv views.
     */
    private int layout;

    public ChequesListViewAdapter(BaseActivity baseActivity, int layout, List<ChequeBook> list) {
        this.baseActivity = baseActivity;
        this.layout = layout;
        chequesList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChequesListViewAdapter.ViewHolder holder, int position) {
        ChequeBook chequesObject = chequesList.get(position);
        holder.chequeNameTv.setText(chequesObject.getName());
        // Shows the range, so a first id of 101 and a last id of 150 give "101 - 150".
        holder.chequeFirstChequeTv.setText(String.format("%s - %s",chequesObject.getFirstChequeId(), chequesObject.getLastChequeId()));
        final String validDate = DateUtils.convertServerDateToDisplay(chequesObject.getExpirationDate());
        // When the date cannot be converted and the result is null, a dash is shown instead.
        holder.chequeValidDateTv.setText(validDate == null ? "-" : validDate);
    }

    @Override
    public int getItemCount() {
        return chequesList == null ? 0 : chequesList.size();
    }

    public void add(ChequeBook object) {
        // Appending is an insert at the current size, so notifyItemInserted receives the new last
        // index.
        insert(object, chequesList.size());
    }

    public void insert(ChequeBook object, int index) {
        chequesList.add(index, object);
        notifyItemInserted(index);
    }

    public void remove(int index) {
        // Removes by index; later items shift down one place, which matches what notifyItemRemoved
        // tells the RecyclerView.
        chequesList.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clear()
    {
        // The count is taken before clearing so the removed range covers every former row.
        final int size = chequesList.size();
        chequesList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(ChequeBook[] objects) {
        final int size = chequesList.size();
        // New items start at the old size; for example, 3 existing and 2 new place them at 3 and 4
        // and call notifyItemRangeInserted(3, 2).
        chequesList.addAll(size, Arrays.asList(objects));
        notifyItemRangeInserted(size, objects.length);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView chequeNameTv, chequeValidDateTv, chequeFirstChequeTv;

        public ViewHolder(View v) {
            super(v);
            chequeNameTv = v.findViewById(R.id.cheque_name_tv);
            chequeValidDateTv = v.findViewById(R.id.cheque_valid_date_tv);
            chequeFirstChequeTv = v.findViewById(R.id.cheque_first_cheque_tv);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A position of NO_POSITION (-1) means the row is between layout passes, and using it
            // would make chequesList.get throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The details object wraps the tapped cheque book with a title taken from the top
            // activity's resources. The top activity is then cast to BaseActivity to show the
            // details page, so it must be a BaseActivity.
            GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(chequesList.get(getAdapterPosition()),
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cheques_consult_details),
                    null, false, true, getClass());

            ((BaseActivity) MobileApplicationClass.getInstance().getTopActivity()).showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG,
                    null, genericTransactionDetailObject, GenericTransactionDetailObject.class, null);
        }
    }
}
