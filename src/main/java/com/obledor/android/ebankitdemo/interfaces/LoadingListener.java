/*
 * Serializable pair of callbacks for showing and hiding a loading indicator.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface LoadingListener extends Serializable {
    void onShowLoading();

    void onHideLoading();
}
