/*
 * Runs one voice-command session inside the voice navigation dialog. A tap on the microphone icon
 * checks the audio and storage permissions, then starts or stops a speech recogniser. The
 * recogniser's first match is lower-cased, split into words and sent, with the known command list,
 * to the presenter. The presenter answers through the view callbacks: most results are broadcast
 * locally and the dialog is closed, while type 3 is shown and spoken in place. A tap on the
 * controls label broadcasts a request for the dialog to swap in the command list screen.
 */
package com.obledor.android.ebankitdemo.Private.voiceNavigation;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.features.presenters.voiceNavigation.VoiceNavigationPresenter;
import com.obledor.android.core.features.views.voiceNavigation.VoiceNavigationView;
import com.obledor.android.core.model.input.VoiceNavigation.VoiceNavigationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceCommand;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.CloseDialogListener;
import com.obledor.android.ebankitdemo.voiceModule.SpeechRecognizerManager;
import com.obledor.android.ebankitdemo.voiceModule.TextToSpeechManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

import static com.obledor.android.ebankitdemo.utils.VoiceNavigationHelper.getVoiceCommandsList;

public class VoiceNavigationContainerFragment extends BaseFragment implements SpeechRecognizerManager.OnResultListener, VoiceNavigationView {

    /**
     * Tag sent with every request to the presenter; it comes from the class object's hash code, so
     * it is the same for every instance within one process.
     */
    private static final Integer COMPONENT_TAG = VoiceNavigationContainerFragment.class.hashCode();
    private SpeechRecognizerManager mSpeechRecognizerManager;
    private TextToSpeechManager textToSpeechManager;

    private TextView voiceNavigationCommandTv;
    private TextView voiceNavigationPositiveAnswerTv;
    private TextView voiceNavigationNegativeAnswerTv;
    private ImageView voiceNavigationRecordingIconIv;
    public static final String VOICE_RESULT_OBJECT = "voiceResultObject";
    private AVLoadingIndicatorView pulsator;

    private CloseDialogListener closeInterface;
    private PermissionsValidationListener permissionsValidationListener;

    /**
     * Filled once in onCreate and kept across configuration changes by the retained instance; it
     * is passed to the presenter unchanged with each recognised phrase.
     */
    private ArrayList<VoiceCommand> voiceCommands = new ArrayList<>();

    /**
     * Assigned by the presenter binder through the library, not by this class; it is null until
     * that binding has happened.
     */
    @InjectPresenter
    VoiceNavigationPresenter voiceNavigationPresenter;

    public static VoiceNavigationContainerFragment newInstance() {
        return new VoiceNavigationContainerFragment();
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes. This keeps the command list alive
        // while the view is rebuilt; the speech recogniser and the text-to-speech manager, made
        // with the activity, are released when it detaches and made anew with the next one.
        setRetainInstance(true);
        voiceCommands.addAll(getVoiceCommandsList());

    }

