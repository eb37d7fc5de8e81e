/*
 * Builds a 9 by 9 grid of cells for a card matrix prompt. Row 0 is a header of column numbers 1 to
 * 8, column 0 holds row letters, and every other cell listed in matrixPositions shows "- - -" with
 * a '?' in the slot that specificPositions asks for. getView inflates a new cell on each call and
 * ignores convertView. setFilledPositions marks cells green the next time they bind.
 * getStringForPosition and getPositionForString convert between a flat grid index and a label such
 * as "B5".
 */
package com.obledor.android.ebankitdemo.adapters.transactions.credentials;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class CardMatrixGridViewAdapter extends BaseAdapter {

    /**
     * Used for both dimensions, so the grid holds 81 cells with indices 0 to 80.
     */
    private static final int COLUMNS = 9;

    private Context context;
    private int layout;
    private List<Integer> matrixPositions;
    private List<String> specificPositions;
    private List<Integer> filledPositions;

    public CardMatrixGridViewAdapter(Context context, int layout, List<Integer> matrixPositions, List<String> specificPositions) {
        this.context = context;
        this.layout = layout;
        this.matrixPositions = matrixPositions;
        this.specificPositions = specificPositions;
    }

    @Override
    public int getCount() {
        return (COLUMNS * COLUMNS);
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        return getCustomView(i, parent);
    }


    private View getCustomView(int position, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(layout, parent, false);
        TextView gridText = row.findViewById(R.id.position);

        // Row and column come from the flat index, e.g. 23 / 9 = row 2 and 23 % 9 = column 5.
        int rowNumber = position / COLUMNS;

        // First row holds the column numbers
        if (rowNumber == 0) {
            // Index 0 is the corner cell where the header row meets the letter column, so it keeps
            // no text.
            if (position > 0) {
                gridText.setText(String.valueOf(position));
            }
            Drawable drawable = context.getResources().getDrawable(R.color.secondary_background);
            row.setBackground(drawable);
        } else {
            // Even rows get the main background, which stripes the body rows.
            if (rowNumber % 2 == 0) {
                Drawable drawable = context.getResources().getDrawable(R.color.main_background);
                row.setBackground(drawable);
            }
            // First column holds the row letters (A, B, ...)
            if (position % COLUMNS == 0) {
                // 65 is the code of 'A', so row 1 shows 'A', row 2 shows 'B', and so on.
                gridText.setText(String.valueOf((char) (rowNumber + 65 - 1)));
                Drawable drawable = context.getResources().getDrawable(R.color.secondary_background);
                row.setBackground(drawable);
            } else if (matrixPositions.contains(position)) {
                StringBuilder text = new StringBuilder("- - -");
                // matrixPositions and specificPositions are parallel lists matched by index, so
                // specificPositions must be at least as long. Every entry equal to this cell is
                // applied, which lets one cell mark more than one slot.
                for (int i = 0; i < matrixPositions.size(); i++) {
                    if (matrixPositions.get(i) == position) {
                        String pos = specificPositions.get(i);
                        // "1" marks the first dash, "2" the middle one, and any other value the
                        // last, e.g. "3" gives "- - ?".
                        switch (pos) {
                            case "1":
                                text.setCharAt(0, '?');
                                break;
                            case "2":
                                text.setCharAt(2, '?');
                                break;
                            default:
                                text.setCharAt(4, '?');
                                break;

                        }
                    }
                }

                gridText.setText(text.toString());
                gridText.setTextColor(context.getResources().getColor(R.color.white));
                row.setBackgroundResource(R.color.matrix_grid_background);

                // filledPositions stays null until setFilledPositions is called, and then matching
                // cells turn green over the matrix background.
                if ((filledPositions != null) && (!filledPositions.isEmpty())) {
                    for (int i = 0; i < filledPositions.size(); i++) {
                        Integer fPosition = filledPositions.get(i);
                        if (fPosition.equals(position)) {
                            row.setBackgroundResource(R.color.go_green);
                        }
                    }
                }
            }
        }

        return row;
    }

    /**
     * Example: 23 is row 2, column 5, and gives "B5".
     */
    public String getStringForPosition(int row) {
        int rowNumber = row / COLUMNS;
        int columnNumber = row % COLUMNS;
        return String.valueOf((char) (rowNumber + 65 - 1)) + String.valueOf(columnNumber);
    }

    public static int getPositionForString(String label) {
        if ((label == null) || (label.length() < 2)) {
            return -1;
        }
        // Inverse of getStringForPosition: "B5" gives (66 - 65 + 1) * 9 + 5 = 23. Only the second
        // character is read as the column digit. Null or one-character labels return -1.
        return ((label.charAt(0) - 65 + 1) * COLUMNS) + Character.getNumericValue(label.charAt(1));
    }

    /**
     * Does not notify the grid, so the colours change only when the cells are next bound.
     */
    public void setFilledPositions(List<Integer> filledPositions) {
        this.filledPositions = filledPositions;
    }
}
