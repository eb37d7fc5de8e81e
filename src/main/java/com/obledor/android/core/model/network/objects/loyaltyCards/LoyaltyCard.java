/*
 * Holds one loyalty card's data as a plain Serializable object: barcode text and format, name,
 * front and back photo strings, expiry and notification dates, a category UUID, and favourite and
 * pre-login flags. Every instance gets a random identity UUID when it is created, and no setter
 * can change it. copyOfLoyaltyCard is the one way to get a second object with the same identity.
 * All other state is read and written through plain getters and setters with no checks, so any
 * field may be null except the primitive booleans and the UUID.
 */
package com.obledor.android.core.model.network.objects.loyaltyCards;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class LoyaltyCard implements Serializable {

    /**
     * Runs before either constructor body, so both the empty and the full constructor give a fresh
     * random UUID. Only copyOfLoyaltyCard overwrites it afterwards, by direct field access, since
     * there is no setter.
     */
    private UUID loyaltyCardUUID = UUID.randomUUID();
    private String barcode;
    private String barcodeFormat;
    private String name;
    private String frontPhoto;
    private String backPhoto;
    private Date expiryDate;
    private String number;
    private UUID categoryId;
    private boolean expiryNotification;
    private Date dateExpiryNotification;
    private boolean isFavourite;
    /**
     * Boxed, so it can be null when set by the full constructor or copied from such a card,
     * although setShowPreLogin can only store true or false.
     */
    private Boolean showPreLogin;


    public LoyaltyCard() {
    }

    public LoyaltyCard(String barcode, String barcodeFormat, String name, String frontPhoto, String backPhoto, Date expiryDate, String number, UUID categoryId,
                       boolean expiryNotification, Date dateExpiryNotification, boolean isFavourite, Boolean showPreLogin) {
        this.barcode = barcode;
        this.barcodeFormat = barcodeFormat;
        this.name = name;
        this.frontPhoto = frontPhoto;
        this.backPhoto = backPhoto;
        this.expiryDate = expiryDate;
        this.number = number;
        this.categoryId = categoryId;
        this.expiryNotification = expiryNotification;
        this.dateExpiryNotification = dateExpiryNotification;
        this.isFavourite = isFavourite;
        this.showPreLogin = showPreLogin;
    }

    /**
     * Builds a shallow copy that keeps the source's loyaltyCardUUID; the random UUID drawn by new
     * LoyaltyCard() is replaced at once, so the copy and the source share one identity.
     */
    public LoyaltyCard copyOfLoyaltyCard(){
        LoyaltyCard loyaltyCard = new LoyaltyCard();
        loyaltyCard.loyaltyCardUUID = loyaltyCardUUID;
        loyaltyCard.setBarcode(barcode);
        loyaltyCard.setBarcodeFormat(barcodeFormat);
        loyaltyCard.setName(name);
        loyaltyCard.setFrontPhoto(frontPhoto);
        loyaltyCard.setBackPhoto(backPhoto);
        // Date is mutable and only the reference is copied, so changing a Date in place through
        // either card is visible in both.
        loyaltyCard.setExpiryDate(expiryDate);
        loyaltyCard.setNumber(number);
        loyaltyCard.setCategoryId(categoryId);
        loyaltyCard.setExpiryNotification(expiryNotification);
        loyaltyCard.setDateExpiryNotification(dateExpiryNotification);
        loyaltyCard.setFavourite(isFavourite);
        // Assigned directly rather than through setShowPreLogin, because its primitive parameter
        // would throw a NullPointerException when unboxing a null value.
        loyaltyCard.showPreLogin = showPreLogin;
        return loyaltyCard;
    }

    public String getBackPhoto() {
        return backPhoto;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public void setBarcodeFormat(String barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public UUID getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(UUID categoryId) {
        this.categoryId = categoryId;
    }

    public Date getDateExpiryNotification() {
        return dateExpiryNotification;
    }

    public void setDateExpiryNotification(Date dateExpiryNotification) {
        this.dateExpiryNotification = dateExpiryNotification;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public UUID getLoyaltyCardUUID() {
        return loyaltyCardUUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isExpiryNotification() {
        return expiryNotification;
    }

    public void setExpiryNotification(boolean expiryNotification) {
        this.expiryNotification = expiryNotification;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    /**
     * Takes a primitive, so null cannot be stored through this setter.
     */
    public void setShowPreLogin(boolean showPreLogin) {
        this.showPreLogin = showPreLogin;
    }

    /**
     * May return null, and callers that unbox the result, as in an if condition, then throw a
     * NullPointerException.
     */
    public Boolean isShowPreLogin() {
        return showPreLogin;
    }


    /**
     * Lists every field, including the photo strings and the barcode contents.
     */
    @Override
    public String toString() {
        return "LoyaltyCard{" +
                "loyaltyCardUUID=" + loyaltyCardUUID +
                ", barcode='" + barcode + '\'' +
                ", barcodeFormat='" + barcodeFormat + '\'' +
                ", name='" + name + '\'' +
                ", frontPhoto='" + frontPhoto + '\'' +
                ", backPhoto='" + backPhoto + '\'' +
                ", expiryDate=" + expiryDate +
                ", number='" + number + '\'' +
                ", categoryId=" + categoryId +
                ", expiryNotification=" + expiryNotification +
                ", dateExpiryNotification=" + dateExpiryNotification +
                ", isFavourite=" + isFavourite +
                ", showPreLogin=" + showPreLogin +
                '}';
    }
}
