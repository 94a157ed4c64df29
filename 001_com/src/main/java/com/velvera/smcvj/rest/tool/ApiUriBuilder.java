/*
 * Builds REST URIs for the server given by the SSM IP setting, always over http on port 8080 under
 * /SSMWeb/api. getTaskUri addresses /Tasks or a single task. getHostsUri and
 * getHostsUriWithoutPage address /Hosts, optionally followed by one host and a caller-supplied
 * suffix; getHostsUri also adds page=1 and size=100.
 */
package com.velvera.smcvj.rest.tool;

import com.velvera.smcvj.rest.prop.setting.SettingPropUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.message.BasicNameValuePair;

public class ApiUriBuilder {

	/**
	 * A null or blank host gives the collection path /Hosts.
	 */
	private String host = null;

	
	private ApiUriBuilder(String _host) {
		this.host = _host;
	}

	public static ApiUriBuilder getInstance(String _host) {
		return new ApiUriBuilder(_host);
	}

	
	/**
	 * The settings are read on every call, so a changed SSM IP applies to the next URI. A blank IP
	 * is raised as URISyntaxException, and callers handle it with other URI failures.
	 */
	private URIBuilder getMainURIBuilder() throws URISyntaxException {
		URIBuilder uribdr = new URIBuilder();
		uribdr.setScheme("http");
		String ssmIp = SettingPropUtil.getInstance().readSsmIp();
		if(StringUtils.isBlank(ssmIp)) {
			throw new URISyntaxException("SSM IP is empty", "SSM IP can not be empty");
		}
		uribdr.setHost(ssmIp);
		uribdr.setPort(8080);
		return uribdr;
	}

	private String getMainUriPath() {
		return "/SSMWeb/api";
	}
	
	
	public URI getTaskUri(String task) throws URISyntaxException {

		StringBuilder str = new StringBuilder();
		str.append(this.getMainUriPath());
		str.append("/Tasks");

		if (StringUtils.isNotBlank(task)) {
			str.append("/").append(task);
		}

		String uripath = str.toString();
		str.setLength(0);

		return this.getMainURIBuilder().setPath(uripath).build();

	}
	
	
	public URI getHostsUri(final String customUriPath) throws URISyntaxException {

		URIBuilder ubdr = this.getMainURIBuilder();
		this.setUpURI(ubdr, customUriPath);
		this.setUpPagination(ubdr);

		return ubdr.build();
	}
	
	
	public URI getHostsUriWithoutPage(final String customUriPath) throws URISyntaxException {

		URIBuilder ubdr = this.getMainURIBuilder();
		this.setUpURI(ubdr, customUriPath);

		return ubdr.build();
	}

	
	private void setUpURI(URIBuilder ubdr, final String customUriPath) {

		StringBuilder str = new StringBuilder();
		str.append(this.getMainUriPath());
		str.append("/Hosts");

		if (StringUtils.isNotBlank(this.host)) {
			str.append("/").append(this.host);
		}
		if (StringUtils.isNotBlank(customUriPath)) {
			str.append(customUriPath);
		}

		String uripath = str.toString();
		str.setLength(0);

		ubdr.setPath(uripath);
	}

	
	private void setUpPagination(URIBuilder ubdr) {

		List<NameValuePair> paramList = new ArrayList<NameValuePair>();

		NameValuePair param1 = new BasicNameValuePair("page", "1");
		paramList.add(param1);

		NameValuePair param2 = new BasicNameValuePair("size", "100");
		paramList.add(param2);

		// Replaces any existing query parameters and requests page 1 with size 100.
		ubdr.setParameters(paramList);
	}
}
