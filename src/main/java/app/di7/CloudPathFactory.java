package app.di7;

import com.cylara.cloudpathwrapper.CloudPathManager;
import factory.DaggerProviders;
import factory.Factory2;

/**
 * Supplies the CloudPathManager singleton through AppModule.
 */
public final class CloudPathFactory implements Factory2<CloudPathManager> {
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
    // Rejects a null instance so consumers never see one.
    return DaggerProviders.checkNotNull(module.provideCloudPathWrapper());
  }
}
