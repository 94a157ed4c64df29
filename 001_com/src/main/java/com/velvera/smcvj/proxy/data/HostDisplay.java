/*
 * Holds display-ready strings for one host, built either from an oid, address and name alone or
 * from a REST Host whose status, state type and type come in as strings. Asset and services
 * information arrive later through setters that also record that a fetch was tried. The asset
 * status shown to users is derived from the assetDone flag and whether the asset text is blank.
 * getProperty looks up a field by its property-name key, and the BMC and BIOS update status
 * objects are created on first request from the host address and reused afterwards.
 */
package com.velvera.smcvj.proxy.data;

import com.velvera.smcvj.rest.data.Host;
import com.velvera.smcvj.rest.data.Service;
import com.velvera.smcvj.rest.data.direct.update.BiosUpdateStatusInformation;
import com.velvera.smcvj.rest.data.direct.update.BmcUpdateStatusInformation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HostDisplay {
    private static final Log logger = LogFactory.getLog(HostDisplay.class);
    /**
     * Per-instance formatter used only by the REST constructor; because SimpleDateFormat keeps
     * mutable state, one instance per object avoids sharing it between hosts.
     */
    private DateFormat datef=new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
    /**
     * Property-name keys matched by getProperty, each mapping to one getter.
     */
    private static final String HOSTOID = "hostOid";
    private static final String STATUS = "status";
    private static final String NAME = "name";
    private static final String LASTCHECK = "lastCheck";
    private static final String STATUSINFORMATION = "statusInformation";
    private static final String ADDRESS = "address";
    private static final String STATETYPE = "stateType";
    private static final String TYPE = "type";
    private static final String ASSETINFORMATION = "assetInformation";
    private static final String ASSETSTATUS = "assetStatus";
    private static final String SERVICESINFORMATION = "servicesInformation";
    private static final String SERVICESSTATUSINFORMATION = "servicesStatusInformation";
    private static final String IPMIVERSION = "ipmiVersion";
    private static final String BIOSVERSION = "biosVersion";

    private String hostOid;
    private String status;
    private String name;
    private String lastCheck;
    private String statusInformation;
    private String address;
    private String stateType;
    private String type;

    private String assetInformation;
    /**
     * assetTried turns true in setAssetInformation, while assetDone changes only through
     * setAssetDone and alone decides whether getAssetStatus can leave ASSET_ING.
     */
    private boolean assetTried = false;
    private boolean assetDone = false;

    /**
     * The three results getAssetStatus can return.
     */
    private static final String ASSET_OK = "OK";
    private static final String ASSET_NO = "NO";
    private static final String ASSET_ING = "ING";

    private String servicesInformation;
    /**
     * Turned true by setServicesInformation, even when the value passed is null.
     */
    private boolean servicesTried = false;

    private String servicesStatusInformation;
    /**
     * Never null; setServiceList appends to this list rather than replacing it.
     */
    private List<Service> serviceList = new ArrayList<Service>();

    private String ipmiVersion;
    private String biosVersion;

    private BmcUpdateStatusInformation updateBmcStatus;
    private BiosUpdateStatusInformation updateBiosStatus;

    /**
     * Opaque reference to the caller's host object, stored and handed back unchanged.
     */
    private Object hostReference;

    /**
     * Minimal form: status, lastCheck, type and the other REST fields stay null. The Long goes
     * through String.valueOf(Object), so a null oid is stored as the text "null" rather than as
     * null.
     */
    public HostDisplay(Long hostOid, String address, String name, Object hostRef) {
        this.hostOid = String.valueOf(hostOid);
        this.address = address;
        this.name = name;
        this.hostReference = hostRef;
    }

    /**
     * Copies the REST host's values as strings and logs the result of toString once they are set.
     */
    public HostDisplay(Host restHost, Object hostRef) {
        logger.info("enter HostDisplay constructor");
        this.hostOid = String.valueOf(restHost.getHostOid());
        this.status = restHost.getStatusStr();
        this.name = restHost.getName();
        Date lastCheck = restHost.getLastCheck();
        // With no last-check date the field stays null; otherwise a date such as 5 March 2021 at
        // 14:07:09 becomes "2021-03-05 14:07:09".
        if (lastCheck != null) {
            this.lastCheck = datef.format(lastCheck);
        }
        this.statusInformation = restHost.getStatusInformation();
        this.address = restHost.getAddress();
        this.stateType = restHost.getStateTypeStr();
        this.type = restHost.getTypeStr();
        this.hostReference = hostRef;
        logger.info(toString());
    }
    public String getHostOid() {
        return hostOid;
    }

    public String getStatus() {
        return status;
    }
    public String getName() {
        return name;
    }
    public String getLastCheck() {
        return lastCheck;
    }

    public String getStatusInformation() {
        return statusInformation;
    }

    public String getAddress() {
        return address;
    }

    public String getStateType() {
        return stateType;
    }

    public String getType() {
        return type;
    }

    public Object getHostReference() {
        return hostReference;
    }

    public String getAssetInformation() {
        return assetInformation;
    }

    /**
     * Storing any value, including null or blank, marks the asset fetch as tried.
     */
    public void setAssetInformation(String assetInformation) {
        this.assetInformation = assetInformation;
        logger.info(assetInformation);
        this.assetTried = true;
    }

    public String getServicesInformation() {
        return servicesInformation;
    }

    public void setServicesInformation(String servicesInformation) {
        this.servicesInformation = servicesInformation;
        logger.info(servicesInformation);
        this.servicesTried = true;
    }

    public boolean isAssetTried() {
        return assetTried;
    }

    public boolean isServicesTried() {
        return servicesTried;
    }

    public void setAssetTried(boolean assetTried) {
        this.assetTried = assetTried;
    }

    public boolean isAssetDone() {
        return assetDone;
    }

    public void setAssetDone(boolean assetDone) {
        this.assetDone = assetDone;
    }

    public String getServicesStatusInformation() {
        return servicesStatusInformation;
    }

    public void setServicesStatusInformation(String servicesStatusInformation) {
        this.servicesStatusInformation = servicesStatusInformation;
    }

    /**
     * A null list is ignored. A non-null list is appended, so passing the same list twice leaves
     * each service in serviceList twice.
     */
    public void setServiceList(List<Service> serviceList) {
        if (serviceList == null) {
            return;
        }
        this.serviceList.addAll(serviceList);
    }

    public List<Service> getServiceList() {
        return serviceList;
    }

    /**
     * Example: assetDone false gives "ING" whatever the text; assetDone true with null, "" or "  "
     * gives "NO"; assetDone true with any non-blank text gives "OK".
     */
    public String getAssetStatus() {
        if (isAssetDone()) {
            if (StringUtils.isBlank(getAssetInformation())) {
                return ASSET_NO;
            } else {
                return ASSET_OK;
            }
        } else {
            return ASSET_ING;
        }
    }

    public void setServicesTried(boolean servicesTried) {
        this.servicesTried = servicesTried;
    }

    public String getIpmiVersion() {
        return ipmiVersion;
    }

    public void setIpmiVersion(String ipmiVersion) {
        this.ipmiVersion = ipmiVersion;
    }

    public String getBiosVersion() {
        return biosVersion;
    }

    public void setBiosVersion(String biosVersion) {
        this.biosVersion = biosVersion;
    }

    /**
     * The constant is the receiver of equals, so a null or unknown propName falls through every
     * branch and returns null.
     */
    public String getProperty(String propName) {
        if (HOSTOID.equals(propName)) {
            return getHostOid();
        } else if (STATUS.equals(propName)) {
            return getStatus();
        } else if (NAME.equals(propName)) {
            return getName();
        } else if (STATUS.equals(propName)) {
            return getStatus();
        } else if (LASTCHECK.equals(propName)) {
            return getLastCheck();
        } else if (STATUSINFORMATION.equals(propName)) {
            return getStatusInformation();
        } else if (ADDRESS.equals(propName)) {
            return getAddress();
        } else if (STATETYPE.equals(propName)) {
            return getStateType();
        } else if (TYPE.equals(propName)) {
            return getType();
        } else if (ASSETINFORMATION.equals(propName)) {
            return getAssetInformation();
        } else if (ASSETSTATUS.equals(propName)) {
            // Asset status is not a stored field; it is computed on each call.
            return getAssetStatus();
        } else if (SERVICESINFORMATION.equals(propName)) {
            return getServicesInformation();
        } else if (SERVICESSTATUSINFORMATION.equals(propName)) {
            return getServicesStatusInformation();
        } else if (IPMIVERSION.equals(propName)) {
            return getIpmiVersion();
        } else if (BIOSVERSION.equals(propName)) {
            return getBiosVersion();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("||this.hostOid = "+this.hostOid);
        str.append("||this.status = "+this.status);
        str.append("||this.lastCheck = "+this.lastCheck);
        str.append("||this.name = "+this.name);
        str.append("||this.statusInformation = "+this.statusInformation);
        str.append("||this.address = "+this.address);
        str.append("||this.stateType = "+this.stateType);
        str.append("||this.type = "+this.type);
        return str.toString();
    }

    public BmcUpdateStatusInformation getUpdateBmcStatus() {
        // Locking on this means concurrent first calls build only one status object. It is made
        // with the address held at that first call, and that same instance is returned from then
        // on.
        synchronized (this) {
            if (updateBmcStatus == null) {
                updateBmcStatus = new BmcUpdateStatusInformation(address);
            }
            return updateBmcStatus;
        }
    }

    public BiosUpdateStatusInformation getUpdateBiosStatus() {
        // Same lazy, locked creation as the BMC status, kept in its own field.
        synchronized (this) {
            if (updateBiosStatus == null) {
                updateBiosStatus = new BiosUpdateStatusInformation(address);
            }
            return updateBiosStatus;
        }
    }

}
