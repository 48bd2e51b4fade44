/*
 * A factory with no dependencies for LoggingInitializer. The holder class creates one shared
 * factory when it is first used, while each get still creates a new initializer.
 */
package app.startup;

import dagger.internal.Factory;

public final class EmptyFactory implements Factory<LoggingInitializer> {
  @Override
  public LoggingInitializer get() {
    return newInstance();
  }

  public static EmptyFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggingInitializer newInstance() {
    return new LoggingInitializer();
  }

  private static final class InstanceHolder {
    private static final EmptyFactory INSTANCE = new EmptyFactory();
  }
}
