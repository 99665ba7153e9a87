package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.nightmode.NightModeManager;
import com.iflytek.skin.manager.SkinHelper;

/**
 * Night mode setting view.
 */
public final class NightModeSettingView extends SettingItemView {

	public NightModeSettingView(Context context) {
		super(context);
	}

	NightModeManager nightModeManager;
	private NightModeStateListener listener;
	private TextView label;
	private ImageView switchIcon;


	@Override
	protected final void init(Context context) {
		// Must be set before updateSwitch below, which reads it. The listener, registered while
		// the row is attached, keeps the icon in step after each skin switch succeeds or fails.
		nightModeManager = NightModeManager.getInstance();
		listener = new NightModeStateListener(this);
		
	    SkinHelper.create(this)
	    	.addAttr("background", R.drawable.news_list_item_bg)
	    	.apply(true);

	    LinearLayout innerLayout = new LinearLayout(context);
	    innerLayout.setOrientation(LinearLayout.HORIZONTAL);
	    innerLayout.setGravity(Gravity.CENTER);

	    label = new TextView(context);
	    SkinHelper.create(label).addAttr("textColor", R.color.gray_50).apply(false);
	    label.setTextSize(16);
	    LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
	    textParam.weight = 1f;
	    innerLayout.addView(label, textParam);
	    
	    label.setText("夜间模式");
	    
	    switchIcon = new ImageView(context);
	    LinearLayout.LayoutParams switchParam2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    innerLayout.addView(switchIcon, switchParam2);
	    
	      int hPadding = ToastUtil.dip2px(context, 15.0);
	      RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	      rootParam.leftMargin = rootParam.rightMargin = hPadding;
	      addView(innerLayout, rootParam);
	      
	      // Called only after switchIcon exists. Sets both the icon and its enabled state from the
	      // manager's current state.
	      updateSwitch();
	      switchIcon.setOnClickListener(new NightModeClickListener(this));
	      
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		nightModeManager.addNightModeListener(listener);
	}

	/**
	 * The manager is app-wide, so the row stops listening once it leaves the screen.
	 */
	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		nightModeManager.removeNightModeListener(listener);
	}

	/**
	 * Left empty because the icon is refreshed through NightModeStateListener and
	 * NightModeClickListener instead.
	 */
	@Override
	public final void refresh() {		
		
	}

	
	/**
	 * update switch status icon.
	 */
	final void updateSwitch() {
		boolean isDayMode = nightModeManager.isDayMode();
		boolean switching = nightModeManager.isSwitching();
		
		// in day mode the night mode switch shows off (and vice versa)
		int src = isDayMode ? R.drawable.news_switch_close : R.drawable.news_switch_open;
		SkinHelper.create(switchIcon).addAttr("src", src).apply(false);
		// disable the icon while switching skin.
		switchIcon.setEnabled(!switching);
	}
  }
