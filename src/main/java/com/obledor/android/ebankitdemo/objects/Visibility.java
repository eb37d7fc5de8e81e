/*
 * Models a visibility setting tied to a number, mapped to the JSON keys IsVisible and Number by
 * Gson. Equality and hashing use only number, so two instances with the same number but different
 * visibility count as equal and collide in sets and map keys.
 */
package com.obledor.android.ebankitdemo.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Visibility implements Serializable {
    /**
     * Fixed so serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -8356549601866778748L;
    @SerializedName("IsVisible")
    private boolean isVisible;
    @SerializedName("Number")
    private String number;
    
    /**
     * An empty instance has isVisible false and number null.
     */
    public Visibility() {
    }
    public Visibility(boolean isVisible, String number) {
	this.isVisible = isVisible;
	this.number = number;
    }
    public boolean isVisible() {
        return isVisible;
    }
    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    @Override
    public int hashCode() {
        // Example: with number null the result is 31 * 1 + 0 = 31, the same for every instance
        // with no number.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((number == null) ? 0 : number.hashCode());
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Visibility other = (Visibility) obj;
        // Two null numbers are equal; a null and a non-null number are not.
        if (number == null) {
            if (other.number != null)
                return false;
        } else if (!number.equals(other.number))
            return false;
        return true;
    }
    @Override
    public String toString() {
        return "Visibility{isVisible=" + isVisible + ", number='" + number + "'}";
    }
    
    
}
