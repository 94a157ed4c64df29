/*
 * Holds one lazily created adaptor that sends GET and POST through the shared base calls. Its
 * context preloads a Basic scheme for the request's target, so the account and password go out
 * with the first request.
 */
package com.velvera.smcvj.rest;

import java.io.File;
import java.net.URI;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpHost;
import org.apache.http.client.AuthCache;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicAuthCache;

/**
 * The constructor is private, so instances come only from getInstance; the two public calls only
 * log and delegate.
 */
public class RestBasicAdaptor extends RestAdaptorShare {

    private static final Log logger = LogFactory.getLog(RestBasicAdaptor.class);

    private static RestBasicAdaptor adaptor;

    private RestBasicAdaptor(){}

    /**
     * Returns the same instance on every call after the first.
     */
    public static RestBasicAdaptor getInstance(){
        if(adaptor == null){
            adaptor = new RestBasicAdaptor();
        }
        return adaptor;
    }

    // execute GET method
    public String get(URI uri){
        logger.info("enter RestBasicAdaptor get");
        return getWithAcntPwd(uri);
    }

    // execute POST method
    public String post(URI uri, File file) {
        logger.info("enter RestBasicAdaptor post");
        return postWithAcntPwd(uri, file);
    }

    /**
     * A new cache is built per request and keyed by the target HttpHost, so only that host and
     * port get credentials up front. The user name and password themselves still come from the
     * provider of the client the base class built.
     */
    @Override
    protected HttpClientContext getContext(HttpHost target){
        // Send the Basic credentials with the first request instead of waiting for a challenge.
        AuthCache authCache = new BasicAuthCache();
        authCache.put(target, new BasicScheme());

        HttpClientContext context = HttpClientContext.create();
        context.setAuthCache(authCache);
        return context;
    }
}
