/*
 * Window helpers for activities: they read the theme's action bar height, set the status bar color
 * or make it transparent, and lay content out behind the system bars. Both status bar methods
 * first clear the translucent status flag through setWindowFlag. The platform ignores
 * setStatusBarColor while that flag is set.
 */
package app.device3;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.resources3.ColorIds;

public class WindowUtils {

	/**
	 * Returns 0 when the theme does not resolve actionBarSize. Otherwise the complex dimension
	 * value is turned into pixels using the display metrics.
	 */
	public static int getActionBarHeight(Activity activity) {
		int actionBarHeight = 0;
		TypedValue tv = new TypedValue();
		if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
			actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
		}

		return actionBarHeight;
	}

	/**
	 * colorRes is a color resource id and is resolved before it is applied. Passing true ignores
	 * it and uses a transparent bar.
	 */
	public static void setStatusBarColorRes(Activity activity, boolean setStatusBarTransparent, int colorRes) {
		if (setStatusBarTransparent) {
			setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
			activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		} else {
			setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
			activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
		}
	}

	/**
	 * Same as setStatusBarColorRes, but the opaque case always uses colorPrimaryDark.
	 */
	public static void setStatusBarPrimary(Activity activity, boolean setStatusBarTransparent) {
		if (setStatusBarTransparent) {
			setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
			activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		} else {
			setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
			activity.getWindow().setStatusBarColor(activity.getResources().getColor(ColorIds.colorPrimaryDark));
		}
	}

	/**
	 * Layout-fullscreen with layout-stable lets content draw under the status bar while insets
	 * stay fixed as the bars show and hide.
	 */
	public static void setLayoutFullscreen(Activity activity) {
		activity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

		activity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}

	/**
	 * Changes the window's attribute flags and then writes them back, because edits to the params
	 * take effect only through setAttributes. For example, flags 0b0110 with bits 0b0100 and on
	 * false become 0b0010.
	 */
	private static void setWindowFlag(Activity activity, final int bits, boolean on) {
		Window win = activity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
