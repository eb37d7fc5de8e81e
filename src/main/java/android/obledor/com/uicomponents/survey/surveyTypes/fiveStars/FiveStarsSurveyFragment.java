package android.obledor.com.uicomponents.survey.surveyTypes.fiveStars;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.survey.objects.BaseSurveyFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

/**
 * Rating bar of five whole stars. The answer is the number of stars, for example "4", and empty
 * while no star is chosen.
 */
public class FiveStarsSurveyFragment extends BaseSurveyFragment {

    private RatingBar ratingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.survey_five_stars, container, false);
        ratingBar = view.findViewById(R.id.survey_five_stars_rb);
        // toggleContent gets true for any rating above zero. Clearing the bar back to zero stars
        // passes false again.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> toggleContent(rating > 0));
        return view;
    }

    @Override
    public String getSurveyData() {
        // Before onCreateView the bar is null, so the answer is empty. Rounding gives whole stars,
        // for example 3.5 becomes 4.
        int stars = ratingBar == null ? 0 : Math.round(ratingBar.getRating());
        // Zero stars gives "" rather than "0", the same as no answer.
        return stars > 0 ? String.valueOf(stars) : "";
    }
}
