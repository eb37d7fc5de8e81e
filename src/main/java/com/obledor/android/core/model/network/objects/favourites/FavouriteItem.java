/*
 * One labelled entry inside a favourite's Items list: an Integer label id under LabelId and a
 * String under Value. Both are settable and both may be null.
 */
package com.obledor.android.core.model.network.objects.favourites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavouriteItem implements Serializable{

	/**
	 * Fixed serialization id; keeping it unchanged lets earlier serialized items still load after
	 * compatible edits.
	 */
	private static final long serialVersionUID = -5771117121883131882L;
	
	@SerializedName("LabelId")
	private Integer labelId;
	
	@SerializedName("Value")
	private String value;
	

	public FavouriteItem(Integer labelId, String value) {
		super();
		this.labelId = labelId;
		this.value = value;
	}

	public Integer getLabelId() {
		return labelId;
	}

	public String getValue() {
		return value;
	}


	public void setLabelId(Integer labelId) {
		this.labelId = labelId;
	}


	public void setValue(String value) {
		this.value = value;
	}


	@Override
	public String toString() {
		return "FavouriteItem{labelId=" + labelId + ", value='" + value + "'}";
	}
	
	

}
