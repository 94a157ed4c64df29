/*
 * Picks the HTTP adaptor that matches an AuthType and forwards a GET or a file POST to it,
 * returning the response text. getInstance lazily creates one shared instance on first use. Each
 * call fetches the basic, digest or OAuth2 adaptor's own shared instance.
 */
package com.velvera.smcvj.rest;

import com.velvera.smcvj.rest.enume.AuthType;

import java.io.File;
import java.net.URI;

public class RestAdaptor {

    private static RestAdaptor adaptor;

    private RestAdaptor(){}

    public static RestAdaptor getInstance(){
        if(adaptor == null){
            adaptor = new RestAdaptor();
        }
        return adaptor;
    }

    // execute GET method
    public String executeGet(AuthType auth, URI uri){
        String result = null;
        switch(auth){
            case BASIC:
                result = RestBasicAdaptor.getInstance().get(uri);
                break;
            case DIGEST:
                result = RestDigestAdaptor.getInstance().get(uri);
                break;
            case OAUTH2:
                result = RestOAuth2Adaptor.getInstance().get(uri);
                break;
            default:
                // Any AuthType without a case yields an empty string rather than null, and a null
                // auth makes the switch throw NullPointerException.
                result = "";
        }
        return result;
    }

    // execute POST method
    public String executePost(AuthType auth, URI uri, File file){
        String result = null;
        switch(auth){
            case BASIC:
                result = RestBasicAdaptor.getInstance().post(uri, file);
                break;
            case DIGEST:
                result = RestDigestAdaptor.getInstance().post(uri, file);
                break;
            case OAUTH2:
                result = RestOAuth2Adaptor.getInstance().post(uri, file);
                break;
            default:
                // As with GET, an unhandled AuthType returns an empty string and sends nothing.
                result = "";
        }
        return result;
    }
}
