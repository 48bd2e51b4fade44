package app.home.factory;

import android.content.Context;

import com.google.gson.Gson;
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;

import initializer.DaggerProviders;
import initializer.Factory2;
import scheduler.SchedulerProvider;
import inject.Provider2;

/**
 * Factory for the mock page provider, built by the module from a context, a scheduler provider and
 * a Gson instance.
 */
public final class MockPageProviderFactory implements Factory2<MockPageProvider> {
    private final HomeModule module;
    private final Provider2<Context> contextProvider;
    private final Provider2<SchedulerProvider> serviceProvider;
    private final Provider2<Gson> gsonProvider;

    public MockPageProviderFactory(HomeModule module, Provider2<Context> contextProvider, Provider2<SchedulerProvider> serviceProvider, Provider2<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MockPageProviderFactory create(HomeModule module, Provider2<Context> contextProvider, Provider2<SchedulerProvider> serviceProvider, Provider2<Gson> gsonProvider) {
        return new MockPageProviderFactory(module, contextProvider, serviceProvider, gsonProvider);
    }

    /**
     * A null result from the module is rejected through checkNotNull.
     */
    public static MockPageProvider provideMockPageProvider(HomeModule module, Context context, SchedulerProvider schedulerProvider, Gson gson) {
        return DaggerProviders.checkNotNull(module.provideMockPageProvider(context, schedulerProvider, gson));
    }

    @Override
    public MockPageProvider get() {
        return provideMockPageProvider(module, contextProvider.get(), serviceProvider.get(), gsonProvider.get());
    }
}
