/*
 * Shows a list of strings as selectable options in a RecyclerView built from a caller-supplied
 * layout. A tap is reported through SpinnerOptionsPopUpAdapterInterface with both the position and
 * the string. ViewHolder is a non-static inner class, so its click listener reads the adapter's
 * list and callback directly. The layout must contain login_options_adapter_tv, which is the only
 * view bound and the one that receives taps.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;

import java.util.ArrayList;

public class SpinnerOptionsAdapter extends RecyclerView.Adapter<SpinnerOptionsAdapter.ViewHolder> {

    private int layout;
    private ArrayList<String> loginOptionsList;
    private SpinnerOptionsPopUpAdapterInterface spinnerOptionsPopUpAdapterInterface;

    public SpinnerOptionsAdapter(BaseActivity baseActivity, int layout, ArrayList<String> options, SpinnerOptionsPopUpAdapterInterface spinnerOptionsPopUpAdapterInterface) {
        this.layout = layout;
        this.loginOptionsList = options;
        this.spinnerOptionsPopUpAdapterInterface = spinnerOptionsPopUpAdapterInterface;
    }

    @Override
    public SpinnerOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new SpinnerOptionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String option = loginOptionsList.get(position);
        holder.loginOptionAdapterTv.setText(option);
    }

    @Override
    public int getItemCount() {
        // A null options list gives zero rows instead of throwing.
        return loginOptionsList == null ? 0 : loginOptionsList.size();
    }

    /**
     * Reports the chosen index and its text; for example, tapping the second row of ["A", "B"]
     * calls getSelection(1, "B").
     */
    public interface SpinnerOptionsPopUpAdapterInterface {
        void getSelection(int position, String option);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView loginOptionAdapterTv;

        public ViewHolder(View itemView) {
            super(itemView);

            loginOptionAdapterTv = itemView.findViewById(R.id.login_options_adapter_tv);
            // The listener sits on the text view, not on the whole row, so only taps inside that
            // view's bounds select an option.
            loginOptionAdapterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the row has no adapter position, which keeps list.get
                    // from receiving -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    spinnerOptionsPopUpAdapterInterface.getSelection(getAdapterPosition(), loginOptionsList.get(getAdapterPosition()));
                }
            });
        }
    }
}
