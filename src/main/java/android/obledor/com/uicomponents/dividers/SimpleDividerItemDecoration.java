/*
 * Draws a horizontal divider drawable under each visible RecyclerView child, on top of the item
 * content. The constructors set an optional start inset, an optional end inset and whether the
 * last visible child gets a divider. Only the three-argument constructor sets the end inset.
 * onDrawOver reads these fields every time the list is drawn.
 */
package android.obledor.com.uicomponents.dividers;

import android.content.Context;
import android.obledor.com.uicomponents.R;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    /**
     * When true, the loop in onDrawOver stops one child early, so no line is drawn after the last
     * attached child.
     */
    private boolean removeDividerAfterLastItem = false;
    /**
     * Margins are in pixels and are rounded when drawn; for example, 16.6f gives a left edge of
     * 17. Zero means no inset on that side.
     */
    private float customMarginStart = 0;
    private float customMarginEnd = 0;

    public SimpleDividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.shape_generic_list_divider);
    }

    public SimpleDividerItemDecoration(Context context, float customMarginStart) {
        mDivider = context.getResources().getDrawable(R.drawable.shape_generic_list_divider);
        this.customMarginStart = customMarginStart;
    }

    public SimpleDividerItemDecoration(Context context, float customMarginStart, float customMarginEnd) {
        mDivider = context.getResources().getDrawable(R.drawable.shape_generic_list_divider);
        this.customMarginStart = customMarginStart;
        this.customMarginEnd = customMarginEnd;
    }

    public SimpleDividerItemDecoration(Context context, boolean removeDividerAfterLastItem) {
        mDivider = context.getResources().getDrawable(R.drawable.shape_generic_list_divider);
        this.removeDividerAfterLastItem = removeDividerAfterLastItem;
    }

    public SimpleDividerItemDecoration(Context context, boolean removeDividerAfterLastItem, float customMarginStart) {
        mDivider = context.getResources().getDrawable(R.drawable.shape_generic_list_divider);
        this.removeDividerAfterLastItem = removeDividerAfterLastItem;
        this.customMarginStart = customMarginStart;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = 0;
        if(customMarginStart!= 0)
            left=Math.round(customMarginStart);
        int right = parent.getWidth();
        if(customMarginEnd!=0)
            right -= Math.round(customMarginEnd);

        int childCount = parent.getChildCount();
        // This drops only the last attached child view. With one child on screen the count becomes
        // 0 and no divider is drawn.
        if(removeDividerAfterLastItem)
            childCount--;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts right under the child's bottom margin and is as tall as the
            // drawable's intrinsic height. For example, a child ending at 200 with a bottom margin
            // of 8 and a 1-pixel drawable gets bounds from 208 to 209.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
