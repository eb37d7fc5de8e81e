/*
 * Runs the messages screens for two customers through scripted steps. It checks the toolbar's
 * unread badge, the incorrect-fields warning, and the Sent and Deleted lists afterwards. signedIn
 * must come first in each test, because it sets the host that shows, unreadCounter and the waits
 * read.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The customer's messages from the dashboard's toolbar: a received message read (the unread
 * counter drops) and answered, a new message of a type and subtype, and a message deleted; each
 * reply, new message and deletion shows in its list afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest {

    private AppHost host;

    private UserSteps signedIn(String user, String password) {
        host = new AppHost();
        return PrivateArea.steps(host, user, password);
    }

    private boolean shows(int text) {
        // The resource text is wrapped in double quotes before the view tree dump is searched, so
        // it matches a whole text and not a fragment of a longer one.
        return host.viewTree().contains('"' + host.current().getString(text) + '"');
    }

    /**
     * Reads the badge of the current activity, so it only works while the dashboard's toolbar is
     * on screen.
     */
    private String unreadCounter() {
        return ((TextView) host.current().findViewById(R.id.messages_badge_text)).getText().toString();
    }

    @Test
    public void messageReadLowersTheUnreadCounterAndItsReplyNeedsAText() throws Exception {
        UserSteps steps = signedIn("mia", "mia-pass-19");
        // Two messages are unread at the start. Reading one must bring the count to 1, which is
        // checked after going back to the dashboard.
        assertEquals("2", unreadCounter());
        steps.run("tap #action_messages; tap Your new account; wait Reply; tap #reply_bt; tap #send_bt");
        assertTrue(shows(R.string.warning_incorrect_fields));
        steps.run("type #message_body_ebkEtv Can I have a debit card too?; tap #send_bt; wait The message is sent.;"
                + "tap Sent; wait Re:Your new account; back; wait Hi, Mia Reis");
        assertEquals("1", unreadCounter());
    }

    @Test
    public void newMessageNeedsItsTypeAndTextsAndADeletedMessageMovesToTheDeletedOnes() throws Exception {
        UserSteps steps = signedIn("rui", "rui-pass-19");
        steps.run("tap #action_messages; wait Opening hours; tap #newMessageFloatingAction; tap #send_bt");
        assertTrue(shows(R.string.warning_incorrect_fields));
        steps.run("tap #message_type_picker; pick Cards; tap #message_subject_type_picker; pick Card limit;"
                + "type #message_subject_cetv Higher limit; type #message_body_cetv Please raise my card limit.; tap #send_bt;"
                + "wait The message is sent.; tap Sent; wait Higher limit; tap Received;"
                + "tap #message_delete[1]; tap Yes, delete; wait The message is deleted.");
        // The deleted message must be gone from Received; the next steps find it under Deleted.
        assertFalse(host.viewTree().contains("\"Opening hours\""));
        steps.run("tap Sent; tap Deleted; wait Opening hours");
    }
}
