package com.iflytek.news.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.common.util.net.NetworkUtils;

/**
 * Toasts and the small view, size and text helpers the screens share. Sizes given by the layout
 * design are for a 720 px wide screen and are scaled to the real width.
 */
public final class ToastUtil {

	/** The toast last built, on the main thread. */
	static Toast toast;

	private ToastUtil() {
	}

	public static void show(final Context context, final String text, final boolean longDuration) {
		if (context == null || TextUtils.isEmpty(text)) {
			return;
		}
		// A toast can only be made on a thread with a looper: from another thread it is made and
		// shown on the main thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			MainHandler.getHandler().post(new Runnable() {
				@Override
				public void run() {
					show(context, text, longDuration);
				}
			});
			return;
		}
		toast = Toast.makeText(context.getApplicationContext(), text,
				longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void show(Context context, String text) {
		show(context, text, false);
	}

	public static void showToast(Context context, String text, boolean longDuration) {
		show(context, text, longDuration);
	}

	public static void showToast(Context context, String text) {
		show(context, text, false);
	}

	public static void showShortToast(Context context, String text) {
		show(context, text, false);
	}

	public static void showTip(Context context, String text) {
		show(context, text, false);
	}

	public static void showWarning(Context context, String text) {
		show(context, text, false);
	}

	public static void showLong(Context context, String text) {
		show(context, text, true);
	}

	public static int dpToPx(Context context, double dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
	}

	public static int dipToPx(Context context, double dp) {
		return dpToPx(context, dp);
	}

	public static int dip2px(Context context, double dp) {
		return dpToPx(context, dp);
	}

	public static int dp2px(Context context, double dp) {
		return dpToPx(context, dp);
	}

	/** Scales a size from the 720 px design width to this screen. */
	public static int toPx(int designPx) {
		return NetworkUtils.getScreenWidth() * designPx / 720;
	}

	public static int scaleSize(int designPx) {
		return toPx(designPx);
	}

	public static int scaleToScreen(int designPx) {
		return toPx(designPx);
	}

	public static int getScaledValue(int designPx) {
		return toPx(designPx);
	}

	/** Seconds as m:ss, or h:mm:ss from one hour on. */
	public static String formatDuration(long seconds) {
		long h = seconds / 3600;
		long m = seconds % 3600 / 60;
		long s = seconds % 60;
		return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
	}

	public static void setText(TextView view, CharSequence text) {
		view.setText(text == null ? "" : text);
	}

	public static void setTextSafely(TextView view, CharSequence text) {
		if (view != null) {
			setText(view, text);
		}
	}

	public static void setTextIfNotEmpty(TextView view, CharSequence text) {
		if (!TextUtils.isEmpty(text)) {
			view.setText(text);
		}
	}

	/** Shows at most maxChars characters, ending in an ellipsis when cut. */
	public static void setEllipsizedText(TextView view, String text, int maxChars) {
		if (text != null && text.length() > maxChars) {
			text = text.substring(0, maxChars) + "...";
		}
		setText(view, text);
	}

	public static Drawable getAppIcon(Context context, String packageName) {
		try {
			return context.getPackageManager().getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static Bitmap toRoundBitmap(Bitmap source) {
		if (source == null) {
			return null;
		}
		int size = Math.min(source.getWidth(), source.getHeight());
		Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		float r = size / 2f;
		new Canvas(out).drawCircle(r, r, r, paint);
		return out;
	}

	public static void hideKeyboard(Context context, View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showKeyboard(Context context, View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/** Whether the event's screen point lies on the view. */
	public static boolean isTouchInView(MotionEvent event, View view) {
		if (view == null) {
			return false;
		}
		int[] loc = new int[2];
		view.getLocationOnScreen(loc);
		Rect rect = new Rect(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
		return rect.contains((int) event.getRawX(), (int) event.getRawY());
	}

	public static boolean isTouchInside(MotionEvent event, View view) {
		return isTouchInView(event, view);
	}

	/** Moves the view from its current parent into the given one. */
	public static void attachView(ViewGroup parent, View view, ViewGroup.LayoutParams params) {
		ViewParent old = view.getParent();
		if (old == parent) {
			return;
		}
		if (old instanceof ViewGroup) {
			((ViewGroup) old).removeView(view);
		}
		parent.addView(view, params);
	}

	public static void addChildView(ViewGroup parent, View view, ViewGroup.LayoutParams params) {
		attachView(parent, view, params);
	}

	public static void addToParent(ViewGroup parent, View view, ViewGroup.LayoutParams params) {
		attachView(parent, view, params);
	}

	/** Keeps the soft keyboard hidden until a field asks for it. */
	public static void applyWindow(Window window) {
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
}
