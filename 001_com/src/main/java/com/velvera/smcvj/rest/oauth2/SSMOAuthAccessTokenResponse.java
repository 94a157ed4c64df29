/*
 * Reads an OAuth2 access-token response whose body carries the token as XML instead of JSON.
 * setBody only keeps the raw text. getAccessToken parses that text again on every call and returns
 * the access_token element found under DefaultOAuth2AccessToken. validate lets the superclass
 * validator's complaint pass when that parse finds a token, so it only gives a meaningful answer
 * once the body has been stored.
 */
package com.velvera.smcvj.rest.oauth2;

import java.io.StringReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.oltu.oauth2.client.response.OAuthJSONAccessTokenResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class SSMOAuthAccessTokenResponse extends OAuthJSONAccessTokenResponse {
	private static final Log logger = LogFactory.getLog(SSMOAuthAccessTokenResponse.class);
	
	private String body;

	@Override
	protected void validate() throws OAuthProblemException {
		try{
			validator.validate(this);
		}catch(OAuthProblemException e){
			// an answer without a token in its xml data fails as the validator says
			if (getAccessToken().isEmpty()) {
				throw e;
			}
			logger.info("Ignore 'Missing parameters: access_token' error. Override getAccessToken() method with parsing response xml data.");
		}		
	}
	
	@Override
	public void setBody(String body) throws OAuthProblemException {
		this.body = body;
	}	
	
	@Override
	public String getBody() {
		return body;
	}	
		
	@Override
	public String getAccessToken() {
		String token = "";
		Document document = null;
		try {
			// reject DOCTYPE declarations so the response cannot pull in external entities
			SAXReader reader = new SAXReader();
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			document = reader.read(new StringReader(body));
			// The leading // matches the element at any depth, and only the first match is used.
			Node node = document.selectSingleNode( "//DefaultOAuth2AccessToken/access_token" );
			if (node != null) {
				token = node.getText();
			}
		} catch (DocumentException | SAXException e) {
			e.printStackTrace();
		} 
		return token;
	}
}
