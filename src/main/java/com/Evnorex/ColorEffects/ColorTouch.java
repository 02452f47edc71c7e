/*
 * Screen that hands a filtered copy of the shared image MainActivity.image1 to the custom view
 * Second, while keeping the unfiltered image as that view's background. onCreate forces viewimage
 * and its container child to MainActivity.width by MainActivity.height, sets the background, and
 * gives the view's paint a 70-pixel stroke. Each of the four effect buttons scales the image to
 * the view's current size, filters it, and draws the result onto the static canvas Second.pcanvas.
 * It then clears the view's path and sets the plain background again. Apply snapshots mainrel into
 * MainActivity.image1 and opens EffectActivity.
 */
package com.Evnorex.ColorEffects;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.Ragnarok.BitmapFilter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * setBackground needs API 16, so the class targets Jelly Bean and the NewApi lint check is
 * suppressed on onCreate.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ColorTouch extends Activity implements OnClickListener{

	/**
	 * The four effect buttons act as a single-choice group: onClick highlights the tapped one and
	 * clears the other three.
	 */
	Button apply,back,bw,sepia,blur,old ;
	TextView text;
	
	RelativeLayout mainrel,child;
	@Override
	@SuppressLint("NewApi") 
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_touch);
		
		    	
		
		// Admob code
		
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       // Emulator
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")  // Tested on Device
                .build();
         adView.loadAd(adRequest);	
		
		mainrel = (RelativeLayout)findViewById(R.id.mainrel);

		apply = (Button)findViewById(R.id.apply);	
		
		apply.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mainrel.setDrawingCacheEnabled(true);
				// The snapshot is of all of mainrel; enabling the cache first is what lets
				// getDrawingCache build it.
				MainActivity.image1 = Bitmap.createBitmap(mainrel.getDrawingCache());
							Intent intent = new Intent(ColorTouch.this, EffectActivity.class);
				startActivity(intent);
				finish();
				
			}
		});			
		back = (Button)findViewById(R.id.back);	
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
		
			
		text = (TextView)findViewById(R.id.text);	

		text.setTypeface(MainActivity.typeface);
		
		
		
		child = (RelativeLayout) findViewById(R.id.child);
		
		// The layout must declare viewimage as a Second, or this cast throws ClassCastException.
		viewimage = (Second)findViewById(R.id.viewimage);
		

		

		
		// Both casts assume viewimage and child sit directly inside RelativeLayouts, and both get
		// the same fixed size from MainActivity.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewimage.getLayoutParams();
		 params.width=MainActivity.width;
		 params.height=MainActivity.height;
		viewimage.setLayoutParams(params);
		
		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) child.getLayoutParams();
		 params2.width=MainActivity.width;
		 params2.height=MainActivity.height;
		 child.setLayoutParams(params2);
		
		 
		 
		 
		bw = (Button) findViewById(R.id.bw);
		sepia = (Button) findViewById(R.id.sepia);
		blur = (Button) findViewById(R.id.Blur);
		old = (Button) findViewById(R.id.oldphoto);
		
		bw.setOnClickListener(this);
		sepia.setOnClickListener(this);
		blur.setOnClickListener(this);
		old.setOnClickListener(this);
		
		 
		bw.setTypeface(MainActivity.typeface);
		sepia.setTypeface(MainActivity.typeface);
		blur.setTypeface(MainActivity.typeface);
		old.setTypeface(MainActivity.typeface);
		
		// The unedited image becomes the view's background; each effect branch in onClick sets it
		// again after drawing.
		Drawable drawable2 = new BitmapDrawable(getResources(), MainActivity.image1);
		viewimage.setBackground(drawable2);
		viewimage.invalidate();
		
		
		// Stroke width is in pixels on Second's own paint, and any existing path is cleared before
		// the first draw.
		viewimage.mPaint.setStrokeWidth(70);
		viewimage.mPath.reset();
		viewimage.invalidate();

		
		
	}
	
	/**
	 * Assigned in onCreate and read by every effect branch of onClick.
	 */
	Second viewimage;

	@Override
	public void onClick(View v) {
	
		// The four effect cases follow the same steps and differ only in the filter applied.
		switch (v.getId()) {
				
		case R.id.bw:	
			bw.setBackgroundResource(R.drawable.shapewhite);
			sepia.setBackgroundColor(Color.TRANSPARENT);
			blur.setBackgroundColor(Color.TRANSPARENT);
			old.setBackgroundColor(Color.TRANSPARENT);
			
			// Scaling uses the view's laid-out size with filtering off, which gives
			// nearest-neighbour scaling; createScaledBitmap throws IllegalArgumentException if
			// either dimension is 0.
			Bitmap bwBitmap = Bitmap.createScaledBitmap(			
					MainActivity.image1,
					viewimage.getWidth(), viewimage.getHeight(), false);
			bwBitmap = BitmapFilter.changeStyle(bwBitmap, 1, 4);
			// Drawn at the origin of the static canvas shared through Second, with no paint.
			Second.pcanvas.drawBitmap(bwBitmap, 0, 0, null);
			// Resetting mPath means the view starts with an empty path under each newly chosen
			// effect.
			viewimage.mPath.reset();
			viewimage.invalidate();
			

			// A fresh BitmapDrawable of the unedited image replaces the background every time.
			Drawable drawable = new BitmapDrawable(getResources(), MainActivity.image1);
			viewimage.setBackground(drawable);
			viewimage.invalidate();
			
			break;
			
		case R.id.sepia:	
			sepia.setBackgroundResource(R.drawable.shapewhite);
			bw.setBackgroundColor(Color.TRANSPARENT);
			blur.setBackgroundColor(Color.TRANSPARENT);
			old.setBackgroundColor(Color.TRANSPARENT);	

			Bitmap sepiaBitmap = Bitmap.createScaledBitmap(			
					MainActivity.image1,
					viewimage.getWidth(), viewimage.getHeight(), false);
			// Sepia comes from ConvertToSepia below rather than from BitmapFilter.
			sepiaBitmap= ConvertToSepia(sepiaBitmap);

			Second.pcanvas.drawBitmap(sepiaBitmap,0,0,null);
			viewimage.mPath.reset();
			viewimage.invalidate();
			

			Drawable drawable1 = new BitmapDrawable(getResources(), MainActivity.image1);
			viewimage.setBackground(drawable1);
			viewimage.invalidate();

			break;
			
		case R.id.Blur:	
			
			blur.setBackgroundResource(R.drawable.shapewhite);	
			bw.setBackgroundColor(Color.TRANSPARENT);
			sepia.setBackgroundColor(Color.TRANSPARENT);
			old.setBackgroundColor(Color.TRANSPARENT);

			Bitmap blurBitmap = Bitmap.createScaledBitmap(			
					MainActivity.image1,
					viewimage.getWidth(), viewimage.getHeight(), false);
			// The scaled copy goes to Blur.fastblur together with the application context and the
			// value 20.
			blurBitmap= Blur.fastblur(getApplicationContext(), blurBitmap, 20);
			Second.pcanvas.drawBitmap(blurBitmap, 0,0,null);
			viewimage.mPath.reset();
			viewimage.invalidate();
			
			

			Drawable drawable3 = new BitmapDrawable(getResources(), MainActivity.image1);
			viewimage.setBackground(drawable3);
			viewimage.invalidate();
			
			
			break;
			
		case R.id.oldphoto:	
			old.setBackgroundResource(R.drawable.shapewhite);
			bw.setBackgroundColor(Color.TRANSPARENT);
			sepia.setBackgroundColor(Color.TRANSPARENT);
			blur.setBackgroundColor(Color.TRANSPARENT);

			Bitmap oldBitmap = Bitmap.createScaledBitmap(			
					MainActivity.image1,
					viewimage.getWidth(), viewimage.getHeight(), false);
			// This is style 10 with value 4; ColorFilter's fr7 preset uses style 10 as well, but
			// with 0.6.
			oldBitmap=BitmapFilter.changeStyle(oldBitmap, 10, 4);
			Second.pcanvas.drawBitmap(oldBitmap, 0, 0, null);
			viewimage.mPath.reset();
			viewimage.invalidate();
			

			Drawable drawable4 = new BitmapDrawable(getResources(), MainActivity.image1);
			viewimage.setBackground(drawable4);
			viewimage.invalidate();
			
			break;
		 	
		
		default:
			break;
		}
	}
	 
	
	/**
	 * Returns a new mutable ARGB_8888 copy passed through a sepia colour matrix, leaving the input
	 * bitmap as it was.
	 */
	public Bitmap ConvertToSepia(Bitmap sampleBitmap) {
	    ColorMatrix sepiaMatrix = new ColorMatrix();
	    // Each output channel is a weighted sum of R, G and B. For example, grey (100,100,100)
	    // gives R = 39.3+76.9+18.9 = 135.1, G = 120.3 and B = 93.7, about (135,120,94). Sums above
	    // 255 clamp, so white becomes (255,255,239), and the fourth row passes alpha through
	    // unchanged.
	    final float[] sepMat = { +0.3930000f, +0.7690000f, +0.1890000f, 0, 0,
	            +0.3490000f, +0.6860000f, +0.1680000f, 0, 0, +0.2720000f,
	            +0.5340000f, +0.1310000f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 };
	    sepiaMatrix.set(sepMat);

	    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
	            sepiaMatrix);
	    // The copy has to be mutable because a Canvas can only wrap a mutable bitmap.
	    Bitmap rBitmap = sampleBitmap.copy(Bitmap.Config.ARGB_8888, true);
	    Paint paint = new Paint();
	    paint.setColorFilter(colorFilter);

	    Canvas myCanvas = new Canvas(rBitmap);
	    // The copy is drawn onto itself through the filtered paint, which replaces its pixels with
	    // the sepia values.
	    myCanvas.drawBitmap(rBitmap, 0, 0, paint);
	    return rBitmap;
	}
}
