package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding5.BrandLogoBinding;

/**
 * Binding for the VOD module's vod_brand_tile_logo_view layout: the brand logo of a playlist tile, a single
 * ImageView bound as brand_tile_logo_view is. The tiles that include it cast it to BrandTileLogoBinding.
 */
public class VodBrandTileLogoViewBinding extends BrandLogoBinding {

    public VodBrandTileLogoViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static VodBrandTileLogoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VodBrandTileLogoViewBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.vod_brand_tile_logo_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VodBrandTileLogoViewBinding bind(@NonNull View view) {
        return (VodBrandTileLogoViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.vod_brand_tile_logo_view);
    }
}
