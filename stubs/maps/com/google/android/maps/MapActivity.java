/*
 * Stand-in for MapActivity of the device's Google Maps library (com.google.android.maps),
 * which no registry serves: a plain activity, so that the app's map screen runs here.
 */
package com.google.android.maps;

import android.app.Activity;

/**
 * <p>Activity that shows a {@link MapView}.</p>
 */
public abstract class MapActivity extends Activity {

	/**
	 * @return whether the map shows a route.
	 */
	protected abstract boolean isRouteDisplayed();
}
