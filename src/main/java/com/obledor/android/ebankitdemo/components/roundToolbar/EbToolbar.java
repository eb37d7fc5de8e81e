/*
 * Builds the activity's toolbar and fits it into the main coordinator layout. create removes any
 * toolbar and app bar already present, inflates either a scrollable layout or a plain one, and
 * makes the new toolbar the support action bar. In the scrollable variant, a rounded image
 * background can show a photo, with add and edit controls toggled by whether a photo is set. A
 * custom AppBarLayout behavior passes vertical scroll amounts on to that image. resetToolbar
 * restores the defaults. create must run before the other methods, because most fields are null
 * until then, and the photo and image fields stay null in the plain variant.
 */
package com.obledor.android.ebankitdemo.components.roundToolbar;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.obledor.android.ebankitdemo.R;
import com.google.android.material.appbar.AppBarLayout;

import moxy.MvpAppCompatActivity;

public class EbToolbar {

    private MvpAppCompatActivity activity;
    private View toolbarLayout;
    private LinearLayout setBackgroundPhotoLl;
    private LinearLayout addPhotoLl;
    private LinearLayout editPhotoLl;
    private CoordinatorLayout coordinatorLayout;
    private ToolbarRoundBackground imageToolbar;
    private Toolbar toolbar;
    private transient AppBarLayout appBarLayout;
    private TextView toolbarTitleTv;
    private boolean isScrollable;
    /**
     * Becomes true only through setupAddBackground on a scrollable toolbar, and is cleared again
     * by resetToolbar. While it is true, setToolbarBackground refreshes the add and edit controls.
     */
    private boolean canAddBackground;

    public EbToolbar(MvpAppCompatActivity activity, boolean isScrollable) {
        this.activity = activity;
        this.isScrollable = isScrollable;
        this.canAddBackground = false;
    }

    public EbToolbar create(Integer navigationIcon, String navigationContentDescription) {

        // The current action bar is cleared before its views are removed from the layout, and the
        // new toolbar is installed further down.
        this.activity.setSupportActionBar(null);
        this.coordinatorLayout = activity.findViewById(R.id.activity_main_layout_ll);
        int toolbarResource = isScrollable ? R.layout.scrollable_toolbar : R.layout.toolbar;

        setupCoordinatorLayoutWindow();

        // Toolbar and app bar views left from an earlier call are found by id and removed, so
        // calling create again does not stack duplicate toolbars. The local appBarLayout hides the
        // field of the same name until the field is assigned below.
        Toolbar existingToolbar = activity.findViewById(R.id.toolbar);
        if (existingToolbar != null) {
            coordinatorLayout.removeView(existingToolbar);
        }
        AppBarLayout appBarLayout = activity.findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            coordinatorLayout.removeView(appBarLayout);
        }

        this.toolbarLayout = LayoutInflater.from(activity).inflate(toolbarResource, coordinatorLayout, false);
        toolbar = toolbarLayout.findViewById(R.id.toolbar);

        // This must come before setupNavigationIcon, which does nothing while getSupportActionBar
        // returns null.
        activity.setSupportActionBar(toolbar);

        // The title view is needed by setupNavigationIcon, which adds a start margin to it when no
        // navigation icon is given.
        this.toolbarTitleTv = (TextView) toolbarLayout.findViewById(R.id.toolbar_title_tv);

        setupNavigationIcon(navigationIcon, navigationContentDescription);

        this.appBarLayout = this.toolbarLayout.findViewById(R.id.app_bar_layout);

        if (isScrollable) {
            coordinatorLayout.setBackgroundColor(activity.getResources().getColor(R.color.main_background));
            this.imageToolbar = (ToolbarRoundBackground) toolbarLayout.findViewById(R.id.image_toolbar);
            this.setBackgroundPhotoLl = (LinearLayout) toolbarLayout.findViewById(R.id.scrollable_toolbar_photo_ll);
            this.setBackgroundPhotoLl.setVisibility(View.GONE);
            this.addPhotoLl = (LinearLayout) toolbarLayout.findViewById(R.id.add_photo_ll);
            this.editPhotoLl = (LinearLayout) toolbarLayout.findViewById(R.id.edit_photo_ll);

            setAppBarLayoutBehaviour();
            // Inserted at index 0, which makes it the coordinator's first child; the plain variant
            // is appended at the end.
            coordinatorLayout.addView(toolbarLayout, 0);
        } else {
            coordinatorLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            coordinatorLayout.addView(toolbarLayout);
        }

