/*
 * Holds an image record of four strings, an id, the image data, its content type and a captcha,
 * mapped by Gson to the annotated keys. Fields are plain, with getters and setters and no checks
 * on their format.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java computes one from the class structure, so adding,
 * removing or renaming members changes the id that earlier serialized copies are checked against.
 */
public class SecurityImage implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("ImageData")
    private String imageData;
    @SerializedName("ContentType")
    private String contentType;
    @SerializedName("Captcha")
    private String captcha;


    /**
     * Parameter order is id, imageData, contentType, captcha; all are String, so a swapped
     * argument is not caught by the compiler.
     */
    public SecurityImage(String id, String imageData, String contentType, String captcha) {
        this.id = id;
        this.imageData = imageData;
        this.contentType = contentType;
        this.captcha = captcha;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getImageData() {
        return imageData;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    @Override
    public String toString() {
        // Prints all four fields in full, including the whole imageData string.
        return "SecurityImage{" +
                "id='" + id + '\'' +
                ", imageData='" + imageData + '\'' +
                ", contentType='" + contentType + '\'' +
                ", captcha='" + captcha + '\'' +
                '}';
    }
}
