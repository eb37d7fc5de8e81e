/*
 * Drives a three-field PIN entry linked to a card matrix grid. formatValidationFields labels the
 * fields from the first three mask entries and attaches listeners. As each single character is
 * typed, the listeners move focus forward and add that field's requested grid position to
 * filledPositions; on deletion they move focus back and take the position out. filledPositions is
 * shared by all listeners and is pushed to the adapter after each change, while currentFocus
 * records where requestFocus should return. formatValidationFields must run before requestFocus or
 * getValidationString depend on the fields.
 */
package com.obledor.android.ebankitdemo.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactions.credentials.CardMatrixGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatrixPinSequenceHelper {

    /**
     * Used by the third field's watcher to reach the input method service and the window's current
     * focus.
     */
    private Activity context;
    private ViewGroup pinSequence;
    /**
     * Only indexes 0 to 2 are read, one label per field, so a list shorter than three throws
     * IndexOutOfBoundsException in formatValidationFields.
     */
    private List<String> maskArray;

    /**
     * currentFocus is the field that requestFocus returns to; it stays null until a first- or
     * second-field listener moves focus.
     */
    private EditText pinValue1, currentFocus;
    /**
     * Grid positions shown as filled, in the order they were added; removals below remove a field's
     * position by value.
     */
    private ArrayList<Integer> filledPositions = new ArrayList<>();

    private CardMatrixGridViewAdapter gridViewAdapter;

    /**
     * Holds one grid position per field, in field order: index 0 belongs to the first field, 1 to
     * the second and 2 to the third.
     */
    private ArrayList<Integer> positionsToRequest;

    public MatrixPinSequenceHelper(Activity context, List<String> maskArray, ViewGroup pinSequence,
                                   CardMatrixGridViewAdapter gridViewAdapter, ArrayList<Integer> positionsToRequest) {
        this.context = context;
        this.maskArray = maskArray;
        this.pinSequence = pinSequence;
        this.gridViewAdapter = gridViewAdapter;
        this.positionsToRequest = positionsToRequest;
    }

    /**
     * Each layout reuses the child ids pin_label_tv and pin_value_et, so lookups are scoped to
     * each layout view and not to pinSequence, which would return the first match only.
     */
    public void formatValidationFields() {

        View pin1View = pinSequence.findViewById(R.id.pin_1_matrix_layout);
        View pin2View = pinSequence.findViewById(R.id.pin_2_matrix_layout);
        View pin3View = pinSequence.findViewById(R.id.pin_3_matrix_layout);

        TextView pin1Label = pin1View.findViewById(R.id.pin_label_tv);
        pinValue1 = pin1View.findViewById(R.id.pin_value_et);

        // String.valueOf turns a null mask entry into the text "null" and does not throw.
        String label1 = String.valueOf(maskArray.get(0));
        pin1Label.setText(label1);

        TextView pin2Label = pin2View.findViewById(R.id.pin_label_tv);
        EditText pinValue2 = pin2View.findViewById(R.id.pin_value_et);

        String label2 = String.valueOf(maskArray.get(1));
        pin2Label.setText(label2);

        TextView pin3Label = pin3View.findViewById(R.id.pin_label_tv);
        EditText pinValue3 = pin3View.findViewById(R.id.pin_value_et);

        String label3 = String.valueOf(maskArray.get(2));
        pin3Label.setText(label3);


        pinValue1.addTextChangedListener(new TextWatcher() {
            // The flag belongs to this one watcher. Any edit whose replaced length differs from
            // its inserted length sets it, for example deleting one character (count 1, after 0).
            // No code here clears it again.
            boolean isRemoval = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (count != after) {
                    isRemoval = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length of exactly one counts as a completed digit. A second character, giving
                // length 2, matches neither branch and changes nothing.
                if (s.toString().length() == 1) {
                    // If positionsToRequest has no index 0, the exception is swallowed and the
                    // adapter and focus are left as they were.
                    try {
                        filledPositions.add(positionsToRequest.get(0));
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();

                        pinValue2.requestFocus();
                        currentFocus = pinValue2;
                    } catch (Exception ignored) {
                    }
                } else if (s.toString().length() == 0 && isRemoval) {
                    try {
                        // Removes this field's own grid position by value, whatever the fill order.
                        filledPositions.remove(positionsToRequest.get(0));
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();

                        // Focus stays on the first field because there is no earlier field to go
                        // back to.
                        pinValue1.requestFocus();
                        currentFocus = pinValue1;
                    } catch (Exception ignore) {
                    }
                }
            }
        });

        pinValue2.addTextChangedListener(new TextWatcher() {
            boolean isRemoval = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (count != after) {
                    isRemoval = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing into the second field records index 1 and hands focus to the third field.
                if (s.toString().length() == 1) {
                    try {
                        filledPositions.add(positionsToRequest.get(1));
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();

                        pinValue3.requestFocus();
                        currentFocus = pinValue3;
                    } catch (Exception ignored) {
                    }
                } else if (s.toString().length() == 0 && isRemoval) {
                    try {
                        // Removes this field's own grid position by value.
                        filledPositions.remove(positionsToRequest.get(1));
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();

                        // Clearing the second field sends focus back to the first.
                        pinValue1.requestFocus();
                        currentFocus = pinValue1;
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        // Pressing delete in an already empty second field produces no text change for the
        // watcher, so this listener moves focus back to the first field instead. It re-sends the
        // unchanged filledPositions. Returning true consumes the key, while false lets every other
        // key edit normally.
        pinValue2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (((TextView) v).getText().toString().length() == 0) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        try {
                            gridViewAdapter.setFilledPositions(filledPositions);
                            gridViewAdapter.notifyDataSetChanged();

                            pinValue1.requestFocus();
                            currentFocus = pinValue1;
                        } catch (Exception ignore) {
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        pinValue3.addTextChangedListener(new TextWatcher() {
            boolean isRemoval = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (count != after) {
                    isRemoval = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    try {
                        filledPositions.add(positionsToRequest.get(2));
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();


                        // The third field is the last one, so after its position is recorded the
                        // keyboard is hidden rather than focus moved. A null getCurrentFocus()
                        // throws here and is swallowed by the catch.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception ignored) {
                    }
                } else if (s.toString().length() == 0 && isRemoval) {
                    try {
                        // Clearing the third field removes index 2's position and moves focus to
                        // the second field.
                        filledPositions.remove(positionsToRequest.get(2));
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();

                        pinValue2.requestFocus();
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        // This works like the second field's key listener but only moves focus to the second
        // field, without touching the adapter.
        pinValue3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (((TextView) v).getText().toString().length() == 0) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        try {
                            pinValue2.requestFocus();
                        } catch (Exception ignore) {
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Walks every child of pinSequence in order, so each child must contain a pin_value_et view.
     * Each field's background is first reset to the normal selector and then switched to the error
     * shape if the field is empty. Values are joined with hyphens, so "1", "2", "3" gives "1-2-3".
     * If any field is empty the result is "", but all fields have been visually marked by then.
     */
    public String getValidationString() {
        StringBuilder sb = new StringBuilder();
        int pinSequenceChildCount = pinSequence.getChildCount();
        Boolean hasPinErrors = false;
        for (int i = 0; i < pinSequenceChildCount; i++) {
            View child = pinSequence.getChildAt(i);
            TextView pinValueTv = child.findViewById(R.id.pin_value_et);
            CharSequence pinValue = pinValueTv.getText();
            pinValueTv.setBackgroundResource(R.drawable.selector_spinner);
            if (pinValue == null || pinValue.toString().isEmpty()) {
                hasPinErrors = true;
                pinValueTv.setBackgroundResource(R.drawable.edittext_background_error_shape);
            }
            // The last child gets no trailing hyphen.
            if (i == pinSequenceChildCount - 1) {
                sb.append(pinValue);
            } else {
                sb.append(pinValue + "-");
            }
        }
        if (hasPinErrors) {
            return "";
        } else
            return sb.toString();
    }

    /**
     * Falls back to the first field when no listener has recorded a focus yet.
     */
    public void requestFocus() {
        if (currentFocus != null) {
            currentFocus.requestFocus();
        } else {
            pinValue1.requestFocus();
        }
    }
}
