/*
 * Reads the disk drive list at /SystemInfo/DiskDrives. parseList parses the response as DiskDrives
 * but returns GeneralData items, which invoke copies into a typed list.
 */
package com.velvera.smcvj.rest.api.diskdrives;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.DiskDrives;
import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DiskDrivesApi extends GeneralApi {
	
	/**
	 * Constuctor
	 * 
	 * @param _host
	 */
	public DiskDrivesApi(String _host, final AuthType _type) {
		super(_host, _type);
	}
	
	public List<DiskDrives> invoke() {
		List<DiskDrives> dList = new ArrayList<DiskDrives>();
		// A List<GeneralData> cannot be cast to List<DiskDrives> as a whole, so each element is
		// cast separately. Every item must therefore be a DiskDrives instance, and an empty parse
		// yields an empty list.
		List<GeneralData> objList = parseList(this, DiskDrives.class);
		Iterator<GeneralData> objIt = objList.iterator();
		
		while (objIt.hasNext()) {
			dList.add((DiskDrives) objIt.next());
		}
	
		return dList;
	}
	
	/**
	 * Override
	 */
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SystemInfo/DiskDrives");
	}
}
