/*
 * Describes a transaction type by Id, SCId and Name, with value equality over all three fields so
 * instances can be compared or used as set and map keys.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class TransactionType implements Serializable {
    @SerializedName("Id")
    private Integer id;

    @SerializedName("SCId")
    private Integer sCId;

    @SerializedName("Name")
    private String name;

    public TransactionType(Integer id, Integer sCId, String name) {
        this.id = id;
        this.sCId = sCId;
        this.name = name;
    }

    /**
     * Equal only when the other object is exactly TransactionType, not a subclass, and all three
     * fields match under Objects.equals, which treats two nulls as equal: new TransactionType(1,
     * null, "A") equals another built the same way.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionType that = (TransactionType) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(sCId, that.sCId) &&
                Objects.equals(name, that.name);
    }

    /**
     * Hashes the same three fields as equals, so equal objects share a hash; because the setters
     * change these fields, mutating an instance held in a HashSet or used as a HashMap key leaves
     * it stored under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, sCId, name);
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getsCId() {
        return sCId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setsCId(Integer sCId) {
        this.sCId = sCId;
    }

    @Override
    public String toString() {
        return "TransactionType{" +
                "id=" + id +
                ", sCId=" + sCId +
                ", name='" + name + '\'' +
                '}';
    }
}
