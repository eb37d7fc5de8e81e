/*
 * Describes one voice command entry as Gson reads it from JSON: the phrases that trigger it, the
 * page it targets, tutorial text, a position and an int type. VoiceCommandModel wraps a list of
 * these; unlike the user engagement classes this type is not Serializable.
 */
package com.obledor.android.core.model.network.objects.voiceNavigation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VoiceCommand {
    /**
     * Primitive int: when the key is absent the field stays 0, which cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("order")
    private int order;
    /**
     * The Java field pageID is read from the JSON key "pageIDAndroid", so renaming the field keeps
     * parsing working but changing the annotation does not.
     */
    @SerializedName("pageIDAndroid")
    private String pageID;
    @SerializedName("tutorialCommand")
    private String tutorialCommand;
    @SerializedName("tutorialDescription")
    private String tutorialDescription;
    /**
     * Primitive int like order, so a missing key also reads as 0.
     */
    @SerializedName("type")
    private int type;
    /**
     * The list Gson builds, or the one passed to the constructor or setter, is stored and returned
     * by reference, so changes made through getVoiceCommands show up in this object; null when the
     * key is missing.
     */
    @SerializedName("voiceCommands")
    private ArrayList<String> voiceCommands;

    public VoiceCommand(int order, String pageID, String tutorialCommand, String tutorialDescription, int type, ArrayList<String> voiceCommands) {
        this.order = order;
        this.pageID = pageID;
        this.tutorialCommand = tutorialCommand;
        this.tutorialDescription = tutorialDescription;
        this.type = type;
        this.voiceCommands = voiceCommands;
    }

    public int getOrder() {
        return order;
    }

    public String getPageID() {
        return pageID;
    }

    public String getTutorialCommand() {
        return tutorialCommand;
    }

    public String getTutorialDescription() {
        return tutorialDescription;
    }

    public int getType() {
        return type;
    }

    public ArrayList<String> getVoiceCommands() {
        return voiceCommands;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    public void setTutorialCommand(String tutorialCommand) {
        this.tutorialCommand = tutorialCommand;
    }

    public void setTutorialDescription(String tutorialDescription) {
        this.tutorialDescription = tutorialDescription;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoiceCommands(ArrayList<String> voiceCommands) {
        this.voiceCommands = voiceCommands;
    }

    @Override
    public String toString() {
        return "VoiceCommand{" +
                "order=" + order +
                ", pageID='" + pageID + '\'' +
                ", tutorialCommand='" + tutorialCommand + '\'' +
                ", tutorialDescription='" + tutorialDescription + '\'' +
                ", type=" + type +
                ", voiceCommands=" + voiceCommands +
                '}';
    }
}
