/*
 * Describes one digital document by three text values, its name, date and type, alongside the
 * component tag and extended properties given to BaseInput. The two constructors set the same
 * three fields and differ only in whether custom extra headers are also forwarded to the BaseInput
 * constructor. Each field has a plain getter and setter, with no validation.
 */
package com.obledor.android.core.model.input.zalbeLix;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PrintDigitalDocumentInput extends BaseInput {

    private String digitalDocumentName;
    /**
     * The date is a String; no parsing or format check happens here.
     */
    private String digitalDocumentDate;
    private String digitalDocumentType;

    /**
     * Uses the two-argument BaseInput constructor, so no custom extra headers are passed.
     */
    public PrintDigitalDocumentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String digitalDocumentName, String digitalDocumentDate, String digitalDocumentType) {
        super(componentTag, extendedProperties);
        this.digitalDocumentName = digitalDocumentName;
        this.digitalDocumentDate = digitalDocumentDate;
        this.digitalDocumentType = digitalDocumentType;
    }

    /**
     * Assigns the same three fields as the shorter constructor, and also hands customExtraHeaders
     * to BaseInput.
     */
    public PrintDigitalDocumentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String digitalDocumentName, String digitalDocumentDate, String digitalDocumentType) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.digitalDocumentName = digitalDocumentName;
        this.digitalDocumentDate = digitalDocumentDate;
        this.digitalDocumentType = digitalDocumentType;
    }

    public String getDigitalDocumentDate() {
        return digitalDocumentDate;
    }

    public String getDigitalDocumentName() {
        return digitalDocumentName;
    }

    public String getDigitalDocumentType() {
        return digitalDocumentType;
    }

    public void setDigitalDocumentDate(String digitalDocumentDate) {
        this.digitalDocumentDate = digitalDocumentDate;
    }

    public void setDigitalDocumentName(String digitalDocumentName) {
        this.digitalDocumentName = digitalDocumentName;
    }

    public void setDigitalDocumentType(String digitalDocumentType) {
        this.digitalDocumentType = digitalDocumentType;
    }

    @Override
    public String toString() {
        // Single-quotes each value, so a null date prints as digitalDocumentDate='null'.
        return "PrintDigitalDocumentInput{" +
                "digitalDocumentName='" + digitalDocumentName + '\'' +
                ", digitalDocumentDate='" + digitalDocumentDate + '\'' +
                ", digitalDocumentType='" + digitalDocumentType + '\'' +
                '}';
    }
}
