/*
 * Carries a list of card position strings together with one sequence string, mapped to the JSON
 * keys "Positions" and "PositionsSequence" and Java-serializable; it only stores, returns and
 * prints them.
 */
package com.obledor.android.core.model.network.objects.securityTokens;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CardPositions implements Serializable {

    @SerializedName("Positions")
    private ArrayList<String> positions = new ArrayList<>();

    @SerializedName("PositionsSequence")
    private String positionsSequence;

    public CardPositions(ArrayList<String> positions, String positionsSequence) {
        this.positions = positions;
        this.positionsSequence = positionsSequence;
    }

    public ArrayList<String> getPositions() {
        return positions;
    }

    public String getPositionsSequence() {
        return positionsSequence;
    }

    public void setPositions(ArrayList<String> positions) {
        this.positions = positions;
    }

    public void setPositionsSequence(String positionsSequence) {
        this.positionsSequence = positionsSequence;
    }

    @Override
    public String toString() {
        return "CardPositions{" +
                "positions=" + positions +
                ", positionsSequence='" + positionsSequence + '\'' +
                '}';
    }
}
