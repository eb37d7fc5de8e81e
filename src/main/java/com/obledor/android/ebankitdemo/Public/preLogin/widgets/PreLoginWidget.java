/*
 * Holds the data for one pre-login widget card: a name, a balance with its currency, a numeric
 * type, an account number, a removed flag, and a flag plus reference value that switch the display
 * to a percentage. A single static map from string keys to bitmaps is shared by every instance and
 * reached only through the static methods, so an image stored under a key stays visible to all
 * callers until it is replaced.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.widgets;

import android.graphics.Bitmap;

import java.util.HashMap;

public class PreLoginWidget {
    private String name;
    private Double balance;
    private String currency;
    private Integer type;
    private String accountNumber;
    private boolean isPercentage;
    /**
     * Reference total used when isPercentage is true; the pager adapter shows balance divided by
     * this value as a percentage.
     */
    private Double valueForPercentage;
    private boolean isRemoved;
    /**
     * One map for the whole process, not one per widget, so a bitmap put here is readable through
     * every static getter.
     */
    private static HashMap<String, Bitmap> widgetImages = new HashMap<>();

    public PreLoginWidget(String name, Double balance, String currency, Integer type, String accountNumber, boolean isPercentage, Double valueForPercentage, boolean isRemoved) {
        this.name = name;
        this.balance = balance;
        this.currency = currency;
        this.type = type;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
        this.isRemoved = isRemoved;

    }

    /**
     * Returns the shared map itself, so changes made through the returned reference affect every
     * other caller.
     */
    public static HashMap<String, Bitmap> getWidgetImages() {
        return widgetImages;
    }

    /**
     * Replaces the shared map wholesale, so bitmaps in the previous map are no longer reachable
     * here; a null map would make the key-based methods throw.
     */
    public static void setWidgetImages(HashMap<String, Bitmap> widgetImages) {
        PreLoginWidget.widgetImages = widgetImages;
    }

    /**
     * Gives null when no bitmap was stored under the key, as HashMap.get does.
     */
    public static Bitmap getBitmapFromImage(String key){
        return widgetImages.get(key);
    }
    public static void setBitmapFromImage(String key, Bitmap bitmap){
        widgetImages.put(key,bitmap);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isPercentage() {
        return isPercentage;
    }

    public void setPercentage(boolean percentage) {
        isPercentage = percentage;
    }

    public Double getValueForPercentage() {
        return valueForPercentage;
    }

    public void setValueForPercentage(Double valueForPercentage) {
        this.valueForPercentage = valueForPercentage;
    }


    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    @Override
    public String toString() {
        return "PreLoginWidget{" +
                "name='" + name + '\'' +
                ", balance=" + balance +
                ", currency='" + currency + '\'' +
                ", type=" + type +
                ", accountNumber='" + accountNumber + '\'' +
                ", isPercentage=" + isPercentage +
                ", valueForPercentage=" + valueForPercentage +
                ", isRemoved=" + isRemoved +
                '}';
    }
}
