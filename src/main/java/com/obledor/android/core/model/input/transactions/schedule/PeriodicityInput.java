package com.obledor.android.core.model.input.transactions.schedule;

import java.io.Serializable;

/**
 * Periodicity chosen for a schedule: its code (type) and its description (value).
 */
public class PeriodicityInput implements Serializable {
	private String type;
	private String value;

	/**
	 * Unlike the inputs above it does not extend BaseInput, so it has no component tag, properties
	 * or headers.
	 */
	public PeriodicityInput(String type, String value) {
		this.type = type;
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "PeriodicityInput{" +
				"type='" + type + '\'' +
				", value='" + value + '\'' +
				'}';
	}
}
