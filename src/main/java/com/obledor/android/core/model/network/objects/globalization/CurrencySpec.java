/*
 * Describes one currency received over the network: code, name, symbol, an exponent, and raw
 * positive and negative patterns, each bound to a PascalCase JSON key through Gson annotations. It
 * is Serializable, is filled either by Gson or by the constructor, and is then read and changed
 * through unchecked getters and setters.
 */
package com.obledor.android.core.model.network.objects.globalization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrencySpec implements Serializable{

    @SerializedName("Code")
    private String code;

    @SerializedName("Name")
	private String name;

    /**
     * Boxed, so it is null rather than 0 when the JSON omits "Exponent"; unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("Exponent")
	private Integer exponent;

    @SerializedName("Symbol")
    private String symbol;

    @SerializedName("NegativePattern")
	private String negativePattern;

    @SerializedName("PositivePattern")
	private String positivePattern;


    /**
     * Stores the arguments in order without checks. Name, symbol and both patterns are all
     * Strings, so misordered arguments still compile.
     */
    public CurrencySpec(String code, String name, Integer exponent, String symbol, String negativePattern,
                        String positivePattern) {
        this.code = code;
        this.name = name;
        this.exponent = exponent;
        this.symbol = symbol;
        this.negativePattern = negativePattern;
        this.positivePattern = positivePattern;
    }

    public String getCode() {
        return code;
    }

    public Integer getExponent() {
        return exponent;
    }

    public String getName() {
        return name;
    }

    public String getNegativePattern() {
        return negativePattern;
    }

    public String getPositivePattern() {
        return positivePattern;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExponent(Integer exponent) {
        this.exponent = exponent;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public void setNegativePattern(String negativePattern) {
        this.negativePattern = negativePattern;
    }

    public void setPositivePattern(String positivePattern) {
        this.positivePattern = positivePattern;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }


    /**
     * String fields print quoted, so a missing symbol appears as symbol='null', while exponent
     * prints unquoted as exponent=null.
     */
    @Override
    public String toString() {
        return "CurrencySpec{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", exponent=" + exponent +
                ", symbol='" + symbol + '\'' +
                ", negativePattern='" + negativePattern + '\'' +
                ", positivePattern='" + positivePattern + '\'' +
                '}';
    }
}
