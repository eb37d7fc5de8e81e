/*
 * Describes how a transaction is scheduled by holding a PeriodicityInput, a ScheduleType, a
 * permanent flag, start and end dates kept as plain strings, and a repeat count. Both constructors
 * drop ScheduleType.NoSelected, which leaves scheduleType null. setScheduleType stores whatever it
 * is given, including NoSelected.
 */
package com.obledor.android.core.model.input.transactions.schedule;

public class ScheduleInput {
	private PeriodicityInput periodicity;
	private ScheduleType scheduleType;
	private boolean isPermanent;
	private String startDate;
	private String endDate;
	private int numberOfTimes;

	public ScheduleInput(PeriodicityInput periodicity, ScheduleType scheduleTypeId, boolean isPermanent, String startDate, String endDate,
						 int numberOfTimes) {
		this.periodicity = periodicity;
		// NoSelected is not stored, so getScheduleType returns null rather than NoSelected; for
		// example, passing fromId(null) or fromId(0) here gives null.
		if (scheduleTypeId != ScheduleType.NoSelected)
			this.scheduleType = scheduleTypeId;
		this.isPermanent = isPermanent;
		this.startDate = startDate;
		this.endDate = endDate;
		this.numberOfTimes = numberOfTimes;
	}

	public ScheduleInput(String periodicityType, String periodicityValue, ScheduleType scheduleTypeId, boolean isPermanent,
						 String startDate,
						 String endDate,
						 int numberOfTimes) {
		// A new PeriodicityInput is built from the two strings on each call, so no periodicity
		// object is shared between schedules.
		this.periodicity = new PeriodicityInput(periodicityType, periodicityValue);
		if (scheduleTypeId != ScheduleType.NoSelected)
			this.scheduleType = scheduleTypeId;
		this.isPermanent = isPermanent;
		this.startDate = startDate;
		this.endDate = endDate;
		this.numberOfTimes = numberOfTimes;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getNumberOfTimes() {
		return numberOfTimes;
	}

	public PeriodicityInput getPeriodicity() {
		return periodicity;
	}

	public ScheduleType getScheduleType() {
		return scheduleType;
	}

	public String getStartDate() {
		return startDate;
	}

	public boolean isPermanent() {
		return this.isPermanent;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setNumberOfTimes(int numberOfTimes) {
		this.numberOfTimes = numberOfTimes;
	}

	public void setPeriodicity(PeriodicityInput periodicity) {
		this.periodicity = periodicity;
	}

	public void setPermanent(boolean permanent) {
		this.isPermanent = permanent;
	}

	public void setScheduleType(ScheduleType scheduleType) {
		this.scheduleType = scheduleType;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public enum ScheduleType {
		NoSelected(0),
		WhenCancelled(1),
		AfterSpecificNumber(2),
		OnSpecificDate(3);

		private int id;

		ScheduleType(int id) {
			this.id = id;
		}

		/**
		 * Scans values() for a matching id. A null or unmatched id gives NoSelected: fromId(2) is
		 * AfterSpecificNumber and fromId(9) is NoSelected.
		 */
		public static ScheduleType fromId(Integer id) {
			if (id == null)
				return NoSelected;

			for (ScheduleType type : ScheduleType.values()) {
				// The Integer id is unboxed for this int comparison, which is why the null check
				// above must come first.
				if (type.getId() == id) {
					return type;
				}
			}
			return NoSelected;
		}

		public int getId() {
			return id;
		}
	}
}
