/*
 * Dagger factory that builds a new ChromecastInitializer on each get call, using ChromecastData
 * taken from the injected provider at that moment. create wraps a provider, and newInstance builds
 * an initializer directly from a value already in hand.
 */
package initializer;

import com.cylara.cpc.chromecast.ChromecastData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChromecastFactory implements Factory<ChromecastInitializer> {

    private final Provider<ChromecastData> dataProvider;

    public ChromecastFactory(Provider<ChromecastData> provider) {
        this.dataProvider = provider;
    }
    public static ChromecastFactory create(Provider<ChromecastData> provider) {
        return new ChromecastFactory(provider);
    }
    public static ChromecastInitializer newInstance(ChromecastData data) {
        return new ChromecastInitializer(data);
    }

    @Override
    public ChromecastInitializer get() {
        // The provider is asked on every call, so whether instances share one ChromecastData
        // depends on the provider's own scope.
        return newInstance(this.dataProvider.get());
    }
}
