/*
 * Serves as the base for output objects built from network responses, holding the error, a status
 * string, the extended properties and the headers, which map each header name to its list of
 * values. Subclasses fill these four fields through the four-argument constructor and add their
 * own payload. Because it is Serializable, Java serialization of an instance works only if its
 * field values are serializable too.
 */
package com.obledor.android.core.model.output;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseOutput implements Serializable {

    private ErrorObj baseError;
    private String baseStatus;
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    private HashMap<String, List<String>> headers;

    /**
     * The no-argument form leaves baseError, baseStatus and headers null, and extendedProperties
     * an empty list.
     */
    public BaseOutput() {
    }

    /**
     * Every argument is stored as given, so a null extendedProperties replaces the default empty
     * list with null.
     */
    public BaseOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers) {
        this.baseError = baseError;
        this.baseStatus = baseStatus;
        this.extendedProperties = extendedProperties;
        this.headers = headers;
    }

    public ErrorObj getBaseError() {
        return baseError;
    }

    public String getBaseStatus() {
        return baseStatus;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    public void setBaseError(ErrorObj baseError) {
        this.baseError = baseError;
    }

    public void setBaseStatus(String baseStatus) {
        this.baseStatus = baseStatus;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setHeaders(HashMap<String, List<String>> headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        return "BaseOutput{" +
                "baseError=" + baseError +
                ", baseStatus='" + baseStatus + '\'' +
                ", extendedProperties=" + extendedProperties +
                ", headers=" + headers +
                '}';
    }
}
