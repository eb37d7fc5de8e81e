/*
 * Mutable data holder for one carousel page. It holds an id, an image as either a bitmap or a
 * drawable resource, text with its size and colour, a display type and an enabled flag. The
 * adapter in CarouselPicker reads the type to choose which views to show and treats a zero
 * resource, size or colour as not set.
 */
package android.obledor.com.uicomponents.carousel;

import android.graphics.Bitmap;

public class CarouselItem {

    /**
     * Display types compared with typeItem in the adapter; any other value skips the switch and
     * leaves both views as the layout defines them.
     */
    public static final int ImageOnly = 0;
    public static final int TextOnly = 1;
    public static final int ImageAndText = 2;

    private int id;

    /**
     * Drawable resource id; zero means none, and it is used only when imageBitmap is null.
     */
    private int imageResource;

    private String text;

    /**
     * Passed to TextView.setTextSize(float), so it is in scaled pixels; zero keeps the layout's
     * own size.
     */
    private float textSize;

    private int typeItem;

    /**
     * Packed ARGB colour; zero is treated as unset by the adapter, so fully transparent black
     * cannot be applied through this field.
     */
    private int textColor;

    /**
     * Takes precedence over imageResource whenever it is not null.
     */
    private Bitmap imageBitmap;

    private boolean isEnabled = true;

    /**
     * This constructor leaves isEnabled at its default of true.
     */
    public CarouselItem(int id, int imageResource, String text, float textSize, int typeItem, int textColor, Bitmap imageBitmap) {
        this.id = id;
        this.imageResource = imageResource;
        this.text = text;
        this.textSize = textSize;
        this.typeItem = typeItem;
        this.textColor = textColor;
        this.imageBitmap = imageBitmap;
    }

    public CarouselItem(int id, int imageResource, String text, float textSize, int typeItem, int textColor, Bitmap imageBitmap, boolean isEnabled) {
        this.id = id;
        this.imageResource = imageResource;
        this.text = text;
        this.textSize = textSize;
        this.typeItem = typeItem;
        this.textColor = textColor;
        this.imageBitmap = imageBitmap;
        this.isEnabled = isEnabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public String toString() {
        return "CarouselItem{" +
                "id=" + id +
                ", imageResource=" + imageResource +
                ", text='" + text + '\'' +
                ", textSize=" + textSize +
                ", typeItem=" + typeItem +
                ", textColor=" + textColor +
                ", imageBitmap=" + imageBitmap +
                ", isEnabled=" + isEnabled +
                '}';
    }
}
