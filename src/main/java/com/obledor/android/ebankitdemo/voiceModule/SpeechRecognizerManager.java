/*
 * Wraps the platform SpeechRecognizer so a caller can run one recognition pass at a time and get
 * back either the heard phrases or a one-line error message. The constructor builds the recognizer
 * and a reusable free-form recognition intent. The intent's language tag comes from the configured
 * app language. startListening fires that intent and sets a busy flag. The inner listener clears
 * the flag when the pass ends with results or an error. Callers register OnResultListener before
 * starting and call destroy to release the recognizer.
 */
package com.obledor.android.ebankitdemo.voiceModule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;

public class SpeechRecognizerManager {

    private final static String TAG = SpeechRecognizerManager.class.getSimpleName();

    /**
     * Callback contract for callers: OnResult receives the candidate phrases, and OnError receives
     * a user-facing message rather than a platform error code.
     */
    public interface OnResultListener {
        void OnResult(ArrayList<String> result);

        void OnError(String error);
    }


    /**
     * Receives recognizer callbacks for the manager and reads the outer mContext and
     * mOnResultListener, so a listener set after start still gets the outcome of that pass.
     */
    protected class GoogleRecognitionListener implements RecognitionListener {

        @Override
        public void onEvent(int eventType, Bundle params) {

        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            // Network, network-timeout and server failures share one log label. Every branch only
            // logs, and the caller is told the same generic message below whatever the code was.
            if (error == SpeechRecognizer.ERROR_NETWORK || error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT || error == SpeechRecognizer.ERROR_SERVER) {
                LogUtils.e(TAG, "ERROR_NETWORK: " + error);
            } else if (error == SpeechRecognizer.ERROR_NO_MATCH) {
                LogUtils.e(TAG, "ERROR_NO_MATCH: " + error);
            } else if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                LogUtils.e(TAG, "ERROR_SPEECH_TIMEOUT: " + error);
            } else if (error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
                LogUtils.e(TAG, "ERROR_RECOGNIZER_BUSY: " + error);
            } else {
                LogUtils.e(TAG, "onError:" + error);

            }

            if (mOnResultListener != null)
                mOnResultListener.OnError(mContext.getResources().getString(R.string.error_generic_server_error_message));

            // Clearing the flag here lets the next startListening call go through; without it the
            // manager would refuse to start again after a failed pass.
            setIsNotListening();
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            if (mOnResultListener != null)
                mOnResultListener.OnError(mContext.getResources().getString(R.string.error_generic_server_error_message));

            setIsNotListening();
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onResults(Bundle results) {

            ArrayList<String> resultsHeard = null;
            // A null bundle or a missing result key skips the callback entirely, so the caller
            // hears nothing for that pass, yet the flag is still reset below.
            if (results != null && results.containsKey(SpeechRecognizer.RESULTS_RECOGNITION)) {
                resultsHeard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                // Confidence scores are optional in the bundle; they are only logged, paired by
                // index with each phrase.
                float[] confidence = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES);
                if (resultsHeard != null && confidence != null) {
                    for (int i = 0; i < resultsHeard.size(); i++) {
                        LogUtils.d(TAG, "onResultsHeard:" + resultsHeard.get(i) + " confidence:" + confidence[i]);
                    }
                }
                // resultsHeard can still be null here if the key holds no string list, and that
                // null is passed on as is.
                if (mOnResultListener != null)
                    mOnResultListener.OnResult(resultsHeard);
            }
            setIsNotListening();
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }
    }

    private Context mContext;
    protected SpeechRecognizer mGoogleSpeechRecognizer;
    protected Intent mSpeechRecognizerIntent;
    private OnResultListener mOnResultListener;
    /**
     * Busy flag, true from startListening until a listener callback or stopListening clears it; it
     * stops a second pass from starting on the same recognizer.
     */
    private boolean mIsListening = false;
    /**
     * Field initializers run before the constructor body, so this tag is already set when
     * initGoogleSpeechRecognizer puts it into the intent. It is fixed for the life of the
     * instance, so picking up a language change needs a new manager.
     */
    private String recognizerLanguageAndRegion = getLanguageAndRegion();

    public SpeechRecognizerManager(Context context) {
        mContext = context;
        initGoogleSpeechRecognizer();
    }

    /**
     * The null check makes setup run once, and every startListening call reuses the same intent,
     * which asks for up to five alternative transcriptions.
     */
    private void initGoogleSpeechRecognizer() {
        if (mGoogleSpeechRecognizer == null) {
            mGoogleSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext);
            mGoogleSpeechRecognizer.setRecognitionListener(new GoogleRecognitionListener());
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, recognizerLanguageAndRegion);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        }
    }

    /**
     * Cancels any pass in progress before releasing the recognizer; exceptions are logged and
     * swallowed so teardown does not throw to the caller.
     */
    public void destroy() {
        if (mGoogleSpeechRecognizer != null) {
            try {
                mGoogleSpeechRecognizer.cancel();
                mGoogleSpeechRecognizer.destroy();
            } catch (Exception e) {
                LogUtils.e(TAG, "Error destroying Google Speech Recognizer");
            }
        }
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        mOnResultListener = onResultListener;
    }

    /**
     * Ignored while a pass is running; the flag is set right after the request is sent, not when
     * the recognizer reports readiness.
     */
    public void startListening() {
        if (mIsListening == false) {
            mGoogleSpeechRecognizer.startListening(mSpeechRecognizerIntent);
            setIsListening();
        }
    }

    /**
     * The flag is cleared directly here instead of waiting for a listener callback.
     */
    public void stopListening() {
        if (mIsListening) {
            mGoogleSpeechRecognizer.cancel();
            setIsNotListening();
        }
    }

    public boolean isListening() {
        return mIsListening;
    }

    private void setIsListening() {
        mIsListening = true;
    }

    private void setIsNotListening() {
        mIsListening = false;
    }

    /**
     * Maps the configured language to a recognizer tag by substring match, checked in the order
     * pt, en, es, fr. For example, "pt-BR" contains "pt" and yields "pt-PT", while "de" matches
     * none and falls back to "en-GB".
     */
    private static String getLanguageAndRegion() {
        return ConfigData.getLanguage().contains("pt") ? "pt-PT" : ConfigData.getLanguage().contains("en") ? "en-GB" : ConfigData.getLanguage().contains("es") ? "es-ES" : ConfigData.getLanguage().contains("fr") ? "fr-FR" : "en-GB";
    }

}
