/*
 * Collects string constants: a default HTTPS base URL and seventeen CUSTOM_ key names, all public
 * static final with no logic.
 */
package com.solroria.adinsertion.analytics;

public class CvConstants {

    /**
     * Only this constant is a URL; every other value below is a single key word.
     */
    public static final String DEFAULT_CONVIVA_URL = "https://cws.conviva.com/";
    /**
     * Key values are short camelCase strings, and several of them, such as assetId, trackName,
     * appVersion and sport, equal field names in ConvivaData.
     */
    public static final String CUSTOM_ID = "id";
    public static final String CUSTOM_STREAM_TYPE = "streamType";
    public static final String CUSTOM_IS_OLYMPICS = "isOlympics";
    public static final String CUSTOM_PROVIDER = "provider";
    public static final String CUSTOM_SPORT = "sport";
    public static final String CUSTOM_CHANNEL = "channel";
    public static final String CUSTOM_LEAGUE = "league";
    public static final String CUSTOM_EVENT_PID = "eventPID";
    public static final String CUSTOM_EVENT_TITLE = "eventTitle";
    public static final String CUSTOM_CAMERA = "camera";
    public static final String CUSTOM_PLAYER = "player";
    public static final String CUSTOM_SOURCE_URL = "sourceUrl";
    public static final String CUSTOM_APP_VERSION = "appVersion";
    public static final String CUSTOM_PLAYER_VERSION = "playerVersion";
    public static final String CUSTOM_APP_NAME = "appName";
    public static final String CUSTOM_ASSET_ID = "assetId";
    public static final String CUSTOM_TRACK_NAME = "trackName";
}
