/*
 * Sample screen that inflates its layout and sets up three toggles from it: one checked and
 * enabled, one disabled and unchecked, and one checked and then disabled, so both disabled looks
 * can be compared.
 */
package android.obledor.com.uicomponents.toggle;

import android.obledor.com.uicomponents.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class EbkToggleSampleFragment extends Fragment {
    public EbkToggleSampleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ebk_toggle_sample, container, false);

        EbkToggle toggle = rootView.findViewById(R.id.toggleDefault);
        toggle.setChecked(true);
        EbkToggle toggleDisabled = rootView.findViewById(R.id.toggleDisable);
        toggleDisabled.disable();

        // The variable is reused for the third toggle, which is checked first and then disabled.
        toggleDisabled = rootView.findViewById(R.id.toggleDisableChecked);
        toggleDisabled.setChecked(true);
        toggleDisabled.disable();

        return rootView;
    }
}
