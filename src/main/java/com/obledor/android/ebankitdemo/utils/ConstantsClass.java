/*
 * Collects shared constants and lookup enums used across the app. Each lookup maps a string or an
 * int back to an enum value by scanning values() in declaration order, and falls back to a fixed
 * default (UNKNOWN, Unknown or ALL) instead of returning null. Callers therefore always receive a
 * usable value, but cannot tell an unmatched input from the default itself.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.Context;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.ebankitdemo.R;

public class ConstantsClass {

    public static final String EMAIL_REGEX = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}";
    public static final String DEFAULT_EMPTY_STRING = "-";

    public static final int ANIMATION_DEFAULT_DURATION = 1000;

    public static final String DATA_CACHE_LOYALTY_CARD = "loyaltyCard";


    public static final int OWNER_ID = 5;


    public enum FileType {
        PDF("PDF", "application/pdf"),
        XML("XML", "*/*"),
        UNKNOWN("Unknown", "");

        private String type;

        private String readerType;

        FileType(String type, String readerType) {
            this.type = type;
            this.readerType = readerType;
        }

        /**
         * The comparison is case-sensitive, so "pdf" gives UNKNOWN; a null input also gives
         * UNKNOWN, because equals(null) is false.
         */
        public static FileType getValueByString(String type) {
            for (FileType f : FileType.values()) {
                if (f.getType().equals(type)) {
                    return f;
                }
            }
            return UNKNOWN;
        }

        public String getType() {
            return type;
        }

        public String getReaderType() {
            return readerType;
        }
    }


    public enum PendingOperationsType {
        OwnAuthorization(0),
        ThirdPartyAuthorization(1),
        NotExecuted(2),
        Unknown(-1);

        private int position;

        PendingOperationsType(int position) {
            this.position = position;
        }

        /**
         * For example, 1 gives ThirdPartyAuthorization, while 5 gives Unknown, the same result as
         * asking for -1 directly.
         */
        public static PendingOperationsType getObjFromPosition(int position) {

            for (PendingOperationsType pendingOperation : PendingOperationsType.values()) {
                if (pendingOperation.position == position) {
                    return pendingOperation;

                }
            }

            return PendingOperationsType.Unknown;
        }

        public int getPosition() {
            return position;
        }
    }


    public enum PendingOperationsStatusFilterOperators {
        /**
         * ALL carries -1, so valueOfId(-1) and any id that matches no status both resolve to ALL.
         */
        ALL(R.string.pending_operations_search_operator_type_all, -1),
        PENDING(R.string.pending_operations_status_operation_pending, Operation.OperationStatusType.PendingStatusType.id()),
        CANCELLED(R.string.pending_operations_status_operation_canceled, Operation.OperationStatusType.CancelledStatusType.id()),
        EXPIRED(R.string.pending_operations_status_operation_expired, Operation.OperationStatusType.ExpiredStatusType.id()),
        NOT_EXECUTED(R.string.pendingOperations_notExecutedTab, Operation.OperationStatusType.PendingNotExecuted.id());


        private int stringId;
        private int valueId;


        PendingOperationsStatusFilterOperators(int stringId, int id) {
            this.stringId = stringId;
            this.valueId = id;
        }


        /**
         * If two constants ever share a status id, the one declared first is returned.
         */
        public static PendingOperationsStatusFilterOperators valueOfId(int id) {
            for (PendingOperationsStatusFilterOperators type : PendingOperationsStatusFilterOperators.values()) {
                if (type.valueId == id) {
                    return type;
                }
            }
            return PendingOperationsStatusFilterOperators.ALL;
        }


        public int getValueId() {
            return valueId;
        }

        /**
         * The string is resolved from the given context each time, so it follows that context's
         * current locale.
         */
        public String getDescription(Context c) {
            return c.getResources().getString(stringId);
        }

    }

    public enum FlavorsEnum {
        OBLEDOR("obledor", 0), NEBULA("nebula", 1);

        private String flavorName;
        private int flavorId;

        FlavorsEnum(String name, int id) {
            this.flavorName = name;
            this.flavorId = id;
        }

        public int getFlavorId() {
            return flavorId;
        }

        @Override
        public String toString() {
            return "FlavorsEnum{" +
                    "flavorName='" + flavorName + '\'' +
                    ", flavorId=" + flavorId +
                    '}';
        }
    }
}
