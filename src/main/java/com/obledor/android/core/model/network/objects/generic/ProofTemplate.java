/*
 * Holds the text blocks of a proof for one transaction, namely a type, three header lines and
 * three footer lines, plus an identifier and a nested ResultObj, all filled by Gson from the
 * capitalized JSON keys. The header and footer fields are independent strings; nothing here
 * orders, joins or requires them, so any of them may be null. The class has a fixed
 * serialVersionUID, and Java serialization of a whole template succeeds only if the nested
 * ResultObj is serializable too.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProofTemplate implements Serializable {

    private static final long serialVersionUID = 2005471849727651741L;

    /**
     * Gson reads the numeric "ID" into a Double, so a JSON value of 42 is stored as 42.0 and
     * prints as iD=42.0 in toString.
     */
    @SerializedName("ID")
    private Double identifier;

    /**
     * The transaction identifier is kept as a string, unlike the numeric ID above.
     */
    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("ProofType")
    private String proofType;

    @SerializedName("ProofHeader")
    private String proofHeader;

    @SerializedName("ProofHeader2")
    private String proofHeader2;

    @SerializedName("ProofHeader3")
    private String proofHeader3;

    @SerializedName("ProofFooter")
    private String proofFooter;

    @SerializedName("ProofFooter2")
    private String proofFooter2;

    @SerializedName("ProofFooter3")
    private String proofFooter3;

    @SerializedName("Result")
    private ResultObj result;

    /**
     * Assigns all ten arguments in declaration order with no checks.
     */
    public ProofTemplate(Double identifier, String transactionId, String proofType, String proofHeader, String proofHeader2, String proofHeader3, String proofFooter, String proofFooter2, String proofFooter3, ResultObj result) {
        this.identifier = identifier;
        this.transactionId = transactionId;
        this.proofType = proofType;
        this.proofHeader = proofHeader;
        this.proofHeader2 = proofHeader2;
        this.proofHeader3 = proofHeader3;
        this.proofFooter = proofFooter;
        this.proofFooter2 = proofFooter2;
        this.proofFooter3 = proofFooter3;
        this.result = result;
    }

    public String getProofFooter() {
        return proofFooter;
    }

    public String getProofFooter2() {
        return proofFooter2;
    }

    public String getProofFooter3() {
        return proofFooter3;
    }

    public String getProofHeader() {
        return proofHeader;
    }

    public String getProofHeader2() {
        return proofHeader2;
    }

    public String getProofHeader3() {
        return proofHeader3;
    }

    public String getProofType() {
        return proofType;
    }

    public ResultObj getResult() {
        return result;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Returns the boxed Double, which is null when "ID" was absent, so a null check is needed
     * before converting it with intValue.
     */
    public Double getiD() {
        return identifier;
    }

    public void setProofFooter(String proofFooter) {
        this.proofFooter = proofFooter;
    }

    public void setProofFooter2(String proofFooter2) {
        this.proofFooter2 = proofFooter2;
    }

    public void setProofFooter3(String proofFooter3) {
        this.proofFooter3 = proofFooter3;
    }

    public void setProofHeader(String proofHeader) {
        this.proofHeader = proofHeader;
    }

    public void setProofHeader2(String proofHeader2) {
        this.proofHeader2 = proofHeader2;
    }

    public void setProofHeader3(String proofHeader3) {
        this.proofHeader3 = proofHeader3;
    }

    public void setProofType(String proofType) {
        this.proofType = proofType;
    }

    public void setResult(ResultObj result) {
        this.result = result;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setiD(Double identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        // String fields are quoted but the identifier and result are not, so the result prints
        // through its own toString or as plain null.
        return "ProofTemplate{" +
                "iD=" + identifier +
                ", transactionId='" + transactionId + '\'' +
                ", proofType='" + proofType + '\'' +
                ", proofHeader='" + proofHeader + '\'' +
                ", proofHeader2='" + proofHeader2 + '\'' +
                ", proofHeader3='" + proofHeader3 + '\'' +
                ", proofFooter='" + proofFooter + '\'' +
                ", proofFooter2='" + proofFooter2 + '\'' +
                ", proofFooter3='" + proofFooter3 + '\'' +
                ", result=" + result +
                '}';
    }
}
