/*
 * Creates the remote-video-player capability from a name and a version only; the nested Builder
 * must have a version, from withVersion or the "1.0" default, before build succeeds.
 */
package com.amazon.alexa.vsk.clientlib.capability;

public class AlexaRemoteVideoPlayerCapability extends AlexaVideoCapability {

  private AlexaRemoteVideoPlayerCapability(String version) {
    super("Alexa.RemoteVideoPlayer", version, null, null, null, null);
  }

  public static class Builder {
    private static final String VERSION_DEFAULT = "1.0";

    private String version;

    private void validateObject() {
      if (this.version == null) {
        throw new IllegalArgumentException("A version must be provided to construct this object");
      }
    }

    public AlexaRemoteVideoPlayerCapability build() {
      validateObject();
      return new AlexaRemoteVideoPlayerCapability(this.version);
    }

    /**
     * withDefaults and withVersion both set the same field, so whichever is called last wins.
     */
    public Builder withDefaults() {
      this.version = VERSION_DEFAULT;
      return this;
    }

    public Builder withVersion(String version) {
      this.version = version;
      return this;
    }
  }
}
