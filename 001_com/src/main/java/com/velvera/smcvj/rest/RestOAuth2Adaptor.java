/*
 * Calls a host's REST API with an OAuth2 bearer token obtained through the client-credentials
 * grant. Each get or post first requests a fresh token from a token URL derived from the target
 * URI, using a client id and secret read from SettingPropUtil. get then sends the token in the
 * query string through the Oltu client and returns the body. post uploads a file via HttpClient
 * with the token added as access_token. Caught failures are printed and leave the result null.
 */
package com.velvera.smcvj.rest;

import com.velvera.smcvj.rest.oauth2.SSMOAuthAccessTokenResponse;
import com.velvera.smcvj.rest.prop.setting.SettingPropUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.oltu.oauth2.client.OAuthClient;
import org.apache.oltu.oauth2.client.URLConnectionClient;
import org.apache.oltu.oauth2.client.request.OAuthBearerClientRequest;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthResourceResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.message.types.GrantType;

public class RestOAuth2Adaptor extends RestAdaptorShare {

    private static final Log logger = LogFactory.getLog(RestOAuth2Adaptor.class);

    private static RestOAuth2Adaptor adaptor;

    private RestOAuth2Adaptor(){}

    /**
     * Shared by every token request and resource request made through this instance; it sends them
     * over URLConnection.
     */
    private OAuthClient client = new OAuthClient(new URLConnectionClient());

    public static RestOAuth2Adaptor getInstance(){
        if(adaptor == null){
            adaptor = new RestOAuth2Adaptor();
        }
        return adaptor;
    }

    // execute GET method
    public String get(URI uri) {
        logger.info("enter RestOAuth2Adaptor get");
        String jsonstr = null;
        try {
            String token = getAccessToken(uri);
            // buildQueryMessage places the token in the request URI's query string rather than in
            // an Authorization header.
            OAuthClientRequest bearerReq = new OAuthBearerClientRequest(uri.toString()).setAccessToken(token).buildQueryMessage();
            // Get resource response and process it
            OAuthResourceResponse r = client.resource(bearerReq, "GET", OAuthResourceResponse.class);
            jsonstr = r.getBody();
        } catch (OAuthSystemException e) {
            e.printStackTrace();
        } catch (OAuthProblemException e) {
            e.printStackTrace();
        }
        // Null when the token request or the resource request threw an Oltu exception; other
        // runtime exceptions propagate to the caller.
        return jsonstr;
    }

    // execute POST method
    public String post(URI uri, File file) {
        logger.info("enter RestOAuth2Adaptor post");
        String jsonstr = null;
        
        CloseableHttpClient httpclient = null;
        CloseableHttpResponse response = null;
        try {
            String token = getAccessToken(uri);
            
            // The upload entity comes from the inherited helper and is built before any connection
            // is opened.
            HttpEntity entity = getFirmwareUploadHttpEntity(file);
            
            // A new client is built for each call and closed in finally, together with the
            // response, on every path that reached creation.
            httpclient = HttpClients.custom().build();
            HttpClientContext context = HttpClientContext.create();
            
            final HttpPost httpPost = new HttpPost(getApiURI(uri, token));
            httpPost.setEntity(entity);

            response = httpclient.execute(httpPost, context);

            entity = response.getEntity();
            // Reads the whole response body as text; consume then releases any content still left
            // in the entity.
            jsonstr = EntityUtils.toString(entity);
            EntityUtils.consume(entity);
        } catch (OAuthSystemException e) {
            e.printStackTrace();
        } catch (OAuthProblemException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (URISyntaxException e){
            e.printStackTrace();
        } finally{
            try {
                if (response != null) {
                    response.close();
                }
                if (httpclient != null) {
                    httpclient.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jsonstr;
    }

    /**
     * Makes one token request for every API call, with nothing cached. The client id and secret go
     * in the form body, and the reply is parsed into SSMOAuthAccessTokenResponse.
     */
    private String getAccessToken(URI uri) throws OAuthSystemException, OAuthProblemException{
        String clientId = SettingPropUtil.getInstance().readAuthOAuth2ClientId();
        String clientSecret = SettingPropUtil.getInstance().readAuthOAuth2ClientSecret();

        OAuthClientRequest request = OAuthClientRequest.tokenLocation(getTokenUrl(uri))
                .setGrantType(GrantType.CLIENT_CREDENTIALS).setClientId(clientId).setClientSecret(clientSecret)
                .buildBodyMessage();

        SSMOAuthAccessTokenResponse response = client.accessToken(request, SSMOAuthAccessTokenResponse.class);
        return response.getAccessToken();
    }

    private String getTokenUrl(URI uri){
        String tokenUrl = uri.getScheme() + "://" + uri.getHost() + ":8080/SSMWeb/api/oauth/token";
        logger.info("RestOAuth2Adaptor getTokenUrl tokenUrl = " + tokenUrl);
        return tokenUrl;
    }

    private URI getApiURI(URI uri, String token) throws URISyntaxException{
        URIBuilder uribdr = new URIBuilder(uri);
        uribdr.addParameter("access_token", token);
        return uribdr.build();
    }
}
