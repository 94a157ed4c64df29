/*
 * Display labels for the registration fields, kept as interface constants so that code can refer
 * to each one by name.
 */
package com.velvera.smcv.register.constants;

public interface RegistrationConstants {
    public static final String INFO_KEY = "SMCV Key";
    public static final String INFO_VERSION = "SMCV Version";
    public static final String INFO_IP = "vCenter IP";
    public static final String INFO_USER_NAME = "User Name";
    public static final String INFO_PASSWORD = "Password";
    public static final String LOCAL_IP = "Local IP";
}
