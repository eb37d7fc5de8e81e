/*
 * Wraps an activity's content in a frame that can be scaled and slid aside, so a menu list and a
 * background picture show behind it. attachToActivity must run first, because it moves the decor's
 * content into viewActivity, and every animation and hit test uses that frame. openMenu and
 * closeMenu animate the frame's scale and Y rotation together with the menu's alpha, and they set
 * isOpened and openDirection. dispatchTouchEvent reads those two fields to turn taps and
 * horizontal swipes into open or close calls. Swipes that start on ignored views are dropped, and
 * so are opening swipes in disabled directions.
 */
package com.obledor.android.ebankitdemo.Private.navigationDrawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu drawn behind the activity: opening it shrinks the activity's content and slides it to
 * one side, showing the menu list over the background picture. Direction 0 opens to the left side,
 * 1 to the right side.
 */
public class ResideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    /**
     * Animation length in milliseconds, used for both opening and closing.
     */
    private static final int ANIMATION_DURATION = 250;
    /**
     * Y rotation in degrees, applied to the content only when 3D is on: negative for the left menu
     * and positive for the right menu.
     */
    private static final float ROTATE_Y_ANGLE = 10f;
    /**
     * Minimum sideways travel for a swipe, converted to pixels with the screen density on each
     * touch release.
     */
    private static final int SWIPE_MIN_DISTANCE_DP = 60;

    /**
     * Both callbacks run right after the animation starts, not when it ends.
     */
    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }

    private final View toolbar;
    private final ImageView backgroundIv;
    private final ImageView shadowIv;
    private final View menuLayout;
    private final RecyclerView expandableListView;

    private Activity activity;
    private FrameLayout viewActivity;
    private OnMenuListener menuListener;
    /**
     * A touch that starts inside any of these views gets no swipe handling.
     */
    private final List<View> ignoredViews = new ArrayList<>();
    /**
     * Directions in which a swipe may not open the menu; closing by swipe still works. Duplicates
     * are kept, and nothing removes entries.
     */
    private final List<Integer> disabledSwipeDirections = new ArrayList<>();

    /**
     * Scale the content shrinks to when the menu opens. openMenu reads it each time, so a change
     * applies from the next opening.
     */
    private float scaleValue = 0.5f;
    private boolean use3D;
    private boolean isOpened;
    private int openDirection = DIRECTION_LEFT;

    /**
     * Raw down position and ignore flag, kept from ACTION_DOWN for the matching ACTION_UP.
     */
    private float downX;
    private float downY;
    private boolean swipeIgnored;

    public ResideMenu(Activity activity, View toolbar) {
        super(activity);
        this.toolbar = toolbar;
        LayoutInflater.from(activity).inflate(R.layout.residemenu, this, true);
        backgroundIv = findViewById(R.id.iv_background);
        shadowIv = findViewById(R.id.iv_shadow);
        menuLayout = findViewById(R.id.reside_menu_layout);
        expandableListView = findViewById(R.id.reside_menu_rv);
        expandableListView.setLayoutManager(new LinearLayoutManager(activity));
        // The menu starts transparent and GONE, so it shows only after the first openMenu.
        menuLayout.setAlpha(0f);
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * Moves the activity's content into this view and puts this view in its place in the decor.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup viewDecor = (ViewGroup) activity.getWindow().getDecorView();
        View content = viewDecor.getChildAt(0);
        // The content is removed before it is added to the new frame, because an Android view can
        // have only one parent.
        viewDecor.removeViewAt(0);

        viewActivity = new FrameLayout(activity);
        viewActivity.addView(content);
        addView(viewActivity);
        // This view takes index 0, the content's old place in the decor.
        viewDecor.addView(this, 0);
        setResideMenuBackground();

        // Menu items start below the toolbar.
        if (toolbar != null) {
            // Posted so the padding uses the toolbar's bottom after layout has run.
            toolbar.post(() -> menuLayout.setPadding(menuLayout.getPaddingLeft(), toolbar.getBottom(),
                    menuLayout.getPaddingRight(), menuLayout.getPaddingBottom()));
        }
    }

    /**
     * Shows the customer's background picture, or the bundled one when none is set or it cannot
     * be read.
     */
    public void setResideMenuBackground() {
        String path = ConfigData.getCustomerBackgroundPath();
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        if (bitmap != null) {
            backgroundIv.setImageBitmap(bitmap);
        } else {
            backgroundIv.setImageResource(R.drawable.background_image);
        }
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Takes effect on the next openMenu.
     */
    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setUse3D(boolean use3D) {
        this.use3D = use3D;
    }

    public void setShadowVisible(boolean isVisible) {
        shadowIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Swipes that start on this view do not open or close the menu.
     */
    public void addIgnoredView(View view) {
        if (view != null) {
            ignoredViews.add(view);
        }
    }

    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirections.add(direction);
    }

    public void addAllMenuItems(RecyclerView.Adapter<?> adapter) {
        expandableListView.setAdapter(adapter);
    }

    public RecyclerView getExpandableListView() {
        return expandableListView;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void openMenu(int direction) {
        openDirection = direction;
        isOpened = true;
        // Before the first layout the width and height are 0, so the screen size is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        // The content shrinks towards a point beyond the opposite edge, so it slides away from the
        // menu side.
        viewActivity.setPivotX(direction == DIRECTION_LEFT ? width * 1.5f : width * -0.5f);
        viewActivity.setPivotY(height * 0.5f);
        // Made visible before the fade-in starts, because a finished closeMenu leaves it GONE.
        menuLayout.setVisibility(View.VISIBLE);

        // With a width of 1080 and scale 0.5, the left pivot of 1620 places the content between
        // 810 and 1350, which leaves the left side free. The right pivot of -540 places it between
        // -270 and 270, which leaves the right side free.
        AnimatorSet animation = buildAnimation(scaleValue, 1f,
                use3D ? (direction == DIRECTION_LEFT ? -ROTATE_Y_ANGLE : ROTATE_Y_ANGLE) : 0f);
        animation.start();
        if (menuListener != null) {
            menuListener.openMenu();
        }
    }

    public void closeMenu() {
        isOpened = false;
        // Scaling back to 1 fades the menu out and removes any rotation.
        AnimatorSet animation = buildAnimation(1f, 0f, 0f);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // If openMenu ran during the close animation, isOpened is true again and the menu
                // must stay visible.
                if (!isOpened) {
                    menuLayout.setVisibility(View.GONE);
                }
            }
        });
        animation.start();
        if (menuListener != null) {
            menuListener.closeMenu();
        }
    }

    /**
     * All four property animations play at once. Each is given only an end value, so it starts
     * from the current value, and an interrupted open or close carries on from where it stopped.
     */
    private AnimatorSet buildAnimation(float targetScale, float menuAlpha, float rotationY) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(viewActivity, "scaleX", targetScale),
                ObjectAnimator.ofFloat(viewActivity, "scaleY", targetScale),
                ObjectAnimator.ofFloat(viewActivity, "rotationY", rotationY),
                ObjectAnimator.ofFloat(menuLayout, "alpha", menuAlpha));
        animatorSet.setDuration(ANIMATION_DURATION);
        return animatorSet;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are stored so that ACTION_UP can measure the travel in the same
                // screen space.
                downX = ev.getRawX();
                downY = ev.getRawY();
                swipeIgnored = isInIgnoredView(ev);
                // While the menu is open, a tap on the shrunken content closes it.
                if (isOpened && isOnActivityView(ev)) {
                    closeMenu();
                    // Returning true keeps the down event from reaching the content, so the tap
                    // only closes the menu.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!swipeIgnored) {
                    float dx = ev.getRawX() - downX;
                    float dy = ev.getRawY() - downY;
                    float minDistance = SWIPE_MIN_DISTANCE_DP * getResources().getDisplayMetrics().density;
                    // A swipe counts only if it travels more than the minimum and more than twice
                    // as far sideways as vertically. At density 3 the minimum is 180 px, so dx 200
                    // with dy 80 qualifies, while dx 200 with dy 120 does not.
                    if (Math.abs(dx) > minDistance && Math.abs(dx) > Math.abs(dy) * 2) {
                        // A swipe to the right opens the left menu, a swipe to the left the right
                        // one; a swipe the other way closes an open menu.
                        int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                        if (isOpened) {
                            // A swipe in the same direction as the open menu does nothing.
                            if (direction != openDirection) {
                                closeMenu();
                            }
                        } else if (!disabledSwipeDirections.contains(direction)) {
                            openMenu(direction);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The event still goes on to the children after the swipe checks, so they see the whole
        // gesture.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the point falls inside the visible area of any ignored view, and false
     * when the list is empty. One Rect is reused for every view.
     */
    private boolean isInIgnoredView(MotionEvent ev) {
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            view.getGlobalVisibleRect(rect);
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests the point against the visible area of the content frame.
     */
    private boolean isOnActivityView(MotionEvent ev) {
        Rect rect = new Rect();
        viewActivity.getGlobalVisibleRect(rect);
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
