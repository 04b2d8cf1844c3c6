/*
 * Shows a page of comedy images with a banner ad, and opens a chosen image in FullImageActivity
 * when the device was online at start-up. onCreate loads the layout and ad, shows a hint toast,
 * and stores the result of checkInternet in internetFound. nextPage is the click handler: it reads
 * the clicked view's id, checks internetFound, and then either shows a toast or starts
 * FullImageActivity with the image's address in the "link" extra. Connectivity is checked only
 * once, in onCreate, so every later click uses that result.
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

public class Comedy3Activity extends Activity {

	NetworkInfo.State info;
	/**
	 * Starts false and is set only in onCreate, so it records connectivity at creation time and is
	 * not refreshed if the network comes or goes while the activity stays open.
	 */
	boolean internetFound = false;
	/**
	 * Holds the last Intent built by nextPage. Each online click overwrites it before starting the
	 * activity, so it never carries data from one click into the next.
	 */
	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass call must come first. setContentView must run before findViewById, or the
		// ad lookup finds no view.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comedy3);
		// The ad view is found by its layout id and cast to AdView. A new AdRequest with no
		// targeting is sent to fill it as soon as the page is created.
		AdView ad = (AdView)findViewById(R.id.ad4);
		AdRequest request = new AdRequest();
		ad.loadAd(request);
		
		// The hint is shown on every creation, including when the activity is recreated, because
		// onCreate runs each time.
		Toast.makeText(getApplicationContext(), "Click on the image to see it in full size and full quality.", Toast.LENGTH_SHORT).show();
		// The check runs once here, after the ad request and toast, and its result gates every
		// image click in nextPage.
		internetFound = checkInternet();
	}
	
	/**
	 * Returns true when either the mobile or the Wi-Fi network reports CONNECTED. For example,
	 * Wi-Fi reporting no info with mobile CONNECTED gives true, and both DISCONNECTED gives false.
	 * Other network types are never asked about, so a device online only through another type gets
	 * false.
	 */
	private boolean checkInternet()
	{
		boolean netAvailable = false;
		// The system service is cast to ConnectivityManager, which gives network info for each
		// type.
		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Devices without a mobile or Wi-Fi radio report no info for that type
		NetworkInfo mobileInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Each null check sits before its getState call, so a missing radio counts as not
		// connected instead of throwing. The || lets either network alone make the result true.
		if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED))
			netAvailable = true;
		return netAvailable;
	}
	
	/**
	 * Click handler for the thumbnails. The public void method taking a View matches the form
	 * Android uses for handlers named in a layout's onClick attribute. An id that matches no case
	 * falls through the switch and does nothing.
	 */
	public void nextPage(View view) {
		switch(view.getId()) {
		// Every case from imageView73 to imageView103 follows the same steps: if offline, show a
		// toast and stop; if online, build an Intent for FullImageActivity, put the image address
		// under "link", and start it.
		case R.id.imageView73:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				// This break leaves the whole switch, not just the if, so when offline no Intent
				// is built or started for this image.
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			// FullImageActivity gets the full-size image address only through the "link" extra, so
			// the key must match what that activity reads. The jpg file name carries the same
			// number as the view id, here 73.
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/b06hxqv9v8/image73.jpg");
			startActivity(intent);
			break;
		// As in the first case, the offline check comes before the Intent is built, so an offline
		// click never starts FullImageActivity.
		case R.id.imageView74:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/oaqgyj10e2/image74.jpg");
			startActivity(intent);
			break;
		case R.id.imageView75:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/j2depn6oel/image75.jpg");
			startActivity(intent);
			break;
		case R.id.imageView76:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/d2axe9bz69/image76.jpg");
			startActivity(intent);
			break;
		case R.id.imageView77:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/meoi9gkm7i/image77.jpg");
			startActivity(intent);
			break;
		case R.id.imageView78:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/phns41dxzp/image78.jpg");
			startActivity(intent);
			break;
		// The pattern goes on unchanged. Only the view id and the address differ, and each address
		// ends in the image number of its view, such as image79.jpg for imageView79.
		case R.id.imageView79:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/nqk17x4irp/image79.jpg");
			startActivity(intent);
			break;
		case R.id.imageView80:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/xkieh20xkn/image80.jpg");
			startActivity(intent);
			break;
		case R.id.imageView81:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/hi951hmtxl/image81.jpg");
			startActivity(intent);
			break;
		case R.id.imageView82:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/zxxdov06ht/image82.jpg");
			startActivity(intent);
			break;
		case R.id.imageView83:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/opxk1kj4a4/image83.jpg");
			startActivity(intent);
			break;
		case R.id.imageView84:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/0l2ncns39h/image84.jpg");
			startActivity(intent);
			break;
		case R.id.imageView85:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/2gn559vsyq/image85.jpg");
			startActivity(intent);
			break;
		case R.id.imageView86:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/hwkqsozdgz/image86.jpg");
			startActivity(intent);
			break;
		case R.id.imageView87:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/grrmq00y4n/image87.jpg");
			startActivity(intent);
			break;
		case R.id.imageView88:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/x7xgzsqexy/image88.jpg");
			startActivity(intent);
			break;
		case R.id.imageView89:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/z2xiluueny/image89.jpg");
			startActivity(intent);
			break;
		case R.id.imageView90:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/ghd0wecmug/image90.jpg");
			startActivity(intent);
			break;
		case R.id.imageView91:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/yiyqdstv4e/image91.jpg");
			startActivity(intent);
			break;
		case R.id.imageView92:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/kyydeksqdw/image92.jpg");
			startActivity(intent);
			break;
		case R.id.imageView93:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/e1t1vef5wh/image93.jpg");
			startActivity(intent);
			break;
		case R.id.imageView94:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/fgjciq4zyh/image94.jpg");
			startActivity(intent);
			break;
		case R.id.imageView95:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/1b6ze13ugz/image95.jpg");
			startActivity(intent);
			break;
		case R.id.imageView96:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/n6jofm0911/image96.jpg");
			startActivity(intent);
			break;
		case R.id.imageView97:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/462k4tjhb4/image97.jpg");
			startActivity(intent);
			break;
		case R.id.imageView98:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/o8dxitxlag/image98.jpg");
			startActivity(intent);
			break;
		case R.id.imageView99:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/8tdm20sswq/image99.jpg");
			startActivity(intent);
			break;
		// Numbering reaches three digits here. The view id imageView100 and the file name
		// image100.jpg still match each other.
		case R.id.imageView100:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/yrro8ybi49/image100.jpg");
			startActivity(intent);
			break;
		case R.id.imageView101:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/8ly1i4s03j/image101.jpg");
			startActivity(intent);
			break;
		case R.id.imageView102:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/bbv259w9ni/image102.jpg");
			startActivity(intent);
			break;
		// This is the last case, 31 images from 73 to 103. There is no default branch, so a click
		// from any other view id is ignored without a message.
		case R.id.imageView103:
			if (!internetFound) {
				showToast("Try to connect to the Internet to see the image in full size and quality.");
				break;
			}
			intent = new Intent(this, FullImageActivity.class);
			intent.putExtra("link", "http://k007.kiwi6.com/hotlink/r6ao5ntsvx/image103.jpg");
			startActivity(intent);
			break;
		}
	}
	
	/**
	 * Short toast helper used by every offline branch of nextPage. The application context is
	 * used, which works the same as the activity for showing a toast.
	 */
	private void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

}
