package com.obledor.android.ebankitdemo.Public.onBoarding;

import android.app.Activity;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import java.time.Duration;

import stubs.host.AppHost;

/** The tests' way through the onboarding, which the login screen opens: fields filled, steps continued. */
public final class Onboarding {

    /**
     * Shared by the onboarding and KYC tests for every wait.
     */
    public static final Duration TIMEOUT = Duration.ofSeconds(60);

    private Onboarding() {
    }

    /** Starts the app and opens the onboarding from the login screen's "Become a customer", past its intro. */
    public static AppHost start() {
        AppHost host = new AppHost();
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.on_boarding_tv, TIMEOUT);
        // Past the onboarding's intro.
        tap(host, R.id.ok_btn);
        return host;
    }

    /** The name, the contact and the ID card of that number, continued up to the contracts. */
    public static void personalData(AppHost host, String name, String email, String idNumber) {
        type(host, R.id.name_cetv, name);
        tap(host, R.id.ok_btn);
        // Every onboarded customer gets the same mobile number.
        type(host, R.id.mobile_cetv, "912345678");
        type(host, R.id.email_cetv, email);
        tap(host, R.id.ok_btn);
        type(host, R.id.document_cetv, idNumber);
        tap(host, R.id.ok_btn);
    }

    /** The view with the id that a window of the current activity shows (the topmost first), once there is one. */
    public static View shown(AppHost host, int id) {
        // An array, so the lambda can hand out the view it finds.
        View[] found = new View[1];
        host.run(() -> {
            // Topmost window first, so a dialog's view wins over one with the same id behind it.
            for (int i = host.windows().size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = find(host.windows().get(i), id);
            }
            return found[0] != null;
        }, TIMEOUT, "a view " + host.current().getResources().getResourceEntryName(id));
        return found[0];
    }

    private static View find(View view, int id) {
        // A hidden view hides its children, so its subtree is skipped; the first shown match in
        // depth-first order wins.
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void type(AppHost host, int id, String text) {
        ((EbkEditTextView) shown(host, id)).setText(text);
    }

    /** Taps the shown view (an EbkButton's button) and lets the app answer. */
    public static void tap(AppHost host, int id) {
        View view = shown(host, id);
        // An EbkButton is clicked through its inner button; any other view is clicked itself.
        View button = view.findViewById(android.obledor.com.uicomponents.R.id.ebkButton);
        (button != null ? button : view).performClick();
        // Ten idle passes let the work posted by the click, and the work that posts in turn, run
        // before the next step.
        for (int i = 0; i < 10; i++) host.idle();
    }

    /** The text of the top alert the screen shows, or null. */
    public static String topAlert(AppHost host) {
        Activity activity = host.current();
        EbkTopAlertView alert = (EbkTopAlertView) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(EbkTopAlertView.TAG);
        return alert == null || alert.mMessageInfo == null ? null : alert.mMessageInfo.getTextContent();
    }
}
