/*
 * Lets the user pick a picture, scales it to fit the display and opens EffectActivity on it.
 * onCreate sets a bold serif typeface on the title and makes the pick button open a content picker
 * for images. onActivityResult decodes the chosen stream and stores the scaled copy and its size
 * in the static fields that later screens read. It then starts EffectActivity. A cancelled pick or
 * another request code returns before any of this.
 */
package com.Evnorex.ColorEffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;

/**
 * Start screen. The picked picture, scaled to fit the screen, becomes the shared image1 that the
 * other screens show and edit.
 */
public class MainActivity extends Activity {

	/**
	 * Shared by all screens: editors replace it, and width and height record its size at pick
	 * time.
	 */
	public static Bitmap image1;
	public static Typeface typeface;
	public static int width, height;

	static final int PICK_IMAGE = 1;

	TextView title;
	Button pick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD);
		title = (TextView) findViewById(R.id.title);
		title.setTypeface(typeface);

		pick = (Button) findViewById(R.id.pick);
		pick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK) {
			return;
		}
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// Taking the smaller ratio keeps the aspect and makes both sides fit. A 32x20 picture
			// on a screen 320 px wide and taller than 200 px gives a ratio of 10, so it becomes
			// 320x200.
			float scale = Math.min((float) metrics.widthPixels / bitmap.getWidth(),
					(float) metrics.heightPixels / bitmap.getHeight());
			image1 = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
					(int) (bitmap.getHeight() * scale), true);
			width = image1.getWidth();
			height = image1.getHeight();
			startActivity(new Intent(MainActivity.this, EffectActivity.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
