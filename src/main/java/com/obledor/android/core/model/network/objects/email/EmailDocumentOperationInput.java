/*
 * Groups a recipient and an operation id with the component tag and extended properties that the
 * BaseInput constructor receives, for an email request about one operation.
 */
package com.obledor.android.core.model.network.objects.email;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class EmailDocumentOperationInput extends BaseInput {

    private String emailTo;
    private String operationId;

    /**
     * Both strings are stored as given, and nothing checks that emailTo holds a valid address.
     */
    public EmailDocumentOperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String emailTo, String operationId) {
        super(componentTag, extendedProperties);
        this.emailTo = emailTo;
        this.operationId = operationId;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        // Only the two own fields are printed, and the BaseInput values are left out.
        return "EmailDocumentOperationInput{" +
                "emailTo='" + emailTo + '\'' +
                ", operationId='" + operationId + '\'' +
                '}';
    }
}
