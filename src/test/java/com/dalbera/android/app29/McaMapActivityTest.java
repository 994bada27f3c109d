/*
 * Checks under Robolectric that the map screen, once started, shows the centre coordinates and
 * zoom it opens with as text in its Map view.
 */
package com.dalbera.android.app29;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class McaMapActivityTest {

	@Test
	public void mapIsCentredOnTheLocationAtStreetZoom() {
		// setupActivity runs the activity through create, start and resume, so the text is set
		// before it is read.
		McaMapActivity map = Robolectric.setupActivity(McaMapActivity.class);
		TextView view = map.findViewById(R.id.Map);
		assertEquals("Map centre 50.796800, -1.108200, zoom 17", view.getText().toString());
	}
}
