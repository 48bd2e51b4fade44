/*
 * Turns a key into text by reading it through AssetTextLoader with the Resources taken from the
 * Context given at construction.
 */
package app.core.manager;

import android.content.Context;
import android.content.res.Resources;

import app.config5.AssetTextLoader;

public class StringResolver {

    private final Resources resources;

    public StringResolver(Context context) {
        this.resources = context.getResources();
    }

    public String translate(String key) {
        return AssetTextLoader.readAssetText(key, this.resources);
    }
}
