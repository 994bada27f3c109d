/*
 * Builds a transparent web view in code, points it at the server's appointment page for this app
 * id and the client id that Main stored in the settings preferences, and makes that view the whole
 * content of the tab.
 */
package com.dalbera.android.app29;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * <p>
 * Appointment fragment - show a web-based application appointment page in a web
 * view.
 */
public class AppointmentActivity extends Activity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		WebView wv = new WebView(this);

		Resources res = getResources();

		WebViewClient wvc = new WebViewClient() {

			// Returning true after loading the url in the same view keeps navigation inside the
			// tab instead of handing links to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				view.loadUrl(url);

				return true;
			}
		};

		SharedPreferences pref = getSharedPreferences("settings",
				Main.MODE_PRIVATE);
		String clientId = pref.getString("client_id", "");

		String host = res.getString(R.string.app_server);
		String appId = res.getString(R.string.app_id);

		wv.setBackgroundColor(Color.TRANSPARENT);

		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(wvc);
		wv.loadUrl("https://" + host + "/infocenter/appointment2.php?appid="
				+ appId + "&id=" + clientId);

		setContentView(wv);
	}
}
