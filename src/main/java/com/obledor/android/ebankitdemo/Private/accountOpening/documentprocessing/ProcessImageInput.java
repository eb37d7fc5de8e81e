/*
 * Describes which image to process (its source, content Uri and file name) and carries that across
 * Android components as a Parcelable. A sender flattens it with writeToParcel, and CREATOR
 * rebuilds it through the private Parcel constructor. The loader task then reads the source and
 * Uri to choose how to load the image.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.documentprocessing;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ProcessImageInput implements Parcelable {

    private ImageSource imageSource;
    private String fileName;
    private Uri systemImageUri;

    public ProcessImageInput(ImageSource imageSource, Uri systemImageUri, String fileName) {
        this.imageSource = imageSource;
        this.systemImageUri = systemImageUri;
        this.fileName = fileName;
    }

    /**
     * Reads the three values in exactly the order writeToParcel writes them; changing either order
     * alone misassigns fields. valueOf throws if the stored name matches no ImageSource constant.
     */
    private ProcessImageInput(Parcel in) {
        imageSource = ImageSource.valueOf(in.readString());
        systemImageUri = (Uri) in.readValue(Uri.class.getClassLoader());
        fileName = in.readString();
    }

    ImageSource getImageSource() {
        return imageSource;
    }

    public String getFileName() {
        return fileName;
    }

    Uri getSystemImageUri() {
        return systemImageUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Stores the enum by name, so imageSource must be non-null here or name() throws.
        dest.writeString(imageSource.name());
        dest.writeValue(systemImageUri);
        dest.writeString(fileName);
    }

    public enum ImageSource {
        SYSTEM_CAMERA,
        OTHER_CAMERA
    }

    /**
     * Android looks up this static field by name to recreate instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<ProcessImageInput> CREATOR = new Creator<ProcessImageInput>() {
        @Override
        public ProcessImageInput createFromParcel(Parcel in) {
            return new ProcessImageInput(in);
        }

        @Override
        public ProcessImageInput[] newArray(int size) {
            return new ProcessImageInput[size];
        }
    };
}
