/*
 * Shows a page of image thumbnails under a banner ad and, when a thumbnail is tapped, opens a
 * full-size viewer for that image's remote URL or shows a toast asking the user to connect.
 * onCreate inflates the layout, starts the ad request, shows a usage hint and stores the result of
 * a single connectivity check in the internetFound field. nextPage receives the tapped view and
 * reads that stored flag rather than checking the network again, so a connection gained or lost
 * after creation is only noticed once the activity is created again.
 */
package com.zalvarex.thinkdifferent.funnyimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Comedy2Activity extends Activity {
	/**
	 * Shared by every case in nextPage; each branch overwrites it with a fresh Intent just before
	 * startActivity, so it only ever holds the last launched request.
	 */
	Intent intent;
	/**
	 * Written once in onCreate from checkInternet and read by every case in nextPage; the false
	 * default means "offline" until onCreate has run.
	 */
	boolean internetFound=false;
	NetworkInfo.State info;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before findViewById, because ad3 lives in activity_comedy2;
		// looked up earlier it would be null and loadAd would throw a NullPointerException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comedy2);

		AdView adView;
		// The cast needs the ad3 view in the layout to be an AdView, otherwise this throws
		// ClassCastException at startup.
		adView = (AdView) this.findViewById(R.id.ad3);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		// Runs on every onCreate, so the hint is shown again whenever the activity is recreated,
		// for example after a rotation.
		Toast.makeText(
				getApplicationContext(),
				"Click on the image to see it in full size and full quality.",
				Toast.LENGTH_SHORT).show();

		// Assigns the field from the method's return value; the local variable of the same name
		// inside checkInternet shadows the field and does not touch it.
		internetFound = checkInternet();
	}

	/**
	 * getNetworkInfo(int) and the NetworkInfo state API are deprecated on newer Android versions;
	 * the annotation only silences those warnings and does not change behaviour.
	 */
	@SuppressWarnings("deprecation")
	private boolean checkInternet() {
		// The two flags record which transport was found; the local internetFound shadows the
		// field and is only the return value.
		boolean connectedWifi = false;
		boolean connectedMobile = false;
		boolean internetFound = false;
		// Each call fetches the system ConnectivityManager fresh; the method keeps no state
		// between calls.
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Devices without a mobile or Wi-Fi radio report no info for that type
		NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo;
		// Mobile is tested first and Wi-Fi only in the else branch. For example, with both
		// connected, connectedMobile becomes true, Wi-Fi is never queried, connectedWifi stays
		// false, and the result is still true.
		if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
			connectedMobile = true;
		}

		else if ((wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) != null
				&& wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
			// Only the exact CONNECTED state counts; CONNECTING, SUSPENDED or DISCONNECTED on both
			// types, or a network of any other type, leave both flags false and the method returns
			// false.
			connectedWifi = true;
		}

		// Either transport is enough; the result says nothing about which one is in use.
		if (connectedWifi || connectedMobile) {
			internetFound = true;
		}
		return internetFound;
	}

	/**
	 * Click handler for the thumbnails: it switches on the tapped view's id, and each of the 36
	 * cases, imageView37 through imageView72, pairs one thumbnail with one full-size URL.
	 */
	public void nextPage(View v) {
		switch (v.getId()) {
		// Every case follows the same shape: offline shows a toast, online starts
		// FullImageActivity with the image URL under the "link" extra key, which the receiving
		// activity has to read by that exact name.
		case R.id.imageView37:
			// Uses the flag cached in onCreate, not a live check, so a tap right after the network
			// drops still tries to open the viewer.
			if(!internetFound){
			showToast("Try to connect to the Internet to see the image in full size and quality.");
			}
			else{
				// A new Intent per tap keeps extras from an earlier tap from carrying over to this
				// one.
				intent = new Intent(this, FullImageActivity.class);
				intent.putExtra("link",
						"http://k007.kiwi6.com/hotlink/q59401s037/image37.jpg");
				// The viewer is pushed on top of this activity, which stays in the back stack, so
				// Back returns to the thumbnails.
				startActivity(intent);	
			}	
			// Without this break, control would fall into the next case and start a second viewer
			// with the next image's URL.
			break;

		// Differs from the case above only in the view id and the URL; adding a thumbnail means
		// adding one more case of this form with its own id and link.
		case R.id.imageView38:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/d6l3873xul/image38.jpg");
					startActivity(intent);	
				}
			
			break;

		case R.id.imageView39:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/bcxmuc0rkb/image39.jpg");
					startActivity(intent);	
				}
				

			break;

		case R.id.imageView40:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/w7u92e78c3/image40.jpg");
					startActivity(intent);	
				}
			break;

		case R.id.imageView41:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/vbe3voivdq/image41.jpg");
					startActivity(intent);	
				}
			break;

		case R.id.imageView42:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/nq37o2ddte/image42.jpg");
					startActivity(intent);
				}
					// Each case ends with a break so that exactly one viewer starts per tap.
					break;

		case R.id.imageView43:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/khcm6ljx20/image43.jpg");
					startActivity(intent);
				}
					break;

		case R.id.imageView44:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/dezc06ebxk/image44.jpg");
					startActivity(intent);
				}
					break;

		case R.id.imageView45:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/dew04utaz7/image45.jpg");
					startActivity(intent);
				}
					break;

		case R.id.imageView46:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/ev940k2hks/image46.jpg");
					startActivity(intent);
				}
					break;

		case R.id.imageView47:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/t1pokuq1nc/image47.jpg");
					startActivity(intent);	
				}
					break;

		// Mapping is positional by name: thumbnail number n in the layout id must match image
		// number n in the URL, and the switch alone keeps them paired.
		case R.id.imageView48:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/gcmxe9nnw2/image48.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView49:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/fnx8mmj4wb/image49.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView50:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/3t57yuyaon/image50.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView51:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/8c3k73ouxv/image51.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView52:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/e31k0zg81p/image52.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView53:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/hpjamvp6r7/image53.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView54:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/5wyxm4kp8s/image54.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView55:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/97mzb40el4/image55.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView56:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/9jffit4cir/image56.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView57:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/pmrlgy3nvz/image57.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView58:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/h3wqnme0ox/image58.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView59:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/oz3ypenrfy/image59.jpg");
					startActivity(intent);	
				}
					break;

		// Offline taps only show a toast; nothing is queued, so the user must tap again once
		// connected, and even then only after the activity has been recreated.
		case R.id.imageView60:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/r0zsxa57fa/image60.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView61:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/5zye1io0z6/image61.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView62:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/dukm5hmezk/image62.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView63:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/o3k1nnnxc5/image63.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView64:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/zsoxdgvijc/image64.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView65:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/tjcv6vm8gx/image65.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView66:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/kz5ugnb2cy/image66.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView67:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/lvlnf6zqto/image67.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView68:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/p87k2chmxu/image68.jpg");
					startActivity(intent);
				}
					break;

		case R.id.imageView69:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/c9w5yeqlbe/image69.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView70:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/abrh7xnkra/image70.jpg");
					startActivity(intent);	
				}
					break;

		case R.id.imageView71:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/39bupc244w/image71.jpg");
					startActivity(intent);	
				}
					break;

		// Last case; the switch has no default, so a click from any view whose id is not listed
		// here, such as the ad view, does nothing.
		case R.id.imageView72:
			if(!internetFound){
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				}
				else{
					intent = new Intent(this, FullImageActivity.class);
					intent.putExtra("link",
							"http://k007.kiwi6.com/hotlink/kbux3cpgca/image72.jpg");
					startActivity(intent);	
				}
					// Closes the final case; the method returns with nothing else to do whether a
					// viewer was started or a toast was shown.
					break;	
		}
	}

	/**
	 * Shared by all 36 offline branches; it uses the application context and the short duration,
	 * the same as the hint toast in onCreate.
	 */
	private void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
