package com.velvera.smcvj.rest.enume.event;

/**
 * Severity of an SSM event, numbered as the check states are: 0 OK, 1 WARNING, 2 CRITICAL,
 * 3 UNKNOWN.
 */
public enum EventSeverity {

	OK(0, "OK"), WARNING(1, "WARNING"), CRITICAL(2, "CRITICAL"), UNKNOWN(3, "UNKNOWN");

	private int id;
	private String name;

	private EventSeverity(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Unknown id returns null.
	 */
	public static EventSeverity getById(int _id) {

		for (EventSeverity severity : EventSeverity.values()) {
			if (severity.getId() == _id)
				return severity;
		}
		return null;
	}
}
