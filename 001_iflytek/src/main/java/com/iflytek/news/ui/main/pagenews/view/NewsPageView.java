/*
 * Home news page: a tab indicator above a ViewPager with one page per channel, plus settings and
 * channel-edit buttons. init3 and refreshChannels2 copy the channel list from NewsChannelData and
 * refresh the navigator and the ChannelPagerAdapter. Each per-channel call that takes an id turns
 * it into a position with channelData.indexOf and forwards it to the adapter, which owns the
 * pages. channelData is set only in init3, so init3 must run before any method that reads it. The
 * three custom skin attributes are registered in the constructor before the navigator's skin is
 * applied.
 */
package com.iflytek.news.ui.main.pagenews.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.ChannelInfo;
import com.iflytek.news.business.statistics.channel.StatisticsReporter;
import com.iflytek.news.ui.channel.ChannelManager;
import com.iflytek.news.ui.main.pagenews.contract.NewsChannelData;
import com.iflytek.news.ui.main.pagenews.contract.NewsPageContract;
import com.iflytek.news.ui.main.pagenews.contract.provider.ChannelItemProvider;
import com.iflytek.news.ui.main.pagenews.model.LoadMode;
import com.iflytek.news.ui.main.pagenews.view.skin.CommonNavigatorSkin;
import com.iflytek.news.ui.main.pagenews.view.skin.LabelNormalColorSkin;
import com.iflytek.news.ui.main.pagenews.view.skin.LabelSelectedColorSkin;
import com.iflytek.news.ui.settings.SettingsHelper;
import com.iflytek.news.ui.video.VideoManager;
import com.iflytek.news.ui.video.VideoSource;
import com.iflytek.skin.manager.SkinManager;
import com.iflytek.skin.manager.attr.SkinAttribute;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 首页新闻列表
 *
 */
