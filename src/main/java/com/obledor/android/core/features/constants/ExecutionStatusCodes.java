/*
 * Deprecated execution status list that pairs a display description with an integer code from 1 to
 * 10. The static lookup returns the description text for a code.
 */
package com.obledor.android.core.features.constants;

@Deprecated
public enum ExecutionStatusCodes {
    SUCCESS("Success", 1),
    FAILED("Failed", 2),
    SEND_TO_WORKFLOW("SendToWorkFlow", 3),
    STORE_AND_FORWARD("StoreAndForward", 4),
    SEND_STORE_AND_FORWARD("SendStoreAndForward", 5),
    PS2("PS2", 6),
    PENDING_AUTHORIZATION("PendingAuthorization", 7),
    CART_PROCESS("CartProcess", 8),
    SEND_TO_SCHEDULE("SendToSchedule", 9),
    PARTIAL_EXECUTED("PartialExecuted", 10);

    private String executionStatusCodeDescription;
    private int executionStatusCode;

    private ExecutionStatusCodes(String description, int id) {
        executionStatusCodeDescription = description;
        executionStatusCode = id;
    }

    public int getExecutionStatusCode() {
        return executionStatusCode;
    }

    public String getExecutionStatusCodeDescription() {
        return executionStatusCodeDescription;
    }

    /**
     * Returns null for a code outside 1 to 10, for example 0. Callers get a String, not the enum
     * constant.
     */
    public static String getExecutionStatusDescription(int id) {
        for (ExecutionStatusCodes value : values()) {
            if (value.getExecutionStatusCode() == id) {
                return value.getExecutionStatusCodeDescription();
            }
        }

        return null;
    }

    /**
     * Because toString is overridden, logs show the description and the code. name() and valueOf
     * still use the constant name, such as SUCCESS, not Success.
     */
    @Override
    public String toString() {
        return "ExecutionStatusCodes{" +
                "executionStatusCodeDescription='" + executionStatusCodeDescription + '\'' +
                ", executionStatusCode=" + executionStatusCode +
                '}';
    }
}
