/*
 * Keeps a message id for Gson to write under "MessageId", with the extended properties handed to
 * the superclass constructor.
 */
package com.obledor.android.core.model.network.request.messages;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that names one message by its id.
 */
public class RequestMessage extends RequestObject {

    /**
     * A String, so the id is sent in whatever text form the caller gives, not as a number.
     */
    @SerializedName("MessageId")
    private String messageId;

    public RequestMessage(List<ExtendedPropertie> extendedProperties, String messageId) {
        super(extendedProperties);
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        return "RequestMessage{" +
                "messageId=" + messageId +
                '}';
    }
}
