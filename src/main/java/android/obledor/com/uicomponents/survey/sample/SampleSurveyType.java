/*
 * Sample survey type that turns builder settings into a SurveyInfo with the fixed id 1000 and
 * supplies one lazily created SampleSurveyTypeFragment. Its nested Builder passes the inherited
 * fields through unchanged, so a null comment limit becomes SurveyInfo's default of 250.
 */
package android.obledor.com.uicomponents.survey.sample;

import android.obledor.com.uicomponents.survey.objects.BaseSurveyFragment;
import android.obledor.com.uicomponents.survey.objects.interfaces.SurveyType;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyBuilder;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyInfo;

class SampleSurveyType implements SurveyType {
    private SurveyInfo surveyInfo;
    /**
     * Transient: after deserialization the field is null, and the next getSurveyFragment call
     * creates a new fragment.
     */
    private transient SampleSurveyTypeFragment fragment;

    public SampleSurveyType(String title, String description, boolean showComment,
                            String commentLabel, Integer commentCharsLimit,
                            String submitButtonLabel, String dismissButtonLabel) {
        this.surveyInfo = new SurveyInfo(1000, title, description, showComment, commentLabel, commentCharsLimit,
                submitButtonLabel, dismissButtonLabel);
    }

    @Override
    public SurveyInfo getSurveyInfo() {
        return surveyInfo;
    }

    @Override
    public BaseSurveyFragment getSurveyFragment() {
        // Created on first request and then reused, so repeated calls return the same instance.
        if (fragment == null)
            fragment = SampleSurveyTypeFragment.newInstance();
        return fragment;
    }


    /**
     * Adds nothing to the base builder; build only forwards the collected fields in constructor
     * order.
     */
    public static class Builder extends SurveyBuilder {

        @Override
        public SampleSurveyType build() {
            return new SampleSurveyType(title, description, showComment, commentLabel, commentCharsLimit,
                    submitButtonLabel, dismissButtonLabel);
        }

    }
}
