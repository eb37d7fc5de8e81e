/*
 * Models the reply to cancelling a scheduled order. The envelope values go to ResponseObject, and
 * the "Result" object maps onto the inner ResponseCancelScheduledOrdersResult, which carries only
 * the id of the affected schedule. Callers read getResult() and then getScheduleId(), both of
 * which can be null.
 */
package com.obledor.android.core.model.network.response.scheduled;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class ResponseCancelScheduledOrders extends ResponseObject {

    @SerializedName("Result")
    private ResponseCancelScheduledOrdersResult result;

    public ResponseCancelScheduledOrders(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseCancelScheduledOrdersResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseCancelScheduledOrdersResult getResult() {
        return result;
    }

    public void setResult(ResponseCancelScheduledOrdersResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCancelScheduledOrders{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so building one in Java needs an enclosing
     * ResponseCancelScheduledOrders instance.
     */
    public class ResponseCancelScheduledOrdersResult extends ResponseResultObject {

        /**
         * BigDecimal keeps every digit of a JSON number, so an id such as 12345678901234567890
         * reads back exactly, even though it is larger than Long.MAX_VALUE (9223372036854775807).
         */
        @SerializedName("ScheduleId")
        private BigDecimal scheduleId;

        public ResponseCancelScheduledOrdersResult(List<ExtendedPropertie> extendedProperties, BigDecimal scheduleId) {
            super(extendedProperties);
            this.scheduleId = scheduleId;
        }

        /**
         * Compare ids with compareTo rather than equals, because BigDecimal.equals treats 5 and
         * 5.0 as different when their scales differ.
         */
        public BigDecimal getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(BigDecimal scheduleId) {
            this.scheduleId = scheduleId;
        }

        @Override
        public String toString() {
            // Prints the id through BigDecimal.toString, which can use exponent form, for example
            // 1E+3 for a value with scale -3.
            return "ResponseCancelScheduledOrdersResult{" +
                    "scheduleId=" + scheduleId +
                    '}';
        }
    }
}
