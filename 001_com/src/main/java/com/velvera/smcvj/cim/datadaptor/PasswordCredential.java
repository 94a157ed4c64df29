/*
 * Keeps the real password in its own field while passing an empty string to the parent, and
 * returns the stored value from getUserPassword.
 */
package com.velvera.smcvj.cim.datadaptor;

public class PasswordCredential extends javax.wbem.client.PasswordCredential {

    private final String longPassword;
    
    public PasswordCredential(String userPassword) {
        super("");
        this.longPassword = userPassword;
    }
    
    @Override
    public char[] getUserPassword() {
        return this.longPassword.toCharArray();
    }

}
