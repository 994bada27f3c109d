/*
 * Stand-in for GeoPoint of the device's Google Maps library (com.google.android.maps),
 * which no registry serves.
 */
package com.google.android.maps;

/**
 * <p>A point on earth in micro-degrees.</p>
 */
public class GeoPoint {

	private int mLatitudeE6;
	private int mLongitudeE6;

	/**
	 * @param latitudeE6 latitude in micro-degrees.
	 * @param longitudeE6 longitude in micro-degrees.
	 */
	public GeoPoint(int latitudeE6, int longitudeE6) {
		mLatitudeE6 = latitudeE6;
		mLongitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return mLatitudeE6;
	}

	public int getLongitudeE6() {
		return mLongitudeE6;
	}
}
