/*
 * Holds the plugin's REST auth settings in one lazily built, process-wide instance backed by
 * rest-setting.properties in the setting folder. The constructor loads the file. The read methods
 * return raw values from memory, and the is methods report true only for an exact "1".
 * setSettingValueObj copies every stored value into a SettingValue. setAuthSetting does the
 * reverse, writes the file and reloads it so memory mirrors disk, and reports the outcome as
 * "DONE" or an IO error message instead of throwing.
 */
package com.velvera.smcvj.rest.prop.setting;

import com.velvera.smcvj.proxy.data.SettingValue;
import com.velvera.smcvj.rest.prop.PropUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SettingPropUtil implements SettingPropKey{
	private static final Log logger = LogFactory.getLog(SettingPropUtil.class);
	
	private static final String REST_SETTING = "rest-setting.properties";
	private static final String DONE = "DONE";
	private static final String AUTH_ENABLE = "1";
	
	
	/**
	 * Set once by getInstance and never cleared.
	 */
	private static SettingPropUtil proputil;
    private Properties prop;
	
    
    
    /**
     * Building the instance creates the setting folder and an empty settings file if they are
     * missing, then loads it.
     */
    public static void main( String... args ) {
    	getInstance();
    }

    
    
    private SettingPropUtil(){
    	this.readProperties();   	
    }
    
    /**
     * Synchronized so only one instance is built and the file is read once. The log line is
     * written on every call.
     */
    public static synchronized SettingPropUtil getInstance() {
    	logger.info("enter getInstance");
    	if(proputil==null){
    		proputil = new SettingPropUtil();
    	}
    	return proputil;
    }
    
    public String readSsmIp() {
    	String ssmIp = prop.getProperty(SSM_IP); 
    	logger.info("enter readSsmIp, ssmIp = " + ssmIp);
    	return ssmIp;
    }
         
    public String readAuthBasicEnable() {
    	String basicEnable = prop.getProperty(AUTH_BASIC_ENABLE); 
    	logger.info("enter readAuthBasicEnable, basicEnable = " + basicEnable);
    	return basicEnable;
    }

    /**
     * The flag is on only for exactly "1": "1" gives true, while "0", "true", " 1" or a missing
     * key give false.
     */
    public boolean isAuthBasicEnable() {
    	String basicEnable = readAuthBasicEnable();
    	return AUTH_ENABLE.equals(basicEnable);
    }
    
    public String readAuthDigestEnable() {
    	String digestEnable = prop.getProperty(AUTH_DIGEST_ENABLE); 
    	logger.info("enter readAuthDigestEnable, digestEnable = " + digestEnable);
    	return digestEnable;
    }

    public boolean isAuthDigestEnable(){
    	String digestEnable = readAuthDigestEnable();
    	return AUTH_ENABLE.equals(digestEnable);
    }   
    
    public String readAuthBasicDigestAccount() {
    	String account = prop.getProperty(AUTH_BASIC_DIGEST_ACCOUNT); 
    	logger.info("enter readAuthBasicDigestAccount, account = " + account);
    	return account;
    }
    
    /**
     * Unlike the account, the password value is left out of the log line; the OAuth2 client secret
     * is handled the same way.
     */
    public String readAuthBasicDigestPassword() {
    	String password = prop.getProperty(AUTH_BASIC_DIGEST_PASSWORD); 
    	logger.info("enter readAuthBasicDigestPassword");
    	return password;
    }
    
 
    public String readAuthOAuth2Enable() {
    	String oauth2Enable = prop.getProperty(AUTH_OAUTH2_ENABLE); 
    	logger.info("enter readAuthOauth2Enable, oauth2Enable = " + oauth2Enable);
    	return oauth2Enable;
    }

    public boolean isAuthOAuth2Enable(){
    	String oauth2Enable = readAuthOAuth2Enable();
    	return AUTH_ENABLE.equals(oauth2Enable);
    } 
    
    public String readAuthOAuth2ClientId() {
    	String oauth2ClientId = prop.getProperty(AUTH_OAUTH2_CLIENTID); 
    	logger.info("enter readAuthOAuth2ClientId, oauth2ClientId = " + oauth2ClientId);
    	return oauth2ClientId;
    }
    
    public String readAuthOAuth2ClientSecret() {
    	String oauth2ClientSecret = prop.getProperty(AUTH_OAUTH2_CLIENTSECRET); 
    	logger.info("enter readAuthOAuth2ClientSecret");
    	return oauth2ClientSecret;
    }  
   
    /**
     * A null setting is ignored. Keys missing from the file come through as null fields.
     */
    public void setSettingValueObj(SettingValue setting){
    	if(setting==null) return;
    	
    	setting.ssmIp = this.readSsmIp();
    	
    	setting.basic = this.readAuthBasicEnable();
    	setting.digest = this.readAuthDigestEnable();
    	setting.oauth2 = this.readAuthOAuth2Enable();
    	
    	setting.account = this.readAuthBasicDigestAccount();
    	setting.password = this.readAuthBasicDigestPassword();
    	
    	setting.clientId = this.readAuthOAuth2ClientId();
    	setting.clientSecret = this.readAuthOAuth2ClientSecret();
    }
    
    /**
     * setting must be non-null, since the log lines dereference it at once. All eight keys are
     * overwritten, so this replaces the stored settings rather than merging into them.
     */
    public synchronized String setAuthSetting(SettingValue setting) {
    	logger.info("enter setAuthSetting, basicEnable = " + setting.basic);
    	logger.info("enter setAuthSetting, digestEnable = " + setting.digest);
    	logger.info("enter setAuthSetting, account = " + setting.account);
    	
    	logger.info("enter setAuthSetting, oauth2Enable = " + setting.oauth2);
    	logger.info("enter setAuthSetting, oauth2ClientId = " + setting.clientId);
    	
    	logger.info("enter setAuthSetting, ssmIp = " + setting.ssmIp);
    	
    	// a field left unset is saved empty
    	prop.setProperty(SSM_IP, StringUtils.defaultString(setting.ssmIp));
    	
    	prop.setProperty(AUTH_BASIC_ENABLE, StringUtils.defaultString(setting.basic));
    	prop.setProperty(AUTH_DIGEST_ENABLE, StringUtils.defaultString(setting.digest));
    	prop.setProperty(AUTH_BASIC_DIGEST_ACCOUNT, StringUtils.defaultString(setting.account));
    	prop.setProperty(AUTH_BASIC_DIGEST_PASSWORD, StringUtils.defaultString(setting.password));
    	
    	prop.setProperty(AUTH_OAUTH2_ENABLE, StringUtils.defaultString(setting.oauth2));
    	prop.setProperty(AUTH_OAUTH2_CLIENTID, StringUtils.defaultString(setting.clientId));
    	prop.setProperty(AUTH_OAUTH2_CLIENTSECRET, StringUtils.defaultString(setting.clientSecret));
    	
    	// The caller must compare the result with "DONE"; any other value is the IOException
    	// message.
    	try {
			this.writeProperties();    	
		} catch (IOException e) {
			return e.getMessage();
		}    
		return DONE;
    }
    
 
	/**
	 * The finally block rereads the file even when storing fails, so memory is replaced by what is
	 * on disk and unsaved changes are dropped. The one exception is a failure while closing, which
	 * is rethrown before the reread runs.
	 */
	private synchronized void writeProperties() throws IOException {
		logger.info("enter writeProperties");
		FileOutputStream output = null;		
		try {
			
			output = PropUtil.getSettingFileOutputStream(REST_SETTING);
			prop.store(output, "Velvera vSphere Web Client Plugin Setting Properties File");

		} catch (IOException e) {
			logger.error(e);
			throw e;
		} finally {
			if(output!=null){
				try {
					output.close();
				} catch (IOException e) {
					logger.error(e);
					throw e;
				}	
			}
			this.readProperties();
		}
		logger.info("done writeProperties");
	}  
	
	/**
	 * Failures are only logged, leaving prop empty rather than null so the read methods return
	 * null. It is not synchronized itself; it is called from the constructor and from the
	 * synchronized writeProperties.
	 */
	private void readProperties() {
		logger.info("enter readProperties");		
		InputStream in = null;		
		try {
			prop = new Properties();
					
			in = PropUtil.getSettingFileInputStream(REST_SETTING);
			prop.load(in);

		} catch (IOException e) {
			logger.error(e);
		} finally {
			if(in!=null){
				try {
					in.close();
				} catch (IOException e) {
					logger.error(e);	
				}					
			}
		}
		logger.info("done readProperties");
	}
}
