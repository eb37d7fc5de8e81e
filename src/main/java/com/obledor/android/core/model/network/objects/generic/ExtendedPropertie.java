/*
 * Holds one property entry as four strings, which Gson maps to the JSON keys ID, DefaultName,
 * DataType and Value. All four stay as text whatever DataType holds, and nothing here converts
 * Value to another type.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendedPropertie implements Serializable {


    private static final long serialVersionUID = -1714574377668542880L;


    /**
     * The field and its accessors are spelled iD, getiD and setiD, while the JSON key is ID; Gson
     * matches on the annotation, so the key stays ID even if the field is renamed.
     */
    @SerializedName("ID")
    private String iD;

    @SerializedName("DefaultName")
    private String defaultName;

    @SerializedName("DataType")
    private String dataType;

    @SerializedName("Value")
    private String value;



    public ExtendedPropertie(String iD,String defaultName, String dataType, String value) {
        this.iD = iD;
        this.defaultName = defaultName;
        this.dataType = dataType;
        this.value = value;
    }

    public String getDataType() { return dataType; }
    public String getDefaultName() { return defaultName; }
    public String getValue() { return value; }
    public String getiD() { return iD; }
    public void setDataType(String dataType) { this.dataType = dataType; }
    public void setDefaultName(String defaultName) { this.defaultName = defaultName; }
    public void setValue(String value) { this.value = value; }
    public void setiD(String iD) { this.iD = iD; }


    @Override
    public String toString() {
        return "ExtendedPropertie{" +
                "iD='" + iD + '\'' +
                ", defaultName='" + defaultName + '\'' +
                ", dataType='" + dataType + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
