package stubs.host;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Editable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.wearModule.CommunicationModule;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user's fingers on the app that AppHost runs: the steps of the start command's app.steps,
 * separated by ";" (a literal one written "\;"), each waiting up to the timeout for what it needs
 * to be shown, in the current activity's window or a dialog or popup above it:
 * <ul>
 * <li>{@code tap #id_name}: the view with that id (an EbkButton's button), {@code #id_name[2]} the
 * second of the top window's views with that id, as in a list's rows; {@code tap Text}: the
 * view that shows the text, or its nearest clickable parent (a list's row)</li>
 * <li>{@code type #id_name text}: the text typed into that field (the field inside an
 * EbkEditTextView)</li>
 * <li>{@code pick Text}: the item of a spinner that shows the text, or the row of a list or picker</li>
 * <li>{@code back}</li>
 * <li>{@code wait Text}, {@code wait @ActivityName}</li>
 * <li>{@code capture name}</li>
 * <li>{@code signin alias password}: the credentials that the user types into the identity
 * server's sign-in page from then on (a user that the steps make or change, e.g. by onboarding)</li>
 * <li>{@code home}: the app goes to the background, and the phone's home screen shows;
 * {@code widget}: the user adds the app's widget there (then {@code tap} and {@code wait} work on it)</li>
 * <li>{@code watch REQUEST_NAME data}: a paired watch sends the request of the app's
 * CommunicationModule of that name (with its request data, if any) and gets the app's answer, which
 * is printed and kept in target/screens/watch.txt; {@code tizen}: a Samsung watch connects to the
 * app's agent (which signs in for it), {@code tizen REQUEST}: it sends that request (as
 * REQUEST_PRODUCTS or REQUEST_ACCOUNT_TRANSACTION:number), each with the app's answer kept there too</li>
 * <li>{@code push Title|Text|key=value|...}: a push message (with its other data pairs, as
 * internalURLAndroid=page) reaches the phone and is handed to the app's messaging service; the notification shade is then pulled down, where
 * {@code tap Title} opens the notification and {@code back} closes the shade</li>
 * <li>{@code qr}: the phone's camera is held up to the screen shown now (a QR code that another
 * phone shows), and sees it when the app starts it; {@code qr TEXT}: it is held up to a printed QR
 * code that holds the text</li>
 * </ul>
 * Lists are scrolled down to find a text that they don't show yet. Each step's screen is captured.
 */
public class UserSteps {

    private final AppHost host;
    private final Duration timeout;
    private Watch watch;
    private TizenWatch tizenWatch;

    public UserSteps(AppHost host, Duration timeout) {
        this.host = host;
        this.timeout = timeout;
    }

    /** Runs the steps in order; a step that can't be done ends the run with the view tree. */
    public void run(String steps) throws IOException {
        int number = 0;
        for (String step : steps.split("(?<!\\\\);")) {
            step = step.replace("\\;", ";").trim();
            if (step.isEmpty()) {
                continue;
            }
            number++;
            String verb = step.split("\\s+", 2)[0].toLowerCase(Locale.ROOT);
            String argument = step.substring(verb.length()).trim();
            try {
                perform(verb, argument);
            } catch (AssertionError | RuntimeException e) {
                captureFailure(number, step);
                if (e instanceof AssertionError) {
                    throw new AssertionError("Step " + number + " \"" + step + "\" can't be done: " + e.getMessage(), e);
                }
                throw new AssertionError("Step " + number + " \"" + step + "\": the app stopped with " + e, e);
            }
            if (!verb.equals("capture")) {
                host.capture("step" + number + "-" + step);
            }
        }
    }

    /** Leaves the screen on which a step failed, where the app can still draw it. */
    private void captureFailure(int number, String step) {
        try {
            host.capture("step" + number + "-failed-" + step);
        } catch (IOException | RuntimeException e) {
            System.out.println("The screen of the failed step could not be captured: " + e);
        }
    }

    private void perform(String verb, String argument) throws IOException {
        switch (verb) {
            case "tap":
                click(find(argument, false));
                break;
            case "type":
                String[] idAndText = argument.split("\\s+", 2);
                type(field(find(idAndText[0], false)), idAndText.length > 1 ? idAndText[1] : "");
                break;
            case "pick":
                pick(argument);
                break;
            case "back":
                back();
                break;
            case "wait":
                if (argument.startsWith("@")) {
                    String name = argument.substring(1);
                    host.run(() -> host.current().getClass().getSimpleName().equals(name), timeout, "activity " + name);
                } else {
                    find(argument, false);
                }
                break;
            case "capture":
                host.capture(argument);
                break;
            case "signin":
                String[] credentials = argument.split("\\s+", 2);
                host.signIn(credentials[0], credentials.length > 1 ? credentials[1] : "");
                break;
            case "home":
                host.home();
                break;
            case "widget":
                host.addWidget();
                break;
            case "watch":
                watch(argument);
                break;
            case "tizen":
                tizen(argument);
                break;
            case "push":
                push(argument);
                break;
            case "qr":
                if (argument.isEmpty()) {
                    host.pointCamera();
                } else {
                    host.pointCamera(argument);
                }
                break;
            default:
                throw new AssertionError("no such step: " + verb + " (tap, type, pick, back, wait, capture, signin, home, widget, watch, tizen, push, qr)");
        }
        settle();
    }

