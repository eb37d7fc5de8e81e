/*
 * Provides a CountDownTimer that ignores ticks and, when time runs out, gives its stored activity
 * to a TimeoutInterface. The activity is also exposed through a getter.
 */
package com.obledor.android.ebankitdemo.components;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.obledor.android.ebankitdemo.interfaces.TimeoutInterface;

import java.io.Serializable;

public class CustomCountDownTimer extends CountDownTimer implements Serializable {

    private TimeoutInterface timeoutInterface;
    /**
     * Being transient, the activity is left out of the serialized form, unlike the timeout
     * callback.
     */
    private transient FragmentActivity activity;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, TimeoutInterface timeoutInterface, FragmentActivity activity) {
        super(millisInFuture, countDownInterval);
        this.timeoutInterface = timeoutInterface;
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        // Runs once, when the full duration has passed without a cancel.
        this.timeoutInterface.onTimeOut(this.activity);
    }

    public FragmentActivity getActivity() {
        return activity;
    }

}
