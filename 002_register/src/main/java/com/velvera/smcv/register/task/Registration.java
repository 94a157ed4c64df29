/*
 * Connects to a vim25 web service, installs or removes each plugin's extension according to the
 * chosen option, and then logs out. Every progress step is shown through displayProcessingMessage,
 * which runs SetProcessingMessage on a new thread and waits for it to finish. Both register and
 * unregister first validate every plugin and throw if any plugin fails, so nothing is changed
 * unless all of them pass. Any exception becomes the text of the returned ErrorMessage. The
 * finally block still attempts logout, and a logout failure is recorded only when no earlier error
 * was stored.
 */
package com.velvera.smcv.register.task;

import com.velvera.smcv.register.RegistrationProcessing;
import com.velvera.smcv.register.TrustAllManager;
import com.velvera.smcv.register.bean.ErrorMessage;
import com.velvera.smcv.register.bean.RegistrationData;
import com.velvera.smcv.register.bean.plugin.Plugin;
import com.velvera.smcv.register.publish.TomcatManager;
import com.vmware.vim25.Description;
import com.vmware.vim25.Extension;
import com.vmware.vim25.ExtensionClientInfo;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimService;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.TrustManager;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import org.apache.commons.lang.StringUtils;

public class Registration implements Callable<ErrorMessage> {

    /**
     * Serves as both the type and the value of the managed object reference that
     * retrieveServiceContent starts from.
     */
    private final String SVC_INST_NAME = "ServiceInstance";

    /**
     * These are set by connect and stay null if connect never ran or stopped early; disconnect
     * checks them before logging out.
     */
    private ManagedObjectReference extensionManager = null;
    private VimPortType vimPort = null;
    private ServiceContent serviceContent = null;
    private VimService vimService = null;

    private ManagedObjectReference servicesInstance = new ManagedObjectReference();
    private RegistrationProcessing frame;
    private RegistrationData data;
    /**
     * call returns this object; a failure is recorded by setting its message.
     */
    private ErrorMessage errorMessage = new ErrorMessage();

    public Registration(RegistrationProcessing frame, RegistrationData data) {
        this.frame = frame;
        this.data = data;
    }

