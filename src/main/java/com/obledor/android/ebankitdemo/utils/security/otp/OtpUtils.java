/*
 * Builds a styled RadioButton for one OTP delivery option so a RadioGroup can offer the available
 * types. OtpRadioButtonStyleValues gathers the drawable, height, colours and text style, either
 * resolved from app resources or passed in. createOtpRadioButtonOptions applies them to a new
 * button and then copies the option's state from the OtpType.
 */
package com.obledor.android.ebankitdemo.utils.security.otp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.output.manageOtp.OtpType;
import com.obledor.android.ebankitdemo.R;

public class OtpUtils {


    /**
     * Create an OTP RadioButton
     *
     * @return RadioButton
     */
    public static RadioButton createOtpRadioButtonOptions(Context context, OtpType otpType, OtpRadioButtonStyleValues otpRadioButtonStyleValues) {
        RadioButton radioButton = new RadioButton(context);

        // RadioGroup tracks the checked button by view id, so each button created at runtime needs
        // a unique one.
        radioButton.setId(View.generateViewId());
        radioButton.setButtonDrawable(otpRadioButtonStyleValues.getButtonDrawable());
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);

        radioButton.setLayoutParams(layoutParams);
        // minHeight, backgroundColor and textAppearance are unboxed here, so a style built with
        // the full constructor must not hold null for them.
        radioButton.setMinHeight(otpRadioButtonStyleValues.getMinHeight());
        radioButton.setBackgroundColor(otpRadioButtonStyleValues.getBackgroundColor());
        // Applied after the plain colour, this state list tints that background according to the
        // view's state.
        radioButton.setBackgroundTintList(otpRadioButtonStyleValues.getBackgroundStateList());
        radioButton.setButtonTintList(otpRadioButtonStyleValues.getButtonTintList());
        radioButton.setTextAppearance(context, otpRadioButtonStyleValues.getTextAppearance());

        //set values do radio buttons
        radioButton.setEnabled(otpType.getActive());
        // Inactive options stay visible but disabled, and the OtpType marked as default starts
        // checked.
        radioButton.setChecked(otpType.isDefault());
        radioButton.setText(otpType.getDescription());
        // The tag holds the delivery type id, so the option can be identified from the button
        // alone.
        radioButton.setTag(otpType.getDeliveryTypeId());

        return radioButton;
    }


    /**
     * Style inputs for createOtpRadioButtonOptions; the setters let a caller change single values
     * of a resource-based instance before building buttons.
     */
    public static class OtpRadioButtonStyleValues {
        private Drawable buttonDrawable;
        private Integer minHeight;
        private Integer backgroundColor;
        private ColorStateList backgroundStateList;
        private ColorStateList buttonTintList;
        private Integer textAppearance;

        public OtpRadioButtonStyleValues(Context context) {
            // Picks the right-inset radio drawable under right-to-left layout and the left-inset
            // one otherwise.
            this.buttonDrawable = CoreApplicationClass.isRtl() ? ContextCompat.getDrawable(context, R.drawable.inset_radio_button_right) : ContextCompat.getDrawable(context, R.drawable.inset_radio_button_left);
            // getDimensionPixelOffset converts the dimension to whole pixels by truncation.
            this.minHeight = context.getResources().getDimensionPixelOffset(R.dimen.otpRadioButtonMinHeight);
            this.backgroundColor = ContextCompat.getColor(context, R.color.primaryColor);
            this.backgroundStateList = ContextCompat.getColorStateList(context, R.color.radio_button_background_color);
            this.buttonTintList = ContextCompat.getColorStateList(context, R.color.radio_button_tint_color);
            // Stores the style resource id itself, which setTextAppearance resolves when the
            // button is built.
            this.textAppearance = R.style.OtpRadioButtonTextStyle;
        }

        /**
         * Takes values that are already resolved; no resource lookup happens here.
         */
        public OtpRadioButtonStyleValues(Drawable buttonDrawable, Integer minHeight, Integer backgroundColor,
                                         ColorStateList backgroundStateList, ColorStateList buttonTintList,
                                         Integer textAppearance) {
            this.buttonDrawable = buttonDrawable;
            this.minHeight = minHeight;
            this.backgroundColor = backgroundColor;
            this.backgroundStateList = backgroundStateList;
            this.buttonTintList = buttonTintList;
            this.textAppearance = textAppearance;
        }

        public Drawable getButtonDrawable() {
            return buttonDrawable;
        }

        public void setButtonDrawable(Drawable buttonDrawable) {
            this.buttonDrawable = buttonDrawable;
        }

        public Integer getMinHeight() {
            return minHeight;
        }

        public void setMinHeight(Integer minHeight) {
            this.minHeight = minHeight;
        }

        public Integer getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(Integer backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public ColorStateList getBackgroundStateList() {
            return backgroundStateList;
        }

        public void setBackgroundStateList(ColorStateList backgroundStateList) {
            this.backgroundStateList = backgroundStateList;
        }

        public ColorStateList getButtonTintList() {
            return buttonTintList;
        }

        public void setButtonTintList(ColorStateList buttonTintList) {
            this.buttonTintList = buttonTintList;
        }

        public Integer getTextAppearance() {
            return textAppearance;
        }

        public void setTextAppearance(Integer textAppearance) {
            this.textAppearance = textAppearance;
        }
    }
}
