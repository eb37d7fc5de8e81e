package com.obledor.android.ebankitdemo.Private.pendingProcesses;

/**
 * States a pending product process can be in, by the id the server sends.
 */
public enum PendingProcessStateId {
    IN_PROGRESS(1);

    private final int id;

    PendingProcessStateId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Gives null for an id that names no known state.
     */
    public static PendingProcessStateId fromId(int id) {
        // Linear search over the constants. Since IN_PROGRESS is the only one, any id other than 1
        // gives null.
        for (PendingProcessStateId stateId : values()) {
            if (stateId.id == id) {
                return stateId;
            }
        }
        return null;
    }
}
