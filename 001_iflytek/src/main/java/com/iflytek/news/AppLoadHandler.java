/*
 * Runs application setup in two phases. executeHighImpl is called directly and sets up settings,
 * network, statistics, location, cached channel, news and subscription data, activity monitoring,
 * crash reporting, skins, components and push. The MSG_LOW_PRIORITY message reaches execute and
 * runs executeLowImpl, which starts crash log collection, system monitors, the notice service,
 * shortcuts, permissions, night mode and font scale. Both phases get the context through a weak
 * reference to AppInitializer, and they do nothing once that reference is cleared or the context
 * is null.
 */
package com.iflytek.news;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.thread.BackgroundHandler;
import com.iflytek.common.thread.callback.ThreadType;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.log.TimingLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.component.core.ComponentManager;
import com.iflytek.news.base.activitymonitor.ActivityMonitor;
import com.iflytek.news.base.monitor.MonitorManager;
import com.iflytek.news.base.monitor.MonitorType;
import com.iflytek.news.business.report.BuglyHelper;
import com.iflytek.news.business.report.CrashLogCollection;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.lbs.LbsManager;
import com.iflytek.news.business.lbs.model.LbsType;
import com.iflytek.news.business.newslist.NewsListProvider;
import com.iflytek.news.business.notice.NoticeService;
import com.iflytek.news.business.permission.PermissionHelper;
import com.iflytek.news.business.push.PushController;
import com.iflytek.news.business.umeng.UMengStatsHelper;
import com.iflytek.news.business.umeng.helper.EntryUmengHelper;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.news.ui.common.ShortcutManager;
import com.iflytek.news.ui.font.FontManager;
import com.iflytek.news.ui.nightmode.NightModeManager;
import com.iflytek.news.ui.subscribes.SubscribePresenter;
import com.iflytek.skin.manager.impl.SkinManagerImpl;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序启动Handler，分高优先级和低优先级执行初始化操作
 *
 */
final class AppLoadHandler extends BackgroundHandler {

    /**
     * The only message code execute acts on; any other what value is ignored.
     */
    static final int MSG_LOW_PRIORITY = 2;

    /**
     * Weak, so the handler does not keep the initializer alive; a cleared reference turns both
     * phases into no-ops.
     */
    private WeakReference<AppInitializer> initializerRef;

    AppLoadHandler(AppInitializer initializer) {
        super(ThreadType.APP_LOAD_THREAD, 0);
        initializerRef = new WeakReference<AppInitializer>(initializer);
    }

    @Override
    protected final void execute(Message msg) {
        // Read again for each message because the reference may have been cleared during the
        // two-second delay before delivery.
        AppInitializer getter = initializerRef.get();
        if (getter == null || getter.appContext == null) {
            return;
        }

        switch (msg.what) {
            case AppLoadHandler.MSG_LOW_PRIORITY:
                NewsLog.debug("AppLoader", "MSG_LOW_PRIORITY");
                executeLowImpl(getter.appContext);
                break;
            default:
                break;
        }
    }

    public final void executeHighImpl() {
        AppInitializer getter = initializerRef.get();
        if (getter == null || getter.appContext == null) {
            return;
        }
        Context context = getter.appContext;
        TimingLog.debug("AppLoader", "executeHighImpl start");
        // 对与setting的初始化
        SettingsManager.initialize(context);

        NetworkUtils.init(context);

        // 友盟统计
        UMengStatsHelper statsHelper = UMengStatsHelper.getInstance();
        NewsLog.debug("UMengStatsHelper", "init()");
        // Configuration errors are logged and swallowed, so the rest of the setup still runs.
        try {
            // Stops the statistics library from catching uncaught exceptions; its debug mode
            // follows the log switch.
            MobclickAgent.setCatchUncaughtExceptions(false);
            MobclickAgent.setDebugMode(NewsLog.isEnabled());
            AnalyticsConfig.enableEncrypt(true);
            AnalyticsConfig.setChannel("57010102");
        } catch (Exception e) {
            NewsLog.error("UMengStatsHelper", "init() failed", e);
        }
        // The helper is registered only after configuration, so events on the STATS channel reach
        // it already set up.
        EventBuses.register(statsHelper, BusChannel.STATS);
        // 入场统计
        EntryUmengHelper.init(context);

        LbsManager.init(LbsType.server, context);

        //缓存频道配置
        ChannelListPresenter.getInstance().loadChannelCache2();
        //缓存频道数据
        NewsListProvider.getInstance(context).initCache();
        //缓存订阅数据
        SubscribePresenter.getInstance().loadSubscribeCache();
        // ActivityMonitor needs an Application; for any other Context this step is skipped.
        if (context instanceof Application) {
            ActivityMonitor.init((Application) context);
        }
        // 异常处理
        BuglyHelper.init(context);
        // 换肤
        SkinManagerImpl.getInstance().setContext(context);
        ComponentManager.getInstance().init(context);
        // 消息推送
        PushController.getInstance().initPush();

        TimingLog.debug("AppLoader", "executeHighImpl end");
    }

    /**
     * The context passed in has already been checked for null in execute.
     */
    private void executeLowImpl(Context context) {
        TimingLog.debug("AppLoader", "executeLowImpl start");
        // 崩溃日志收集
        CrashLogCollection.init(context);
        //监测
        List<MonitorType> types = new ArrayList<MonitorType>();
        // Network, phone and screen monitors are started together in one startMonitors call.
        types.add(MonitorType.network);
        types.add(MonitorType.phone);
        types.add(MonitorType.screen);
        MonitorManager.getInstance().startMonitors(types);

        // 后台服务
        Intent snsIntent = new Intent(context, NoticeService.class);
        // Starts NoticeService with an explicit intent, about two seconds after start because of
        // the delay in AppInitializer.start.
        context.startService(snsIntent);

        // 快捷方式初始化获取
        ShortcutManager.init();
        // 权限管理
        PermissionHelper.init(context);
        // 初始化夜间模式管理
        NightModeManager.getInstance().applySkin();
        // 初始化字体管理
        FontManager.getInstance().applyFontScale();
        TimingLog.debug("AppLoader", "executeLowImpl end");
    }

}
