// Stand-in for the outside image-filter library cn.Ragnarok.BitmapFilter, which no registry
// serves: each style number the app passes is one colour matrix; the options are ignored.
package cn.Ragnarok;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class BitmapFilter {

	public static Bitmap changeStyle(Bitmap bitmap, int styleNo, Object... options) {
		ColorMatrix matrix = new ColorMatrix();
		switch (styleNo) {
		case 1: // grey
			matrix.setSaturation(0);
			break;
		case 4: // negative
			matrix.set(new float[] { -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 });
			break;
		case 5: // brighter
			matrix.setScale(1.4f, 1.4f, 1.4f, 1);
			break;
		case 10: // old photo: grey toned brown
			matrix.setSaturation(0);
			ColorMatrix tone = new ColorMatrix();
			tone.setScale(1f, 0.85f, 0.6f, 1);
			matrix.postConcat(tone);
			break;
		case 11: // channels swapped
			matrix.set(new float[] { 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0 });
			break;
		case 12: // vivid
			matrix.setSaturation(2);
			break;
		case 14: // cool
			matrix.setScale(0.7f, 1f, 1.3f, 1);
			break;
		case 16: // hue turned
			matrix.setRotate(0, 120);
			break;
		case 17: // warm
			matrix.setScale(1.3f, 1f, 0.7f, 1);
			break;
		case 19: // darker
			matrix.setScale(0.6f, 0.6f, 0.6f, 1);
			break;
		}
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
		return result;
	}
}
