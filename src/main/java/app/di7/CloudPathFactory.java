/*
 * Supplies the CloudPathManager through AppModule.provideCloudPathWrapper, which returns
 * CloudPathManager.getInstance(); the factory needs only the module and passes the result through
 * a null check that throws NullPointerException.
 */
package app.di7;

import com.cylara.cloudpathwrapper.CloudPathManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CloudPathFactory implements Factory<CloudPathManager> {
  private final AppModule module;

  public CloudPathFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CloudPathManager get() {
    return provideInstance(module);
  }

  public static CloudPathFactory create(AppModule module) {
    return new CloudPathFactory(module);
  }

  public static CloudPathManager provideInstance(AppModule module) {
    return Preconditions.checkNotNull(module.provideCloudPathWrapper());
  }
}
