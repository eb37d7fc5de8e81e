/*
 * Builds a result from a ResponseChallenge. The extended properties, result string and success
 * flag come from the response's nested result, while error, status and headers come from the
 * response itself.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.output.BaseOutput;

public class ChallengeOutput extends BaseOutput {
    /**
     * Boxed, so it can hold null; unboxing a null getSuccess() in a caller throws
     * NullPointerException.
     */
    private Boolean isSuccess;
    private String result;

    public ChallengeOutput(ResponseChallenge responseChallenge) {
        // Both the response and its getResult() must be non-null, since each is dereferenced here
        // with no check.
        super(responseChallenge.getError(), responseChallenge.getStatus(), responseChallenge.getResult().getExtendedProperties(), responseChallenge.getHeaders());
        this.result = responseChallenge.getResult().getResult();
        this.isSuccess = responseChallenge.getResult().getIsSuccess();
    }

    public String getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSuccess(Boolean success) {
        this.isSuccess = success;
    }

    @Override
    public String toString() {
        return "ChallengeOutput{" +
                "isSuccess=" + isSuccess +
                ", result='" + result + '\'' +
                '}';
    }
}
