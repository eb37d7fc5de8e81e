/*
 * Inflates a sample layout and puts three EbkCheckBox views into fixed states: the first is
 * checked and disabled, the second is only disabled, and the third shows its error.
 */
package android.obledor.com.uicomponents.checkBox;

import android.obledor.com.uicomponents.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class EbkCheckBoxSampleFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_ebk_check_box_sample, container, false);
        EbkCheckBox checkBox = v.findViewById(R.id.checkbox1);
        // The box is checked before disable() so it shows a checked mark that the user can no
        // longer toggle.
        checkBox.setChecked(true);
        checkBox.disable();

        EbkCheckBox checkBox2 = v.findViewById(R.id.checkbox2);
        checkBox2.disable();

        EbkCheckBox checkBox3 = v.findViewById(R.id.errorCheckBox);
        checkBox3.showError();

        return v;
    }
}
