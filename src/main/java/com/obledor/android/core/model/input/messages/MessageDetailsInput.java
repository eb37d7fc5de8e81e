/*
 * Holds the id of one message with the BaseInput values; both constructors need a component tag
 * and extended properties, the second adding custom headers.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class MessageDetailsInput extends BaseInput {

    /**
     * A String id stored as given, with no null or format check.
     */
    private String messageId;

    public MessageDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String messageId) {
        super(componentTag, extendedProperties);
        this.messageId = messageId;
    }

    /**
     * Identical to the first constructor except that customHeaders is forwarded to BaseInput.
     */
    public MessageDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customHeaders, String messageId) {
        super(componentTag, extendedProperties, customHeaders);
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        // Wraps the id in single quotes, so a null id appears as 'null'.
        return "MessageDetailsInput{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
