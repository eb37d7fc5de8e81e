/*
 * Holds the text, icon, click handler and styling choices for one selection tab button, and
 * carries them across Android Parcels. A null style value means that style is not set, and
 * SelectionTabsUtils.setButtonUISettings skips most null styles when it styles a Button. The
 * Parcel constructor and writeToParcel must walk the fields in the same order, because the Parcel
 * holds no field names. The stream is the text string, then a presence byte plus an int for each
 * nullable Integer, then one byte for the caps flag, then the content description string.
 */
package android.obledor.com.uicomponents.selectionTabsView;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Object containing information about the Button to be shown on the SelectionTabsView
 */
public class SelectionTabsIconButtonObject implements Serializable, Parcelable {

    /*Text content of the button*/
    private String textContent;
    /*Object with the click interface for handling click on the button*/
    private SelectionTabsButtonClickInterface selectionTabsButtonClickInterface;
    /*Drawable to be shown on the button*/
    private Integer iconDrawable;
    /*Text color of the buttons' text*/
    private Integer textColor;
    /*Text size of the buttons' text*/
    private Integer textSize;
    /*Text style of the buttons' text*/
    private Integer textStyle;
    /*Maximum lines of the buttons' text*/
    private Integer textMaxLines;
    /*Typeface to be used on the buttons' text*/
    private Typeface textFont;
    /*Style to be applied to the buttons' text*/
    private Integer textAppearanceStyle;
    /*Color of the background of the button*/
    private Integer buttonBackgroundColor;
    /*Drawable used as background of the button*/
    private Integer buttonLayoutDrawable;
    /*If button text is to be shown all capitalized*/
    private boolean buttonTextAllCaps = false;
    /*The position of the icon within the button*/
    private Integer iconPosition = SelectionTabView.IconPositions.ICON_POSITION_TOP.id();
    /*Content description of the button, used for accessibility*/
    private String contentDescription;

    /**
     * In this minimal form every style stays null and buttonTextAllCaps stays false. iconPosition
     * keeps the ICON_POSITION_TOP default from its initializer, and contentDescription stays null
     * until setContentDescription is called.
     */
    public SelectionTabsIconButtonObject(String textContent, SelectionTabsButtonClickInterface selectionTabsButtonClickInterface, Integer iconDrawable) {
        this.textContent = textContent;
        this.selectionTabsButtonClickInterface = selectionTabsButtonClickInterface;
        this.iconDrawable = iconDrawable;
    }

    /**
     * Sets every field except contentDescription. Unlike the short form, iconPosition is taken as
     * given, so passing null replaces the top default with null.
     */
    public SelectionTabsIconButtonObject(String textContent, SelectionTabsButtonClickInterface selectionTabsButtonClickInterface,
                                         Integer iconDrawable,
                                         Integer textColor, Integer textSize, Integer textStyle,
                                         Integer textMaxLines, Typeface textFont, Integer textAppearanceStyle,
                                         Integer buttonBackgroundColor, Integer buttonLayoutDrawable,
                                         boolean buttonTextAllCaps, Integer iconPosition) {
        this.textContent = textContent;
        this.selectionTabsButtonClickInterface = selectionTabsButtonClickInterface;
        this.iconDrawable = iconDrawable;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.textMaxLines = textMaxLines;
        this.textFont = textFont;
        this.textAppearanceStyle = textAppearanceStyle;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonLayoutDrawable = buttonLayoutDrawable;
        this.buttonTextAllCaps = buttonTextAllCaps;
        this.iconPosition = iconPosition;
    }

