/*
 * Public fields for connection and credential settings; setValue hands this object to the
 * SettingPropUtil singleton.
 */
package com.velvera.smcvj.proxy.data;

import com.velvera.smcvj.rest.prop.setting.SettingPropUtil;

public class SettingValue {
    public String clientId;
    public String clientSecret;

    public String oauth2;

    public String account;
    public String password;

    public String basic;
    public String digest;

    public String ssmIp;

    public void setValue() {
        SettingPropUtil.getInstance().setSettingValueObj(this);
    }
}
