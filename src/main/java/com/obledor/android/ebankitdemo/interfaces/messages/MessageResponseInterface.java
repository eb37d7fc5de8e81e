/*
 * Callback, not serializable, that reports the result of a message operation as a boolean.
 */
package com.obledor.android.ebankitdemo.interfaces.messages;

public interface MessageResponseInterface {
    void onMessageResponse(boolean result);
}
