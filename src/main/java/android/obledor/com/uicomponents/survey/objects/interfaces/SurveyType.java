/*
 * Serializable contract pairing a survey's display settings (SurveyInfo) with the fragment that
 * renders its answer input.
 */
package android.obledor.com.uicomponents.survey.objects.interfaces;

import android.obledor.com.uicomponents.survey.objects.BaseSurveyFragment;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyInfo;

import java.io.Serializable;

public interface SurveyType extends Serializable {

    SurveyInfo getSurveyInfo();

    BaseSurveyFragment getSurveyFragment();
}
