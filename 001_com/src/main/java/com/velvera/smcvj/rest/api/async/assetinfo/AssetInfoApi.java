/*
 * Fetches a host's asset information from its /AssetInfo URI and flattens it into one string of
 * semicolon-separated entries, each a comma-separated row. getAssetData parses the response into
 * AssetInfo. convert2Display turns messages, system, baseboard, CPUs, memory and network
 * interfaces into rows. run stores the result on the HostDisplay between setting its tried and
 * done flags.
 */
package com.velvera.smcvj.rest.api.async.assetinfo;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralAsyncApi;
import com.velvera.smcvj.rest.data.async.assetinfo.AssetInfo;
import com.velvera.smcvj.rest.data.async.assetinfo.module.AssetAddonNetworkIntf;
import com.velvera.smcvj.rest.data.async.assetinfo.module.AssetCpu;
import com.velvera.smcvj.rest.data.async.assetinfo.module.AssetMemory;
import com.velvera.smcvj.rest.data.async.assetinfo.module.AssetShare;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.enume.assetinfo.AssetCategory;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetInfoApi extends GeneralAsyncApi {

	private static final Log logger = LogFactory.getLog(AssetInfoApi.class);
	
	public AssetInfoApi(HostDisplay host, AuthType auth) {
		super(host, auth);
	}

	public AssetInfoApi(String host, AuthType auth) {
		super(host, auth);
	}

	public String invoke() {
		return parseAsync(this);
	}

	@Override
	public void run() {
		// The tried flag is set before the fetch and the done flag only after the result is
		// stored; run relies on hostd, which only the HostDisplay constructor sets.
		hostd.setAssetTried(true);
		String asset = getAssetData();
		hostd.setAssetInformation(asset);
		hostd.setAssetDone(true);
	}


	public String getAssetData() {
		String text = parseAsync(this);
		// A blank response yields an empty string instead of an AssetInfo built from nothing.
		if(StringUtils.isBlank(text))
			return "";
		AssetInfo asset = new AssetInfo(text);
		List<String> dlist = convert2Display(asset);
		logger.info("AssetInfoDisplay list size : " + (dlist == null ? 0 : dlist.size()));
		StringBuilder data = new StringBuilder();
		int position = 1;
		for (String dtr : dlist) {
			data.append(dtr);
			// The separator goes between entries only, so rows a, b and c give "a;b;c".
			if(position != dlist.size())
				data.append(SEMICOLON);
			position++;
		}
		return data.toString();
	}	
	
	private List<String> convert2Display(AssetInfo asset) {
		List<String> dlist = new ArrayList<String>();
		if(asset == null)
			return dlist;

		List<String> messageList = asset.getMessage();
		// Messages become two-field rows: the MESSAGE category name, a comma, then the message.
		for (String message : messageList)
			dlist.add(AssetCategory.MESSAGE.getName() + COMMA + message);

		dlist.addAll(getAssetDisplayList(asset.getSystem(), asset.systemCategoryName()));
		dlist.addAll(getAssetDisplayList(asset.getBaseboard(), asset.baseboardCategoryName()));
		
		List<AssetCpu> cpuList = asset.getCpuList();
		for (AssetCpu cpu : cpuList)
			dlist.addAll(getAssetDisplayList(cpu, asset.cpuCategoryName()));
		
		List<AssetMemory> memoryList = asset.getMemoryList();
		for (AssetMemory memory : memoryList)
			dlist.addAll(getAssetDisplayList(memory, asset.memoryCategoryName()));

		List<AssetAddonNetworkIntf> networkList = asset.getNetworkList();
		for (AssetAddonNetworkIntf network : networkList)
			dlist.addAll(getAssetDisplayList(network, asset.networkCategoryName()));

		return dlist;
	}

	private List<String> getAssetDisplayList(AssetShare asset, String category) {
		logger.info("enter getAssetDisplayList ...");
		List<String> data = new ArrayList<String>();
		Map<String, String> attrValues = asset.getAttrValues();
		for (String attr : attrValues.keySet()) {
			String _attr = attr;
			// An attribute name containing "N/A" has it removed and is then trimmed, so "Speed
			// N/A" becomes "Speed".
			if(StringUtils.contains(_attr, EMPTY_VALUE))
				_attr = StringUtils.trimToEmpty(StringUtils.remove(_attr, EMPTY_VALUE));
			String value = attrValues.get(attr);
			if(value == null)
				value = EMPTY_VALUE;
			// Each attribute gives category,title,attribute,value, with a null value shown as
			// "N/A"; row order follows the map's key iteration.
			String astr = category +  COMMA + asset.getTitle() + COMMA + _attr + COMMA + value;
			data.add(astr);
		}
		logger.info("asset information display list size : " + data.size());
		return data;
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return getHostsUri("/AssetInfo");
	}

}
