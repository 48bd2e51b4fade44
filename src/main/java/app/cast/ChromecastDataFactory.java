/*
 * Dagger Factory that supplies ChromecastData by asking the ChromecastDataProvider module held
 * since construction. Each get() call goes back to the module, so no value is cached here.
 */
package app.cast;

import com.cylara.cpc.chromecast.ChromecastData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChromecastDataFactory implements Factory<ChromecastData> {
  private final ChromecastDataProvider module;

  public ChromecastDataFactory(ChromecastDataProvider module) {
    this.module = module;
  }

  /**
   * Equivalent to the constructor and kept alongside it as a static entry point.
   */
  public static ChromecastDataFactory create(ChromecastDataProvider module) {
    return new ChromecastDataFactory(module);
  }

  /**
   * The provider's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ChromecastData provide(ChromecastDataProvider module) {
    return Preconditions.checkNotNullFromProvides(module.getChromecastData());
  }

  @Override
  public ChromecastData get() {
    return provide(module);
  }
}
