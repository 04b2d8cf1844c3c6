/*
 * The tests build each of the three thumbnail Activities under Robolectric, click thumbnails, and
 * read the Intent or toast each click leaves behind. tapsOpenTheirImages finds ImageView IDs by
 * reflection on R.id, so it can walk a numbered range without naming each field. network rewrites
 * the shadow ConnectivityManager's entry for one network type, and must run before tapOn builds a
 * page so the click handler sees that state.
 */
package com.zalvarex.thinkdifferent.funnyimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The three thumbnail pages: each thumbnail opens its full image when online, and only toasts when offline. */
@RunWith(RobolectricTestRunner.class)
public class ComedyActivityTest {

	/**
	 * Compared with equals against the latest toast right after setup, so each page must toast
	 * exactly this text when it starts.
	 */
	private static final String HINT = "Click on the image to see it in full size and full quality.";
	/**
	 * Matched with startsWith, so the real toast may carry more text after this prefix.
	 */
	private static final String OFFLINE = "Try to connect to the Internet to see the image in full size and quality";

	/**
	 * first and last are both inclusive: 1 to 36 clicks 36 thumbnails. No network state is set
	 * here; the pages run with whatever connectivity Robolectric reports by default.
	 */
	private void tapsOpenTheirImages(Class<? extends Activity> page, int first, int last) throws Exception {
		Activity activity = Robolectric.buildActivity(page).setup().get();
		assertEquals(HINT, ShadowToast.getTextOfLatestToast());
		for (int n = first; n <= last; n++) {
			// A missing imageViewN field throws NoSuchFieldException and fails the test.
			// getInt(null) works because R.id fields are static.
			activity.findViewById(R.id.class.getField("imageView" + n).getInt(null)).performClick();
			// getNextStartedActivity removes the Intent it returns, so each pass sees only the
			// Intent its own click started.
			Intent full = shadowOf(activity).getNextStartedActivity();
			assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
			// The link is the failure message. For n = 7, ".../image7.jpg" and ".../image7.jpeg"
			// match, but ".../image17.jpg" does not, because "/" must come right before "image7".
			assertTrue(full.getStringExtra("link"), full.getStringExtra("link").matches(".*/image" + n + "\\.jpe?g"));
		}
	}

	@Test
	public void page1OpensImages1To36() throws Exception {
		tapsOpenTheirImages(Comedy1Activity.class, 1, 36);
	}

	@Test
	public void page2OpensImages37To72() throws Exception {
		tapsOpenTheirImages(Comedy2Activity.class, 37, 72);
	}

	@Test
	public void page3OpensImages73To103() throws Exception {
		// Page 3 stops at 103, so it has 31 thumbnails against 36 on the other pages.
		tapsOpenTheirImages(Comedy3Activity.class, 73, 103);
	}

	private void network(int type, NetworkInfo.State state) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only CONNECTED maps to a connected DetailedState; CONNECTING and every other State
		// become DISCONNECTED.
		NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state));
	}

	private Intent tapOn(Class<? extends Activity> page, int thumbnail) {
		Activity activity = Robolectric.buildActivity(page).setup().get();
		activity.findViewById(thumbnail).performClick();
		// Returns null when the click started no Activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void offlineTapsOnlyToast() {
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		// Wi-Fi is still CONNECTING, so a network that is only coming up must not count as online.
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING);
		assertNull(tapOn(Comedy1Activity.class, R.id.imageView1));
		// Each page toasts HINT on setup, so this prefix is the latest toast only if the click
		// itself toasted.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(OFFLINE));
		assertNull(tapOn(Comedy2Activity.class, R.id.imageView37));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(OFFLINE));
		assertNull(tapOn(Comedy3Activity.class, R.id.imageView73));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(OFFLINE));
	}

	@Test
	public void wifiAloneCountsAsOnline() {
		// Only Wi-Fi is connected, so any one connected type must be enough to open the image.
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		assertNotNull(tapOn(Comedy1Activity.class, R.id.imageView1));
		assertNotNull(tapOn(Comedy2Activity.class, R.id.imageView37));
		assertNotNull(tapOn(Comedy3Activity.class, R.id.imageView73));
	}
}
