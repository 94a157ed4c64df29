/*
 * Holds one host read from JSON. parse copies the id and seven string keys into fields, and
 * allValues returns them under the same keys. The getters either pass the raw text through, as the
 * Str getters do, or convert it on each call to HostStatus, HostStateType, a list of HostType or a
 * Date.
 */
package com.velvera.smcvj.rest.data;

import com.velvera.smcvj.rest.enume.host.HostStateType;
import com.velvera.smcvj.rest.enume.host.HostStatus;
import com.velvera.smcvj.rest.enume.host.HostType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

public class Host extends GeneralData {
	private static final String JSON_HOSTOID = "HostOID";
	private static final String JSON_STATUS = "Status";
	private static final String JSON_NAME = "Name";
	private static final String JSON_LASTCHECK = "LastCheck";
	private static final String JSON_STATUSINFORMATION = "StatusInformation";
	private static final String JSON_ADDRESS = "Address";
	private static final String JSON_STATETYPE = "StateType";
	private static final String JSON_TYPE = "Type";
	
	
	private Long hostOid;
	private String status;
	private String name;
	private String lastCheck;
	private String statusInformation;
	private String address;
	private String stateType;
	private String type;
	
	@Override
	public void parse(JSONObject obj) {
		// HostOID must be a JSON integer, which json-simple yields as Long; a string id fails this
		// cast.
		this.hostOid = (Long) obj.get(JSON_HOSTOID);
		this.status = (String) obj.get(JSON_STATUS);
		this.name = (String) obj.get(JSON_NAME);
		this.lastCheck = (String) obj.get(JSON_LASTCHECK);
		this.statusInformation = (String) obj.get(JSON_STATUSINFORMATION);
		this.address = (String) obj.get(JSON_ADDRESS);
		this.stateType = (String) obj.get(JSON_STATETYPE);
		this.type = (String) obj.get(JSON_TYPE);
	}
	
	@Override
	public Map<String, String> allValues() {
		Map<String, String> vmap = new HashMap<String, String>();
		// A missing HostOID becomes the text null here.
		vmap.put(JSON_HOSTOID, String.valueOf(this.hostOid));
		vmap.put(JSON_STATUS, this.status);
		vmap.put(JSON_NAME, this.name);
		vmap.put(JSON_LASTCHECK, this.lastCheck);
		vmap.put(JSON_STATUSINFORMATION, this.statusInformation);
		vmap.put(JSON_ADDRESS, this.address);
		vmap.put(JSON_STATETYPE, this.stateType);
		vmap.put(JSON_TYPE, this.type);
		return vmap;
	}
	
	public Long getHostOid() {
		return hostOid;
	}
	/**
	 * Converted on every call from the raw text kept in status; getStatusStr returns that text
	 * itself.
	 */
	public HostStatus getStatus() {
		return HostStatus.getByStatus(status);
	}
	
	public String getStatusStr() {
		return status;
	}
	public String getName() {
		return name;
	}
	/**
	 * Null for a blank LastCheck, and the current time if the text fails the UTC pattern.
	 */
	public Date getLastCheck() {
		return this.convertUTC2Date(lastCheck);
	}
	public String getLastCheckStr() {
		return lastCheck;
	}
	public String getStatusInformation() {
		return statusInformation;
	}
	public String getAddress() {
		return address;
	}
	public HostStateType getStateType() {
		return HostStateType.getByType(stateType);
	}
	public String getStateTypeStr() {
		return stateType;
	}
	/**
	 * Splits on commas without trimming, so A,B gives two lookups, A and B, while A, B passes a
	 * space-led B to getByType. A null type throws NullPointerException at split. The list keeps
	 * the pieces in their text order.
	 */
	public List<HostType> getType() {
		List<HostType> hostTypeList = new ArrayList<HostType>();
		for (String hostType : type.split(",")) {
			HostType type = HostType.getByType(hostType);
			hostTypeList.add(type);
		}
		return hostTypeList;
	}
	public String getTypeStr() {
		return type;
	}
}
