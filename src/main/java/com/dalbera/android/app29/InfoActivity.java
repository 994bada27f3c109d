/*
 * Shows four sections (phones, e-mails, web links and location), each opened by its own toggle
 * button; one shared listener keeps at most one toggle checked and only its view visible. onCreate
 * fills the buttons and views arrays at matching indexes, attaches the phone, e-mail and link
 * adapters to their lists, and wires the location view's buttons to open a map activity or a route
 * given as a maps URL.
 */
package com.dalbera.android.app29;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ToggleButton;

/**
 * <p>Information fragment - show client information: 4 togglable area with additional functionality.</p>
 */
public class InfoActivity extends Activity {

	/** Call/Email/Web/Direction section toggle listeners: show or hide corresponding view. */
	private CompoundButton.OnCheckedChangeListener toggleListener =
		new CompoundButton.OnCheckedChangeListener() {
			// Clearing every toggle before restoring the one that changed makes the sections
			// mutually exclusive; unchecking the open toggle leaves all toggles unchecked and all
			// views hidden.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// uncheck all toggles
				for (int i = 0; i < buttons.length; ++i) {
					buttons[i].setChecked(false);
				}
				// check current toggle
				buttonView.setChecked(isChecked);
				// Buttons are matched by view id, so the view shown is the one whose index matches
				// the changed button.
				for (int i = 0; i < buttons.length; ++i) {
					if (views[i] != null) {
						// show selected view, hide others
						if ((buttons[i].getId() == buttonView.getId()) && isChecked) {
							views[i].setVisibility(ListView.VISIBLE);
						} else {
							views[i].setVisibility(ListView.INVISIBLE);
						}
					}
				}
			}
		};

	/** Section toggle buttons. */
	private ToggleButton[] buttons;

	/** Section views for toggle buttons. */
	private View[] views;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);

		// setup toggles
		int[] buttonId = new int[] {R.id.CallUsButton, R.id.EmailButton, R.id.WebButton, R.id.DirectionButton};
		// views must follow buttonId order: index 0 Call/phones, 1 Email/e-mails, 2 Web/links, 3
		// Direction/location.
		this.buttons = new ToggleButton[buttonId.length];
		for (int i = 0; i < buttonId.length; ++i) {
			buttons[i] = (ToggleButton)findViewById(buttonId[i]);
			buttons[i].setOnCheckedChangeListener(this.toggleListener);
		}

		// setup toggle views
		this.views = new View[buttonId.length];
		// web links view
		ListView lv = (ListView)findViewById(R.id.WebLinksList);
		BaseAdapter adapter = new LinksAdapter(this);
		lv.setAdapter(adapter);
		views[2] = lv;
		// emails view
		lv = (ListView)findViewById(R.id.EmailsList);
		adapter = new EmailsAdapter(this);
		lv.setAdapter(adapter);
		views[1] = lv;
		// phones view
		lv = (ListView)findViewById(R.id.PhonesList);
		adapter = new PhonesAdapter(this);
		lv.setAdapter(adapter);
		views[0] = lv;
		// location/route view
		View v = findViewById(R.id.LocationView);
		// set map button click handler
		v.findViewById(R.id.LocationButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMap();
			}
		});
		// set route button click handler
		v.findViewById(R.id.DirectionButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showRoute();
			}
		});
		views[3] = v;
	}

	/**
	 * Start map activity.
	 */
	private void showMap() {

		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), McaMapActivity.class);
		startActivity(intent);
	}

	/**
	 * Start intent to show driving route.
	 */
	private void showRoute() {

		// The location_goto string is appended as the query part of the maps URL, and ACTION_VIEW
		// lets the system choose the app that opens it.
		String url = "http://maps.google.com/maps?" + getResources().getString(R.string.location_goto);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);
	}
}
