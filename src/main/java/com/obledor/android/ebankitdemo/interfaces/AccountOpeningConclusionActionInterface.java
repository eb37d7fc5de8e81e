/*
 * Serializable callback asking the implementer to open the document at a given position.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface AccountOpeningConclusionActionInterface extends Serializable {

    void openDocument(int position);

}
