package app.cast;

import com.cylara.cpc.chromecast.ChromecastData;

import iu.d_2;
import iu.h_2;

/**
 * Supplies the ChromecastData that the given ChromecastDataProvider returns.
 */
public final class ChromecastDataFactory implements d_2<ChromecastData> {
  private final ChromecastDataProvider module;

  public ChromecastDataFactory(ChromecastDataProvider module) {
    this.module = module;
  }

  public static ChromecastDataFactory create(ChromecastDataProvider module) {
    return new ChromecastDataFactory(module);
  }

  /**
   * The provider's result goes through h_2.f before it is returned.
   */
  public static ChromecastData provide(ChromecastDataProvider module) {
    return h_2.f(module.getChromecastData());
  }

  @Override
  public ChromecastData get() {
    // This delegates to the provider on every call, so this factory keeps no state.
    return provide(module);
  }
}
