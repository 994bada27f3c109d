/*
 * Everything runs in one method in a fixed order. Main must be set up before its tab specs can be
 * read. All five indicators are moved before anything is drawn, so each PNG shows the full tab
 * bar. Each tab's view replaces the previous one before Main's whole window is drawn.
 */
package com.dalbera.android.app29;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * <p>The app's start here: <code>mvn -q test -Dtest=Launch</code>, with the info-center stand-in running.
 * It starts the manifest's launcher, Main (which registers), then does the host's part that Robolectric's
 * TabHost leaves out: starts each tab's activity from the intent in its tab spec and puts it in the tab
 * content. It saves each screen as target/screens/&lt;tab&gt;.png and prints the client id kept and the
 * URL each web view loads.</p>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start and resume and makes the activity visible; the cast fails if
		// the manifest's launcher is not Main.
		Main main = (Main) controller(launcher).setup().get();
		System.out.println("client id: " + app.getSharedPreferences("settings", Context.MODE_PRIVATE)
				.getString("client_id", ""));
		ViewGroup content = main.findViewById(android.R.id.tabcontent);
		TabWidget tabs = main.getTabHost().getTabWidget();
		String[] tags = {"home", "info", "notifications", "appointment", "about"};
		for (String tab : tags) {
			// Robolectric's TabHost holds the indicators itself; a device's puts them in its TabWidget
			View indicator = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tab)).getIndicatorAsView();
			// The indicator must leave the TabHost first, because a view that still has a parent
			// can't be added to another.
			main.getTabHost().removeView(indicator);
			// Width 0 with weight 1 shares the bar equally, so the five indicators each get a
			// fifth of the TabWidget.
			indicator.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			tabs.addView(indicator);
		}
		new File("target/screens").mkdirs();
		for (int i = 0; i < tags.length; ++i) {
			String tab = tags[i];
			Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tab)).getContentAsIntent();
			// Only create, start and resume run; the activity is never shown in its own window,
			// because its decor view is put into Main's tab content below.
			Activity activity = controller(intent).create().start().resume().get();
			main.getTabHost().setCurrentTabByTag(tab);
			// The moved indicators live in the TabWidget, so the TabWidget's selection is set as
			// well to mark the tab being drawn.
			tabs.setCurrentTab(i);
			// a window inside the tab host draws no background of its own
			activity.getWindow().setBackgroundDrawable(null);
			content.removeAllViews();
			content.addView(activity.getWindow().getDecorView());
			// Lets queued work on the main thread run, so layout is done before the window is
			// measured and drawn.
			shadowOf(Looper.getMainLooper()).idle();
			save(main.getWindow().getDecorView(), "target/screens/" + tab + ".png");
			printUrls(tab, activity.getWindow().getDecorView());
		}
	}

	/** Controller of the activity that an intent names. */
	private static ActivityController<? extends Activity> controller(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	private static void save(View view, String path) throws IOException {
		// The bitmap takes the view's laid-out size; a width or height of 0 would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the encoder ignores the quality of 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + path);
	}

	private static void printUrls(String tab, View view) {
		// A depth-first walk: a WebView is reported and not searched further, groups are searched
		// child by child, and other views are skipped.
		if (view instanceof WebView) {
			System.out.println(tab + " loads " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
				printUrls(tab, ((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
