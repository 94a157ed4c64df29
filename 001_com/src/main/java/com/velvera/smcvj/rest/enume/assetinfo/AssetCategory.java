/*
 * Asset information categories, each keyed by a display label such as "Add-on Network Interface".
 */
package com.velvera.smcvj.rest.enume.assetinfo;

import java.util.HashSet;
import java.util.Set;

public enum AssetCategory {

	SYSTEM_NAME("System Name"),
	MESSAGE("Message"),
	SYSTEM("System"),
	BASEBOARD("Baseboard"),
	CPU("CPU"),
	MEMORY("Memory"),
	ADDON_NETWORK_INTF("Add-on Network Interface");
	
	private String name;
	private AssetCategory(String name) {
		this.name = name;
	}

	/**
	 * Matches the label exactly and case-sensitively; returns null when nothing matches, including
	 * for null.
	 */
	public static AssetCategory getByName(String name){
		
		for(AssetCategory ac : AssetCategory.values()){
			if(ac.getName().equals(name))
				return ac;
		}
		
		return null;
	}
	
	/**
	 * Builds a new HashSet of all seven labels on each call, so callers may change it freely;
	 * iteration order is not the declaration order.
	 */
	public static Set<String> getValuesSet(){
	
		Set<String> set = new HashSet<>();
		for(AssetCategory ac : AssetCategory.values()){
			set.add(ac.getName());
		}
		return set;
	}
	
	public String getName(){
		return this.name;
	}
}
