/*
 * Serializable callback to refresh the message lists or to delete a message by its string id.
 */
package com.obledor.android.ebankitdemo.interfaces.messages;

import java.io.Serializable;

public interface MessagesTabInterface extends Serializable {
    void refreshLists();

    void onDeleteButton(String id);

}
