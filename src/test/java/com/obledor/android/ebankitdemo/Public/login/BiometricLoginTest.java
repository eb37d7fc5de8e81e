package com.obledor.android.ebankitdemo.Public.login;

import static org.junit.Assert.assertNull;

import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The biometric login: the fingerprint registered in My profile > Security signs the customer in
 * at the login screen, with no access code; a finger that the sensor does not recognise leaves the
 * customer on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BiometricLoginTest {

    @Test
    public void theRegisteredFingerprintLogsInAnotherFingerDoesNot() throws Exception {
        AppHost host = new AppHost();
        // The phone gets a fingerprint sensor before the sign-in, so Security can offer the
        // fingerprint.
        AppHost.fingerprintSensor();
        UserSteps steps = PrivateArea.steps(host, "bia", "bia-pass-11");
        steps.run("tap My profile; tap Security; tap Biometric authentication; tap Fingerprint; tap Activate; tap Accept;"
                + "wait Your fingerprint now signs you in.; tap Yes; tap #nav_dashboard; tap My profile");
        host.signIn("bia", "not-her-code"); // the identity page, if it opened, would refuse this
        // The next finger is not recognised: after logout the login screen shows the data error
        // and still offers the fingerprint.
        host.layFinger(false);
        steps.run("tap #logoutButton; tap Yes; wait @LoginActivity; wait The data given is not correct.; wait With fingerprint");
        // Now the registered finger; no browser page opens, so the login needs no identity server
        // page.
        host.layFinger(true);
        steps.run("tap With fingerprint; wait @PrivateActivityWithNavigation; wait Dashboard");
        assertNull(host.browserPage());
    }
}
