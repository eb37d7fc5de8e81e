/*
 * Decides whether a new transaction limit of a given type may be added. The constructor reads the
 * user's existing limits and marks the output invalid when one of them already has the requested
 * type id. isValid starts true, so a missing result or an empty list leaves the output valid.
 */
package com.obledor.android.core.model.output.transactions;

import com.obledor.android.core.features.constants.userTransactionLimit.UserTransactionLimitType;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

public class UserTransactionLimitsOutput extends BaseOutput {
    private boolean isValid = true;
    private List<ResponseUserTransactionLimits.PairLimitTimeUnit> pairLimitTimeUnitList;

    /**
     * Uses BaseOutput's no-argument constructor, so no error or status is copied. With a null
     * result the list stays null; with a total count of zero it becomes an empty list even if the
     * response list has entries. getTotalCount() must be non-null.
     */
    public UserTransactionLimitsOutput(UserTransactionLimitType userTransactionLimitType, ResponseUserTransactionLimits responseUserTransactionLimits) {
        super();
        if (responseUserTransactionLimits.getResult() != null) {
            if (responseUserTransactionLimits.getResult().getTotalCount().intValue() > 0) {
                this.pairLimitTimeUnitList = responseUserTransactionLimits.getResult().getPairLimitTimeUnitList();
                // A limit already defined for this type makes the request invalid
                for (ResponseUserTransactionLimits.PairLimitTimeUnit item : this.pairLimitTimeUnitList) {
                    // For example, a requested type id of 2 and existing ids 1, 2 and 5 end the
                    // loop at the second item with isValid set to false.
                    if (item.getLimitTypeId().equals(userTransactionLimitType.getTypeId())) {
                        this.isValid = false;
                        break;
                    }
                }
            } else {
                this.pairLimitTimeUnitList = new ArrayList<>();
            }
        }
    }

    public List<ResponseUserTransactionLimits.PairLimitTimeUnit> getPairLimitTimeUnitList() {
        return pairLimitTimeUnitList;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setPairLimitTimeUnitList(List<ResponseUserTransactionLimits.PairLimitTimeUnit> pairLimitTimeUnitList) {
        this.pairLimitTimeUnitList = pairLimitTimeUnitList;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    @Override
    public String toString() {
        return "UserTransactionLimitsOutput{" +
                "isValid=" + isValid +
                ", pairLimitTimeUnitList=" + pairLimitTimeUnitList +
                '}';
    }
}
