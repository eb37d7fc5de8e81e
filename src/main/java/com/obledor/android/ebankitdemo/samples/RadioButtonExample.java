/*
 * Sample screen that only inflates dialog_fragment_radio_button_component with no extra logic;
 * AllComponentsSampleFragment shows it inside a titled dialog.
 */
package com.obledor.android.ebankitdemo.samples;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class RadioButtonExample extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_radio_button_component, container, false);
    }
}
