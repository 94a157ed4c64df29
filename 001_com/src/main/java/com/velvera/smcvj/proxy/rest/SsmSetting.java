/*
 * Reads and writes SSM settings: the SSM address, whether basic, digest and OAuth2 authentication
 * are enabled, their account and client credentials, and all values together as a SettingValue.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.proxy.data.SettingValue;

/**
 * Get SSM information
 *
 */
public interface SsmSetting {

	String readSsmIp(String settingsOid);
	
	String readAuthBasicEnable(String settingsOid);
	
	String readAuthDigestEnable(String settingsOid);
	
	String readAuthBasicDigestAccount(String settingsOid);
	
	String readAuthBasicDigestPassword(String settingsOid);
	
	String readAuthOAuth2Enable(String settingsOid);
	
	String readAuthOAuth2ClientId(String settingsOid);
	
	String readAuthOAuth2ClientSecret(String settingsOid);
	
	SettingValue readAllValues(String settingsOid);
	
	String setAllValues(SettingValue setting);
}
