/*
 * Handles orientation locking, system bar styling, screen measurement and dp conversion for
 * activities. The orientation and size-class queries read Resources.getSystem(), the system-wide
 * configuration, while lockPortraitIfPhone reads the activity's own. The orientation and
 * navigation-bar decisions consult the shared DeviceType, so they depend on detect having run.
 * lockPortraitIfPhone also depends on a feature flag.
 */
package app.config5;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;

import app.core.manager.LaunchDarklyManager2;

public class ScreenUtils {
    public static void unlockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    public static void lockPortraitIfPhone(Activity activity) {
        // With the flag on, every device that is not TV-like, tablets included, is locked to
        // portrait. With it off, only screens below the large size class are locked, and larger
        // screens keep their current request.
        if (LaunchDarklyManager2.isTabPortraitEnabled() && !DeviceType.getInstance().isTvLikeType()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point realSize = new Point();

        // getRealSize includes system decorations such as the navigation bar. If the method is
        // missing at runtime, the error is swallowed and the point stays 0,0, which the width and
        // height getters then return.
        try {
            windowManager.getDefaultDisplay().getRealSize(realSize);
        } catch (NoSuchMethodError ignore) {
        }

        return realSize;
    }

    public static String getOrientationName(){
        // Any value other than landscape or portrait, such as undefined, falls through to
        // "Portrait".
        switch(Resources.getSystem().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return "Landscape";

            case Configuration.ORIENTATION_PORTRAIT:
                return "Portrait";

        }
        return "Portrait";
    }

    public static int getOrientation(){
        return Resources.getSystem().getConfiguration().orientation;
    }

    /** True on screens of the large size class or above (the system configuration, as above). */
    public static boolean isLargeScreen(){
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPortrait(){
        // Anything that is not landscape, including undefined, counts as portrait.
        return !isLandscape();
    }

    public static boolean isLandscape(){
        switch(Resources.getSystem().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return true;
        }
        return false;
    }

    public static void setNavigationBarColor(Activity activity, int resId){
        // isTabletType adds FIRE_TABLET and PORTAL_TABLET to the phone and tablet types. TV-like
        // types are left untouched.
        if(DeviceType.getInstance().isAndroidType() || DeviceType.getInstance().isTabletType()) {
            final Window window = activity.getWindow();
            // The window must draw the system bar backgrounds for setNavigationBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(ResourcesCompat.getColor(activity.getResources(), resId ,null));
        }
    }

    public static void reserveNavBarColor(Activity activity, int resId)
    {
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void hideSystemUi(final Activity activity) {
      if((activity != null) && (activity.getWindow() != null))
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void hideSystemUiImmersive(final Activity activity) {
      if((activity != null) && (activity.getWindow() != null))
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static float dpToPx(float dp, Context context){
        // The scale is densityDpi divided by 160, so 10 dp at 480 dpi gives 10 × 3 = 30 px. No
        // rounding is applied.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int getScreenHeight(Context context) {
        return getRealScreenSize(context).y;
    }

    public static int getScreenWidth(Context context) {
        return getRealScreenSize(context).x;
    }
}
