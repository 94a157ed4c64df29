/*
 * Reads a host's services and events by oid as numbered '[Field] --> value' text, picks one by oid
 * or by name, and checks the structured event list fetched by address. An unknown service or event
 * gives a record whose oid prints as null. In the list, each event's target is a display name: the
 * host's name for a host event and the service's name for a service event. Type and severity are
 * given as text.
 */
package com.velvera.smcvj.proxy.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvera.smcvj.rest.data.direct.EventInformation;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Services and events of a host. */
public class ServiceEventTest {

	@BeforeClass
	public static void up() throws Exception {
		Ssm.up();
	}

	@Test
	public void servicesAllAndOneByOidOrName() {
		GetService svc = new GetServiceImpl();
		String all = svc.getServices("102");
		assertTrue(all, all.contains(" (3) ") && all.contains("[ServiceName] --> Fan Speed") && all.contains("[Status] --> WARNING"));
		// One service picked by its oid.
		assertTrue(svc.getService("102", "2002").contains("[StatusInformation] --> FAN3 1200 RPM below threshold"));
		// The same call also accepts a service name and returns that service's oid.
		assertTrue(svc.getService("102", "Power Supply").contains("[ServiceOID] --> 2003"));
		assertTrue(svc.getService("102", "No Such Service").contains("[ServiceOID] --> null"));
	}

	@Test
	public void eventsAllAndOne() {
		GetEvent events = new GetEventImpl();
		String all = events.getEvents("103");
		assertTrue(all, all.contains(" (3) ") && all.contains("[Message] --> CPU Temperature CRITICAL: CPU1 92 C"));
		assertTrue(events.getEvent("103", "1502").contains("[TargetOID] --> 3002"));
		// 1 is not an event of host 103, so the oid field prints null.
		assertTrue(events.getEvent("103", "1").contains("[EventOID] --> null"));
	}

	@Test
	public void eventListNamesEachTarget() {
		List<EventInformation> list = new GetEventImpl().getEventList("127.0.0.13");
		assertEquals(3, list.size());
		// In the order returned, the first event is the host event and the third the CPU service
		// event.
		EventInformation host = list.get(0);
		assertEquals("1501", host.eventOid);
		assertEquals("node-03", host.target);
		// Type and severity carry the EventType and EventSeverity display names.
		assertEquals("Host Event", host.type);
		assertEquals("OK", host.severity);
		EventInformation cpu = list.get(2);
		assertEquals("CPU Temperature", cpu.target);
		assertEquals("Service Event", cpu.type);
		assertEquals("CRITICAL", cpu.severity);
		assertEquals("CPU Temperature CRITICAL: CPU1 92 C", cpu.message);
		// SSM's UTC time, shown in this machine's zone
		assertTrue(cpu.time, cpu.time.startsWith(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date.from(Instant.parse("2026-12-15T09:45:00Z")))));
	}
}
