/*
 * Pairs an AuthModel profile with an enabled flag. Both are set once at construction and only read
 * afterwards.
 */
package session;

import com.cylara.logic.model.AuthModel;

public class WrappedProfile {

  private AuthModel profile;
  private boolean enabled;

  public WrappedProfile(boolean enabled, AuthModel profile) {
    this.enabled = enabled;
    this.profile = profile;
  }

  public AuthModel getProfile() {
    return profile;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
