/*
 * Shows a list of ProductPendingProcessOutput entries in a RecyclerView, one row per entry, and
 * reports the entry of a tapped row to a PendingProcessClickListener. Each row shows the entry's
 * name in the description text and the same account-opening icon. The adapter keeps the list it is
 * given by reference, so a caller that changes that list must notify the adapter itself.
 */
package com.obledor.android.ebankitdemo.adapters.pendingProcess;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessOutput;
import com.obledor.android.ebankitdemo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PendingProcessesAdapter extends RecyclerView.Adapter<PendingProcessesAdapter.ViewHolder> {

    private List<ProductPendingProcessOutput> listPendingProcesses;
    private PendingProcessClickListener pendingProcessClickListener;

    public PendingProcessesAdapter(PendingProcessClickListener pendingProcessClickListener, List<ProductPendingProcessOutput> listPendingProcesses) {
        this.pendingProcessClickListener = pendingProcessClickListener;
        this.listPendingProcesses = listPendingProcesses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pending_processes_list_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.pendingProcessDescriptionTv.setText(listPendingProcesses.get(position).getName());
        // Every row gets the same drawable, whatever the entry holds.
        holder.pendingProcessThumbnailIv.setImageResource(R.drawable.ic_tr_account_opening);
    }

    @Override
    public int getItemCount() {
        return listPendingProcesses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView pendingProcessTitleTv;
        TextView pendingProcessDescriptionTv;
        CircleImageView pendingProcessThumbnailIv;

        public ViewHolder(View v) {
            super(v);
            pendingProcessTitleTv = v.findViewById(R.id.pending_process_title_tv);
            pendingProcessDescriptionTv = v.findViewById(R.id.pending_process_description_tv);
            pendingProcessThumbnailIv = v.findViewById(R.id.pending_process_thumbnail_iv);
            // The whole row is the click target, and the holder handles the click itself.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so a row clicked while it is being removed can
            // report NO_POSITION, which get() would throw on.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The entry is looked up by the current adapter position rather than the position at
            // bind time, so inserts or removals since binding are taken into account.
            pendingProcessClickListener.onClick(listPendingProcesses.get(getAdapterPosition()));
        }
    }

    /**
     * Receives the list entry of the tapped row and is called from ViewHolder.onClick.
     */
    public interface PendingProcessClickListener {
        void onClick(ProductPendingProcessOutput pendingProcess);
    }
}
