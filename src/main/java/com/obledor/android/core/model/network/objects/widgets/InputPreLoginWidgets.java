/*
 * Flattens a PreLoginWidgets and its nested WidgetAccount into one request body that Gson
 * serialises, with extended properties passed to the RequestObject superclass. The two copy
 * constructors read the same ten values, three of them from getWidgetAccount(), and differ only in
 * what they hand to super; the long constructor sets each value directly. The account values sit
 * at top level under their own keys rather than nested under "WidgetAccount" as in
 * PreLoginWidgets.
 */
package com.obledor.android.core.model.network.objects.widgets;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InputPreLoginWidgets extends RequestObject {

    /**
     * A fixed serialVersionUID keeps Java-serialised instances readable while the fields stay
     * compatible; it only needs changing when a field change breaks that.
     */
    private static final long serialVersionUID = 5666486807916613588L;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Type")
    private Integer type;
    @SerializedName("Order")
    private Integer order;
    @SerializedName("IsVisibleInSystemWidget")
    private Boolean isVisibleInSystemWidget;
    /**
     * Copied from the nested WidgetAccount; that account's name, balance, percentage amount,
     * currency and removed flag are not carried into the request.
     */
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("IsPercentage")
    private Boolean isPercentage;
    /**
     * Boxed Double, so an absent value stays null, and Gson by default leaves null fields out of
     * the JSON it writes.
     */
    @SerializedName("ValueForPercentage")
    private Double valueForPercentage;
    @SerializedName("IsVisibleInPreLogin")
    private Boolean isVisibleInPreLogin;
    @SerializedName("Image")
    private String image;

    /**
     * Passes null extended properties to RequestObject; a no-argument constructor also lets Gson
     * create instances by calling it when reading JSON.
     */
    public InputPreLoginWidgets() {
        super(null);
    }

    /**
     * Copies a widget with no extended properties. getWidgetAccount() is dereferenced three times,
     * so a widget whose account is null, as after PreLoginWidgets' empty constructor, throws
     * NullPointerException here, and so does a null widget.
     */
    public InputPreLoginWidgets(PreLoginWidgets widget) {
        super(null);
        this.id = widget.getId();
        this.name = widget.getName();
        this.type = widget.getType();
        this.order = widget.getOrder();
        this.isVisibleInSystemWidget = widget.getVisibleInSystemWidget();
        this.accountNumber = widget.getWidgetAccount().getAccountNumber();
        this.isPercentage = widget.getWidgetAccount().getPercentage();
        this.valueForPercentage = widget.getWidgetAccount().getValueForPercentage();
        this.isVisibleInPreLogin = widget.getVisibleInPreLogin();
        this.image = widget.getImage();
    }

    /**
     * Same copy as the constructor above but hands extProperties to RequestObject; a field added
     * to one copy constructor has to be added to the other as well.
     */
    public InputPreLoginWidgets(PreLoginWidgets widget, List<ExtendedPropertie> extProperties) {
        super(extProperties);
        this.id = widget.getId();
        this.name = widget.getName();
        this.type = widget.getType();
        this.order = widget.getOrder();
        this.isVisibleInSystemWidget = widget.getVisibleInSystemWidget();
        this.accountNumber = widget.getWidgetAccount().getAccountNumber();
        this.isPercentage = widget.getWidgetAccount().getPercentage();
        this.valueForPercentage = widget.getWidgetAccount().getValueForPercentage();
        this.isVisibleInPreLogin = widget.getVisibleInPreLogin();
        this.image = widget.getImage();
    }


    /**
     * The parameter order puts isVisibleInPreLogin before accountNumber, unlike the field order,
     * and the two visibility flags are adjacent Boolean parameters, so passing them in swapped
     * order still compiles.
     */
    public InputPreLoginWidgets(List<ExtendedPropertie> extProperties, Integer id, String name, Integer type, Integer order,
                                Boolean isVisibleInSystemWidget, Boolean isVisibleInPreLogin, String accountNumber,
                                Boolean isPercentage, Double valueForPercentage, String image) {
        super(extProperties);
        this.id = id;
        this.name = name;
        this.type = type;
        this.order = order;
        this.isVisibleInSystemWidget = isVisibleInSystemWidget;
        this.isVisibleInPreLogin = isVisibleInPreLogin;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
        this.image = image;
    }


    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    /**
     * Returns the Boolean isPercentage flag copied from WidgetAccount.getPercentage, not a numeric
     * percentage.
     */
    public Boolean getPercentage() {
        return isPercentage;
    }

    public Integer getType() {
        return type;
    }

    public Double getValueForPercentage() {
        return valueForPercentage;
    }

    public Boolean getVisibleInPreLogin() {
        return isVisibleInPreLogin;
    }

    public Boolean getVisibleInSystemWidget() {
        return isVisibleInSystemWidget;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPercentage(Boolean percentage) {
        isPercentage = percentage;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValueForPercentage(Double valueForPercentage) {
        this.valueForPercentage = valueForPercentage;
    }

    public void setVisibleInPreLogin(Boolean visibleInPreLogin) {
        isVisibleInPreLogin = visibleInPreLogin;
    }

    public void setVisibleInSystemWidget(Boolean visibleInSystemWidget) {
        isVisibleInSystemWidget = visibleInSystemWidget;
    }

    /**
     * Lists all ten fields of this class but none of the extended properties held by
     * RequestObject.
     */
    @Override
    public String toString() {
        return "InputPreLoginWidgets{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", order=" + order +
                ", isVisibleInSystemWidget=" + isVisibleInSystemWidget +
                ", isVisibleInPreLogin=" + isVisibleInPreLogin +
                ", accountNumber='" + accountNumber + '\'' +
                ", isPercentage=" + isPercentage +
                ", valueForPercentage=" + valueForPercentage +
                ", image='" + image + '\'' +
                '}';
    }
}
