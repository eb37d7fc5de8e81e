/*
 * Serializable no-argument callback for a deletion made from message details.
 */
package com.obledor.android.ebankitdemo.interfaces.messages;

import java.io.Serializable;

public interface MessagesInterface extends Serializable {

    void deletedFromDetails();

}
