/*
 * Host kinds keyed by display labels; getByType takes the label, not the constant name, so "Agent
 * Managed" matches but "AGENT_MANAGED" yields null.
 */
package com.velvera.smcvj.rest.enume.host;

public enum HostType {

	AGENT_MANAGED("Agent Managed"), AGENTLESS("Agentless"), IPMI("IPMI"), LINUX(
			"Linux"), WINDOWS("Windows");

	private String type;

	private HostType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}

	public static HostType getByType(String _type) {

		for (HostType type : HostType.values()) {
			if (type.getType().equals(_type)) {
				return type;
			}
		}
		return null;
	}
}
