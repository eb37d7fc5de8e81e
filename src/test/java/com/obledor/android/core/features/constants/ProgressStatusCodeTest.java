package com.obledor.android.core.features.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.obledor.android.core.model.network.objects.userEngagementHub.TransactionResultTypeEnum;

import org.junit.Test;

/**
 * The result screens read the Progress status the server sends, look it up with
 * ProgressStatusCode.valueOf and hand it to TransactionResultTypeEnum.valueOf for the survey that
 * follows a transaction (BaseTransactionStep4Fragment.setupUserEngagementHub).
 */
public class ProgressStatusCodeTest {

    @Test
    public void eachCodeFindsItsOwnStatusAndAnUnknownOneNone() {
        for (ProgressStatusCode status : ProgressStatusCode.values()) {
            // Every code finds its own constant, so no two statuses share a code.
            assertSame(status, ProgressStatusCode.valueOf(status.getCode()));
        }
        // the result screen's fallback when the answer has no Progress
        assertSame(ProgressStatusCode.UNKNOWN_ERROR, ProgressStatusCode.valueOf(ProgressStatusCode.UNKNOWN_ERROR.getCode()));
        // A code matching no status gives null, not a fallback, so callers must handle null.
        assertNull(ProgressStatusCode.valueOf(0));
    }

    @Test
    public void statusesMapToTheResultTheSurveyIsAskedFor() {
        // The survey knows three results: SUCCESS, FAILED, and TO_BE_PROCESSED for statuses that
        // finish later.
        assertEquals(TransactionResultTypeEnum.SUCCESS, result(ProgressStatusCode.SUCCESS));
        for (ProgressStatusCode failed : new ProgressStatusCode[]{ProgressStatusCode.BUSINESS_ERROR, ProgressStatusCode.UNKNOWN_ERROR,
                ProgressStatusCode.TIME_OUT, ProgressStatusCode.SESSION_TIME_OUT, ProgressStatusCode.WARNING}) {
            assertEquals(failed.name(), TransactionResultTypeEnum.FAILED, result(failed));
        }
        for (ProgressStatusCode later : new ProgressStatusCode[]{ProgressStatusCode.STORE_AND_FORWARD,
                ProgressStatusCode.PENDING_AUTHORIZATION, ProgressStatusCode.CART_PROCESS}) {
            assertEquals(later.name(), TransactionResultTypeEnum.TO_BE_PROCESSED, result(later));
        }
        // the survey fragment reads the result back from its id
        assertSame(TransactionResultTypeEnum.FAILED, TransactionResultTypeEnum.getTransactionResultType(TransactionResultTypeEnum.FAILED.getResultTypeId()));
        // An id that matches no result gives UNKNOWN, not null.
        assertSame(TransactionResultTypeEnum.UNKNOWN, TransactionResultTypeEnum.getTransactionResultType(7));
    }

    private static TransactionResultTypeEnum result(ProgressStatusCode status) {
        // The status goes through valueOf(int) first, as the screens do with the raw code.
        return TransactionResultTypeEnum.valueOf(ProgressStatusCode.valueOf(status.getCode()));
    }
}
