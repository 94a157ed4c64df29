/*
 * Issues authenticated HTTP GET and POST requests for the REST adaptors. Each call builds a fresh
 * client whose credentials provider holds the account and password from SettingPropUtil, scoped to
 * the target's host and port. It then runs the request with the context from getContext, which a
 * subclass overrides to pick its auth scheme. GET reads the reply body as a UTF-8 string, while
 * POST sends a file as a multipart entity and reads the reply as text. Both close the response and
 * then the client before returning, and give null when an I/O error is caught.
 */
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
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * What the REST adaptors share: the firmware upload entity, and the GET and POST calls made with
 * the account and password of the settings, whose auth scheme each adaptor puts in its context.
 */
public abstract class RestAdaptorShare {

    /**
     * Logger under this base class's name; the GET log line itself names the concrete subclass
     * through getClass.
     */
    private static final Log logger = LogFactory.getLog(RestAdaptorShare.class);

    // multipart entity carrying a firmware file, with the parts that SampleFileUpload sends
    protected HttpEntity getFirmwareUploadHttpEntity(File file) {
        // The file part is always sent as an octet stream whatever its content. Its name goes out
        // twice, as the fileName text part and as the attachment's file name, and the description
        // part is always empty.
        return MultipartEntityBuilder.create()
                .addTextBody("fileDescription", "")
                .addTextBody("fileName", file.getName())
                .addBinaryBody("attachment", file, ContentType.APPLICATION_OCTET_STREAM, file.getName())
                .build();
    }

    /**
     * The base context has no auth cache, so the client sends credentials only after the server
     * answers with a challenge. Subclasses override this to send them up front.
     */
    protected HttpClientContext getContext(HttpHost target) {
        return HttpClientContext.create();
    }

    // execute GET method with the account and password of the settings
    protected String getWithAcntPwd(URI uri){
        // Stays null unless the body was read, which is what the caller gets when any I/O step
        // fails.
        String json = null;

        CloseableHttpResponse response = null;
        CloseableHttpClient httpclient = null;
        HttpClientContext context = null;
        try {
            // The scheme comes from RestAdaptorConstants, not from the URI, while host and port
            // come from the URI. A URI with no explicit port gives -1 here and in the credential
            // scope.
            HttpHost target = new HttpHost(uri.getHost(), uri.getPort(), RestAdaptorConstants.URI_SCHEME);
            // A new client per call, carrying the account and password read at this call.
            httpclient = getClientWithAcntPwd(target);
            // The subclass's context decides whether credentials go with the first request or only
            // after a challenge.
            context = getContext(target);
            final HttpGet httpGet = new HttpGet(uri);
            httpGet.addHeader(RestAdaptorConstants.JSON_HEADER_KEY, RestAdaptorConstants.JSON_HEADER_VALUE);
            response = httpclient.execute(httpGet, context);
            // The whole body is read here, inside the try, because the finally block closes the
            // response and its stream.
            json = IOUtils.toString(response.getEntity().getContent(), "UTF-8");
            logger.info(getClass().getSimpleName() + " get json = " + json);
        } catch (ClientProtocolException e) {
            // ClientProtocolException extends IOException, so this catch must stay before the
            // broader one; both only print and leave json null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            // The response is closed before the client that produced it. Each is null-checked
            // because an exception may come before it is assigned.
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

    // execute POST method with the account and password of the settings
    protected String postWithAcntPwd(URI uri, File file) {

        CloseableHttpResponse response = null;
        CloseableHttpClient httpclient = null;
        HttpClientContext context = null;
        HttpEntity entity = null;
        String result = null;
        try {
            // entity first holds the upload body and is reassigned below to the reply's body.
            entity = getFirmwareUploadHttpEntity(file);

            HttpHost target = new HttpHost(uri.getHost(), uri.getPort(), RestAdaptorConstants.URI_SCHEME);
            httpclient = getClientWithAcntPwd(target);
            context = getContext(target);

            final HttpPost httpPost = new HttpPost(uri);
            httpPost.setEntity(entity);

            // Unlike the GET call, no Accept header is added to this request.
            response = httpclient.execute(httpPost, context);

            // From here entity is the reply's entity, not the upload.
            entity = response.getEntity();
            // toString reads the reply fully; consume then releases anything left so the
            // connection can be freed.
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
    
    /**
     * The credentials apply only to the target's host name and port through the AuthScope. The
     * returned client is built new on each call, and the caller must close it.
     */
    protected CloseableHttpClient getClientWithAcntPwd(HttpHost target){
        // Account and password are read from the settings singleton on every call, not cached in
        // the adaptor.
        String username = SettingPropUtil.getInstance().readAuthBasicDigestAccount();
        String password = SettingPropUtil.getInstance().readAuthBasicDigestPassword();
        CredentialsProvider credsProvider = new BasicCredentialsProvider();
        credsProvider.setCredentials(
                new AuthScope(target.getHostName(), target.getPort()),
                new UsernamePasswordCredentials(username, password));

        return HttpClients.custom().setDefaultCredentialsProvider(credsProvider).build();
    }
}
