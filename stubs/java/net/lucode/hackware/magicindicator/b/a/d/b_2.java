/*
 * Stand-in for the tab-indicator library's plain title view (shortened name), written from the
 * app's calls: a centred text in the normal colour (b) that turns the selected colour (a) when
 * its page is selected.
 */
package net.lucode.hackware.magicindicator.b.a.d;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class b_2 extends TextView implements net.lucode.hackware.magicindicator.b.a.a.d {
    private int mSelectedColor = Color.RED;
    private int mNormalColor = Color.DKGRAY;
    private boolean mSelected;

    public b_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = net.lucode.hackware.magicindicator.d.a(context, 10.0);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setTextColor(mNormalColor);
    }

    public void a(int selectedColor) {
        mSelectedColor = selectedColor;
        setTextColor(mSelected ? mSelectedColor : mNormalColor);
    }

    public void b(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(mSelected ? mSelectedColor : mNormalColor);
    }

    @Override
    public void a(int index, int count) {
        mSelected = true;
        setTextColor(mSelectedColor);
    }

    @Override
    public void b(int index, int count) {
        mSelected = false;
        setTextColor(mNormalColor);
    }
}
