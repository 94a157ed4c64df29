package com.velvera.smcvj.rest.enume.event;

/**
 * What an SSM event is about: 1 for a host (its target is the host), 2 for a service of the host
 * (its target is that service).
 */
public enum EventType {

	HOST(1L, "Host Event"), SERVICE(2L, "Service Event");

	private Long id;
	private String name;

	private EventType(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Long getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Unknown or null id returns null.
	 */
	public static EventType getById(Long _id) {

		for (EventType type : EventType.values()) {
			if (type.getId().equals(_id))
				return type;
		}
		return null;
	}
}
