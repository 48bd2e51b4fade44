/*
 * Registers an AppGlideModule that replaces Glide's default disk cache with one sized 300 * 1024 *
 * 1024 = 314,572,800 bytes; the product fits in an int.
 */
package com.cylara.commonui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.f;
import com.bumptech.glide.module.AppGlideModule;

public class NBCGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Set Glide disk cache to 300MB
        builder.setDiskCache(new f(context, 300 * 1024 * 1024));
    }
}
