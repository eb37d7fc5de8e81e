/*
 * Common view contract that adds show and hide loading callbacks to MvpView.
 */
package com.obledor.android.core.features.views;

import moxy.MvpView;

public interface BaseView extends MvpView {

    void showLoading();

    void hideLoading();
}
