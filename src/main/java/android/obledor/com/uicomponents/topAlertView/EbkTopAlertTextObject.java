/*
 * Holds the message and optional styling of a top alert, with null for any style that is not set.
 * Only the content is set, by the constructor. Every field is read through a getter, and being
 * Serializable lets an instance be kept in a Bundle.
 */
package android.obledor.com.uicomponents.topAlertView;

import android.graphics.Typeface;

import java.io.Serializable;

/**
 * Text and style settings for the message of a top alert. Null Integer fields mean the value was
 * not given.
 */
public class EbkTopAlertTextObject implements Serializable {

    private String textContent;
    /**
     * Boxed so null can mean unset, which a plain int could not tell apart from 0.
     */
    private Integer textColor;
    private Integer textSize;
    private Integer textStyle;
    private Integer textMaxLines;
    private Typeface textFont;
    private Integer textAppearanceStyle;

    public EbkTopAlertTextObject(String textContent) {
        this.textContent = textContent;
    }

    public String getTextContent() {
        return textContent;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public Integer getTextStyle() {
        return textStyle;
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
}
