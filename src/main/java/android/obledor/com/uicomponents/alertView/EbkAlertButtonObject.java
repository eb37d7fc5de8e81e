/*
 * Holds the label, optional styling and click callback for one alert button. EbkAlertView keeps up
 * to two of these (mFirstButton, mSecondButton), attaches a click listener that calls the stored
 * callback, and passes each object to EbkAlertViewUtils.setButtonUISettings to style its
 * EbkButton. The two-argument constructor sets only text and callback and leaves every styling
 * field at its default, while the long constructor sets all eleven fields. Setters let a caller
 * adjust single values after construction, before the alert builds its view.
 */
package android.obledor.com.uicomponents.alertView;

import android.graphics.Typeface;

import java.io.Serializable;

public class EbkAlertButtonObject implements Serializable {


    /**
     * Label for the button; both constructors take it as their first argument.
     */
    private String textContent;
    /**
     * The styling values are boxed Integers so null can mark a value that was not supplied; the
     * two-argument constructor leaves all of them null.
     */
    private Integer textColor;
    private Integer textSize;
    private Integer textStyle;
    private Integer textMaxLines;
    /**
     * Held as a Typeface object rather than an Integer, so it is null when not supplied.
     */
    private Typeface textFont;
    private Integer textAppearanceStyle;
    /**
     * EbkAlertView's listener calls buttonClicked on this directly, so it must be non-null
     * whenever this object is assigned to the alert.
     */
    private EbkAlertButtonClickInterface ebkAlertButtonClickInterface;
    private Integer buttonBackgroundColor;
    private Integer buttonLayoutDrawable;
    /**
     * Primitive, so it starts false rather than null; the two-argument constructor keeps that
     * default.
     */
    private boolean buttonTextAllCaps = false;

    /**
     * Short form: only the label and the click callback are set, every other field keeps its
     * default (null, or false for all-caps).
     */
    public EbkAlertButtonObject(String textContent, EbkAlertButtonClickInterface ebkAlertButtonClickInterface) {
        this.textContent = textContent;
        this.ebkAlertButtonClickInterface = ebkAlertButtonClickInterface;
    }

    /**
     * Full form: each of the eleven parameters is copied into the field of the same name, and any
     * boxed argument may be passed as null.
     */
    public EbkAlertButtonObject(String textContent, Integer textColor, Integer textSize, Integer textStyle, Integer textMaxLines, Typeface textFont, Integer textAppearanceStyle, EbkAlertButtonClickInterface ebkAlertButtonClickInterface, Integer buttonBackgroundColor, Integer buttonLayoutDrawable, boolean buttonTextAllCaps) {
        this.textContent = textContent;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.textMaxLines = textMaxLines;
        this.textFont = textFont;
        this.textAppearanceStyle = textAppearanceStyle;
        this.ebkAlertButtonClickInterface = ebkAlertButtonClickInterface;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonLayoutDrawable = buttonLayoutDrawable;
        this.buttonTextAllCaps = buttonTextAllCaps;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public void setTextSize(Integer textSize) {
        this.textSize = textSize;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public Integer getTextMaxLines() {
        return textMaxLines;
    }

    public void setTextMaxLines(Integer textMaxLines) {
        this.textMaxLines = textMaxLines;
    }

    public Typeface getTextFont() {
        return textFont;
    }

    public void setTextFont(Typeface textFont) {
        this.textFont = textFont;
    }

    public Integer getTextAppearanceStyle() {
        return textAppearanceStyle;
    }

    public void setTextAppearanceStyle(Integer textAppearanceStyle) {
        this.textAppearanceStyle = textAppearanceStyle;
    }

    public EbkAlertButtonClickInterface getEbkAlertButtonClickInterface() {
        return ebkAlertButtonClickInterface;
    }

    public void setEbkAlertButtonClickInterface(EbkAlertButtonClickInterface ebkAlertButtonClickInterface) {
        this.ebkAlertButtonClickInterface = ebkAlertButtonClickInterface;
    }

    public Integer getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonBackgroundColor(Integer buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public Integer getButtonLayoutDrawable() {
        return buttonLayoutDrawable;
    }

    public void setButtonLayoutDrawable(Integer buttonLayoutDrawable) {
        this.buttonLayoutDrawable = buttonLayoutDrawable;
    }

    public boolean isButtonTextAllCaps() {
        return buttonTextAllCaps;
    }

    public void setButtonTextAllCaps(boolean buttonTextAllCaps) {
        this.buttonTextAllCaps = buttonTextAllCaps;
    }

    @Override
    public String toString() {
        // Concatenates all eleven fields in declaration order; null fields print as the text null,
        // and the Typeface and the callback print through their own toString.
        return "EbkAlertButtonObject{" +
                "textContent='" + textContent + '\'' +
                ", textColor=" + textColor +
                ", textSize=" + textSize +
                ", textStyle=" + textStyle +
                ", textMaxLines=" + textMaxLines +
                ", textFont=" + textFont +
                ", textAppearanceStyle=" + textAppearanceStyle +
                ", ebkAlertButtonClickInterface=" + ebkAlertButtonClickInterface +
                ", buttonBackgroundColor=" + buttonBackgroundColor +
                ", buttonLayoutDrawable=" + buttonLayoutDrawable +
                ", buttonTextAllCaps=" + buttonTextAllCaps +
                '}';
    }
}
