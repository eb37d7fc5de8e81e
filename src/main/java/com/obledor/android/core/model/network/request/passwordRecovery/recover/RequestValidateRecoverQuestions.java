/*
 * Holds a list of SecurityAnswer objects and the base request's extended properties so Gson can
 * write them as a request body. The one-argument constructor passes null as the extended
 * properties.
 */
package com.obledor.android.core.model.network.request.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestValidateRecoverQuestions extends RequestObject {

    private static final long serialVersionUID = -4380175664620019428L;

    /**
     * The JSON key starts with a capital letter, unlike the Java field. Gson sends this string, so
     * renaming the field leaves the wire name unchanged.
     */
    @SerializedName("SecurityAnswers")
    private List<SecurityAnswer> securityAnswers;

    /**
     * The list reference is stored as given, so later changes to the caller's list show up in this
     * request.
     */
    public RequestValidateRecoverQuestions(List<ExtendedPropertie> extendedProperties, List<SecurityAnswer> securityAnswers) {
        super(extendedProperties);
        this.securityAnswers = securityAnswers;
    }

    public RequestValidateRecoverQuestions(List<SecurityAnswer> securityAnswers) {
        super(null);
        this.securityAnswers = securityAnswers;
    }

    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    public void setSecurityAnswers(List<SecurityAnswer> securityAnswers) {
        this.securityAnswers = securityAnswers;
    }

    @Override
    public String toString() {
        return "RequestValidateRecoverQuestions{" +
                "securityAnswers=" + securityAnswers +
                '}';
    }
}
