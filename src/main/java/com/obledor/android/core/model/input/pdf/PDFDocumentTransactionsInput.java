/*
 * Wraps a title, an integer type and a CoreAccountTransactionsInput for a PDF request over account
 * transactions, with the component tag and extended properties passed to BaseInput. Both
 * constructors store the same three fields, and the second also forwards extraParams. Nothing here
 * checks or reads the type value, so its meaning and range are left to whatever consumes this
 * object.
 */
package com.obledor.android.core.model.input.pdf;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.CoreAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PDFDocumentTransactionsInput extends BaseInput {

    private String title;
    private Integer type;
    /**
     * The nested request object is kept by reference, so changing it after construction changes
     * what this input carries.
     */
    private CoreAccountTransactionsInput input;

    public PDFDocumentTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String title, Integer type, CoreAccountTransactionsInput input) {
        super(componentTag, extendedProperties);
        this.title = title;
        this.type = type;
        this.input = input;
    }

    public PDFDocumentTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams, String title, Integer type, CoreAccountTransactionsInput input) {
        super(componentTag, extendedProperties, extraParams);
        this.title = title;
        this.type = type;
        this.input = input;
    }

    public CoreAccountTransactionsInput getInput() {
        return input;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setInput(CoreAccountTransactionsInput input) {
        this.input = input;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Prints input through its own toString and prints type without quotes, so a null type shows
     * as type=null.
     */
    @Override
    public String toString() {
        return "PDFDocumentTransactionsInput{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", input=" + input +
                '}';
    }
}
