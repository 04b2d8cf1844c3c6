/*
 * Each test launches MainActivity through Robolectric setup and reads the results from shadows:
 * broadcasts recorded on the application, the next started Intent, default shared preferences and
 * the latest toast. click presses a view by ID and removes and returns the Intent it started, or
 * null.
 */
package com.zalvarex.thinkdifferent.funnyimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs: the shortcut on first launch, the category pages, rate, more apps and share. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Activity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void firstLaunchCreatesShortcutOnce() {
		Application app = RuntimeEnvironment.getApplication();
		launch();
		// The first launch must send exactly one broadcast, the shortcut install.
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
		Intent add = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", add.getAction());
		assertEquals("Funny Images", add.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = add.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		// The icon is compared by resource name, the form ShortcutIconResource carries.
		assertEquals(app.getResources().getResourceName(R.drawable.launcher), icon.resourceName);
		Intent shortcut = add.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainActivity.class.getName(), shortcut.getComponent().getClassName());
		// The flag is stored in default shared preferences. The second launch reads it and sends
		// nothing, so the count stays at 1.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isAppInstalled", false));
		assertEquals("shortcut to the application was created.", ShadowToast.getTextOfLatestToast());

		launch();
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());
	}

	@Test
	public void categoryButtonsOpenTheirPages() {
		Activity main = launch();
		assertEquals(Comedy1Activity.class.getName(), click(main, R.id.button1).getComponent().getClassName());
		assertEquals(Comedy2Activity.class.getName(), click(main, R.id.button2).getComponent().getClassName());
		assertEquals(Comedy3Activity.class.getName(), click(main, R.id.button3).getComponent().getClassName());
	}

	@Test
	public void rateViewsTheMarketPageOrToasts() {
		Activity main = launch();
		Intent market = click(main, R.id.button4);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.zalvarex.thinkdifferent.funnyimages", market.getDataString());

		// Once set, startActivity throws ActivityNotFoundException when nothing resolves the
		// Intent. The second click then takes the toast path, so it must come after the first
		// click's check.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(main, R.id.button4);
		assertEquals("can not open Application Page.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsViewsTheDeveloperPageOrToasts() {
		Activity main = launch();
		Intent page = click(main, R.id.button5);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// Only the prefix is checked; the developer ID is left free.
		assertTrue(page.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(main, R.id.button5);
		assertEquals("can not open developer page.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareAppOpensChooserWithStoreLink() {
		Intent chooser = click(launch(), R.id.button6);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The title is compared exactly, trailing space included.
		assertEquals("Share Via ", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/*", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.zalvarex.thinkdifferent.funnyimages",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