public class NewsPageView extends LinearLayout implements NewsPageContract {
    private NewsChannelData channelData;
    /**
     * A snapshot copy of the channel list, replaced rather than changed in place on each init or
     * refresh; package-private.
     */
    List<ChannelInfo> channels = new ArrayList<>();
    /**
     * Created with this view at field initialisation and attached to the pager at the end of the
     * constructor.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);
    private Context context;

    MagicIndicator indicator;
    private net.lucode.hackware.magicindicator.b.a.a_2 navigator;
    private ViewPager viewPager;
    private ImageView settingButton;
    private ImageView editButton;
    ChannelPagerAdapter pagerAdapter;
    ChannelItemProvider itemProvider;
    View redDot;

    public NewsPageView(Context context) {
        this(context, null);
    }

    public NewsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // These registrations must come before applySkin below, which uses the
        // "commonNavigatorChange" attribute.
        SkinManager.getInstance().registerSkinAttr("commonNavigatorChange", CommonNavigatorSkin.class);
        SkinManager.getInstance().registerSkinAttr("labelNormalColor", LabelNormalColorSkin.class);
        SkinManager.getInstance().registerSkinAttr("labelSelectedColor", LabelSelectedColorSkin.class);

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.news_view_home_channel_news, this);
        indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        navigator = new net.lucode.hackware.magicindicator.b.a.a_2(context);
        SkinAttribute attr = new SkinAttribute("commonNavigatorChange");
        SkinManager.getInstance().applySkin(navigator, attr);
        navigator.a(new IndicatorListener(this));
        indicator.setNavigator(navigator);
        viewPager = (ViewPager) findViewById(R.id.home_news_viewpager);
        settingButton = (ImageView) findViewById(R.id.user_setting);
        redDot = findViewById(R.id.user_setting_red_dot);
        // The dot is only made visible here; hiding it later goes through setRedDotVisible.
        if (SettingsHelper.needShowRedDot()) {
            redDot.setVisibility(VISIBLE);
        }
        editButton = (ImageView) findViewById(R.id.edit_channel);

        settingButton.setOnClickListener(new SettingButtonClickListener(this, context));
        editButton.setOnClickListener(new EditButtonClickListener(this));

        // The adapter starts with no channel data; init3 supplies it.
        pagerAdapter = new ChannelPagerAdapter(context);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public final void init3(NewsChannelData data) {
        if (Logger.isEnabled()) {
            Logger.d("NewsPageView", "init()");
        }
        this.channelData = data;
        // Copying means later changes to the list held by channelData do not reach channels until
        // refreshChannels2 copies again.
        this.channels = new ArrayList<>(this.channelData.getChannels());
        this.navigator.b();
        this.pagerAdapter.setChannelData(data);
    }

    @Override
    public final void setItemProvider(ChannelItemProvider itemProvider) {
        this.itemProvider = itemProvider;
        this.pagerAdapter.setItemProvider(this.itemProvider);
    }

    @Override
    public final void showToast(String tip) {
        ToastUtil.showToast(context, tip);
    }

    @Override
    public final void refreshChannels2() {
        if (Logger.isEnabled()) {
            Logger.d("NewsPageView", "refreshChannels()");
        }
        //更新显示频道
        this.channels = new ArrayList<>(this.channelData.getChannels());
        this.navigator.b();
        // The current index is read before the adapter is notified. The pager then jumps there
        // without animation, so it lands on the right page once the new page set is in place.
        int pos = this.channelData.getCurrentIndex();
        this.pagerAdapter.notifyDataSetChanged();
        this.viewPager.setCurrentItem(pos, false);
    }

    @Override
    public final void refreshViewDisplay2(boolean bRefreshData) {
        Logger.d("NewsPageView", "refreshViewDisplay()| hasListStructureChanged= " + bRefreshData);
        pagerAdapter.refreshViewDisplay(bRefreshData);
    }

    @Override
    public final void updateChannelBadge(String channelId) {
        // No badge work is done when the navigator returns no title view for the index. For a new
        // channel, a 6dp circle image inside a RelativeLayout is built and handed to the title
        // view along with two c objects, and the shown badge is reported to statistics. Otherwise
        // null is handed over in its place.
        int index = channelData.indexOf(channelId);
        net.lucode.hackware.magicindicator.b.a.d.a.b_2 simplePagerTitleView =
                (net.lucode.hackware.magicindicator.b.a.d.a.b_2) navigator.c(index);
        if (simplePagerTitleView != null) {
            Context context = getContext();
            ChannelManager.getInstance();
            if (ChannelManager.isNewChannel(channelId)) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                ImageView imgView = new ImageView(context);
                imgView.setImageResource(R.drawable.news_shape_circle);
                int hvGap = ToastUtil.dpToPx(context, 6.0);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(hvGap, hvGap);
                relativeLayout.addView(imgView, params);
                simplePagerTitleView.a(relativeLayout);
                net.lucode.hackware.magicindicator.b.a.d.a.c c1 = new net.lucode.hackware.magicindicator.b.a.d.a.c(
                        net.lucode.hackware.magicindicator.b.a.d.a.a_2.g);
                simplePagerTitleView.a(c1);
                net.lucode.hackware.magicindicator.b.a.d.a.c c2 = new net.lucode.hackware.magicindicator.b.a.d.a.c(
                        net.lucode.hackware.magicindicator.b.a.d.a.a_2.f);
                simplePagerTitleView.b(c2);
                StatisticsReporter.reportBadgeShown(channelId);
            } else {
                simplePagerTitleView.a((View) null);
            }
        }
    }

    @Override
    public final void refreshToCurrentChannel2() {
        // The pager is moved only when its page differs from the current index; unlike
        // refreshChannels2 this move uses the pager's default animated change.
        int pos = this.channelData.getCurrentIndex();

        if (pos == this.viewPager.getCurrentItem()) {
            Logger.d("NewsPageView", "refreshToCurrentChannel()| viewpager not need change, pos= " + pos);
        } else {
            this.viewPager.setCurrentItem(pos);
        }
    }

    @Override
    public final void showChannelLoading(String channelId) {
        // The id-based methods from here down share one pattern: look up the channel's position in
        // channelData, then let the pager adapter act on that page.
        int index = channelData.indexOf(channelId);
        pagerAdapter.showChannelLoading(index);
    }

    @Override
    public final void onChannelSelected(String channelId) {
        int pos = this.channelData.indexOf(channelId);
        this.pagerAdapter.onChannelSelected(pos);
        // After the adapter is told of the selection, video playback is marked as coming from the
        // home page.
        VideoManager.getInstance(getContext()).setSource(VideoSource.home);
    }

    @Override
    public final void refreshItemState2(String channelId) {
        Logger.d("NewsPageView", "refreshItemState()| channelId= " + channelId);
        int pos = channelData.indexOf(channelId);
        pagerAdapter.refreshItemState(pos);
    }

    @Override
    public final void startLoadAnimation(String channelId, LoadMode mode) {
        int pos = channelData.indexOf(channelId);
        pagerAdapter.startLoadAnimation(pos, mode);
    }

    @Override
    public final void setChannelProgress(String channelId, int progress) {
        int pos = channelData.indexOf(channelId);
        pagerAdapter.setChannelProgress(pos, progress);
    }

    @Override
    public final void setChannelCount(String channelId, int count) {
        int pos = channelData.indexOf(channelId);
        pagerAdapter.setChannelCount(pos, count);
    }

    @Override
    public final void stopLoadAnimation3(String channelId, LoadMode mode) {
        Logger.d("NewsPageView", "stopLoadAnimation()| channelId= " + channelId);
        int pos = channelData.indexOf(channelId);
        pagerAdapter.stopLoadAnimation(pos, mode);
    }

    @Override
    public final void clearChannelState(String channelId) {
        int pos = channelData.indexOf(channelId);
        pagerAdapter.clearChannelState(pos);
    }

    @Override
    public final void resetChannelState(String channelId) {
        int pos = channelData.indexOf(channelId);
        pagerAdapter.resetChannelState(pos);
    }

    /**
     * INVISIBLE hides the dot but keeps its space in the layout, unlike GONE.
     */
    public final void setRedDotVisible(boolean isVisible) {
        if (redDot != null) {
            redDot.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
    }

    public final void refreshPager() {
        // Guarded by a null check, although the constructor always creates the adapter.
        if (pagerAdapter != null) {
            pagerAdapter.refresh();
        }
    }
}
