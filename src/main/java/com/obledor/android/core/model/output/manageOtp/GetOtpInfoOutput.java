/*
 * Holds a list of OtpType entries next to the error, status, extended properties and headers
 * shared through BaseOutput. Unlike the other OTP outputs it takes no network response; callers
 * build the list and either pass the base fields too or use the list-only constructor.
 */
package com.obledor.android.core.model.output.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetOtpInfoOutput extends BaseOutput {
    private List<OtpType> otpInfoList;

    public GetOtpInfoOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers,
                            List<OtpType> otpInfoList) {
        super(error, status, extendedProperties, headers);
        this.otpInfoList = otpInfoList;
    }

    public GetOtpInfoOutput(List<OtpType> otpInfoList) {
        // The base fields are left to BaseOutput's no-argument constructor.
        this.otpInfoList = otpInfoList;
    }

    public List<OtpType> getOtpInfoList() {
        return otpInfoList;
    }

    public void setOtpInfoList(List<OtpType> otpInfoList) {
        this.otpInfoList = otpInfoList;
    }

    @Override
    public String toString() {
        return "GetOtpInfoOutput{" +
                "otpInfoList=" + otpInfoList +
                '}';
    }
}
