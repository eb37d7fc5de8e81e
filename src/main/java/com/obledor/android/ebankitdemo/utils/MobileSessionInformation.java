/*
 * Holds process-wide session state in one lazily created instance: the inactivity countdown timer,
 * a session-timeout flag and the navigation drawer entries. setCountDownTimer cancels any existing
 * timer before replacing it, so only the newest instance is kept. Every other member is a plain
 * getter or setter.
 */
package com.obledor.android.ebankitdemo.utils;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.obledor.android.ebankitdemo.Private.navigationDrawer.NavigationDrawerObject;
import com.obledor.android.ebankitdemo.components.CustomCountDownTimer;
import com.obledor.android.ebankitdemo.interfaces.TimeoutInterface;

import java.io.Serializable;
import java.util.ArrayList;

public class MobileSessionInformation implements Serializable {

    private static volatile MobileSessionInformation mobileSessionInformation = null;

    /**
     * The constructor refuses to run once an instance exists, which blocks a second instance being
     * created by reflection.
     */
    private MobileSessionInformation() {
        if (mobileSessionInformation != null) {
            throw new RuntimeException("Use getSingleton() method to get the single instance of this class.");
        }
    }

    /**
     * Marked transient, so the timer is left out when this object is serialized.
     */
    protected transient CustomCountDownTimer inactivityTimer;

    private boolean sessionTimeout = false;

    private ArrayList<NavigationDrawerObject> menuConstructionArrayList;

    public static MobileSessionInformation getSingleton() {
        // The null check is repeated inside the lock, so two threads share a single instance.
        if (mobileSessionInformation == null) {
            synchronized (MobileSessionInformation.class) {
                if (mobileSessionInformation == null) {
                    mobileSessionInformation = new MobileSessionInformation();
                }
            }
        }

        return mobileSessionInformation;
    }

    public CountDownTimer setCountDownTimer(long milliseconds, TimeoutInterface timeoutInterface,FragmentActivity activity) {
        if (inactivityTimer != null)
            inactivityTimer.cancel();

        // The timer ticks every 1000 ms. This method does not start it, so the caller must start
        // the returned timer.
        inactivityTimer = new CustomCountDownTimer(milliseconds, 1000, timeoutInterface, activity);

        return inactivityTimer;

    }

    public CustomCountDownTimer getCountDownTimer() {
        return inactivityTimer;
    }


    public boolean isSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(boolean sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }


    public ArrayList<NavigationDrawerObject> getMenuConstructionArrayList() {
        return menuConstructionArrayList;
    }

    public void setMenuConstructionArrayList(ArrayList<NavigationDrawerObject> menuConstructionArrayList) {
        this.menuConstructionArrayList = menuConstructionArrayList;
    }

}
