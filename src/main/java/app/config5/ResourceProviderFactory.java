/*
 * Dagger factory for ResourceProvider: each get() call asks the Context provider for a context and
 * builds a new ResourceProvider from it. The static helpers create the factory or a provider
 * directly.
 */
package app.config5;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceProviderFactory implements Factory<ResourceProvider>
{
	private final Provider<Context> contextProvider;

	public ResourceProviderFactory(Provider<Context> contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	@Override
	public ResourceProvider get()
	{
		return createProvider(contextProvider.get());
	}

	public static ResourceProviderFactory of(Provider<Context> contextProvider)
	{
		return new ResourceProviderFactory(contextProvider);
	}

	public static ResourceProvider createProvider(Context context)
	{
		return new ResourceProvider(context);
	}
}
