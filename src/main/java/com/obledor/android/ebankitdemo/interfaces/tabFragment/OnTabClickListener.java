/*
 * Serializable tab callback that passes the clicked View itself rather than an index.
 */
package com.obledor.android.ebankitdemo.interfaces.tabFragment;

import android.view.View;

import java.io.Serializable;

public interface OnTabClickListener extends Serializable {

    void onTabClick(View view);

}
