/*
 * Start-up activity: registerInstance first makes sure the settings preferences hold a device id
 * and a server-issued client id, then five tabs are built whose activities read that client id
 * when they load their pages. The device id is an MD5 of device identifiers and the app id,
 * computed once; the client id comes from a registration request that is repeated on each launch
 * until one is stored. A tab change listener swaps the window background for the home and info
 * tabs.
 */
package com.dalbera.android.app29;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TabHost;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Main activity: create tabs and register application instance if necessary.
 */
public class Main extends TabActivity {

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// registerInstance, called next, runs before any tab is added, so after a successful
		// registration the tab activities find the client id already committed.
		setContentView(R.layout.main);

		// check/create device registration in our service
		this.registerInstance();

		Resources res = getResources();
		TabHost tabHost = getTabHost();
		TabHost.TabSpec spec;
		Intent intent;
		ImageView img;

		// home tab
		intent = new Intent().setClass(this, HomeActivity.class);
		img = new ImageView(this);
		img.setImageDrawable(res.getDrawable(R.drawable.ic_tab_home));
		spec = tabHost.newTabSpec("home").setIndicator(img).setContent(intent);
		tabHost.addTab(spec);

		// info tab
		intent = new Intent().setClass(this, InfoActivity.class);
		img = new ImageView(this);
		img.setImageDrawable(res.getDrawable(R.drawable.ic_tab_info));
		spec = tabHost.newTabSpec("info").setIndicator(img).setContent(intent);
		tabHost.addTab(spec);

		// notifications tab
		intent = new Intent().setClass(this, NotificationsActivity.class);
		img = new ImageView(this);
		img.setImageDrawable(res.getDrawable(R.drawable.ic_tab_notifications));
		spec = tabHost.newTabSpec("notifications").setIndicator(img).setContent(intent);
		tabHost.addTab(spec);

		// appointment tab
		intent = new Intent().setClass(this, AppointmentActivity.class);
		img = new ImageView(this);
		img.setImageDrawable(res.getDrawable(R.drawable.ic_tab_appointment));
		spec = tabHost.newTabSpec("appointment").setIndicator(img).setContent(intent);
		tabHost.addTab(spec);

		// about tab
		intent = new Intent().setClass(this, AboutActivity.class);
		img = new ImageView(this);
		img.setImageDrawable(res.getDrawable(R.drawable.ic_tab_about));
		spec = tabHost.newTabSpec("about").setIndicator(img).setContent(intent);
		tabHost.addTab(spec);

		// setup tab change listener
		TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				setTabBackground(tabId);
			}
		};
		tabHost.setOnTabChangedListener(tabChangeListener);

		// start from home tab
		tabHost.setCurrentTabByTag("home");
		// Setting the home background directly here does not depend on the listener firing for the
		// initial selection.
		this.setTabBackground("home");
	}

	/**
	 * Register the device at the application server.
	 * Device Id is generated once by applying MD5 to device identifiers;
	 * client Id is taken from the server's registration response.
	 */
	protected void registerInstance() {

		Resources res = getResources();
		String appId = res.getString(R.string.app_id);

		// get device id (or generate it if necessary)
		SharedPreferences pref = getSharedPreferences("settings", MODE_PRIVATE);
		String deviceId = pref.getString("device_id", "");

		if (deviceId.equals("")) {

			TelephonyManager tm = (TelephonyManager)getBaseContext().
					getSystemService(Context.TELEPHONY_SERVICE);
			String buf = "";
			// String concatenation turns a null identifier into the text "null", so a missing
			// value still adds a fixed piece to the hashed text.
			buf += tm.getDeviceId();
			buf += tm.getSimSerialNumber();
			buf += Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
			buf += appId;

			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				byte[] mdbytes = md.digest(buf.getBytes());
				for (int i = 0; i < mdbytes.length; ++i) {
					// %02X prints each byte as two upper-case hex digits, treating it as unsigned:
					// the byte -1 gives "FF", so the 16 digest bytes give 32 characters.
					deviceId += String.format("%02X", mdbytes[i]);
				}
			} catch (NoSuchAlgorithmException e) {
				// do nothing
			}

			// The hex string is appended to itself, giving 64 characters; if MD5 was unavailable
			// it is still empty, an empty string is stored and the next launch generates it again.
			deviceId += deviceId;
			pref.edit().putString("device_id", deviceId).commit();
		}

		// get client id (or obtain it via registration invocation on service if necessary)
		String clientId = pref.getString("client_id", "");

		// An empty client id means no registration has succeeded yet; any failure below leaves it
		// empty, and the request runs again on the next launch.
		if (clientId.equals("")) {

			String regUrl = "https://" + res.getString(R.string.app_server) +
					"/infocenter/register.php?id=" + appId + "&dt="	+ deviceId +
					"&device_type=android";

			DefaultHttpClient dhc = new DefaultHttpClient();
			HttpGet hg = new HttpGet(regUrl);
			String response;
			try {
				response = EntityUtils.toString(dhc.execute(hg).getEntity());
				// Expects the id as digits in an integer element after a userId key:
				// "<key>userId</key> <integer>42</integer>" yields "42". A response without this
				// stores nothing.
				Pattern pat = Pattern.compile("<key>userId</key>\\s+<integer>(\\d+)</integer>");
				Matcher m = pat.matcher(response);
				if (m.find()) {
					// get client id from server response
					clientId = m.group(1);
					pref.edit().putString("client_id", clientId).commit();
				}
			} catch (Exception e) {
				// do nothing
			}
		}
	}

	/**
	 * Set tab background image based on tab Id.
	 * @param tabId Id of tab.
	 */
	protected void setTabBackground(String tabId) {
		// Home and info get their own images; every other tab id falls back to default_background.
		int background = R.drawable.default_background;
		if (tabId.equals("home")) {
			background = R.drawable.splash_default;
		} else if (tabId.equals("info")) {
			background = R.drawable.splash2;
		}
		getWindow().setBackgroundDrawableResource(background);
	}

}
