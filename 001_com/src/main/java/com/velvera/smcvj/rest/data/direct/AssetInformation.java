/*
 * Copies a host's identifier, asset status and asset information text from a HostDisplay into
 * public fields; the empty constructor leaves them null.
 */
package com.velvera.smcvj.rest.data.direct;

import com.velvera.smcvj.proxy.data.HostDisplay;

public class AssetInformation {

	public String hostOid;
	public String assetStatus;
	public String assetInformation;

	public AssetInformation(){}
	
	public AssetInformation(HostDisplay hostd){
		
		this.hostOid = hostd.getHostOid();
		this.assetInformation = hostd.getAssetInformation();
		this.assetStatus = hostd.getAssetStatus();
	}
}
