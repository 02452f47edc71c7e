/*
 * Screen that previews ten BitmapFilter.changeStyle presets on a bundled sample picture and
 * applies the one the user taps to the shared image MainActivity.image1, which must already hold
 * the picture being edited. onCreate builds each thumbnail from R.drawable.model with the same
 * style number and value that its click handler later passes for the real image, so a thumbnail
 * matches its result only while those two argument pairs agree. A tap shows the filtered result in
 * myimg without changing MainActivity.image1. The apply button then snapshots the whole mainrel
 * layout back into MainActivity.image1 and hands off to EffectActivity.
 */
package com.Evnorex.ColorEffects;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.Ragnarok.BitmapFilter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ColorFilter extends Activity{
			
	Button apply,back,effect1,effect2,effect4,effect5,effect6,effect7,effect8,effect9,effect10,effect11,effect12,effect13,effect14;

	TextView text;
	/**
	 * changeBitmap holds only the most recent preview; each thumbnail tap replaces it.
	 */
	Bitmap bm ,changeBitmap;
		ProgressDialog progressDialog;

	ImageView myimg ;
	
	RelativeLayout mainrel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		 // requestWindowFeature has to run before setContentView, because Android rejects window
		 // features once content has been added; the fullscreen flag hides the status bar.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
	       this.getWindow().setFlags(
	           WindowManager.LayoutParams.FLAG_FULLSCREEN,
	           WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.color_filter);
		
		
		  	// google Ads
	    
        AdView adView = (AdView) findViewById(R.id.adView);
        // Both entries register test devices for this ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       // Emulator
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")  // Tested on Device
                .build();
         adView.loadAd(adRequest);	
		
		text = (TextView)findViewById(R.id.text);	
		text.setTypeface(MainActivity.typeface);
		
		myimg = (ImageView)findViewById(R.id.myimg);
		mainrel = (RelativeLayout) findViewById(R.id.mainrel);
		
		apply = (Button)findViewById(R.id.apply);
		apply.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// getDrawingCache only builds a cache while caching is enabled, so this has to
				// come before the snapshot.
				mainrel.setDrawingCacheEnabled(true);
				// The snapshot is everything mainrel draws, not just the bitmap inside myimg.
				MainActivity.image1 = Bitmap.createBitmap(mainrel.getDrawingCache());
				Intent intent = new Intent(ColorFilter.this, EffectActivity.class);
				startActivity(intent);
				// Finishing keeps this editor off the back stack once its result has been handed
				// on.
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
		
		// Starts from the unedited shared image; if no thumbnail is tapped, apply stores a
		// snapshot of it unchanged.
		myimg.setImageBitmap(MainActivity.image1);
		 
		
		ImageView fr0 = (ImageView) findViewById(R.id.frame0);
		ImageView fr1 = (ImageView) findViewById(R.id.frame1);
		ImageView fr2 = (ImageView) findViewById(R.id.frame2);
		ImageView fr3 = (ImageView) findViewById(R.id.frame3);
		ImageView fr4 = (ImageView) findViewById(R.id.frame4);
		ImageView fr5 = (ImageView) findViewById(R.id.frame5);
		ImageView fr6 = (ImageView) findViewById(R.id.frame6);
		ImageView fr7 = (ImageView) findViewById(R.id.frame7);
		ImageView fr8 = (ImageView) findViewById(R.id.frame8);
		ImageView fr9 = (ImageView) findViewById(R.id.frame9);
		// Every thumbnail is built from this one decoded sample.
		Bitmap bitmap = BitmapFactory
				.decodeResource(getResources(), R.drawable.model);

		 // fr0 is the only preset that passes 4 as its second value, while the other nine pass
		 // 0.6. Each pair here must match the pair in the corresponding handler below.
		 fr0.setImageBitmap(BitmapFilter.changeStyle(bitmap, 4, 4));
		fr1.setImageBitmap(BitmapFilter.changeStyle(bitmap, 14, 0.6));
		fr2.setImageBitmap(BitmapFilter.changeStyle(bitmap, 11, 0.6));
		fr3.setImageBitmap(BitmapFilter.changeStyle(bitmap, 17, 0.6));
		fr4.setImageBitmap(BitmapFilter.changeStyle(bitmap, 5, 0.6));
		fr5.setImageBitmap(BitmapFilter.changeStyle(bitmap, 12, 0.6));
		fr6.setImageBitmap(BitmapFilter.changeStyle(bitmap, 1, 0.6));
		fr7.setImageBitmap(BitmapFilter.changeStyle(bitmap, 10, 0.6));
		fr8.setImageBitmap(BitmapFilter.changeStyle(bitmap, 16, 0.6));
		fr9.setImageBitmap(BitmapFilter.changeStyle(bitmap, 19, 0.6));

		fr0.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Filtering always starts from MainActivity.image1 and not from the previous
				// preview, so tapping fr0 and then fr1 shows fr1's style alone rather than both
				// stacked.
				changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 4, 4);

				myimg.setImageBitmap(changeBitmap);
				
			}
		});
// The remaining handlers repeat fr0's pattern, each with its own thumbnail's style number.
fr1.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 14, 0.6);

		myimg.setImageBitmap(changeBitmap);
		
	}
});
fr2.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 11, 0.6);

		myimg.setImageBitmap(changeBitmap);
		
	}
});
fr3.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 17, 0.6);

		myimg.setImageBitmap(changeBitmap);
		
	}
});
fr4.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 5, 0.6);

		myimg.setImageBitmap(changeBitmap);
		
	}
});
fr5.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 12, 0.6);

		myimg.setImageBitmap(changeBitmap);
		
	}
});
fr6.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 1, 0.6);

		myimg.setImageBitmap(changeBitmap);
		
	}
});
fr7.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 10, 0.6);

		myimg.setImageBitmap(changeBitmap);
		
	}
});
fr8.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 16, 0.6);

		myimg.setImageBitmap(changeBitmap);
		
	}
});
fr9.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		changeBitmap = BitmapFilter.changeStyle(MainActivity.image1, 19, 0.6);

		myimg.setImageBitmap(changeBitmap);
		
	}
});

		
	}

		
	
	
}
