package stubs.host;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSpeechRecognizerImpl;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the phone's speech recogniser (a device): the user's words are the system property
 * app.voice. A moment after the app starts listening, the recogniser hands those words to the app's
 * RecognitionListener as its only result; with no words it reports that no speech came.
 */
@Implements(className = "android.speech.SpeechRecognizerImpl", isInAndroidSdk = false, minSdk = 35)
public class DeviceSpeechRecognizer extends ShadowSpeechRecognizerImpl {

    /** How long the user speaks, in milliseconds. */
    private static final long SPEAKING = 1000;

    @Implementation
    @Override
    protected void startListening(Intent intent) {
        super.startListening(intent);
        // Words come from app.voice, not a microphone.
        String words = System.getProperty("app.voice");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (words == null || words.trim().isEmpty()) {
                // No words give a speech timeout.
                triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
            } else {
                Bundle results = new Bundle();
                results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(words.trim())));
                triggerOnResults(results);
            }
        }, SPEAKING);
    }
}
