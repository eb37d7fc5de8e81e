package com.obledor.android.core.model.network.objects.passwordRecovery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A security question of a group ("Value" is its key, "Description" its text); when sent back the
 * description carries the user's answer.
 */
public class Question implements Serializable {

    @SerializedName("Value")
    private String value;

    /**
     * The text of the question on the way in, the user's answer on the way out. The same key
     * changes meaning with direction, so don't reuse a received object unchanged as an answer.
     */
    @SerializedName("Description")
    private String description;

    public Question(String value, String description) {
        this.value = value;
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "Question{" +
                "value='" + value + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
