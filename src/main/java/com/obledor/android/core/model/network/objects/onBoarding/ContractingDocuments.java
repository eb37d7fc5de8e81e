/*
 * Carries one contracting document returned by the server: its number, file name and extension,
 * content, scan date and icon URL, each mapped from a JSON key by @SerializedName. Two further
 * fields, id and documentTitle, get values only through their setters or direct field access after
 * construction. The JSON-bound fields are public, so code can write them directly as well as
 * through the setters.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractingDocuments extends ResponseResultObject {

	private static final long serialVersionUID = 3475076997645351353L;

	@SerializedName("DocNumber")
	public String docNumber;

	@SerializedName("FileName")
	public String fileName;

	@SerializedName("FileExtension")
	public String fileExtension;

	/**
	 * Kept as a single String; the class does no conversion, so any decoding into bytes falls to
	 * the caller.
	 */
	@SerializedName("ContentData")
	public String contentData;

	@SerializedName("ScannedDate")
	public String scannedDate;

	@SerializedName("IconUrl")
	public String iconUrl;

	/**
	 * Not set by the constructor, so it stays 0 until setId is called; with Gson's default field
	 * naming, a JSON key named id would still fill it despite the missing annotation.
	 */
	private int id;

	public String documentTitle;


	public ContractingDocuments(List<ExtendedPropertie> extendedProperties, String docNumber, String fileName,
								String fileExtension, String contentData, String scannedDate, String iconUrl) {
		super(extendedProperties);
		this.docNumber = docNumber;
		this.fileName = fileName;
		this.fileExtension = fileExtension;
		this.contentData = contentData;
		this.scannedDate = scannedDate;
		this.iconUrl = iconUrl;
	}

	public String getContentData() {
		return contentData;
	}

	public String getDocNumber() {
		return docNumber;
	}

	public String getDocumentTitle() {
		return documentTitle;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	public String getFileName() {
		return fileName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getId() {
		return id;
	}

	public String getScannedDate() {
		return scannedDate;
	}

	public void setContentData(String contentData) {
		this.contentData = contentData;
	}

	public void setDocNumber(String docNumber) {
		this.docNumber = docNumber;
	}

	public void setDocumentTitle(String documentTitle) {
		this.documentTitle = documentTitle;
	}

	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setScannedDate(String scannedDate) {
		this.scannedDate = scannedDate;
	}

	/**
	 * Leaves out id and documentTitle, so two documents differing only in those print the same.
	 */
	@Override
	public String toString() {
		return "ContractingDocuments{" +
				"docNumber='" + docNumber + '\'' +
				", fileName='" + fileName + '\'' +
				", fileExtension='" + fileExtension + '\'' +
				", contentData='" + contentData + '\'' +
				", scannedDate=" + scannedDate + '\'' +
				", iconUrl=" + iconUrl + '\'' +
				'}';
	}

}
