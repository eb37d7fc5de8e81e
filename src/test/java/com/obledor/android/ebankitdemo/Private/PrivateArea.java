package com.obledor.android.ebankitdemo.Private;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import java.time.Duration;
import java.util.List;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/** The tests' way into the private area: signing in from the launcher, finding and tapping what a page shows. */
public final class PrivateArea {

    public static final Duration TIMEOUT = Duration.ofSeconds(60);

    private PrivateArea() {
    }

    /** Starts the app and signs in; a user of several contracts keeps the one the login offers first. */
    public static PrivateActivityWithNavigation logIn(AppHost host, String user, String password) {
        host.signIn(user, password);
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);
        host.run(() -> host.current() instanceof PrivateActivityWithNavigation || shownIn(host.current().findViewById(R.id.select_btn)),
                TIMEOUT, "the private area or the choice of a profile");
        if (!(host.current() instanceof PrivateActivityWithNavigation)) {
            host.tap(R.id.select_btn, TIMEOUT);
        }
        return (PrivateActivityWithNavigation) host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
    }

    /** Signs in as {@link #logIn} does, and gives the user's steps, each waiting up to 30 seconds. */
    public static UserSteps steps(AppHost host, String user, String password) {
        logIn(host, user, password);
        return new UserSteps(host, Duration.ofSeconds(30));
    }

    /** Whether a window of the current activity shows this very text. */
    public static boolean shows(AppHost host, String text) {
        return host.viewTree().contains('"' + text + '"');
    }

    /** The page shown in the private area. */
    public static Fragment page(AppHost host) {
        return ((PrivateActivityWithNavigation) host.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
    }

    /** The first fragment of that class that the current activity holds, at any depth. */
    public static <T> T fragment(AppHost host, Class<T> type) {
        return fragment(((FragmentActivity) host.current()).getSupportFragmentManager(), type);
    }

    /**
     * Makes the open dialog of that class anew, as the system does after a rotation (its no-argument
     * constructor, the same arguments and tag), and gives what its tag then finds.
     */
    public static Fragment recreateDialog(AppHost host, Class<? extends DialogFragment> type) throws Exception {
        DialogFragment dialog = fragment(host, type);
        FragmentManager manager = dialog.getParentFragmentManager();
        String tag = dialog.getTag();
        DialogFragment recreated = type.getDeclaredConstructor().newInstance();
        recreated.setArguments(dialog.getArguments());
        manager.beginTransaction().remove(dialog).commitNow();
        recreated.showNow(manager, tag);
        host.idle();
        return manager.findFragmentByTag(tag);
    }

    private static <T> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : fragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Waits until a window of the current activity (the topmost first) shows the text, scrolling
     * its lists down meanwhile, and returns the view.
     */
    public static View shown(AppHost host, String text) {
        View[] found = new View[1];
        host.run(() -> {
            List<View> windows = host.windows();
            for (int i = windows.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = find(windows.get(i), text);
            }
            if (found[0] == null) {
                scrollLists(windows.get(windows.size() - 1));
            }
            return found[0] != null;
        }, TIMEOUT, "a view showing " + text);
        return found[0];
    }

    private static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(1)) {
            view.scrollBy(0, Math.max(view.getHeight() / 2, 50));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Taps the view that shows the text, or its nearest clickable parent (a list's row), and lets the app answer. */
    public static void tap(AppHost host, String text) {
        View view = shown(host, text);
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        for (int i = 0; i < 10; i++) {
            host.idle();
        }
    }

    private static boolean shownIn(View view) {
        return view != null && view.isShown();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (shown != null && text.contentEquals(shown)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
