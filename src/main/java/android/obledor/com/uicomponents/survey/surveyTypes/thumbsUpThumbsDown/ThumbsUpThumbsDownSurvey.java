/*
 * Describes a thumbs-up or thumbs-down survey. Its texts, comment settings and button labels are
 * packed into a SurveyInfo carrying SURVEY_ID, and getSurveyFragment supplies the fragment with
 * the two thumbs. Builder gathers the same values through SurveyBuilder, and build hands them to
 * the constructor in order.
 */
package android.obledor.com.uicomponents.survey.surveyTypes.thumbsUpThumbsDown;

import android.obledor.com.uicomponents.survey.objects.BaseSurveyFragment;
import android.obledor.com.uicomponents.survey.objects.interfaces.SurveyType;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyBuilder;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyInfo;

/**
 * Survey answered with a thumb up or a thumb down; its id is 1, as in
 * EbkSurveyView.AvailableSurveyBuilders.
 */
public class ThumbsUpThumbsDownSurvey implements SurveyType {

    public static final int SURVEY_ID = 1;

    private SurveyInfo surveyInfo;
    /**
     * Not serialized with the survey; after deserialization it is null until getSurveyFragment
     * next runs.
     */
    private transient ThumbsUpThumbsDownSurveyFragment fragment;

    public ThumbsUpThumbsDownSurvey(String title, String description, boolean showComment,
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
        // Made on first use and kept, so every later call returns this one fragment rather than a
        // fresh one.
        if (fragment == null)
            fragment = new ThumbsUpThumbsDownSurveyFragment();
        return fragment;
    }

    public static class Builder extends SurveyBuilder {

        @Override
        public ThumbsUpThumbsDownSurvey build() {
            return new ThumbsUpThumbsDownSurvey(title, description, showComment, commentLabel, commentCharsLimit,
                    submitButtonLabel, dismissButtonLabel);
        }
    }
}
