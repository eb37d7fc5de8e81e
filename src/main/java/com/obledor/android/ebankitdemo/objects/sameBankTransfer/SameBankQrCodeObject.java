/*
 * Carries a QR-code payload made of an operation string and a SameBankQrCodeDataObject, with plain
 * getters and setters. Java serialization of an instance succeeds only if its data object is
 * itself serializable or null.
 */
package com.obledor.android.ebankitdemo.objects.sameBankTransfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SameBankQrCodeObject implements Serializable {

    public static String QRCodeSameBankTransferOperation = "QRCodeSameBankTransferOperation";

    /**
     * Gson reads and writes this field under the JSON key "Operation", not the field name, and the
     * data field under "Data".
     */
    @SerializedName("Operation")
    String operation;
    @SerializedName("Data")
    SameBankQrCodeDataObject data;

    public SameBankQrCodeObject(String operation, SameBankQrCodeDataObject data) {
        this.operation = operation;
        this.data = data;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public SameBankQrCodeDataObject getData() {
        return data;
    }

    public void setData(SameBankQrCodeDataObject data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SameBankQrCodeObject{" +
                "operation='" + operation + '\'' +
                ", data=" + data +
                '}';
    }
}
