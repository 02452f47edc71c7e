/*
 * Checks the save, share and back buttons, with each screen reached through the helpers in
 * MainActivityTest and the red-and-blue picture. Saving must write one JPEG named Picture_ plus
 * digits into DCIM/Color Effects, toast its path and pass it to the media scanner. Sharing must
 * write a PNG in the same folder and offer it through a chooser. A folder that can't be made, or a
 * plain file in its place, must give a toast and no scan.
 */
package com.Evnorex.ColorEffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {

	/**
	 * The folder that save and share must write to, under the public DCIM directory.
	 */
	File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Color Effects");

	@Test
	public void saveWritesTheShownPictureAndScansIt() throws Exception {
		EffectActivity effect = MainActivityTest.effectScreen();
		effect.findViewById(R.id.save).performClick();

		File[] saved = folder.listFiles();
		// One tap must give exactly one file.
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Picture_\\d+\\.jpg"));
		byte[] bytes = Files.readAllBytes(saved[0].toPath());
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		// The saved file keeps the full size of the shown picture, with no scaling on save.
		assertEquals(effect.mainimage.getWidth(), bitmap.getWidth());
		assertEquals(effect.mainimage.getHeight(), bitmap.getHeight());
		// JPEG is lossy: the left half stays red and the right half blue within a few steps
		int left = bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 2);
		int right = bitmap.getPixel(bitmap.getWidth() * 3 / 4, bitmap.getHeight() / 2);
		assertTrue(Color.red(left) > 245 && Color.green(left) < 10 && Color.blue(left) < 10);
		assertTrue(Color.blue(right) > 245 && Color.green(right) < 10 && Color.red(right) < 10);
		// The toast text is the saved_successfully string followed directly by the file path.
		assertEquals(effect.getString(R.string.saved_successfully) + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
	}

	@Test
	public void saveWithoutFolderWritesNothing() throws Exception {
		EffectActivity effect = MainActivityTest.effectScreen();
		// the folder is a link into a plain file, so it can't be made
		Files.createSymbolicLink(folder.toPath(), File.createTempFile("plain", "").toPath().resolve("x"));
		effect.findViewById(R.id.save).performClick();

		assertEquals("Can't create directory to save image.", ShadowToast.getTextOfLatestToast());
		// The dangling link is not a directory, and nothing reached the scanner.
		assertFalse(folder.isDirectory());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

		// a plain file in its place: it exists, but the picture can't be written into it
		folder.delete();
		folder.createNewFile();
		effect.findViewById(R.id.save).performClick();
		// This is a different toast from the one for a missing folder, so the two failures can be
		// told apart.
		assertEquals("Can't save image.", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
	}

	@Test
	public void shareSendsTheWrittenPicture() throws Exception {
		EffectActivity effect = MainActivityTest.effectScreen();
		effect.findViewById(R.id.share).performClick();

		Intent chooser = shadowOf(effect).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// The stream URI's path is read as a file path, so the test expects a file URI into the
		// folder.
		File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(folder, file.getParentFile());
		assertTrue(file.getName().matches("Picture_\\d+\\.png"));
		assertTrue(file.exists());
	}

	@Test
	public void backFinishesEachScreen() throws Exception {
		// Each screen is built along its own full path from MainActivity, so the three are
		// separate activities.
		Activity[] screens = { MainActivityTest.effectScreen(), MainActivityTest.editor(R.id.colorfilter, ColorFilter.class),
				MainActivityTest.editor(R.id.colortouch, ColorTouch.class) };
		for (Activity screen : screens) {
			screen.findViewById(R.id.back).performClick();
			// Back finishes the screen it is on without starting another.
			assertTrue(screen.isFinishing());
		}
	}
}
