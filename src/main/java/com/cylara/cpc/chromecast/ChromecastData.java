package com.cylara.cpc.chromecast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import logging.ErrorLogger;

import app.logging.Log2;

import app.device.DeviceTypesKt;

/**
 * Tracks an instance of a chromecast's current session.
 */

public class ChromecastData {

  private static final String TAG = "ChromecastData";

  private static final String JALVILIX_NAMESPACE = "urn:x-cast:com.jalvilix.chromecast";

  private static final String OTT_NAMESPACE = "urn:x-cast:com.nbcu.chromecast";

  public static ChromecastData instance = null;
  private CastSession castSession;
  private boolean wasChromecastConnected;
  private String applicationRecieverId;

  /**
   * Get a singleton instance of ChromecastData
   *
   * @return new or existing ChromecastData.
   */
  public static ChromecastData getInstance() {
    // Lazy creation without synchronisation, so the singleton is only guaranteed single when first
    // called from one thread.
    if (null == instance) {
      instance = new ChromecastData();
    }
    return instance;
  }

  /**
   * Get the namespace used for cast messages.
   *
   * @return namespace.
   */

  public static String getNamespace() {
    return OTT_NAMESPACE;
  }

  /**
   * Get the Ott namespace, currently the same as regular namespace.
   *
   * @return Ott namespace.
   */
  public static String getNamespaceOTT() {
    return OTT_NAMESPACE;
  }

  /**
   * Get current cast context
   *
   * @param applicationContext context used to get the shared cast context.
   */
  public CastContext castContext(Context applicationContext) {
    // Both catch branches return null, so callers must handle a null context.
    try {
      return CastContext.getSharedInstance(applicationContext);
    } catch (IllegalStateException ex) {
      ErrorLogger.log("Unable to get shared chromecast instance");
      ex.printStackTrace();
    } catch (RuntimeException ex) {
      Log2.info(TAG, "[castContext] runtime exception on CastContext.getSharedInstance(context)");
    }

    return null;
  }

  public String getApplicationRecieverId() {
    return applicationRecieverId;
  }

  /**
   * Get cast session instance
   *
   * @return CastSession
   */
  public CastSession getCastSession() {
    return castSession;
  }

  /**
   * Return whether or not the chromecast is currently connected to the app
   * @return boolean indicating connection state to chromecast
   */
  public boolean isChromecastConnected() {
    return castSession != null && castSession.isConnected();
  }

  /**
   * Check if internally tracked castSession, or else the current cast session, is playing.
   *
   * @return status of chromecast
   */
  public boolean isPlaying(Context applicationContext) {
    // Casting is not checked on Amazon devices.
    if (DeviceTypesKt.isAmazonDevice()) {
      return false;
    }

    try {
      // The tracked session is preferred; the shared context's current session is only queried
      // when no tracked session with a media client exists.
      if (null != castSession && null != castSession.getRemoteMediaClient()) {
        return castSession.getRemoteMediaClient().isPlaying();
      } else if (null != applicationContext) {
        CastContext castContext = CastContext.getSharedInstance(applicationContext);
        SessionManager sessionManager = castContext.getSessionManager();
        CastSession currentCastSession = sessionManager.getCurrentCastSession();
        if (null != currentCastSession && null != currentCastSession.getRemoteMediaClient()) {
          return currentCastSession.getRemoteMediaClient().isPlaying();
        }
      }
    } catch (RuntimeException e) {
      // A runtime exception from the cast framework is logged instead of crashing the app.
      Log2.error(TAG, e,
          "[isPlaying] getSessionManager().getCurrentCastSession() crashed");
    }

    return false;
  }

  /**
   * Send namespace to cast session
   *
   * @param castSession current cast session.
   */
  public void sendNameSpace(CastSession castSession) {
    // The namespace string is used both as the channel and as the message payload.
    castSession.sendMessage(getNamespace(), getNamespace());
  }

  public void setApplicationReceiverId(String id) {
    this.applicationRecieverId = id;
  }

  /**
   * Set the current cast data's cast session.
   *
   * @param castSession session for current cast.
   */
  public void setCastSession(CastSession castSession) {
    this.castSession = castSession;
  }

  /**
   * Mark whether the chromecast was connected.
   *
   * @param wasConnected Flag to mark chromecast as connected or not.
   */
  public void setWasChromecastConnected(boolean wasConnected) {
    this.wasChromecastConnected = wasConnected;
  }

  /**
   * Update the current cast data's cast session from the shared cast context's current session.
   *
   * @param applicationContext application context.
   */
  public void updateCastSession(Context applicationContext) {
    if (null == applicationContext) {
      return;
    }

    try {
      CastContext castContext = CastContext.getSharedInstance(applicationContext);
      SessionManager sessionManager = castContext.getSessionManager();
      // May set the tracked session to null when no session is current, which makes
      // isChromecastConnected return false.
      castSession = sessionManager.getCurrentCastSession();
    } catch (IllegalStateException ex) {
      ErrorLogger.log("Unable to update cast session");
      ex.printStackTrace();
    }
  }

  /**
   * Check if the chromecast was marked as connected.
   *
   * @return boolean to indicate if chromecast was connected.
   */
  public boolean wasChromecastConnected() {
    return wasChromecastConnected;
  }

}
