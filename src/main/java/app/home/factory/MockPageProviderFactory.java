/*
 * Builds a MockPageProvider on each get() by resolving a Context, a Schedulers and a Gson, in that
 * order, and passing them to HomeModule.provideMockPageProvider. A null result throws
 * NullPointerException.
 */
package app.home.factory;

import android.content.Context;

import com.google.gson.Gson;
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class MockPageProviderFactory implements Factory<MockPageProvider> {
    private final HomeModule module;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the Schedulers that the module receives as schedulerProvider.
     */
    private final Provider<Schedulers> serviceProvider;
    private final Provider<Gson> gsonProvider;

    public MockPageProviderFactory(HomeModule module, Provider<Context> contextProvider, Provider<Schedulers> serviceProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MockPageProviderFactory create(HomeModule module, Provider<Context> contextProvider, Provider<Schedulers> serviceProvider, Provider<Gson> gsonProvider) {
        return new MockPageProviderFactory(module, contextProvider, serviceProvider, gsonProvider);
    }

    /**
     * This is static so callers that already hold the resolved Context, Schedulers and Gson get
     * the same null-checked module call.
     */
    public static MockPageProvider provideMockPageProvider(HomeModule module, Context context, Schedulers schedulerProvider, Gson gson) {
        return Preconditions.checkNotNull(module.provideMockPageProvider(context, schedulerProvider, gson));
    }

    @Override
    public MockPageProvider get() {
        return provideMockPageProvider(module, contextProvider.get(), serviceProvider.get(), gsonProvider.get());
    }
}
