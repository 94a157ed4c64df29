/* Stand-in for the Web Client's data service extension registry: keeps each registered adapter with its types. */
package standin.vsphere;

import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.PropertyProviderAdapter;
import com.vmware.vise.data.query.TypeInfo;

import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry implements DataServiceExtensionRegistry {

	private final Map<String, PropertyProviderAdapter> adapters = new HashMap<String, PropertyProviderAdapter>();

	@Override
	public synchronized void registerDataAdapter(PropertyProviderAdapter adapter, TypeInfo[] types) {
		for (TypeInfo type : types) {
			adapters.put(type.type, adapter);
		}
	}

	/** The adapter registered for this type, or null. */
	public synchronized PropertyProviderAdapter getPropertyAdapter(String type) {
		return adapters.get(type);
	}
}
