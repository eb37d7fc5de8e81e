/*
 * Draws a divider drawable under each visible RecyclerView child, inset on both sides by the
 * generalMargin dimension. It is painted in onDrawOver, after the children, so it appears on top
 * of them. No item offsets are reserved here.
 */
package com.obledor.android.ebankitdemo.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private Context context;

    public DividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.shape_generic_list_divider);
        this.context = context;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The insets are recomputed from resources on every draw pass.
        int left = (int) context.getResources().getDimension(R.dimen.generalMargin);
        int right = parent.getWidth() - (int) context.getResources().getDimension(R.dimen.generalMargin);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. For example, a child bottom of 200, a margin of 8 and
            // an intrinsic height of 2 give bounds 208 to 210. The last visible child gets a
            // divider too.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
