/*
 * Drives the info screen. Four toggles each open one panel; phone and e-mail rows start dial,
 * insert-contact and send intents; web-link rows carry their icons; the location panel opens the
 * map and the route. The row and next helpers read a list row through its adapter and take the
 * next started intent, checking its action, so each click is matched to the intent it started.
 */
package com.dalbera.android.app29;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

	private InfoActivity info;

	@Before
	public void setUp() {
		info = Robolectric.setupActivity(InfoActivity.class);
	}

	@Test
	public void eachToggleShowsItsPanelAloneAndHidesItAgain() {
		int[] toggles = {R.id.CallUsButton, R.id.EmailButton, R.id.WebButton, R.id.DirectionButton};
		int[] panels = {R.id.PhonesList, R.id.EmailsList, R.id.WebLinksList, R.id.LocationView};
		// The loop runs one round past the last toggle. At i = 4 the directions toggle is pressed
		// again, and since j never equals 4, every toggle and panel must then be off.
		for (int i = 0; i <= toggles.length; ++i) {
			// the last round presses the directions toggle again
			int pressed = Math.min(i, toggles.length - 1);
			info.findViewById(toggles[pressed]).performClick();
			for (int j = 0; j < toggles.length; ++j) {
				boolean shown = j == i;
				assertEquals(shown, ((ToggleButton) info.findViewById(toggles[j])).isChecked());
				assertEquals(shown ? View.VISIBLE : View.INVISIBLE, info.findViewById(panels[j]).getVisibility());
			}
		}
	}

	@Test
	public void phoneRowDialsAddsContactAndTellsAFriend() {
		// Row 1 of two must show entry 3 of phones_list, and that same number must appear in the
		// dial URI, the contact insert and the shared text.
		View row = row(R.id.PhonesList, 2, 1);
		String phone = info.getResources().getStringArray(R.array.phones_list)[3];
		row.findViewById(R.id.InfoPhoneUs).performClick();
		Intent dial = next(Intent.ACTION_DIAL);
		assertEquals("tel:" + phone, dial.getDataString());
		row.findViewById(R.id.InfoPhoneAddContact).performClick();
		Intent add = next(Intent.ACTION_INSERT);
		assertEquals("Sample Company", add.getStringExtra(ContactsContract.Intents.Insert.NAME));
		assertEquals(phone, add.getStringExtra(ContactsContract.Intents.Insert.PHONE));
		row.findViewById(R.id.InfoPhoneTellFriend).performClick();
		Intent tell = next(Intent.ACTION_SEND);
		assertEquals("Phone number of Sample Company", tell.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("You can call Sample Company at " + phone + ".", tell.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void emailRowWritesAddsContactAndTellsAFriend() {
		View row = row(R.id.EmailsList, 2, 1);
		String email = info.getResources().getStringArray(R.array.emails_list)[4];
		row.findViewById(R.id.InfoEmailUs).performClick();
		assertArrayEquals(new String[] {email}, next(Intent.ACTION_SEND).getStringArrayExtra(Intent.EXTRA_EMAIL));
		row.findViewById(R.id.InfoEmailAddContact).performClick();
		Intent add = next(Intent.ACTION_INSERT);
		assertEquals("Sample Company", add.getStringExtra(ContactsContract.Intents.Insert.NAME));
		assertEquals(email, add.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
		row.findViewById(R.id.InfoEmailTellFriend).performClick();
		Intent tell = next(Intent.ACTION_SEND);
		assertEquals("E-mail address of Sample Company", tell.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("You can write to Sample Company at " + email + ".", tell.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void linkRowsShowVendorIconAndLabelAndOpenTheUrl() {
		String[] links = info.getResources().getStringArray(R.array.web_links_list);
		int[] icons = {R.drawable.icon_soc_home, R.drawable.icon_soc_facebook, R.drawable.icon_soc_flickr,
				R.drawable.icon_soc_twitter, R.drawable.icon_soc_youtube};
		for (int i = 0; i < icons.length; ++i) {
			View row = row(R.id.WebLinksList, icons.length, i);
			ImageView icon = row.findViewById(R.id.Icon);
			// getCreatedFromResId names the drawable resource that the icon was loaded from, which
			// ties the row order to the order of the icons array.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			// Each link takes three entries in web_links_list: entry 3i is the label and 3i+1 the
			// URL. For example, row 2 reads entries 6 and 7.
			assertEquals(links[i * 3], ((TextView) row.findViewById(R.id.Label)).getText().toString());
			row.performClick();
			assertEquals(links[i * 3 + 1], next(Intent.ACTION_VIEW).getDataString());
		}
	}

	@Test
	public void locationOpensTheMapAndTheRoute() {
		View location = info.findViewById(R.id.LocationView);
		location.findViewById(R.id.LocationButton).performClick();
		// Only the component is checked here, because next() would demand an action.
		assertEquals(McaMapActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		location.findViewById(R.id.DirectionButton).performClick();
		// The route's destination is the same point that the map test expects at the centre of the
		// map.
		assertEquals("http://maps.google.com/maps?daddr=50.796800,-1.108200", next(Intent.ACTION_VIEW).getDataString());
	}

	/** Row at a position of a list, which has count rows. */
	private View row(int list, int count, int position) {
		ListView lv = info.findViewById(list);
		// Checking the count first makes a list of the wrong size fail here rather than inside
		// getView.
		assertEquals(count, lv.getAdapter().getCount());
		// With a null convert view the adapter must build a fresh row, so its buttons carry the
		// listeners bound for this position.
		return lv.getAdapter().getView(position, null, lv);
	}

	/** Next activity started, which has the given action. */
	private Intent next(String action) {
		// getNextStartedActivity removes the intent it returns, so successive calls step through
		// the clicks in order. When nothing was started it returns null, and getAction then fails.
		Intent intent = shadowOf(info).getNextStartedActivity();
		assertEquals(action, intent.getAction());
		return intent;
	}
}
