/*
 * Chooses the REST authentication type from the current settings: OAuth2 first, then Digest, then
 * Basic when more than one is enabled. It throws EmptyAuthException when none is enabled.
 */
package com.velvera.smcvj.rest.tool;

import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.prop.setting.SettingPropUtil;

public class ApiAuthSelection {

	
	private ApiAuthSelection() {}
	
	
	public static ApiAuthSelection newInstance() {
		return new ApiAuthSelection();
	}
	
	
	public AuthType getAuthenticationApproach() throws EmptyAuthException {

		SettingPropUtil prop = SettingPropUtil.getInstance();
		if (prop.isAuthOAuth2Enable()) {
			return AuthType.OAUTH2;
		} else if (prop.isAuthDigestEnable()) {
			return AuthType.DIGEST;
		} else if (prop.isAuthBasicEnable()) {
			return AuthType.BASIC;
		} else {
			throw new EmptyAuthException();
		}
	}
	
}
