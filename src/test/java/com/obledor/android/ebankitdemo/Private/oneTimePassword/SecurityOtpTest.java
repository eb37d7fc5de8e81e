package com.obledor.android.ebankitdemo.Private.oneTimePassword;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;

/**
 * The security OTP page (My profile > Security > One-time password), as lia17e, who has an e-mail
 * and no phone. Choosing another channel there is CredentialsTest's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecurityOtpTest {

    @Test
    public void aChannelTheCustomerHasNotGotIsOffAndTheOtherIsTheDefault() throws Exception {
        AppHost host = new AppHost();
        // The wait's text appears only once the channels are loaded, so the radio buttons are read
        // after that.
        PrivateArea.steps(host, "lia17e", "lia17e-pass-17").run("tap My profile; tap Security; tap One-time password;"
                + "wait A channel that is off is not set up for you. Ask the bank to set it up.");
        // SMS is off because this customer has no phone, which leaves E-mail as the checked
        // default.
        assertFalse(PrivateArea.shown(host, "SMS").isEnabled());
        assertTrue(((RadioButton) PrivateArea.shown(host, "E-mail")).isChecked());
    }
}
