/*
 * Shows a screen whose three buttons each open an alert of one type (success, error or warning)
 * with a fixed message. Each click builds the alert through showAlert, which fills the alert's
 * public fields and only then calls show.
 */
package android.obledor.com.uicomponents.alertView;

import android.obledor.com.uicomponents.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Sample screen that opens one alert of each type from its button.
 */
public class EbkAlertViewSampleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ebk_alert_view_sample, container, false);

        rootView.findViewById(R.id.alert_sample_success).setOnClickListener(v ->
                showAlert(EbkAlertView.AlertType.SUCCESS, "The operation was successfully concluded!", false));
        rootView.findViewById(R.id.alert_sample_error).setOnClickListener(v ->
                showAlert(EbkAlertView.AlertType.ERROR, "We are sorry for the inconvenience.", false));
        // Only the warning alert gets a second button.
        rootView.findViewById(R.id.alert_sample_warning).setOnClickListener(v ->
                showAlert(EbkAlertView.AlertType.WARNING, "Please read carefully the information below.", true));
        return rootView;
    }

    /**
     * Both buttons only close the alert; the second one is added when twoButtons is set.
     */
    private void showAlert(EbkAlertView.AlertType type, String message, boolean twoButtons) {
        // The alert is created from the type's numeric id, not from the enum value itself.
        EbkAlertView alertView = EbkAlertView.createAlert(type.id());
        alertView.mMessageInfo = new EbkAlertTextObject(message);
        alertView.mFirstButton = new EbkAlertButtonObject(getString(R.string.general_ok), () -> {
        });
        if (twoButtons) {
            alertView.mSecondButton = new EbkAlertButtonObject(getString(R.string.general_close), () -> {
            });
        }
        // The child fragment manager ties the alert's lifecycle to this fragment rather than to
        // the activity.
        alertView.show(getChildFragmentManager(), EbkAlertView.TAG);
    }
}
