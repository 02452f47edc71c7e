package com.Evnorex.ColorEffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts MainActivity, clicks its button and answers the picker; returns what it started. */
	static Intent pick(int resultCode) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.pick).performClick();
		Intent request = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		assertEquals("image/*", request.getType());

		// 32x20, red on the left half, blue on the right
		Bitmap picture = Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		Canvas canvas = new Canvas(picture);
		canvas.clipRect(16, 0, 32, 20);
		canvas.drawColor(Color.BLUE);
		File file = File.createTempFile("picked", ".png");
		FileOutputStream out = new FileOutputStream(file);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		shadowOf(main).receiveResult(request, resultCode, new Intent().setData(Uri.fromFile(file)));
		return shadowOf(main).getNextStartedActivity();
	}

	/** The app's way to the result screen: MainActivity and a picked picture. */
	static EffectActivity effectScreen() throws Exception {
		return Robolectric.buildActivity(EffectActivity.class, pick(Activity.RESULT_OK)).setup().get();
	}

	/** The app's way to an editor: the result screen and a tap on colorfilter or colortouch. */
	static <T extends Activity> T editor(int button, Class<T> type) throws Exception {
		EffectActivity effect = effectScreen();
		effect.findViewById(button).performClick();
		Intent intent = shadowOf(effect).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void pickedPictureFitsTheScreenAndOpensEffectActivity() throws Exception {
		Intent started = pick(Activity.RESULT_OK);
		assertEquals(EffectActivity.class.getName(), started.getComponent().getClassName());
		// scaled by 10 to fit the 320 px wide screen
		assertEquals(320, MainActivity.width);
		assertEquals(200, MainActivity.height);
		assertEquals(320, MainActivity.image1.getWidth());
		assertEquals(200, MainActivity.image1.getHeight());
		assertEquals(Color.RED, MainActivity.image1.getPixel(80, 100));
		assertEquals(Color.BLUE, MainActivity.image1.getPixel(240, 100));
	}

	@Test
	public void cancelledPickStartsNothing() throws Exception {
		assertNull(pick(Activity.RESULT_CANCELED));
	}
}
