package initializer;

import com.cylara.cpc.chromecast.ChromecastData;

import factory.Factory2;
import providers.Provider2;

/**
 * Factory that builds a new ChromecastInitializer on every get() from the data the provider
 * supplies at that moment.
 */
public final class ChromecastFactory implements Factory2<ChromecastInitializer> {

    private final Provider2<ChromecastData> dataProvider;

    public ChromecastFactory(Provider2<ChromecastData> provider) {
        this.dataProvider = provider;
    }
    public static ChromecastFactory create(Provider2<ChromecastData> provider) {
        return new ChromecastFactory(provider);
    }
    public static ChromecastInitializer newInstance(ChromecastData data) {
        return new ChromecastInitializer(data);
    }

    @Override
    public ChromecastInitializer get() {
        // The provider is queried on each call, so each initializer gets the data current at that
        // time.
        return newInstance(this.dataProvider.get());
    }
}
