/*
 * Supplies one custom property for HostSystem objects to the vSphere client's data service. For
 * each requested host, it reads the host's name through the vCenter web service and treats that
 * name as the host's address. It then finds the host's BMC IP over CIM-XML on port 5989, and
 * returns both values in a BmcData. The constructor registers the adaptor, and getProperties calls
 * getBmcProperties once per object. getHostIp points the shared JAX-WS port at the user's vCenter,
 * acquires a CIM services ticket and stores a subject built from it, which the CIM client then
 * uses; getBmcProperties is synchronized, so one request's subject is not replaced by another's
 * between those steps.
 */
package com.velvera.smcvj.cim.datadaptor;

import com.velvera.smcvj.cim.data.BmcData;
import com.velvera.smcvj.rest.prop.host.HostPropUtil;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.HostServiceTicket;
import com.vmware.vim25.InvalidPropertyFaultMsg;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimService;
import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.PropertyProviderAdapter;
import com.vmware.vise.data.query.PropertyRequestSpec;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.query.TypeInfo;
import com.vmware.vise.security.ClientSessionEndListener;
import com.vmware.vise.usersession.ServerInfo;
import com.vmware.vise.usersession.UserSession;
import com.vmware.vise.usersession.UserSessionService;
import com.vmware.vise.vim.data.VimObjectReferenceService;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.security.auth.Subject;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;
import javax.wbem.client.UserPrincipal;
import javax.wbem.client.WBEMClient;
import javax.wbem.client.WBEMClientFactory;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CIMPropertyAdaptor
	implements PropertyProviderAdapter, ClientSessionEndListener {
	
	private static final Log _logger = LogFactory.getLog(CIMPropertyAdaptor.class);

	/**
	 * The CIM namespace appended to every object path built for a host.
	 */
	private static final String NAMESPACE = "velvera/cimv2";

	/**
	 * The CIM class whose first enumerated instance supplies the BMC IP.
	 */
	private static final String LAN_CLASS = "SMC_LAN";
	
	private static final String HOST_TYPE = "HostSystem";
	/**
	 * The property name under which a BmcData is registered and returned for each host.
	 */
	private static final String HOSTDATA_PROPERTY = "smc:cimPropertyAdaptor";
	/**
	 * Used as both the type and the value of the root ServiceInstance reference.
	 */
	private static final String SERVICE_INSTANCE = "ServiceInstance";
	
	/** Trust every certificate and host name, for this adaptor's vCenter port only. */
	private static final SSLSocketFactory SSL_SOCKET_FACTORY;
	private static final HostnameVerifier HOSTNAME_VERIFIER;

	/**
	 * Created on the first getVimPort call and reused afterwards, so its request context
	 * (endpoint, cookie header) is shared and overwritten by each getServiceContent call.
	 */
	private VimPortType _vimPort;
	/**
	 * Written by getHostIp from the CIM ticket and read by getBmcProperties straight after, inside
	 * the same synchronized call.
	 */
	private Subject subject;
	
	private UserSessionService _userSessionService;
	private VimObjectReferenceService _vimObjectReferenceService;

	static {
		// Built once at class load; the verifier and socket factory are only used through
		// getVimPort's request context.
		HOSTNAME_VERIFIER = new HostnameVerifier() {
			public boolean verify(String urlHostName, SSLSession session) {
				return true;
		    }
		};

		TrustManager[] trustAllCerts = new TrustManager[] { new TrustAllManager() };
		SSLContext sc = null;
		try {
			// On NoSuchAlgorithmException, sc stays null, and the getServerSessionContext call
			// below then throws during class initialisation.
			sc = SSLContext.getInstance("SSL");
		} catch (NoSuchAlgorithmException e){
			_logger.info(e);
		}
		SSLSessionContext  sslsc = sc.getServerSessionContext();
		// SSLSessionContext timeouts are in seconds, so this is 10000 seconds for the server-side
		// session cache.
		sslsc.setSessionTimeout(10000);
		
		try {
			// Null key managers and a null random source mean defaults; only the trust managers
			// are replaced.
			sc.init(null, trustAllCerts, null);
		} catch (KeyManagementException e){
			_logger.info(e);
		}
		SSL_SOCKET_FACTORY = sc.getSocketFactory();
	}

	public CIMPropertyAdaptor(UserSessionService userSessionService, VimObjectReferenceService vimObjectReferenceService,
		DataServiceExtensionRegistry registry) {
		_userSessionService = userSessionService;
		_vimObjectReferenceService = vimObjectReferenceService;
		// Registering HOSTDATA_PROPERTY on HostSystem makes data-service queries for that property
		// on hosts reach getProperties.
		TypeInfo hostTypeInfo = new TypeInfo();
		hostTypeInfo.type = HOST_TYPE;
		hostTypeInfo.properties = new String[]{HOSTDATA_PROPERTY};
		registry.registerDataAdapter(this, new TypeInfo[]{ hostTypeInfo });
	}

	/**
	 * Builds the port once and sets the socket factory and verifier under both the standalone and
	 * the JDK-internal JAX-WS property prefixes, so either runtime picks them up.
	 */
	private VimPortType getVimPort() {
		if (_vimPort == null) {
			VimService vimService = new VimService();
			_vimPort = vimService.getVimPort();
			Map<String, Object> reqContext = ((BindingProvider) _vimPort).getRequestContext();
			for (String jaxws : new String[] { "com.sun.xml.ws", "com.sun.xml.internal.ws" }) {
				reqContext.put(jaxws + ".transport.https.client.SSLSocketFactory", SSL_SOCKET_FACTORY);
				reqContext.put(jaxws + ".transport.https.client.hostname.verifier", HOSTNAME_VERIFIER);
			}
		}
		return _vimPort;
	}

	public void sessionEnded(String sessionId) {
	}

	/**
	 * Builds one ResultItem per requested object and drops nulls; any exception aborts the whole
	 * batch, leaving items unassigned and storing the exception in result.error.
	 */
	public ResultSet getProperties(PropertyRequestSpec propertyRequest) {
		_logger.info("CIMPropertyAdaptor getProperties() start ...");
		final ResultSet result = new ResultSet();
		try {
			final List<ResultItem> resultItems = new ArrayList<ResultItem>();
			for (final Object hostRef : propertyRequest.objects) {
				final ResultItem resultItem = getBmcProperties(hostRef);
				if (null != resultItem) {
					resultItems.add(resultItem);
				}
			}
			result.items = resultItems.toArray(new ResultItem[0]);
		} catch (Exception e){
			_logger.error("Error Message: " + e);
			result.error = e;
		}
		_logger.info("CIMPropertyAdaptor getProperties() end ...");
		return result;
	}
    
	/**
	 * Takes the BMC IP from the HostPropUtil store when one is present; otherwise it queries CIM
	 * and stores the result only if it is non-blank, so a blank result leads to a fresh query on
	 * the next call.
	 */
	private synchronized ResultItem getBmcProperties(final Object hostRef)
		throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg, WBEMException {
		
		final String hostIp = getHostIp(hostRef);
		final CIMObjectPath basePath = new CIMObjectPath("https://" + hostIp + ":5989/" + NAMESPACE);
		final CIMObjectPath op = new CIMObjectPath("https://" + hostIp + ":5989/" + NAMESPACE + ":" + LAN_CLASS);

		final BmcData bmc;
		final String bmcIp = HostPropUtil.getInstance(hostIp).getBmcIp();
		if (StringUtils.isBlank(bmcIp)) {
			// Relies on the subject that getHostIp set for this same host just above.
			bmc = getBmcData(client(subject, basePath), op);
			if (StringUtils.isNotBlank(bmc.bmcIp)) {
				HostPropUtil.getInstance(hostIp).setBmcIp(bmc.bmcIp);
			}
		} else {
			bmc = new BmcData();
			bmc.bmcIp = bmcIp;
		}
		// Set after both branches, so every returned BmcData carries the host IP.
		bmc.hostIp = hostIp;
		
		final ResultItem ri = new ResultItem();
		// Both the item and its single value point back at the requested object, so the client can
		// match the result to the query.
		ri.resourceObject = hostRef;
		final PropertyValue pv = new PropertyValue();
		pv.resourceObject = hostRef;
		pv.propertyName = HOSTDATA_PROPERTY;
		pv.value = bmc;
		ri.properties = new PropertyValue[] { pv };
		return ri;
	}

	/**
	 * Returns null when no service content is obtained, an empty string when the collector returns
	 * nothing usable, and otherwise the host's name property.
	 */
	private String getHostIp(final Object hostRef) throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg {
        
		final ManagedObjectReference morHost = new ManagedObjectReference();
		// Rebuilds a vim25 reference from the client-side object so that vCenter calls can use it.
		morHost.setType(_vimObjectReferenceService.getResourceObjectType(hostRef));
		morHost.setValue(_vimObjectReferenceService.getValue(hostRef));
		
		final String serverGuid = _vimObjectReferenceService.getServerGuid(hostRef);
		final ServiceContent service = getServiceContent(serverGuid);
		
		if (service == null) {
			return null;
		}
        
		// Must run after getServiceContent, which sets the endpoint and cookie this call relies
		// on.
		final HostServiceTicket ticket = getVimPort().acquireCimServicesTicket(morHost);
        // The ticket's session id serves as both the user and the password of the CIM subject.
        subject = subject(ticket.getSessionId(), ticket.getSessionId());

        final PropertySpec propertySpec = new PropertySpec();
        // Requests only the name path of this single host, not all of its properties.
        propertySpec.setAll(Boolean.FALSE);
        propertySpec.setType(HOST_TYPE);
        propertySpec.getPathSet().add("name");

        final ObjectSpec objectSpec = new ObjectSpec();
        objectSpec.setObj(morHost);
        // With skip set to false, the host object itself is included in the results.
        objectSpec.setSkip(Boolean.FALSE);

        final PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec();
        propertyFilterSpec.getPropSet().add(propertySpec);
        propertyFilterSpec.getObjectSet().add(objectSpec);
        
        final List<PropertyFilterSpec> propertyFilterSpecs = new ArrayList<PropertyFilterSpec>();
        propertyFilterSpecs.add(propertyFilterSpec);

        final List<ObjectContent> objectContents = getVimPort().retrieveProperties(service.getPropertyCollector(), propertyFilterSpecs);

		String hostIp = "";
        if (objectContents == null) {
			return hostIp;
		}
        
        for (final ObjectContent content : objectContents) {
			// Contents of other types, and contents without properties, are passed over.
			if (!HOST_TYPE.equalsIgnoreCase(content.getObj().getType())) {
				continue;
			}
			final List<DynamicProperty> dps = content.getPropSet();
			if (dps == null) {
				continue;
			}
			// take the first property of the first host that has one
			final Iterator<DynamicProperty> iterator = dps.iterator();
			if (iterator.hasNext()) {
				final DynamicProperty dp = iterator.next();
				// Since name is the only requested path, this value is the host's name.
				hostIp = (String)dp.getVal();
				_logger.info("User selected IP : " + hostIp);
				break;
			}
		}
        return hostIp;
    }
    
	/**
	 * Points the shared port at the server's serviceUrl and sends the logged-in user's session
	 * cookie, so later calls on the port run under that user's vCenter session.
	 */
	private ServiceContent getServiceContent(String serverGuid) throws RuntimeFaultFaultMsg {
		_logger.info("testjs: Start to execute getServerInfoObject");
		
		ServerInfo serverInfoObject = getServerInfoObject(serverGuid);
		final String sessionCookie = serverInfoObject.sessionCookie;
		final String serviceUrl    = serverInfoObject.serviceUrl; 

		_logger.info("getServiceContent: serviceUrl= " + serviceUrl);

		final List<String> values = new ArrayList<String>();
		// The session is carried in the Cookie header under the vmware_soap_session name.
		values.add("vmware_soap_session=" + sessionCookie);
		final Map<String, List<String>> reqHeaders = new HashMap<String, List<String>>();
		reqHeaders.put("Cookie", values);
		Map<String, Object> reqContext = ((BindingProvider) getVimPort()).getRequestContext();
		reqContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, serviceUrl);
		// Keeps the HTTP session across the following calls on this port.
		reqContext.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, true);
		reqContext.put(MessageContext.HTTP_REQUEST_HEADERS, reqHeaders);

		final ManagedObjectReference svcInstanceRef = new ManagedObjectReference();
		svcInstanceRef.setType(SERVICE_INSTANCE);
		svcInstanceRef.setValue(SERVICE_INSTANCE);

		ServiceContent serviceContent = null;
		try {
			// The service content supplies the property collector that getHostIp queries.
			serviceContent = getVimPort().retrieveServiceContent(svcInstanceRef);
		} catch (RuntimeFaultFaultMsg e) {
			_logger.error("getServiceContent error: " + e);
			// Logged and then rethrown, so getProperties records it as the batch error.
			throw e;
		}
		return serviceContent;
	}
    
    /**
     * Pairs a UserPrincipal with this package's PasswordCredential, which keeps the password in
     * its own field rather than in the parent class.
     */
    private Subject subject(final String principal, final String passwordCredential) {
        final Subject subject = new Subject();
        subject.getPrincipals().add(new UserPrincipal(principal));
        subject.getPrivateCredentials().add( new PasswordCredential(passwordCredential) );
        return subject;
    }
    
    private ServerInfo getServerInfoObject(String serverGuid) {
		UserSession userSession= _userSessionService.getUserSession();
		for (ServerInfo sinfo : userSession.serversInfo) {
			// Matches the GUID ignoring case, and returns null when no server in the session
			// matches.
			if (sinfo.serviceGuid.equalsIgnoreCase(serverGuid)){
				return sinfo;
			}
		}
		return null;
	}
    
    private WBEMClient client(final Subject subject, final CIMObjectPath op) throws WBEMException {
        // A new CIM-XML client is made on each call, and getBmcData closes it.
        final WBEMClient client = WBEMClientFactory.getClient("CIM-XML");
        try {
        	
        	// 設定 request timeout 時間
			final int http_timeout = 10 * 1000;
			client.initialize(op, subject, new Locale[] { new Locale("en") });
			// The sblim timeout property takes a string; 10 * 1000 becomes "10000".
			client.setProperty("sblim.wbem.httpTimeout", String.valueOf(http_timeout));
			
		} catch (WBEMException e) {
			e.printStackTrace();
			throw e;
		}
        return client;
    }

    /**
     * Enumerates every SMC_LAN instance and reads SMC_IP_Address from the first one; if there are
     * no instances or no such property, bmcIp stays null.
     */
    private BmcData getBmcData(final WBEMClient client, final CIMObjectPath op) throws WBEMException {
		_logger.info("CIMPropertyAdaptor getBmcData() start ...");
		final BmcData bmc = new BmcData();
        try {

			final List<CIMInstance> results = new LinkedList<CIMInstance>();
			// Sets the deep, propagated and class-origin flags to true, with a null property list
			// so that all properties are returned.
			CloseableIterator<CIMInstance> enumeration = client.enumerateInstances(op, true, true, true, null);
			while (enumeration.hasNext()) {
				results.add(enumeration.next());
			}
			if (results.size() != 0) {
				final CIMInstance instance = results.get(0);
				for (final CIMProperty<?> property : instance.getProperties()) {
					if (property.getName().equals("SMC_IP_Address")) {
						// Each property with this name overwrites bmcIp, so the last match wins.
						bmc.bmcIp = property.getValue().toString();
						_logger.info("CIMPropertyAdaptor getBmcData() bmcIp = " + bmc.bmcIp);
					}
				}
			}
		} catch (final WBEMException e) {
			e.printStackTrace();
            throw e;
        } finally {
        	// Runs on every path, so the client made by client() is released here even when
        	// enumeration fails.
        	client.close();
        }
        _logger.info("CIMPropertyAdaptor getBmcData() end ...");
        return bmc;
    }
}
