/*
 * Shows a list of SourceBank entries as logo rows and highlights the row the user taps. Each row's
 * click handler, attached only when a listener is present, stores the tapped position, repaints
 * the backgrounds of every holder this adapter has created through selectItem, and then hands the
 * bank at that position to the listener. onBindViewHolder applies the same highlight from
 * selectedPosition, so rows bound later, after scrolling, match the current choice.
 */
package com.obledor.android.ebankitdemo.adapters.products.psd2.bank;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.Private.products.psd2.selectBank.LogosEnum;
import com.obledor.android.ebankitdemo.Private.products.psd2.selectBank.OnBankSelectionClick;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.List;

public class BanksAdapter extends RecyclerView.Adapter<BanksAdapter.ViewHolder> {

    /**
     * Every holder made in onCreateViewHolder is added here and none are removed, so selectItem
     * can repaint rows on screen at once without a rebind.
     */
    private List<ViewHolder> viewHoldersList = new ArrayList<>();
    private List<SourceBank> sourceBanks;
    private OnBankSelectionClick listener;
    /**
     * Stays NO_POSITION until the first accepted tap, then holds the adapter position of the most
     * recently tapped row.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public BanksAdapter(List<SourceBank> sourceBanks, OnBankSelectionClick listener) {
        this.sourceBanks = sourceBanks;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bank, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHoldersList.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null id means the bank's reference id has no mapped logo, so the row falls back to the
        // app's own logo below.
        Integer resId = LogosEnum.getLogoResourceIdByReferenceId(sourceBanks.get(position).getReferenceId());
        if (resId != null) {
            holder.bankLogo.setImageResource(resId);
        } else {
            holder.bankLogo.setImageResource(R.drawable.ic_logo_obledor_with_text);
        }
        // Until a bank is selected, the rows keep the layout's plain background.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            // Both branches set a border, because a recycled holder may still carry the other one;
            // with selectedPosition 2, only the row at position 2 gets the selected border.
            holder.itemView.setBackgroundResource(position == selectedPosition
                    ? R.drawable.layout_border_round_corners_banks_selected
                    : R.drawable.layout_border_round_corners_banks);
        }
    }

    /**
     * Compares each stored holder's current adapter position with the tapped one. A holder with no
     * position (NO_POSITION) never matches, so it gets the normal border. All rows share the same
     * two Drawable instances.
     */
    private void selectItem(int clickedPosition, Context context) {
        selectedPosition = clickedPosition;
        Resources resources = context.getResources();
        Drawable selectedDrawable = resources.getDrawable(R.drawable.layout_border_round_corners_banks_selected);
        Drawable normalDrawable = resources.getDrawable(R.drawable.layout_border_round_corners_banks);
        for (ViewHolder holder : viewHoldersList) {
            if (clickedPosition == holder.getAdapterPosition()) {
                holder.itemView.setBackground(selectedDrawable);
            } else {
                holder.itemView.setBackground(normalDrawable);
            }
        }
    }

    @Override
    public int getItemCount() {
        return sourceBanks.size();
    }

    private SourceBank getSourceBank(int position) {
        // Returns null when CollectionUtils reports the list empty; otherwise it indexes the list
        // with the caller's position unchecked.
        return CollectionUtils.isEmpty(sourceBanks) ? null : sourceBanks.get(position);
    }

    public List<SourceBank> getSourceBanks() {
        return sourceBanks;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView bankLogo;

        public ViewHolder(View itemView) {
            super(itemView);

            bankLogo = itemView.findViewById(R.id.bank_logo_iv);

            // The handler is set only here, so with a null listener rows ignore taps entirely,
            // with no highlight either.
            if (listener != null) {
                itemView.setOnClickListener(v -> {
                    // A holder that is no longer bound to a row reports NO_POSITION, and indexing
                    // with it would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The highlight is applied first, then the listener receives the bank at the
                    // same position.
                    selectItem(getAdapterPosition(), itemView.getContext());
                    listener.onClick(getSourceBank(getAdapterPosition()));
                });
            }
        }
    }

    /**
     * Only swaps the reference; getItemCount reads the new list, but this method sends no change
     * notification itself.
     */
    public void setSourceBanks(List<SourceBank> sourceBanks) {
        this.sourceBanks = sourceBanks;
    }
}
