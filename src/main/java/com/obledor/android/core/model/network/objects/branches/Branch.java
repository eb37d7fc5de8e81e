/*
 * Holds one branch or ATM location as read from JSON, with each field bound to a JSON key by
 * Gson's @SerializedName, and can be stored through Java serialization. Two methods hold all the
 * logic. getBranchType derives the location kind from whether the branchTypes list is empty.
 * compareTo orders locations by name, with a special rule for names that both start with "CA".
 */
package com.obledor.android.core.model.network.objects.branches;

import com.obledor.android.core.utils.collections.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Branch implements Serializable, Comparable<Branch> {

    /**
     * Kind of location that getBranchType returns. Each constant carries a numeric code: ATM is 0
     * and BRANCH is 1.
     */
    public enum BranchType {
        ATM(0),
        BRANCH(1);

        /**
         * getBranchType never reads this code. It picks a constant only from whether branchTypes
         * is empty.
         */
        public int val;

        BranchType(int val) {
            this.val = val;
        }

    }

    /**
     * Java serialization checks this fixed value when it reads an instance back. Changing it makes
     * earlier serialized Branch objects fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 281011069364688486L;

    @SerializedName("BranchID")
    private String branchID;
    @SerializedName("AssociatedBranchID")
    private String associatedBranchID;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("Address")
    private BranchAddress address;
    @SerializedName("Contacts")
    private BranchContact contacts;
    @SerializedName("Coordinates")
    private BranchGPS coordinates;
    @SerializedName("Image")
    private String image;
    @SerializedName("WorkingPeriod")
    private String workingPeriod;
    /**
     * The constructor always replaces this empty list with its argument, so the field can still be
     * null when a caller passes null.
     */
    @SerializedName("BranchTypes")
    private List<Integer> branchTypes = new ArrayList<>();
    /**
     * The constructor overwrites this initial empty list too, and nothing in this class reads its
     * values.
     */
    @SerializedName("ATMTypes")
    private List<Integer> aTMTypes = new ArrayList<>();

    public Branch(String branchID, String associatedBranchID, String name, String description, BranchAddress address, BranchContact contacts, BranchGPS coordinates, String image, String workingPeriod, List<Integer> branchTypes, List<Integer> aTMTypes) {
        this.branchID = branchID;
        this.associatedBranchID = associatedBranchID;
        this.name = name;
        this.description = description;
        this.address = address;
        this.contacts = contacts;
        this.coordinates = coordinates;
        this.image = image;
        this.workingPeriod = workingPeriod;
        this.branchTypes = branchTypes;
        this.aTMTypes = aTMTypes;
    }

    /**
     * Both names must be non-null and at least two characters long, or substring throws. When both
     * names start with "CA", only the word "Kero" matters: a name containing it sorts after one
     * that does not. Two names that both contain it, or both lack it, compare equal, so a stable
     * sort keeps their input order. For example, "CA Kero" against "CA Main" returns 1. Any other
     * pair uses case-sensitive String.compareTo on the full names.
     */
    @Override
    public int compareTo(Branch branch) {
        String firstLetters = this.getName().substring(0, 2);
        String nextLetter = branch.getName().substring(0, 2);
        if (firstLetters.equals("CA") && firstLetters.equals(nextLetter)) {
            if (this.getName().contains("Kero") && branch.getName().contains("Kero"))
                return 0;
            else if (this.getName().contains("Kero") && !branch.getName().contains("Kero"))
                return 1;
            else if (branch.getName().contains("Kero"))
                return -1;
            else
                return 0;
        } else return this.getName().compareTo(branch.getName());
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<Integer> getATMTypes() {
        return aTMTypes;
    }

    public BranchAddress getAddress() {
        return address;
    }

    public String getAssociatedBranchID() {
        return associatedBranchID;
    }

    public String getBranchID() {
        return branchID;
    }

    /**
     * Only emptiness is checked, as CollectionUtils.isEmpty judges it. The values in the list are
     * never read, so [5] and [1] both give BRANCH, and an empty list gives ATM.
     */
    public BranchType getBranchType() {
        if (CollectionUtils.isEmpty(branchTypes)) {
            return BranchType.ATM;
        } else {
            return BranchType.BRANCH;
        }
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Integer> getBranchTypes() {
        return branchTypes;
    }

    public BranchContact getContacts() {
        return contacts;
    }

    public BranchGPS getCoordinates() {
        return coordinates;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getWorkingPeriod() {
        return workingPeriod;
    }

    public void setATMTypes(List<Integer> aTMTypes) {
        this.aTMTypes = aTMTypes;
    }

    public void setAddress(BranchAddress address) {
        this.address = address;
    }

    public void setAssociatedBranchID(String associatedBranchID) {
        this.associatedBranchID = associatedBranchID;
    }

    public void setBranchID(String branchID) {
        this.branchID = branchID;
    }

    public void setBranchTypes(List<Integer> branchTypes) {
        this.branchTypes = branchTypes;
    }

    public void setContacts(BranchContact contacts) {
        this.contacts = contacts;
    }

    public void setCoordinates(BranchGPS coordinates) {
        this.coordinates = coordinates;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkingPeriod(String workingPeriod) {
        this.workingPeriod = workingPeriod;
    }

    /**
     * Nested address, contacts and coordinates print through their own toString.
     */
    @Override
    public String toString() {
        return "Branch{" +
                "branchID='" + branchID + '\'' +
                ", associatedBranchID='" + associatedBranchID + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", address=" + address +
                ", contacts=" + contacts +
                ", coordinates=" + coordinates +
                ", image='" + image + '\'' +
                ", workingPeriod='" + workingPeriod + '\'' +
                ", branchTypes=" + branchTypes +
                ", aTMTypes=" + aTMTypes +
                '}';
    }
}
