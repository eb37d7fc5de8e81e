/*
 * Top-level container that Gson fills from a JSON object whose "voiceCommandsObjects" array holds
 * the VoiceCommand entries.
 */
package com.obledor.android.core.model.network.objects.voiceNavigation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VoiceCommandModel {
    @SerializedName("voiceCommandsObjects")
    private ArrayList<VoiceCommand> voiceCommandsObjects;

    /**
     * Keeps the list by reference without copying; the getter returns that same list, which is
     * null if the key was absent.
     */
    public VoiceCommandModel(ArrayList<VoiceCommand> voiceCommandsObjects) {
        this.voiceCommandsObjects = voiceCommandsObjects;
    }

    public ArrayList<VoiceCommand> getVoiceCommandsObjects() {
        return voiceCommandsObjects;
    }

    public void setVoiceCommandsObjects(ArrayList<VoiceCommand> voiceCommandsObjects) {
        this.voiceCommandsObjects = voiceCommandsObjects;
    }

    /**
     * ArrayList.toString calls VoiceCommand.toString on each element, so the output nests every
     * command.
     */
    @Override
    public String toString() {
        return "VoiceCommandModel{" +
                "voiceCommandsObjects=" + voiceCommandsObjects +
                '}';
    }
}
