/*
 * Shows one row per loan parameter with a title, a currency label, a slider and a number field,
 * and keeps the slider, the field and a list of current values in step. All lists are indexed by
 * row position: Titles sets the row count, and the other lists need at least that many entries.
 * Dragging the slider snaps it to a tenth of its maximum, keeps it at or above the minimum, writes
 * the number into the field and stores it. Typing a number moves the slider and stores the typed
 * value. Two flags shared by every row, sliderMovement and editTextChanged, stop each side from
 * reacting to the update the other side just made, and getValueAtPosition reads the stored values
 * back.
 */
package com.obledor.android.ebankitdemo.adapters.loanCalculation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;

public class LoanCalculationSeekbarAdapter extends RecyclerView.Adapter<LoanCalculationSeekbarAdapter.ViewHolder> {

    private static final String TAG = "LoanCalculationSeekbarAdapter";
    private ArrayList<String> Titles;
    private ArrayList<Integer> MaxValues;
    /**
     * When the caller passes a non-empty list, this is that same list, so every stored change is
     * visible to the caller too.
     */
    private final ArrayList<Integer> Values;
    private ArrayList<Integer> MinValues;
    private ArrayList<String> Currency;

    private int layout;
    /**
     * True only while the user drags a slider; during that time text changes are not pushed back
     * into the slider.
     */
    private boolean sliderMovement = false;
    /**
     * True from a typed change until afterTextChanged runs. While it is set, slider callbacks
     * neither snap the value nor write it back into the field.
     */
    private boolean editTextChanged = false;

