/*
 * Stand-in for MapController of the device's Google Maps library (com.google.android.maps),
 * which no registry serves: it keeps centre and zoom and shows them on its MapView.
 */
package com.google.android.maps;

/**
 * <p>Moves a {@link MapView}: centre and zoom level.</p>
 */
public class MapController {

	private MapView mMap;
	private GeoPoint mCenter = new GeoPoint(0, 0);
	private int mZoom = 1;

	MapController(MapView map) {
		mMap = map;
	}

	/**
	 * @param point new centre of the map.
	 */
	public void setCenter(GeoPoint point) {
		// The library's controller moves and redraws the map; this stub only writes the centre and
		// zoom as text.
		mCenter = point;
		show();
	}

	/**
	 * @param zoom new zoom level, 1 (world) to 21 (building).
	 */
	public void setZoom(int zoom) {
		mZoom = zoom;
		show();
	}

	private void show() {
		mMap.setText(String.format(java.util.Locale.US, "Map centre %.6f, %.6f, zoom %d",
				mCenter.getLatitudeE6() / 1E6, mCenter.getLongitudeE6() / 1E6, mZoom));
	}
}
