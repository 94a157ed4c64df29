/*
 * Serves SSM settings by delegating each read to the shared SettingPropUtil instance and returning
 * its string unchanged. readAllValues builds a SettingValue and lets it fill itself, while
 * setAllValues hands a whole SettingValue to SettingPropUtil.setAuthSetting and returns that
 * call's string.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.proxy.data.SettingValue;
import com.velvera.smcvj.rest.prop.setting.SettingPropUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get SSM information
 *
 */
public class SsmSettingImpl implements SsmSetting {
	
	private static final Log logger = LogFactory.getLog(SsmSettingImpl.class);
	
	public String readSsmIp(String settingsOid) {
		logger.info("rest proxy readSsmIp");
		// Each read fetches SettingPropUtil.getInstance() afresh instead of holding it in a field,
		// so this class keeps no state of its own.
		return SettingPropUtil.getInstance().readSsmIp();
	}

	public String readAuthBasicEnable(String settingsOid) {
		logger.info("rest proxy readAuthBasicEnable");
		return SettingPropUtil.getInstance().readAuthBasicEnable(); 
	}

	public String readAuthDigestEnable(String settingsOid) {
		logger.info("rest proxy readAuthDigestEnable");
		return SettingPropUtil.getInstance().readAuthDigestEnable();
	}

	public String readAuthBasicDigestAccount(String settingsOid) {
		logger.info("rest proxy readAuthBasicDigestAccount");
		return SettingPropUtil.getInstance().readAuthBasicDigestAccount();
	}

	public String readAuthBasicDigestPassword(String settingsOid) {
		logger.info("rest proxy readAuthBasicDigestPassword");
		return SettingPropUtil.getInstance().readAuthBasicDigestPassword();
	}

	public String readAuthOAuth2Enable(String settingsOid) {
		logger.info("rest proxy readAuthOauth2Enable");
		return SettingPropUtil.getInstance().readAuthOAuth2Enable();
	}

	public String readAuthOAuth2ClientId(String settingsOid) {
		logger.info("rest proxy readAuthOAuth2ClientId");
		return SettingPropUtil.getInstance().readAuthOAuth2ClientId();
	}

	public String readAuthOAuth2ClientSecret(String settingsOid) {
		logger.info("rest proxy readAuthOAuth2ClientSecret");
		return SettingPropUtil.getInstance().readAuthOAuth2ClientSecret();
	}

	public SettingValue readAllValues(String settingsOid) {
		logger.info("rest proxy readAllValues");
		SettingValue setting = new SettingValue();
		// setValue() takes no arguments, so the SettingValue gathers its own values; without this
		// call the object would be returned as newly constructed.
		setting.setValue();
		return setting;
	}

	public String setAllValues(SettingValue setting) {
		logger.info("rest proxy setAllValues");
		// The return value of setAuthSetting is passed straight back to the caller.
		return SettingPropUtil.getInstance().setAuthSetting(setting);
	}

}
