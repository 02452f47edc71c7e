/*
 * Blurs a bitmap by averaging each pixel with its neighbours. fastblur copies the pixels into an
 * array, runs pass along the rows and then down the columns, and writes the result into a new
 * ARGB_8888 bitmap of the same size.
 */
package com.Evnorex.ColorEffects;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A box blur in plain Java: one pass along the rows, one down the columns.
 */
public class Blur {

	public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
		int w = sentBitmap.getWidth(), h = sentBitmap.getHeight();
		int[] pix = new int[w * h];
		sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);
		pix = pass(pass(pix, w, h, radius, true), w, h, radius, false);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Averages each channel, alpha included, over the pixels within radius on one axis. Neighbours
	 * past the edge are skipped and n counts only those used, so with radius 4 the pixel at x=0
	 * averages x 0 to 4 with n=5.
	 */
	static int[] pass(int[] pix, int w, int h, int radius, boolean across) {
		int[] out = new int[pix.length];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int d = -radius; d <= radius; d++) {
					int px = across ? x + d : x, py = across ? y : y + d;
					if (px < 0 || py < 0 || px >= w || py >= h) {
						continue;
					}
					int c = pix[py * w + px];
					// The unsigned shift keeps alpha from 0 to 255 even when the top bit of the
					// colour int is set.
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		return out;
	}
}
