/*
 * Supplies PlayerMessageViewModel instances, which need no dependencies, a new one per get(),
 * through one shared factory.
 */
package app.vod2;

import dagger.internal.Factory;

public final class PlayerMessageViewModelFactory implements Factory<PlayerMessageViewModel> {
  @Override
  public PlayerMessageViewModel get() {
    return provide();
  }

  public static PlayerMessageViewModelFactory getInstance() {
    return InstanceHolder.instance;
  }

  public static PlayerMessageViewModel provide() {
    return new PlayerMessageViewModel();
  }

  /**
   * The JVM initializes this once, on the first getInstance call, even when calls run
   * concurrently.
   */
  private static final class InstanceHolder {
    private static final PlayerMessageViewModelFactory instance = new PlayerMessageViewModelFactory();
  }
}
