/*
 * A mutable box holding one boolean flag that is read and written directly.
 */
package session;

public class FlagHolder {

  public boolean enabled;

  public FlagHolder(boolean enabled) {
    this.enabled = enabled;
  }
}
