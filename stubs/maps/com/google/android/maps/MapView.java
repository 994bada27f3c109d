/*
 * Stand-in for MapView of the device's Google Maps library (com.google.android.maps),
 * which no registry serves: it draws no map, it shows its centre and zoom as text.
 */
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * <p>Map placeholder: a text view that tells where the map is centred.</p>
 */
public class MapView extends TextView {

	/** Controller that moves this map. */
	private MapController mController = new MapController(this);

	/**
	 * Constructor used by layout inflation.
	 *
	 * @param context context of the view.
	 * @param attrs layout attributes (android:apiKey is not used here).
	 */
	public MapView(Context context, AttributeSet attrs) {
		// The apiKey attribute is ignored here, whereas the library's MapView needs a key to load
		// map tiles.
		super(context, attrs);
	}

	/**
	 * @return controller of this map.
	 */
	public MapController getController() {
		return mController;
	}
}
