/*
 * Describes a bank record as sent by the server: identifiers, a display name, logo paths and raw
 * logo bytes, an implementation string, a status code, client credentials, a scope, timestamps and
 * a list of nested property records. Gson maps each JSON key named in SerializedName onto a field,
 * and callers read or replace values through the accessors. Every value stays as delivered: dates
 * remain strings and nothing is validated.
 */
package com.obledor.android.core.model.network.objects.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SourceBank implements Serializable {

    /**
     * These keys start with capital letters, and SerializedName matching is case-sensitive, so the
     * JSON must use exactly these spellings, Corporation_Id included, or the field stays null.
     */
    @SerializedName("Id")
    private Integer id;
    /**
     * Kept alongside the numeric id; both are stored as given, and neither is derived from the
     * other.
     */
    @SerializedName("ReferenceId")
    private String referenceId;
    @SerializedName("Corporation_Id")
    private Integer corporationId;
    @SerializedName("Name")
    private String name;
    /**
     * LogoPath and LogoListPath hold path strings, while BinLogo and BinLogoList below carry logo
     * bytes directly; either form may be absent.
     */
    @SerializedName("LogoPath")
    private String logoPath;
    @SerializedName("LogoListPath")
    private String logoListPath;
    /**
     * Under Gson's default handling, a byte array is read from a JSON array of numbers, with each
     * entry in the range -128 to 127.
     */
    @SerializedName("BinLogo")
    private byte[] binLogo;
    @SerializedName("BinLogoList")
    private byte[] binLogoList;
    /**
     * A free-form string stored as received; nothing in this class interprets it.
     */
    @SerializedName("Implementation")
    private String implementation;
    /**
     * A boxed Integer, so a missing key leaves null rather than 0; callers must check before
     * unboxing.
     */
    @SerializedName("Status")
    private Integer status;
    @SerializedName("ClientId")
    private String clientId;
    @SerializedName("ClientSecret")
    private String clientSecret;
    @SerializedName("Scope")
    private String scope;
    /**
     * Both timestamps are raw strings in whatever format the server sends; no parsing happens
     * here.
     */
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("UpdateDate")
    private String updateDate;
    /**
     * Filled from the PropertyList key with Properties entries; a missing key leaves it null, not
     * an empty list.
     */
    @SerializedName("PropertyList")
    private List<Properties> propertiesList;


    /**
     * Returns the stored array itself, so any change the caller makes to it shows up in this
     * object.
     */
    public byte[] getBinLogo() {
        return binLogo;
    }

    public byte[] getBinLogoList() {
        return binLogoList;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Integer getId() {
        return id;
    }

    public String getImplementation() {
        return implementation;
    }

    public String getLogoListPath() {
        return logoListPath;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getName() {
        return name;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getScope() {
        return scope;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Keeps the caller's array reference without copying it.
     */
    public void setBinLogo(byte[] binLogo) {
        this.binLogo = binLogo;
    }

    public void setBinLogoList(byte[] binLogoList) {
        this.binLogoList = binLogoList;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setCorporationId(Integer corporationId) {
        this.corporationId = corporationId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImplementation(String implementation) {
        this.implementation = implementation;
    }

    public void setLogoListPath(String logoListPath) {
        this.logoListPath = logoListPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field; the byte arrays go through Object.toString, so
        // they print as a type and hash rather than their contents.
        return "SourceBank{" +
                "id=" + id +
                ", referenceId='" + referenceId + '\'' +
                ", corporationId=" + corporationId +
                ", name='" + name + '\'' +
                ", logoPath='" + logoPath + '\'' +
                ", logoListPath='" + logoListPath + '\'' +
                ", binLogo=" + binLogo +
                ", binLogoList=" + binLogoList +
                ", implementation='" + implementation + '\'' +
                ", status=" + status +
                ", clientId='" + clientId + '\'' +
                ", clientSecret='" + clientSecret + '\'' +
                ", scope='" + scope + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", propertiesList=" + propertiesList +
                '}';
    }

    /**
     * An inner class rather than a static nested one, so each instance is bound to an enclosing
     * SourceBank; the private constructor leaves creation to SourceBank code or reflection.
     */
    public class Properties implements Serializable {

        @SerializedName("ReferenceId")
        private String referenceId;
        @SerializedName("Path")
        private String path;
        @SerializedName("CreationDate")
        private String creationDate;
        /**
         * Unlike the capitalised keys around it, this key is a lowercase status, and the JSON must
         * match that spelling exactly.
         */
        @SerializedName("status")
        private Integer status;
        @SerializedName("UpdateDate")
        private String updateDate;

        private Properties() {
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getPath() {
            return path;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public Integer getStatus() {
            return status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        @Override
        public String toString() {
            return "Properties{" +
                    "referenceId='" + referenceId + '\'' +
                    ", path='" + path + '\'' +
                    ", creationDate='" + creationDate + '\'' +
                    ", status=" + status +
                    ", updateDate='" + updateDate + '\'' +
                    '}';
        }
    }
}
