/*
 * Wraps the list of access-code-type delivery channels from two different OTP responses in one
 * BaseOutput subtype, so callers read the channels through a single getter whichever call produced
 * them. The constructors that take a response pass error, status and headers up to BaseOutput
 * before storing the list. The one taking the available-OTP response passes null extended
 * properties. The list-only constructor sets no base fields at all.
 */
package com.obledor.android.core.model.output.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.manageOtp.AccessCodeTypeDeliveryChannel;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetDeliveryChannelsOutput extends BaseOutput {

    private List<AccessCodeTypeDeliveryChannel> accessCodeTypeDeliveryChannelsList;

    public GetDeliveryChannelsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers,
                                     List<AccessCodeTypeDeliveryChannel> accessCodeTypeDeliveryChannelsList) {
        super(error, status, extendedProperties, headers);
        this.accessCodeTypeDeliveryChannelsList = accessCodeTypeDeliveryChannelsList;
    }

    public GetDeliveryChannelsOutput(ResponseGetAccessCodeTypeDeliveryChannels getUserDeliveryChannelsResponse) {

        // Calls getResult() twice with no check, so a response whose result is null throws
        // NullPointerException here; both the extended properties and the channel list come from
        // that result.
        super(getUserDeliveryChannelsResponse.getError(), getUserDeliveryChannelsResponse.getStatus(), getUserDeliveryChannelsResponse.getResult().getExtendedProperties(), getUserDeliveryChannelsResponse.getHeaders());
        this.accessCodeTypeDeliveryChannelsList = getUserDeliveryChannelsResponse.getResult().getDeliveryChannels();
    }

    public GetDeliveryChannelsOutput(ResponseGetUserAvailableOtp getUserAvailableOtpResponse) {

        // This response supplies no extended properties, so null is passed up, and its getResult()
        // is itself the channel list.
        super(getUserAvailableOtpResponse.getError(), getUserAvailableOtpResponse.getStatus(), null, getUserAvailableOtpResponse.getHeaders());
        this.accessCodeTypeDeliveryChannelsList = getUserAvailableOtpResponse.getResult();
    }

    public GetDeliveryChannelsOutput(List<AccessCodeTypeDeliveryChannel> accessCodeTypeDeliveryChannelsList) {
        // Only the list is set; the base fields are left to BaseOutput's no-argument constructor.
        this.accessCodeTypeDeliveryChannelsList = accessCodeTypeDeliveryChannelsList;
    }

    public List<AccessCodeTypeDeliveryChannel> getAccessCodeTypeDeliveryChannelsList() {
        return accessCodeTypeDeliveryChannelsList;
    }

    public void setAccessCodeTypeDeliveryChannelsList(List<AccessCodeTypeDeliveryChannel> accessCodeTypeDeliveryChannelsList) {
        this.accessCodeTypeDeliveryChannelsList = accessCodeTypeDeliveryChannelsList;
    }

    @Override
    public String toString() {
        return "GetUserAvailableOtpOutput{" +
                "accessCodeTypeDeliveryChannelsList=" + accessCodeTypeDeliveryChannelsList +
                '}';
    }
}
