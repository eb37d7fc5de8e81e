/*
 * Carries an answer together with the key and description of the question it answers, mapped by
 * Gson to "Answer", "QuestionKey" and "QuestionDescription". The class is Serializable and gives
 * each field a getter and setter.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecurityAnswer implements Serializable {

    private static final long serialVersionUID = 8760653922206974862L;

    @SerializedName("Answer")
    private String answer;
    @SerializedName("QuestionKey")
    private String questionKey;
    @SerializedName("QuestionDescription")
    private String questionDescription;

    /**
     * Argument order is answer, question key, then description; all three are String, so passing
     * them in the wrong order still compiles.
     */
    public SecurityAnswer(String answer, String questionKey, String questionDescription) {
        this.answer = answer;
        this.questionKey = questionKey;
        this.questionDescription = questionDescription;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
    }

    public void setQuestionKey(String questionKey) {
        this.questionKey = questionKey;
    }

    @Override
    public String toString() {
        // Each field prints in single quotes, so a null description shows as
        // questionDescription='null'.
        return "SecurityAnswer{" +
                "answer='" + answer + '\'' +
                ", questionKey='" + questionKey + '\'' +
                ", questionDescription='" + questionDescription + '\'' +
                '}';
    }
}
