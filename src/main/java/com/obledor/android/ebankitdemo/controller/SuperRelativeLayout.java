/*
 * Puts a loading overlay, inflated at construction, over a RelativeLayout whose later children are
 * inserted beneath it. showLoadingView and hideLoadingView start or stop the spinner and toggle
 * the overlay. When the application-held context is an Activity, they also block or restore touch
 * input on its whole window and, for navigation activities, set the bottom navigation state.
 * Touches stay disabled after a show until the matching hide clears the flag.
 */
package com.obledor.android.ebankitdemo.controller;

import android.app.Activity;
import android.content.Context;
import android.obledor.com.uicomponents.loadingView.LoadingView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.navigation.coordinators.BaseCoordinator;

import java.io.Serializable;

public class SuperRelativeLayout extends RelativeLayout implements Serializable {
    private LoadingView loadingView;
    private LinearLayout loadingLayout;


    public SuperRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initializeViews(context);
    }

    public SuperRelativeLayout(Context context) {
        super(context);
        initializeViews(context);
    }

    /**
     * Runs in every constructor, before XML children arrive, so the overlay is already present
     * when they are added; the spinner starts right away.
     */
    private void initializeViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.super_relative_layout, this);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        loadingView.startLoading();
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // children added without an index go below the last (loading) child
        if (index == -1) {
            // Inserts just before the current last child; e.g. with 2 children a new view goes to
            // index 1, leaving the last one drawn on top. With no children the index is -1 again
            // and the view is appended.
            index = getChildCount() - 1;
        }

        super.addView(child, index, params);
    }

    public void showLoadingView() {
        loadingView.startLoading();
        loadingLayout.setVisibility(VISIBLE);
        // Uses the application-held context rather than this view's context; if it is not an
        // Activity, only the overlay changes.
        if (MobileApplicationClass.getInstance().getContext() instanceof Activity) {
            final Activity activity = (Activity) MobileApplicationClass.getInstance().getContext();
            if (activity instanceof PrivateActivityWithNavigation)
                ((BaseActivity) activity).getBaseCoordinator().setBottomNavigationState(BaseCoordinator.BottomNavigationState.INCOMPLETE);
            // FLAG_NOT_TOUCHABLE makes the window ignore all touch input until hideLoadingView
            // clears it.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void hideLoadingView() {
        loadingView.stopLoading();
        loadingLayout.setVisibility(GONE);
        if (MobileApplicationClass.getInstance().getContext() instanceof Activity) {
            final Activity activity = (Activity) MobileApplicationClass.getInstance().getContext();
            // The navigation state and window flag are updated on the UI thread, while the overlay
            // changes above happen on the calling thread.
            activity.runOnUiThread(() -> {
                if (activity instanceof PrivateActivityWithNavigation)
                    ((BaseActivity) activity).getBaseCoordinator().setBottomNavigationState(BaseCoordinator.BottomNavigationState.COMPLETE);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            });
        }
    }

}
