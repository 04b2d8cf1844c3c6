/*
 * Home screen that shows a banner ad, asks the launcher once to add a shortcut to itself, and
 * sends button taps either to one of three image screens or to store and share actions. Whether
 * the shortcut was already requested is kept as a flag in the default shared preferences.
 */
package com.zalvarex.thinkdifferent.funnyimages;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends Activity
{
	Intent next, goToMarket;
	Uri uri;
	Context mContext = this;
	SharedPreferences appPreferences;
	boolean isAppInstalled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdView ad = (AdView)findViewById(R.id.ad1);
		AdRequest request = new AdRequest();
		ad.loadAd(request);
		appPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// False on first launch, since the key is not yet stored.
		isAppInstalled = appPreferences.getBoolean("isAppInstalled", false);
		if (isAppInstalled == false)
		{
			try 
			{
				Intent shortcutIntent = new Intent(getApplicationContext(), MainActivity.class);
				shortcutIntent.setAction(Intent.ACTION_MAIN);
				Intent addIntent = new Intent();
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Funny Images");
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.launcher));
				// The shortcut is requested from the launcher by broadcast, carrying the target
				// intent, a name and an icon resource.
				addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
				getApplicationContext().sendBroadcast(addIntent);
				
				SharedPreferences.Editor editor = appPreferences.edit();
				editor.putBoolean("isAppInstalled",true);
				// The flag is stored only after the broadcast is sent, so if anything in the try
				// block throws, it stays false and the shortcut is requested again on the next
				// launch.
				editor.commit();
	
				Toast.makeText(this, "shortcut to the application was created.", Toast.LENGTH_LONG).show();
			} 
			catch (Exception e)
			{
				Toast.makeText(this, "can not create a shortcut to the application.", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * The id of the tapped view picks the screen to open; any other id does nothing.
	 */
	public void nextPage(View v)
	{
		switch (v.getId()) 
		{
		case R.id.button1:
			next = new Intent(MainActivity.this,Comedy1Activity.class);
			startActivity(next);
			break;
		case R.id.button2:
			next = new Intent(MainActivity.this,Comedy2Activity.class);
			startActivity(next);
			break;
		case R.id.button3:
			next = new Intent(MainActivity.this,Comedy3Activity.class);
			startActivity(next);
			break;
		default:
			break;
		}
	}
	
	public void myApps(View v)
	{
		switch (v.getId()) 
		{
		case R.id.button4:
			// The market scheme opens this app's store page; when no installed app handles it, the
			// exception is caught and a toast shown.
			uri = Uri.parse("market://details?id=" + getPackageName());
			goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try 
			{
				startActivity(goToMarket);
			} 
			catch (ActivityNotFoundException e) 
			{
				Toast.makeText(getApplicationContext(),"can not open Application Page.", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.button5:
			uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
			goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try 
			{
				startActivity(goToMarket);
			} 
			catch (ActivityNotFoundException e) 
			{
				Toast.makeText(getApplicationContext(),"can not open developer page.", Toast.LENGTH_LONG).show();
			}
			break;
		// Shares a plain-text store link to this app through a chooser.
		case R.id.button6:
			goToMarket = new Intent();
			goToMarket.setAction(Intent.ACTION_SEND);
			goToMarket.putExtra(Intent.EXTRA_TITLE, "Comedy Animal Images App");
			goToMarket.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
			goToMarket.setType("text/*");
			startActivity(Intent.createChooser(goToMarket, "Share Via "));			
			break;
		default:
			break;
		}
	}
}
