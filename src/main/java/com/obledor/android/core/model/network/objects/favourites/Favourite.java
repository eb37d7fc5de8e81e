/*
 * Carries one saved favourite as a Gson-mapped bean. It has scalar fields for its name, channel,
 * operation, amount and ownership flags, plus a list of FavouriteItem label/value pairs under the
 * Items key. The constructor fills all twenty-three fields at once, and each field also has a
 * getter and a setter, so code can build an instance in one step or patch one field at a time.
 * Amount is kept as a String, so no numeric parsing or rounding happens here. The Boolean and
 * Integer fields are wrappers and can hold null, which a primitive could not.
 */
package com.obledor.android.core.model.network.objects.favourites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Favourite implements Serializable {

	/**
	 * Being static, these tag strings are not part of an instance: Gson does not write them to
	 * JSON and Java serialization does not store them.
	 */
	public static final String FAVOURITE_TAG = "favourite";
	public static final String FAVOURITE_LIST_TAG = "favouriteList";
	public static final String FAVOURITE_DIALOG_TAG = "favouriteDialog";

	/**
	 * Fixed serialization id; while it stays the same, serialized favourites still load after
	 * compatible edits, and changing it makes earlier copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1593679406715405674L;
	@SerializedName("ID")
	private String iD;

	@SerializedName("Name")
	private String name;

	@SerializedName("Channel")
	private Integer channel;

	@SerializedName("OperationType")
	private Integer operationType;

	@SerializedName("Type")
	private Integer type;

	@SerializedName("OperationId")
	private String operationId;

	@SerializedName("Status")
	private Boolean status;

	@SerializedName("IsPreferential")
	private Boolean isPreferential;

	@SerializedName("Amount")
	private String amount;

	@SerializedName("Currency")
	private String currency;

	@SerializedName("IsNumberAccount")
	private Boolean isNumberAccount;

	@SerializedName("IsOwnAccount")
	private Boolean isOwnAccount;

	@SerializedName("FavoritId")
	private String favoritId;

	@SerializedName("Image")
	private String image;

	@SerializedName("Destin")
	private String destin;

	@SerializedName("IsVisible")
	private Boolean isVisible;

	@SerializedName("Order")
	private Integer order;

	@SerializedName("SourceAccountNumber")
	private String sourceAccountNumber;

	@SerializedName("FavouritOwner")
	private String favouritOwner;

	/**
	 * The keys isShared and isOwner start in lower case, unlike the other keys here. Gson matches
	 * names case-sensitively, so these strings must match the JSON exactly as written.
	 */
	@SerializedName("isShared")
	private Boolean isShared;

	@SerializedName("isOwner")
	private Boolean isOwner;

	@SerializedName("OwnerName")
	private String ownerName;

	/**
	 * Starts as an empty list, but the constructor and setItems replace it with whatever list is
	 * passed, including null, so getItems can still return null.
	 */
	@SerializedName("Items")
	private List<FavouriteItem> items = new ArrayList<>();


	/**
	 * The argument order differs from the field order: items comes eleventh, after currency, and
	 * isNumberAccount and isOwnAccount follow it. Many neighbouring parameters share a type
	 * (Boolean or String), so swapped arguments compile without error.
	 */
	public Favourite(String iD, String name, Integer channel, Integer operationType, Integer type, String operationId,
					 Boolean status, Boolean isPreferential, String amount, String currency,
					 List<FavouriteItem> items, Boolean isNumberAccount, Boolean isOwnAccount, String favoritId, String image,
					 String destin, Boolean isVisible, Integer order, String sourceAccountNumber, String favouritOwner,
					 Boolean isShared, Boolean isOwner, String ownerName) {
		super();
		this.iD = iD;
		this.name = name;
		this.channel = channel;
		this.operationType = operationType;
		this.type = type;
		this.operationId = operationId;
		this.status = status;
		this.isPreferential = isPreferential;
		this.amount = amount;
		this.currency = currency;
		// Stores the caller's list itself rather than a copy, so later changes to that list show
		// up in this favourite.
		this.items = items;
		this.isNumberAccount = isNumberAccount;
		this.isOwnAccount = isOwnAccount;
		this.favoritId = favoritId;
		this.image = image;
		this.destin = destin;
		this.isVisible = isVisible;
		this.order = order;
		this.sourceAccountNumber = sourceAccountNumber;
		this.favouritOwner = favouritOwner;
		this.isShared = isShared;
		this.isOwner = isOwner;
		this.ownerName = ownerName;
	}

	public String getAmount() {
		return amount;
	}

	public Integer getChannel() {
		return channel;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDestin() {
		return destin;
	}

	public String getFavoritId() {
		return favoritId;
	}

	public String getFavouritOwner() {
		return favouritOwner;
	}

	public String getImage() {
		return image;
	}

	/**
	 * Returns the stored list directly, so adding to it or removing from it changes this
	 * favourite's items.
	 */
	public List<FavouriteItem> getItems() {
		return items;
	}

	public String getName() {
		return name;
	}

	/**
	 * The Boolean getters here return the wrapper as stored. Using one directly in an if or a !
	 * expression throws NullPointerException when it is null; Boolean.TRUE.equals(value) treats
	 * null as false instead.
	 */
	public Boolean getNumberAccount() {
		return isNumberAccount;
	}

	public String getOperationId() {
		return operationId;
	}

	public Integer getOperationType() {
		return operationType;
	}

	public Integer getOrder() {
		return order;
	}

	public Boolean getOwnAccount() {
		return isOwnAccount;
	}

	public Boolean getOwner() {
		return isOwner;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public Boolean getPreferential() {
		return isPreferential;
	}

	public Boolean getShared() {
		return isShared;
	}

	public String getSourceAccountNumber() {
		return sourceAccountNumber;
	}

	public Boolean getStatus() {
		return status;
	}

	public Integer getType() {
		return type;
	}

	public Boolean getVisible() {
		return isVisible;
	}

	public String getiD() {
		return iD;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDestin(String destin) {
		this.destin = destin;
	}

	public void setFavoritId(String favoritId) {
		this.favoritId = favoritId;
	}

	public void setFavouritOwner(String favouritOwner) {
		this.favouritOwner = favouritOwner;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setItems(List<FavouriteItem> items) {
		this.items = items;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumberAccount(Boolean numberAccount) {
		isNumberAccount = numberAccount;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public void setOwnAccount(Boolean ownAccount) {
		isOwnAccount = ownAccount;
	}

	public void setOwner(Boolean owner) {
		isOwner = owner;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setPreferential(Boolean preferential) {
		isPreferential = preferential;
	}

	public void setShared(Boolean shared) {
		isShared = shared;
	}

	public void setSourceAccountNumber(String sourceAccountNumber) {
		this.sourceAccountNumber = sourceAccountNumber;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setVisible(Boolean visible) {
		isVisible = visible;
	}

	public void setiD(String iD) {
		this.iD = iD;
	}

	@Override
	public String toString() {
		// Prints items through List.toString, which calls FavouriteItem.toString on each element,
		// or prints "null" when the list is null.
		return "Favourite{iD='" + iD + "', name='" + name + "', channel=" + channel + ", operationType=" + operationType
				+ ", type=" + type + ", operationId='" + operationId + "', status=" + status + ", isPreferential="
				+ isPreferential + ", amount='" + amount + "', currency='" + currency + "', items=" + items
				+ ", isNumberAccount=" + isNumberAccount + ", isOwnAccount=" + isOwnAccount + ", favoritId='" + favoritId
				+ "', image='" + image + "', destin='" + destin + "', isVisible=" + isVisible + ", order=" + order + ", sourceAccountNumber='"
				+ sourceAccountNumber + "', favouritOwner='" + favouritOwner + "', isShared=" + isShared + ", isOwner=" + isOwner + ", ownerName='" + ownerName + "'}";
	}

}
