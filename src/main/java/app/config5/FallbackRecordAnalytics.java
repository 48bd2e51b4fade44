package app.config5;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.config2.EnvConfig;

/**
 * The app and device facts that info and help pages report: the app's version, the device and
 * Android release, and the policy/support pages the loaded config names.
 */
public final class FallbackRecordAnalytics {

    private FallbackRecordAnalytics() {
    }

    /**
     * The installed package's version name; empty when the package manager does not know it.
     */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPrivacyPolicyUrl() {
        return EnvConfig.getInstance().getPrivacyPolicyUrl();
    }

    public static String getTermsUrl() {
        return EnvConfig.getInstance().getTermsOfUseUrl();
    }

    public static String getSupportUrl() {
        return EnvConfig.getInstance().getContactUsUrl();
    }
}
