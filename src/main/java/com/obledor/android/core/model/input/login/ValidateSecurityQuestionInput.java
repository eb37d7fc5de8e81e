/*
 * Pairs an answer string with a question key string on top of the BaseInput data. The two
 * constructors differ only in forwarding a HashMap to the superclass, and both fields can be
 * replaced later through their setters.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ValidateSecurityQuestionInput extends BaseInput {

    private String answer;
    private String questionKey;

    /**
     * The answer parameter comes before questionKey, and both are String. Passing them in the
     * wrong order therefore compiles without error and silently swaps the two values.
     */
    public ValidateSecurityQuestionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String answer, String questionKey) {
        super(componentTag, extendedProperties);
        this.answer = answer;
        this.questionKey = questionKey;
    }

    /**
     * Same order rule as above, with the HashMap inserted as the third argument and passed to the
     * superclass.
     */
    public ValidateSecurityQuestionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesHashMap, String answer, String questionKey) {
        super(componentTag, extendedProperties, extendedPropertiesHashMap);
        this.answer = answer;
        this.questionKey = questionKey;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestionKey(String questionKey) {
        this.questionKey = questionKey;
    }

    @Override
    public String toString() {
        // Prints both string fields in quotes, with null shown as 'null', and none of the
        // superclass state.
        return "ValidateSecurityQuestionInput{" +
                "answer='" + answer + '\'' +
                ", questionKey='" + questionKey + '\'' +
                '}';
    }
}
