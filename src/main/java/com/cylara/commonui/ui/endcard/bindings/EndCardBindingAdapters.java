/*
 * Data-binding adapter that loads an end card background image from a URL once the ImageView has
 * been laid out. It layers a mask drawable over the image and fades it in, delegating the request
 * to the shared ImageLoader along with the requested size.
 */
package com.cylara.commonui.ui.endcard.bindings;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.request.f;
import com.cylara.commonui.DrawableResources;
import com.cylara.commonui.components.loader.ImageLoader;
import com.cylara.commonui.components.loader.ImageSize;

import jp.wasabeef.glide.transformations.c_2;

public class EndCardBindingAdapters {

    /**
     * With a null URL nothing is scheduled and the view keeps whatever it showed. Otherwise the
     * load waits for the first global layout, when the view has its measured size.
     */
    @BindingAdapter({"endCardBackgroundImage", "imageDimension"})
    public static void bindBackgroundImage(final ImageView imageView, final String imageUrl, final ImageSize size) {
        if (imageUrl != null) {
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the load run once, not on every later
                    // layout pass.
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadBackgroundImage(imageView, imageUrl, DrawableResources.mask_black_to_transparency, size);
                }
            });
        }
    }

    /**
     * Passes maskId into the request options as the overlay drawable and builds a cross-fade
     * transition, then hands both to ImageLoader with the target size.
     */
    private static void loadBackgroundImage(ImageView imageView, String url, int maskId, ImageSize size) {
        com.bumptech.glide.request.transition.a_2 crossFadeFactory =
                new com.bumptech.glide.request.transition.a_2.a_3().b(true).a();

        ImageLoader.getInstance()
                .loadImage(url, imageView,
                        ((f) new f().d()).l0(new c_2(maskId)).j(j.a),
                        com.bumptech.glide.load.resource.drawable.c_2.i(crossFadeFactory), size);
    }
}
