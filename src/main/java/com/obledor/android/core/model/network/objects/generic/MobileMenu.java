/*
 * Describes one node of a menu tree: identifiers, a type string, an order, enabled and visible
 * flags, link and icon text, and a nested list of child menus. Gson fills it from the JSON key on
 * each field, and the Parcelable side writes and reads the same fields in one fixed order,
 * recursing into subMenus so a whole tree travels in one parcel. parentId is stored as given;
 * nothing here checks it against the node that contains it.
 */
package com.obledor.android.core.model.network.objects.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileMenu implements Serializable, Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("parentId")
    private String parentId;

    @SerializedName("mtype")
    private String mtype;

    /**
     * The boxed types let order, isEnabled and isVisible be null when a key is missing, so callers
     * that unbox them must handle null.
     */
    @SerializedName("order")
    private Integer order;

    @SerializedName("isEnabled")
    private Boolean isEnabled;

    @SerializedName("isVisible")
    private Boolean isVisible;

    @SerializedName("url")
    private String url;

    @SerializedName("icon")
    private String icon;

    @SerializedName("description")
    private String description;

    /**
     * The empty-list default is replaced by whatever the constructor receives, including null, so
     * it applies only when an instance is built without running a constructor.
     */
    @SerializedName("subMenus")
    private List<MobileMenu> subMenus = new ArrayList<>();

    public MobileMenu(String id, String parentId, String mtype, Integer order, Boolean isEnabled, Boolean isVisible, String url, String icon, String description, List<MobileMenu> subMenus) {
        super();
        this.id = id;
        this.parentId = parentId;
        this.mtype = mtype;
        this.order = order;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.url = url;
        this.icon = icon;
        this.description = description;
        this.subMenus = subMenus;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the boxed flag, which may be null; unboxing it straight into a boolean throws
     * NullPointerException.
     */
    public Boolean getEnabled() {
        return isEnabled;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMtype() {
        return mtype;
    }

    public Integer getOrder() {
        return order;
    }

    public String getParentId() {
        return parentId;
    }

    public List<MobileMenu> getSubMenus() {
        return subMenus;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSubMenus(List<MobileMenu> subMenus) {
        this.subMenus = subMenus;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public String toString() {
        return "MobileMenu{" +
                "id='" + id + '\'' +
                ", parentId='" + parentId + '\'' +
                ", mtype='" + mtype + '\'' +
                ", order=" + order +
                ", isEnabled=" + isEnabled +
                ", isVisible=" + isVisible +
                ", url='" + url + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", subMenus=" + subMenus +
                '}';
    }

    public MobileMenu(Parcel in) {
        id = in.readString();
        parentId = in.readString();
        mtype = in.readString();
        // readValue pairs with writeValue, so a null order or flag survives the round trip, which
        // readInt or readByte could not express.
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        isEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        url = in.readString();
        icon = in.readString();
        description = in.readString();
        // Starts from a fresh list, so an unparcelled menu always has a non-null subMenus; each
        // child is rebuilt through CREATOR, found with this class's loader.
        subMenus = new ArrayList<MobileMenu>();
        in.readList(subMenus, MobileMenu.class.getClassLoader());
    }

    public static final Creator<MobileMenu> CREATOR = new Creator<MobileMenu>() {
        @Override
        public MobileMenu createFromParcel(Parcel in) {
            return new MobileMenu(in);
        }

        @Override
        public MobileMenu[] newArray(int size) {
            return new MobileMenu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly: three strings, three values,
        // three strings, then the child list.
        dest.writeString(id);
        dest.writeString(parentId);
        dest.writeString(mtype);
        dest.writeValue(order);
        dest.writeValue(isEnabled);
        dest.writeValue(isVisible);
        dest.writeString(url);
        dest.writeString(icon);
        dest.writeString(description);
        // writeList writes each child through writeValue, which calls that child's own
        // writeToParcel, so a deep tree is written depth first.
        dest.writeList(subMenus);
    }
}
