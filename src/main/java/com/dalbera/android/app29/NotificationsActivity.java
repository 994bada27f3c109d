/*
 * Nested tab screen for the notifications tab: three web views from the notifications layout load
 * the personal, news and archive pages for the stored client id, and each view becomes the content
 * of a tab by its id. All three pages start loading in onCreate, before any tab is shown, and a
 * single WebViewClient instance is shared by the three views.
 */
package com.dalbera.android.app29;

import android.app.TabActivity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TabHost;

/**
 * <p>Notifications fragment - read/show client notifications in a web view.</p>
 */
public class NotificationsActivity extends TabActivity {

	/*
	 * (non-Javadoc)
	 * @see android.app.TabActivity#onCreate(android.os.Bundle)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.notifications);

		Resources res = getResources();
		TabHost tabHost = getTabHost();

		WebViewClient wvc = new WebViewClient() {

			// Loading the url in the same view and returning true keeps each tab's link navigation
			// inside its own web view.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				view.loadUrl(url);

				return true;
			}
		};

		SharedPreferences pref = getSharedPreferences("settings",
				Main.MODE_PRIVATE);
		// Empty until Main.registerInstance has stored a client id; in that case each URL ends
		// with an empty id.
		String clientId = pref.getString("client_id", "");
		String host = res.getString(R.string.app_server);

		// setup personal tab web view
		WebView wv = ((WebView) findViewById(R.id.NotificationsPersonal));
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(wvc);
		wv.loadUrl("https://" + host + "/infocenter/personal2.php?id="
				+ clientId);

		// setup news tab web view
		wv = ((WebView) findViewById(R.id.NotificationsNews));
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(wvc);
		wv.loadUrl("https://" + host + "/infocenter/news2.php?id=" + clientId);

		// setup archive tab web view
		wv = ((WebView) findViewById(R.id.NotificationsArchive));
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(wvc);
		wv.loadUrl("https://" + host + "/infocenter/archive2.php?id="
				+ clientId);

		TabHost.TabSpec spec;
		ImageView img;

		// setup personal tab
		img = new ImageView(this);
		img.setImageDrawable(res.getDrawable(R.drawable.ic_tab_personal));
		// setContent with a view id uses the web view already in the layout instead of starting an
		// activity.
		spec = tabHost.newTabSpec("personal").setIndicator(img)
				.setContent(R.id.NotificationsPersonal);
		tabHost.addTab(spec);

		// setup news tab
		img = new ImageView(this);
		img.setImageDrawable(res.getDrawable(R.drawable.ic_tab_news));
		spec = tabHost.newTabSpec("news").setIndicator(img)
				.setContent(R.id.NotificationsNews);
		tabHost.addTab(spec);

		// setup archive tab
		img = new ImageView(this);
		img.setImageDrawable(res.getDrawable(R.drawable.ic_tab_archive));
		spec = tabHost.newTabSpec("archive").setIndicator(img)
				.setContent(R.id.NotificationsArchive);
		tabHost.addTab(spec);

		// Index 1 is the second tab added, so the screen opens on news rather than personal.
		tabHost.setCurrentTab(1);
	}
}
