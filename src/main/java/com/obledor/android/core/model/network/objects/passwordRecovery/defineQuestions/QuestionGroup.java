/*
 * Pairs a list of Question objects with a string key, read and written by Gson under "Items" and
 * "Key"; the class implements Serializable and exposes both fields through getters and setters.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.network.objects.passwordRecovery.Question;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionGroup implements Serializable {

    /**
     * Java serialization checks this number when reading an object back, so changing it makes
     * copies serialized before the change fail to load.
     */
    private static final long serialVersionUID = 208034759631220541L;

    @SerializedName("Items")
    private List<Question> listOfQuestion;
    @SerializedName("Key")
    private String key;

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show through
     * getListOfQuestion.
     */
    public QuestionGroup(List<Question> listOfQuestion, String key) {
        this.listOfQuestion = listOfQuestion;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public List<Question> getListOfQuestion() {
        return listOfQuestion;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setListOfQuestion(List<Question> listOfQuestion) {
        this.listOfQuestion = listOfQuestion;
    }

    @Override
    public String toString() {
        return "QuestionGroup{" +
                "listOfQuestion=" + listOfQuestion +
                ", key='" + key + '\'' +
                '}';
    }
}
