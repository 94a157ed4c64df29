/* Stand-in for the Web Client's object reference service: a reference holds type, value and server GUID. */
package standin.vsphere;

import com.vmware.vise.vim.data.VimObjectReferenceService;

public class ReferenceService implements VimObjectReferenceService {

	public record Reference(String type, String value, String serverGuid) {
	}

	/** Without a server GUID the object belongs to the vCenter of this Web Client. */
	@Override
	public Object getReference(String type, String value, String serverGuid) {
		return new Reference(type, value, serverGuid == null ? StandInSettings.get("vcenter.guid") : serverGuid);
	}

	@Override
	public String getUid(Object ref) {
		Reference r = (Reference) ref;
		return "urn:vmomi:" + r.type() + ":" + r.value() + ":" + r.serverGuid();
	}

	@Override
	public String getResourceObjectType(Object ref) {
		return ((Reference) ref).type();
	}

	@Override
	public String getValue(Object ref) {
		return ((Reference) ref).value();
	}

	@Override
	public String getServerGuid(Object ref) {
		return ((Reference) ref).serverGuid();
	}
}
