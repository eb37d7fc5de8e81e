/*
 * Demo screen with five buttons, one per alert type, each showing a top alert dialog in the child
 * fragment manager under EbkTopAlertView.TAG. Every click first dismisses the alert shown before,
 * then builds a new one with createTopAlert from a type id and a text object and shows it. The
 * last alert is held in a static field, so clearPreviousDialog can reach it from any click and
 * from any instance of this fragment.
 */
package android.obledor.com.uicomponents.topAlertView;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class EbkTopAlertViewSampleFragment extends Fragment {

    /**
     * Static, so it outlives a single fragment instance and keeps referring to the last alert
     * shown by any of them.
     */
    private static EbkTopAlertView ebkTopAlertView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ebk_top_alert_view_sample, container, false);

        EbkButton successButton = rootView.findViewById(R.id.success);
        successButton.setOnClickListener(v -> {
            // Dismisses the earlier alert first so at most one alert from this screen is on
            // display at a time.
            clearPreviousDialog();
            ebkTopAlertView = EbkTopAlertView.createTopAlert(
                    EbkTopAlertView.TopAlertType.SUCCESS.id(),
                    new EbkTopAlertTextObject("The operation was successfully concluded!"));
            // The same tag is passed on every show, so every alert from this screen is registered
            // under one name.
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });

        EbkButton errorButton = rootView.findViewById(R.id.error);
        errorButton.setOnClickListener(v -> {
            clearPreviousDialog();
            ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(), new EbkTopAlertTextObject("We are sorry for the inconvenience."));
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });

        EbkButton warningButton = rootView.findViewById(R.id.warning);
        warningButton.setOnClickListener(v -> {
            clearPreviousDialog();
            ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.WARNING.id(), new EbkTopAlertTextObject("Warning"));
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });

        EbkButton informationButton = rootView.findViewById(R.id.information);
        informationButton.setOnClickListener(v -> {
            clearPreviousDialog();
            ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.INFORMATION.id(), new EbkTopAlertTextObject("Please read carefully the information below."));
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });

        EbkButton otherButton = rootView.findViewById(R.id.other);
        otherButton.setOnClickListener(v -> {
            clearPreviousDialog();
            // The long text shows how the alert handles many lines.
            ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.OTHER.id(), new EbkTopAlertTextObject("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum"));
            // Only the OTHER alert gets a custom icon and a background colour resource id, written
            // straight into the alert's fields after creation and before show.
            ebkTopAlertView.mIconDrawable = getResources().getDrawable(R.drawable.ic_user_photo_36);
            ebkTopAlertView.mBackgroundColor = R.color.secondaryTextColor;
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });

        return rootView;
    }

    private void clearPreviousDialog() {
        // Alerts that were never shown or are already gone are not attached, so they are skipped
        // rather than dismissed again.
        if (ebkTopAlertView != null && ebkTopAlertView.isAdded()) {
            ebkTopAlertView.dismiss();
        }
    }
}
