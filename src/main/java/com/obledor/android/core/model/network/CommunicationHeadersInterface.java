/*
 * Serializable callback that receives a String-to-String HashMap whenever headers change.
 */
package com.obledor.android.core.model.network;

import java.io.Serializable;
import java.util.HashMap;

public interface CommunicationHeadersInterface extends Serializable {
    void onHeadersChanged(HashMap<String, String> headers);
}
