package com.velvera.smcvj.rest.api;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class GeneralUpdateApi extends GeneralAsyncApi {

	private static final Log logger = LogFactory.getLog(GeneralUpdateApi.class);
	
	protected File file;
	protected FileOutputStream out;

	public GeneralUpdateApi(HostDisplay host, byte[] fileByteArr, String fileName) throws Exception{
		super(host, ApiAuthSelection.newInstance().getAuthenticationApproach());

		// Only the last path segment of fileName is kept, so "a/b/fw.bin" is written as "fw.bin"
		// in a new temporary folder of this update's own.
		file = new File(Files.createTempDirectory("fw").toFile(), new File(fileName).getName());
		out = new FileOutputStream(file);
		try {
			IOUtils.write(fileByteArr, out);
		} catch (IOException e) {
			out.close();
			FileUtils.deleteQuietly(file.getParentFile());
			throw e;
		}
	}

	/**
	 * Any exception gives false. The stream is closed and the local copy deleted with its folder
	 * whether or not the post succeeds.
	 */
	protected boolean postAsync(){

		boolean success = false;

		try{
			success = postAsync(this, file);
		}catch (Exception e) {
			logger.error(e);
		}finally{
			if(out != null){
				try {
					out.close();
				} catch (IOException e) {
					logger.error(e);
				}
			}
			
			if(file != null)
				FileUtils.deleteQuietly(file.getParentFile());
		}
		
		return success;
	}

}
