/*
 * Tests voice commands by putting the words to be "heard" in the app.voice system property. The
 * dialog's Speak button then picks them up. say sets the property before tapping Speak and waits
 * for the expected answer, so the property must be in place before each tap. The property is
 * cleared after every test so no words carry over. Speech output is followed through Robolectric's
 * TextToSpeech shadows, which checks that each instance is shut down at the right moment.
 */
package com.obledor.android.ebankitdemo.Private.voiceNavigation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * Voice navigation from the dashboard's toolbar: its list of commands, spoken commands that open
 * the page they name (the documents, a transfer of the spoken amount), and the answers to commands that open none (the balance, an unknown word, a
 * favourite that the customer doesn't have, and silence). The phone's recogniser hears app.voice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceNavigationTest {

    /**
     * Set by signedIn, which every test calls first; say and the tests use both fields.
     */
    private AppHost host;
    private UserSteps steps;

    private void signedIn() {
        host = new AppHost();
        steps = PrivateArea.steps(host, "mia", "mia-pass-19");
    }

    /**
     * Tapping Speak reads the property as it stands at that moment, so it has to be set first.
     */
    private void say(String words, String answer) throws Exception {
        System.setProperty("app.voice", words);
        steps.run("tap Speak; wait " + answer);
    }

    /**
     * Runs after each test, including failed ones, so a later test never hears these words.
     */
    @After
    public void silence() {
        System.clearProperty("app.voice");
    }

    @Test
    public void spokenCommandsOpenThePagesTheyName() throws Exception {
        signedIn();
        // The dialog is reopened after the command list because back closes it.
        steps.run("tap #action_voice; tap Voice commands; wait Opens your documents; back; tap #action_voice");
        say("show my documents", "Statement November 2026");
        assertTrue(host.viewTree().contains("\"Account contract\""));
        steps.run("tap #nav_dashboard; tap #action_voice");
        // The expected title comes from the app's string resource, so the check follows any change
        // to that text.
        say("transfer 20", host.current().getString(R.string.transfers_same_bank_acccount_title));
        steps.run("wait 20");
    }

    @Test
    public void commandsThatNameNoPageAreAnsweredInTheDialog() throws Exception {
        signedIn();
        steps.run("tap #action_voice");
        // 740.00 EUR is mia's balance as the host serves it.
        say("balance", host.current().getString(R.string.voice_commands_account_balance) + " 740.00 EUR");
        say("weather", host.current().getString(R.string.voice_commands_not_found_voice_command));
        say("pay Ana", host.current().getString(R.string.voice_commands_error_nonexistent_favorite));
        // Silence is sent as empty words and answered with the generic server error text.
        say("", host.current().getString(R.string.error_generic_server_error_message));
    }

    @Test
    public void eachRecordingShutsDownTheSpeechBeforeItAndClosingShutsDownTheLast() throws Exception {
        signedIn();
        steps.run("tap #action_voice");
        say("weather", host.current().getString(R.string.voice_commands_not_found_voice_command));
        // Each recording makes a new TextToSpeech, so the last instance taken after each say
        // belongs to that recording.
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        say("balance", host.current().getString(R.string.voice_commands_account_balance) + " 740.00 EUR");
        TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(first).isShutdown());
        steps.run("back");
        // Closing the dialog shuts the speech down through queued work, so the looper is idled
        // before the check.
        host.idle();
        assertTrue(shadowOf(last).isShutdown());
    }

    @Test
    public void turningThePhoneAfterARecordingShutsDownTheSpeechMadeWithTheActivityBefore() throws Exception {
        signedIn();
        steps.run("tap #action_voice");
        say("weather", host.current().getString(R.string.voice_commands_not_found_voice_command));
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The host keeps one ActivityController per activity in a private field, reached by
        // reflection. recreate then simulates a rotation of the current activity.
        Map<Activity, ActivityController<?>> controllers = ReflectionHelpers.getField(host, "controllers");
        controllers.get(host.current()).recreate();
        host.idle();
        assertTrue(shadowOf(before).isShutdown());
    }
}
