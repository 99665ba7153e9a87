/*
 * Draws the tip bubble: a square as wide as the measured view, with three rounded corners and one
 * square corner, and the current text centered across it. setText computes the text position from
 * the sizes stored in onMeasure, so text set before measurement is placed using zero sizes until
 * it is set again. Nothing is drawn while the text is empty.
 */
package com.iflytek.news.ui.localchannel.quicksidebar.tipsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.iflytek.news.R;

/**
 * The type Quick side bar tips item view.
 *
 */
public class QuickSideBarTipsItemView extends View {

    /**
     * 画笔对象
     */
    private Paint bgPaint;
    private Paint textPaint;
    /**
     * 视图宽度
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * 半径
     */
    private int radius;
    /**
     * 文本
     */
    private String text = "";
    /**
     * 文本横坐标
     */
    private int textX;
    /**
     * 文本纵坐标
     */
    private int textY;
    /**
     * 矩形
     */
    private RectF rect = new RectF();
    /**
     * 路径
     */
    private Path path = new Path();
    private int textColor;
    private int bgColor;
    private float textSize;

    /**
     * 构造函数
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public QuickSideBarTipsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public QuickSideBarTipsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textColor = context.getResources().getColor(android.R.color.black);
        bgColor = context.getResources().getColor(android.R.color.darker_gray);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.textSize_quicksidebartips);

        // 初始化自定义属性
        if (attrs != null) {
            // Reads QuickSideBarView's styleable attributes by index, with the resource colors and
            // size as defaults.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.iflytek.newsclient.R.styleable.QuickSideBarView);
            textColor = typedArray.getColor(0, textColor);
            bgColor = typedArray.getColor(1, bgColor);
            // Index 3 is read as a float, the same index QuickSideBarView reads for its normal
            // text size.
            textSize = typedArray.getFloat(3, textSize);
            // 回收内存
            typedArray.recycle();
        }


        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    /**
     * 测量视图大小
     *
     * @param widthMeasureSpec  the width measure spec
     * @param heightMeasureSpec the height measure spec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽度
        viewWidth = getMeasuredWidth();
        // Height copies width to make the bubble square, and the radius is half the width: a 60 px
        // width gives a 30 px radius.
        viewHeight = viewWidth;
        radius = (int) (0.5 * viewWidth);
    }

    /**
     * View的绘制
     *
     * @param canvas the canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            // 背景透明
            canvas.drawColor(getResources().getColor(android.R.color.transparent));
            // 画矩形
            rect.set(0, 0, viewWidth, viewHeight);
            // 绘制圆角矩形
            float[] radii;
            // Configuration.getLayoutDirection exists only from API 17, so the version check must
            // come first. Radii run top-left, top-right, bottom-right, bottom-left, so RTL squares
            // the bottom-left corner and LTR squares the bottom-right.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                    getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // 从右到左布局
                radii = new float[]{radius, radius, radius, radius,
                        radius, radius, 0, 0};
            } else {
                // 从左到右布局
                radii = new float[]{radius, radius, radius, radius,
                        0, 0, radius, radius};
            }
            // The path is rebuilt on every draw because size and direction can change between
            // draws.
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);

            canvas.drawPath(path, bgPaint);
            // 绘制文本
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    /**
     * 设置文本
     *
     * @param text the text
     */
    public final void setText(String text) {
        // Text must not be null, since its length is read for the bounds.
        this.text = text;
        Rect rect = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        // With viewWidth 60 and text width 20, textX is 20; with viewHeight 60 and text height 24,
        // the baseline textY is 36.
        textX = (int) (0.5 * (viewWidth - rect.width()));
        textY = viewHeight - rect.height();
        invalidate();
    }
}
