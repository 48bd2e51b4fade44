/*
 * Static, stateless device helpers: opening the app's private preferences file, classifying the
 * device form from brand, model and screen diagonal, and finding the first non-loopback IP address
 * of a requested family.
 */
package com.solroria.main.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.solroria.main.model.Constants;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings({"WeakerAccess", "UnnecessaryLocalVariable"})
public class DeviceUtils {

	// Opens the preferences file named by Constants.SHARED_PREFS_FILENAME in private mode,
	// limiting access to this app.
	public static SharedPreferences getSecureSharedPreferences(Context context) {
		return context.getSharedPreferences(Constants.SHARED_PREFS_FILENAME, Context.MODE_PRIVATE);
	}

	public static String deviceForm(Context context){
		String retVal = "mobile";
		// A brand or model match takes priority over screen size, so a matching device is never
		// measured.
		if(android.os.Build.BRAND.equals("Amazon")|| Build.MODEL.contains("AFT")){
			retVal = "firetv";
		}else{
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if(wm == null){
				return retVal;
			}
			Display display = wm.getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			// Diagonal in inches from pixels over density: 1080 by 1920 at 480 dpi gives 2.25 and
			// 4 inches, about 4.59 diagonal, so "mobile".
			double x = Math.pow((double) metrics.widthPixels/metrics.densityDpi, 2);
			double y = Math.pow((double) metrics.heightPixels/metrics.densityDpi, 2);
			double screenInches = Math.sqrt(x+y);
			retVal = screenInches >= 7.0  ? "tablet" : "mobile";
		}
		return retVal;
	}

	/**
	 * Get IP address from first non-localhost interface
	 * @param useIPv4  true=return ipv4, false=return ipv6
	 * @return  address or empty string
	 */
	public static String getIPAddress(boolean useIPv4) {
		try {
			// Takes the first address, in enumeration order, that is not loopback and matches the
			// requested family; IPv4 is recognised by the absence of ':'.
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						String  sAddr = addr.getHostAddress();
						boolean isIPv4 = sAddr.indexOf(':')<0;

						if (useIPv4) {
							if (isIPv4) {
								return sAddr;
							}
						} else {
							if (!isIPv4) {
								// An IPv6 address such as fe80::1%wlan0 becomes FE80::1.
								int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
								return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including an error while listing interfaces, is logged and falls
			// through to the empty string.
			Timber.e(e, "There was a problem fetching the device IP");
		}

		return "";
	}
}
