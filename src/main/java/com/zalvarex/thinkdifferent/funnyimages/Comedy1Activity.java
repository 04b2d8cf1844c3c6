/*
 * An Android screen that shows an ad banner and a gallery of image views, and opens a tapped image
 * in FullImageActivity at full size. onCreate builds the layout, starts the ad load, shows a hint
 * toast and checks connectivity once through checkInternet, keeping the result in internetFound.
 * nextPage reads that stored flag on every tap. When the flag is false it only shows a toast. When
 * it is true it puts the image's remote address in the Intent extra "link" and starts
 * FullImageActivity.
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

/**
 * Holds no gallery data of its own: every image-to-address mapping is hard-coded in the switch in
 * nextPage, so adding an image means adding both a view in the layout and a matching case there.
 */
public class Comedy1Activity extends Activity {

    /**
     * One Intent field is shared by every tap and replaced with a new object on each successful
     * tap, so it only ever holds the Intent of the most recent launch.
     */
    Intent intent;
    NetworkInfo.State info;
    /**
     * Written once in onCreate and only read afterwards in nextPage, so a tap is judged by the
     * connection state at the moment the activity was created, not at the moment of the tap.
     */
    boolean internetFound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to run before any other setup, or the Activity lifecycle throws.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById below, otherwise the ad view lookup
        // returns null and loadAd would fail with a NullPointerException.
        setContentView(R.layout.activity_comedy1);

        // Ad
        AdView ad = (AdView) findViewById(R.id.ad2);
        // A default AdRequest with no targeting or test-device settings is all the banner is
        // given.
        AdRequest request = new AdRequest();

        // The banner load is asynchronous, so onCreate carries on without waiting for it, and a
        // failed ad does not block the gallery.
        ad.loadAd(request);

