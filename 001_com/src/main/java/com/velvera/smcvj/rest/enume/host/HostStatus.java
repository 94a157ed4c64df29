/*
 * Host reachability states UP, DOWN and UNREACHABLE; getByStatus matches exact, case-sensitive
 * text and returns null when none matches.
 */
package com.velvera.smcvj.rest.enume.host;

public enum HostStatus {

	UP("UP"), DOWN("DOWN"), UNREACHABLE("UNREACHABLE");

	private String status;

	private HostStatus(String _status) {
		this.status = _status;
	}

	public static HostStatus getByStatus(String _status) {

		for (HostStatus status : HostStatus.values()) {
			if (status.getStatus().equals(_status))
				return status;
		}
		return null;
	}

	public String getStatus() {
		return this.status;
	}
}
