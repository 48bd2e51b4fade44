/*
 * Captures a Context's Resources once, at construction, and serves them, including string lookups
 * by resource id.
 */
package app.config5;

import android.content.Context;
import android.content.res.Resources;

public class ResourceProvider
{
	private final Resources resources;

	public ResourceProvider(Context context)
	{
		this.resources = context.getResources();
	}

	public Resources getResources()
	{
		return resources;
	}

	public String getStringById(int id)
	{
		return resources.getString(id);
	}
}
