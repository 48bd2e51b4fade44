package app.config5;

import android.content.Context;

import iu.d_2;
import vv.a_2;

public final class ResourceProviderFactory implements d_2<ResourceProvider>
{
	private final a_2<Context> contextProvider;

	public ResourceProviderFactory(a_2<Context> contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	@Override
	public ResourceProvider get()
	{
		// Builds a new provider on each call, with no caching.
		return createProvider(contextProvider.get());
	}

	public static ResourceProviderFactory of(a_2<Context> contextProvider)
	{
		return new ResourceProviderFactory(contextProvider);
	}

	/**
	 * Static path for building a provider without a factory instance.
	 */
	public static ResourceProvider createProvider(Context context)
	{
		return new ResourceProvider(context);
	}
}
