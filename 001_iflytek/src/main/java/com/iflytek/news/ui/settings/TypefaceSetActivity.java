/*
 * Font-size picker with three radio options mapped to the mode strings "font_standard", "font_big"
 * and "font_huge". onCreate reads an optional scene name from the launching intent and registers
 * this activity as the group's check listener. It then checks the button matching FontManager's
 * current mode. Each check change marks the chosen button with a trailing icon and passes the
 * mode, the scene name and the fontChanged flag to FontManager.changeFontMode.
 */
package com.iflytek.news.ui.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.iflytek.news.R;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.font.FontManager;

/**
 * 设置页面 -- 字体大小
 */
public class TypefaceSetActivity
    extends BaseActivity
    implements RadioGroup.OnCheckedChangeListener{
    
    
    private RadioGroup radioGroup;
    private RadioButton standardRadio; // 标准字体
    private RadioButton bigRadio; // 大字体
    private RadioButton biggerRadio; // 特大字体
    /**
     * Taken from the EXTRA_SCENE extra. It stays null when the intent or the extra is absent, and
     * is passed on as is.
     */
    private String sceneName;
    /**
     * FontManager receives false for the selection made in onCreate and true for every later
     * change.
     */
    private boolean fontChanged;
    
    @Override
    protected boolean isSupportSlideFinish() {
        return true;
    }
    
    @Override
    public boolean isSupportSkinChange() {
        return true;
    }
    
    @Override
    protected void onCreate(Bundle data) {
        super.onCreate(data);
        setContentView(R.layout.news_typeface_set_activity);
        Intent intent = this.getIntent();
        if(intent != null) {
            sceneName = intent.getStringExtra("EXTRA_SCENE");
        }
        setTitleLeftBtnVisibility(true);
        setTitle(R.string.setting_typeface);
        setTitleStyle(19, getResources().getColor(R.color.gray_51));
        radioGroup = (RadioGroup)findViewById(R.id.news_typeface_set_radiogroup);
        standardRadio = (RadioButton)findViewById(R.id.news_typeface_set_standard_radiobutton);
        bigRadio = (RadioButton)findViewById(R.id.news_typeface_set_big_radiobutton);
        biggerRadio = (RadioButton)findViewById(R.id.news_typeface_set_bigger_radiobutton);
        // The listener is registered before the initial setChecked below, so the initial selection
        // also goes through onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
        String mode = FontManager.getInstance().getFontMode();
        // Reset just before setChecked, which calls onCheckedChanged at once. That first call
        // therefore passes false, and the flag becomes true afterwards.
        fontChanged = false;
        if("font_standard".equals(mode)) {
            standardRadio.setChecked(true);
        }else if("font_big".equals(mode)) {
            bigRadio.setChecked(true);
        }else if("font_huge".equals(mode)) {
            biggerRadio.setChecked(true);
        }else {
            standardRadio.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not listed here changes nothing, but still sets fontChanged to true.
        switch (checkedId) {
            case R.id.news_typeface_set_standard_radiobutton:
                selectFontRadio(standardRadio);
                FontManager.getInstance().changeFontMode("font_standard", sceneName, fontChanged);
                break;
            case R.id.news_typeface_set_big_radiobutton:
                selectFontRadio(bigRadio);
                FontManager.getInstance().changeFontMode("font_big", sceneName, fontChanged);
                break;
            case R.id.news_typeface_set_bigger_radiobutton:
                selectFontRadio(biggerRadio);
                FontManager.getInstance().changeFontMode("font_huge", sceneName, fontChanged);
                break;
        }
        fontChanged = true;
    }

    /**
     * All three icons are cleared first, so only the chosen button shows the mark.
     */
    private void selectFontRadio(RadioButton radio) {
        standardRadio.setCompoundDrawables(null, null, null, null);
        bigRadio.setCompoundDrawables(null, null, null, null);
        biggerRadio.setCompoundDrawables(null, null, null, null);
        Drawable drawable = getResources().getDrawable(R.drawable.news_ic_set_font_choice);
        // setCompoundDrawables draws nothing without bounds. The bounds are therefore set to the
        // drawable's minimum size before it is placed on the right.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radio.setCompoundDrawables(null, null, drawable, null);
    }
}
