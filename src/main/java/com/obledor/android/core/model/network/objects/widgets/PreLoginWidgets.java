/*
 * Describes one widget as Gson reads it from JSON, with its account nested as a WidgetAccount
 * under the "WidgetAccount" key. It implements Comparable on its order value so widget lists can
 * be sorted, for example with Collections.sort, and InputPreLoginWidgets copies it into a flat
 * request.
 */
package com.obledor.android.core.model.network.objects.widgets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreLoginWidgets implements Serializable, Comparable<PreLoginWidgets> {
    private static final long serialVersionUID = -370021718284224191L;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("IsVisibleInSystemWidget")
    private Boolean isVisibleInSystemWidget;
    @SerializedName("Name")
    private String name;
    @SerializedName("Order")
    private Integer order;
    @SerializedName("Type")
    private Integer type;
    /**
     * Null when the JSON omits the key or the empty constructor is used; InputPreLoginWidgets
     * reads three values from it.
     */
    @SerializedName("WidgetAccount")
    private WidgetAccount widgetAccount;
    @SerializedName("IsVisibleInPreLogin")
    private Boolean isVisibleInPreLogin;
    @SerializedName("Image")
    private String image;

    /**
     * Leaves every field null, widgetAccount included; a no-argument constructor also lets Gson
     * instantiate the class directly.
     */
    public PreLoginWidgets() {
    }

    public PreLoginWidgets(Integer id, Boolean isVisibleInSystemWidget, Boolean isVisibleInPreLogin, String name,
                           Integer order, Integer type, WidgetAccount widgetAccount, String image) {
        this.id = id;
        this.isVisibleInSystemWidget = isVisibleInSystemWidget;
        this.name = name;
        this.order = order;
        this.type = type;
        this.widgetAccount = widgetAccount;
        this.isVisibleInPreLogin = isVisibleInPreLogin;
        this.image = image;
    }

    /**
     * Orders ascending by order: with this.order 2 and o.order 5 it returns -1, so this widget
     * sorts first. Both orders are unboxed, so a null order on either side throws
     * NullPointerException while sorting; equal orders return 0 and keep their input order under a
     * stable sort such as Collections.sort.
     */
    @Override
    public int compareTo(PreLoginWidgets o) {
        if (o.getOrder() > this.getOrder()) {
            return -1;
        } else if (o.getOrder() < this.getOrder()) {
            return 1;
        }
        return 0;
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

    public Integer getType() {
        return type;
    }

    public Boolean getVisibleInPreLogin() {
        return isVisibleInPreLogin;
    }

    public Boolean getVisibleInSystemWidget() {
        return isVisibleInSystemWidget;
    }

    public WidgetAccount getWidgetAccount() {
        return widgetAccount;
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

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVisibleInPreLogin(Boolean visibleInPreLogin) {
        isVisibleInPreLogin = visibleInPreLogin;
    }

    public void setVisibleInSystemWidget(Boolean visibleInSystemWidget) {
        isVisibleInSystemWidget = visibleInSystemWidget;
    }

    public void setWidgetAccount(WidgetAccount widgetAccount) {
        this.widgetAccount = widgetAccount;
    }
}
