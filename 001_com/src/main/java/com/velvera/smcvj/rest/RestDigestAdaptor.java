package com.velvera.smcvj.rest;

import com.velvera.smcvj.rest.prop.setting.SettingPropUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.AuthCache;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.auth.DigestScheme;
import org.apache.http.impl.client.BasicAuthCache;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class RestDigestAdaptor extends RestAdaptorShare {

    private static final Log logger = LogFactory.getLog(RestDigestAdaptor.class);
    
    private static RestDigestAdaptor adaptor;

    private RestDigestAdaptor(){}

    public static RestDigestAdaptor getInstance(){
        if(adaptor == null){
            adaptor = new RestDigestAdaptor();
        }
        return adaptor;
    }

    // execute GET method
    public String get(URI uri){
        logger.info("enter RestDigestAdaptor get");
        String json = null;

        CloseableHttpResponse response = null;
        CloseableHttpClient httpclient = null;
        HttpClientContext context = null;
        try {
            HttpHost target = new HttpHost(uri.getHost(), uri.getPort(), RestAdaptorConstants.URI_SCHEME);
            httpclient = getClientWithAcntPwd(target);
            context = getContextWithDigestAuth(target);
            final HttpGet httpGet = new HttpGet(uri);
            httpGet.addHeader(RestAdaptorConstants.JSON_HEADER_KEY, RestAdaptorConstants.JSON_HEADER_VALUE);
            response = httpclient.execute(httpGet, context);
            json = IOUtils.toString(response.getEntity().getContent(), "UTF-8");
            logger.info(new StringBuilder().append("RestDigestAdaptor get json = ").append(json).toString());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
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
        return json;
    }

    // execute POST method
    public String post(URI uri, File file) {
        logger.info("enter RestDigestAdaptor post");

        CloseableHttpResponse response = null;
        CloseableHttpClient httpclient = null;
        HttpClientContext context = null;
        HttpEntity entity = null;
        String result = null;
        try {
            entity = getFirmwareUploadHttpEntity(file);

            HttpHost target = new HttpHost(uri.getHost(), uri.getPort(), RestAdaptorConstants.URI_SCHEME);
            httpclient = getClientWithAcntPwd(target);
            context = getContextWithDigestAuth(target);

            final HttpPost httpPost = new HttpPost(uri);
            httpPost.setEntity(entity);

            response = httpclient.execute(httpPost, context);

            entity = response.getEntity();
            result = EntityUtils.toString(entity);
            EntityUtils.consume(entity);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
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
        return result;
    }
    
    private CloseableHttpClient getClientWithAcntPwd(HttpHost target){
        String username = SettingPropUtil.getInstance().readAuthBasicDigestAccount();
        String password = SettingPropUtil.getInstance().readAuthBasicDigestPassword();
        CredentialsProvider credsProvider = new BasicCredentialsProvider();
        credsProvider.setCredentials(
                new AuthScope(target.getHostName(), target.getPort()),
                new UsernamePasswordCredentials(username, password));

        CloseableHttpClient httpclient = HttpClients.custom().setDefaultCredentialsProvider(credsProvider).build();
        return httpclient;
    }
    
    private HttpClientContext getContextWithDigestAuth(HttpHost target){
        // Create a local DigestScheme in order to process the realm, nonce, and other information provided
        // by the target host.
        AuthCache authCache = new BasicAuthCache();
        DigestScheme digestAuth = new DigestScheme();
        digestAuth.overrideParamter("realm", "some realm");
        digestAuth.overrideParamter("nonce", "whatever");
        authCache.put(target, digestAuth);

        // Add AuthCache to the execution context
        HttpClientContext context = HttpClientContext.create();
        context.setAuthCache(authCache);
        return context;
    }
}
