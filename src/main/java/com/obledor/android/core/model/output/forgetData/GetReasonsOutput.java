/*
 * Wraps a list of forget reasons together with the error, status, extended properties and headers
 * that the constructor hands to BaseOutput. The list is stored and returned by reference, with no
 * copy or null check.
 */
package com.obledor.android.core.model.output.forgetData;

import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetReasonsOutput extends BaseOutput {
    private List<ForgetReason> listReasons;

    public GetReasonsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<ForgetReason> listReasons) {
        super(error, status, extendedProperties, headers);
        this.listReasons = listReasons;
    }

    public List<ForgetReason> getListReasons() {
        return listReasons;
    }

    public void setListReasons(List<ForgetReason> listReasons) {
        this.listReasons = listReasons;
    }

    @Override
    public String toString() {
        // Prints only the reason list, not base fields such as error or status, and relies on each
        // ForgetReason's own toString.
        return "GetReasonsOutput{" +
                "listReasons=" + listReasons +
                '}';
    }
}