    public LoanCalculationSeekbarAdapter(int layout, ArrayList<String> titles, ArrayList<Integer> values, ArrayList<Integer> maxValues, ArrayList<Integer> minValues, ArrayList<String> currency) {
        this.layout = layout;
        Titles = titles;
        MaxValues = maxValues;
        MinValues = minValues;
        Currency = currency;

        if(values != null && !values.isEmpty()){

            Values = values;
        }else {

            // With no starting values, a copy of the minimum list is used, so later edits leave
            // the minimums as they are.
            Values = new ArrayList<>(minValues);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        int position = pos;
        int step;
        // Every bind sets the row up again, first dropping the listeners a recycled holder
        // kept from the row it showed before.
        {
            // Listeners are removed before the progress and text are set, so the old row's
            // callbacks do not fire on the new row's data.
            holder.loanCalculationSeekbar.setOnSeekBarChangeListener(null);
            if (holder.valueWatcher != null) {
                holder.loanCalculationSeekbarValueEt.removeTextChangedListener(holder.valueWatcher);
            }
            holder.loanCalculationTitleTV.setText(Titles.get(pos));
            Integer MaxValue = MaxValues.get(pos);
            holder.loanCalculationSeekbar.setMax(MaxValues.get(pos));
            if (Values != null && !Values.isEmpty()) {

                holder.loanCalculationSeekbar.setProgress(Values.get(position));
                holder.loanCalculationSeekbarValueEt.setText(String.valueOf(Values.get(position)));
            } else {
                // Used only when Values is empty, which happens when the minimum list itself was
                // empty.
                holder.loanCalculationSeekbar.setProgress(MinValues.get(position));
                holder.loanCalculationSeekbarValueEt.setText(String.valueOf(MinValues.get(position)));
            }
            holder.loanCalculationSeekbarCurrencyTV.setText(Currency.get(position));
            Integer MinValue = MinValues.get(position);

            // The step is 10% of the maximum, truncated, e.g. a maximum of 50000 gives 5000. Any
            // maximum below 10 gives a step of 0, which turns snapping off.
            step = (int) (0.1 * MaxValue);

            // An effectively final copy is needed so the anonymous listener below can capture it.
            int finalStep = step;
            holder.loanCalculationSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (!editTextChanged) {
                        if (finalStep > 0) {
                            // Integer division truncates before rounding, so progress rounds down
                            // to a step but not below the minimum, e.g. 14999 with step 5000
                            // becomes 10000.
                            i = Math.max(MinValue, finalStep * Math.round(i / finalStep));
                            // If the snapped value differs, setting it fires this callback again
                            // with a value that already lies on a step.
                            seekBar.setProgress(i);
                        }
                    }

                    if (!editTextChanged) {
                        // Snapping already enforces the minimum, so this branch mostly matters
                        // when the step is 0. Resetting to the minimum fires the callback again
                        // with a valid value.
                        if (i < MinValue) {
                            seekBar.setProgress(MinValue);
                        } else {
                            // Setting the text fires this row's TextWatcher; during a drag
                            // sliderMovement stops it from setting the progress again.
                            holder.loanCalculationSeekbarValueEt.setText(String.valueOf(i));
                            if (Values != null) {
                                // The holder's current position is used rather than the bound one,
                                // so the value is stored in the row the holder shows now.
                                Values.set(holder.getAdapterPosition(), i);
                            }
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    sliderMovement = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    sliderMovement = false;
                }
            });

            holder.valueWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Empty text is ignored, so clearing the field leaves the slider and the
                    // stored value as they were.
                    if (!charSequence.toString().equals("")) {
                        if (!sliderMovement) {
                            try {

                                // Set before setProgress, so the progress callback it triggers
                                // does not snap the value or rewrite the text being typed.
                                editTextChanged = true;
                                // SeekBar limits progress to 0 through its maximum, but the value
                                // stored below is the typed number, e.g. typing 60000 with a
                                // maximum of 50000 puts the slider at its end and stores 60000.
                                holder.loanCalculationSeekbar.setProgress(Integer.parseInt(charSequence.toString()));
                                // Rewriting the field moves the cursor, so it is put back at the
                                // end to let typing continue.
                                holder.loanCalculationSeekbarValueEt.setSelection(holder.loanCalculationSeekbarValueEt.getText().length());
                                if (Values != null) {
                                    Values.set(holder.getAdapterPosition(), Integer.parseInt(charSequence.toString()));
                                }

                            } catch (NumberFormatException e) {
                                // Text that does not parse as an int, such as a number beyond int
                                // range, is logged and otherwise ignored.
                                LogUtils.e(TAG, "NumberFormatException: " + e);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    editTextChanged = false;
                }

            };
            holder.loanCalculationSeekbarValueEt.addTextChangedListener(holder.valueWatcher);

            holder.loanCalculationSeekbarValueEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // When the field loses focus, its number is stored again, covering text that
                    // changed without going through the watcher.
                    if (!b) {

                        try {
                            int valueFromET = Integer.parseInt(holder.loanCalculationSeekbarValueEt.getText().toString());
                            if (Values != null)
                                Values.set(holder.getAdapterPosition(), valueFromET);
                        } catch (NumberFormatException e) {
                            LogUtils.e(TAG, "NumberFormatException: " + e);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        if (Titles == null)
            return 0;

        return Titles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * UI Text View which will display Loan Calculation Seekbar Title
         */
        TextView loanCalculationTitleTV;

        /**
         * UI Text View which will display Loan Calculation Seekbar Currency
         */
        TextView loanCalculationSeekbarCurrencyTV;

        /**
         * UI Edit Text which will display Loan Calculation Seekbar Value and will change the seekBar value from
         * editText also
         */
        EditText loanCalculationSeekbarValueEt;

        /**
         * UI Seek Bar from which we can increase or decrease the loan
         */
        SeekBar loanCalculationSeekbar;

        /**
         * Kept so the next bind can remove it; otherwise a recycled field would also run the
         * watchers of rows it showed before.
         */
        TextWatcher valueWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            loanCalculationTitleTV = itemView.findViewById(R.id.adapter_loan_calculation_seekbar_title_TV);
            loanCalculationSeekbarCurrencyTV = itemView.findViewById(R.id.adapter_loan_calculation_seekbar_currency_TV);
            loanCalculationSeekbarValueEt = itemView.findViewById(R.id.adapter_loan_calculation_seekbar_value_et);
            loanCalculationSeekbar = itemView.findViewById(R.id.adapter_loan_calculation_seekbar_SB);
        }
    }

    /**
     * Returns the row's latest value from the slider or the field, or its starting value if
     * neither was touched.
     */
    public Integer getValueAtPosition(int position) {

        return Values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, the same as in the products adapter.
        return position;
    }
}
