package com.velvera.smcv.register.publish;

import com.velvera.smcv.register.bean.plugin.Plugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Serves the package of one plug-in to vCenter: the zip that Plugin.getFilePath finds at a
 * file-system root, as an attachment under its file name.
 */
public abstract class DownloadServlet extends HttpServlet {

	private static final long serialVersionUID = 4862208734711203387L;

	public abstract Plugin getPlugin();

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		Plugin plugin = getPlugin();
		String filePath = plugin.getFilePath();
		// No root holds the package.
		if (StringUtils.isEmpty(filePath)) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND, plugin.getFileName() + " not found");
			return;
		}
		File file = new File(filePath);
		resp.setContentType("application/zip");
		resp.setContentLengthLong(file.length());
		resp.setHeader("Content-Disposition", "attachment; filename=\"" + plugin.getFileName() + "\"");
		Files.copy(file.toPath(), resp.getOutputStream());
	}

}
