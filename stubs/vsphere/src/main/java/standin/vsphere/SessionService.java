/* Stand-in for the Web Client's user session service: one session, logged in to the vCenter stand-in with the account of the settings. */
package standin.vsphere;

import com.vmware.vim25.InvalidLoginFaultMsg;
import com.vmware.vise.usersession.ServerInfo;
import com.vmware.vise.usersession.UserSession;
import com.vmware.vise.usersession.UserSessionService;

public class SessionService implements UserSessionService {

	private UserSession session;

	@Override
	public synchronized UserSession getUserSession() {
		if (session == null) {
			ServerInfo server = new ServerInfo();
			server.serviceGuid = StandInSettings.get("vcenter.guid");
			server.serviceUrl = StandInSettings.vcenterUrl();
			try {
				server.sessionCookie = VCenterPort.openSession(StandInSettings.get("vcenter.user"),
						StandInSettings.get("vcenter.password"));
			} catch (InvalidLoginFaultMsg e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
			session = new UserSession();
			session.serversInfo = new ServerInfo[] { server };
		}
		return session;
	}
}
