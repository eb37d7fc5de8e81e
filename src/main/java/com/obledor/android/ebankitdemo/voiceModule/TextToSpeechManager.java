/*
 * Speaks text aloud through the platform TextToSpeech engine in the configured app language,
 * falling back to British English when that language is unavailable. The engine initializes
 * asynchronously, so speak does nothing until onInit has reported success.
 */
package com.obledor.android.ebankitdemo.voiceModule;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.obledor.android.core.model.database.ConfigData;

import java.util.Locale;

public class TextToSpeechManager implements TextToSpeech.OnInitListener {

    private TextToSpeech tts;
    private String textToSpeechLanguage = ConfigData.getLanguage();
    private boolean ready = false;

    public TextToSpeechManager(Context context) {
        tts = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {

        // check for successful instantiation
        if (status == TextToSpeech.SUCCESS) {
            // The configured language string is used directly as the locale's language code. If
            // its voice data is missing or unsupported, en-GB is applied instead, and ready is set
            // either way.
            int result = tts.setLanguage(new Locale(textToSpeechLanguage));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                tts.setLanguage(new Locale("en", "GB"));
            }
            ready = true;
        } else ready = false;
    }

    public void speak(String text) {
        if (ready) {
            Bundle params = new Bundle();
            // Audio goes to the notification stream, and QUEUE_FLUSH drops anything still queued
            // or playing in favour of the new text.
            params.putString(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_NOTIFICATION));

            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, null);
        }
    }


    public void destroy() {
        tts.shutdown();
    }
}
