/*
 * Checks Main's tab host. The five tabs come in order, each spec's intent names its screen class,
 * each indicator shows its icon, home is selected first, and the window background follows the
 * current tab.
 */
package com.dalbera.android.app29;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void fiveTabsStartOnHomeAndSetTheBackground() {
		Main main = Robolectric.setupActivity(Main.class);
		TabHost host = main.getTabHost();
		ShadowTabHost tabs = shadowOf(host);
		String[] tags = {"home", "info", "notifications", "appointment", "about"};
		int[] icons = {R.drawable.ic_tab_home, R.drawable.ic_tab_info, R.drawable.ic_tab_notifications,
				R.drawable.ic_tab_appointment, R.drawable.ic_tab_about};
		Class<?>[] screens = {HomeActivity.class, InfoActivity.class, NotificationsActivity.class,
				AppointmentActivity.class, AboutActivity.class};
		for (int i = 0; i < tags.length; ++i) {
			TabHost.TabSpec spec = tabs.getSpecByTag(tags[i]);
			assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
			assertEquals(icons[i], resId(((ImageView) shadowOf(spec).getIndicatorAsView()).getDrawable()));
		}
		assertEquals("home", host.getCurrentTabTag());
		// Home, info and appointment each have their own background, so it must change on every
		// tab switch, not only at start.
		assertEquals(R.drawable.splash_default, background(main));
		host.setCurrentTabByTag("info");
		assertEquals(R.drawable.splash2, background(main));
		host.setCurrentTabByTag("appointment");
		assertEquals(R.drawable.default_background, background(main));
	}

	private static int background(Activity activity) {
		// The shadow gives the resource id the drawable was loaded from, so ids are compared
		// instead of drawables.
		return resId(shadowOf(activity.getWindow()).getBackgroundDrawable());
	}

	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}
}