        // onCreate runs again whenever Android recreates the activity, for example after a
        // rotation, so this hint appears each time and not only on first launch.
        Toast.makeText(getApplicationContext(),
                "Click on the image to see it in full size and full quality.",
                Toast.LENGTH_SHORT).show();
        // The only place connectivity is checked; the result is cached for every later tap in
        // nextPage.
        internetFound = checkInternet();
    }

    /**
     * Returns true if either the mobile or the Wi-Fi network reports CONNECTED. Mobile is tested
     * first, and Wi-Fi is queried only when mobile is not connected. Example: if mobile info is
     * null and Wi-Fi is CONNECTED, then mobile stays false, wifi becomes true, and the method
     * returns true. If neither is CONNECTED, both flags stay false and it returns false.
     */
    private boolean checkInternet() {
        // The system connectivity service gives per-type network info. The cast is needed because
        // getSystemService returns Object.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both flags start false, so a network type that is missing or not connected counts as "no
        // connection" without any extra branch.
        boolean mobile = false;
        boolean wifi = false;

        // Either network type may be absent on the device
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // The null test has to come first: on a device with no radio of this type getNetworkInfo
        // returns null, and calling getState on it would crash. States such as CONNECTING or
        // SUSPENDED do not count as connected here.
        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            mobile = true;
        } else {
            // Because this lookup sits in the else branch, at most one of the two flags can ever
            // be true. Wi-Fi is never queried once mobile is found to be connected.
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                wifi = true;
            }
        }
        // With the branch structure above this is true exactly when one network was found
        // CONNECTED. It is equivalent to returning the OR of the two flags.
        if (wifi == true || mobile == true) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Its public void signature taking a View is the form that Android's layout onClick attribute
     * requires. It chooses the target by the tapped view's id. There are 36 cases, imageView1 to
     * imageView36, and each maps to its own fixed address. A view whose id is not listed matches
     * no case and does nothing.
     */
    public void nextPage(View v) {
        // Each case follows the same two steps: leave the switch early with a toast when offline,
        // otherwise build and start the Intent.
        switch (v.getId()) {

            // First image. When internetFound is false, the break inside the if leaves the whole
            // switch, so no activity starts. This message differs from the later cases only by its
            // final period.
            case R.id.imageView1:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality.");
                    break;
                }
                // A new Intent is created for every tap rather than reusing the previous one, so
                // no extra from an earlier image can carry over.
                intent = new Intent(this, FullImageActivity.class);
                // The address is stored under the key "link". The receiving activity must read
                // exactly this key, so renaming it here alone would make every image open with no
                // address.
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/ee95aeyh8w/image1.jpg");
                // Starts the viewer on top of this activity. Pressing back returns to the gallery
                // with the cached internetFound value unchanged.
                startActivity(intent);
                break;

            // Same pattern as the first image: the view id selects the address, and the offline
            // toast replaces the launch when there was no connection at creation time.
            case R.id.imageView2:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/nz7vsdiqc6/image2.jpeg");
                startActivity(intent);
                break;

            case R.id.imageView3:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/x0kbasqc8k/image3.jpg");
                startActivity(intent);
                break;

            case R.id.imageView4:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/kr507uovba/image4.jpg");
                startActivity(intent);
                break;

            case R.id.imageView5:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/qg0jn89g3p/image5.jpg");
                startActivity(intent);
                break;

            case R.id.imageView6:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/bhdjyb8ui4/image6.jpg");
                startActivity(intent);
                break;

            case R.id.imageView7:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/hsxc48urkf/image7.jpg");
                startActivity(intent);
                break;

            case R.id.imageView8:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/ac6yr4k5mw/image8.jpg");
                startActivity(intent);
                break;

            // Each address ends in the image number that matches its view id, for example
            // imageView9 maps to an address ending image9.jpg. Keeping those numbers in step is
            // what ties a thumbnail to its full-size picture.
            case R.id.imageView9:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/9d90d63bm8/image9.jpg");
                startActivity(intent);
                break;

            case R.id.imageView10:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/gzo0qixrtt/image10.jpg");
                startActivity(intent);
                break;

            case R.id.imageView11:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/f0ou9sawbx/image11.jpg");
                startActivity(intent);
                break;

            case R.id.imageView12:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/bir7751o8y/image12.jpg");
                startActivity(intent);
                break;

            case R.id.imageView13:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/6mbqujmuh5/image13.jpg");
                startActivity(intent);
                break;

            // Nothing in the switch checks that a view with this id exists in the loaded layout. A
            // case whose view is missing from the layout can never be reached, and it does no
            // harm.
            case R.id.imageView14:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/r42rf9m9cg/image14.jpg");
                startActivity(intent);
                break;

            case R.id.imageView15:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/3fitn3rttp/image15.jpg");
                startActivity(intent);
                break;

            case R.id.imageView16:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/sbuuhysdvu/image16.jpg");
                startActivity(intent);
                break;

            case R.id.imageView17:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/zu9dllqsjv/image17.jpg");
                startActivity(intent);
                break;

            case R.id.imageView18:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/vuoetm13la/image18.jpg");
                startActivity(intent);
                break;

            case R.id.imageView19:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/snv66epzm8/image19.jpg");
                startActivity(intent);
                break;

            // Because internetFound is not refreshed, a user who connects after opening this
            // screen keeps seeing this toast until the activity is created again.
            case R.id.imageView20:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/eee2ukte0u/image20.jpg");
                startActivity(intent);
                break;

            case R.id.imageView21:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/ncpzqba5au/image21.jpg");
                startActivity(intent);
                break;

            case R.id.imageView22:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/16y6mwxz0m/image22.jpg");
                startActivity(intent);
                break;

            case R.id.imageView23:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/r6gkjug29z/image23.jpg");
                startActivity(intent);
                break;

            case R.id.imageView24:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/zc2xq470fd/image24.jpg");
                startActivity(intent);
                break;

            case R.id.imageView25:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/98q510wzdw/image25.jpg");
                startActivity(intent);
                break;

            case R.id.imageView26:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/swtyx9epwi/image26.jpg");
                startActivity(intent);
                break;

            case R.id.imageView27:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/3m8bokdrp5/image27.jpg");
                startActivity(intent);
                break;

            case R.id.imageView28:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/gjeh2lhqly/image28.jpg");
                startActivity(intent);
                break;

            case R.id.imageView29:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/wnaw0f3zo0/image29.jpg");
                startActivity(intent);
                break;

            // Each case ends in break; without it execution would fall into the next case and
            // start a second viewer with a different address.
            case R.id.imageView30:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/acwc5u6fek/image30.jpg");
                startActivity(intent);
                break;

            case R.id.imageView31:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/771ofut3hn/image31.jpg");
                startActivity(intent);
                break;

            case R.id.imageView32:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/na5268o27a/image32.jpg");
                startActivity(intent);
                break;

            case R.id.imageView33:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/x1wcidqtb0/image33.jpg");
                startActivity(intent);
                break;

            case R.id.imageView34:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/v0hfzv5fxc/image34.jpg");
                startActivity(intent);
                break;

            case R.id.imageView35:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/bz9ov8ts7t/image35.jpg");
                startActivity(intent);
                break;

            // Last case, for the 36th image view. Any new image view needs its own case added
            // after this one, with the same offline guard.
            case R.id.imageView36:
                if (!internetFound) {
                    showToast("Try to connect to the Internet to see the image in full size and quality");
                    break;
                }
                intent = new Intent(this, FullImageActivity.class);
                intent.putExtra("link", "http://k007.kiwi6.com/hotlink/0ghvb8lg1k/image36.jpg");
                startActivity(intent);
                break;
        }
    }

    /**
     * Uses the application context rather than the activity, so the toast is not tied to this
     * activity's window and still shows briefly if the activity finishes. Each call queues a
     * separate short toast, so repeated offline taps queue several messages.
     */
    private void showToast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
