/*
 * Hub screen that shows the shared image MainActivity.image1, opens the ColorFilter or ColorTouch
 * editors, and writes whatever mainimage displays into DCIM/Color Effects. The editors are started
 * without finishing this screen; after applying, they start a fresh EffectActivity that reads the
 * updated image in its own onCreate. shareImage writes a PNG and offers it through a send chooser.
 * saveImage writes a JPEG, has the media scanner index it, and then opens it in a viewer. Both
 * snapshot mainimage's drawing cache and turn caching off again in finally once the write has been
 * attempted.
 */
package com.Evnorex.ColorEffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

public class EffectActivity extends Activity {
	
	ImageView mainimage;
	TextView t1,t2;
	LinearLayout colorfilter ,colortouch;
	Button back,share,save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.effect_activity);
		 share=(Button)findViewById(R.id.share);
		 save=(Button)findViewById(R.id.save);
		back=(Button)findViewById(R.id.back);
		
		
		// Admob code
		
        AdView adView = (AdView) findViewById(R.id.adView);
        // Both entries register test devices for this ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       // Emulator
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")  // Tested on Device
                .build();
         adView.loadAd(adRequest);	

	
        share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				shareImage();
				
			}
		});
		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				saveImage();
			}
		});
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
finish();				
			}
		});
		
		t1=(TextView)findViewById(R.id.t1);
		t2=(TextView)findViewById(R.id.t2);
		t1.setTypeface(MainActivity.typeface);
		t2.setTypeface(MainActivity.typeface);
		
		
		mainimage=(ImageView)findViewById(R.id.imageview);
		// The shared image is read once here, so a later change to MainActivity.image1 shows only
		// in a newly created EffectActivity.
		mainimage.setImageBitmap(MainActivity.image1);
		
		colorfilter=(LinearLayout)findViewById(R.id.colorfilter);
		colorfilter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

	// This screen stays underneath; the editor starts its own EffectActivity after apply.
	startActivity(new Intent(EffectActivity.this, ColorFilter.class));
			}
		});
		
		colortouch=(LinearLayout)findViewById(R.id.colortouch);
		colortouch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

	startActivity(new Intent(EffectActivity.this, ColorTouch.class));
			}
		});
		
}
	
	/**
	 * File names carry System.currentTimeMillis(), so a value of 123456 gives Picture_123456.png.
	 */
	void shareImage() {
		
	// getDrawingCache only returns a bitmap while caching is enabled.
	mainimage.setDrawingCacheEnabled(true);
	Bitmap bitmap = Bitmap.createBitmap(mainimage.getDrawingCache());
 
 // The child path resolves to DCIM/Color Effects on shared external storage, and mkdirs creates
 // any missing levels.
 File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
 // sub folder of DCIM directory
 File pictureFileDir = new File(storageDir,"/Color Effects");
 
 // If the folder cannot be created, the user sees a toast and nothing is shared.
 if(!pictureFileDir.exists()){
  if(!pictureFileDir.mkdirs()){
   Log.d("", "Can't create directory to save image.");
   Toast.makeText(getApplicationContext(), "Can't create directory to save image.",Toast.LENGTH_LONG).show();
   return;
  }
 }
 String photoFile="Picture_" + System.currentTimeMillis() + ".png";
 
 String filename = pictureFileDir.getPath() + File.separator + photoFile;
 File pictureFile = new File(filename);
 try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
     // PNG is lossless, so compress ignores the quality argument 10.
     bitmap.compress(Bitmap.CompressFormat.PNG, 10, fos);
     fos.flush();
     fos.close();
         mainimage.invalidate();
     
 }
  catch (Exception e) {
     // A write failure ends the method after the toast, and finally still runs and turns caching
     // off.
     e.printStackTrace();
     Toast.makeText(getApplicationContext(), "Can't save image.",Toast.LENGTH_LONG).show();
     return;
 }
  finally
  {
	  mainimage.setDrawingCacheEnabled(false);
  }

	// The file Uri points the receiving app at the file just written.
	Uri uri = Uri.fromFile(pictureFile);

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		// createChooser lets the user pick the receiving app each time, with R.string.share as the
		// title.
		startActivity(Intent.createChooser(shareIntent, getString(
				R.string.share)));
	
}
	
	
	/**
	 * Same snapshot and folder steps as shareImage, but writes Picture_<millis>.jpg at full JPEG
	 * quality, confirms with a toast naming the full path, and then scans the file.
	 */
	void saveImage() {
		

		mainimage.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(mainimage.getDrawingCache());
	 
	 File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	 // sub folder of DCIM directory
	 File pictureFileDir = new File(storageDir,"/Color Effects");
	 
	 if(!pictureFileDir.exists()){
	  if(!pictureFileDir.mkdirs()){
	   Log.d("", "Can't create directory to save image.");
	   Toast.makeText(getApplicationContext(), "Can't create directory to save image.",Toast.LENGTH_LONG).show();
	   return;
	  }
	 }
	   String photoFile="Picture_" + System.currentTimeMillis() + ".jpg";
	 
	 String filename = pictureFileDir.getPath() + File.separator + photoFile;
	 File pictureFile = new File(filename);
	 try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
	     bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	     fos.flush();
	     fos.close();
	         mainimage.invalidate();
	         Toast.makeText(getApplicationContext(), getString(R.string.saved_successfully) + filename, Toast.LENGTH_SHORT).show();
	     
	 } catch (Exception e) {
	     e.printStackTrace();
	     Toast.makeText(getApplicationContext(), "Can't save image.",Toast.LENGTH_LONG).show();
	     // The early return also skips the media scan, since no file was written.
	     return;
	 }
	 finally
	 {
		 mainimage.setDrawingCacheEnabled(false);
	 }

	  // media scanner code after image save to sdcard

	  String [] pathName = { pictureFile.getAbsolutePath() };
	  String mimeType = "image/*";

	  // Scanning registers the new JPEG with the media store, and the callback receives the Uri
	  // the store assigned to it.
	  MediaScannerConnection.scanFile(EffectActivity.this, pathName, new String[] {
	         mimeType
	     }, new OnScanCompletedListener() {
	         @Override
	         public void onScanCompleted(String path, Uri uri) {
	              // The viewer opens only after the scan completes, using the scanner's Uri with
	              // the JPEG type.
	              Intent intent = new Intent(Intent.ACTION_VIEW)         	
	              .setDataAndType(uri,"image/jpeg");
  				startActivity(intent);
	         }
	     });
}
	
}
