package com.iflytek.common.mmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iflytek.common.mmp.service.BrowserService;
import com.iflytek.common.mmp.service.ServiceManager;

/**
 * WebView of the in-app browser. Page events go to its {@link BrowserCoreListener}; a page calls
 * the registered services through a prompt "iflytek:[service, action]" (see
 * {@link BrowserChromeClient}).
 */
public class BrowserCore extends WebView {

	/** Time of the last reload click, -1 before the first one. */
	static long lastClickTime = -1;

	final Context context;

	BrowserCoreListener browserCoreListener;

	private final ServiceManager serviceManager;

	public BrowserCore(Context context) {
		super(context);
		this.context = context;
		this.serviceManager = new ServiceManager(context, this);
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		setWebChromeClient(new BrowserChromeClient(this));
		setDownloadListener(new BrowserDownloadListener(this));
		setWebViewClient(new CoreClient());
	}

	public final void setBrowserCoreListener(BrowserCoreListener listener) {
		this.browserCoreListener = listener;
	}

	public final int getOSVersionCode() {
		return Build.VERSION.SDK_INT;
	}

	public final void registerComponents(String name, BrowserService service) {
		serviceManager.addService(name, service);
	}

	/** Reloads the page on click; clicks within a second of the last one are ignored. */
	public final View.OnClickListener getReloadListener() {
		return new ReloadClickListener(this);
	}

	public final String exec(String serviceName, String action, String jsonArgs) {
		return serviceManager.exec(serviceName, action, jsonArgs);
	}

	@Override
	public void destroy() {
		serviceManager.destroyAll();
		super.destroy();
	}

	/** Hands page loading events to the listener. */
	private final class CoreClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return browserCoreListener != null && browserCoreListener.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (browserCoreListener != null) {
				browserCoreListener.onPageStarted(view, url, favicon);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (browserCoreListener != null) {
				browserCoreListener.onPageFinished(view, url);
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			if (browserCoreListener != null) {
				browserCoreListener.onLoadResource(view, url);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (browserCoreListener != null) {
				browserCoreListener.onReceivedError(view, errorCode, description, failingUrl);
			}
		}
	}
}
