/*
 * Shows a one-time-code entry screen and asks the transaction manager to send the code for the
 * current transaction as soon as the view is created. If the optional RECEIVE_SMS permission is
 * granted, a local broadcast receiver fills the field when an intent carrying the code arrives. A
 * resend link repeats the request, and only a successful resend shows a top success banner. Both
 * send paths update the title text through updateUi. getInputToken validates the field and returns
 * an empty string when validation fails. onDestroy unregisters the receiver.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.List;

public class GenericTransactionOtpCodeFragment extends BaseFragment implements GenericTransactionValidation {

    /**
     * Hash of the class, passed to the manager with each send and resend request.
     */
    protected static Integer COMPONENT_TAG = GenericTransactionOtpCodeFragment.class.hashCode();

    private static final String TAG = GenericTransactionOtpCodeFragment.class.getSimpleName();

    protected View rootView;
    private BaseTransactionManagerFragment baseTransactionManagerFragment;
    private EbkEditTextView otpCetv;
    private BroadcastReceiver readSMSTokenBroadcastReceiver;

    public static GenericTransactionOtpCodeFragment newInstance(BaseTransactionManagerFragment baseTransactionManagerFragment) {
        GenericTransactionOtpCodeFragment fragment = new GenericTransactionOtpCodeFragment();
        fragment.setBaseTransactionManagerFragment(baseTransactionManagerFragment);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_otp_code, container, false);
        // Registration happens before otpCetv is looked up, so an early broadcast is ignored by
        // the null check in setSmsCetvText.
        activateBroadcastReceiverForSmsToken();
        // Sets the title with an empty value and wires the resend link before any reply arrives.
        updateUi(null);
        sendOtpToken();
        otpCetv = rootView.findViewById(R.id.operation_validation_otp_cetv);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LocalBroadcastManager.getInstance returns one instance per application, so the fragment
        // context reaches the instance the receiver was registered on with the application
        // context.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(readSMSTokenBroadcastReceiver);
        }
    }

    @Override
    public void showEmptyError() {
        otpCetv.showErrorMessage();
    }

    @Override
    public void update(Bundle data) {

    }

    public void setBaseTransactionManagerFragment(BaseTransactionManagerFragment baseTransactionManagerFragment) {
        this.baseTransactionManagerFragment = baseTransactionManagerFragment;
    }

    @Override
    public String getInputToken() {
        // Any earlier error is cleared first; the caller then gets either the text or an empty
        // string, and can call showEmptyError on the empty case.
        otpCetv.hideErrorMessage();
        String text = otpCetv.getText();
        if (!otpCetv.validateText()) {
            return "";
        }
        return text;
    }

    private void activateBroadcastReceiverForSmsToken() {

        ValidatePermissions.ValidatePermissionsListener permissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                //Now app has permission to receive sms, then start broadcast receiver to read sms token
                readSMSTokenBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The sender must broadcast action "SmsTokenReceiver" with the code in the
                        // "SmsToken" extra, because these strings must match exactly.
                        String otp = intent.getStringExtra("SmsToken");
                        setSmsCetvText(otp);
                    }
                };

                LocalBroadcastManager.getInstance(MobileApplicationClass.getInstance().getContext()).registerReceiver(readSMSTokenBroadcastReceiver,
                        new IntentFilter("SmsTokenReceiver"));
            }

            @Override
            public void onMandatoryPermissionDenied(String failedPermission, List<String> remainingPermissions) {

            }

            @Override
            public void userInvalidateMandatoryPermission(String failedPermission, List<String> remainingPermissions) {
            }
        };

        // RECEIVE_SMS is optional and both denial callbacks are empty, so a refusal only means the
        // code has to be typed by hand.
        baseTransactionManagerFragment.getTransactionWorkflowPresenter().getValidatePermissions().setOptionalPermissions(Manifest.permission.RECEIVE_SMS)
                .setListener(permissionsListener).checkPermissions();
    }

    private void sendOtpToken() {
        showLoading();
        baseTransactionManagerFragment.sendOtpToken(COMPONENT_TAG, baseTransactionManagerFragment.getTransactionId(), getSendOtpResultManager(false));

    }

    private void resentOtpToken() {
        showLoading();
        baseTransactionManagerFragment.resendOtpToken(COMPONENT_TAG, baseTransactionManagerFragment.getTransactionId(), getSendOtpResultManager(true));
    }

    @NonNull
    private ResponseManagerResult<String> getSendOtpResultManager(boolean showTopAlert) {
        return new ResponseManagerResult<String>() {
            @Override
            public void onInterfaceResultSuccess(String response) {
                if(showTopAlert) {
                    if (response != null) {
                        // The response fills the format argument of the message, and a null
                        // response is replaced by an empty string.
                        showDialogTopSuccessMessage(getString(R.string.otpSettings_emailAuthenticationMessage, response));
                    } else {
                        showDialogTopSuccessMessage(getString(R.string.otpSettings_emailAuthenticationMessage, ""));
                    }
                }

                updateUi(response);
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                // Failures only show a top error banner; the title and the resend link stay as
                // they were.
                showDialogTopErrorMessage(errorMessage);
            }
        };
    }

    /**
     * Called on every successful reply as well as at creation, so the click listener is set again
     * each time, and a null value becomes an empty format argument.
     */
    private void updateUi(String value) {
        TextView tvTitle = rootView.findViewById(R.id.operation_validation_otp_title_tv);
        TextView resendOtp = rootView.findViewById(R.id.resend_otp_tv);

        resendOtp.setOnClickListener(v -> resentOtpToken());

        if(value != null){
            tvTitle.setText(getString(R.string.otpSettings_emailAuthenticationMessage, value));
        }
        else{
            tvTitle.setText(getString(R.string.otpSettings_emailAuthenticationMessage,""));
        }
    }

    private void setSmsCetvText(String text) {
        if (otpCetv != null) {
            otpCetv.setText(text);
        }
    }
}
