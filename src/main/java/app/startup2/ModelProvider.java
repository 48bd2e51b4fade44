/*
 * Dagger factory for AppInitializer. It returns a new instance on each get() and keeps one shared
 * factory in a lazily loaded holder.
 */
package app.startup2;

import dagger.internal.Factory;

public final class ModelProvider implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    return create();
  }

  public static ModelProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static AppInitializer create() {
    return new AppInitializer();
  }

  /**
   * The holder class loads on the first getInstance() call, which creates the single instance at
   * that moment.
   */
  private static final class InstanceHolder {
    private static final ModelProvider instance = new ModelProvider();
  }
}
