package com.dalbera.android.app29;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * <p>Notifications, appointment and about screens of a registered phone, client 7.</p>
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

	private static final String SERVER = "http://localhost:8029/infocenter/";

	@Before
	public void register() {
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
				.edit().putString("client_id", "7").commit();
	}

	@Test
	public void notificationsShowPersonalNewsAndArchiveNewsFirst() {
		NotificationsActivity n = Robolectric.setupActivity(NotificationsActivity.class);
		assertEquals(SERVER + "personal2.php?id=7", url(n, R.id.NotificationsPersonal));
		assertEquals(SERVER + "news2.php?id=7", url(n, R.id.NotificationsNews));
		assertEquals(SERVER + "archive2.php?id=7", url(n, R.id.NotificationsArchive));
		assertEquals("news", n.getTabHost().getCurrentTabTag());
	}

	@Test
	public void appointmentShowsTheAppointmentPage() {
		Activity a = Robolectric.setupActivity(AppointmentActivity.class);
		WebView wv = (WebView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(SERVER + "appointment2.php?appid=29&id=7", shadowOf(wv).getLastLoadedUrl());
	}

	@Test
	public void aboutShowsAboutUsOrElseThePoweredByPage() {
		Activity about = Robolectric.setupActivity(AboutActivity.class);
		assertEquals(about.getString(R.string.about_us),
				((TextView) about.findViewById(R.id.AboutContent)).getText().toString());
		Activity poweredBy = Robolectric.setupActivity(EmptyString.About.class);
		assertEquals(SERVER + "poweredby2.php?id=7", url(poweredBy, R.id.PoweredByView));
	}

	private static String url(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
	}
}
