/*
 * Maps the running app to a fixed analytics ID string. The isChromecastApp flag from the
 * CloudPathManager player is checked first and wins when true. Otherwise the integer from
 * DeviceType picks one of five IDs, and any other value gives "None". getAnalyticsIdFor lets a
 * caller supply that flag itself instead of querying the player.
 */
package com.cylara.commonui.analytics.helper;

import com.cylara.cloudpathwrapper.CloudPathManager;
import app.config5.DeviceType;

/**
 * Determines the analytics ID of the application based upon the current application context
 */

public class AnalyticsIdResolver {

    public static String getAnalyticsId(){

        // Reads the player flag at call time, so the result can change if the player changes.
        return getAnalyticsIdFor( isChromecastApp() );
    }

    public static String getAnalyticsIdFor(boolean isChromecastApp){

        if(isChromecastApp){
            return "oneapp_ott_chromecast_app_ondemand";
        }

        return getDeviceAnalyticsId();
    }

    private static String getDeviceAnalyticsId(){

        // Cases match by value, not by listing order, so type 2 gets the kindlefire ID even though
        // it is listed after 3; any value outside 0 to 4 returns the literal "None".
        switch ( getDeviceType() ) {

            case 0:
                return "oneapp_phone_android_app_ondemand";

            case 1:
                return "oneapp_tablet_android_app_ondemand";

            case 3:
                return "oneapp_ott_androidtv_app_ondemand";

            case 2:
                return "oneapp_tablet_kindlefire_app_ondemand";

            case 4:
                return "oneapp_ctv_vod_amazonfiretv";

            default:
                return "None";
        }
    }

    private static int getDeviceType(){

        return DeviceType.getInstance().getDeviceType();
    }

    private static boolean isChromecastApp(){

        return CloudPathManager.getInstance().getPlayer().isChromecastApp();
    }
}
