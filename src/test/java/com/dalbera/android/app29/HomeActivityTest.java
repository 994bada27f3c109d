/*
 * Checks the toggle on the home screen. Each click flips the company info view between invisible
 * and visible, and with company_info empty (EmptyString.Home) the toggle is gone.
 */
package com.dalbera.android.app29;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void toggleShowsAndHidesCompanyInfo() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		View toggle = home.findViewById(R.id.ToggleInfo);
		View info = home.findViewById(R.id.HomeAbout);
		// The info starts hidden, and two clicks must hide it again, which shows that the toggle
		// does not stick.
		assertEquals(View.INVISIBLE, info.getVisibility());
		toggle.performClick();
		assertEquals(View.VISIBLE, info.getVisibility());
		toggle.performClick();
		assertEquals(View.INVISIBLE, info.getVisibility());
	}

	@Test
	public void noToggleWithoutCompanyInfo() {
		HomeActivity home = Robolectric.setupActivity(EmptyString.Home.class);
		assertEquals(View.GONE, home.findViewById(R.id.ToggleInfo).getVisibility());
	}
}
