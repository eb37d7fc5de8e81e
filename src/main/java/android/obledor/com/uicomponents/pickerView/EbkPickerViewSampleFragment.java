/*
 * Shows two pickers filled with five sample options. Each is set up in the same order: first the
 * child fragment manager, then the items, then refreshUI to draw them.
 */
package android.obledor.com.uicomponents.pickerView;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Sample screen with a single-option, a multi-option and a date picker.
 */
public class EbkPickerViewSampleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ebk_picker_view_sample, container, false);

        EbkPickerView singlePicker = rootView.findViewById(R.id.picker_sample_single);
        singlePicker.setFragmentManager(getChildFragmentManager());
        // Each picker gets its own list from getSampleItems, so the two share no item objects and
        // their checked states stay apart.
        singlePicker.setListItems(getSampleItems());
        singlePicker.refreshUI();

        EbkPickerView multiPicker = rootView.findViewById(R.id.picker_sample_multi);
        multiPicker.setFragmentManager(getChildFragmentManager());
        multiPicker.setListItems(getSampleItems());
        multiPicker.refreshUI();

        return rootView;
    }

    private ArrayList<PickerAdapterItem> getSampleItems() {
        ArrayList<PickerAdapterItem> items = new ArrayList<>();
        // Builds "Option 1" to "Option 5"; the loop bound includes 5.
        for (int i = 1; i <= 5; i++) {
            items.add(new PickerAdapterItem("Option " + i));
        }
        return items;
    }
}
