/*
 * Draws a drawable chosen by the caller as a divider under every visible RecyclerView child. Each
 * divider runs from the list's left padding to its full width.
 */
package android.obledor.com.uicomponents.dividers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecorationCustomDrawable extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    /**
     * drawable is a drawable resource id. It is resolved once here and the same instance is reused
     * for every divider.
     */
    public SimpleDividerItemDecorationCustomDrawable(Context context, int drawable) {
        mDivider = context.getResources().getDrawable(drawable);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The right edge is the full list width, so only the left side follows the padding.
        int right = parent.getWidth();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider begins at the child's bottom plus its bottom margin and spans the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
