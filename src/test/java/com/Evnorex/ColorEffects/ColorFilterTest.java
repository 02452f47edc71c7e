/*
 * Checks the ColorFilter editor, reached the app's own way with the red-left, blue-right picture
 * scaled to 320x200. It covers the ten thumbnails, the preview after a style is tapped, and the
 * apply step that writes into image1 and returns to EffectActivity.
 */
package com.Evnorex.ColorEffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorFilterTest {

	/**
	 * The cast works only for ImageViews that show a BitmapDrawable.
	 */
	static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * Grey means equal red, green and blue; alpha is not compared.
	 */
	static boolean grey(int color) {
		return Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color);
	}

	@Test
	public void chosenFrameIsAppliedToThePicture() throws Exception {
		ColorFilter filter = MainActivityTest.editor(R.id.colorfilter, ColorFilter.class);

		// the thumbnails are the sample in ten styles: frame6 grey, frame0 not
		ViewGroup strip = (ViewGroup) filter.findViewById(R.id.frame0).getParent();
		assertEquals(10, strip.getChildCount());
		for (int i = 0; i < 10; i++) {
			assertEquals(48, shown((ImageView) strip.getChildAt(i)).getWidth());
		}
		Bitmap thumb0 = shown((ImageView) filter.findViewById(R.id.frame0));
		Bitmap thumb6 = shown((ImageView) filter.findViewById(R.id.frame6));
		// Frame6 must give a grey sample and frame0 a different colour, so the thumbnails really
		// differ.
		assertTrue(grey(thumb6.getPixel(5, 5)));
		assertNotEquals(thumb6.getPixel(5, 5), thumb0.getPixel(5, 5));

		filter.findViewById(R.id.frame6).performClick();
		Bitmap preview = shown(filter.myimg);
		assertEquals(MainActivity.image1.getWidth(), preview.getWidth());
		// (80,100) lies in the red half and (240,100) in the blue half. The two greys must differ,
		// so the style kept brightness rather than flattening the picture.
		assertTrue(grey(preview.getPixel(80, 100)));
		assertNotEquals(preview.getPixel(80, 100), preview.getPixel(240, 100));

		filter.findViewById(R.id.apply).performClick();
		// A quarter across and half down is in the red half. It must now be grey but not black, so
		// apply turned the red to grey instead of clearing it.
		int red = MainActivity.image1.getPixel(MainActivity.image1.getWidth() / 4, MainActivity.image1.getHeight() / 2);
		assertTrue(grey(red));
		assertNotEquals(Color.BLACK, red);
		assertEquals(EffectActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
		assertTrue(filter.isFinishing());
	}
}
