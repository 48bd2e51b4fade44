package session;

import android.content.Context;

/**
 * The signed-in user's ids for this app session: the NBC user id and the profile id that the
 * session's events carry. Set on sign-in and sign-out; one instance per process.
 */
public class SessionEvent {

  private static SessionEvent instance;

  private volatile String userId;
  private volatile String profileId;

  public static synchronized SessionEvent getInstance() {
    if (instance == null) {
      instance = new SessionEvent();
    }
    return instance;
  }

  /**
   * The context is not kept; every caller gets the one process-wide instance.
   */
  public static SessionEvent getInstance(Context context) {
    return getInstance();
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }

  public void setProfileId(String profileId) {
    this.profileId = profileId;
  }

  public String getProfileId() {
    return profileId;
  }
}