        return this;
    }

    public void attachNavigationListener(View.OnClickListener navigationListener) {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(navigationListener);
        }
    }

    /**
     * On a plain toolbar this call does nothing, and canAddBackground stays false.
     */
    public void setupAddBackground(View.OnClickListener setBackgroundListener) {
        if (isScrollable) {
            canAddBackground = true;
            setBackgroundPhotoLl.setVisibility(View.VISIBLE);
            setPhotoAction();
            setBackgroundPhotoLl.setClickable(true);
            setBackgroundPhotoLl.setOnClickListener(setBackgroundListener);
        }
    }

    public void resetToolbar(Integer navigationIcon, String navigationContentDescription) {

        setupNavigationIcon(navigationIcon, navigationContentDescription);
        setupCoordinatorLayoutWindow();

        if (imageToolbar != null) {
            imageToolbar.setToolbarBackground(null);
            // Uses the same -10000 shift that the behavior applies while the image is not yet
            // initialized. A plain toolbar instead gets the default background colour.
            imageToolbar.setYChange(-10000);
        } else if (toolbar != null) {
            toolbar.setBackgroundColor(activity.getResources().getColor(R.color.appBackgroundColor));
        }

        if (setBackgroundPhotoLl != null) {
            setBackgroundPhotoLl.setVisibility(View.GONE);
        }

        canAddBackground = false;

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    public void setToolbarBackground(Bitmap image) {
        if (imageToolbar != null) {
            imageToolbar.setToolbarBackground(image);
            if (canAddBackground) {
                setPhotoAction();
            }
        }
    }

    public Bitmap getToolbarBackground() {
        Bitmap image = null;
        // Returns null when there is no image view or no background. Otherwise it assumes the
        // image view's drawable is a BitmapDrawable.
        if (imageToolbar != null && imageToolbar.hasBackground()) {
            image = ((BitmapDrawable) imageToolbar.getDrawable()).getBitmap();
        }
        return image;
    }

    public void setToolbarBackgroundColor(Integer color) {

        // A null colour restores the default colour on both bars. Any other value first clears the
        // toolbar's background drawable and is then compared with the resource id
        // R.color.transparent.
        if (color != null) {
            toolbar.setBackground(null); // needed to remove background image
            if (color != R.color.transparent) {
                toolbar.setBackgroundColor(color);
                appBarLayout.setBackgroundColor(color);
            }
            else { // Special case: in order to create transparent background we need to remove elevation
                appBarLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                appBarLayout.setOutlineProvider(null);
            }
        } else { // Case color is null then toolbar should be the default
            appBarLayout.setBackgroundColor(activity.getResources().getColor(R.color.appBackgroundColor));
            toolbar.setBackgroundColor(activity.getResources().getColor(R.color.appBackgroundColor));
        }

    }

    public boolean isScrollable()
    {
        return isScrollable;
    }

    /**
     * Shows the edit control when the image has a background and the add control otherwise. It
     * relies on views that exist only in the scrollable layout.
     */
    private void setPhotoAction() {
        if (imageToolbar.hasBackground()) {
            addPhotoLl.setVisibility(View.GONE);
            editPhotoLl.setVisibility(View.VISIBLE);
        } else {
            addPhotoLl.setVisibility(View.VISIBLE);
            editPhotoLl.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing happens without a support action bar. With an icon, the given drawable is used and
     * home-as-up is disabled. Without one, the title gains a start margin, home-as-up is enabled,
     * and the navigation icon is then set to null.
     */
    private void setupNavigationIcon(Integer navigationIcon, String navigationContentDescription) {
        if (activity.getSupportActionBar() != null) {
            Drawable navigationIconDrawable = null;
            if (navigationIcon != null) {
                navigationIconDrawable = activity.getResources().getDrawable(navigationIcon);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(Boolean.FALSE);
            } else {
                // if navigation icon is off then we set margins to the start of title
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbarTitleTv.getLayoutParams();
                layoutParams.setMarginStart(activity.getResources().getDimensionPixelOffset(R.dimen.general_margin_16));
                toolbarTitleTv.setLayoutParams(layoutParams);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(Boolean.TRUE);
            }
            toolbar.setNavigationIcon(navigationIconDrawable);
            toolbar.setNavigationContentDescription(navigationContentDescription);
        }
    }

    /**
     * Applies to the scrollable variant only: the translucent-status flag is cleared and the
     * status bar colour is set to transparent.
     */
    private void setupCoordinatorLayoutWindow() {
        if (isScrollable) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void setAppBarLayoutBehaviour() {
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior() {

            @Override
            public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
                // Any vertical nested scroll is accepted. Other axes are left to the default
                // behavior.
                return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL) || super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
            }

            @Override
            public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
                super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

                // Only non-zero vertical amounts consumed by the app bar are passed to the image.
                if (dyConsumed != 0) {
                    imageToolbar.setYChange(dyConsumed);
                }
            }

            @Override
            public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
                // On every measure pass until the image reports that it is initialized, it
                // receives the same -10000 shift used by resetToolbar.
                if (!imageToolbar.isInitialized()) {
                    imageToolbar.setYChange(-10000);
                }
                return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
            }

            @Override
            public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
                // Reports each fling as consumed and does not call super.
                return true;
            }

        };
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(behavior);
    }
}
