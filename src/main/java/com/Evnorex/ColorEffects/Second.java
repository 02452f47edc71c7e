/*
 * Keeps a cover bitmap the size of the view and lets finger strokes erase it. onSizeChanged
 * creates the bitmap and the static pcanvas over it, so nothing can paint the cover before the
 * view is laid out. onDraw shows the cover, and each move extends the path and clears along it.
 */
package com.Evnorex.ColorEffects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ColorTouch's drawing view. ColorTouch draws a filtered cover into pcanvas; the finger erases it
 * so that the original picture, the view's background, shows through.
 */
public class Second extends View {

	public static Canvas pcanvas;
	Bitmap bitmap;
	Paint mPaint;
	Path mPath;

	public Second(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPath = new Path();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		// CLEAR makes the stroked pixels transparent instead of painting a colour; this is what
		// erases.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		pcanvas = new Canvas(bitmap);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new touch starts a fresh path, so separate strokes are not joined by a line.
			mPath.reset();
			mPath.moveTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			mPath.lineTo(event.getX(), event.getY());
			// The whole path so far is drawn again on every move; clearing pixels that are already
			// clear changes nothing.
			pcanvas.drawPath(mPath, mPaint);
			invalidate();
			break;
		}
		// Returning true for every action keeps the following move events coming to this view.
		return true;
	}
}
