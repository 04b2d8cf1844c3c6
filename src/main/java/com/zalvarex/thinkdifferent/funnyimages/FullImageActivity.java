/*
 * Shows one image downloaded from the URL in the "link" intent extra and lets the user save it to
 * external storage or share it through a chooser. onCreate records whether external storage is
 * writable and reads the link. onStart then runs MyTask, which downloads and decodes the image off
 * the main thread into myBitmap, shows it, and enables the two buttons only when decoding gave a
 * bitmap. shareImage and saveImage each write myBitmap as a timestamped PNG file; share does this
 * on a worker thread and save on the calling thread. onDestroy cancels the task and deletes the
 * files in the folder used for sharing.
 */
package com.zalvarex.thinkdifferent.funnyimages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

public class FullImageActivity extends Activity {

	ImageView view;
	ProgressDialog dialog;
	/**
	 * myBitmap is set by MyTask.doInBackground and read by shareImage and saveImage; bitmap gets
	 * the same result in onPostExecute and is what onStart shows again after a share.
	 */
	Bitmap myBitmap, bitmap;
	BufferedInputStream inputStream;
	MyTask task;
	Intent intent, sendIntent;
	String link;
	Context context;
	String state = null, imageName = null;
	/**
	 * Both storage flags start false; a storage state other than the three checked in onCreate
	 * leaves them false, so share and save only show the warning toast.
	 */
	boolean canWrite = false, canRead = false, shareClicked;
	Date date;
	FileOutputStream outputStream;
	File path, directory, imagePath, directory1;
	ArrayList<Uri> extrasList;
	/**
	 * Set to 1, together with shareClicked, by shareImage so that onStart does not download the
	 * image again.
	 */
	int number = 0;
	Button share, save;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_full_image);
	
		share = (Button)findViewById(R.id.button1);
		save = (Button)findViewById(R.id.button2);
		
		AdView ad = (AdView) findViewById(R.id.ad5);
		AdRequest request = new AdRequest();
		ad.loadAd(request);
		
		view = (ImageView)findViewById(R.id.imageView1);
		dialog = new ProgressDialog(this);
		
		// Read once here, so a storage change while this screen is open is not seen by shareImage
		// or saveImage.
		state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equalsIgnoreCase(state))
		{
			canRead = true;
			canWrite = false;
		}
		else if (Environment.MEDIA_MOUNTED.equalsIgnoreCase(state))
		{
			canRead = true;
			canWrite = true;
		}
		else if (Environment.MEDIA_REMOVED.equalsIgnoreCase(state))
		{
			canRead = false;
			canWrite = false;
		}
		
		intent = getIntent();
		link = intent.getStringExtra("link");
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		// onStart also runs when the user comes back from the share chooser. After a share attempt
		// both flags are set, so the bitmap already held is shown again instead of starting a new
		// download.
		if (shareClicked == true && number != 0)
		{
			if (shareClicked == true || number == 1)
			{
				Log.d("log", "share equal true");
				view.setImageBitmap(bitmap);
			}
		}
		else
		{
			// A new MyTask is built on each download because an AsyncTask instance may be executed
			// only once.
			task = new MyTask();
			Log.d("log", "share equal false");
			task.execute(link);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public void shareImage(View v)
	{
		// The flags are set before the storage check, so even a refused share stops the next
		// onStart from downloading again.
		shareClicked = true;
		number =1;
		if (!canWrite)
		{
			showToast("Please verify the existence of the phone memory and the abolition of protection so that Application can Save Image And Share It.");
		}
		else
		{
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setCancelable(false);
			dialog.setMessage("Please Wait.");
			dialog.show();
			
			// File writing runs on a separate thread; messages to the user go through showToast,
			// which posts them to the UI thread.
			new Thread(new Runnable() 
			{
				public void run()
				{
					path = Environment.getExternalStorageDirectory();
					directory = new File(path, "comedy images app");
					if (!directory.exists())
					{
						directory.mkdirs();
						date = new Date();
						// The name comes from the current time in milliseconds, e.g. 1000 gives
						// "comedy image1000.png", so two shares are given different files unless
						// they happen in the same millisecond.
						imageName = "comedy image"+date.getTime()+".png";
						imagePath = new File(directory,imageName);
						try 
						{
							outputStream = new FileOutputStream(imagePath);
							// PNG is lossless, so the quality argument of 100 has no effect on the
							// output.
							myBitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
							outputStream.flush();
							outputStream.close();
							sendIntent = new Intent();
							// A one-element Uri list is sent under EXTRA_STREAM with the
							// multiple-send action, pointing at the file just written.
							sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
							sendIntent.putExtra(Intent.EXTRA_TEXT, "");
							sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
							extrasList = new ArrayList<Uri>();
							extrasList.add(Uri.fromFile(imagePath));
							sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, extrasList);
							sendIntent.setType("image/*");
							dialog.dismiss();
							startActivity(Intent.createChooser(sendIntent, "\u064dShare Via "));
						}
						catch (FileNotFoundException e) 
						{
							dialog.dismiss();
							showToast("Can not Share Image.");
							e.printStackTrace();
						} 
						catch (IOException e) 
						{
							dialog.dismiss();
							showToast("Can not Share Image.");
						}
					}
					else
					{
						// The folder already exists, so only the writing and sharing steps run;
						// they match the branch above apart from the chooser title.
						date = new Date();
						imageName = "comedy image"+date.getTime()+".png";
						imagePath = new File(directory,imageName);
						try
						{
							outputStream = new FileOutputStream(imagePath);
							myBitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
							outputStream.flush();
							outputStream.close();
							sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
							sendIntent.putExtra(Intent.EXTRA_TEXT, "");
							sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
							extrasList = new ArrayList<Uri>();
							extrasList.add(Uri.fromFile(imagePath));
							sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, extrasList);
							sendIntent.setType("image/*");
							dialog.dismiss();
							startActivity(Intent.createChooser(sendIntent, "Share Via"));
						}
						catch (FileNotFoundException e) 
						{
							dialog.dismiss();
							showToast("Can not Share Image.");
							e.printStackTrace();
						}
						catch (IOException e) 
						{
							dialog.dismiss();
							showToast("Can not Share Image.");
							e.printStackTrace();
						}
					}
				};
			}).start();
		}
	}
	
	/**
	 * Can be called from any thread because the toast is posted to the UI thread; string is final
	 * so the Runnable can capture it.
	 */
	private void showToast(final String string) 
	{
		runOnUiThread(new Runnable() 
		{
			public void run()
			{
				Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Writes to a folder other than the one used for sharing, so onDestroy does not delete saved
	 * images.
	 */
	public void saveImage(View v)
	{
		if (canWrite == false)
		{
			showToast("Please verify the existence of the phone memory and the abolition of protection so that Application can Save Image And Share It.");
		}
		else
		{
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setCancelable(false);
			dialog.setMessage("Please Wait.");
			dialog.show();
			path = Environment.getExternalStorageDirectory();
			directory1 = new File(path, "Funny Images App");
			if (!directory1.exists())
			{
				directory1.mkdirs();
				date = new Date();
				imageName = "Funny Images"+date.getTime()+".png";
				imagePath = new File(directory1,imageName);
				try 
				{
					outputStream = new FileOutputStream(imagePath);
					myBitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
					outputStream.flush();
					outputStream.close();
					dialog.dismiss();
					// The toast names the absolute folder path so the user can find the file.
					showToast("Image Saved In "+directory1.getAbsolutePath().toString());
				}
				catch (FileNotFoundException e) 
				{
					dialog.dismiss();
					showToast("Can Not Save Image.");
					e.printStackTrace();
				} 
				catch (IOException e) 
				{
					dialog.dismiss();
					showToast("Can Not Save Image.");
				}
			}
			else
			{
				date = new Date();
				imageName = "Funny Images"+date.getTime()+".png";
				imagePath = new File(directory1,imageName);
				try
				{
					outputStream = new FileOutputStream(imagePath);
					myBitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
					outputStream.flush();
					outputStream.close();
					dialog.dismiss();
					showToast("Image Saved In "+directory1.getAbsolutePath().toString());
				}
				catch (FileNotFoundException e) 
				{
					dialog.dismiss();
					showToast("Can Not Save Image.");
					e.printStackTrace();
				}
				catch (IOException e) 
				{
					dialog.dismiss();
					showToast("Can Not Save Image.");
				}
			}
		}
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		Log.d("log", "on destroy");
		dialog.dismiss();
		// Passing true interrupts the download thread if it is still running.
		task.cancel(true);
		// Remove the temporary images written for sharing
		try
		{
			// directory is assigned only in shareImage; when no share happened, the failure here
			// is caught by the empty catch below.
			if(directory.exists())
			{
				Log.d("log", "exist");
				File[] files = directory.listFiles();
				if(directory.isDirectory())
				{
					Log.d("log", "directory");
					for(File file : files)
					{
						Log.d("log", "deleting");
						file.delete();
					}
				}
				else
				{
					for(File file : files) 
					{
						Log.d("log", "not directory");
						file.delete();
					}
				}
			}
		}
		catch (Exception e) 
		{
			
		}    
	}
	
	/**
	 * Takes the image URL as its one parameter and returns the decoded Bitmap, or null when the
	 * download or decoding fails.
	 */
	public class MyTask extends AsyncTask <String, Integer, Bitmap>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Reuses the dialog built in onCreate, which shareImage and saveImage may have since
			// replaced with a new one.
			dialog.setMessage("Loading...");
			dialog.setCancelable(false);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.show();
		}
	
		@Override
		protected Bitmap doInBackground(String... params) 
		{
			HttpURLConnection con = null;
			try 
			{
				URL url = new URL(params[0]);
				con = (HttpURLConnection) url.openConnection();
				con.connect();
				InputStream stream = con.getInputStream();
				inputStream = new BufferedInputStream(stream);
				// decodeStream returns null when the data is not a decodable image, which
				// onPostExecute reports as a load failure.
				myBitmap = BitmapFactory.decodeStream(inputStream);
			} 
			catch (MalformedURLException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			finally
			{
				// Runs after decoding has read the stream, whether it succeeded or threw.
				if (con != null)
				{
					con.disconnect();
				}
			}
			// After a caught exception this returns whatever myBitmap held before, which is null
			// on the first download.
			return myBitmap;
		}
		
		@Override
		protected void onPostExecute(Bitmap result) 
		{
			super.onPostExecute(result);
			dialog.dismiss();
			// With no image there is nothing to share or save
			share.setEnabled(result != null);
			save.setEnabled(result != null);
			if (result!= null)
			{
				bitmap = result;
				view.setImageBitmap(result);
			}
			else
			{
				showToast("Can Not Load Image.");
			}
		}
	}
}
