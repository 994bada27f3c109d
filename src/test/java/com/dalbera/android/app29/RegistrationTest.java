/*
 * Checks registration through the settings preferences. A first start stores client 1 and a device
 * id, and a start with a client id already stored does not register again. A server that is down,
 * or that answers with no userId, leaves the client id empty while Main still builds its tabs.
 */
package com.dalbera.android.app29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import infocenter.InfoCenter;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	private SharedPreferences settings = RuntimeEnvironment.getApplication()
			.getSharedPreferences("settings", Context.MODE_PRIVATE);

	private HttpServer server;

	@After
	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void firstStartRegistersAndALaterStartCallsNothing() throws IOException {
		server = InfoCenter.start();
		Robolectric.setupActivity(Main.class);
		assertEquals("1", settings.getString("client_id", ""));
		// The device id must be 32 upper-case hex digits written twice; the back-reference \1
		// requires the second half to equal the first.
		assertTrue(settings.getString("device_id", "").matches("([0-9A-F]{32})\\1"));
		// a registration now would bring client 1 back
		settings.edit().putString("client_id", "5").commit();
		Robolectric.setupActivity(Main.class);
		assertEquals("5", settings.getString("client_id", ""));
	}

	@Test
	public void noClientIdWhenTheServerIsDownOrAnswersNoUserId() throws IOException {
		// This first start happens before any server runs, so the connection fails.
		startsWithoutClientId();
		server = InfoCenter.start();
		server.removeContext("/");
		// The new handler answers 200 with an empty dict: a well-formed reply that holds no
		// userId.
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("<plist version=\"1.0\"><dict/></plist>".getBytes());
			exchange.close();
		});
		startsWithoutClientId();
	}

	private void startsWithoutClientId() {
		Main main = Robolectric.setupActivity(Main.class);
		assertEquals("", settings.getString("client_id", ""));
		assertNotNull(shadowOf(main.getTabHost()).getSpecByTag("about"));
	}
}
