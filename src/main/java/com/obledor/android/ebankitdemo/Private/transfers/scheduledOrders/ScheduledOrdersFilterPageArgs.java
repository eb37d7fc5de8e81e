/*
 * Carries the starting state of the scheduled-orders filter screen into
 * ScheduledOrdersFilterFragment. It holds the callback that receives results, the periodicity
 * names, four preselected indices and two date strings. The fragment reads every value through the
 * getters once, in onCreate, so the setters only matter before that point. Because the class is
 * Serializable, the callback and list stored here must also be serializable whenever the object is
 * serialized.
 */
package com.obledor.android.ebankitdemo.Private.transfers.scheduledOrders;

import java.io.Serializable;
import java.util.ArrayList;

public class ScheduledOrdersFilterPageArgs implements Serializable {

    private ScheduledOrdersFilterFragment.ScheduledOrderFilterDialogInterface scheduledOrderFilterDialogInterface;
    private ArrayList<String> periodicityListNames;
    /**
     * Indices into the fragment's pickers. Transfer, schedule and state must be 0 to 2, or
     * constructView throws. Periodicity should point into periodicityListNames, otherwise no
     * periodicity item starts checked.
     */
    private int transferTypeIndex, scheduleTypeIndex, periodicityIndex, stateIndex;
    /**
     * Dates in the DateUtils display format, with null meaning unset. A non-null value only
     * presets a picker if it converts to nonzero milliseconds.
     */
    private String startDate, endDate;



    /**
     * The four int parameters come in the order transfer type, schedule type, periodicity, state.
     * Because they share a type, passing them in the wrong order still compiles and silently
     * preselects the wrong items.
     */
    public ScheduledOrdersFilterPageArgs(ScheduledOrdersFilterFragment.ScheduledOrderFilterDialogInterface scheduledOrderFilterDialogInterface, ArrayList<String> periodicityListNames, int transferTypeIndex,
                                         int scheduleTypeIndex, int periodicityIndex, int stateIndex, String startDate, String endDate) {
        this.scheduledOrderFilterDialogInterface = scheduledOrderFilterDialogInterface;
        this.periodicityListNames = periodicityListNames;
        this.transferTypeIndex = transferTypeIndex;
        this.scheduleTypeIndex = scheduleTypeIndex;
        this.periodicityIndex = periodicityIndex;
        this.stateIndex = stateIndex;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public ScheduledOrdersFilterFragment.ScheduledOrderFilterDialogInterface getScheduledOrderFilterDialogInterface() {
        return scheduledOrderFilterDialogInterface;
    }

    public void setScheduledOrderFilterDialogInterface(ScheduledOrdersFilterFragment.ScheduledOrderFilterDialogInterface scheduledOrderFilterDialogInterface) {
        this.scheduledOrderFilterDialogInterface = scheduledOrderFilterDialogInterface;
    }

    public ArrayList<String> getPeriodicityListNames() {
        return periodicityListNames;
    }

    public void setPeriodicityListNames(ArrayList<String> periodicityListNames) {
        this.periodicityListNames = periodicityListNames;
    }

    public int getTransferTypeIndex() {
        return transferTypeIndex;
    }

    public void setTransferTypeIndex(int transferTypeIndex) {
        this.transferTypeIndex = transferTypeIndex;
    }

    public int getScheduleTypeIndex() {
        return scheduleTypeIndex;
    }

    public void setScheduleTypeIndex(int scheduleTypeIndex) {
        this.scheduleTypeIndex = scheduleTypeIndex;
    }

    public int getPeriodicityIndex() {
        return periodicityIndex;
    }

    public void setPeriodicityIndex(int periodicityIndex) {
        this.periodicityIndex = periodicityIndex;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String toString() {
        return "ScheduledOrdersFilterPageArgs{" +
                "scheduledOrderFilterDialogInterface=" + scheduledOrderFilterDialogInterface +
                ", periodicityListNames=" + periodicityListNames +
                ", transferTypeIndex=" + transferTypeIndex +
                ", scheduleTypeIndex=" + scheduleTypeIndex +
                ", periodicityIndex=" + periodicityIndex +
                ", stateIndex=" + stateIndex +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
