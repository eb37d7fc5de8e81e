/*
 * Carries voice navigation request data: a list of user command strings and a list of VoiceCommand
 * objects, next to the component tag, extended properties and optional headers that the
 * constructors pass to BaseInput. Both lists are kept as the caller's references, not copies, so
 * later edits the caller makes to them show up here.
 */
package com.obledor.android.core.model.input.VoiceNavigation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoiceNavigationInput extends BaseInput {

    private ArrayList<String> userCommands;
    private ArrayList<VoiceCommand> voiceCommands;


    /**
     * Neither constructor checks its arguments, so null lists are stored as null and toString then
     * prints them as "null".
     */
    public VoiceNavigationInput(Integer componentTag, List<ExtendedPropertie> extProp, ArrayList<String> userCommands,
                                ArrayList<VoiceCommand> voiceCommands) {
        super(componentTag, extProp);
        this.userCommands = userCommands;
        this.voiceCommands = voiceCommands;
    }

    public VoiceNavigationInput(Integer componentTag, List<ExtendedPropertie> extProp, HashMap<String, String> headers,
                                ArrayList<String> userCommands, ArrayList<VoiceCommand> voiceCommands) {
        super(componentTag, extProp, headers);
        this.userCommands = userCommands;
        this.voiceCommands = voiceCommands;
    }


    public ArrayList<String> getUserCommands() {
        return userCommands;
    }

    public ArrayList<VoiceCommand> getVoiceCommands() {
        return voiceCommands;
    }

    public void setUserCommands(ArrayList<String> userCommands) {
        this.userCommands = userCommands;
    }

    public void setVoiceCommands(ArrayList<VoiceCommand> voiceCommands) {
        this.voiceCommands = voiceCommands;
    }

    /**
     * Prints only the two command lists; the state held by BaseInput is left out of the text.
     */
    @Override
    public String toString() {
        return "VoiceNavigationInput{"
                + "userCommands=" + userCommands
                + ", voiceCommands=" + voiceCommands
                + '}';
    }
}
