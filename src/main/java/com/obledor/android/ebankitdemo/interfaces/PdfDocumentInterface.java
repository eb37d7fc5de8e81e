/*
 * Serializable callback that selects a document by its integer position.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface PdfDocumentInterface extends Serializable {

    void setDocument(int position);

}
