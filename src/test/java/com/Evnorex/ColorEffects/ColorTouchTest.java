/*
 * Checks ColorTouch and its helpers. A stroke over the grey cover brings back the picture once
 * applied. ConvertToSepia is tested on white and black. Blur.fastblur is tested across a red-blue
 * edge.
 */
package com.Evnorex.ColorEffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorTouchTest {

	@Test
	public void strokeBringsBackTheColoursUnderTheGreyCover() throws Exception {
		ColorTouch touch = MainActivityTest.editor(R.id.colortouch, ColorTouch.class);

		// Tapping bw lays the grey cover first; the stroke then runs along y=100 from x 40 to 60.
		touch.findViewById(R.id.bw).performClick();
		touch.viewimage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 100, 0));
		touch.viewimage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 100, 0));
		touch.viewimage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 100, 0));
		touch.findViewById(R.id.apply).performClick();

		// (50,100) is on the stroke, so the original red shows. (120,100) is off it and keeps a
		// grey made from red, not black.
		assertEquals(Color.RED, MainActivity.image1.getPixel(50, 100));
		int cover = MainActivity.image1.getPixel(120, 100);
		assertTrue(ColorFilterTest.grey(cover));
		assertNotEquals(Color.BLACK, cover);
		assertEquals(EffectActivity.class.getName(), shadowOf(touch).getNextStartedActivity().getComponent().getClassName());
		assertTrue(touch.isFinishing());
	}

	@Test
	public void sepiaTurnsWhiteYellowAndKeepsBlackAndTheInput() {
		Bitmap input = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		input.setPixel(0, 0, Color.WHITE);
		input.setPixel(1, 0, Color.BLACK);
		Bitmap sepia = new ColorTouch().ConvertToSepia(input);
		assertEquals(Color.rgb(255, 255, 239), sepia.getPixel(0, 0));
		assertEquals(Color.BLACK, sepia.getPixel(1, 0));
		// The input stays white, so ConvertToSepia returns a new bitmap rather than changing its
		// argument.
		assertEquals(Color.WHITE, input.getPixel(0, 0));
	}

	@Test
	public void fastblurMixesTheTwoHalvesAtTheBorderOnly() {
		Bitmap input = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 10; y++) {
				input.setPixel(x, y, x < 20 ? Color.RED : Color.BLUE);
			}
		}
		// A null context works because fastblur never reads it. With radius 4, x=20 averages x 16
		// to 24: four red and five blue. That gives red 4*255/9=113 and blue 5*255/9=141. x=15
		// sees 11 to 19, all red, and x=24 sees 20 to 28, all blue, so both stay pure. Every
		// column is one colour, so the column pass changes nothing.
		Bitmap blurred = Blur.fastblur(null, input, 4);
		assertEquals(40, blurred.getWidth());
		assertEquals(10, blurred.getHeight());
		int border = blurred.getPixel(20, 5);
		assertTrue(Color.red(border) > 0 && Color.blue(border) > 0);
		assertEquals(Color.RED, blurred.getPixel(15, 5));
		assertEquals(Color.BLUE, blurred.getPixel(24, 5));
	}
}
