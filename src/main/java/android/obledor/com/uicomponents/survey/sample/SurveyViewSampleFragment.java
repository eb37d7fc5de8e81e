/*
 * Demo screen with four buttons, each opening an EbkSurveyView dialog in the child fragment
 * manager. Two use the sample survey type, with and without a comment area, and share a submit
 * handler that shows loading and, after one second, SUCCESS or ERROR depending on the answer. The
 * other two look up builders by survey ids 1 and 2 and share a handler that, for a non-empty
 * answer, shows loading and then SUCCESS after one second.
 */
package android.obledor.com.uicomponents.survey.sample;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.survey.EbkSurveyView;
import android.obledor.com.uicomponents.survey.actionsListener.SubmitActionListener;
import android.obledor.com.uicomponents.survey.objects.SurveyResult;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyBuilder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class SurveyViewSampleFragment extends Fragment {

    private static final String TAG = "SurveyViewSampleFragment";

    private static final String SAMPLE_TITLE = "Lorem ipsum dolor sit amet, consectetur amet pibus massa daipiscing sit elit";
    private static final String SAMPLE_DESCRIPTION = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Acenas varius tortor.";
    /**
     * Passed as the second argument of EbkSurveyView.newInstance for every dialog below.
     */
    private static final Boolean SAMPLE_NO_RESPONSE = false;
    private static final Boolean SAMPLE_MULTIPLE_SURVEYS = SAMPLE_NO_RESPONSE;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_engagement_hub_view_sample, container, false);

        // Only title, description and showComment are set, so the built SurveyInfo gets the
        // default limit of 250 and null button and comment labels.
        view.findViewById(R.id.genericComponent).setOnClickListener((v) -> {
            EbkSurveyView.newInstance(
                    new SampleSurveyType.Builder()
                            .setTitle(SAMPLE_TITLE)
                            .setDescription(SAMPLE_DESCRIPTION)
                            .setShowComment(true)
                            .build(), SAMPLE_NO_RESPONSE)
                    .setSubmitActionListener(getGenericSubmitActionSample())
                    .setDismissActionListener(() ->
                            Toast.makeText(getContext(), "Dismiss Called Action", Toast.LENGTH_SHORT).show())
                    .show(getChildFragmentManager(), TAG);
        });

        // Same as above except showComment keeps the builder default of false.
        view.findViewById(R.id.genericComponentWithoutCommentArea).setOnClickListener((v) -> {
            EbkSurveyView.newInstance(
                    new SampleSurveyType.Builder()
                            .setTitle(SAMPLE_TITLE)
                            .setDescription(SAMPLE_DESCRIPTION)
                            .build(), SAMPLE_NO_RESPONSE)
                    .setSubmitActionListener(getGenericSubmitActionSample())
                    .setDismissActionListener(() ->
                            Toast.makeText(getContext(), "Dismiss Called Action", Toast.LENGTH_SHORT).show())
                    .show(getChildFragmentManager(), TAG);
        });

        view.findViewById(R.id.thumbsUp).setOnClickListener((v) -> {
            // The lookup may return null, in which case the click does nothing; these two dialogs
            // attach no dismiss listener.
            SurveyBuilder popUpTypeBuilder = EbkSurveyView.AvailableSurveyBuilders.getBuilderFromSurveyId(1);
            if (popUpTypeBuilder != null) {
                EbkSurveyView.newInstance(
                        popUpTypeBuilder
                                .setTitle(SAMPLE_TITLE)
                                .setDescription(SAMPLE_DESCRIPTION)
                                .setShowComment(true)
                                .build(), SAMPLE_NO_RESPONSE)
                        .setSubmitActionListener(getThumbsUpThumbsDownSubmitAction())
                        .show(getChildFragmentManager(), TAG);
            }
        });

        // Same flow as the id 1 button, but with its own title and description text.
        view.findViewById(R.id.fiveStars).setOnClickListener((v) -> {
            SurveyBuilder popUpTypeBuilder = EbkSurveyView.AvailableSurveyBuilders.getBuilderFromSurveyId(2);
            if (popUpTypeBuilder != null) {
                EbkSurveyView.newInstance(
                        popUpTypeBuilder
                                .setTitle("Rating stars")
                                .setDescription("Rate your app")
                                .setShowComment(true)
                                .build(), SAMPLE_NO_RESPONSE)
                        .setSubmitActionListener(getFiveStarsSubmitActionSample())
                        .show(getChildFragmentManager(), TAG);
            }
        });

        return view;
    }

    /**
     * Each call returns a new listener, so every dialog gets its own state.
     */
    private SubmitActionListener getGenericSubmitActionSample() {
        return new SubmitActionListener() {
            @Override
            public void onSubmitData(SurveyResult result) {
                changeState(SubmitState.LOADING);

                // The outcome is posted to the main looper with a 1000 ms delay, so the dialog
                // stays in LOADING for that long.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Only the exact string "true" yields SUCCESS; any other value, including an
                    // empty string, yields ERROR, and null content throws NullPointerException.
                    if (result.getSurveyContent().equals("true")) {
                        changeState(SubmitState.SUCCESS);
                    } else {
                        changeState(SubmitState.ERROR);
                    }

                    // The fragment may be detached during the delay, in which case getContext is
                    // null and the toast is skipped, but the state change above still runs.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Data Submitted: \n" + result, Toast.LENGTH_LONG).show();
                    }
                }, 1000);
            }
        };
    }

    private SubmitActionListener getThumbsUpThumbsDownSubmitAction() {
        return new SubmitActionListener() {
            @Override
            public void onSubmitData(SurveyResult result) {
                // Passes itself so the shared helper can set this listener's state.
                surveySubmitData(this, result);
            }
        };
    }

    private SubmitActionListener getFiveStarsSubmitActionSample() {
        return new SubmitActionListener() {
            @Override
            public void onSubmitData(SurveyResult surveyResult) {
                surveySubmitData(this, surveyResult);
            }
        };
    }

    /**
     * Shared by the id 1 and id 2 dialogs.
     */
    private void surveySubmitData(SubmitActionListener submitActionListener, SurveyResult result) {
        // Empty content makes submit do nothing: no loading, no toast and no state change. Null
        // content throws NullPointerException.
        if (!result.getSurveyContent().isEmpty()) {

            submitActionListener.changeState(SubmitActionListener.SubmitState.LOADING);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Data Submitted: \n" + result, Toast.LENGTH_LONG).show();
                }
                // For non-empty content the result is SUCCESS after the toast; this path has no
                // error outcome.
                submitActionListener.changeState(SubmitActionListener.SubmitState.SUCCESS);
            }, 1000);
        }
    }
}
