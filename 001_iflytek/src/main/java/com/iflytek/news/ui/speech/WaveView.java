/*
 * Draws expanding concentric circles as a pulse effect. spawnCircle adds a circle only when
 * spawnInterval ms have passed since the last one. Each circle is drawn until duration ms after
 * its start, with alpha falling from 255 toward 0 as its radius moves from radius to maxRadius.
 * onDraw drops expired circles and asks for another frame every 10 ms while any remain, so stop()
 * only ends the running state and existing circles finish fading.
 */
package com.iflytek.news.ui.speech;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {

	/**
	 * The start and end radius of each ring. maxRadius comes from the view size unless radiusFixed
	 * is set.
	 */
	float radius, maxRadius;
	private float scaleFactor = 0.85f;
	private boolean radiusFixed;
	private Paint paint;
	boolean running;
	long lastSpawnTime, duration = 2000;
	int spawnInterval = 500;
	Interpolator interpolator = new LinearInterpolator();
	List<Circle> circles = new ArrayList<Circle>();
	Runnable spawnRunnable = new SpawnRunnable(this);

	// Adds a new circle if the spawn interval has elapsed since the last one
	static void spawnCircle(WaveView view) {
		// Example: with the 800 ms interval of useSlowSpawn, a call 500 ms after the last spawn
		// adds nothing. A call at 800 ms adds a circle and resets lastSpawnTime.
		long now = System.currentTimeMillis();
		if (now - view.lastSpawnTime >= view.spawnInterval) {
			Circle circle = new Circle(view);
			view.circles.add(circle);
			view.invalidate();
			view.lastSpawnTime = now;
		}
	}

	public WaveView(Context context) {
		this(context, null);
	}

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		setStyle(Paint.Style.FILL);
	}

	public final void setStyle(Paint.Style s) {
		this.paint.setStyle(s);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (!radiusFixed) {
			int minWH = Math.min(w, h);
			maxRadius = minWH * scaleFactor / 2.f;
		}
	}

	public final void setLargeScale() {
		scaleFactor = 0.95f;
	}

	public final void setColor(int color) {
		this.paint.setColor(color);
	}

	/**
	 * Runs spawnRunnable once, synchronously, when not already running; repeated starts are
	 * ignored.
	 */
	public final void start() {
		if (!running) {
			running = true;
			spawnRunnable.run();
		}
	}

	/**
	 * Only clears the flag; circles already on screen keep fading and onDraw removes them.
	 */
	public final void stop() {
		running = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Iterator<Circle> iterator = circles.iterator();
		while (iterator.hasNext()) {
			Circle c = iterator.next();
			float r = c.getRadius();
			if (System.currentTimeMillis() - c.startTime < duration) {
				// progress is 0 at the base radius and 1 at maxRadius, so alpha goes from 255 to
				// 0. Halfway on a linear curve gives (int)127.5 = 127.
				float progress = (c.getRadius() - c.waveView.radius) / (c.waveView.maxRadius - c.waveView.radius);
				paint.setAlpha((int) (255 - 255 * c.waveView.interpolator.getInterpolation(progress)));
				canvas.drawCircle(getWidth() / 2, getHeight() / 2, r, paint);
			}
			else {
				iterator.remove();
			}
		}
		// Once the list is empty, drawing stops until spawnCircle invalidates again.
		if (circles.size() > 0) {
			postInvalidateDelayed(10);
		}
	}

	public final void setRadius(float radius) {
		this.radius = radius;
	}

	public final void setDuration(long duration) {
		this.duration = duration;
	}

	public final void useSlowSpawn() {
		this.spawnInterval = 800;
	}

	/**
	 * null falls back to a linear curve, so onDraw always has an interpolator.
	 */
	public final void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
		if (this.interpolator == null) {
			this.interpolator = new LinearInterpolator();
		}
	}
}
