/*
 * Shows the About tab: when the about_us string resource is empty it loads a server page for the
 * stored client id into a web view with JavaScript enabled, otherwise it shows the local about
 * layout.
 */
package com.dalbera.android.app29;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * <p>About fragment - show application info, either as a web page in a web view or as a local layout.</p>
 */
public class AboutActivity extends Activity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		String value = getResources().getString(R.string.about_us);

		if (value.equals("")) {

			setContentView(R.layout.poweredby);

			SharedPreferences pref = getSharedPreferences("settings",
					MODE_PRIVATE);
			// client_id is written by Main.registerInstance; until a registration succeeds it is
			// empty and the page is requested with an empty id parameter.
			String clientId = pref.getString("client_id", "");
			String host = getResources().getString(R.string.app_server);
			WebView wv = (WebView) findViewById(R.id.PoweredByView);
			wv.getSettings().setJavaScriptEnabled(true);
			wv.setWebViewClient(new WebViewClient() {
				// Loading the url in the same view and returning true keeps followed links inside
				// this web view.
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			wv.loadUrl("https://" + host + "/infocenter/poweredby2.php?id="
					+ clientId);

		} else {

			setContentView(R.layout.about);
		}
	}
}
