/*
 * Draws a vertical strip of letters, by default from a string-array resource, and maps each
 * touch's Y position to a letter index that is reported through QuickSideBarListener. onMeasure
 * splits the height below tipsOffset into equal rows, and both onDraw and dispatchTouchEvent rely
 * on those sizes. selectedIndex is the shared state: touch sets it, onDraw renders that letter
 * bold at the selected size, and an up or cancel resets it to -1.
 */
package com.iflytek.news.ui.localchannel.quicksidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.ui.localchannel.quicksidebar.listener.QuickSideBarListener;

import java.util.Arrays;
import java.util.List;

/**
 * 字母条
 *
 */

public class QuickSideBarView extends View {

    /**
     * The constant normalColor
     */
    private int normalColor;

    /**
     * The constant selectedColor
     */
    private int selectedColor;

    /**
     * The constant normalTextSize
     */
    private float normalTextSize;

    /**
     * The constant selectedTextSize
     */
    private float selectedTextSize;

    /**
     * 每个字母的上方位置
     */
    private int tipsOffset;

    /**
     * The constant letters
     */
    private List<String> letters;

    /**
     * The constant selectedIndex
     */
    private int selectedIndex = -1;

    /**
     * 画笔
     */
    private Paint paint = new Paint();

    /**
     * 可点击区域高度
     */
    private int letterAreaHeight;

    /**
     * 每个字母的高度
     */
    private int letterHeight;

    /**
     * 视图宽度
     */
    private int viewWidth;

    /**
     * The Listener.
     */
    private QuickSideBarListener listener;

    /**
     * 构造函数
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public QuickSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化Letters
        letters = Arrays.asList(context.getResources().getStringArray(R.array.quickSideBarLetters));
        // Both colors default to black, so without attributes a selected letter differs only by
        // bold text and size.
        normalColor = context.getResources().getColor(android.R.color.black);
        selectedColor = context.getResources().getColor(android.R.color.black);
        normalTextSize = context.getResources().getDimensionPixelSize(R.dimen.textSize_quicksidebar);
        tipsOffset = context.getResources().getDimensionPixelSize(R.dimen.height_quicksidebartips);
        selectedTextSize = context.getResources().getDimensionPixelSize(R.dimen.textSize_quicksidebar_choose);

        // 初始化自定义属性
        if (attrs != null) {
            // Reads the view's styleable attributes by index, keeping the resource values as
            // defaults when an attribute is absent.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.iflytek.newsclient.R.styleable.QuickSideBarView);
            normalColor = typedArray.getColor(0, normalColor);
            selectedColor = typedArray.getColor(2, selectedColor);
            // Sizes are read as floats, with the pixel sizes loaded above as fallbacks.
            normalTextSize = typedArray.getFloat(3, normalTextSize);
            selectedTextSize = typedArray.getFloat(4, selectedTextSize);
            // 回收内存
            typedArray.recycle();
        }
    }

    /**
     * Instantiates a new Quick side bar view.
     *
     * @param context the context
     */
    public QuickSideBarView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Quick side bar view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public QuickSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Description：View的绘制
     *
     * @param canvas the canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int letterCount = letters.size();
        for (int i = 0; i < letterCount; ++i) {
            // Style is set anew for every letter because the paint is reset at the end of each
            // pass.
            paint.setColor(normalColor);
            paint.setAntiAlias(true);
            paint.setTextSize(normalTextSize);
            if (i == selectedIndex) {
                // 设置画笔样式
                paint.setColor(selectedColor);
                paint.setFakeBoldText(true);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setTextSize(selectedTextSize);// 字体选中大小设置
            }
            Rect bounds = new Rect();
            paint.getTextBounds(letters.get(i), 0, letters.get(i).length(), bounds);
            // 绘制文本
            float posX = (int) (0.5 * (viewWidth - bounds.width()));
            float posY = i * letterHeight + (int) (0.5 * (letterHeight - bounds.height())) + tipsOffset;
            canvas.drawText(letters.get(i), posX, posY, paint);

            // Resetting clears the bold and typeface of a selected letter so the next letter
            // starts plain.
            paint.reset();
        }
    }

    /**
     * Description：测量后计算各字母区域
     *
     * @param widthMeasureSpec  the width measure spec
     * @param heightMeasureSpec the height measure spec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The clickable letter area excludes the top tipsOffset band.
        letterAreaHeight = getMeasuredHeight() - tipsOffset;
        // 获取宽高
        viewWidth = getMeasuredWidth();
        // Integer division drops the remainder: 480 px over 24 letters gives 20 px rows, but 480
        // over 25 gives 19 px with 5 px unused.
        letterHeight = letterAreaHeight / letters.size();
    }

    /**
     * 触摸事件
     *
     * @param event the event
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The touch is mapped to an index by its share of the letter area: touchY 120, tipsOffset
        // 20, area 400 and 20 letters give (100 / 400) * 20 = 5. The cast truncates toward zero,
        // so a touch less than one row above the area still yields 0.
        float touchY = event.getY();

        // 原始选中的字母索引
        int oldSelected = selectedIndex;

        // 当前选中的字母索引
        int currentSelected = (int) ((touchY - tipsOffset) / letterAreaHeight * letters.size());
        // 判断按下还是抬起状态
        switch (action) {
            // Lifting the finger clears the selection and reports that touching stopped, wherever
            // the finger is.
            case MotionEvent.ACTION_UP:
                selectedIndex = -1;
                if (listener != null) {
                    listener.onTouchingChanged(false);
                }
                invalidate();
                break;
            default:
                // The listener hears only of index changes that land on a letter; out-of-range
                // moves still redraw but keep the previous selection.
                if (oldSelected != currentSelected) {
                    if (currentSelected >= 0 && currentSelected < letters.size()) {
                        selectedIndex = currentSelected;
                        if (listener != null) {
                            listener.onLetterChanged(letters.get(selectedIndex), selectedIndex, letterHeight);
                        }
                    }
                    invalidate();
                }
                // Cancel is handled after the change check, so a letter change can be reported and
                // then cleared in the same event.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    selectedIndex = -1;
                    invalidate();
                    if (listener != null) {
                        listener.onTouchingChanged(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touching-started is reported only when the down lands on a letter.
                    if (listener != null && currentSelected >= 0 && currentSelected < letters.size()) {
                        listener.onTouchingChanged(true);
                    }
                }
                break;
        }
        // Returning true consumes every event, so this view receives the whole gesture.
        return true;
    }


    /**
     * Description: 设置QuickSideBarTipsView的监听器
     *
     * @param listener the listener
     */
    public final void setOnLetterChangeListener(QuickSideBarListener listener) {
        this.listener = listener;
    }

    /**
     * Sets 字母.
     *
     * @param letters the letters
     */
    public final void setLetters(List<String> letters) {
        // A null or empty list is ignored and the old letters stay; row height comes from the last
        // measured area, so it stays 0 until the first onMeasure.
        if (!IflyHelper.isEmptyCollection(letters)) {
            this.letters = letters;
            letterHeight = letterAreaHeight / letters.size();
            invalidate();
        }
    }
}
