/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

public class Description {
	private String label;
	private String summary;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
