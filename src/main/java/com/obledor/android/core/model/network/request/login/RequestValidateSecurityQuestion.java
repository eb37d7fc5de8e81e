/*
 * Holds the answer to a security question, the key identifying that question and the device
 * details, plus extended data handed to RequestObject. Gson writes them under Answer, QuestionKey
 * and DeviceInfo. The single constructor sets all values at creation, and the setters can replace
 * them afterwards.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestValidateSecurityQuestion extends RequestObject {

    /**
     * Java serialization compares this number when reading an instance back, so it stays the same
     * across field changes unless old data should be rejected.
     */
    private static final long serialVersionUID = 3314289234172979186L;

    @SerializedName("Answer")
    private String answer;

    @SerializedName("QuestionKey")
    private String questionKey;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;


    public RequestValidateSecurityQuestion(List<ExtendedPropertie> extendedData, String answer, String questionKey, DeviceInfo deviceInfo) {
        super(extendedData);
        this.answer = answer;
        this.questionKey = questionKey;
        this.deviceInfo = deviceInfo;
    }

    public String getAnswer() {
        return answer;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setQuestionKey(String questionKey) {
        this.questionKey = questionKey;
    }

    @Override
    public String toString() {
        return "RequestValidateSecurityQuestion{" +
                "answer='" + answer + '\'' +
                ", questionKey='" + questionKey + '\'' +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
