/*
 * Serializable callback that passes a card's resource identifier string to the implementer.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface CardInterface extends Serializable {
    void onGetCardId(String resourceId);
}
