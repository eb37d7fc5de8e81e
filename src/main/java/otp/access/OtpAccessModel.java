/*
 * Issues four independent one-time-password requests: the delivery channels for an access code
 * type, the user's default OTP, the user's available OTPs, and saving a new default. Each method
 * wraps its listener in a new anonymous BaseModelInterface. It builds a Retrofit call from a
 * service made by NetworkService with the input's custom extra headers and the encryption flag,
 * and hands both to the inherited executeTask under the input's component tag. The model declares
 * no fields of its own, and each call reports only to the listener passed with it.
 */
package otp.access;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.manageOtp.GetAccessCodeTypeDeliveryChannelsInput;
import com.obledor.android.core.model.input.manageOtp.SaveUserDefaultOtpInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.manageOtp.RequestGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.request.manageOtp.RequestSaveUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseSaveUserDefaultOtp;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtpAccessModel extends BaseModel {

    public void getAccessCodeTypeDeliveryChannels(AccessCodeTypeListener listener, boolean encription, HashMap<String, String>  additionalHeaders, GetAccessCodeTypeDeliveryChannelsInput input){
        // The callback is built per call and captures this call's listener, so a later call with
        // another listener does not redirect the result of an earlier one.
        BaseModelInterface<ResponseGetAccessCodeTypeDeliveryChannels> callback = new BaseModelInterface<ResponseGetAccessCodeTypeDeliveryChannels>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj problem) {
                listener.onGetAccessTypeListFailed(errorMessage, problem);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGetAccessCodeTypeDeliveryChannels> call, Response<ResponseGetAccessCodeTypeDeliveryChannels> response) {
                // The listener gets only the parsed body, not the status or headers; Retrofit's
                // body() is null for an unsuccessful response, so a null argument is possible if
                // executeTask reports such a response here.
                listener.onGetAccessCodeTypeListSuccess(response.body());
            }
        };

        // The request takes the extended properties and the access code type id from the input;
        // the id is then read back from the request and passed to the service both on its own and
        // inside the request.
        RequestGetAccessCodeTypeDeliveryChannels request =
                new RequestGetAccessCodeTypeDeliveryChannels(input.getExtendedProperties(), input.getAccessCodeTypeId());
        Call<ResponseGetAccessCodeTypeDeliveryChannels> call = NetworkService.getInstance().create(mergeMaps(null, input.getCustomExtraHeaders()), encription).getAccessCodeTypeDeliveryChannels(request.getAccessCodeTypeId(), request);
        executeTask(input.getComponentTag(), call, callback);
    }

    /**
     * Sends no request object: the BaseInput supplies only the extra headers and the component
     * tag.
     */
    public void getUserDefaultOtp(UserDefaultOtpListener listener, boolean encription, HashMap<String, String>  additionalHeaders, BaseInput input){
        BaseModelInterface<ResponseGetUserDefaultOtp> callback = new BaseModelInterface<ResponseGetUserDefaultOtp>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj problem) {
                listener.onGetUserDefaultOtpFailed(errorMessage, problem);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGetUserDefaultOtp> call, Response<ResponseGetUserDefaultOtp> response) {
                listener.onGetUserDefaultOtpSuccess(response.body());
            }
        };

        Call<ResponseGetUserDefaultOtp> call = NetworkService.getInstance().create(mergeMaps(null, input.getCustomExtraHeaders()), encription).getUserDefaultOtp();
        executeTask(input.getComponentTag(), call, callback);
    }

    /**
     * Mirrors getUserDefaultOtp with no request object; only the service method and the response
     * type differ.
     */
    public void getUserOtpList(UserOtpListListener listener, boolean encription, HashMap<String, String>  additionalHeaders, BaseInput input){
        BaseModelInterface<ResponseGetUserAvailableOtp> callback = new BaseModelInterface<ResponseGetUserAvailableOtp>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj problem) {
                listener.onGetUserOtpListFailed(errorMessage, problem);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGetUserAvailableOtp> call, Response<ResponseGetUserAvailableOtp> response) {
                listener.onGetUserOtpListSuccess(response.body());
            }
        };

        Call<ResponseGetUserAvailableOtp> call = NetworkService.getInstance().create(mergeMaps(null, input.getCustomExtraHeaders()), encription).getUserAvailableOtp();
        executeTask(input.getComponentTag(), call, callback);
    }

    public void saveUserDefaultOtp(SaveUserDefaultOtpListener listener, boolean encription, HashMap<String, String>  additionalHeaders, SaveUserDefaultOtpInput input){
        BaseModelInterface<ResponseSaveUserDefaultOtp> callback = new BaseModelInterface<ResponseSaveUserDefaultOtp>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj problem) {
                listener.onSaveUserDefaultOtpFailed(errorMessage, problem);
            }

            @Override
            public void onTaskSuccess(Call<ResponseSaveUserDefaultOtp> call, Response<ResponseSaveUserDefaultOtp> response) {
                listener.onSaveUserDefaultOtpSuccess(response.body());
            }
        };

        // The saved default is identified by the input's delivery channel id, sent along with the
        // extended properties.
        RequestSaveUserDefaultOtp request =
                new RequestSaveUserDefaultOtp(input.getExtendedProperties(), input.getDeliveryChannelId());
        Call<ResponseSaveUserDefaultOtp> call = NetworkService.getInstance().create(mergeMaps(null, input.getCustomExtraHeaders()), encription).saveUserDefaultOtp(request);
        executeTask(input.getComponentTag(), call, callback);
    }

    /**
     * Like the three listener interfaces below, pairs a failure method given the error message and
     * ErrorObj from executeTask with a success method given only the response body.
     */
    public interface AccessCodeTypeListener {
        void onGetAccessTypeListFailed(String errorMessage, ErrorObj problem);
        void onGetAccessCodeTypeListSuccess(ResponseGetAccessCodeTypeDeliveryChannels response);
    }

    public interface SaveUserDefaultOtpListener {
        void onSaveUserDefaultOtpFailed(String errorMessage, ErrorObj problem);
        void onSaveUserDefaultOtpSuccess(ResponseSaveUserDefaultOtp response);
    }

    public interface UserOtpListListener {
        void onGetUserOtpListFailed(String errorMessage, ErrorObj problem);
        void onGetUserOtpListSuccess(ResponseGetUserAvailableOtp response);
    }

    public interface UserDefaultOtpListener {
        void onGetUserDefaultOtpFailed(String errorMessage, ErrorObj problem);
        void onGetUserDefaultOtpSuccess(ResponseGetUserDefaultOtp response);
    }
}
