/*
 * Holds the text of an alert title or message together with optional style values, each left null
 * until set. Only the content is given at construction; colour, style, text appearance and gravity
 * have setters, and every field has a getter. Being Serializable, an instance can be stored in a
 * Bundle with the rest of an alert's settings.
 */
package android.obledor.com.uicomponents.alertView;

import android.graphics.Typeface;

import java.io.Serializable;

/**
 * Text and style settings for an alert title or message. Null Integer fields mean the value was
 * not given.
 */
public class EbkAlertTextObject implements Serializable {

    /**
     * Fixed at construction; no setter changes it.
     */
    private String textContent;
    /**
     * Boxed so that null can stand for a colour that was not set, which a plain int could not tell
     * apart from 0.
     */
    private Integer textColor;
    private Integer textSize;
    private Integer textStyle;
    private Integer textMaxLines;
    private Typeface textFont;
    private Integer textAppearanceStyle;
    private Integer textGravity;

    public EbkAlertTextObject(String textContent) {
        this.textContent = textContent;
    }

    public String getTextContent() {
        return textContent;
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

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public Integer getTextMaxLines() {
        return textMaxLines;
    }

    public Typeface getTextFont() {
        return textFont;
    }

    public Integer getTextAppearanceStyle() {
        return textAppearanceStyle;
    }

    public void setTextAppearanceStyle(Integer textAppearanceStyle) {
        this.textAppearanceStyle = textAppearanceStyle;
    }

    public Integer getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(Integer textGravity) {
        this.textGravity = textGravity;
    }
}
