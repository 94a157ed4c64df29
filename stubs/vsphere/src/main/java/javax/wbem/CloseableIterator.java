/* Stand-in for the CIM client API (JSR 48) type of this name, as an ESXi host's CIM server is reached: only the members the plug-in uses. */
package javax.wbem;

import java.util.Iterator;

public interface CloseableIterator<E> extends Iterator<E> {
	void close();
}