    /** A push message (title|text, then its other data as key=value pairs, if any) reaches the phone. */
    private void push(String argument) {
        String[] parts = argument.split("\\|");
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("title", parts[0].trim());
        data.put("body", parts.length > 1 ? parts[1].trim() : "");
        for (int i = 2; i < parts.length; i++) {
            String[] pair = parts[i].split("=", 2);
            data.put(pair[0].trim(), pair.length > 1 ? pair[1].trim() : "");
        }
        host.push(data);
    }

    /** A request of the paired watch, and the app's answer to it. */
    private void watch(String argument) throws IOException {
        if (watch == null) {
            watch = Watch.pair();
        }
        String[] nameAndData = argument.split("\\s+", 2);
        String requestId = ReflectionHelpers.getStaticField(CommunicationModule.class, nameAndData[0]);
        int before = watch.answers().size();
        watch.send(requestId, nameAndData.length > 1 ? nameAndData[1] : null);
        host.run(() -> watch.answers().size() > before, timeout, "the app's answer to the watch");
        keep(argument, watch.answers().get(before));
    }

    /** The Samsung watch connects (the first time), or sends a request, and gets the app's answer. */
    private void tizen(String request) throws IOException {
        int before = tizenWatch == null ? 0 : tizenWatch.answers().size();
        if (tizenWatch == null) {
            tizenWatch = TizenWatch.connect();
        }
        if (!request.isEmpty()) {
            tizenWatch.send(request);
        }
        host.run(() -> tizenWatch.answers().size() > before, timeout, "the app's answer to the Samsung watch");
        keep("tizen " + request, tizenWatch.answers().get(before));
    }

