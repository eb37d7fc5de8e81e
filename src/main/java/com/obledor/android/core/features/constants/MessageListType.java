/*
 * Message list kinds with int types 0 to 2, resolved from an int by a linear scan.
 */
package com.obledor.android.core.features.constants;

public enum MessageListType {
    RECEIVED(0),
    SENT(1),
    DELETED(2);

    private int type;

    private MessageListType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null for a type outside 0 to 2.
     */
    public static MessageListType getMessageListType(int type) {
        for (MessageListType messageListType : values()) {
            if (messageListType.getType() == type) {
                return messageListType;
            }
        }

        return null;
    }
}
