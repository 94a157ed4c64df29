/*
 * Key names for the plugin's settings file: the ssm IP, enable flags for basic, digest and OAuth2
 * auth, the account and password shared by basic and digest, and the OAuth2 client id and secret.
 */
package com.velvera.smcvj.rest.prop.setting;

public interface SettingPropKey {
	public static final String SSM_IP = "ssm.ip";
	
	public static final String AUTH_BASIC_ENABLE = "auth.basic.enable";
	public static final String AUTH_DIGEST_ENABLE = "auth.digest.enable";
	public static final String AUTH_BASIC_DIGEST_ACCOUNT = "auth.basic.digest.account";
	public static final String AUTH_BASIC_DIGEST_PASSWORD = "auth.basic.digest.password";
	
	public static final String AUTH_OAUTH2_ENABLE = "auth.oauth2.enable";
	public static final String AUTH_OAUTH2_CLIENTID = "auth.oauth2.clientid";
	public static final String AUTH_OAUTH2_CLIENTSECRET = "auth.oauth2.clientsecret";
}
