/*
 * Transaction configuration record with twenty-three scalar settings, a list of ProofTemplate
 * objects and a ResultObj, filled by Gson from the capitalised JSON keys in its annotations.
 * Besides Java serialization it implements Android's Parcelable. writeToParcel writes every field
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Wrapper values go through writeValue and readValue, which carry a type tag and so
 * keep null as null, while strings use writeString and readString. The rest is getters and setters
 * over the same fields, plus a toString.
 */
package com.obledor.android.core.model.network.objects.transactionConfiguration;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.generic.ProofTemplate;
import com.obledor.android.core.model.network.objects.generic.ResultObj;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransactionConfigurationItem implements Serializable, Parcelable {

    /**
     * Fixed version id for Java serialization. Changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6099947187202464325L;

    /**
     * A Float, unlike the Integer ids below. Gson reads any JSON number into it, and writeValue
     * carries a null through parcelling.
     */
    @SerializedName("TransactionID")
    private Float transactionID;

    @SerializedName("TransactionCode")
    private String transactionCode;

    @SerializedName("TransactionName")
    private String transactionName;

    @SerializedName("Description")
    private String description;

    /**
     * An Integer wrapper, so a value absent from the JSON stays null and writeValue carries that
     * null into the parcel.
     */
    @SerializedName("ContactTransactionID")
    private Integer contactTransactionID;

    @SerializedName("ContactHistory")
    private String contactHistory;

    /**
     * A String, not a Boolean like saveContactHistory below, so it goes through writeString and
     * readString in the parcel.
     */
    @SerializedName("HasContactHistory")
    private String hasContactHistory;

    /**
     * The flags are Boolean wrappers throughout, so each has three states: true, false, and null
     * when the JSON omits it.
     */
    @SerializedName("SaveContactHistory")
    private Boolean saveContactHistory;

    @SerializedName("AllowToStoreAndForward")
    private Boolean allowToStoreAndForward;

    @SerializedName("IsEnable")
    private Boolean isEnable;

    @SerializedName("AllowToWorkflow")
    private Boolean allowToWorkflow;

    @SerializedName("SendToStoreAndForward")
    private Boolean sendToStoreAndForward;

    @SerializedName("SendToWorkflow")
    private Boolean sendToWorkflow;

    @SerializedName("Credential")
    private String credential;

    @SerializedName("CredentialType")
    private String credentialType;

    /**
     * This JSON key begins with a lowercase i, unlike the other keys. The getter and setter keep
     * that i in their names: getiIDTransaction and setiIDTransaction.
     */
    @SerializedName("iIDTransaction")
    private Integer iIDTransaction;

    @SerializedName("WithAccount")
    private Boolean withAccount;

    @SerializedName("ProcessTypeID")
    private Integer processTypeID;

    @SerializedName("IsEnableMobile")
    private Boolean isEnableMobile;

    @SerializedName("IsEnableInternet")
    private Boolean isEnableInternet;

    @SerializedName("IsAccounting")
    private Boolean isAccounting;

    @SerializedName("AllowToCart")
    private Boolean allowToCart;

    @SerializedName("AllowSchedule")
    private Boolean allowSchedule;

    /**
     * Both constructors here replace this empty list. The first uses its argument, which may be
     * null, and the Parcel constructor uses a freshly filled list.
     */
    @SerializedName("ProofTemplates")
    private List<ProofTemplate> proofTemplates = new ArrayList<>();

    /**
     * Written and read with writeSerializable and readSerializable, so ResultObj has to be
     * Serializable. In the parcel it travels as Java serialization bytes, not as field-by-field
     * Parcelable data.
     */
    @SerializedName("Result")
    private ResultObj result;

    /**
     * Stores each argument as given, including null and the proofTemplates list reference itself.
     * Later changes the caller makes to that list therefore show through getProofTemplates.
     */
    public TransactionConfigurationItem(Float transactionID, String transactionCode, String transactionName, String description,
                                        Integer contactTransactionID, String contactHistory, String hasContactHistory, Boolean saveContactHistory,
                                        Boolean allowToStoreAndForward, Boolean isEnable, Boolean allowToWorkflow, Boolean sendToStoreAndForward,
                                        Boolean sendToWorkflow, String credential, String credentialType, Integer iIDTransaction,
                                        Boolean withAccount, Integer processTypeID, Boolean isEnableMobile, Boolean isEnableInternet,
                                        Boolean isAccounting, Boolean allowToCart, Boolean allowSchedule, List<ProofTemplate> proofTemplates, ResultObj result) {
        this.transactionID = transactionID;
        this.transactionCode = transactionCode;
        this.transactionName = transactionName;
        this.description = description;
        this.contactTransactionID = contactTransactionID;
        this.contactHistory = contactHistory;
        this.hasContactHistory = hasContactHistory;
        this.saveContactHistory = saveContactHistory;
        this.allowToStoreAndForward = allowToStoreAndForward;
        this.isEnable = isEnable;
        this.allowToWorkflow = allowToWorkflow;
        this.sendToStoreAndForward = sendToStoreAndForward;
        this.sendToWorkflow = sendToWorkflow;
        this.credential = credential;
        this.credentialType = credentialType;
        this.iIDTransaction = iIDTransaction;
        this.withAccount = withAccount;
        this.processTypeID = processTypeID;
        this.isEnableMobile = isEnableMobile;
        this.isEnableInternet = isEnableInternet;
        this.isAccounting = isAccounting;
        this.allowToCart = allowToCart;
        this.allowSchedule = allowSchedule;
        this.proofTemplates = proofTemplates;
        this.result = result;
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read must match the type
     * and position of the matching write, because a Parcel holds no field names and one misplaced
     * read shifts every value after it.
     */
    public TransactionConfigurationItem(Parcel in) {
        // readValue returns Object, so each wrapper value is cast. A null written by writeValue
        // comes back as null, and casting null does not throw.
        transactionID = (Float) in.readValue(Float.class.getClassLoader());
        transactionCode = in.readString();
        transactionName = in.readString();
        description = in.readString();
        contactTransactionID = (Integer) in.readValue(Integer.class.getClassLoader());
        contactHistory = in.readString();
        hasContactHistory = in.readString();
        saveContactHistory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowToStoreAndForward = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowToWorkflow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sendToStoreAndForward = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sendToWorkflow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        credential = in.readString();
        credentialType = in.readString();
        iIDTransaction = (Integer) in.readValue(Integer.class.getClassLoader());
        withAccount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        processTypeID = (Integer) in.readValue(Integer.class.getClassLoader());
        isEnableMobile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isEnableInternet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAccounting = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowToCart = (Boolean) in.readValue(Boolean.class.getClassLoader());
        allowSchedule = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readList appends into the list it is given, so a new empty list is made first. Its items
        // are rebuilt with the ProofTemplate class loader.
        proofTemplates = new ArrayList<ProofTemplate>();
        in.readList(proofTemplates, ProofTemplate.class.getClassLoader());
        // Cast back to ResultObj. A null written by writeSerializable reads back as null.
        result = (ResultObj) in.readSerializable();
    }

    /**
     * Required by Parcelable for unmarshalling. The platform calls createFromParcel with a Parcel
     * positioned at this object's data, and calls newArray when it reads a typed array of these.
     */
    public static final Parcelable.Creator<TransactionConfigurationItem> CREATOR = new Parcelable.Creator<TransactionConfigurationItem>() {
        @Override
        public TransactionConfigurationItem createFromParcel(Parcel in) {
            return new TransactionConfigurationItem(in);
        }

        @Override
        public TransactionConfigurationItem[] newArray(int size) {
            return new TransactionConfigurationItem[size];
        }
    };

    /**
     * Zero declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These accessor names drop the is prefix of the field isAccounting. The same holds for
     * getEnable, getEnableInternet, getEnableMobile and their setters.
     */
    public Boolean getAccounting() {
        return isAccounting;
    }

    public Boolean getAllowSchedule() {
        return allowSchedule;
    }

    public Boolean getAllowToCart() {
        return allowToCart;
    }

    public Boolean getAllowToStoreAndForward() {
        return allowToStoreAndForward;
    }

    public Boolean getAllowToWorkflow() {
        return allowToWorkflow;
    }

    public String getContactHistory() {
        return contactHistory;
    }

    public Integer getContactTransactionID() {
        return contactTransactionID;
    }

    public String getCredential() {
        return credential;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getEnable() {
        return isEnable;
    }

    public Boolean getEnableInternet() {
        return isEnableInternet;
    }

    public Boolean getEnableMobile() {
        return isEnableMobile;
    }

    public String getHasContactHistory() {
        return hasContactHistory;
    }

    public Integer getProcessTypeID() {
        return processTypeID;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove items change this
     * object.
     */
    public List<ProofTemplate> getProofTemplates() {
        return proofTemplates;
    }

    public ResultObj getResult() {
        return result;
    }

    public Boolean getSaveContactHistory() {
        return saveContactHistory;
    }

    public Boolean getSendToStoreAndForward() {
        return sendToStoreAndForward;
    }

    public Boolean getSendToWorkflow() {
        return sendToWorkflow;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public Float getTransactionID() {
        return transactionID;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public Boolean getWithAccount() {
        return withAccount;
    }

    public Integer getiIDTransaction() {
        return iIDTransaction;
    }

    public void setAccounting(Boolean accounting) {
        isAccounting = accounting;
    }

    public void setAllowSchedule(Boolean allowSchedule) {
        this.allowSchedule = allowSchedule;
    }

    public void setAllowToCart(Boolean allowToCart) {
        this.allowToCart = allowToCart;
    }

    public void setAllowToStoreAndForward(Boolean allowToStoreAndForward) {
        this.allowToStoreAndForward = allowToStoreAndForward;
    }

    public void setAllowToWorkflow(Boolean allowToWorkflow) {
        this.allowToWorkflow = allowToWorkflow;
    }

    public void setContactHistory(String contactHistory) {
        this.contactHistory = contactHistory;
    }

    public void setContactTransactionID(Integer contactTransactionID) {
        this.contactTransactionID = contactTransactionID;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnable(Boolean enable) {
        isEnable = enable;
    }

    public void setEnableInternet(Boolean enableInternet) {
        isEnableInternet = enableInternet;
    }

    public void setEnableMobile(Boolean enableMobile) {
        isEnableMobile = enableMobile;
    }

    public void setHasContactHistory(String hasContactHistory) {
        this.hasContactHistory = hasContactHistory;
    }

    public void setProcessTypeID(Integer processTypeID) {
        this.processTypeID = processTypeID;
    }

    /**
     * Keeps the reference passed in. writeList later walks that same list item by item when the
     * object is parcelled.
     */
    public void setProofTemplates(List<ProofTemplate> proofTemplates) {
        this.proofTemplates = proofTemplates;
    }

    public void setResult(ResultObj result) {
        this.result = result;
    }

    public void setSaveContactHistory(Boolean saveContactHistory) {
        this.saveContactHistory = saveContactHistory;
    }

    public void setSendToStoreAndForward(Boolean sendToStoreAndForward) {
        this.sendToStoreAndForward = sendToStoreAndForward;
    }

    public void setSendToWorkflow(Boolean sendToWorkflow) {
        this.sendToWorkflow = sendToWorkflow;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setTransactionID(Float transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setWithAccount(Boolean withAccount) {
        this.withAccount = withAccount;
    }

    public void setiIDTransaction(Integer iIDTransaction) {
        this.iIDTransaction = iIDTransaction;
    }

    /**
     * Builds the text by concatenation. String fields are wrapped in single quotes, and the other
     * fields go through string conversion, so nulls print as null and proofTemplates prints
     * through the list's own toString.
     */
    @Override
    public String toString() {
        return "TransactionConfigurationItem{" +
                "transactionID=" + transactionID +
                ", transactionCode='" + transactionCode + '\'' +
                ", transactionName='" + transactionName + '\'' +
                ", description='" + description + '\'' +
                ", contactTransactionID=" + contactTransactionID +
                ", contactHistory='" + contactHistory + '\'' +
                ", hasContactHistory='" + hasContactHistory + '\'' +
                ", saveContactHistory=" + saveContactHistory +
                ", allowToStoreAndForward=" + allowToStoreAndForward +
                ", isEnable=" + isEnable +
                ", allowToWorkflow=" + allowToWorkflow +
                ", sendToStoreAndForward=" + sendToStoreAndForward +
                ", sendToWorkflow=" + sendToWorkflow +
                ", credential='" + credential + '\'' +
                ", credentialType='" + credentialType + '\'' +
                ", iIDTransaction=" + iIDTransaction +
                ", withAccount=" + withAccount +
                ", processTypeID=" + processTypeID +
                ", isEnableMobile=" + isEnableMobile +
                ", isEnableInternet=" + isEnableInternet +
                ", isAccounting=" + isAccounting +
                ", proofTemplates=" + proofTemplates +
                ", result=" + result +
                '}';
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. Inserting,
     * removing or reordering a field here needs the same change there, or every later value is
     * read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each wrapper with its type so readValue can return the right class, and
        // it writes null as a null tag.
        dest.writeValue(transactionID);
        dest.writeString(transactionCode);
        dest.writeString(transactionName);
        dest.writeString(description);
        dest.writeValue(contactTransactionID);
        dest.writeString(contactHistory);
        dest.writeString(hasContactHistory);
        dest.writeValue(saveContactHistory);
        dest.writeValue(allowToStoreAndForward);
        dest.writeValue(isEnable);
        dest.writeValue(allowToWorkflow);
        dest.writeValue(sendToStoreAndForward);
        dest.writeValue(sendToWorkflow);
        dest.writeString(credential);
        dest.writeString(credentialType);
        dest.writeValue(iIDTransaction);
        dest.writeValue(withAccount);
        dest.writeValue(processTypeID);
        dest.writeValue(isEnableMobile);
        dest.writeValue(isEnableInternet);
        dest.writeValue(isAccounting);
        dest.writeValue(allowToCart);
        dest.writeValue(allowSchedule);
        // writeList writes the size and then each ProofTemplate through writeValue, so each item
        // must be a type writeValue accepts, such as a Parcelable or Serializable.
        dest.writeList(proofTemplates);
        // The last entry, matched by readSerializable at the end of the Parcel constructor.
        dest.writeSerializable(result);
    }
}
