/*
 * Carries the seek-controller capability as a name and a version only; build in the nested Builder
 * throws IllegalArgumentException unless withDefaults or withVersion set the version first.
 */
package com.amazon.alexa.vsk.clientlib.capability;

public class AlexaSeekControllerCapability extends AlexaVideoCapability {

  /**
   * No other settings exist, so null is passed for each of the base constructor's remaining
   * arguments.
   */
  private AlexaSeekControllerCapability(String version) {
    super("Alexa.SeekController", version, null, null, null, null);
  }

  public static class Builder {
    private static final String VERSION_DEFAULT = "1.0";

    private String version;

    private void validateObject() {
      if (this.version == null) {
        throw new IllegalArgumentException("A version must be provided to construct this object");
      }
    }

    public AlexaSeekControllerCapability build() {
      validateObject();
      return new AlexaSeekControllerCapability(this.version);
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
