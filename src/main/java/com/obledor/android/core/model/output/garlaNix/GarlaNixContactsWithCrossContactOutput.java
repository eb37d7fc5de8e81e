/*
 * Holds a list of phone contacts alongside the base output's error, status, extended properties
 * and headers, and keeps the list by reference rather than copying it.
 */
package com.obledor.android.core.model.output.garlaNix;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GarlaNixContactsWithCrossContactOutput extends BaseOutput {
    private List<PhoneContact> phoneContacts;

    public GarlaNixContactsWithCrossContactOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<PhoneContact> phoneContacts) {
        super(error, status, extendedProperties, headers);
        this.phoneContacts = phoneContacts;
    }

    /**
     * The base fields come from BaseOutput's no-argument constructor, so this constructor sets
     * only the contacts.
     */
    public GarlaNixContactsWithCrossContactOutput(List<PhoneContact> phoneContacts) {
        this.phoneContacts = phoneContacts;
    }

    public List<PhoneContact> getPhoneContacts() {
        return phoneContacts;
    }

    /**
     * Replaces the reference; a null list is accepted and later returned as is.
     */
    public void setPhoneContacts(List<PhoneContact> phoneContacts) {
        this.phoneContacts = phoneContacts;
    }

    /**
     * Prints only the contacts list and leaves out the inherited error, status and headers.
     */
    @Override
    public String toString() {
        return "GarlaNixContactsWithCrossContactOutput{" +
                "phoneContacts=" + phoneContacts +
                '}';
    }
}
