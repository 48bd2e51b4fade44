/*
 * Sets up the video-recorder capability with only a name and a version; the nested Builder must
 * receive a version through withVersion, or through withDefaults, which gives "1.0", before build
 * creates the instance.
 */
package com.amazon.alexa.vsk.clientlib.capability;

public class AlexaVideoRecorderCapability extends AlexaVideoCapability {

  private AlexaVideoRecorderCapability(String version) {
    super("Alexa.VideoRecorder", version, null, null, null, null);
  }

  public static class Builder {
    private static final String VERSION_DEFAULT = "1.0";

    private String version;

    /**
     * A null version, including one passed explicitly to withVersion, makes build throw.
     */
    private void validateObject() {
      if (this.version == null) {
        throw new IllegalArgumentException("A version must be provided to construct this object");
      }
    }

    public AlexaVideoRecorderCapability build() {
      validateObject();
      return new AlexaVideoRecorderCapability(this.version);
    }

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
