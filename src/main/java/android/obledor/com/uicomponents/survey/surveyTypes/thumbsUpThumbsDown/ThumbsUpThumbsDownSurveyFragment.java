package android.obledor.com.uicomponents.survey.surveyTypes.thumbsUpThumbsDown;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.survey.objects.BaseSurveyFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

/**
 * Two buttons of which at most one is selected. The answer is "1" for a thumb up, "0" for a thumb
 * down and empty while none is selected.
 */
public class ThumbsUpThumbsDownSurveyFragment extends BaseSurveyFragment {

    /**
     * The two constants are the stored answer values. They are also what refreshButtons compares
     * against to decide which button shows as selected.
     */
    static final String THUMBS_UP = "1";
    static final String THUMBS_DOWN = "0";

    private ImageButton thumbsUpButton;
    private ImageButton thumbsDownButton;
    /**
     * Never null: select only ever assigns "" or one of the two constants. The field outlives the
     * view, so a recreated view gets the earlier choice back through refreshButtons.
     */
    private String answer = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.survey_thumbs_up_thumbs_down, container, false);
        thumbsUpButton = view.findViewById(R.id.survey_thumbs_up_ib);
        thumbsDownButton = view.findViewById(R.id.survey_thumbs_down_ib);
        // Both buttons go through select, which keeps a single answer. Because of that, at most
        // one button can be selected.
        thumbsUpButton.setOnClickListener(v -> select(THUMBS_UP));
        thumbsDownButton.setOnClickListener(v -> select(THUMBS_DOWN));
        // Applies the current answer to the newly inflated buttons. Without this call, a recreated
        // view would show no selection while an answer is still held.
        refreshButtons();
        return view;
    }

    /**
     * Tapping the selected thumb again clears the answer.
     */
    private void select(String value) {
        // For example, with answer "1": tapping up gives "", and tapping down gives "0".
        answer = value.equals(answer) ? "" : value;
        // The buttons are updated before toggleContent, so they already match the new answer when
        // content is enabled or disabled.
        refreshButtons();
        toggleContent(!answer.isEmpty());
    }

    /**
     * Needs both buttons, so it may only run after onCreateView has assigned them. The click
     * listeners that reach it through select can only fire once the view exists.
     */
    private void refreshButtons() {
        thumbsUpButton.setSelected(THUMBS_UP.equals(answer));
        thumbsDownButton.setSelected(THUMBS_DOWN.equals(answer));
    }

    @Override
    public String getSurveyData() {
        // "" means no thumb is chosen.
        return answer;
    }
}
