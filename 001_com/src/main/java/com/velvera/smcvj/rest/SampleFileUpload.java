/*
 * Uploads a file to the SSM server as a multipart POST and returns the response body as text.
 * executeMultiPartRequest builds a body with a description, a name and the file, then hands the
 * request to executeRequest, which sends it with credentials read from the settings and reads back
 * the body. main builds the BMC firmware URL for one host from the settings' SSM IP and the
 * command-line arguments, then prints the result.
 */
package com.velvera.smcvj.rest;

import com.velvera.smcvj.rest.prop.setting.SettingPropUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class SampleFileUpload {
	/**
	 * Returns the response body with each line ending in the platform line separator, or an empty
	 * string when there is no response, no entity, an empty body or any caught exception; a new
	 * client is built and closed on every call.
	 */
	private static String executeRequest(HttpRequestBase requestBase)
	{
		CredentialsProvider credsProvider = new BasicCredentialsProvider();
		// Credentials are scoped to the SSM IP on port 8080, so they are offered only for requests
		// to that host and port, as the URL in main uses.
		credsProvider.setCredentials(
				new AuthScope(SettingPropUtil.getInstance().readSsmIp(), 8080),
				new UsernamePasswordCredentials(SettingPropUtil.getInstance().readAuthBasicDigestAccount(),
						SettingPropUtil.getInstance().readAuthBasicDigestPassword()));

		CloseableHttpClient httpClient = HttpClients.custom().setDefaultCredentialsProvider(credsProvider).build();

		String responseString = "";
		InputStream inputStream = null;
		try {
			HttpResponse response = httpClient.execute(requestBase);
			if (response != null) {
				HttpEntity respEntity = response.getEntity();
				if (respEntity != null) {
					inputStream = respEntity.getContent();
					if (inputStream != null) {
						// InputStreamReader decodes with the platform default charset here.
						BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
						String line = br.readLine();
						String tmpRespStr = "";
						while (line != null) {
							tmpRespStr += (line + System.getProperty("line.separator"));
							line = br.readLine();
						}
						br.close();
						if (tmpRespStr.length() > 0) {
							responseString = tmpRespStr;
						}
					}
				}
			}
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}catch(ClientProtocolException e){
			e.printStackTrace();
		}catch(IllegalStateException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				// The client is closed in finally, so this also runs when execute or reading
				// throws.
				httpClient.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return responseString;
	}

	/**
	 * 执行multiPart上传 请求
	 * @param urlString  the upload URL
	 * @param file  the file to upload
	 * @param fileName  the name of file
	 * @param fileDescription   description of the file
	 * @return  http response String
	 * */
	@SuppressWarnings("deprecation")
	public String executeMultiPartRequest(String urlString, File file, String fileName, String fileDescription)
	{
		HttpPost postRequest = new HttpPost(urlString);
		try {
			MultipartEntity multiPartEntity = new MultipartEntity();
			// 向HTTP POST BODY中添加字符类型的数据
			multiPartEntity.addPart("fileDescription",new StringBody(fileDescription == null ? "" : fileDescription));
			// A null fileName falls back to the file's own name and a null description to an empty
			// string, so both text parts are always added.
			multiPartEntity.addPart("fileName",new StringBody(fileName == null ? file.getName() : fileName));
			// 向HTTP POST BODY中添加文件类型的数据
			FileBody fileBody = new FileBody(file, "application/octet-stream");
			multiPartEntity.addPart("attachment", fileBody);

			// The entity is set only when every part was built; if creating a part throws
			// UnsupportedEncodingException, the POST is sent with no body.
			postRequest.setEntity(multiPartEntity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return executeRequest(postRequest);
	}

	//sample of upload a file: arguments are the file and the host oid; the SSM IP comes from the settings
	public static void main(String[] args) {
		SampleFileUpload fileUpload = new SampleFileUpload();
		// args[0] is the file path and args[1] the host oid placed in the URL path, so host oid 5
		// gives .../SSMWeb/api/Hosts/5/BmcFw.
		File file = new File(args[0]);
		String urlString = "http://" + SettingPropUtil.getInstance().readSsmIp() + ":8080/SSMWeb/api/Hosts/" + args[1] + "/BmcFw";
		String response = fileUpload.executeMultiPartRequest(urlString, file, file.getName(), "File Upload test BMC firmware description");
		System.out.println("Response : "+response);
	}

}
