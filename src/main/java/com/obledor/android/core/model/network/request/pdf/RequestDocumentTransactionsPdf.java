/*
 * Describes a transactions PDF request made of a title, a numeric type and a
 * CoreAccountTransactionsInput, which Gson writes under the keys title, type and input after the
 * fields handled by RequestObject. The constructor fills all three without checks, and the setters
 * replace them one at a time.
 */
package com.obledor.android.core.model.network.request.pdf;

import com.obledor.android.core.model.network.objects.generic.CoreAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDocumentTransactionsPdf extends RequestObject {

    @SerializedName(value = "title")
    private String title;
    /**
     * Boxed Integer, so the type may be left null, unlike a primitive int, which would always be
     * written with a value.
     */
    @SerializedName(value = "type")
    private Integer type;
    @SerializedName(value = "input")
    private CoreAccountTransactionsInput input;

    public RequestDocumentTransactionsPdf(List<ExtendedPropertie> extendedProperties,
                                          String title, Integer type, CoreAccountTransactionsInput input) {
        super(extendedProperties);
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
     * Prints type and input without quotes and title in quotes, so a title "Stmt", type 2 and a
     * null input give RequestDocumentTransactionsPdf{title='Stmt', type=2, input=null}.
     */
    @Override
    public String toString() {
        return "RequestDocumentTransactionsPdf{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", input=" + input +
                '}';
    }
}
