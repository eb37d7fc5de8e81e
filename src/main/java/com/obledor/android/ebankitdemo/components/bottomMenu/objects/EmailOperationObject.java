/*
 * Serializable pair of a recipient address and an operation id, read by
 * PdfEmailUtils.sendEmailOperation to build the operation e-mail input. Both values are plain
 * mutable strings with no validation, so null or empty values pass straight through to the
 * request.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu.objects;

import java.io.Serializable;

public class EmailOperationObject implements Serializable {

    private String emailTo;
    private String operationID;

    public EmailOperationObject(String emailTo, String operationID) {
        this.emailTo = emailTo;
        this.operationID = operationID;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public String getOperationID() {
        return operationID;
    }

    public void setOperationID(String operationID) {
        this.operationID = operationID;
    }

    @Override
    public String toString() {
        return "EmailOperationObject{" +
                "emailTo='" + emailTo + '\'' +
                ", operationID='" + operationID + '\'' +
                '}';
    }
}
