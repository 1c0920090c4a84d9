/*
 * Checks that RAClientConfig.getRAClient gives the client the configured RA servlet URL, a 3000 ms
 * connect timeout and a 30000 ms read timeout.
 */
package com.spring.common.cfca.ra;

import static org.junit.Assert.assertEquals;

import cfca.ra.toolkit.RAClient;

import org.junit.Test;

/**
 * RAClientConfig builds the RA client from the ra.* settings.
 */
public class RAClientConfigTest {

	@Test
	public void clientIsBuiltFromTheSettings() throws Exception {
		RAClient client = RAClientConfig.getRAClient();
		assertEquals("http://127.0.0.1:18604/raWeb/CSHttpServlet", client.getUrl());
		assertEquals(3000, client.getConnectTimeout());
		assertEquals(30000, client.getReadTimeout());
	}
}
