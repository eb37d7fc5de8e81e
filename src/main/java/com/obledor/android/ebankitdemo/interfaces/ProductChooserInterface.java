/*
 * Serializable callback that delivers the selected product as an untyped Object.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface ProductChooserInterface extends Serializable {

    void onProductSelected(Object product);

}
