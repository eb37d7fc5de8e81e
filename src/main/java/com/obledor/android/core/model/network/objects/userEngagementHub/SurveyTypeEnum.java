/*
 * Maps the numeric survey type ids 1 and 2 to the two constants and back by integer comparison.
 */
package com.obledor.android.core.model.network.objects.userEngagementHub;

public enum SurveyTypeEnum {
    THUMBS_UP_THUMBS_DOWN(1), FIVE_STARS(2);

    private int surveyTypeId;

    SurveyTypeEnum(int surveyTypeId) {
        this.surveyTypeId = surveyTypeId;
    }

    /**
     * Linear scan of values(); any id other than 1 or 2, for example 0, returns null, so a switch
     * on the result needs a null check first or it throws NullPointerException.
     */
    public static SurveyTypeEnum getSurveyType(int surveyType) {
        for (SurveyTypeEnum s : values()) {
            if (s.getSurveyTypeId() == surveyType) {
                return s;
            }
        }
        return null;
    }

    public boolean equals(int surveyType) {
        return this.surveyTypeId == surveyType;
    }

    public int getSurveyTypeId() {
        return surveyTypeId;
    }
}
