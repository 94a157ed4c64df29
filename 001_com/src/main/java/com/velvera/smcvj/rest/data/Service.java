/*
 * Represents one monitored service and its host as read from a JSON object. parse stores the two
 * ids as Long and everything else as raw strings. The getters for status, state type and last
 * check turn those strings into ServiceStatus, HostStateType and Date on every call, while
 * allValues returns the raw strings. The JSON key constants are public, so other code can refer to
 * the same names.
 */
package com.velvera.smcvj.rest.data;

import com.velvera.smcvj.rest.enume.host.HostStateType;
import com.velvera.smcvj.rest.enume.service.ServiceStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class Service extends GeneralData {

	public static final String JSON_SERVICEOID = "ServiceOID";
	public static final String JSON_STATUS = "Status";
	public static final String JSON_HOSTNAME = "HostName";
	public static final String JSON_SERVICENAME = "ServiceName";
	public static final String JSON_LASTCHECK = "LastCheck";
	public static final String JSON_STATUSINFORMATION = "StatusInformation";
	public static final String JSON_STATETYPE = "StateType";
	public static final String JSON_HOSTOID = "HostOID";
	public static final String JSON_HOSTADDRESS = "HostAddress";

	private Long serviceOid;
	private String status;
	private String hostName;
	private String serviceName;
	private String lastCheck;
	private String statusInformation;
	private String stateType;
	private Long hostOid;
	private String hostAddress;

	public Service() {

	}

	/**
	 * The two ids are cast to Long, which matches how json-simple yields integer literals. A
	 * quoted id or a fractional number would throw ClassCastException here.
	 */
	@Override
	public void parse(final JSONObject obj) {
		serviceOid = (Long) obj.get(JSON_SERVICEOID);
		status = (String) obj.get(JSON_STATUS);
		hostName = (String) obj.get(JSON_HOSTNAME);
		serviceName = (String) obj.get(JSON_SERVICENAME);
		lastCheck = (String) obj.get(JSON_LASTCHECK);
		statusInformation = (String) obj.get(JSON_STATUSINFORMATION);
		stateType = (String) obj.get(JSON_STATETYPE);
		hostOid = (Long) obj.get(JSON_HOSTOID);
		hostAddress = (String) obj.get(JSON_HOSTADDRESS);
	}

	/**
	 * String.valueOf turns a missing id into the text "null" rather than a null value, so those
	 * two entries always hold a string. For example, hostOid 42 becomes "42".
	 */
	@Override
	public Map<String, String> allValues() {
		final Map<String, String> vmap = new HashMap<>();
		vmap.put(JSON_SERVICEOID, String.valueOf(serviceOid));
		vmap.put(JSON_STATUS, status);
		vmap.put(JSON_HOSTNAME, hostName);
		vmap.put(JSON_SERVICENAME, serviceName);
		vmap.put(JSON_LASTCHECK, lastCheck);
		vmap.put(JSON_STATUSINFORMATION, statusInformation);
		vmap.put(JSON_STATETYPE, stateType);
		vmap.put(JSON_HOSTOID, String.valueOf(hostOid));
		vmap.put(JSON_HOSTADDRESS, hostAddress);
		return vmap;
	}

	public Long getServiceOid() {
		return serviceOid;
	}

	public ServiceStatus getStatus() {
		return ServiceStatus.getByStatus(status);
	}

	public String getHostName() {
		return hostName;
	}

	public String getServiceName() {
		return serviceName;
	}

	/**
	 * The conversion runs on each call from the stored string, and no result is kept.
	 */
	public Date getLastCheck() {
		return convertUTC2Date(lastCheck);
	}

	public String getStatusInformation() {
		return statusInformation;
	}

	public HostStateType getStateType() {
		return HostStateType.getByType(stateType);
	}

	public Long getHostOid() {
		return hostOid;
	}

	public String getHostAddress() {
		return hostAddress;
	}
}
