/*
 * Draws expanding concentric ripples centered in the view. startWave sets running and runs the
 * frame runnable once. addRipple appends a ripple only when the spawn interval has passed. onDraw
 * paints each live ripple with alpha falling as its radius grows, drops ripples older than
 * rippleDuration, and redraws every 10 ms while any remain. stopWave only clears the flag, so
 * existing ripples finish; resetWave removes them at once.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 单个波纹存在的时间
     */
    long rippleDuration = 2000;

    /**
     * 波纹产生的时间周期，产生多个
     */
    int spawnInterval = 500;

    float maxRadius;

    float baseRadius;

    private float radiusRatio = 0.85f;

    private boolean radiusFixed;

    /**
     * Live ripples in spawn order; onDraw removes each one once its startTime is rippleDuration
     * old.
     */
    List<WaveInterpolator> ripples = new ArrayList<>();

    boolean running;

    long lastSpawnTime;

    Runnable tickRunnable = new WaveFrameRunnable(this);

    Interpolator alphaInterpolator = new LinearInterpolator();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    // 距上次产生波纹已超过间隔时新增一个波纹
    static void addRipple(WaveView view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - view.lastSpawnTime >= view.spawnInterval) {
            WaveInterpolator ripple = new WaveInterpolator(view);
            view.ripples.add(ripple);
            view.invalidate();
            view.lastSpawnTime = currentTimeMillis;
        }
    }

    public final void setPaintStyle(Paint.Style style){
        paint.setStyle( style );
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View#onSizeChanged(int, int, int, int)
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!radiusFixed) {
            // Example: a 200 by 200 view with the wide ratio 0.92 gives a max radius of 92 px.
            maxRadius = Math.min(w, h) * radiusRatio / 2;
        }
    }

    public final void setWideRadiusRatio(){
        this.radiusRatio = 0.92f;
    }


    public final void setBlackPaint(){
        this.paint.setColor(Color.BLACK);
    }


    public final void startWave() {
        if (!running) {
            running = true;
            // 手动调用一次
            tickRunnable.run();
        }
    }

    /**
     * 停止波纹
     */
    public final void stopWave() {
        this.running = false;
    }

    /**
     * 重置
     */
    public final void resetWave() {
        running = false;
        ripples.clear();
        // Removes any queued run of the frame runnable from the view's message queue.
        removeCallbacks(tickRunnable);
        invalidate();
    }



    /* (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<WaveInterpolator> iterator = ripples.iterator();
        while (iterator.hasNext()) {
            WaveInterpolator ripple = iterator.next();
            float radius = ripple.computeInterpolatedValue();
            if (System.currentTimeMillis() - ripple.startTime < rippleDuration) {
                // Alpha fades linearly from 255 at baseRadius to 0 at maxRadius; a ripple halfway
                // between them draws at 127.
                paint.setAlpha( (int)(255 - alphaInterpolator.getInterpolation((ripple.computeInterpolatedValue() - baseRadius) / (maxRadius - baseRadius)) * 255) );
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);

            } else {
                iterator.remove();
            }
        }
        // The redraw loop ends by itself once every ripple has expired.
        if (ripples.size() > 0){
            postInvalidateDelayed(10);
        }
    }

    /**
     * 设置波纹起始半径
     */
    public final void setBaseRadius(float radius) {
        this.baseRadius = radius;
    }

    public final void setSlowSpawn() {
        this.spawnInterval = 800;
    }

}
