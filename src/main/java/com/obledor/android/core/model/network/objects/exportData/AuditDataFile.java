/*
 * Holds one file record whose private fields are bound to JSON keys by @SerializedName, so
 * renaming a Java field leaves the wire format alone while editing an annotation string changes
 * it. All eight values are set once through the constructor and read back through getters. No
 * method here changes them afterwards. Every field is a wrapper or a String and may be null.
 */
package com.obledor.android.core.model.network.objects.exportData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * member changes it, and earlier serialized copies will then fail to load.
 */
public class AuditDataFile implements Serializable {

    @SerializedName("File_Id")
    private Integer fileId;

    @SerializedName("File_Name")
    private String fileName;

    @SerializedName("File_Type")
    private String fileType;

    @SerializedName("File_Size")
    private String fileSize;

    @SerializedName("File_Content")
    private String fileContent;

    @SerializedName("File_Content_Base64String")
    private String fileContentBase64;

    @SerializedName("Creationdate")
    private String creationDate;

    @SerializedName("UserId")
    private String userId;

    /**
     * fileContent and fileContentBase64 arrive as separate arguments; nothing checks that they
     * agree or that either one is set.
     */
    public AuditDataFile(Integer fileId, String fileName, String fileType, String fileSize, String fileContent, String fileContentBase64, String creationDate, String userId) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.fileContent = fileContent;
        this.fileContentBase64 = fileContentBase64;
        this.creationDate = creationDate;
        this.userId = userId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getFileContent() {
        return fileContent;
    }

    public String getFileContentBase64() {
        return fileContentBase64;
    }

    public Integer getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Prints every field, including both content strings in full, so the result grows with the
        // file. fileContent is the only String printed without surrounding quotes.
        return "AuditDataFile{" +
                "fileId=" + fileId +
                ", fileName='" + fileName + '\'' +
                ", fileType='" + fileType + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileContent=" + fileContent +
                ", fileContentBase64='" + fileContentBase64 + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
