package com.obledor.android.ebankitdemo.Private.userEngagementHub;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The engagement hub's surveys that the dashboard offers after the sign-in: answered (one with a
 * comment) and sent one after the other, or sent without a choice, which the bank refuses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserEngagementHubTest {

    /**
     * Each test builds its own host and signs in anew, so both tests start at the dashboard with
     * the survey pop-up.
     */
    private UserSteps signedIn(String user, String password) {
        // The dashboard offers its pop-up once a session: forgotten here as a new process (or a
        // log out) forgets it, whichever test of this JVM showed the dashboard first.
        SessionInformation.getSingleton().resetDashboardPopUpInfo();
        AppHost host = new AppHost();
        return PrivateArea.steps(host, user, password);
    }

    @Test
    public void surveysAnsweredOneAfterTheOtherAreSent() throws Exception {
        // The second survey appears only after the first is submitted; the thanks and the greeting
        // come only after the last one.
        signedIn("mia", "mia-pass-19").run("wait Do you like the new dashboard?; tap I like it; type #surveyCommentEt Clear and quick.;"
                + "tap Submit; wait Are your messages easy to read?; tap I don't like it; tap Submit; wait Thank you for your answer!;"
                + "tap Close; wait Hi, Mia Reis");
    }

    @Test
    public void surveySentWithoutAChoiceIsRefused() throws Exception {
        // Submit is tapped with no choice made; the refusal shows as the error text, and the
        // survey is not left.
        signedIn("rui", "rui-pass-19").run("wait Do you like the new dashboard?; tap Submit;"
                + "wait Your answer could not be sent. Please try again later.");
    }
}
