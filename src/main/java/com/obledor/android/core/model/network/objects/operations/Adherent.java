/*
 * Carries one adherent's name, creation and update dates and attached documents as plain data.
 * Gson fills each field from the JSON key in its @SerializedName, and Java serialization can pass
 * the whole object between components, documents included. Dates stay as the raw strings received,
 * with no parsing or checks.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Adherent implements Serializable {
    /**
     * Keep this value fixed; changing it makes Java serialization reject Adherent instances
     * written earlier.
     */
    private static final long serialVersionUID = -4135509696142666640L;

    @SerializedName("Name")
    private String name;
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("UpdateDate")
    private String updateDate;
    /**
     * Key "DocumentList" fills this list; serializing an Adherent also serializes every element,
     * which works because AdherentDocument is Serializable.
     */
    @SerializedName("DocumentList")
    private List<AdherentDocument> adherentDocumentList;

    public Adherent(String name, String creationDate, String updateDate, List<AdherentDocument> adherentDocumentList) {
        this.name = name;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
        this.adherentDocumentList = adherentDocumentList;
    }

    public List<AdherentDocument> getAdherentDocumentList() {
        return adherentDocumentList;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getName() {
        return name;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAdherentDocumentList(List<AdherentDocument> adherentDocumentList) {
        this.adherentDocumentList = adherentDocumentList;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // A null field prints as null (a String one as 'null' in quotes), and the list part embeds
        // each document's own toString output.
        return "Adherent{" +
                "name='" + name + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", adherentDocumentList=" + adherentDocumentList +
                '}';
    }
}
