/*
 * Gathers what a screen needs to show the user's OTP delivery channels and change the default one,
 * and saves a new default. getUserOtpInfo starts a chain of three requests, and each success
 * listener starts the next. First the OTP delivery channels are loaded into otpTypeList. Then the
 * user's default channel marks entries as default, and the user's available OTPs mark entries as
 * active before the list is sorted by priority and sent to the view. otpTypeList is the state
 * these listeners share, and a failure at any step ends the chain with onGetUserOtpInfoFailed;
 * saveUserDefaultOtp is a separate one-request path.
 */
package com.obledor.android.core.features.presenters.manageOtp;

import otp.access.OtpAccessModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.manageOtp.GetAccessCodeTypeDeliveryChannelsInput;
import com.obledor.android.core.model.input.manageOtp.SaveUserDefaultOtpInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.manageOtp.AccessCodeTypeDeliveryChannel;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseSaveUserDefaultOtp;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetOtpInfoOutput;
import com.obledor.android.core.model.output.manageOtp.OtpType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ManageDefaultOtpPresenter<T extends ManageDefaultOtpView> extends BasePresenter<T> {

    /**
     * Hashes the class object, so every instance has the same value; it is passed as the first
     * argument of each request input this presenter builds.
     */
    private static final int COMPONENT_TAG = ManageDefaultOtpPresenter.class.hashCode();
    /**
     * Built by the delivery-channel step and changed in place by the two later steps; the last
     * step sorts this same list and hands it to the view.
     */
    private List<OtpType> otpTypeList;

    /**
     * A new anonymous listener is made for each save call; it only forwards to the view and keeps
     * no state.
     */
    private OtpAccessModel.SaveUserDefaultOtpListener getSaveUserDefaultOtpListener() {
        return new OtpAccessModel.SaveUserDefaultOtpListener() {
            @Override
            public void onSaveUserDefaultOtpFailed(String message, ErrorObj error) {
                getViewState().onSaveUserDefaultOtpFailed(message, error);
            }

            @Override
            public void onSaveUserDefaultOtpSuccess(ResponseSaveUserDefaultOtp responseSaveUserDefaultOtp) {
                // A null response ends here with no view callback. Otherwise the response is
                // flattened into a GenericOutput holding the error, the status, the result's
                // extended properties, the headers and the operation-result flag.
                if (responseSaveUserDefaultOtp != null)
                    getViewState().onSaveUserDefaultOtpSuccess(new GenericOutput(responseSaveUserDefaultOtp.getError(), responseSaveUserDefaultOtp.getStatus(), responseSaveUserDefaultOtp.getResult().getExtendedProperties(), responseSaveUserDefaultOtp.getHeaders(), responseSaveUserDefaultOtp.getResult().isOperationResult()));
            }
        };
    }

    public void saveUserDefaultOtp(SaveUserDefaultOtpInput input) {
        // A null input and a missing delivery channel id are both rejected locally, so no request
        // is sent; the view gets the same localized invalid-input text as the message and inside
        // the ErrorObj.
        if (input == null || input.getDeliveryChannelId() == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSaveUserDefaultOtpFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        } else {
            new OtpAccessModel().saveUserDefaultOtp(getSaveUserDefaultOtpListener(), false, null, input);
        }
    }

    private OtpAccessModel.AccessCodeTypeListener getAccessCodeTypeDeliveryChannelsListener() {
        return new OtpAccessModel.AccessCodeTypeListener() {
            @Override
            public void onGetAccessCodeTypeListSuccess(ResponseGetAccessCodeTypeDeliveryChannels responseGetAccessCodeTypeDeliveryChannels) {
                // A null response stops the chain silently: no further request is made and the
                // view gets no callback for this load.
                if (responseGetAccessCodeTypeDeliveryChannels != null) {
                    // A fresh list replaces any earlier one, so calling getUserOtpInfo again does
                    // not duplicate entries.
                    otpTypeList = new ArrayList<>();
                    for (AccessCodeTypeDeliveryChannel channel : responseGetAccessCodeTypeDeliveryChannels.getResult().getDeliveryChannels()) {
                        // Every entry starts with the default flag false; the next step decides
                        // which entries become default.
                        otpTypeList.add(new OtpType(channel.getChannelId(), channel.getAccessCodeTypeId(), channel.getCorporationId(), channel.getDeliveryTypeId(), channel.getPriorityLevel(), channel.getCode(), channel.getActive(), channel.getShortLanguageId(), channel.getDescription(), false));
                    }
                    // The second request starts only after otpTypeList is filled, so its listener
                    // has entries to mark.
                    new OtpAccessModel().getUserDefaultOtp(getUserDefaultOtpListener(), false, null, new BaseInput(COMPONENT_TAG, null, null));
                }
            }

            @Override
            public void onGetAccessTypeListFailed(String errorMsg, ErrorObj error) {
                getViewState().onGetUserOtpInfoFailed(errorMsg, error);
            }
        };
    }

    private OtpAccessModel.UserDefaultOtpListener getUserDefaultOtpListener() {
        return new OtpAccessModel.UserDefaultOtpListener() {
            @Override
            public void onGetUserDefaultOtpFailed(String message, ErrorObj error) {
                getViewState().onGetUserOtpInfoFailed(message, error);
            }

            @Override
            public void onGetUserDefaultOtpSuccess(ResponseGetUserDefaultOtp responseGetUserDefaultOtp) {
                // If either the response or otpTypeList is null, the chain stops here without
                // telling the view.
                if (responseGetUserDefaultOtp != null && otpTypeList != null) {
                    for (OtpType type : otpTypeList) {
                        // The delivery type id of each entry is compared with the delivery channel
                        // id of the user's default. Exactly the matching entries become default,
                        // and all others are cleared; without a default channel none is default.
                        type.setDefault(responseGetUserDefaultOtp.getCustomerOtpDeliveryChannel() != null && type.getDeliveryTypeId().intValue() == responseGetUserDefaultOtp.getCustomerOtpDeliveryChannel().getDeliveryChannelId());
                    }
                    // Third request; its listener relies on the otpTypeList built by the first
                    // step and marked here.
                    new OtpAccessModel().getUserOtpList(getUserOtpListListener(), false, null, new BaseInput(COMPONENT_TAG, null, null));
                }
            }
        };
    }

    private OtpAccessModel.UserOtpListListener getUserOtpListListener() {
        return new OtpAccessModel.UserOtpListListener() {
            @Override
            public void onGetUserOtpListFailed(String message, ErrorObj error) {
                getViewState().onGetUserOtpInfoFailed(message, error);
            }

            @Override
            public void onGetUserOtpListSuccess(ResponseGetUserAvailableOtp responseGetUserAvailableOtp) {
                // As in the earlier steps, a null response ends the chain without any view
                // callback.
                if (responseGetUserAvailableOtp != null) {
                    // An entry is active only if its code equals the code of some available OTP
                    // returned for the user. Example: entries with codes A, B and C and an
                    // available list holding only C leave A and B inactive and make C active.
                    for (OtpType type : otpTypeList) {
                        boolean active = false;
                        for (AccessCodeTypeDeliveryChannel channelDelivery : responseGetUserAvailableOtp.getResult()) {
                            if (type.getCode().equals(channelDelivery.getCode())) {
                                active = true;
                                // One match is enough, so the scan stops at the first one.
                                break;
                            }
                        }
                        type.setActive(active);
                    }

                    // Sorts ascending by priority level. Collections.sort is stable, so entries
                    // with equal priority keep the order of the delivery-channel response;
                    // priorities 3, 1, 2 become 1, 2, 3.
                    Collections.sort(otpTypeList, (o1, o2) -> o1.getPriorityLevel().compareTo(o2.getPriorityLevel()));

                    // Sent only after both marking passes and the sort, so the view gets the
                    // default flags, active flags and order together.
                    getViewState().onGetOtpInfoSuccess(new GetOtpInfoOutput(otpTypeList));
                }
            }
        };
    }

    // Loads the delivery channels, then the user's default OTP, then the user's available OTPs
    public void getUserOtpInfo() {
        // Asks only for the delivery channels of the OTP credential type; its listener starts the
        // rest of the chain.
        new OtpAccessModel().getAccessCodeTypeDeliveryChannels(getAccessCodeTypeDeliveryChannelsListener(), false, null, new GetAccessCodeTypeDeliveryChannelsInput(COMPONENT_TAG, null, null, CredentialType.OTP.getTypeId()));
    }

}
