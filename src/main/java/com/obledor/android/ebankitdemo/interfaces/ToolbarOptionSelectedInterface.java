/*
 * Serializable callback that reports a selected toolbar option by Integer id, with an untyped data
 * payload.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface ToolbarOptionSelectedInterface extends Serializable {

    void onOptionSelected(Integer optionId, Object data);

}
