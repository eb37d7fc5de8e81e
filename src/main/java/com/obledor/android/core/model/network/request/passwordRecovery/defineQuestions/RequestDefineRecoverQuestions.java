/*
 * Sends a list of Question objects under "Questions"; the extended properties go to the superclass
 * constructor.
 */
package com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.Question;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body with the security questions the user chose and their answers.
 */
public class RequestDefineRecoverQuestions extends RequestObject {

    /**
     * The list is kept by reference, so changes the caller makes to it before serialization appear
     * in the body.
     */
    @SerializedName("Questions")
    private List<Question> questions;

    public RequestDefineRecoverQuestions(List<ExtendedPropertie> extendedProperties, List<Question> questions) {
        super(extendedProperties);
        this.questions = questions;
    }

    /**
     * The list is inserted through its own toString, so the text shows the questions as that list
     * renders them.
     */
    @Override
    public String toString() {
        return "RequestDefineRecoverQuestions{" +
                "questions=" + questions +
                '}';
    }
}
