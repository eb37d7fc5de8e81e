/*
 * Inflates the button sample layout and switches three of its buttons to their disabled look
 * before returning the view.
 */
package android.obledor.com.uicomponents.button;

import android.obledor.com.uicomponents.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class EbkButtonSampleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ebk_button_sample, container, false);

        // disable picks the disabled state from each button's XML buttonType, so the variant shown
        // comes from the layout attributes, not from the view id.
        EbkButton primaryButton = view.findViewById(R.id.primaryDisabled);
        primaryButton.disable();

        EbkButton secondaryButton = view.findViewById(R.id.secondaryDisabled);
        secondaryButton.disable();

        EbkButton ghostButton = view.findViewById(R.id.ghostDisabled);
        ghostButton.disable();

        return view;
    }
}
