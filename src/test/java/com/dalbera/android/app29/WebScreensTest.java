/*
 * Before each test the InfoCenter server starts and Main is set up, so the phone is registered as
 * client 1. Each test then builds one screen. assertClientPage checks both the URL its WebView
 * loaded and that requesting that URL answers 200 with client 1's page. The server stops after
 * each test, so the next test can take port 8029 again.
 */
package com.dalbera.android.app29;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import infocenter.InfoCenter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * <p>Notifications, appointment and about screens of a phone that Main registered at the info-center
 * stand-in as client 1: each web view loads that client's page.</p>
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

	/**
	 * All the app's page URLs must start with this base: HTTPS on localhost, port 8029.
	 */
	private static final String SERVER = "https://localhost:8029/infocenter/";

	private HttpServer server;

	@Before
	public void register() throws IOException {
		server = InfoCenter.start();
		Robolectric.setupActivity(Main.class);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void notificationsShowPersonalNewsAndArchiveNewsFirst() throws IOException {
		NotificationsActivity n = Robolectric.setupActivity(NotificationsActivity.class);
		assertClientPage("personal2.php?id=1", n.findViewById(R.id.NotificationsPersonal));
		assertClientPage("news2.php?id=1", n.findViewById(R.id.NotificationsNews));
		assertClientPage("archive2.php?id=1", n.findViewById(R.id.NotificationsArchive));
		// The inner tab host of the notifications screen must open on the news tab.
		assertEquals("news", n.getTabHost().getCurrentTabTag());
	}

	@Test
	public void appointmentShowsTheAppointmentPage() throws IOException {
		Activity a = Robolectric.setupActivity(AppointmentActivity.class);
		// The web view is taken as the first child of the content frame, so it must be the root of
		// the appointment layout.
		assertClientPage("appointment2.php?appid=29&id=1", ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void aboutShowsAboutUsOrElseThePoweredByPage() throws IOException {
		Activity about = Robolectric.setupActivity(AboutActivity.class);
		assertEquals(about.getString(R.string.about_us),
				((TextView) about.findViewById(R.id.AboutContent)).getText().toString());
		// With about_us empty, the about screen must fall back to the powered-by web view.
		Activity poweredBy = Robolectric.setupActivity(EmptyString.About.class);
		assertClientPage("poweredby2.php?id=1", poweredBy.findViewById(R.id.PoweredByView));
	}

	/** Asserts that a web view loads the page of client 1, and that the server has that page. */
	private static void assertClientPage(String page, Object webView) throws IOException {
		String url = shadowOf((WebView) webView).getLastLoadedUrl();
		assertEquals(SERVER + page, url);
		// Fetching the exact URL the view loaded shows that the server really serves that page and
		// that it names client 1.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, connection.getResponseCode());
		assertTrue(new String(connection.getInputStream().readAllBytes(), UTF_8).contains("client 1"));
	}
}
