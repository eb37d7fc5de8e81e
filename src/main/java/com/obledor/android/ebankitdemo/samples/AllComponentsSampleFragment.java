/*
 * Shows a menu of buttons, each opening one UI-component sample screen inside a titled
 * CustomDialogFragment. onCreateView inflates the layout, looks up each entry by id and attaches a
 * click listener that builds a sample fragment and passes it, with a title from string resources,
 * to showDialog. showDialog wraps that fragment in the dialog and shows it through the child
 * fragment manager, so the dialogs belong to this fragment rather than to the activity.
 */
package com.obledor.android.ebankitdemo.samples;

import android.obledor.com.uicomponents.alertView.EbkAlertViewSampleFragment;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.button.EbkButtonSampleFragment;
import android.obledor.com.uicomponents.checkBox.EbkCheckBoxSampleFragment;
import android.obledor.com.uicomponents.editTextView.EbkEditTextViewSampleFragment;
import android.obledor.com.uicomponents.pickerView.EbkPickerViewSampleFragment;
import android.obledor.com.uicomponents.survey.sample.SurveyViewSampleFragment;
import android.obledor.com.uicomponents.toggle.EbkToggleSampleFragment;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertViewSampleFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.baseComponents.CustomDialogFragment;

public class AllComponentsSampleFragment extends BaseFragment {

    /**
     * Takes no arguments and puts no Bundle state on the fragment, so it gives the same result as
     * calling the constructor.
     */
    public static AllComponentsSampleFragment newInstance() {
        return new AllComponentsSampleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_components_samples, container, false);

        // Each lookup assumes the id exists in fragment_components_samples and is an EbkButton. A
        // missing id gives null and a NullPointerException on setOnClickListener, and a view of
        // another type gives a ClassCastException on the assignment.
        EbkButton showEbkEditTextViewSampleBtn = v.findViewById(R.id.textFieldComponentCases);
        // A new sample fragment is created on every click, so each dialog starts with fresh state
        // instead of reusing one shown earlier.
        showEbkEditTextViewSampleBtn.setOnClickListener(view -> showDialog(new EbkEditTextViewSampleFragment(), getString(R.string.general_textFieldButtonName)));

        EbkButton showEbkButtonSampleBtn = v.findViewById(R.id.ebkButtonComponentCases);
        showEbkButtonSampleBtn.setOnClickListener(view -> showDialog(new EbkButtonSampleFragment(), getString(R.string.general_ebkButtonComponentButtonName)));

        EbkButton showEbkTopAlertViewSampleBtn = v.findViewById(R.id.ebkTopAlertViewComponentCases);
        showEbkTopAlertViewSampleBtn.setOnClickListener(view -> showDialog(new EbkTopAlertViewSampleFragment(), getString(R.string.general_ebkTopAlertViewComponentButtonName)));

        EbkButton showEbkPickerSampleBtn = v.findViewById(R.id.pickerViewComponentCases);
        showEbkPickerSampleBtn.setOnClickListener(view -> showDialog(new EbkPickerViewSampleFragment(), getString(R.string.general_pickerViewName)));

        EbkButton showEbkToggleSampleBtn = v.findViewById(R.id.ebkToggleComponentCases);
        showEbkToggleSampleBtn.setOnClickListener(view -> showDialog(new EbkToggleSampleFragment(), getString(R.string.general_ebkToggleComponentButtonName)));

        EbkButton showEbkRadioButtonSampleBtn = v.findViewById(R.id.radioButtonComponentCases);
        // The radio-button and tab samples come from this package and only inflate static layouts;
        // the other samples come from the component library.
        showEbkRadioButtonSampleBtn.setOnClickListener(view -> showDialog(new RadioButtonExample(), getString(R.string.general_RadioButtonName)));

        EbkButton showTabsExampleBtn = v.findViewById(R.id.tabsComponentCases);
        showTabsExampleBtn.setOnClickListener(view -> showDialog(new TabsLayoutExample(), getString(R.string.general_tabLayoutName)));

        EbkButton showEbkCheckBoxSampleBtn = v.findViewById(R.id.ebkCheckBoxComponentCases);
        showEbkCheckBoxSampleBtn.setOnClickListener(view -> showDialog(new EbkCheckBoxSampleFragment(), getString(R.string.general_ebkCheckBoxComponentButtonName)));

        EbkButton showEbkAlertViewComponentCases = v.findViewById(R.id.ebkAlertViewComponentCases);
        showEbkAlertViewComponentCases.setOnClickListener(view -> showDialog(new EbkAlertViewSampleFragment(), getString(R.string.general_ebkAlertViewComponentButtonName)));

        EbkButton showCurrencyComponentCases = v.findViewById(R.id.currencyUtilsComponentCases);
        // The currency-utils entry opens GlobalizationSampleFragment, so the button id, title
        // resource and fragment class do not share a name.
        showCurrencyComponentCases.setOnClickListener(view -> showDialog(new GlobalizationSampleFragment(), getString(R.string.general_currencyUtilsButtonName)));

        // Typed as View, so this lookup accepts any view type the layout defines for this id; only
        // setOnClickListener is used on it.
        View showSurveyCases = v.findViewById(R.id.userEngagementHubComponentCases);
        showSurveyCases.setOnClickListener(view -> showDialog(new SurveyViewSampleFragment(), getString(R.string.general_UserEngagementHubButtonName)));

        return v;
    }

    /**
     * Every dialog is shown under the same tag, this class's name, so a lookup by tag cannot tell
     * the dialogs apart. getChildFragmentManager needs the fragment to be attached, which holds
     * while its own view is receiving clicks.
     */
    private void showDialog(Fragment fragment, String title) {
        CustomDialogFragment.newInstance(title)
                .setFragmentToShow(fragment)
                .show(getChildFragmentManager(), AllComponentsSampleFragment.class.getName());
    }

}
