/*
 * Holds three image sources side by side: a base64 string, a link string and a nested ContentUrl
 * object under the Url key. Nothing here makes exactly one of them set, so a reader may get any
 * combination, including all three null.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentImage implements Serializable{

	private static final long serialVersionUID = -1714574377668542880L;
	
	@SerializedName("imageBase64")
	private String imageBase64;
	
	@SerializedName("Link")
	private String link;
	
	@SerializedName("Url")
	private ContentUrl url;

	public ContentImage(String imageBase64, String link, ContentUrl url) {
		super();
		this.imageBase64 = imageBase64;
		this.link = link;
		this.url = url;
	}

	public String getImageBase64() {
		return imageBase64;
	}

	public String getLink() {
		return link;
	}

	public ContentUrl getUrl() {
		return url;
	}

	public void setImageBase64(String imageBase64) {
		this.imageBase64 = imageBase64;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setUrl(ContentUrl url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Prints url through its own toString, or as "null" when it is unset.
		return "ContentImage{imageBase64='" + imageBase64 + "', link='" + link + "', url=" + url + "}";
	}

	

	
	
}
