package com.obledor.android.core.model.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * ConfigData keeps each value in the app's encrypted database under its key, and reads it back
 * under the same key. Needs Robolectric (Android database, application context).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigDataTest {

    /** The session's database helper is a process-wide singleton: open it on this test's app. */
    @Before
    public void openDatabaseOfThisApp() {
        SessionInformation.getSingleton().initDatabaseHelper();
    }

    @Test
    public void localeValuesSurviveANewDatabaseHelper() {
        ConfigData.setLanguage("pt");
        ConfigData.setCurrencySymbol("EUR");
        ConfigData.setCurrencySymbolPosition(1);
        ConfigData.setCurrencyDecimalSeparator(",");
        ConfigData.setCurrencyThousandSeparator(".");
        ConfigData.setNegativeSignPosition(2);
        ConfigData.setCurrencyDecimalPlaces(3);
        // a new helper opens the same database file, as after the app's next start
        SessionInformation.getSingleton().initDatabaseHelper();

        assertEquals("pt", ConfigData.getLanguage());
        assertEquals("EUR", ConfigData.getCurrencySymbol());
        assertEquals(1, ConfigData.getCurrencySymbolPosition());
        assertEquals(",", ConfigData.getCurrencyDecimalSeparator());
        assertEquals(".", ConfigData.getCurrencyThousandSeparator());
        assertEquals(2, ConfigData.getNegativeSignPosition());
        assertEquals(3, ConfigData.getCurrencyDecimalPlaces());
    }

    @Test
    public void lastWriteWinsAndAbsentKeysReadAsNull() {
        ConfigData.setDeviceId("device-1");
        ConfigData.setDeviceId("device-2");

        assertEquals("device-2", ConfigData.getDeviceId());
        assertNull(ConfigData.getValueFromKey("no-such-key"));
    }

    /** An async read of a key never stored, with no default instance made, ends without a value. */
    @Test
    public void asyncReadOfAnAbsentKeyCompletesWithoutAValue() {
        DataCacheData.instantiationEnabled = false;
        DataCacheData.getObjectFromKeyAsync("no-such-key", Object.class).test()
                .awaitDone(5, TimeUnit.SECONDS).assertNoErrors().assertNoValues().assertComplete();
    }

    @Test
    public void flagsAndDefaultsFollowTheirRules() {
        assertEquals("", ConfigData.getJalrotraCode());
        ConfigData.setMinCharsToMask(null);
        assertNull(ConfigData.getMinCharsToMask());
        ConfigData.setEncryptBodyEnabled(false);
        assertFalse(ConfigData.isEncryptBodyEnabled());
        ConfigData.setEncryptBodyEnabled(true);
        assertTrue(ConfigData.isEncryptBodyEnabled());
    }
}
