/*
 * Sorts the running device into one of seven integer types using system features, screen size and
 * the build's manufacturer and model strings. The result is kept in a shared instance that is
 * created on first use. detect must be run with a Context before the type getters mean anything;
 * until then type is 0 (PHONE) and typeName is null. Most predicates only compare the stored type,
 * but the build-name checks read Build on every call.
 */
package app.config5;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

public class DeviceType {
  private static DeviceType instance;
  private int type;
  private String typeName;
  private boolean lowPower;

  public static final int PHONE = 0;
  public static final int TABLET = 1;
  public static final int FIRE_TABLET = 2;
  public static final int ANDROID_TV = 3;
  public static final int FIRE_TV = 4;
  public static final int PORTAL_TABLET = 5;
  public static final int PORTAL_TV = 6;

  /**
   * The order of checks settles overlaps: the fire_tv feature wins over leanback, and the
   * size-based TABLET check runs only after the build-name checks. Every path assigns a type,
   * because a device without leanback that is not a tablet is a phone. lowPower is reset on each
   * run and set only for FIRE_TV.
   */
  private void detectDevice(Context context) {
    lowPower = false;
    if (hasFireTvFeature(context)) {
      type = FIRE_TV;
      typeName = "FireTv";
      lowPower = hasLowPowerFeature(context);
    } else if (isAndroidTv(context)) {
      type = ANDROID_TV;
      typeName = "AndroidTV";
    } else if (isFireTablet()) {
      type = FIRE_TABLET;
      typeName = "Fire Tablet";
    } else if (isPortalTablet(context)) {
      type = PORTAL_TABLET;
      typeName = "Portal Tablet";
    } else if (isPortalTv(context)){
      type = PORTAL_TV;
      typeName = "PortalTV";
    } else if (isTablet(context)) {
      type = TABLET;
      typeName = "Android";
    } else if (isAndroidPhone(context)) {
      type = PHONE;
      typeName = "Android";
    }
  }

  /**
   * The shared instance is created without any synchronisation and holds no detected values until
   * detect is called on it.
   */
  public static DeviceType getInstance() {
    if (instance == null)
      instance = new DeviceType();
    return instance;
  }

  private boolean hasLeanback(Context context) {
    return context != null && context.getPackageManager() != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
  }

  private boolean isAndroidTv(Context context) {
    return isLeanback(context) && !hasFireTvFeature(context) && !isPortalTv(context);
  }

  private boolean hasFireTvFeature(Context context) {
    return context != null && context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
  }

  private boolean hasLowPowerFeature(Context context) {
    return context != null && context.getPackageManager().hasSystemFeature("amazon.hardware.low_power");
  }

  private boolean isAndroidPhone(Context context) {
    return !isLeanback(context) && !isTablet(context);
  }

  /**
   * A null context counts as a tablet. Otherwise the size bits of screenLayout must be LARGE or
   * above.
   */
  private boolean isTablet(Context context) {
    return context == null || (context.getResources().getConfiguration().screenLayout &
        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  private boolean isLeanback(Context context) {
    return hasLeanback(context);
  }

  public String getModel() {
    return Build.MODEL;
  }

  public int getType() { return type; }
  public String getTypeName() { return typeName; }
  public void detect(Context context) { detectDevice(context); }

  public boolean isTvDevice() {
    return isFireTablet() || isFireTv();
  }

  public boolean isAndroidTvType() {
    return getType() == ANDROID_TV;
  }

  public boolean isPortalType() { return getType() == PORTAL_TV || getType() == PORTAL_TABLET; }
  /**
   * True for the exact manufacturer and model pair, or for any model name beginning with "KF",
   * whatever the manufacturer.
   */
  public boolean isFireTablet() { return (Build.MANUFACTURER.equals("Amazon") && Build.MODEL.equals("Kindle Fire")) || Build.MODEL.startsWith("KF"); }
  public boolean isFireTv() { return getType() == FIRE_TV; }
  public boolean isLowPowerFire() { return lowPower; }
  public boolean isAndroidType() { return getType() == PHONE || getType() == TABLET; }
  public boolean isPhone() { return getType() == PHONE; }
  public boolean isPortalTabletType() { return getType() == PORTAL_TABLET; }
  /**
   * The Portal tablet and TV checks differ by the leanback feature. The tablet needs it absent,
   * while the TV needs it present along with the exact model name.
   */
  public boolean isPortalTablet(Context context) { return Build.MANUFACTURER.equals("Facebook") && Build.MODEL.startsWith("Portal") && !isLeanback(context); }
  public boolean isPortalTvType() { return getType() == PORTAL_TV; }
  public boolean isPortalTv(Context context) { return Build.MANUFACTURER.equals("Facebook") && Build.MODEL.equals("PortalTV") && isLeanback(context); }
  public boolean isTabletType() { return getType() == TABLET || getType() == FIRE_TABLET || getType() == PORTAL_TABLET; }
  public boolean isTvLikeType() { return getType() == FIRE_TV || getType() == ANDROID_TV || getType() == PORTAL_TV; }
  /**
   * Portal devices play locked episodes without the NBC profile's episode credits (no out-of-credit screen).
   */
  public boolean skipsCreditCheck() { return isPortalType(); }
  /**
   * The TV-like devices and the Fire tablets, which get the TV layouts.
   */
  public boolean isTvOrAmazonTablet() { return isTvLikeType() || getType() == FIRE_TABLET; }
  /** A TV-like device plays and resumes without holding audio focus (the player is the only media there). */
  public boolean isAudioFocusExempt() { return isTvLikeType(); }
  /**
   * Phones and tablets show the system navigation bar, which activities paint black.
   */
  public boolean isBlackBarDevice() { return getType() == PHONE || isTabletType(); }
  /**
   * A Fire tablet recognised by its model though detected as another type also gets the black bar.
   */
  public boolean isBlackBarVariant() { return isFireTablet() && !isTvLikeType(); }
}
