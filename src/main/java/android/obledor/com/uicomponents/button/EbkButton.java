/*
 * Wraps a platform Button inflated into a LinearLayout and drives its look through custom drawable
 * states rather than only plain enabled and pressed. XML attributes pick a button type,
 * background, text and text style, and the type selects a ViewState whose state ids are merged
 * into this layout's drawable state. The disable and enabled methods swap that state and the inner
 * Button's enabled flag together. A touch listener on the inner Button mirrors its press into
 * buttonIsPressed so the layout's own drawable state can carry state_pressed, while text and click
 * setters forward to the inner Button.
 */
package android.obledor.com.uicomponents.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.utils.ButtonViewStates;
import android.obledor.com.uicomponents.utils.ViewState;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;

import java.io.Serializable;

public class EbkButton extends LinearLayout implements Serializable {

    /**
     * Fields marked transient are skipped by Java serialization.
     */
    private transient Context context;

    private transient Button button;

    private transient AttributeSet mAttributeSet;

    /**
     * Raw buttonType attribute value; 0 when absent, which ButtonType.getValueOf maps to Primary.
     */
    private int mButtonType;

    private int mButtonTextStyle;

    private String mButtonText;

    private int mButtonBackground;

    private boolean buttonIsPressed;

    /**
     * State ids merged into the drawable state; null at the start of initializeView, or when a
     * caller passes null to setActualState.
     */
    private ViewState actualState;

    public EbkButton(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public EbkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mAttributeSet = attrs;
        initializeView();
    }

