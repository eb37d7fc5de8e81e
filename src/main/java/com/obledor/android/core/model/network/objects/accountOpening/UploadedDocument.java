/*
 * Holds one document for account opening: text metadata, an int id, an optional in-memory Bitmap
 * and an optional boxed byte array, all changeable through setters. A random UUID can tell
 * instances apart locally. The no-argument and five-argument constructors create that UUID, but
 * the eight-argument one does not. No serialVersionUID is declared, so Java serialization uses a
 * value computed from the class shape, and adding or removing members changes it.
 */
package com.obledor.android.core.model.network.objects.accountOpening;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.UUID;

public class UploadedDocument implements Serializable {

    /**
     * Random per-instance identity that is independent of id and referenceId, so two objects with
     * equal other fields still differ here.
     */
    private UUID uploadedDocumentUUID;
    private String name;
    private int id;
    private String referenceId;
    private String frontPhoto;
    private String categoryId;
    private String title;
    private String description;
    private Bitmap bitmap;
    /**
     * Kept apart from bitmap: nothing in this class converts one into the other, so setting either
     * leaves the other as it was.
     */
    private Byte[] bitmapArray;

    /**
     * Fills only the UUID; strings stay null, id stays 0 and both image fields stay null until
     * setters run.
     */
    public UploadedDocument() {
        uploadedDocumentUUID = UUID.randomUUID();
    }

    /**
     * Sets every field except bitmapArray and uploadedDocumentUUID, so getUploadedDocumentUUID
     * returns null for objects built here.
     */
    public UploadedDocument(String name, int id, String referenceId, String frontPhoto, String categoryId, String title, String description, Bitmap bitmap) {
        this.name = name;
        this.id = id;
        this.referenceId = referenceId;
        this.frontPhoto = frontPhoto;
        this.categoryId = categoryId;
        this.title = title;
        this.description = description;
        this.bitmap = bitmap;
    }

    /**
     * Leaves referenceId, title, description and bitmapArray null.
     */
    public UploadedDocument(String name, String frontPhoto, String categoryId, Bitmap bitmap, int id) {
        uploadedDocumentUUID = UUID.randomUUID();
        this.name = name;
        this.frontPhoto = frontPhoto;
        this.categoryId = categoryId;
        this.bitmap = bitmap;
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Byte[] getBitmapArray() {
        return bitmapArray;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getTitle() {
        return title;
    }

    public UUID getUploadedDocumentUUID() {
        return uploadedDocumentUUID;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBitmapArray(Byte[] bitmapArray) {
        this.bitmapArray = bitmapArray;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Includes the UUID and every field except bitmapArray.
     */
    @Override
    public String toString() {
        return "UploadedDocument{" +
                "uploadedDocumentUUID=" + uploadedDocumentUUID +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", referenceId='" + referenceId + '\'' +
                ", frontPhoto='" + frontPhoto + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", bitmap=" + bitmap +
                '}';
    }
}
