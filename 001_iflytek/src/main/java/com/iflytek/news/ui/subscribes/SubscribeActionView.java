/*
 * Provides a follow/unfollow button for one SubscribeItem. bind shows either the icon (subscribed)
 * or the text label (not subscribed), installs the matching click listener and picks the
 * background. While attached, the view listens on the SUBSCRIBE event bus, so a state change
 * posted for the same id rebinds every attached view showing that item. setIcon and
 * setDefaultStyle set the look and may be called before bind.
 */
package com.iflytek.news.ui.subscribes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.common.util.StringUtils;
import com.iflytek.news.R;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.ui.subscribes.event.SubscribeItemStateChange;
import com.iflytek.skin.manager.SkinHelper;

/**
 * <p/>
 * <p/>
 * 订阅操作控件
 */
public class SubscribeActionView extends LinearLayout {

	private TextView textView;
	private ImageView iconView;

	/**
	 * Drawable shown when the item is subscribed; it is set by setIcon and is zero until then.
	 */
	private int iconRes;

	SubscribeStateListener stateListener;

	SubscribeItem item;

	/**
	 * Both backgrounds start as the same red drawable until setDefaultStyle gives them distinct
	 * drawables.
	 */
	private int subscribedBackground = R.drawable.news_sub_action_subscribe_bg_red;
	private int unsubscribedBackground = R.drawable.news_sub_action_subscribe_bg_red;

	public SubscribeActionView(Context context) {
		this(context, null);
	}

	public SubscribeActionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SubscribeActionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

		LayoutInflater.from(context).inflate(R.layout.news_subscribe_action_view, this);

		textView = (TextView) findViewById(R.id.txtview_subscribe_action_text);
		iconView = (ImageView) findViewById(R.id.imgview_subscribe_action_img);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registration follows attach and detach, so a detached view receives no state changes.
		EventBuses.getBus(BusChannel.SUBSCRIBE).register(this);
	}

	public final void setStateListener(SubscribeStateListener listener) {
		stateListener = listener;
	}

	public final void setIcon(int icon) {
		iconRes = icon;

		SkinHelper.create(iconView).addAttr("src", iconRes).apply(false);
	}

	public final void setDefaultStyle() {
		subscribedBackground = R.drawable.news_sub_action_subscribe_gray_state;
		unsubscribedBackground = R.drawable.news_sub_action_subscribe_red_state;

		// Has no effect while no item is bound, because bind calls updateBackground again.
		updateBackground();
	}

	/**
	 * The background follows item.isHasSubed(): a subscribed item uses subscribedBackground,
	 * otherwise unsubscribedBackground, applied through SkinHelper.
	 */
	private void updateBackground() {
		if (item != null) {
			int back;
			if (item.isHasSubed()) {
				back = subscribedBackground;
			} else {
				back = unsubscribedBackground;
			}
			SkinHelper.create(this).addAttr("background", back).apply(false);
		}
	}

	/**
	 * Every call replaces the click listener, so the button always acts opposite to the current
	 * state: a subscribed item gets UnsubscribeClickListener, otherwise SubscribeClickListener.
	 */
	public final void bind(SubscribeItem item) {
		this.item = item;
		if (this.item.isHasSubed()) {
			int icon = this.iconRes;

			textView.setVisibility(View.GONE);
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(icon);
			setOnClickListener(new UnsubscribeClickListener(this));

			if (stateListener != null) {
			}
		} else {
			textView.setVisibility(View.VISIBLE);
			iconView.setVisibility(View.GONE);
			textView.setText("关注");
			setOnClickListener(new SubscribeClickListener(this));
		}
		updateBackground();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBuses.getBus(BusChannel.SUBSCRIBE).unregister(this);
	}

	/**
	 * Handles SubscribeItemStateChange events on the SUBSCRIBE bus. Events for other ids are
	 * ignored; a matching event copies the new state into the item and rebinds the view.
	 */
	public void onEventMainThread(SubscribeItemStateChange event) {
		String subId = event.getSubId();
		if (StringUtils.isEqual(subId, item.getId())) {
			item.setHasSubed(event.isStubbed());
			bind(item);
		}
	}
}