    @Override
    public ErrorMessage call() throws Exception {
        try {
            // displayProcessingMessage either returns true or throws, so connect and the action
            // run unless showing the message fails.
            if (displayProcessingMessage("Connecting to vCenter server ...")) {
                connect();
            }
            if (displayProcessingMessage("vCenter server connected.")) {
                // NEW registers each plugin and CANCEL removes each one.
                switch (data.getRegistration()) {
                    case NEW:
                        register();
                        break;
                    case CANCEL:
                        unregister();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only the message text is kept for the caller; the stack trace goes to standard
            // error.
            errorMessage.setMessage(e.getMessage());
        } finally {
            // This runs whether or not connect or the action succeeded.
            try {
                if (displayProcessingMessage("Disconnecting from vCenter server ...")) {
                    disconnect();
                }
                displayProcessingMessage("Disconnected.");
            } catch (RuntimeFaultFaultMsg faultException) {
                faultException.printStackTrace();
                // An earlier error stays as the reported one, and a logout failure is reported
                // only when nothing failed before it.
                if (!errorMessage.isError()) {
                    errorMessage.setMessage(faultException.getMessage());
                }
            }
        }
        return errorMessage;
    }

    private void connect() throws Exception {
        // With no data there is nothing to connect to; vimPort stays null, so disconnect later
        // does nothing.
        if (data == null) {
            return;
        }
        HostnameVerifier hv = new HostnameVerifier() {
            public boolean verify(String urlHostName, SSLSession session) {
                return true;
            }
        };
        TrustManager[] trustAllCerts = new TrustManager[] { new TrustAllManager() };

        SSLContext sc = SSLContext.getInstance("SSL");
        SSLSessionContext sslsc = sc.getServerSessionContext();
        sslsc.setSessionTimeout(0);
        sc.init(null, trustAllCerts, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier(hv);

        servicesInstance.setType(SVC_INST_NAME);
        servicesInstance.setValue(SVC_INST_NAME);
        vimService = new VimService();
        vimPort = vimService.getVimPort();
        // The endpoint address points the port at the server, and session maintenance carries the
        // login session over to every later call.
        Map<String, Object> ctxt = ((BindingProvider) vimPort).getRequestContext();

        String url = "https://" + data.getIp() + "/sdk/vimService";

        ctxt.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url);
        ctxt.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, true);

        // The service content must be fetched before login, because it supplies the session
        // manager and the extension manager that later calls use.
        serviceContent = vimPort.retrieveServiceContent(servicesInstance);
        vimPort.login(serviceContent.getSessionManager(), data.getUsername(), data.getPassword(), null);

        extensionManager = serviceContent.getExtensionManager();
    }

    /**
     * Runs the update on a new thread and blocks until it finishes, so messages appear in call
     * order. A failure in the update surfaces here as ExecutionException.
     */
    private boolean displayProcessingMessage(String processingMsg) throws InterruptedException, ExecutionException {
        FutureTask<Boolean> taskp = new FutureTask<Boolean>(new SetProcessingMessage(frame, processingMsg));
        new Thread(taskp).start();
        return taskp.get();
    }

    private void register() throws Exception {
        // Validation stores one of these markers on each plugin, and the second loop uses it to
        // choose registerExtension or updateExtension.
        String extNew = "N";
        String extUpd = "U";

        List<Plugin> pluginList = data.getPluginList();
        boolean err = false;

        // Validation
        for (Plugin plugin : pluginList) {
            if (!displayProcessingMessage(
                    "validating " + plugin.getName() + " .....")) {
                continue;
            }
            String msg = plugin.getName() + " validation completed.";
            Extension ext = vimPort.findExtension(extensionManager, plugin.getKey());
            if (ext == null) {
                plugin.setRegisterWay(extNew);
            } else {
                // Versions are compared as numbers after removing the dots: 1.2.0 becomes 120 and
                // 1.10 becomes 110. A non-numeric part makes parseLong throw, and call then
                // reports that as the error.
                long currentVer = Long.parseLong(StringUtils.remove(ext.getVersion(), "."));
                long pluginVer = Long.parseLong(StringUtils.remove(plugin.getVersion(), "."));
                // An equal version fails validation as already registered; any other version,
                // higher or lower, is marked as an update.
                if (currentVer == pluginVer) {
                    msg = "ERROR! \n" + plugin.getName() + " of version " + plugin.getVersion() + " was already registered.";
                    err = true;
                } else {
                    plugin.setRegisterWay(extUpd);
                }
            }

            if (!displayProcessingMessage(msg)) {
                continue;
            }
        }

        // The throw comes only after every plugin has been checked and shown, so the window lists
        // every failure before stopping.
        if (err) {
            throw new Exception("VALIDATION FAILED!");
        }

        // Registering
        for (Plugin plugin : pluginList) {
            if (displayProcessingMessage(
                    "Start installing " + plugin.getName() + " .....")) {
                // Once validation passes, every plugin carries one of the two markers.
                if (extNew.equals(plugin.getRegisterWay())) {
                    vimPort.registerExtension(extensionManager, getExtension(plugin));
                } else if (extUpd.equals(plugin.getRegisterWay())) {
                    vimPort.updateExtension(extensionManager, getExtension(plugin));
                }
            }

            if (!displayProcessingMessage(
                    plugin.getName() + " installed successfully.")) {
                continue;
            }
        }
    }

    private void unregister() throws Exception {
        String msg;
        boolean err = false;
        List<Plugin> pluginList = data.getPluginList();

        for (Plugin plugin : pluginList) {
            // Reset for each plugin so that a message from the previous plugin is never shown for
            // this one.
            msg = null;
            if (displayProcessingMessage(
                    "validating " + plugin.getName() + " .....")) {
                Extension ext = vimPort.findExtension(extensionManager, plugin.getKey());
                // A missing extension fails validation, so nothing is removed unless every plugin
                // is currently registered.
                if (ext == null) {
                    msg = plugin.getName() + " was already unregistered. No need to do again.";
                    err = true;
                } else {
                    msg = plugin.getName() + " validation completed.";
                }
            }

            if (!displayProcessingMessage(msg)) {
                continue;
            }
        }

        if (err) {
            throw new Exception("ERROR!");
        }

        for (Plugin plugin : pluginList) {
            if (displayProcessingMessage(
                    "Start uninstalling " + plugin.getName() + " .....")) {
                // Removal needs only the key.
                vimPort.unregisterExtension(extensionManager, plugin.getKey());
            }
            if (!displayProcessingMessage(
                    plugin.getName() + " uninstalled successfully.")) {
                continue;
            }
        }
    }

    private void disconnect() throws RuntimeFaultFaultMsg {
        // Nothing to log out from when the connection was never established
        if (vimPort == null || serviceContent == null) {
            return;
        }
        vimPort.logout(serviceContent.getSessionManager());
    }

    /**
     * Builds the extension record from the plugin bean, and the same Description object is set on
     * both the client info and the extension. The client URL points at this machine's embedded
     * server, built by TomcatManager.getUrl from the local IP.
     */
    private Extension getExtension(Plugin plugin) throws DatatypeConfigurationException {
        Extension nExt = new Extension();
        nExt.setKey(plugin.getKey());

        ExtensionClientInfo extClientInfo = new ExtensionClientInfo();
        extClientInfo.setVersion(plugin.getVersion());

        Description description = new Description();
        description.setLabel(plugin.getLabel());
        description.setSummary(plugin.getSummary());

        extClientInfo.setDescription(description);
        extClientInfo.setCompany(plugin.getCompany());
        extClientInfo.setType(plugin.getType());
        extClientInfo.setUrl(TomcatManager.getInstance().getUrl(data.getLocalIp(), plugin));

        nExt.getClient().add(extClientInfo);
        nExt.setDescription(description);
        nExt.setVersion(plugin.getVersion());

        // The heartbeat time is the current moment in GMT, converted to the XML calendar type that
        // the extension field takes.
        GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        DatatypeFactory dtFactory = DatatypeFactory.newInstance();
        XMLGregorianCalendar xmlCalendar = dtFactory.newXMLGregorianCalendar(cal);
        nExt.setLastHeartbeatTime(xmlCalendar);
        return nExt;
    }

}
