/*
 * expand and collapse animate a fraction from its present value to 1 or 0. Each animation frame
 * stores the fraction, sets visibility and requests layout. onMeasure then scales the full
 * measured size by that fraction along the chosen direction.
 */
package com.obledor.android.ebankitdemo.components.expandableLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Container that opens (expand) and closes (collapse) with an animation of its height, or of its
 * width for the horizontal direction. It starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private static final long ANIMATION_DURATION = 300;

    private int direction = VERTICAL;
    /**
     * 0 when collapsed, 1 when expanded.
     */
    private float expansion = 0f;
    /**
     * Holds the most recent animation; animateTo replaces it on each call.
     */
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * HORIZONTAL (0) opens the width, VERTICAL (1) the height.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
    }

    /**
     * True only once the animation has reached exactly 1, so it is false while an expand is still
     * running.
     */
    public boolean isExpanded() {
        return expansion == 1f;
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        // Cancelling stops an earlier animation from still writing expansion alongside the new
        // one.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current fraction: a collapse called at 0.4 animates 0.4 to 0 over the
        // full 300 ms.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        // GONE only at exactly 0, so a fully collapsed layout takes no space; every other value
        // keeps it visible.
        setVisibility(expansion == 0f ? View.GONE : View.VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured at full size first and then scaled: a height of 200 px at
        // expansion 0.25 becomes Math.round(50.0) = 50.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (direction == HORIZONTAL) {
            width = Math.round(width * expansion);
        } else {
            height = Math.round(height * expansion);
        }
        setMeasuredDimension(width, height);
    }
}
