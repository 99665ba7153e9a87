/*
 * Draws rings centred in the view that grow and fade. addWave appends a Wave at most once per
 * waveInterval. onDraw paints each ring with an alpha that falls as its radius moves from
 * minRadius towards maxRadius, drops rings older than waveDuration, and redraws every 10 ms while
 * any remain. start() runs drawTask once, guarded by running, and stop() only clears that flag;
 * Wave and WaveTask both receive this view.
 */
package com.iflytek.news.ui.speech.synthesize;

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

/**
 * 播报中的波动View
 * 一层一层向外扩散、逐渐透明的圆圈
 */
public class WaveView extends View {
    private Paint paint;
    /**
     * maxRadius is derived from the view size in onSizeChanged, while minRadius has to be set by
     * the caller.
     */
    float minRadius, maxRadius;
    boolean running;
    long lastWaveTime;
    private boolean radiusFixed;
    private float radiusRatio = 0.85f;
    long waveDuration = 2000;
    /**
     * Minimum gap in milliseconds between two new rings; setSlowInterval raises it to 800.
     */
    int waveInterval = 500;
    Interpolator alphaInterpolator = new LinearInterpolator();
    List<Wave> waves = new ArrayList<Wave>();

    Runnable drawTask = new WaveTask(this);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setStyle(Paint.Style.FILL);
    }

    // 距上一个波纹超过间隔时添加新的波纹
    void addWave() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastWaveTime >= waveInterval) {
            Wave wave = new Wave(this);
            waves.add(wave);
            invalidate();
            lastWaveTime = currentTimeMillis;
        }
    }

    public final void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!radiusFixed) {
            // For a 200×300 view, 200 × 0.85 / 2 gives 85; after setFullRadiusRatio it gives 95.
            maxRadius = Math.min(w, h) * radiusRatio /2;
        }
    }

    public final void setFullRadiusRatio() {
        radiusRatio = 0.95f;
    }

    public final void setColor(int color) {
        paint.setColor(color);
    }

    public final void start() {
        // The guard keeps a second start() from running drawTask again while it is already
        // running.
        if (!running) {
            running = true;
            drawTask.run();
        }
    }

    public final void stop() {
        // Rings already added keep drawing until their age passes waveDuration.
        running = false;
    }

    protected void onDraw(Canvas canvas) {
        Iterator<Wave> iter = waves.iterator();
        while (iter.hasNext()) {
            Wave wave = iter.next();
            float rad = wave.getRadius();
            long life = System.currentTimeMillis() - wave.startTime;
            if (life < waveDuration) {
                // A ring halfway between the radii gives ratio 0.5, so a linear interpolator gives
                // alpha about 128 and an accelerate interpolator (0.25) gives about 191.
                float ratio = (wave.getRadius() - wave.waveView.minRadius) / (wave.waveView.maxRadius - wave.waveView.minRadius);
                int alpha = (int) (0xFF - wave.waveView.alphaInterpolator.getInterpolation(ratio) * 0xFF);
                paint.setAlpha(alpha);
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, rad, paint);
            } else {
                // Expired rings are removed through the iterator, which is safe while iterating
                // over the list.
                iter.remove();
            }
        }
        // Redraws keep being scheduled only while rings remain, so drawing stops by itself once
        // the last ring expires.
        if (waves.size() > 0) {
            postInvalidateDelayed(10);
        }
    }


    public final void setMinRadius(float radius) {
        minRadius = radius;
    }


    public final void setWaveDuration(long duration) {
        waveDuration = duration;
    }

    public final void setSlowInterval() {
        waveInterval = 800;
    }

    public final void setInterpolator(Interpolator interpolator) {
        alphaInterpolator = interpolator;
        // A null interpolator falls back to linear, so onDraw always has one to call.
        if (alphaInterpolator == null) {
            alphaInterpolator = new LinearInterpolator();
        }
    }
}
