/*
 * Sample survey body with a single toggle. Each toggle change is pushed through toggleContent so
 * subscribers see the new state, and getSurveyData returns the inverted toggle state as the string
 * "true" or "false".
 */
package android.obledor.com.uicomponents.survey.sample;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.survey.objects.BaseSurveyFragment;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SampleSurveyTypeFragment extends BaseSurveyFragment {

    private EbkToggle showErrorToggle;

    public static SampleSurveyTypeFragment newInstance() {
        return new SampleSurveyTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View surveyView = inflater.inflate(R.layout.fragment_sample_survey_type, container, false);

        showErrorToggle = surveyView.findViewById(R.id.showErrorToggle);
        // Only changes are published, so until the first toggle the flag stays null and hasContent
        // returns false.
        showErrorToggle.setOnCheckedChangeListener((buttonView, checked) -> toggleContent(checked));

        return surveyView;
    }

    /**
     * Needs onCreateView to have run first; before that the toggle field is null.
     */
    @Override
    public String getSurveyData() {
        //A checked show-error toggle yields "false", which the sample submit treats as an error
        return String.valueOf(!showErrorToggle.isChecked());
    }

    @Override
    public boolean isMandatory() {
        // Optional, unlike the base default of true.
        return false;
    }
}
