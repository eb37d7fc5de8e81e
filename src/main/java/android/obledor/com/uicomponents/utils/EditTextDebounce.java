/*
 * Reports typing pauses through one TextWatcher. Its afterTextChanged cancels the Runnable still
 * posted for the previous change and posts a new one on a main-looper Handler after delayMillis,
 * so only the last change of a burst reaches the DebounceChange. The view is reached only through
 * a WeakReference: watch does nothing once it is gone, and a posted report is dropped if the view
 * is cleared by then.
 */
package android.obledor.com.uicomponents.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Reports the text of an EditText only once typing has paused for the given delay. Every change
 * cancels the report still pending for the previous one.
 */
public class EditTextDebounce {

    private final WeakReference<EditText> editTextReference;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextWatcher textWatcher;
    /**
     * Shared across changes so that each new change can cancel the report still waiting for the
     * previous one.
     */
    private Runnable pendingChange;

    public interface DebounceChange {
        void onChange(String text);
    }

    private EditTextDebounce(EditText editText) {
        this.editTextReference = new WeakReference<>(editText);
    }

    public static EditTextDebounce create(EditText editText) {
        return new EditTextDebounce(editText);
    }

    /**
     * Starts watching; a second call replaces the watcher added by the first.
     */
    public void watch(final DebounceChange debounceChange, final long delayMillis) {
        EditText editText = editTextReference.get();
        if (editText == null) {
            return;
        }
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (pendingChange != null) {
                    handler.removeCallbacks(pendingChange);
                }
                // Captured now, so the report holds the text of this change; e.g. typing "a" then
                // "b" within the delay cancels the report for "a", and only "ab" is reported.
                final String text = s.toString();
                pendingChange = () -> {
                    if (editTextReference.get() != null) {
                        debounceChange.onChange(text);
                    }
                };
                handler.postDelayed(pendingChange, delayMillis);
            }
        };
        editText.addTextChangedListener(textWatcher);
    }
}
