/*
 * Shows the home layout and, when the company_info string is not empty, lets a toggle button show
 * or hide the HomeAbout scroll view; with empty company_info the toggle is removed.
 */
package com.dalbera.android.app29;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.ToggleButton;

/**
 * <p>Home fragment - show information about a client company.</p>
 */
public class HomeActivity extends Activity {

	/** Home/About section toggle listener: show or hide text area on toggle. */
	private CompoundButton.OnCheckedChangeListener toggleListener =
		new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				ScrollView sv = (ScrollView)findViewById(R.id.HomeAbout);
				if (isChecked) {
					sv.setVisibility(ScrollView.VISIBLE);
				} else {
					// INVISIBLE keeps the scroll view's space in the layout, so the screen does
					// not shift when it is hidden.
					sv.setVisibility(ScrollView.INVISIBLE);
				}
			}
		};

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		ToggleButton tb = (ToggleButton)this.findViewById(R.id.ToggleInfo);
		String value = getResources().getString(R.string.company_info);

		// GONE, unlike INVISIBLE, also frees the button's space.
		if (value.equals("")) {
			// no company info, so no options
			tb.setVisibility(ToggleButton.GONE);
		} else {
			// home/about toggle
			tb.setOnCheckedChangeListener(this.toggleListener);
		}
	}
}
