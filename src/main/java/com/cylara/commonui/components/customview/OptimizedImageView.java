/*
 * Image view that postpones a network image load until it has a real width and a global loading
 * state allows images to load. setImage stores the URL and size and waits for layout if needed.
 * loadWhenReady then either loads at once or subscribes an observer to the LoadingStateManager
 * state until it reports LOAD_IMAGES. The observing flag tracks that subscription: it is cleared
 * when a Glide request finishes, and on detach it is remembered so the wait resumes after the view
 * is attached again.
 */
package com.cylara.commonui.components.customview;

import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.device3.ImageFallbackUtils;
import app.images.ImageDimension;
import app.images.ImageLoader;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DataSource;
import loadstate.ImageLoadState;
import loadstate.LoadingStateManager;

public class OptimizedImageView extends AppCompatImageView {

    /**
     * True while loadObserver is, or may still be, registered; it keeps the observer from being
     * registered twice.
     */
    private boolean observing = false;
    private String imageUrl;
    private ImageDimension imageOptions;
    private boolean resumeOnAttach = false;

    /**
     * Loads once the state becomes LOAD_IMAGES and unregisters itself so later state changes do
     * not reload; other states are ignored.
     */
    private Observer<ImageLoadState> loadObserver = new Observer<ImageLoadState>() {
        @Override
        public void onChanged(@Nullable ImageLoadState imageLoadState) {
            if (imageLoadState == ImageLoadState.LOAD_IMAGES) {
                loadImage();
                LoadingStateManager.getInstance().getState().removeObserver(this);
            }
        }
    };

    public OptimizedImageView(Context context) {
        this(context, null);
    }

    public OptimizedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptimizedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void loadWhenReady() {
        if (LoadingStateManager.isLoadingImages()) {
            loadImage();
        } else {
            if (!observing) {
                // observeForever is not tied to a lifecycle, so the view removes the observer
                // itself in stopObserving, which onDetachedFromWindow also calls.
                LoadingStateManager.getInstance().getState().observeForever(loadObserver);
                observing = true;
            }
        }
    }

    private void loadImage() {

        // Nothing is requested for a null or empty URL, and observing stays as it was.
        if (imageUrl!=null&&!imageUrl.isEmpty())
        ImageLoader.getInstance().loadWithListener(imageUrl, this,
                new RequestOptions().placeholder(ImageFallbackUtils.randomFallbackDrawable(this)),
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        stopObserving();
                        // Both callbacks return false, which lets Glide go on with its default
                        // handling of the target after a failure or a success.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        stopObserving();
                        return false;
                    }
                }, imageOptions);
    }

    private void stopObserving() {
        if (observing) {
            LoadingStateManager.getInstance().getState().removeObserver(loadObserver);
            observing = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            loadWhenReady();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether the view was still waiting for the loading state so onAttachedToWindow
        // can subscribe again; the observer is removed in either case.
        resumeOnAttach = observing;
        stopObserving();
        super.onDetachedFromWindow();
    }

    public void setImage(String imageUrl, ImageDimension imageDimension) {
        this.imageUrl = imageUrl;
        this.imageOptions = imageDimension;
        // A width of 0 or 1 counts as not laid out yet; the one-shot layout listener removes
        // itself at the first layout where the width exceeds 1, for example when it changes from 0
        // to 320.
        if (getWidth() > 1) {
            loadWhenReady();
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int l, int top, int r, int bottom, int oldLeft,
                                           int oldTop, int oldRight, int oldBottom) {
                    if (view.getWidth() > 1) {
                        removeOnLayoutChangeListener(this);
                        loadWhenReady();
                    }
                }
            });
        }
    }


}
