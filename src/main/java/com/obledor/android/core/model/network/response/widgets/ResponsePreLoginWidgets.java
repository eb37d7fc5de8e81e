/*
 * Carries the widgets shown before login, parsed from the JSON "Result" object into a list under
 * "Widgets" plus a "Count". ResponseObject keeps the common envelope passed in through the
 * five-argument constructor. The nested result extends ResponseResultObject, which keeps the
 * extended properties. Callers read the list through getResult().getWidgets().
 */
package com.obledor.android.core.model.network.response.widgets;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponsePreLoginWidgets extends ResponseObject {

    private static final long serialVersionUID = 3921726086156412474L;

    @SerializedName("Result")
    private ResponsePreLoginWidgetsResult result;

    public ResponsePreLoginWidgets(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponsePreLoginWidgetsResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponsePreLoginWidgetsResult getResult() {
        return result;
    }

    public void setResult(ResponsePreLoginWidgetsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePreLoginWidgets{" +
                "result=" + result +
                '}';
    }

    /**
     * This is an inner (non-static) class, so creating one in code requires an enclosing
     * ResponsePreLoginWidgets instance.
     */
    public class ResponsePreLoginWidgetsResult extends ResponseResultObject {

        private static final long serialVersionUID = 2587466022342146620L;

        /**
         * The constructor overwrites this empty-list initializer, so a null widgets argument
         * leaves the field null.
         */
        @SerializedName("Widgets")
        private List<PreLoginWidgets> widgets = new ArrayList<>();

        /**
         * Count is stored as given, and nothing here checks it against widgets.size(); with three
         * widgets and a Count of 5, getCount() still returns 5. Being an Integer, it can also be
         * null.
         */
        @SerializedName("Count")
        private Integer count;

        public ResponsePreLoginWidgetsResult(List<ExtendedPropertie> extendedProperties, List<PreLoginWidgets> widgets, Integer count) {
            super(extendedProperties);
            this.widgets = widgets;
            this.count = count;
        }

        public Integer getCount() {
            return count;
        }

        public List<PreLoginWidgets> getWidgets() {
            return widgets;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setWidgets(List<PreLoginWidgets> widgets) {
            this.widgets = widgets;
        }

        /**
         * Only widgets and count are printed; the extended properties are omitted.
         */
        @Override
        public String toString() {
            return "ResponsePreLoginWidgetsResult{" +
                    "widgets=" + widgets +
                    ", count=" + count +
                    '}';
        }
    }
}
