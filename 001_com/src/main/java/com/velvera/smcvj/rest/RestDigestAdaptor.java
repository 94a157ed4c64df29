/*
 * Sends GET requests and file-upload POSTs with account and password credentials, using HTTP
 * digest authentication. It relies on the inherited RestAdaptorShare helpers for both. getInstance
 * lazily creates one shared instance. get and post only log and delegate, while the getContext
 * override supplies the per-host execution context that carries the digest scheme.
 */
package com.velvera.smcvj.rest;

import java.io.File;
import java.net.URI;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpHost;
import org.apache.http.client.AuthCache;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.auth.DigestScheme;
import org.apache.http.impl.client.BasicAuthCache;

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
        return getWithAcntPwd(uri);
    }

    // execute POST method
    public String post(URI uri, File file) {
        logger.info("enter RestDigestAdaptor post");
        return postWithAcntPwd(uri, file);
    }

    /**
     * Builds a new context on every call. The digest scheme is stored in the AuthCache under
     * target, so it applies to requests for that host only, with its realm and nonce parameters
     * preset to fixed values before caching.
     */
    @Override
    protected HttpClientContext getContext(HttpHost target){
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
