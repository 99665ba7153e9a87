/*
 * An ImageView that multiplies its drawable by a tint colour and attaches that filter lazily when
 * it draws. setTint only stores the filter and invalidates. onDraw puts the filter on the current
 * drawable and keeps a weak reference to it, so a drawable swapped in later is filtered again on
 * the next draw.
 */
package com.iflytek.skin.manager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ShadowImageView extends ImageView {

    /**
     * Starts true, so no filter is attached until setTint has supplied one.
     */
    private boolean filterApplied = true;
    private PorterDuffColorFilter tintFilter;
    private WeakReference<Drawable> lastDrawable = null;

    public ShadowImageView(Context context) {
	this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
	this(context, attrs, 0);
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    public final void setTint(int color) {
	this.filterApplied = false;
	this.tintFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
	invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
	Drawable drawable = getDrawable();
	// a new drawable has to get the tint again
	if ((this.lastDrawable != null) && (drawable != this.lastDrawable.get()))
	{
	    this.filterApplied = false;
	}
	if ((!this.filterApplied) && (drawable != null)) {
	    drawable.setColorFilter(this.tintFilter);
	    this.lastDrawable = new WeakReference<>(drawable);
	    this.filterApplied = true;
	}
	super.onDraw(canvas);
    }

}
