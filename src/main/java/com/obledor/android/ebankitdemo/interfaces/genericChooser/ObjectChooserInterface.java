/*
 * Serializable chooser callback that delivers the selected item as an untyped Object.
 */
package com.obledor.android.ebankitdemo.interfaces.genericChooser;

import java.io.Serializable;

public interface ObjectChooserInterface extends Serializable {
    public void onObjectChooserSelected(Object object);
}
