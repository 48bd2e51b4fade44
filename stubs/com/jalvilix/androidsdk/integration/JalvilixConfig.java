// Stand-in for the configuration of the Jalvilix player SDK (vendored; its core is not in the tree and no
// registry serves it). Called members only: the SDK-wide log level and one configuration a process, made by
// createNew, whose sections keep the plug-in switches and the parameters the app sets, by name.
package com.jalvilix.androidsdk.integration;

import android.content.Context;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class JalvilixConfig {
    public enum LogLevel { debug, info, warning, error }

    public enum Plugin { akamaiqos, comscore, comscorevce, conviva, freewheel, heartbeat, nielsenocr, openpixel }

    public enum AdobeParam { credential, requestor, server_url, syvalor_password }

    public enum AkamaiQosParam { config_url, viewer_id }

    public enum ComscoreParam { appname }

    public enum ComscoreVCEParam { device, did_x, impl_type, platform }

    public enum FWParam { network_id, profile_id, server_url, site_section_id, video_asset_id }

    public enum HeartBeatParams { channel, job_id, ovp, publisher, sdk, tracking_server }

    public enum HeartbeatNielsenParams { segB, segC }

    public enum MoatParam { partnerCode }

    public enum NielsenOCRParam { C9, app_id, device_group, did_android_id, did_google_adv_id, platform }

    public enum NielsenTVRParam { app_id }

    public enum OpenPixelParam { dv_app, dv_sdk, dv_type, ximpid }

    public enum UserInfo { encryptedHomezip, geoZip, homezip, latitude, longitude, mvpdId }

    public enum VpaidParam { player_url }

    /** Messages below this level's ordinal are not logged. */
    public static int logLevel = LogLevel.warning.ordinal();

    private static JalvilixConfig instance;

    /** A plug-in's parameters by name, and whether it is on. */
    public static class Params {
        private final Map<String, String> params = new HashMap<>();
        private boolean pluginEnabled;

        public void setParam(String name, String value) {
            params.put(name, value);
        }

        public String getParam(String name) {
            return params.get(name);
        }

        public void setPluginEnabled(boolean enabled) {
            pluginEnabled = enabled;
        }
    }

    public static class AkamaiQos extends Params {
        public void setAkamaiQosParam(AkamaiQosParam name, String value) {
            setParam(name.toString(), value);
        }
    }

    public static class Comscore extends Params {
        public void setComscoreParam(ComscoreParam name, String value) {
            setParam(name.toString(), value);
        }
    }

    public static class ComscoreVCE extends Params {
        public void setComscoreVCEParam(ComscoreVCEParam name, String value) {
            setParam(name.toString(), value);
        }
    }

    public static class FreeWheel extends Params {
        public void setFWParam(FWParam name, String value) {
            setParam(name.toString(), value);
        }
    }

    public static class Heartbeat extends Params {
        public final Params heartbeatNielsen = new Params();
        public boolean mIsDebugMode;
        public boolean mIsSSLEnabled;
        public boolean mIsUsingUTC;

        public void setHeartBeatParam(HeartBeatParams name, String value) {
            setParam(name.toString(), value);
        }
    }

    public static class NielsenOCR extends Params {
        public void setNielsenOCRParam(NielsenOCRParam name, String value) {
            setParam(name.toString(), value);
        }
    }

    public static class OpenPixel extends Params {
        public void setOpenPixelParam(OpenPixelParam name, String value) {
            setParam(name.toString(), value);
        }
    }

    public static class User extends Params {
        public void setUserInfo(UserInfo name, String value) {
            setParam(name.toString(), value);
        }
    }

    /** The plug-ins that are on. */
    public static class Plugins {
        private final Set<Plugin> enabled = EnumSet.noneOf(Plugin.class);

        public void enablePlugin(Plugin plugin) {
            enabled.add(plugin);
        }

        public void disablePlugin(Plugin plugin) {
            enabled.remove(plugin);
        }
    }

    /** Ad playback settings: the skip grace period and the UPID period. */
    public static class Video {
        public int gracePeriod;
        public int upidPeriod;
        public boolean resetGracePeriodForMidrolls;
        public boolean applyGracePeriodtoNaturalPlayback;
    }

    /** UI switches. */
    public static class UI {
        public boolean isAdClickPopupActive;
        public boolean isAdWebViewEnabled;
        public boolean isLoadingSpinnerActive;
    }

    public final Context context;
    public final String appKey;
    public final String secretKey;
    public final JSONObject options;
    public final Plugins plugin = new Plugins();
    public final AkamaiQos akamaiQos = new AkamaiQos();
    public final Comscore comscore = new Comscore();
    public final ComscoreVCE comscoreVCE = new ComscoreVCE();
    public final FreeWheel freewheel = new FreeWheel();
    public final Heartbeat heartbeat = new Heartbeat();
    public final Params moat = new Params();
    public final Params nielsenDCR = new Params();
    public final NielsenOCR nielsenOCR = new NielsenOCR();
    public final Params nielsenTVR = new Params();
    public final OpenPixel openPixel = new OpenPixel();
    public final User userInfo = new User();
    public final Params vpaid = new Params();
    public final Params syvalor = new Params();
    public final Video video = new Video();
    public final UI ui = new UI();

    private JalvilixConfig(Context context, String appKey, String secretKey, JSONObject options) {
        this.context = context;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.options = options;
    }

    /** Replaces the process's configuration with a new one for the given app key. */
    public static JalvilixConfig createNew(Context context, String appKey, String secretKey, JSONObject options) {
        instance = new JalvilixConfig(context, appKey, secretKey, options);
        return instance;
    }

    /** The configuration made by createNew; null before. */
    public static JalvilixConfig getInstance() {
        return instance;
    }
}