    /** A watch's answer, printed and kept in target/screens/watch.txt. */
    private static void keep(String request, String answer) throws IOException {
        System.out.println("The watch received: " + answer);
        new File("target/screens").mkdirs();
        Files.write(new File("target/screens/watch.txt").toPath(), (request + "\n-> " + answer + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** Lets the app answer the step: what it starts, loads or animates. */
    private void settle() {
        for (int i = 0; i < 10; i++) {
            host.advance();
        }
    }

    /** Waits for the view that "#id_name" or a shown text names, scrolling lists for a text. */
    private View find(String target, boolean inLists) {
        View[] found = new View[1];
        host.run(() -> {
            found[0] = target.startsWith("#") ? byId(target.substring(1)) : byText(target, inLists);
            if (found[0] == null && !target.startsWith("#")) {
                scrollLists();
            }
            return found[0] != null;
        }, timeout, target.startsWith("#") ? "a view " + target : "a view showing \"" + target + "\"");
        return found[0];
    }

    /** The view with the id shown in the topmost window that holds one. */
    private View byId(String name) {
        Activity activity = host.current();
        int nth = 1;
        java.util.regex.Matcher indexed = java.util.regex.Pattern.compile("(.+)\\[(\\d+)]").matcher(name);
        if (indexed.matches()) {
            name = indexed.group(1);
            nth = Integer.parseInt(indexed.group(2));
        }
        String[] packageAndName = name.contains(":") ? name.split(":", 2) : new String[]{activity.getPackageName(), name};
        int id = activity.getResources().getIdentifier(packageAndName[1], "id", packageAndName[0]);
        if (id == 0) {
            throw new AssertionError("no id named " + name);
        }
        if (nth == 1) {
            return topmost(view -> view.getId() == id);
        }
        List<View> windows = host.windows();
        List<View> matches = new ArrayList<>();
        collect(windows.get(windows.size() - 1), view -> view.getId() == id, matches);
        return matches.size() >= nth ? matches.get(nth - 1) : null;
    }

    /** The view that shows the text in the topmost window, the one on the screen first. */
    private View byText(String text, boolean inLists) {
        return topmost(view -> shows(view, text) && (!inLists || inList(view)));
    }

    /** Whether the view shows the text (case and spaces aside), or is an image described by it. */
    private static boolean shows(View view, String text) {
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : null;
        if ((shown == null || shown.length() == 0) && !(view instanceof EditText)) {
            shown = view.getContentDescription();
        }
        return shown != null && shown.toString().trim().replaceAll("\\s+", " ").equalsIgnoreCase(text);
    }

    private static boolean inList(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof RecyclerView || parent instanceof AdapterView) {
                return true;
            }
        }
        return false;
    }

    private View topmost(java.util.function.Predicate<View> wanted) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> matches = new ArrayList<>();
            collect(windows.get(i), wanted, matches);
            for (View view : matches) {
                if (view.getGlobalVisibleRect(new Rect())) {
                    return view;
                }
            }
            if (!matches.isEmpty()) {
                return matches.get(0);
            }
        }
        return null;
    }

    private static void collect(View view, java.util.function.Predicate<View> wanted, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (wanted.test(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wanted, into);
            }
        }
    }

    /** Scrolls down each list and scroll view of the topmost window that can go further. */
    private void scrollLists() {
        List<View> windows = host.windows();
        List<View> scrollables = new ArrayList<>();
        collect(windows.get(windows.size() - 1), view -> (view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView) && view.canScrollVertically(1), scrollables);
        for (View view : scrollables) {
            int by = Math.max(view.getHeight() / 2, 50);
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(by);
            } else {
                view.scrollBy(0, by);
            }
        }
    }

    /**
     * A tap: in a recycler list, a finger's touch on the list at the view; else the view's own
     * click, that of the first view inside it that listens for one, of its nearest clickable
     * parent, or its list's item click.
     */
    private static void click(View view) {
        View button = view.findViewById(android.obledor.com.uicomponents.R.id.ebkButton);
        if (button != null) {
            view = button;
        }
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof RecyclerView) {
                touch((RecyclerView) parent, view);
                return;
            }
        }
        if (!view.isClickable() && !view.hasOnClickListeners()) {
            // a component that listens on a view inside it (a picker's box)
            List<View> listening = new ArrayList<>();
            collect(view, View::hasOnClickListeners, listening);
            if (!listening.isEmpty()) {
                listening.get(0).performClick();
                return;
            }
        }
        for (View target = view; target != null; ) {
            ViewParent parent = target.getParent();
            if (target.isClickable() || target.hasOnClickListeners()) {
                // A direct click with no touch event, unlike a finger.
                target.performClick();
                return;
            }
            if (parent instanceof AdapterView && !(parent instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = parent instanceof View ? (View) parent : null;
        }
        view.performClick();
    }

    /**
     * A finger's tap in a list: the list gets the touch at the middle of the view, so that the item
     * touch listeners that some lists use to tell which row was tapped see it, and the row's view
     * under the finger is clicked as the list hands the touch on.
     */
    private static void touch(RecyclerView list, View view) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        long now = SystemClock.uptimeMillis();
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The field that the text goes into: the view itself, or the first field inside it. */
    private static EditText field(View view) {
        List<View> fields = new ArrayList<>();
        collect(view, candidate -> candidate instanceof EditText, fields);
        if (fields.isEmpty()) {
            throw new AssertionError(view + " holds no field to type into");
        }
        return (EditText) fields.get(0);
    }

    /** Types the text as a keyboard does: the field gets the focus, then each key goes in at the cursor. */
    private void type(EditText field, String text) {
        field.requestFocus();
        // Existing text is cleared first, which a keyboard would not do.
        field.setText("");
        for (char key : text.toCharArray()) {
            Editable editable = field.getText();
            int start = Math.max(0, Math.min(field.getSelectionStart(), field.getSelectionEnd()));
            int end = Math.max(0, Math.max(field.getSelectionStart(), field.getSelectionEnd()));
            // The key goes straight into the text, with no key event or input connection.
            editable.replace(start, end, String.valueOf(key));
            host.idle();
        }
    }

    /** A spinner's item that shows the text is selected; else the list or picker row that shows it is tapped. */
    private void pick(String text) {
        Object[] choice = new Object[2];
        host.run(() -> {
            List<View> spinners = new ArrayList<>();
            for (View window : host.windows()) {
                collect(window, view -> view instanceof AbsSpinner, spinners);
            }
            for (View view : spinners) {
                AbsSpinner spinner = (AbsSpinner) view;
                SpinnerAdapter adapter = spinner.getAdapter();
                for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                    View item = adapter.getView(i, null, spinner);
                    List<View> texts = new ArrayList<>();
                    collect(item, candidate -> shows(candidate, text), texts);
                    if (!texts.isEmpty()) {
                        choice[0] = spinner;
                        choice[1] = i;
                        return true;
                    }
                }
            }
            choice[0] = byText(text, true);
            if (choice[0] == null) {
                scrollLists();
            }
            return choice[0] != null;
        }, timeout, "an item \"" + text + "\" of a spinner, list or picker");
        if (choice[0] instanceof AbsSpinner) {
            ((AbsSpinner) choice[0]).setSelection((Integer) choice[1]);
        } else {
            click((View) choice[0]);
        }
    }

    /** Back: a dialog or popup on top is closed by the key, else the activity (or the browser) goes back. */
    private void back() {
        List<View> windows = host.windows();
        if (windows.size() > 1 && host.browserPage() == null) {
            View top = windows.get(windows.size() - 1);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            host.pressBack();
        }
    }

    /** The steps of the system property app.steps, if any. */
    static void runFromProperties(AppHost host) throws IOException {
        String steps = System.getProperty("app.steps");
        if (steps != null && !steps.trim().isEmpty()) {
            new UserSteps(host, Duration.ofSeconds(Long.parseLong(System.getProperty("app.stepTimeout", "30")))).run(steps);
        }
    }
}
