/*
 * Carries the context of a requested survey, an enum value plus an optional transaction id and
 * result type, and passes it between Android components as a Parcelable or Serializable.
 * writeToParcel and the Parcel constructor must use the same field order and encoding. equals and
 * hashCode both cover all three fields, so they stay consistent.
 */
package com.obledor.android.core.model.database.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.userEngagementHub.BasedOnEnum;

import java.io.Serializable;
import java.util.Objects;

public class SurveyRequestedInfo implements Serializable, Parcelable {

    private BasedOnEnum basedOnEnum;
    private Integer transactionId;
    private Integer resultType;

    public SurveyRequestedInfo(BasedOnEnum basedOnEnum, Integer transactionId, Integer resultType) {
        this.basedOnEnum = basedOnEnum;
        this.transactionId = transactionId;
        this.resultType = resultType;
    }

    /**
     * Reads in the order writeToParcel writes: the enum ordinal, then for each optional value a
     * flag byte, followed by the int only when the flag is non-zero. The ordinal indexes values(),
     * so reordering the enum's constants changes what stored parcels decode to, and an
     * out-of-range ordinal throws ArrayIndexOutOfBoundsException.
     */
    public SurveyRequestedInfo(Parcel in) {
        basedOnEnum = BasedOnEnum.values() [ in.readInt() ];

        if (in.readByte() != 0) {
            transactionId = in.readInt();
        }

        if (in.readByte() != 0) {
            resultType = in.readInt();
        }
    }


    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<SurveyRequestedInfo> CREATOR = new Creator<SurveyRequestedInfo>() {
        @Override
        public SurveyRequestedInfo createFromParcel(Parcel in) {
            return new SurveyRequestedInfo(in);
        }

        @Override
        public SurveyRequestedInfo[] newArray(int size) {
            return new SurveyRequestedInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // ordinal() throws NullPointerException if basedOnEnum is null. Example: transactionId 42
        // with resultType null writes the ordinal, byte 1, int 42, then byte 0.
        parcel.writeInt(basedOnEnum .ordinal());

        // each optional value is preceded by a presence flag, as read in the Parcel constructor
        if (transactionId != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(transactionId);
        } else {
            parcel.writeByte((byte) 0);
        }

        if (resultType != null) {
            parcel.writeByte((byte) 1);
            parcel.writeInt(resultType);
        } else {
            parcel.writeByte((byte) 0);
        }
    }

    public BasedOnEnum getBasedOnEnum() {
        return basedOnEnum;
    }

    public Integer getResultType() {
        return resultType;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setBasedOnEnum(BasedOnEnum basedOnEnum) {
        this.basedOnEnum = basedOnEnum;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "SurveyRequestedInfo{" +
                "basedOnEnum=" + basedOnEnum +
                ", transactionId=" + transactionId +
                ", resultType=" + resultType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means a subclass instance never equals a plain SurveyRequestedInfo.
        if (o == null || getClass() != o.getClass()) return false;
        SurveyRequestedInfo that = (SurveyRequestedInfo) o;
        return basedOnEnum == that.basedOnEnum && Objects.equals(transactionId, that.transactionId) && Objects.equals(resultType, that.resultType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(basedOnEnum, transactionId, resultType);
    }
}
