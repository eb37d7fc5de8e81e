/*
 * Carries the query for available surveys: a basedOn string, a trx number, a result type and a
 * flag for requesting all available surveys. It also takes the component tag, extended properties
 * and parameter map, which go to BaseInput. Every field is a reference or boxed type, so any of
 * them may be null, and each is stored exactly as given without validation.
 */
package com.obledor.android.core.model.input.userEngagementHub;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class AvailableSurveyInput extends BaseInput {

    private String basedOn;
    private Integer trx;
    private Integer resultType;
    /**
     * Boxed Boolean, so a caller that unboxes getAllAvailableSurveys without checking for null
     * throws NullPointerException.
     */
    private Boolean allAvailableSurveys;

    public AvailableSurveyInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> params, String basedOn, Integer trx, Integer resultType, Boolean allAvailableSurveys) {
        super(componentTag, extendedProperties, params);
        this.basedOn = basedOn;
        this.trx = trx;
        this.resultType = resultType;
        this.allAvailableSurveys = allAvailableSurveys;
    }


    public Boolean getAllAvailableSurveys() {
        return allAvailableSurveys;
    }


    public String getBasedOn() {
        return basedOn;
    }


    public Integer getResultType() {
        return resultType;
    }


    public Integer getTrx() {
        return trx;
    }


    public void setAllAvailableSurveys(Boolean allAvailableSurveys) {
        this.allAvailableSurveys = allAvailableSurveys;
    }


    public void setBasedOn(String basedOn) {
        this.basedOn = basedOn;
    }


    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }


    public void setTrx(Integer trx) {
        this.trx = trx;
    }


    @Override
    public String toString() {
        return "AvailableSurveyInput{" +
                "basedOn='" + basedOn + '\'' +
                ", trx=" + trx +
                ", resultType=" + resultType +
                ", allAvailableSurveys=" + allAvailableSurveys +
                '}';
    }
}
