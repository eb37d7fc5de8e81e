/*
 * Shows a frameless dialog as a full-width banner pinned to the top of the window, with its colour
 * and icon taken from its TopAlertType unless overridden. createTopAlert stores the type id in the
 * arguments, onCreate turns it back into a type, and onCreateView applies the colour, icon and
 * message from the public fields, using the context kept in onAttach. onStart shapes the window
 * and posts a delayed dismissal, while onDestroyView and dismiss remove that pending post. Both a
 * tap on the banner and the timer end in dismissAllowingStateLoss.
 */
package android.obledor.com.uicomponents.topAlertView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Banner shown at the top of the screen with an icon and a message. It closes itself after a few
 * seconds, or when tapped. Set the public fields before it is shown; they are read in
 * onCreateView.
 */
public class EbkTopAlertView extends DialogFragment {

    public static final String TAG = "EbkTopAlertView";
    private static final String TYPE_TAG = "type";
    private static final long AUTO_DISMISS_MS = 4000;
    /**
     * Used instead of the 4 second delay when AccessibilityUtils reports accessibility as enabled.
     */
    private static final long AUTO_DISMISS_ACCESSIBILITY_MS = 10000;

    /**
     * Stays OTHER when there are no arguments; otherwise onCreate replaces it from the arguments.
     */
    public TopAlertType mAlertType = TopAlertType.OTHER;
    public EbkTopAlertTextObject mMessageInfo;
    /**
     * Replaces the icon of the type; OTHER has no icon of its own.
     */
    public Drawable mIconDrawable;
    /**
     * Colour resource id that replaces the background colour of the type.
     */
    public Integer mBackgroundColor;

    private final Handler dismissHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find and drop the exact post made in
     * onStart.
     */
    private final Runnable dismissRunnable = this::dismissAllowingStateLoss;
    /**
     * Set in onAttach and used by onCreateView and onStart for resources and the accessibility
     * check.
     */
    private Context context;

    public EbkTopAlertView() {
        // Required empty public constructor
    }

    /**
     * @param alertTypeId id of the {@link TopAlertType} of the alert.
     * @param message     the text shown in the alert.
     */
    public static EbkTopAlertView createTopAlert(Integer alertTypeId, EbkTopAlertTextObject message) {
        EbkTopAlertView topAlertView = new EbkTopAlertView();
        Bundle args = new Bundle();
        // Only the type id goes into the arguments; the message is kept in a field.
        args.putInt(TYPE_TAG, alertTypeId);
        topAlertView.setArguments(args);
        topAlertView.mMessageInfo = message;
        return topAlertView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt gives 0 for a missing key, and fromId maps 0 and any unknown id to OTHER.
            mAlertType = TopAlertType.fromId(getArguments().getInt(TYPE_TAG));
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_Light_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature has to run before the dialog gets its content, so it is called here,
            // right after the dialog is made.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lib_top_alert_view, container, false);
        View alertLayout = rootView.findViewById(R.id.top_alert_ll);
        ImageView iconView = rootView.findViewById(R.id.top_alert_icon_iv);
        TextView messageView = rootView.findViewById(R.id.top_alert_message_tv);

        // mBackgroundColor, like the type's colour, is a resource id that goes through
        // ContextCompat.getColor; for example, ERROR without an override uses lib_top_alert_error.
        int backgroundColor = mBackgroundColor != null ? mBackgroundColor : mAlertType.backgroundColor;
        alertLayout.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));

        Drawable icon = mIconDrawable;
        // An icon id of 0, as for OTHER, means the type has no icon, so the view is hidden unless
        // mIconDrawable is set.
        if (icon == null && mAlertType.icon != 0) {
            icon = ContextCompat.getDrawable(context, mAlertType.icon);
        }
        if (icon != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        EbkTopAlertUtils.setTextUISettings(mMessageInfo, messageView, context);
        if (mMessageInfo != null) {
            // The whole banner gets the message as its description, so a screen reader reads it as
            // one item.
            alertLayout.setContentDescription(mMessageInfo.getTextContent());
        }
        alertLayout.setOnClickListener(v -> dismissAllowingStateLoss());
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window is full width and only as tall as the banner, pinned to the top edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP);
            // The screen below stays usable while the banner is shown.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Screen reader users get more time to hear the message.
        long delay = AccessibilityUtils.isAccessibilityEnable(context) ? AUTO_DISMISS_ACCESSIBILITY_MS : AUTO_DISMISS_MS;
        // Removing the post first means a second onStart, after returning to the screen, restarts
        // the countdown instead of queuing two dismissals.
        dismissHandler.removeCallbacks(dismissRunnable);
        dismissHandler.postDelayed(dismissRunnable, delay);
        if (getView() != null && mMessageInfo != null) {
            getView().announceForAccessibility(mMessageInfo.getTextContent());
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the pending dismissal so it cannot run on a fragment whose view is gone.
        dismissHandler.removeCallbacks(dismissRunnable);
        super.onDestroyView();
    }

    /**
     * Dismissing an alert that is not, or no longer, added does nothing.
     */
    @Override
    public void dismiss() {
        // Removing the pending post first means a manual dismiss is not followed by a second one
        // from the timer.
        dismissHandler.removeCallbacks(dismissRunnable);
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Each type carries its id, a colour resource and an icon resource, where 0 means no icon.
     */
    public enum TopAlertType {
        OTHER(0, R.color.lib_top_alert_other, 0),
        ERROR(1, R.color.lib_top_alert_error, R.drawable.ic_warning_error),
        WARNING(2, R.color.lib_top_alert_warning, R.drawable.lib_ic_top_alert_warning),
        SUCCESS(3, R.color.lib_top_alert_success, R.drawable.ic_warning_success),
        INFORMATION(4, R.color.lib_top_alert_information, R.drawable.lib_ic_top_alert_information);

        private final int mValue;
        private final int backgroundColor;
        private final int icon;

        TopAlertType(int value, int backgroundColor, int icon) {
            this.mValue = value;
            this.backgroundColor = backgroundColor;
            this.icon = icon;
        }

        /**
         * A linear search over the five types; unknown ids fall back to OTHER instead of null.
         */
        public static TopAlertType fromId(int id) {
            for (TopAlertType type : TopAlertType.values()) {
                if (type.mValue == id) return type;
            }
            return OTHER;
        }

        public int id() {
            return this.mValue;
        }
    }
}
