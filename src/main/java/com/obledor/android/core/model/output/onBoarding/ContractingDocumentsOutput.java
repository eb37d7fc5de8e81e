/*
 * Holds a list of ContractingDocuments together with the error, status, extended properties and
 * headers passed to BaseOutput. Its one constructor needs all five values and builds nothing from
 * a network response itself, and the setter can later replace the list.
 */
package com.obledor.android.core.model.output.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.onBoarding.ContractingDocuments;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class ContractingDocumentsOutput extends BaseOutput {

    private List<ContractingDocuments> contractingDocuments;

    public ContractingDocumentsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<ContractingDocuments> contractingDocuments) {
        // The base fields go to BaseOutput first, and the list is stored as passed, so a null list
        // stays null.
        super(error, status, extendedProperties, headers);
        this.contractingDocuments = contractingDocuments;
    }

    public List<ContractingDocuments> getContractingDocuments() {
        return contractingDocuments;
    }

    public void setContractingDocuments(List<ContractingDocuments> contractingDocuments) {
        this.contractingDocuments = contractingDocuments;
    }
}
