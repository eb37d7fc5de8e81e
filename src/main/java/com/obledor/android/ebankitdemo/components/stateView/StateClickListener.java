/*
 * Callback for the state screen's button or clickable root. It is Serializable so it can travel
 * inside a serialized StateViewInfo.
 */
package com.obledor.android.ebankitdemo.components.stateView;

import java.io.Serializable;

public interface StateClickListener extends Serializable {
    void onButtonClick();
}
