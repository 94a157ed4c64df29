/*
 * Saves settings through Ssm.save, whose arguments, as the first test reads them back, are the
 * Basic, Digest and OAuth2 enable flags, then the password, then the OAuth2 client secret.
 * ApiAuthSelection picks one mode from the flags, OAuth2 before Digest before Basic, and refuses a
 * setting with none. GetHost reports that refusal as a message. One test starts its own HttpServer
 * to see the OAuth2 token request and the API call that carries the token. Tests that save bad
 * settings put the working ones back.
 */
package com.velvera.smcvj.proxy.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.velvera.smcvj.proxy.data.SettingValue;
import com.velvera.smcvj.rest.RestOAuth2Adaptor;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Settings and the auth mode they select; the REST calls under each mode. */
public class SettingsAndAuthTest {

	private final SsmSetting setting = new SsmSettingImpl();
	private final GetHost hosts = new GetHostImpl();

	@BeforeClass
	public static void up() throws Exception {
		Ssm.up();
	}

	@Test
	public void savedSettingsAreReadBackOneByOneAndAll() {
		// save answers DONE once the values are stored.
		assertEquals("DONE", Ssm.save("1", "0", "1", "pw-1", "secret-1"));
		assertEquals("127.0.0.1", setting.readSsmIp(""));
		assertEquals("1", setting.readAuthBasicEnable(""));
		assertEquals("0", setting.readAuthDigestEnable(""));
		// Account and client id come back with values not passed to save.
		assertEquals("ADMIN", setting.readAuthBasicDigestAccount(""));
		assertEquals("pw-1", setting.readAuthBasicDigestPassword(""));
		assertEquals("1", setting.readAuthOAuth2Enable(""));
		assertEquals("vcenter-plugin", setting.readAuthOAuth2ClientId(""));
		assertEquals("secret-1", setting.readAuthOAuth2ClientSecret(""));
		// The same values also come together in one SettingValue.
		SettingValue all = setting.readAllValues("");
		assertEquals("127.0.0.1", all.ssmIp);
		assertEquals("pw-1", all.password);
		assertEquals("secret-1", all.clientSecret);
		assertEquals("0", all.digest);
	}

	@Test
	public void oauth2WinsOverDigestOverBasicAndNoneIsAnError() throws Exception {
		// Flags 1,1,1 give OAUTH2, 1,1,0 give DIGEST, 1,0,0 give BASIC and 0,0,0 throw
		// EmptyAuthException.
		Ssm.save("1", "1", "1", Ssm.PASSWORD, "x");
		assertEquals(AuthType.OAUTH2, ApiAuthSelection.newInstance().getAuthenticationApproach());
		Ssm.save("1", "1", "0", Ssm.PASSWORD, "x");
		assertEquals(AuthType.DIGEST, ApiAuthSelection.newInstance().getAuthenticationApproach());
		Ssm.save("1", "0", "0", Ssm.PASSWORD, "x");
		assertEquals(AuthType.BASIC, ApiAuthSelection.newInstance().getAuthenticationApproach());
		Ssm.save("0", "0", "0", Ssm.PASSWORD, "x");
		try {
			ApiAuthSelection.newInstance().getAuthenticationApproach();
		} catch (EmptyAuthException e) {
			// With no mode enabled, getHosts returns the refusal message instead of a listing.
			assertEquals("Error! At least set up one AuthType.", hosts.getHosts(""));
			return;
		}
		// Reached only when no exception was thrown.
		throw new AssertionError("no auth mode must be refused");
	}

	@Test
	public void eachAuthModeReadsTheHosts() {
		// Each row enables exactly one mode, in the order Basic, Digest, OAuth2.
		String[][] modes = { { "1", "0", "0" }, { "0", "1", "0" }, { "0", "0", "1" } };
		for (String[] mode : modes) {
			Ssm.save(mode[0], mode[1], mode[2], Ssm.PASSWORD, "Plugin-S3cret");
			String list = hosts.getHosts("");
			assertTrue(list, list.contains(" (1) ") && list.contains("[Name] --> node-01") && list.contains("[Address] --> 127.0.0.13"));
		}
	}

	@Test
	public void oauth2ClientSecretTravelsInTheTokenRequestBody() throws Exception {
		List<String> requests = new ArrayList<String>();
		// A local server records each request's path and query plus its body, and answers every
		// request with the same XML token document.
		HttpServer ssm = HttpServer.create(new InetSocketAddress("127.0.0.2", 8080), 0);
		ssm.createContext("/", ex -> {
			requests.add(ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes()));
			byte[] token = "<DefaultOAuth2AccessToken><access_token>t-1</access_token></DefaultOAuth2AccessToken>".getBytes();
			ex.sendResponseHeaders(200, token.length);
			ex.getResponseBody().write(token);
			ex.close();
		});
		ssm.start();
		try {
			Ssm.save("0", "0", "1", Ssm.PASSWORD, "Plugin-S3cret");
			// One API call makes the adaptor fetch a token first, then repeat the call carrying
			// it.
			RestOAuth2Adaptor.getInstance().get(new URI("http://127.0.0.2:8080/SSMWeb/api/Hosts"));
		} finally {
			// Stopped in finally so the port is freed even if the call throws.
			ssm.stop(0);
		}
		String tokenRequest = requests.get(0);
		// The client secret travels in the token request's body.
		assertTrue(tokenRequest, tokenRequest.startsWith("/SSMWeb/api/oauth/token ") && tokenRequest.contains("client_secret=Plugin-S3cret"));
		// The token t-1, parsed from the XML answer, is appended to the API path as the
		// access_token query parameter.
		assertTrue(requests.get(1), requests.get(1).startsWith("/SSMWeb/api/Hosts?access_token=t-1 "));
	}

	@Test
	public void wrongCredentialsReadNothing() {
		String[][] modes = { { "1", "0", "0" }, { "0", "1", "0" }, { "0", "0", "1" } };
		for (String[] mode : modes) {
			// Wrong password and secret under each mode make getHosts return an empty string.
			Ssm.save(mode[0], mode[1], mode[2], "wrong", "wrong");
			assertEquals("", hosts.getHosts(""));
		}
		// a token answer without a token reads nothing too
		assertEquals(" [CSDVersion] --> null [Version] --> null [Manufacturer] --> null [Caption] --> null", new GetOSImpl().getOS("101"));
		// Restores Basic plus Digest with the working password and secret.
		Ssm.save("1", "1", "0", Ssm.PASSWORD, "Plugin-S3cret");
	}
}
