/*
 * Shows the supported voice commands as key/value rows inside the voice navigation dialog. The
 * list is loaded once in onCreate and kept across configuration changes because the instance is
 * retained. Each time the view is built, a recycler is set up only if the list has entries. Each
 * command becomes a row of its quoted tutorial phrase and its description.
 */
package com.obledor.android.ebankitdemo.Private.voiceNavigation;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceCommand;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactions.GenericTransactionKeyValueAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.ArrayList;

import static com.obledor.android.ebankitdemo.utils.VoiceNavigationHelper.getVoiceCommandsList;

public class VoiceNavigationControlsContainerFragment extends BaseFragment {

    private View rootView;

    public ArrayList<VoiceCommand> voiceCommands = new ArrayList<>();

    public static VoiceNavigationControlsContainerFragment newInstance() {
        return new VoiceNavigationControlsContainerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        voiceCommands.addAll(getVoiceCommandsList());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_voice_navigation_controls_container, container, false);

        // With no commands the recycler is left without a layout manager or adapter, so the screen
        // stays empty.
        if (!voiceCommands.isEmpty()) {
            formatVoiceCommandsList();
        }

        return rootView;
    }

    private void formatVoiceCommandsList() {
        SuperRecyclerView voiceCommandsList = rootView.findViewById(R.id.voice_commands_list);
        voiceCommandsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        voiceCommandsList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        GenericTransactionKeyValueAdapter adapterOrder = new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, generateVoiceControls(), false, 0);
        voiceCommandsList.setAdapter(adapterOrder);
    }

    private ArrayList<Object> generateVoiceControls() {
        ArrayList<Object> voiceControls = new ArrayList<>();
        for (VoiceCommand voiceCommand : voiceCommands) {
            // The phrase is wrapped in quotation marks, so a tutorial command of my balance
            // becomes the key "my balance"; the description is the value.
            ObjectDetailValue voiceControl = new ObjectDetailValue("\"" + voiceCommand.getTutorialCommand() + "\"", voiceCommand.getTutorialDescription());
            voiceControls.add(voiceControl);
        }
        return voiceControls;
    }
}
