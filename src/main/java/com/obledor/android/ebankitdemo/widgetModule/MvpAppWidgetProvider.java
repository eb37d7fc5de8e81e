/*
 * Base AppWidgetProvider that gives a widget a Moxy MvpDelegate, created lazily on first use. An
 * update creates and attaches the delegate, while an options change only creates it. After each
 * broadcast has been dispatched, the delegate is detached and its view destroyed.
 */
package com.obledor.android.ebankitdemo.widgetModule;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import moxy.MvpDelegate;

public class MvpAppWidgetProvider extends AppWidgetProvider {

    private MvpDelegate<? extends MvpAppWidgetProvider> mMvpDelegate;
    private boolean mIsStateSaved;


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches to onUpdate or onAppWidgetOptionsChanged first, so the detach below
        // comes after their attach within the same broadcast.
        super.onReceive(context, intent);
        // The provider instance only lives for this broadcast, so release its view.
        if (mMvpDelegate != null) {
            mMvpDelegate.onDetach();
            mMvpDelegate.onDestroyView();
        }
        mIsStateSaved = false;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        getMvpDelegate().onCreate();
    }

    /**
     * Creates the delegate bound to this provider on the first call and returns that same instance
     * afterwards.
     */
    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }

        return mMvpDelegate;
    }
}
