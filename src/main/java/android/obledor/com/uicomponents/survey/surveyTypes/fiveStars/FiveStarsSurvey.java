/*
 * Describes a star-rating survey. The constructor packs the shared texts and limits into a
 * SurveyInfo tagged with SURVEY_ID, and getSurveyFragment hands out the fragment that shows the
 * stars. The nested Builder collects those values through SurveyBuilder, and build passes them on
 * unchanged.
 */
package android.obledor.com.uicomponents.survey.surveyTypes.fiveStars;

import android.obledor.com.uicomponents.survey.objects.BaseSurveyFragment;
import android.obledor.com.uicomponents.survey.objects.interfaces.SurveyType;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyBuilder;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyInfo;

/**
 * Survey answered with a rating of one to five stars; its id is 2, as in
 * EbkSurveyView.AvailableSurveyBuilders.
 */
public class FiveStarsSurvey implements SurveyType {

    public static final int SURVEY_ID = 2;

    private SurveyInfo surveyInfo;
    /**
     * Transient, so it is left out when the survey is serialized and comes back null;
     * getSurveyFragment then makes a new one.
     */
    private transient FiveStarsSurveyFragment fragment;

    public FiveStarsSurvey(String title, String description, boolean showComment,
                           String commentLabel, Integer commentCharsLimit,
                           String submitButtonLabel, String dismissButtonLabel) {
        this.surveyInfo = new SurveyInfo(SURVEY_ID, title, description, showComment, commentLabel, commentCharsLimit,
                submitButtonLabel, dismissButtonLabel);
    }

    @Override
    public SurveyInfo getSurveyInfo() {
        return surveyInfo;
    }

    @Override
    public BaseSurveyFragment getSurveyFragment() {
        // Created on first request and reused, so repeated calls return the same fragment
        // instance.
        if (fragment == null)
            fragment = new FiveStarsSurveyFragment();
        return fragment;
    }

    public static class Builder extends SurveyBuilder {

        @Override
        public FiveStarsSurvey build() {
            return new FiveStarsSurvey(title, description, showComment, commentLabel, commentCharsLimit,
                    submitButtonLabel, dismissButtonLabel);
        }
    }
}
