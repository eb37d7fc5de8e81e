/*
 * Pulls a numeric verification code out of incoming SMS messages and passes it on to in-app
 * listeners. onReceive decodes each PDU of the broadcast, lowercases the body and has
 * getVerificationCode match it against the keyword list. Each result, found or null, goes out as a
 * local broadcast with action "SmsTokenReceiver" and the code under CODE_TAG.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsTokenReceiver extends BroadcastReceiver {

    public static final String CODE_TAG = "SmsToken";
    public static final String TAG = "SmsTokenReceiver";
    /**
     * Built when the class loads, from the application context, so MobileApplicationClass must
     * already hold its context by then. Every keyword is lowercase so it can match the lowercased
     * message body.
     */
    private static final ArrayList<String> KEY_WORDS_TO_FIND_SMS_TOKEN = new ArrayList(Arrays.asList(MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.otpSettings_emailAuthenticationPageTitle).toLowerCase(), "code", "código", "passcode"));
    /**
     * Matches the keyword, then at least one non-digit, then captures the run of digits that
     * follows. With keyword "code", "your code is 4821" gives "4821".
     */
    private static String GENERAL_SMS_TOKEN_TEMPLATE_REGEX = ".*%s[^0-9]+(\\d+).*";

    @Override
    public void onReceive(Context mContext, Intent intent) {
        // Get the SMS message.
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            try {
                Object[] pdus = (Object[]) bundle.get("pdus");

                if (pdus != null) {
                    // Each PDU is handled on its own, so a message split across several PDUs
                    // produces one broadcast per part.
                    for (Object p : pdus) {

                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) p);
                        // Parse verification code
                        String sender = sms.getDisplayOriginatingAddress();
                        String message = sms.getDisplayMessageBody();
                        LogUtils.d(TAG, "Received SMS, Sender: " + sender);
                        String code = getVerificationCode(message.toLowerCase());
                        // Only whether a code was found is logged, never its value.
                        LogUtils.d(TAG, "OTP received: " + (code != null));

                        // Send the result to local broadcast listeners
                        Intent receiverIntent = new Intent("SmsTokenReceiver");
                        receiverIntent.putExtra(CODE_TAG, code);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(receiverIntent);

                    }
                }
            } catch (Exception e) {
                // Any failure, such as a malformed PDU, skips the remaining PDUs and is only
                // logged.
                LogUtils.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    private String getVerificationCode(String message) {
        String verificationCode = null;
        // Every keyword is tried, and a later match overwrites an earlier one. The last matching
        // keyword in list order decides the code, and the result is null when none matches.
        for (String keyWord : KEY_WORDS_TO_FIND_SMS_TOKEN) {
            Pattern p = Pattern.compile(String.format(GENERAL_SMS_TOKEN_TEMPLATE_REGEX, keyWord));
            Matcher m = p.matcher(message);
            if (m.find()) {
                verificationCode = m.group(1);
            }
        }
        return verificationCode;
    }
}
