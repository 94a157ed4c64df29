/*
 * Drives the smcvj:Host data adaptor bean directly with hand-built constraints. query wraps one
 * constraint in a single-query RequestSpec asking for name and status, and returns its only
 * ResultSet. host stamps the Host data type on any constraint, id builds an identity constraint
 * from a ReferenceService reference, and join nests constraints under AND or OR. The tests pin
 * down which constraints give an empty result, how AND and OR combine matches, and when the
 * adaptor's host store is reloaded.
 */
package com.velvera.smcvj.proxy.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velvera.smcvj.proxy.datadaptor.HostDataAdaptor;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.ResourceSpec;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.CompositeConstraint;
import com.vmware.vise.data.query.Conjoiner;
import com.vmware.vise.data.query.ObjectIdentityConstraint;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.ResultSet;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.vsphere.ReferenceService;
import standin.vsphere.WebClientConsole;

/** The rules of the smcvj:Host data service, through the adaptor bean the bundle creates. */
public class HostDataServiceTest {

	/**
	 * The console's output is discarded; it is kept only for its beans.
	 */
	private static WebClientConsole webClient;
	/**
	 * Taken from the console's beans, so the tests use the same adaptor instance the bundle built.
	 */
	private static HostDataAdaptor adaptor;
	private final ReferenceService references = new ReferenceService();

	@BeforeClass
	public static void start() throws Exception {
		Ssm.up();
		webClient = new WebClientConsole(new PrintStream(new ByteArrayOutputStream()));
		adaptor = (HostDataAdaptor) webClient.bean("hostDataAdaptor");
	}

	@AfterClass
	public static void stop() {
		webClient.close();
	}

	/**
	 * Generic so callers keep the concrete constraint type; it mutates and returns the same
	 * object.
	 */
	private static <T extends Constraint> T host(T c) {
		c.targetType = HostDataAdaptor.HOST_DATA_TYPE;
		return c;
	}

	private ObjectIdentityConstraint id(String address) {
		ObjectIdentityConstraint c = host(new ObjectIdentityConstraint());
		// References are made from the Host type and the address, with null as the third argument.
		c.target = references.getReference(HostDataAdaptor.HOST_DATA_TYPE, address, null);
		return c;
	}

	/**
	 * The varargs array becomes nestedConstraints directly, keeping the callers' order.
	 */
	private static CompositeConstraint join(Conjoiner conjoiner, Constraint... nested) {
		CompositeConstraint c = host(new CompositeConstraint());
		c.conjoiner = conjoiner;
		c.nestedConstraints = nested;
		return c;
	}

	private static ResultSet query(Constraint constraint) throws Exception {
		PropertySpec props = new PropertySpec();
		// Requested in this order, so properties[0] of each item is the name.
		props.propertyNames = new String[] { "name", "status" };
		QuerySpec qs = new QuerySpec();
		// A valid query echoes this name back in its ResultSet; an invalid one leaves queryName
		// null.
		qs.name = "q";
		qs.resourceSpec = new ResourceSpec();
		qs.resourceSpec.constraint = constraint;
		qs.resourceSpec.propertySpecs = new PropertySpec[] { props };
		RequestSpec request = new RequestSpec();
		request.querySpec = new QuerySpec[] { qs };
		// Only one query spec is sent, so the result holds one ResultSet.
		return adaptor.getData(request).resultSet[0];
	}

	@Test
	public void invalidConstraintOrComparatorGivesAnEmptyResultSet() throws Exception {
		// EQUALS is not an accepted comparator: both items and queryName come back null, not an
		// error.
		PropertyConstraint equals = host(new PropertyConstraint());
		equals.comparator = Comparator.EQUALS;
		equals.comparableValue = "node-01";
		ResultSet rs = query(equals);
		assertNull(rs.items);
		assertNull(rs.queryName);
		// A constraint on another target type also gives null items.
		Constraint otherType = new Constraint();
		otherType.targetType = "HostSystem";
		assertNull(query(otherType).items);
		// One identity of another type inside an OR voids the whole composite, even though the
		// other member is valid.
		ObjectIdentityConstraint otherRef = host(new ObjectIdentityConstraint());
		otherRef.target = references.getReference("HostSystem", "host-10", null);
		assertNull(query(join(Conjoiner.OR, id("127.0.0.11"), otherRef)).items);
	}

	@Test
	public void andIntersectsAndOrJoinsEveryMatch() throws Exception {
		// TEXTUALLY_MATCHES against status UP finds two hosts.
		PropertyConstraint up = host(new PropertyConstraint());
		up.comparator = Comparator.TEXTUALLY_MATCHES;
		up.propertyName = "status";
		up.comparableValue = "UP";
		assertEquals(2, query(up).totalMatchedObjectCount);
		PropertyConstraint upName = host(new PropertyConstraint());
		upName.comparator = Comparator.TEXTUALLY_MATCHES;
		upName.propertyName = "name";
		// The same text against name finds none, so matching uses only the named property.
		upName.comparableValue = "UP";
		assertEquals(0, query(upName).totalMatchedObjectCount);
		// AND with an empty side stays empty.
		assertEquals(0, query(join(Conjoiner.AND, upName, id("127.0.0.12"))).totalMatchedObjectCount);
		ResultSet and = query(join(Conjoiner.AND, up, id("127.0.0.12")));
		assertEquals(1, and.totalMatchedObjectCount);
		assertEquals("node-02", and.items[0].properties[0].value);
		// node-03 is not UP, so AND gives zero while OR gives three, the two UP hosts plus
		// node-03.
		assertEquals(0, query(join(Conjoiner.AND, up, id("127.0.0.13"))).totalMatchedObjectCount);
		assertEquals(3, query(join(Conjoiner.OR, up, id("127.0.0.13"))).totalMatchedObjectCount);
		// The same identity twice under OR counts 2, so OR matches are appended rather than
		// deduplicated.
		assertEquals(2, query(join(Conjoiner.OR, id("127.0.0.11"), id("127.0.0.11"))).totalMatchedObjectCount);
		// An unknown address is still a valid query, so the name is echoed with no match.
		assertEquals("q", query(id("127.0.0.99")).queryName);
	}

	@Test
	public void refreshReloadsTheStore() throws Exception {
		// With no auth mode enabled, a refresh empties the store.
		Ssm.save("0", "0", "0", Ssm.PASSWORD, "x");
		new GetHostImpl().refreshHostList("");
		assertEquals(0, query(host(new Constraint())).totalMatchedObjectCount);
		// Restoring working settings alone leaves the store empty; it is not reloaded on its own.
		Ssm.save("1", "1", "0", Ssm.PASSWORD, "Plugin-S3cret");
		assertEquals(0, query(host(new Constraint())).totalMatchedObjectCount);
		// an empty cache is reloaded by the remoting services' own stores too
		assertEquals("node-02", new GetHostImpl().getSystemInformation("127.0.0.12").name);
		// The adaptor then sees all three hosts, so it reads the store that the call above
		// reloaded.
		assertEquals(3, query(host(new Constraint())).totalMatchedObjectCount);
		Ssm.save("0", "0", "0", Ssm.PASSWORD, "x");
		new GetHostImpl().refreshHostList("");
		assertEquals(0, query(host(new Constraint())).totalMatchedObjectCount);
		// Ends with working settings and a full store for the other tests.
		Ssm.save("1", "1", "0", Ssm.PASSWORD, "Plugin-S3cret");
		new GetHostImpl().refreshHostList("");
		assertEquals(3, query(host(new Constraint())).totalMatchedObjectCount);
	}
}
