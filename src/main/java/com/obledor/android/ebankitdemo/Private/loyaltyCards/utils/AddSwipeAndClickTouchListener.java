/*
 * Turns raw touches on one view into either a tap or a horizontal swipe, reported through
 * EventsListener, and plays a flip animation on a second view when a swipe fires.
 * attachTouchListener registers the listener and keeps the touched view so its pressed state can
 * be toggled. ACTION_DOWN records the start time and point and clears eventStarted. ACTION_MOVE
 * and ACTION_UP measure from that point in dp. eventStarted allows at most one click or swipe per
 * gesture.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;

public class AddSwipeAndClickTouchListener implements View.OnTouchListener {

    /**
     * A tap must end within 1000 ms of ACTION_DOWN.
     */
    private static final int MAX_CLICK_DURATION = 1000;
    /**
     * Compared against distances already converted to dp by calcDistance, so the threshold is the
     * same physical size on every screen density.
     */
    private static final int MAX_CLICK_DISTANCE_DPS = 20;

    private View viewAttachedWithListener;

    private long pressStartTime;
    private float pressedX;
    private float pressedY;

    private EventsListener listener;

    /**
     * Set by the first click or swipe of a gesture and cleared on the next ACTION_DOWN, so a swipe
     * seen during MOVE is not fired again on UP.
     */
    private boolean eventStarted = false;
    private Context context;
    private View viewEffectedByAnimation;

    public AddSwipeAndClickTouchListener(EventsListener clickListener, View viewEffectedByAnimation) {
        // Taken from the application singleton and used for display density and for loading
        // animators.
        context = MobileApplicationClass.getInstance().getContext();
        listener = clickListener;
        this.viewEffectedByAnimation = viewEffectedByAnimation;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result = false;
        // getAction is not masked, so secondary-pointer actions in a multi-touch gesture match no
        // case and return false.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (viewAttachedWithListener != null) {
                    viewAttachedWithListener.setPressed(true);
                }
                eventStarted = false;
                pressStartTime = System.currentTimeMillis();
                pressedX = motionEvent.getX();
                pressedY = motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (viewAttachedWithListener != null) {
                    viewAttachedWithListener.setPressed(false);
                }
                long pressDuration = System.currentTimeMillis() - pressStartTime;
                float distance = calcDistance(pressedX, pressedY, motionEvent.getX(), motionEvent.getY());
                HorizontalStatus horizontalStatus = isHorizontal(pressedX, pressedY, motionEvent.getX(), motionEvent.getY());

                // A 300 ms press moving 5 dp is a tap; a 1200 ms press moving 5 dp is neither. A
                // move of exactly 20 dp fits neither branch because both comparisons are strict.
                if (pressDuration < MAX_CLICK_DURATION && distance < MAX_CLICK_DISTANCE_DPS) {
                    result = clickEvent();
                } else if (distance > MAX_CLICK_DISTANCE_DPS && horizontalStatus.isHorizontal) {
                    result = swipeEvent(horizontalStatus);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (viewAttachedWithListener != null) {
                    viewAttachedWithListener.setPressed(false);
                }
                float distance = calcDistance(pressedX, pressedY, motionEvent.getX(), motionEvent.getY());
                HorizontalStatus horizontalStatus = isHorizontal(pressedX, pressedY, motionEvent.getX(), motionEvent.getY());

                // A swipe can fire while the finger is still down, as soon as it passes 20 dp
                // mostly sideways.
                if (distance > MAX_CLICK_DISTANCE_DPS && horizontalStatus.isHorizontal) {
                    result = swipeEvent(horizontalStatus);
                }
            }
        }
        // Always false, because clickEvent and swipeEvent both return false, so the view's own
        // onTouchEvent still runs. Later MOVE and UP events reach this listener only if that
        // handling consumes ACTION_DOWN.
        return result;
    }

    public void attachTouchListener(View viewAttachedWithListener) {
        viewAttachedWithListener.setOnTouchListener(this);
        // Stored so that DOWN, MOVE and UP can set and clear the pressed state of the same view.
        this.viewAttachedWithListener = viewAttachedWithListener;
    }

    private float calcDistance(float x1, float y1, float x2, float y2) {
        float dX = x1 - x2;
        float dY = y1 - y2;
        // Example: a 60 px straight-line move at density 3 gives 20 dp.
        return pxToDp((float) (Math.sqrt(dX * dX + dY * dY)));
    }

    /**
     * A move counts as horizontal only when |dX| is strictly greater than |dY|. isFromLeft means
     * the finger moved right: (100,100) to (160,120) gives dX=60 and dY=20, so it is horizontal
     * and isFromLeft is true. Equal deltas count as not horizontal.
     */
    private HorizontalStatus isHorizontal(float x1, float y1, float x2, float y2) {
        HorizontalStatus horizontalStatus = new HorizontalStatus();
        float dY = y2 - y1;
        float dX = x2 - x1;
        try {
            if (Math.abs(dX) > Math.abs(dY)) {
                horizontalStatus.isHorizontal = true;
                if (dX > 0) {
                    horizontalStatus.isFromLeft = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return horizontalStatus;
    }

    private float pxToDp(float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Fires onClickEvent only if nothing has fired yet in this gesture.
     */
    private boolean clickEvent() {
        if (!eventStarted) {
            listener.onClickEvent();
            eventStarted = true;
        }
        return false;
    }

    private boolean swipeEvent(HorizontalStatus horizontalStatus) {
        if (!eventStarted) {
            // Set before the animation starts, so any later MOVE or UP in the same gesture skips
            // this branch.
            eventStarted = true;

            flipAnimation(horizontalStatus, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    listener.onSwipeStart();
                    // onSwipeEnd is posted 500 ms after the animation starts, on a fixed delay
                    // that does not depend on the animation's length. The empty onAnimationEnd
                    // plays no part in it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSwipeEnd();
                        }
                    }, 500);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        return false;
    }

    private void flipAnimation(HorizontalStatus horizontalStatus, Animator.AnimatorListener listener) {
        // With no context, nothing animates and neither swipe callback is called.
        if (context != null) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Scaling the camera distance by density keeps the 3D flip's perspective similar
            // across screen densities.
            viewEffectedByAnimation.setCameraDistance(8000 * scale);

            AnimatorSet set;
            // A rightward swipe (isFromLeft) uses the from-left flip; any other horizontal swipe
            // uses the from-right flip.
            if (horizontalStatus.isFromLeft) {
                set = (AnimatorSet) AnimatorInflater
                        .loadAnimator(context, R.animator.flip_from_left_animation);
            } else {
                set = (AnimatorSet) AnimatorInflater
                        .loadAnimator(context, R.animator.flip_from_right_animation);
            }

            set.setTarget(viewEffectedByAnimation);
            set.addListener(listener);
            set.start();
        }
    }

    /**
     * Result of isHorizontal; both flags stay false unless the move is mostly sideways.
     */
    class HorizontalStatus {
        boolean isHorizontal = false;
        boolean isFromLeft = false;
    }

    public interface EventsListener {
        void onSwipeStart();

        void onSwipeEnd();

        void onClickEvent();
    }
}
