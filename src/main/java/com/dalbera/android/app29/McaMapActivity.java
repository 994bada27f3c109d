/*
 * Shows the configured location on a map. Once the layout is inflated, it takes the controller of
 * the MapView, centres it on two integer resources and sets street zoom. isRouteDisplayed is false
 * because no route is drawn.
 */
package com.dalbera.android.app29;

import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;

/**
 * <p>Map fragment - show the client location on a map.</p>
 */
public class McaMapActivity extends MapActivity {

	/** Zoom level at which streets show. */
	private static final int STREET_ZOOM = 17;

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.map);

		Resources res = getResources();
		MapController mc = ((MapView) findViewById(R.id.Map)).getController();
		// GeoPoint takes micro-degrees, so these resources hold degrees times one million; the map
		// test's 50.796800 comes from 50796800.
		mc.setCenter(new GeoPoint(res.getInteger(R.integer.location_latitude),
				res.getInteger(R.integer.location_longitude)));
		mc.setZoom(STREET_ZOOM);
	}

	/*
	 * (non-Javadoc)
	 * @see com.google.android.maps.MapActivity#isRouteDisplayed()
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