    @Override
    public void onDetach() {
        // Releases the voice engines tied to the leaving activity. The recogniser reference is
        // cleared so listening() builds a new one for the next activity; the text-to-speech
        // manager is replaced on the next successful permission check instead.
        super.onDetach();
        if (textToSpeechManager != null) {
            textToSpeechManager.destroy();
        }
        if (mSpeechRecognizerManager != null) {
            mSpeechRecognizerManager.destroy();
            mSpeechRecognizerManager = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_voice_navigation_container, container, false);

        voiceNavigationCommandTv = rootView.findViewById(R.id.voice_navigation_command_tv);
        voiceNavigationPositiveAnswerTv = rootView.findViewById(R.id.voice_navigation_positive_answer_tv);
        voiceNavigationNegativeAnswerTv = rootView.findViewById(R.id.voice_navigation_negative_answer_tv);
        voiceNavigationRecordingIconIv = rootView.findViewById(R.id.voice_navigation_recording_icon_iv);
        // Hides the previous phrase and both answers before a new recording, so stale text is not
        // shown beside the new result.
        voiceNavigationRecordingIconIv.setOnClickListener(view -> {
            voiceNavigationCommandTv.setVisibility(View.INVISIBLE);
            voiceNavigationPositiveAnswerTv.setVisibility(View.INVISIBLE);
            voiceNavigationNegativeAnswerTv.setVisibility(View.INVISIBLE);

            recordingClick();
        });

        pulsator = rootView.findViewById(R.id.pulsator);

        TextView voiceNavigationControlsTv = rootView.findViewById(R.id.voice_navigation_controls_tv);
        // Stops any recording first so the recogniser does not keep running behind the controls
        // screen. The broadcast is picked up by VoiceNavigationDialogFragment's receiver, which
        // swaps the content.
        voiceNavigationControlsTv.setOnClickListener(view -> {
            stopListening();
            if (getActivity() != null) {
                Intent intent = new Intent(VoiceNavigationDialogFragment.CHANGE_SCREEN_INTENT_FILTER);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        });

        return rootView;
    }

    public interface PermissionsValidationListener {
        void onPermissionFailed(String failedPermission);
    }

    public void addPermissionsListener(PermissionsValidationListener permissionsValidationListener) {
        this.permissionsValidationListener = permissionsValidationListener;
    }

    private void recordingClick() {

        // Both permissions are required. On denial only the first denied permission is reported,
        // and nothing happens if no listener was set.
        new ValidatePermissions.Builder(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE).setListener(new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String source, List<String> deniedPermissions) {
                if (VoiceNavigationContainerFragment.this.permissionsValidationListener != null) {
                    VoiceNavigationContainerFragment.this.permissionsValidationListener.onPermissionFailed(deniedPermissions.get(0));
                }
            }

            @Override
            public void onPermissionsValid() {
                // A new text-to-speech manager is built on every successful check, and the one
                // before it shut down. It must exist before any result can be spoken in
                // onVoiceNavigationSuccess.
                if (VoiceNavigationContainerFragment.this.textToSpeechManager != null) {
                    VoiceNavigationContainerFragment.this.textToSpeechManager.destroy();
                }
                VoiceNavigationContainerFragment.this.textToSpeechManager = new TextToSpeechManager(getActivity());
                listening();
            }

            @Override
            public void userInvalidateMandatoryPermission(String source, List<String> deniedPermissions) {
                if (VoiceNavigationContainerFragment.this.permissionsValidationListener != null) {
                    VoiceNavigationContainerFragment.this.permissionsValidationListener.onPermissionFailed(deniedPermissions.get(0));
                }
            }
        }).checkPermissions();

    }

    /**
     * The recogniser is created lazily once for each activity and then reused. Each tap toggles
     * it: a second tap while listening stops the recording.
     */
    private void listening() {
        if (mSpeechRecognizerManager == null) {
            mSpeechRecognizerManager = new SpeechRecognizerManager(getActivity());
            mSpeechRecognizerManager.setOnResultListener(this);
        }
        if (mSpeechRecognizerManager.isListening()) {
            stopListening();
        } else {
            startListening();
        }
    }


    private void startListening() {

        // The guard makes repeated calls harmless: nothing changes when there is no recogniser or
        // it is already listening.
        if (mSpeechRecognizerManager != null && !mSpeechRecognizerManager.isListening()) {
            pulsator.smoothToShow();
            voiceNavigationRecordingIconIv.setImageResource(R.drawable.voice_listening);
            mSpeechRecognizerManager.startListening();
        }
    }


    private void stopListening() {
        // The same guard in reverse, so the close path and the controls tap can call this even
        // when nothing is recording.
        if (mSpeechRecognizerManager != null && mSpeechRecognizerManager.isListening()) {
            pulsator.hide();
            voiceNavigationRecordingIconIv.setImageResource(R.drawable.voice_waiting);
            mSpeechRecognizerManager.stopListening();
        }
    }


    public void setCloseInterface(CloseDialogListener closeInterface) {
        this.closeInterface = closeInterface;
    }

    @Override
    public void OnResult(ArrayList<String> matchesText) {
        // Only the top match is used; an empty list would throw IndexOutOfBoundsException here.
        String command = matchesText.get(0).toLowerCase();
        // Splits on single spaces, so "go to  cards" with two spaces gives ["go", "to", "",
        // "cards"], including an empty word.
        String[] commandArray = command.split(" ");
        ArrayList<String> commandList = new ArrayList<>();
        Collections.addAll(commandList, commandArray);
        // The recogniser has already produced its result, so the animation and icon return to the
        // idle state here directly rather than through stopListening.
        pulsator.hide();
        voiceNavigationRecordingIconIv.setImageResource(R.drawable.voice_waiting);
        voiceNavigationCommandTv.setText(command);
        voiceNavigationCommandTv.setVisibility(View.VISIBLE);

        // The second argument is always null here; the presenter answers through one of the view
        // callbacks below.
        VoiceNavigationInput voiceNavigationInput = new VoiceNavigationInput(COMPONENT_TAG, null, commandList, voiceCommands);
        voiceNavigationPresenter.getVoiceNavigationResultObject(voiceNavigationInput);
    }

    @Override
    public void OnError(String message) {
        pulsator.hide();
        voiceNavigationRecordingIconIv.setImageResource(R.drawable.voice_waiting);
        // The indicator is reset first; the error dialog is skipped once the fragment has no
        // context, such as after it was detached.
        if (getContext() == null) {
            return;
        }
        showDialogTopErrorMessage(message);
    }

    private void closeScreen() {
        // Stops recording before the dialog is dismissed through the close listener set by
        // VoiceNavigationDialogFragment; closeInterface must have been set, or this throws.
        stopListening();
        closeInterface.onClose();
    }

    @Override
    public void onVoiceNavigationSuccess(VoiceNavigationResult response) {

        // Any type other than 3 is broadcast under "voiceResultIntentFilter" with the result as an
        // extra, and the screen closes even when no activity is attached to send it. Type 3 keeps
        // the screen open and builds the account balance label plus amount and currency, e.g.
        // label + " 120.50 EUR".
        if (response.getType() != 3) {
            if (getActivity() != null) {
                Intent intent = new Intent("voiceResultIntentFilter");
                intent.putExtra(VOICE_RESULT_OBJECT, response);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
            closeScreen();
        } else {
            String message = getString(R.string.voice_commands_account_balance) + " " + response.getAmount() + " " + response.getCurrency();
            voiceNavigationPositiveAnswerTv.setText(message);
            voiceNavigationPositiveAnswerTv.setVisibility(View.VISIBLE);
            textToSpeechManager.speak(message);

        }

    }

    @Override
    public void onVoiceNavigationInvalidCommand() {
        // Shown inline in the negative answer view, unlike the other failures, which use the top
        // dialog messages.
        voiceNavigationNegativeAnswerTv.setText(getResources().getString(R.string.voice_commands_not_found_voice_command));
        voiceNavigationNegativeAnswerTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVoiceNavigationInvalidFavourite() {
        showDialogTopWarningMessage(getResources().getString(R.string.voice_commands_error_nonexistent_favorite));
    }

    @Override
    public void onVoiceNavigationServiceFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onVoiceNavigationNoMainAccount() {
        showDialogTopWarningMessage(getResources().getString(R.string.voice_commands_no_main_account));
    }

}
