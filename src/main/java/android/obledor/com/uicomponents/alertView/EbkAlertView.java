/*
 * A DialogFragment that shows an alert with an optional title, message, image and up to two
 * buttons. Callers build it with createAlert, which stores only the AlertType id in the fragment
 * arguments, then set the public fields (text objects, button objects, image, size) before it is
 * shown. onCreate restores the type and theme, and onCreateView inflates mPopUpLayout, wires the
 * button clicks and calls setUISettings. setUISettings fills a default title from the type, styles
 * texts and buttons through EbkAlertViewUtils and, when accessibility is on, installs a delegate.
 * onStart makes the window transparent and non-cancelable, so back presses and outside touches do
 * not close it.
 */
package android.obledor.com.uicomponents.alertView;

import android.app.Dialog;
import android.content.Context;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class EbkAlertView extends DialogFragment  {

    public static final String TAG = "EbkAlertView";
    /**
     * Inflated in onCreateView; a replacement layout must define title_tv, alert_iv, message_tv,
     * first_button and second_button, plus alert_Ll when accessibility is on, because those ids
     * are looked up.
     */
    public Integer mPopUpLayout = R.layout.fragment_alert_view;
    private static final String TYPE_TAG = "type";
    /**
     * Used when no arguments exist; onCreate overwrites it from the stored type id.
     */
    public AlertType mAlertType = AlertType.OTHER;

    // Outside class accessible parameters
    public Drawable mImageDrawable;
    /**
     * When false the image is hidden; when true it is shown only if mImageDrawable is set,
     * otherwise the layout's own visibility is left unchanged.
     */
    public boolean mImageVisibility = false;
    public boolean mIsBlur = false;
    public EbkAlertTextObject mTitleInfo;
    public EbkAlertTextObject mMessageInfo;
    public EbkAlertButtonObject mFirstButton;
    public EbkAlertButtonObject mSecondButton;
    /**
     * Applied to both width and height by setupImageSize; null keeps the layout's size.
     */
    public Integer imageSizePx;


    private EbkButton firstButtonView;
    private EbkButton secondButtonView;
    private ImageView alertImageView;
    private TextView messageView;
    private TextView titleView;
    private View rootView;
    /**
     * Captured in onAttach and passed to the EbkAlertViewUtils helpers and to the accessibility
     * check.
     */
    private Context context;


    public EbkAlertView() {
        // Required empty public constructor
    }

    /**
     * Creates a new alert of the given type.
     *
     * @param alertTypeId id of the {@link AlertType} of the alert.
     * @return A new instance of this fragment.
     */
    public static EbkAlertView createAlert(Integer alertTypeId) {
        EbkAlertView alertView = new EbkAlertView();
        Bundle args = new Bundle();
        // The type goes into the arguments so onCreate can read it back, including after the
        // framework recreates the fragment; the public fields are plain instance fields and are
        // not stored there.
        args.putInt(TYPE_TAG, alertTypeId);
        alertView.setArguments(args);
        return alertView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which maps to OTHER, and fromId also maps
            // any unknown id to OTHER.
            mAlertType = AlertType.fromId(getArguments().getInt(TYPE_TAG));
        }
        // setStyle must run before the dialog is created; onCreate precedes onCreateDialog, so the
        // AppCompat light alert theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(mPopUpLayout, container, false);

        titleView = rootView.findViewById(R.id.title_tv);
        alertImageView = rootView.findViewById(R.id.alert_iv);
        messageView = rootView.findViewById(R.id.message_tv);
        firstButtonView = rootView.findViewById(R.id.first_button);
        secondButtonView = rootView.findViewById(R.id.second_button);

        // A listener is attached only for a configured button. Each handler runs the caller's
        // callback first, then dismisses the alert.
        if(mFirstButton != null){
            firstButtonView.setOnClickListener(v->{
                mFirstButton.getEbkAlertButtonClickInterface().buttonClicked();
                dismissAlert();
            });
        }

        if(mSecondButton != null){
            secondButtonView.setOnClickListener(v->{
                mSecondButton.getEbkAlertButtonClickInterface().buttonClicked();
                dismissAlert();
            });
        }

        // Runs after every view reference is found, because setUISettings writes to all of them.
        setUISettings();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (null != dialog.getWindow()) {
            // requestFeature has to be called before the dialog's content is set, and dropping the
            // title bar leaves only the inflated layout visible.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        if (dialog != null && null != dialog.getWindow()) {
            // The transparent background lets the layout's own shape show instead of the theme's
            // frame; setCancelable(false) stops back presses and outside touches from closing the
            // dialog.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
        }
    }

    private void dismissAlert() {
        dismiss();
    }


    private void setUISettings() {
        // Runs before the text helpers so a title derived from the type is styled the same way as
        // a title the caller supplied.
        setTitlesFromType();
        EbkAlertViewUtils.setTextUISettings(mTitleInfo, titleView, context);
        EbkAlertViewUtils.setTextUISettings(mMessageInfo, messageView, context);

        // The delegate on alert_Ll reads title and message as one announcement. With title Error
        // and message Try again, the text is Error, a line separator, then Try again; with only
        // one of them set, that one alone is used; with neither, events get nothing and the node
        // text is empty.
        if(AccessibilityUtils.isAccessibilityEnable(context)) {
            View.AccessibilityDelegate delegate = new View.AccessibilityDelegate() {
                @Override
                public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
                    if (mTitleInfo != null && mMessageInfo != null) {
                        event.getText().add(mTitleInfo.getTextContent() + System.lineSeparator() + mMessageInfo.getTextContent());
                    } else if (mMessageInfo != null) {
                        event.getText().add(mMessageInfo.getTextContent());
                    } else if (mTitleInfo != null) {
                        event.getText().add(mTitleInfo.getTextContent());
                    }
                }

                @Override
                public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                    accessibilityNodeInfo
                            .setText(mTitleInfo != null && mMessageInfo != null ? mTitleInfo.getTextContent() + System.lineSeparator() + mMessageInfo.getTextContent() : mMessageInfo != null ? mMessageInfo.getTextContent() : mTitleInfo != null ? mTitleInfo.getTextContent() : "");
                }
            };
            rootView.findViewById(R.id.alert_Ll).setAccessibilityDelegate(delegate);
        }

        if (mImageVisibility) {
            if (mImageDrawable != null) {
                alertImageView.setImageDrawable(mImageDrawable);
                setupImageSize();

                alertImageView.setVisibility(View.VISIBLE);
            }
        } else {
            alertImageView.setVisibility(View.GONE);
        }

        // Both views are hidden only when neither button object exists; if just one object exists,
        // the other view keeps its layout visibility and receives null in setButtonUISettings.
        if(mFirstButton == null && mSecondButton == null){
            firstButtonView.setVisibility(View.GONE);
            secondButtonView.setVisibility(View.GONE);
        }

        EbkAlertViewUtils.setButtonUISettings(mFirstButton, firstButtonView, context);
        EbkAlertViewUtils.setButtonUISettings(mSecondButton, secondButtonView, context);
    }



    private void setupImageSize() {
        if(imageSizePx != null){
            // The layout params are changed in place, so requestLayout is needed for the new
            // square size to take effect.
            alertImageView.getLayoutParams().height = imageSizePx;
            alertImageView.getLayoutParams().width = imageSizePx;
            alertImageView.requestLayout();
        }
    }

    /**
     * A default title is set only when the caller gave none. For example, createAlert(1) gives
     * ERROR and the general_error string, while OTHER leaves mTitleInfo null.
     */
    private void setTitlesFromType() {
        if(mTitleInfo == null) {
            switch (mAlertType) {
                case OTHER:
                    break;
                case ERROR:
                    mTitleInfo = new EbkAlertTextObject(getResources().getString(R.string.general_error));
                    break;
                case WARNING:
                    mTitleInfo = new EbkAlertTextObject(getResources().getString(R.string.general_warning));
                    break;
                case SUCCESS:
                    mTitleInfo = new EbkAlertTextObject(getResources().getString(R.string.general_success));
                    break;
            }
        }
    }



    /**
     * Ids 0 to 3 are what createAlert stores and fromId reads back.
     */
    public enum AlertType {
        OTHER(0), ERROR(1),
        WARNING(2), SUCCESS(3);

        private int mValue;

        AlertType(int value) {
            this.mValue = value;
        }

        /**
         * Linear search over the values; an id with no match, such as 7, returns OTHER instead of
         * failing.
         */
        public static AlertType fromId(int id) {
            for (AlertType alertType : AlertType.values()) {
                if (alertType.mValue == id) return alertType;
            }
            return OTHER;
        }

        public int id() {
            return this.mValue;
        }
    }

}
