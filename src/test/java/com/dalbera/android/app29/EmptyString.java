/*
 * Wraps an app's Resources so that one string id reads as empty while every other lookup uses the
 * real assets. The Home and About subclasses return these resources, so a test can run those
 * screens as if the text were missing.
 */
package com.dalbera.android.app29;

import android.content.res.Resources;

/**
 * <p>Resources of the app in which one string is empty, as a company without that text builds them.</p>
 */
class EmptyString extends Resources {

	private int mId;

	@SuppressWarnings("deprecation")
	EmptyString(Resources res, int id) {
		super(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration());
		mId = id;
	}

	@Override
	public String getString(int id) {
		// Only getString(int) is overridden, so code that reads the text through another method
		// still gets the real value.
		return id == mId ? "" : super.getString(id);
	}

	/** Home screen of a company without company_info. */
	public static class Home extends HomeActivity {
		@Override
		public Resources getResources() {
			return new EmptyString(super.getResources(), R.string.company_info);
		}
	}

	/** About screen of a company without about_us. */
	public static class About extends AboutActivity {
		@Override
		public Resources getResources() {
			return new EmptyString(super.getResources(), R.string.about_us);
		}
	}
}
