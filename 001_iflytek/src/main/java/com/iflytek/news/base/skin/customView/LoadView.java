/*
 * Spins a loading bitmap in place. A Timer thread posts a message every 80 ms, and the Handler
 * turns the image matrix 30 degrees about the bitmap's centre. The timer starts at construction,
 * is cancelled on detach, and starts again on reattach.
 */
package com.iflytek.news.base.skin.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.iflytek.news.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义ProgressBar
 * 
 */
public class LoadView extends ImageView {
	
	private Bitmap bitmap;
	Matrix matrix;
	float degrees=0;
	int width,height;
	private Timer timer;
	public LoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LoadView(Context context) {
		super(context);
		init();
	}

	Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Twelve steps of 30 degrees make one turn: degrees goes 30, 60 … 360, then resets to
			// 0, so it never grows past 360.
			degrees=degrees+30;
			matrix.setRotate(degrees, width,height);
			setImageMatrix(matrix);
			if (degrees==360) {
				degrees=0;
			}
		}
	};
	private void init(){
		// The MATRIX scale type is what lets setImageMatrix position the drawn image.
		setScaleType(ScaleType.MATRIX);
		bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.news_commonlistview_loading);
		setImageBitmap(bitmap);
		matrix=new Matrix();
		// Half of the bitmap's width and height gives the rotation pivot at its centre.
		width=bitmap.

	getWidth()/2;height=bitmap.

	getHeight()/2;
		//开启定时器
		startTimer();
	}

	private void startTimer() {
		timer=new Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				// The timer thread only posts a message, and the matrix change runs in
				// handleMessage on the Handler's looper.
				handler.sendEmptyMessage(0);
			}
		},0,80);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// init already started a timer, so a new one is made only after a detach has cancelled it.
		if (timer==null) {
			startTimer();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (timer!=null) {
			timer.cancel();
			timer=null;
		}
		// Drops ticks already queued, so no rotation runs after detach.
		handler.removeMessages(0);
		super.onDetachedFromWindow();
	}
}
