/*
 * Holds one schedule as a Gson-mapped, Java-serializable bean: a Periodicity object, an integer
 * type, a permanent flag, start and end date strings and a repetition count. It is built from a
 * ScheduleInput, from all six values, or from four values with type and count set to 0, and is
 * then changed only through plain setters; no step checks dates or ranges.
 */
package com.obledor.android.core.model.network.objects.scheduled;

import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Schedule implements Serializable {
    /**
     * Changing this value makes instances serialized with the old value fail to deserialize; Gson
     * skips static fields, so it never reaches JSON.
     */
    private static final long serialVersionUID = 6140268466273576563L;
    /**
     * Each SerializedName string is the JSON key Gson reads and writes, so the Java fields can be
     * renamed but these strings cannot be changed without changing the payload.
     */
    @SerializedName("Periodicity")
    private Periodicity periodicity;
    @SerializedName("Type")
    private int scheduleType;
    @SerializedName("IsPermanent")
    private boolean isPermanent;
    @SerializedName("PermanentScheduleStartDate")
    private String permanentScheduleStartDate;
    @SerializedName("PermanentScheduleEndDate")
    private String permanentScheduleEndDate;
    @SerializedName("NumberOfTimes")
    private int numberOfTimes;

    public Schedule(ScheduleInput input) {
        this.periodicity = new Periodicity(input.getPeriodicity());
        // A missing type becomes 0 instead of a null dereference: getScheduleType() returning null
        // gives 0, otherwise its getId() is stored.
        this.scheduleType = input.getScheduleType() != null ? input.getScheduleType().getId() : 0;
        this.isPermanent = input.isPermanent();
        this.permanentScheduleStartDate = input.getStartDate();
        this.permanentScheduleEndDate = input.getEndDate();
        this.numberOfTimes = input.getNumberOfTimes();
    }

    /**
     * numberOfTimes is an Integer here but the field is an int, so it is unboxed on assignment and
     * a null argument throws NullPointerException.
     */
    public Schedule(Periodicity periodicity, int scheduleType, boolean isPermanent, String permanentScheduleStartDate, String permanentScheduleEndDate, Integer numberOfTimes) {
        this.periodicity = periodicity;
        this.scheduleType = scheduleType;
        this.isPermanent = isPermanent;
        this.permanentScheduleStartDate = permanentScheduleStartDate;
        this.permanentScheduleEndDate = permanentScheduleEndDate;
        this.numberOfTimes = numberOfTimes;
    }

    /**
     * Passes 0 for both type and count, the same 0 the input constructor stores for an absent
     * type.
     */
    public Schedule(Periodicity periodicity, boolean isPermanent, String permanentScheduleStartDate, String permanentScheduleEndDate) {
        this(periodicity, 0, isPermanent, permanentScheduleStartDate, permanentScheduleEndDate, 0);
    }

    public int getNumberOfTimes() {
        return this.numberOfTimes;
    }

    public Periodicity getPeriodicity() {
        return this.periodicity;
    }

    public String getPermanentScheduleEndDate() {
        return this.permanentScheduleEndDate;
    }

    public String getPermanentScheduleStartDate() {
        return this.permanentScheduleStartDate;
    }

    public int getScheduleType() {
        return this.scheduleType;
    }

    public boolean isPermanent() {
        return this.isPermanent;
    }

    public void setNumberOfTimes(int numberOfTimes) {
        this.numberOfTimes = numberOfTimes;
    }

    public void setPeriodicity(Periodicity periodicity) {
        this.periodicity = periodicity;
    }

    public void setPermanent(boolean permanent) {
        this.isPermanent = permanent;
    }

    public void setPermanentScheduleEndDate(String permanentScheduleEndDate) {
        this.permanentScheduleEndDate = permanentScheduleEndDate;
    }

    public void setPermanentScheduleStartDate(String permanentScheduleStartDate) {
        this.permanentScheduleStartDate = permanentScheduleStartDate;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    @Override
    public String toString() {
        // Periodicity is printed through its own toString, and the string fields are quoted, so a
        // null date shows as 'null' inside quotes.
        return "Schedule{" +
                "periodicity=" + this.periodicity +
                ", scheduleType=" + this.scheduleType +
                ", isPermanent=" + this.isPermanent +
                ", permanentScheduleStartDate='" + this.permanentScheduleStartDate + '\'' +
                ", permanentScheduleEndDate='" + this.permanentScheduleEndDate + '\'' +
                ", numberOfTimes=" + this.numberOfTimes +
                '}';
    }
}
