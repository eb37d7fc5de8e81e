/*
 * Edit text that reports backspace presses to an optional listener, which can swallow them. The
 * input connection given to input methods is wrapped, so both delete key events and
 * single-character deletions pass through the listener check before reaching the field.
 */
package com.obledor.android.ebankitdemo.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import java.io.Serializable;

public class PinEditText extends AppCompatEditText implements Serializable {

    public PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinEditText(Context context) {
        super(context);
    }

    /**
     * Null means backspace is never intercepted.
     */
    private OnBackspaceClickListener onBackspaceClickListener;

    public void setOnBackspaceClickListener(OnBackspaceClickListener onBackspaceClickListener) {
        this.onBackspaceClickListener = onBackspaceClickListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new PinInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class PinInputConnection extends InputConnectionWrapper {

        public PinInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // A true return from the listener consumes the key-down: it is not forwarded and false
            // is returned.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (onBackspaceClickListener != null) {
                    if (onBackspaceClickListener.onBackspaceClick()) {
                        return false;
                    }
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Soft keyboards may delete one character before the cursor through this call instead
            // of a key event, so it is turned into a delete key-down and key-up that the listener
            // still sees. If the listener consumes the key-down, && skips the key-up and false is
            // returned.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface OnBackspaceClickListener extends Serializable {

        /**
         * Return true to consume the backspace, or false to let the field delete as usual.
         */
        boolean onBackspaceClick();
    }
}
