/*
 * The tests run FullImageActivity against a real HTTP server on loopback that serves one generated
 * PNG, so the download runs end to end. serveImage starts a fresh server on a new port before each
 * test, and stopServer shuts it afterwards. The download finishes off the main thread, so await
 * polls a condition while draining the main Looper. open() uses it to wait for the image before
 * any share or save button is pressed. Storage state is set through ShadowEnvironment before
 * opening, and written lists what each action left in the external storage folders.
 */
package com.zalvarex.thinkdifferent.funnyimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The full image screen: it downloads the image from a local server, then shares or saves it. */
@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

	/**
	 * Matched with startsWith, so only the start of the toast is fixed.
	 */
	private static final String NOT_WRITABLE = "Please verify the existence of the phone memory";

	private HttpServer server;

	@Before
	public void serveImage() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The 7x5 size serves as a fingerprint. Width 7 in the view or in a written file proves
		// the served bytes got there.
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 lets the OS pick a free port, which open reads back through
		// getAddress().getPort(). Backlog 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Only this path has a handler, so any other path, such as /missing.png, gets HttpServer's
		// 404.
		server.createContext("/image1.png", exchange -> {
			// The exact length goes in the headers before the body is written; close ends the
			// exchange.
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Returns the first non-null value. The test fails with "timed out" once 10000 ms pass. idle
	 * runs the tasks posted to the main thread, such as the download's completion, and the sleep
	 * gives the background thread time to run.
	 */
	private <T> T await(Supplier<T> value) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		T result;
		while ((result = value.get()) == null) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return result;
	}

	private ActivityController<FullImageActivity> open(String file) {
		Intent intent = new Intent().putExtra("link", "http://127.0.0.1:" + server.getAddress().getPort() + file);
		// setup runs create, start and resume, which is where the download begins.
		return Robolectric.buildActivity(FullImageActivity.class, intent).setup();
	}

	/** Opens the screen on the served image and waits until it shows. */
	private ActivityController<FullImageActivity> open() throws InterruptedException {
		ActivityController<FullImageActivity> controller = open("/image1.png");
		ImageView view = controller.get().findViewById(R.id.imageView1);
		await(() -> view.getDrawable());
		return controller;
	}

	private Bitmap shown(FullImageActivity activity) {
		// Throws ClassCastException if the view holds anything other than a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
	}

	@Test
	public void showsTheDownloadedImage() throws Exception {
		FullImageActivity activity = open().get();
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading...", shadowOf(loading).getMessage());
		// The latest dialog is the loading dialog; it must have been shown during the download and
		// closed afterwards.
		assertTrue(shadowOf(loading).hasBeenDismissed());
		assertEquals(7, shown(activity).getWidth());
		assertEquals(5, shown(activity).getHeight());
	}

	@Test
	public void failedDownloadClosesTheDialogAndDisablesTheButtons() throws Exception {
		FullImageActivity activity = open("/missing.png").get();
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		// Waits until the dialog stops showing after the 404, before the buttons are checked.
		await(() -> loading.isShowing() ? null : loading);
		assertFalse(activity.findViewById(R.id.button1).isEnabled());
		assertFalse(activity.findViewById(R.id.button2).isEnabled());
	}

	private File[] written(String folder) {
		// listFiles returns null when the folder was never created, which the last test relies on.
		return new File(Environment.getExternalStorageDirectory(), folder).listFiles();
	}

	private Intent share(ActivityController<FullImageActivity> controller) throws InterruptedException {
		controller.get().findViewById(R.id.button1).performClick();
		// Polls, because the chooser may start only after queued main-thread work runs.
		return await(() -> shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void shareSendsThePngAndComesBackWithoutDownloading() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<FullImageActivity> controller = open();
		Intent chooser = share(controller);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertEquals("image/*", send.getType());
		ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		File png = new File(files.get(0).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "comedy images app"), png.getParentFile());
		assertTrue(png.getName(), png.getName().matches("comedy image\\d+\\.png"));
		assertEquals(7, BitmapFactory.decodeFile(png.getPath()).getWidth());

		// The same task instance must survive pause, stop, restart, start and resume, the path
		// taken when returning from the chooser. The image must still be shown, so returning does
		// not download again.
		FullImageActivity.MyTask download = controller.get().task;
		controller.pause().stop().restart().start().resume();
		assertSame(download, controller.get().task);
		assertEquals(7, shown(controller.get()).getWidth());
	}

	@Test
	public void saveWritesThePngAndToasts() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// No await here: the file and toast are expected as soon as the click returns.
		open().get().findViewById(R.id.button2).performClick();
		File folder = new File(Environment.getExternalStorageDirectory(), "Funny Images App");
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName(), saved[0].getName().matches("Funny Images\\d+\\.png"));
		assertEquals(7, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
		assertEquals("Image Saved In " + folder.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingDeletesSharedImagesButKeepsSavedOnes() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<FullImageActivity> controller = open();
		share(controller);
		controller.get().findViewById(R.id.button2).performClick();
		assertEquals(1, written("comedy images app").length);
		// destroy must delete the shared copy but leave the saved one.
		controller.pause().stop().destroy();
		assertEquals(0, written("comedy images app").length);
		assertEquals(1, written("Funny Images App").length);
	}

	@Test
	public void shareThatCannotWriteToasts() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A plain file takes the share folder's name, so the folder cannot be created as a
		// directory. Sharing must then toast and start nothing.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "comedy images app").createNewFile());
		FullImageActivity activity = open().get();
		activity.findViewById(R.id.button1).performClick();
		assertEquals("Can not Share Image.", await(() -> ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void unwritableStorageRefusesShareAndSave() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		FullImageActivity activity = open().get();
		activity.findViewById(R.id.button1).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(NOT_WRITABLE));
		// Clearing the toasts proves the second click toasted by itself.
		ShadowToast.reset();
		activity.findViewById(R.id.button2).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(NOT_WRITABLE));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Both folders stay uncreated, so listFiles gives null.
		assertNull(written("comedy images app"));
		assertNull(written("Funny Images App"));
	}
}
