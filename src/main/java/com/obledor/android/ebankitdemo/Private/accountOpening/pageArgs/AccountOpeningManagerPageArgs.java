/*
 * Serializable, mutable arguments for the account opening manager page, carrying the process id as
 * a nullable Double.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.pageArgs;

import java.io.Serializable;

public class AccountOpeningManagerPageArgs implements Serializable {
    private Double processId;

    public AccountOpeningManagerPageArgs(Double processId) {
        this.processId = processId;
    }

    public Double getProcessId() {
        return processId;
    }

    public void setProcessId(Double processId) {
        this.processId = processId;
    }

    @Override
    public String toString() {
        return "AccountOpeningManagerPageArgs{" +
                "processId=" + processId +
                '}';
    }
}