    public EbkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.mAttributeSet = attrs;
        initializeView();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks super for enough spare slots to hold the custom state ids plus one for
        // state_pressed while pressed; for example a state with two ids while pressed reserves
        // extraSpace + 3. mergeDrawableStates then writes into those free slots, and without the
        // reservation the array would overflow.
        final int[] drawableState;
        if (actualState != null) {
            int buttonStatesLength = buttonIsPressed ? actualState.getrStates().length + 1 : actualState.getrStates().length;
            drawableState = super.onCreateDrawableState(extraSpace + buttonStatesLength);
            mergeDrawableStates(drawableState, actualState.getrStates());
        } else {
            int buttonStatesLength = buttonIsPressed ? extraSpace + 1 : extraSpace;
            drawableState = super.onCreateDrawableState(buttonStatesLength);
        }
        if (buttonIsPressed) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_pressed});
        }
        return drawableState;
    }

    /**
     * Goes to the inner Button, since that is the view that gets focus and is announced. View's
     * constructor calls this for android:contentDescription before the Button is inflated; the
     * description is then kept here until initializeView hands it on.
     */
    @Override
    public void setContentDescription(CharSequence contentDescription) {
        if (button == null) {
            super.setContentDescription(contentDescription);
            return;
        }
        button.setContentDescription(contentDescription);
    }

    /**
     * These setters assume the inner Button exists, which holds once any constructor returns,
     * since initializeView inflates it.
     */
    public void setText(CharSequence text) {
        button.setText(text);
    }

    public void setTextAppearance(int resId) {
        button.setTextAppearance(this.context, resId);
    }

    public void setTextAppearance(Context context, int resId) {
        button.setTextAppearance(context, resId);
    }

    public void setTextColor(int color) {
        button.setTextColor(color);
    }

    public void setTypeface(Typeface tf) {
        button.setTypeface(tf);
    }

    public void setMaxLines(int maxlines) {
        button.setMaxLines(maxlines);
    }

    public void setTypeface(Typeface tf, int style) {
        button.setTypeface(tf, style);
    }

    public void setTextSize(int unit, float size) {
        button.setTextSize(unit, size);
    }

    /**
     * Overrides the type-based state until disable or enabled recomputes it from the button type.
     */
    public void setActualState(ViewState actualState) {
        this.actualState = actualState;
        refreshDrawableState();
    }

    /**
     * Keeps the visual state and the inner Button's enabled flag in step; the refresh rebuilds the
     * drawable state with the disabled ids.
     */
    public void disable() {
        actualState = getActualStateAccordingButtonType(false);
        button.setEnabled(false);
        refreshDrawableState();
    }

    public void enabled() {
        actualState = getActualStateAccordingButtonType(true);
        button.setEnabled(true);
        refreshDrawableState();
    }

    /**
     * Goes to the inner Button. View's constructor calls this for android:onClick before the
     * Button is inflated; that listener is then kept here and initializeView has the Button's clicks
     * call it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (button == null) {
            super.setOnClickListener(l);
            return;
        }
        button.setOnClickListener(l);
    }

    private void initializeView() {
        actualState = null;
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the returned view is this layout itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.ebk_button_view, this, true);
        button = view.findViewById(R.id.ebkButton);
        if (getContentDescription() != null) {
            button.setContentDescription(getContentDescription());
            super.setContentDescription(null);
        }
        if (hasOnClickListeners()) {
            button.setOnClickListener(clicked -> performClick());
        }
        // XML values must be read before the three checks below; zero ids and empty text mean the
        // attribute was not given and leave the layout's defaults.
        if (mAttributeSet != null) {
            getAttributesFromXmlAndStoreLocally();
        }
        if (mButtonBackground != 0) {
            button.setBackground(context.getDrawable(mButtonBackground));
        }
        if (mButtonText != null && !mButtonText.isEmpty()) {
            button.setText(mButtonText);
        }
        if (mButtonTextStyle != 0) {
            TextViewCompat.setTextAppearance(button, mButtonTextStyle);
        }

        // Down or a mouse button press marks the button pressed; every other action, such as up,
        // move or cancel, clears it. Returning false lets the Button still handle the event and
        // fire its click.
        button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_BUTTON_PRESS:
                        buttonIsPressed = true;
                        refreshDrawableState();
                        break;
                    default:
                        buttonIsPressed = false;
                        refreshDrawableState();
                        break;
                }
                return false;
            }
        });
        // Picks the enabled state for the type read from XML; buttons built without attributes
        // have type 0 and get Primary.
        actualState = getActualStateAccordingButtonType(true);
        refreshDrawableState();
    }

    private void getAttributesFromXmlAndStoreLocally() {
        // The TypedArray is recycled right after, so the values are copied into fields first.
        TypedArray a = context.obtainStyledAttributes(mAttributeSet, R.styleable.EbkButton);
        mButtonType = a.getInt(R.styleable.EbkButton_buttonType, 0);
        mButtonBackground = a.getResourceId(R.styleable.EbkButton_buttonBackground, 0);
        mButtonText = a.getString(R.styleable.EbkButton_buttonText);
        mButtonTextStyle = a.getResourceId(R.styleable.EbkButton_buttonTextStyle, 0);
        a.recycle();
    }

    private ViewState getActualStateAccordingButtonType(boolean isEnable) {
        // Stored values outside the enum fall back to Primary in getValueOf, so a type of 7 gives
        // Primary when enabled and PrimaryDisabled when disabled.
        EbkButton.ButtonType buttonType = EbkButton.ButtonType.getValueOf(mButtonType);
        if (isEnable) {
            switch (buttonType) {
                case Primary:
                    return ButtonViewStates.Primary;
                case Secondary:
                    return ButtonViewStates.Secondary;
                case Ghost:
                    return ButtonViewStates.Ghost;
                default:
                    return ButtonViewStates.Default;
            }
        } else {
            switch (buttonType) {
                case Primary:
                    return ButtonViewStates.PrimaryDisabled;
                case Secondary:
                    return ButtonViewStates.SecondaryDisabled;
                case Ghost:
                    return ButtonViewStates.GhostDisabled;
                default:
                    return ButtonViewStates.Default;
            }
        }
    }

    public enum ButtonType {
        Primary(0),
        Secondary(1),
        Ghost(2);

        private int mValue;

        ButtonType(int value) {
            mValue = value;
        }

        /**
         * Linear search over the three constants for the XML integer; any value outside 0 to 2
         * yields Primary.
         */
        public static ButtonType getValueOf(int value) {
            for (ButtonType buttonType : ButtonType.values())
                if (buttonType.mValue == value)
                    return buttonType;

            return ButtonType.Primary;
        }
    }
}
