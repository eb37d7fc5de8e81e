/*
 * Unlike most request bodies here, its constructor takes no extended properties and relies on the
 * implicit call to the superclass's no-argument constructor; Gson writes the bank id and name
 * under "BankId" and "BankName".
 */
package com.obledor.android.core.model.network.request.openBanking.connect;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for one bank of the open-banking list.
 */
public class RequestGetBank extends RequestObject {

    @SerializedName("BankId")
    private Integer bankId;

    @SerializedName("BankName")
    private String bankName;

    public RequestGetBank(Integer bankId, String bankName) {
        this.bankId = bankId;
        this.bankName = bankName;
    }

    @Override
    public String toString() {
        return "RequestGetBank{" +
                "bankId=" + bankId +
                ", bankName=" + bankName +
                '}';
    }
}
