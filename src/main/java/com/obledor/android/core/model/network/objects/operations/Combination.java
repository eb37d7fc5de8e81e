/*
 * Wraps a single grade-set string, mapped by Gson from the JSON key "GradeSet" and carried by Java
 * serialization.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Combination implements Serializable {
    /**
     * The trailing lowercase l makes this a long literal; keep the value fixed so serialized
     * instances still read back.
     */
    private static final long serialVersionUID =  5657209582115478868l;

    @SerializedName("GradeSet")
    private String gradeSet;

    public Combination(String gradeSet) {
        this.gradeSet = gradeSet;
    }

    public String getGradeSet() {
        return gradeSet;
    }

    public void setGradeSet(String gradeSet) {
        this.gradeSet = gradeSet;
    }

    @Override
    public String toString() {
        return "Combination{" +
                "gradeSet='" + gradeSet + '\'' +
                '}';
    }
}
