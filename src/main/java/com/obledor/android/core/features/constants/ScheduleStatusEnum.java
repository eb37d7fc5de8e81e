package com.obledor.android.core.features.constants;

/**
 * Status of a scheduled order, as the scheduled orders filter sends it (1 processing, 2 processed).
 */
public enum ScheduleStatusEnum {
    /**
     * The code is the value that is sent; nothing maps a code back to a constant.
     */
    SCHEDULED(1);

    private int code;

    private ScheduleStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
