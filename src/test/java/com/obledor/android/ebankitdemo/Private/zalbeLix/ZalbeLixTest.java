package com.obledor.android.ebankitdemo.Private.zalbeLix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The documents page (ZalbeLix) from the Activity tab: the customer's documents of the last six
 * months, one opened as a PDF, and the list filtered by type, also to a type without documents.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZalbeLixTest {

    @Test
    public void documentsAreOpenedAsPdfAndFilteredByType() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = PrivateArea.steps(host, "mia", "mia-pass-19");
        steps.run("tap #nav_activity; tap Documents; wait Account contract; tap Open");
        // The opened document is written to the app's internal storage, named after its title.
        File pdf = new File(FileUtils.getInternalStoragePath(), "Statement November 2026.pdf");
        // The file can appear after the tap returns, so the test waits up to 30 s for it.
        host.run(pdf::exists, Duration.ofSeconds(30), "the document's PDF");
        // ISO-8859-1 maps each byte to one char, so the file's first bytes compare as text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        steps.run("tap #toolbar_search; tap #generic_filter_dialog_picker; pick Contracts; tap #generic_filter_dialog_apply_bt; wait Account contract");
        // The Contracts filter keeps the contract and drops the statement.
        assertFalse(host.viewTree().contains("\"Statement November 2026\""));
        steps.run("tap #toolbar_search; tap #generic_filter_dialog_picker; pick Tax; tap #generic_filter_dialog_apply_bt; wait There is nothing to show.");
    }
}
