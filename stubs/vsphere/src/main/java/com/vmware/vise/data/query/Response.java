/* Stand-in for the vSphere Web Client SDK type of this name: only the members the plug-in uses. */
package com.vmware.vise.data.query;

public class Response {
	public ResultSet[] resultSet;
}
