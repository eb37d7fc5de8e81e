/*
 * Carries one profile record, which Gson fills from the JSON keys named in each @SerializedName
 * and which callers can also build through the long constructor. Between Android components it
 * travels as a Parcel: writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds
 * the object through the Parcel constructor, which reads them back in that same order. The two
 * methods share no state besides the Parcel, so the field order is their only contract. Getters
 * and setters pass values through unchecked, and toString renders every field.
 */
package com.obledor.android.core.model.network.objects.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class UserProfile implements Serializable, Parcelable {
    public static int TRANSACTION_ID = 2064;

    /**
     * Each constant carries a fixed numeric id set in its declaration, so OPERATOR.getSourceId()
     * returns 5 and VIRTUAL_ENTITY.getSourceId() returns 7; the ids are not consecutive, so code
     * must not derive them from ordinal().
     */
    public enum CustomerSource{
        CUSTOMER(1), OPERATOR(5), VIRTUAL_ENTITY(7);

        private int sourceId;

        CustomerSource(int sourceId){
            this.sourceId = sourceId;
        }

        public int getSourceId() {
            return sourceId;
        }
    }

    /**
     * Gson matches each field to the JSON key in its annotation rather than to the field name, so
     * a field can be renamed freely but editing an annotation string breaks parsing; boxed types
     * let a key missing from the JSON leave the field null.
     */
    @SerializedName("CorporationId")
    private Integer corporationId;
    @SerializedName("ContractUserId")
    private UUID contractUserId;
    @SerializedName("ProfileTypeId")
    private Integer profileTypeId;
    @SerializedName("ProfileValue")
    private String profileValue;
    @SerializedName("UserRelationStatusId")
    private Integer userRelationStatusId;
    @SerializedName("UserRelationTypeId")
    private Integer userRelationTypeId;
    @SerializedName("UserRelationStatus")
    private String userRelationStatus;
    @SerializedName("UserRelationType")
    private String userRelationType;
    @SerializedName("ExtendedPropertiesSetId")
    private UUID extendedPropertiesSetId;
    @SerializedName("ContractNumber")
    private Integer contractNumber;
    @SerializedName("SegmentId")
    private Integer segmentId;
    @SerializedName("CustomerId")
    private String customerId;
    @SerializedName("CustomerDataId")
    private String customerDataId;
    @SerializedName("Name")
    private String name;
    @SerializedName("ContractStatusId")
    private Integer contractStatusId;
    /**
     * The three date fields are kept as the raw strings from the JSON; nothing here parses them or
     * checks their format.
     */
    @SerializedName("ContractCreationDate")
    private String contractCreationDate;
    @SerializedName("ContractUpdateDate")
    private String contractUpdateDate;
    @SerializedName("LastAccessDate")
    private String lastAccessDate;
    /**
     * Held as a Byte, so it fits the single byte that writeToParcel writes for it.
     */
    @SerializedName("LastAccessChannelId")
    private Byte lastAccessChannelId;
    @SerializedName("LastAccessChannelDescription")
    private String lastAccessChannelDescription;
    @SerializedName("SourceId")
    private Integer sourceId;
    @SerializedName("Image")
    private String image;

    /**
     * The parameter order is neither the field declaration order nor alphabetical: image comes
     * right after name, as in the parcel order, so positional callers must follow this signature
     * exactly.
     */
    public UserProfile(Integer corporationId, UUID contractUserId, Integer profileTypeId, String profileValue, Integer userRelationStatusId,
                       Integer userRelationTypeId, String userRelationStatus, String userRelationType, UUID extendedPropertiesSetId,
                       Integer contractNumber, Integer segmentId, String customerId, String customerDataId, String name, String image,
                       Integer contractStatusId, String contractCreationDate, String contractUpdateDate, String lastAccessDate, Byte lastAccessChannelId,
                       String lastAccessChannelDescription, Integer sourceId) {
        this.corporationId = corporationId;
        this.contractUserId = contractUserId;
        this.profileTypeId = profileTypeId;
        this.profileValue = profileValue;
        this.userRelationStatusId = userRelationStatusId;
        this.userRelationTypeId = userRelationTypeId;
        this.userRelationStatus = userRelationStatus;
        this.userRelationType = userRelationType;
        this.extendedPropertiesSetId = extendedPropertiesSetId;
        this.contractNumber = contractNumber;
        this.segmentId = segmentId;
        this.customerId = customerId;
        this.customerDataId = customerDataId;
        this.name = name;
        this.image = image;
        this.contractStatusId = contractStatusId;
        this.contractCreationDate = contractCreationDate;
        this.contractUpdateDate = contractUpdateDate;
        this.lastAccessDate = lastAccessDate;
        this.lastAccessChannelId = lastAccessChannelId;
        this.lastAccessChannelDescription = lastAccessChannelDescription;
        this.sourceId = sourceId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no keys:
     * reading one field early or late shifts every later read onto the wrong bytes. readInt and
     * readByte return primitives that are boxed on assignment, so the Integer and Byte fields
     * never come back null, while the UUID and String fields come back null when null was written.
     */
    public UserProfile(Parcel in) {
        corporationId = in.readInt();
        contractUserId = (UUID) in.readSerializable();
        profileTypeId = in.readInt();
        profileValue = in.readString();
        userRelationStatusId = in.readInt();
        userRelationTypeId = in.readInt();
        userRelationStatus = in.readString();
        userRelationType = in.readString();
        extendedPropertiesSetId = (UUID) in.readSerializable();
        contractNumber = in.readInt();
        segmentId = in.readInt();
        customerId = in.readString();
        customerDataId = in.readString();
        name = in.readString();
        image = in.readString();
        contractStatusId = in.readInt();
        contractCreationDate = in.readString();
        contractUpdateDate = in.readString();
        lastAccessDate = in.readString();
        lastAccessChannelId = in.readByte();
        lastAccessChannelDescription = in.readString();
        sourceId = in.readInt();
    }

    /**
     * Android requires a public static field named CREATOR on every Parcelable; the framework
     * calls createFromParcel to rebuild an instance and newArray to allocate a typed array when a
     * whole array is unparcelled.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getContractCreationDate() {
        return contractCreationDate;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public Integer getContractStatusId() {
        return contractStatusId;
    }

    public String getContractUpdateDate() {
        return contractUpdateDate;
    }

    public UUID getContractUserId() {
        return contractUserId;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public String getCustomerDataId() {
        return customerDataId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public UUID getExtendedPropertiesSetId() {
        return extendedPropertiesSetId;
    }

    public String getImage() {
        return image;
    }

    public String getLastAccessChannelDescription() {
        return lastAccessChannelDescription;
    }

    public Byte getLastAccessChannelId() {
        return lastAccessChannelId;
    }

    public String getLastAccessDate() {
        return lastAccessDate;
    }

    public String getName() {
        return name;
    }

    public Integer getProfileTypeId() {
        return profileTypeId;
    }

    public String getProfileValue() {
        return profileValue;
    }

    public Integer getSegmentId() {
        return segmentId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public String getUserRelationStatus() {
        return userRelationStatus;
    }

    public Integer getUserRelationStatusId() {
        return userRelationStatusId;
    }

    public String getUserRelationType() {
        return userRelationType;
    }

    public Integer getUserRelationTypeId() {
        return userRelationTypeId;
    }

    public void setContractCreationDate(String contractCreationDate) {
        this.contractCreationDate = contractCreationDate;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractStatusId(Integer contractStatusId) {
        this.contractStatusId = contractStatusId;
    }

    public void setContractUpdateDate(String contractUpdateDate) {
        this.contractUpdateDate = contractUpdateDate;
    }

    public void setContractUserId(UUID contractUserId) {
        this.contractUserId = contractUserId;
    }

    public void setCorporationId(Integer corporationId) {
        this.corporationId = corporationId;
    }

    public void setCustomerDataId(String customerDataId) {
        this.customerDataId = customerDataId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setExtendedPropertiesSetId(UUID extendedPropertiesSetId) {
        this.extendedPropertiesSetId = extendedPropertiesSetId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastAccessChannelDescription(String lastAccessChannelDescription) {
        this.lastAccessChannelDescription = lastAccessChannelDescription;
    }

    public void setLastAccessChannelId(Byte lastAccessChannelId) {
        this.lastAccessChannelId = lastAccessChannelId;
    }

    public void setLastAccessDate(String lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileTypeId(Integer profileTypeId) {
        this.profileTypeId = profileTypeId;
    }

    public void setProfileValue(String profileValue) {
        this.profileValue = profileValue;
    }

    public void setSegmentId(Integer segmentId) {
        this.segmentId = segmentId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserRelationStatus(String userRelationStatus) {
        this.userRelationStatus = userRelationStatus;
    }

    public void setUserRelationStatusId(Integer userRelationStatusId) {
        this.userRelationStatusId = userRelationStatusId;
    }

    public void setUserRelationType(String userRelationType) {
        this.userRelationType = userRelationType;
    }

    public void setUserRelationTypeId(Integer userRelationTypeId) {
        this.userRelationTypeId = userRelationTypeId;
    }

    /**
     * String fields are wrapped in single quotes while numbers, the Byte and the UUIDs are printed
     * bare; a null String shows as 'null' in quotes, e.g. name='null', and a null number shows as
     * null.
     */
    @Override
    public String toString() {
        return "UserProfile{" +
                "corporationId=" + corporationId +
                ", contractUserId=" + contractUserId +
                ", profileTypeId=" + profileTypeId +
                ", profileValue='" + profileValue + '\'' +
                ", userRelationStatusId=" + userRelationStatusId +
                ", userRelationTypeId=" + userRelationTypeId +
                ", userRelationStatus='" + userRelationStatus + '\'' +
                ", userRelationType='" + userRelationType + '\'' +
                ", extendedPropertiesSetId=" + extendedPropertiesSetId +
                ", contractNumber=" + contractNumber +
                ", segmentId=" + segmentId +
                ", customerId='" + customerId + '\'' +
                ", customerDataId='" + customerDataId + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", contractStatusId=" + contractStatusId +
                ", contractCreationDate='" + contractCreationDate + '\'' +
                ", contractUpdateDate='" + contractUpdateDate + '\'' +
                ", lastAccessDate='" + lastAccessDate + '\'' +
                ", lastAccessChannelId=" + lastAccessChannelId +
                ", lastAccessChannelDescription='" + lastAccessChannelDescription + '\'' +
                ", sourceId=" + sourceId +
                '}';
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; adding, removing or
     * reordering a line here needs the matching change there. writeInt and writeByte take
     * primitives, so each Integer field and lastAccessChannelId is unboxed and must be non-null
     * before this is called, or a NullPointerException is thrown. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(corporationId);
        // UUID is not a Parcel primitive, so both UUIDs go through Java serialization, which also
        // carries a null through as null.
        dest.writeSerializable(contractUserId);
        dest.writeInt(profileTypeId);
        dest.writeString(profileValue);
        dest.writeInt(userRelationStatusId);
        dest.writeInt(userRelationTypeId);
        dest.writeString(userRelationStatus);
        dest.writeString(userRelationType);
        dest.writeSerializable(extendedPropertiesSetId);
        dest.writeInt(contractNumber);
        dest.writeInt(segmentId);
        dest.writeString(customerId);
        dest.writeString(customerDataId);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeInt(contractStatusId);
        dest.writeString(contractCreationDate);
        dest.writeString(contractUpdateDate);
        dest.writeString(lastAccessDate);
        dest.writeByte(lastAccessChannelId);
        dest.writeString(lastAccessChannelDescription);
        dest.writeInt(sourceId);
    }
}
