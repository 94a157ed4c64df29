/*
 * Plugin kinds that TomcatManager.getServlet switches on to choose a servlet.
 */
package com.velvera.smcv.register.enume;

public enum RegisterPlugin {
	SMCV, CIM;
	
}
