/*
 * Common base giving each asset record a title and an attribute map.
 */
package com.velvera.smcvj.rest.data.async.assetinfo.module;

import java.util.Map;

public abstract class AssetShare {

	protected String title;

	public String getTitle() {
		return title;
	}

	public abstract Map<String, String> getAttrValues();

}
