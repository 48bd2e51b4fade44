/*
 * Supplies data-binding adapters that load hero artwork into image views with Glide options
 * through the shared ImageLoader. Each hero adapter shows a random fallback drawable at once,
 * waits for the view's first layout pass, then loads the URL with a crop and a gradient mask and
 * fades the view in. A null image or URL leaves the view untouched. Loads are skipped while the
 * view's context is a destroyed activity, though the fade still runs. The square variant crops
 * through a private Glide transformation whose cache identity comes from a constant ID.
 */
package com.cylara.commonui.components.ui.home.bindings;

import app.device3.ImageFallbackUtils;
import app.images.ImageDimension;
import app.images.ImageLoader;
import app.resources3.DrawableIds;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylara.data.model.api.bff.BffImage;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import transforms.GradientMaskTransformation;

public class HomeSydaRoImageBindingAdapter {

    /**
     * Wide hero variant masked with new_mask_gradient_16_9; both attributes must be set for data
     * binding to call it.
     */
    @BindingAdapter(value = {"sydaRoHeroLandImage", "imageDimension"}, requireAll = true)
    public static void bindSydaRoHeroLandImage(final ImageView imageView,
                                                    final BffImage image,
                                                    final ImageDimension dimension) {
        Drawable placeholder = ImageFallbackUtils.randomFallbackDrawable(imageView);

        if (image != null && image.getImageUrl() != null) {
            imageView.setImageDrawable(placeholder);
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so later layout passes do not load the
                    // image again.
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadImage(imageView, image.getImageUrl(),
                            DrawableIds.new_mask_gradient_16_9,
                            placeholder, dimension);
                }
            });
        }
    }


    /**
     * Same flow as the wide variant, masked with fade_total_top instead.
     */
    @BindingAdapter(value = {"sydaRoHeroImage", "imageDimension"},
                    requireAll = true)
    public static void bindSydaRoHeroImage(final ImageView imageView,
                                                final BffImage image,
                                                final ImageDimension dimension) {
        Drawable placeholder = ImageFallbackUtils.randomFallbackDrawable(imageView);

        if (image != null && image.getImageUrl() != null) {
            imageView.setImageDrawable(placeholder);
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadImage(imageView, image.getImageUrl(), DrawableIds.fade_total_top, placeholder, dimension);
                }
            });
        }
    }

    /**
     * No requireAll is given, and data binding then defaults to requiring both attributes; the
     * transformations run as square crop, then center crop, then the fade_total_top mask.
     */
    @BindingAdapter(value = {"sydaRoHeroImageSquare", "imageDimension"})
    public static void bindSydaRoHeroImageSquare(final ImageView imageView,
                                                      final BffImage image,
                                                      final ImageDimension dimension) {
        Drawable placeholder = ImageFallbackUtils.randomFallbackDrawable(imageView);

        if (image != null && image.getImageUrl() != null) {
            imageView.setImageDrawable(placeholder);
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (isContextAlive(imageView.getContext())) {

                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(placeholder)
                                .transform(new MultiTransformation<>(new SquareCroppedImage(),
                                                new CenterCrop(),
                                                new GradientMaskTransformation(DrawableIds.fade_total_top))
                                        );
                        ImageLoader.getInstance().loadUrlWithOptions(image.getImageUrl(),
                                imageView, requestOptions, dimension);
                    }
                    // The fade runs whether or not the load was skipped for a destroyed activity.
                    fadeInView(imageView);
                }
            });
        }
    }

    @BindingAdapter(value = {"fadeIn"})
    public static void bindFadeIn(final View view, boolean fadeIn) {
        // A false flag leaves the view's visibility and alpha as they are.
        if (view != null && fadeIn) {
            fadeInView(view);
        }
    }

    @BindingAdapter(value = {"scrimMaskDrawable"})
    public static void bindScrimMaskDrawable(final ImageView imageView, boolean fadeIn) {
        // Loads the home_carousel_gradient_x drawable with the hero_mask_gradient mask, and skips
        // this for a destroyed activity.
        if (isContextAlive(imageView.getContext())) {
            RequestOptions  requestOptions = new RequestOptions()
                    .transform(new GradientMaskTransformation(DrawableIds.hero_mask_gradient));
            ImageLoader.getInstance().loadResource(DrawableIds.home_carousel_gradient_x, imageView, requestOptions);
        }
    }

    /**
     * This animation fades in the given view;
     *
     * @param fadeInView Animation is applied to this view
     */
    protected static void fadeInView(View fadeInView) {
        if (fadeInView != null) {
            // The view starts fully transparent and visible, then animates to opaque over 500 ms;
            // clearing the listener drops any listener left on the view's shared animator by an
            // earlier animation.
            fadeInView.setAlpha(0);
            fadeInView.setVisibility(View.VISIBLE);
            fadeInView.animate().alpha(1).setDuration(500).setListener(null);
        }
    }

    // A context is usable unless it is an activity that has already been destroyed.
    private static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        // Application contexts, and any other context that is not an activity, count as usable.
        if (!(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return !((FragmentActivity) context).isDestroyed();
            }
            if (context instanceof Activity) {
                return !((Activity) context).isDestroyed();
            }
        }
        return true;
    }

    /**
     * Glide matches transformations by key, so equals, hashCode and updateDiskCacheKey all derive
     * from the fixed ID and treat every instance as the same transformation.
     */
    private static class SquareCroppedImage extends BitmapTransformation {

        private static final String ID =
                "com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter.SquareCroppedImage";
        /**
         * Encoded once with Glide's key charset, so each cache-key update feeds identical bytes.
         */
        private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SquareCroppedImage;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
        /**
         * The requested output width and height are ignored; the crop depends only on the source
         * size.
         */
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Takes a height-by-height square from the right edge, e.g. 1600x900 gives x from 700
            // to 1600. An image taller than it is wide gives a width-by-width square from the top.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            return Bitmap.createBitmap(toTransform, toTransform.getWidth()
                            -size,0,size,
                    size);
        }
    }

    /**
     * Shared by the wide and standard hero adapters, which differ only in the gradient drawable id
     * passed in.
     */
    private static void loadImage(ImageView imageView, String imageUrl, int gradient, Drawable placeholder, ImageDimension dimens) {
        if (isContextAlive(imageView.getContext())) {
            RequestOptions requestOptions = new RequestOptions().centerCrop()
                    .placeholder(placeholder)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new GradientMaskTransformation(gradient)));
            ImageLoader.getInstance()
                    .loadUrlWithOptions(imageUrl, imageView, requestOptions, dimens);
        }
        // As in the square variant, the view fades in even when the load was skipped.
        fadeInView(imageView);
    }
}