    /**
     * Rebuilds an object from a Parcel written by writeToParcel, reading in exactly the same
     * order; one read out of step shifts every later read. The click interface and textFont are
     * not in the stream, so a rebuilt object has no click handler and no font until the setters
     * supply them.
     */
    protected SelectionTabsIconButtonObject(Parcel in) {
        textContent = in.readString();
        // A zero presence byte means the writer had null and wrote no int after it, and any other
        // byte means an int follows. For example, bytes 1 then int 7 give iconDrawable 7, while a
        // lone 0 gives null and the next byte belongs to textColor.
        if (in.readByte() == 0) {
            iconDrawable = null;
        } else {
            iconDrawable = in.readInt();
        }
        if (in.readByte() == 0) {
            textColor = null;
        } else {
            textColor = in.readInt();
        }
        if (in.readByte() == 0) {
            textSize = null;
        } else {
            textSize = in.readInt();
        }
        if (in.readByte() == 0) {
            textStyle = null;
        } else {
            textStyle = in.readInt();
        }
        if (in.readByte() == 0) {
            textMaxLines = null;
        } else {
            textMaxLines = in.readInt();
        }
        if (in.readByte() == 0) {
            textAppearanceStyle = null;
        } else {
            textAppearanceStyle = in.readInt();
        }
        if (in.readByte() == 0) {
            buttonBackgroundColor = null;
        } else {
            buttonBackgroundColor = in.readInt();
        }
        if (in.readByte() == 0) {
            buttonLayoutDrawable = null;
        } else {
            buttonLayoutDrawable = in.readInt();
        }
        // The caps flag is a primitive, so it has no presence byte: it is one byte, and nonzero
        // means true.
        buttonTextAllCaps = in.readByte() != 0;
        // This read overwrites the ICON_POSITION_TOP initializer, so a null written by the sender
        // comes back as null rather than the default.
        if (in.readByte() == 0) {
            iconPosition = null;
        } else {
            iconPosition = in.readInt();
        }
        // contentDescription is the last value in the stream, matching the final write in
        // writeToParcel.
        contentDescription = in.readString();
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public SelectionTabsButtonClickInterface getSelectionTabsButtonClickInterface() {
        return selectionTabsButtonClickInterface;
    }

    public void setSelectionTabsButtonClickInterface(SelectionTabsButtonClickInterface selectionTabsButtonClickInterface) {
        this.selectionTabsButtonClickInterface = selectionTabsButtonClickInterface;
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

    public Integer getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Integer iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    /**
     * Can return null when null was given to the full constructor or to the setter, or was read
     * from a Parcel.
     */
    public Integer getIconPosition() {
        return iconPosition;
    }

    public void setIconPosition(Integer iconPosition) {
        this.iconPosition = iconPosition;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    /**
     * Lists every field except contentDescription; the click interface and the font appear through
     * their own toString.
     */
    @Override
    public String toString() {
        return "SelectionTabsIconButtonObject{" +
                "textContent='" + textContent + '\'' +
                ", selectionTabsButtonClickInterface=" + selectionTabsButtonClickInterface +
                ", iconDrawable=" + iconDrawable +
                ", textColor=" + textColor +
                ", textSize=" + textSize +
                ", textStyle=" + textStyle +
                ", textMaxLines=" + textMaxLines +
                ", textFont=" + textFont +
                ", textAppearanceStyle=" + textAppearanceStyle +
                ", buttonBackgroundColor=" + buttonBackgroundColor +
                ", buttonLayoutDrawable=" + buttonLayoutDrawable +
                ", buttonTextAllCaps=" + buttonTextAllCaps +
                ", iconPosition=" + iconPosition +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form carries no file descriptors or other
        // special objects.
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. A new field has to go at the
     * same position in both methods, or every later value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textContent);
        // Each nullable Integer is written as a presence byte: 0 for null with nothing after it,
        // or 1 followed by the int. So textColor 5 becomes byte 1 then int 5, and a null textColor
        // becomes a single 0.
        if (iconDrawable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iconDrawable);
        }
        if (textColor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(textColor);
        }
        if (textSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(textSize);
        }
        if (textStyle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(textStyle);
        }
        if (textMaxLines == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(textMaxLines);
        }
        if (textAppearanceStyle == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(textAppearanceStyle);
        }
        if (buttonBackgroundColor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(buttonBackgroundColor);
        }
        if (buttonLayoutDrawable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(buttonLayoutDrawable);
        }
        // Written as one byte, 1 for true and 0 for false, and read back with any nonzero byte
        // meaning true.
        dest.writeByte((byte) (buttonTextAllCaps ? 1 : 0));
        if (iconPosition == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(iconPosition);
        }
        dest.writeString(contentDescription);
    }

    /**
     * Android uses CREATOR to unmarshal instances; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<SelectionTabsIconButtonObject> CREATOR = new Creator<SelectionTabsIconButtonObject>() {
        @Override
        public SelectionTabsIconButtonObject createFromParcel(Parcel in) {
            return new SelectionTabsIconButtonObject(in);
        }

        @Override
        public SelectionTabsIconButtonObject[] newArray(int size) {
            // Returns an array of the given size with every slot null, for unparceling arrays of
            // these objects.
            return new SelectionTabsIconButtonObject[size];
        }
    };
}
