/*
 * Serializable chooser callback that reports a clicked item either by position or by string value.
 */
package com.obledor.android.ebankitdemo.interfaces.genericChooser;

import java.io.Serializable;

public interface ListItemPositionInterface extends Serializable {
    void onItemClicked(int position);
    void onItemClickedValue(String value);
}
