/*
 * Requests the detail of a single operation by its id, with a notFormatted flag. The only
 * constructor forwards extended properties to RequestObject. The flag is a boxed Boolean, so it
 * can be true, false or left null.
 */
package com.obledor.android.core.model.network.request.operations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestOperationDetail extends RequestObject {

    /**
     * An explicit serialization version id, so Java serialization of this type keeps the same id
     * when members change.
     */
    private static final long serialVersionUID = 3488878686991845473L;
    @SerializedName("operationId")
    private String operationId;

    /**
     * The JSON keys in this class are lower camel case, operationId and notFormatted, unlike the
     * PascalCase keys of the open-banking requests.
     */
    @SerializedName("notFormatted")
    private Boolean notFormatted;


    public RequestOperationDetail(List<ExtendedPropertie> extendedProperties, String operationId, Boolean notFormatted) {
        super(extendedProperties);
        this.operationId = operationId;
        this.notFormatted = notFormatted;
    }

    public Boolean getNotFormatted() {
        return notFormatted;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setNotFormatted(Boolean notFormatted) {
        this.notFormatted = notFormatted;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        return "RequestOperationDetail{" +
                "operationId='" + operationId + '\'' +
                ", notFormatted=" + notFormatted +
                '}';
    }
}
