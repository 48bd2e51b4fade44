/*
 * Binds a discovery video story tile. From a `VideoStoryItem` it fills titles, logos, content
 * descriptions, gradients and the CTA text. It also passes the player view, player controller,
 * progress flag and item to a video binding adapter. The four setters each set one dirty bit and
 * request a rebind, and no fields are observed. A later change inside the item therefore shows
 * only after a setter or invalidateAll. A click on the container sends the current item to the
 * fetch callback. That callback is read only at click time, so setting it changes no view.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clicks.ClickListener;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.discovery.binding.DiscoveryBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.VideoStoryTile;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import events.EventHandler;
import binding.gradient.GradientBindingAdapters;
import app.animation.ImageBindingAdapters;
import app.player.controller.PlayerController;
import app.resources3.BR;
import app.resources3.ColorIds;
import resources.ResourceIds;

public class VideoStoryTileBinding extends databinding.DiscoveryItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the brand logo frame is located by id, at index 13, and passed to the superclass as
        // its third view.
        sViewsWithIds.put(ResourceIds.discovery_brand_logo, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageView brandLogo;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // bit 0: video, 1: view model, 2: showProgress, 3: fetchCallback, 4: rebind everything
    private long mDirtyFlags = -1L;

    public VideoStoryTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VideoStoryTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView) bindings[5]
            );
        this.container.setTag(null);
        this.logo.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryTitleView.setTag(null);
        this.fadeGradientView.setTag(null);
        this.gradientLayout.setTag(null);
        this.seriesTitleView.setTag(null);
        this.solidGradientView.setTag(null);
        this.seriesTitleLabel.setTag(null);
        this.tileLayout.setTag(null);
        this.playerView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[12];
        this.titleText.setTag(null);
        this.brandLogo = (android.widget.ImageView) bindings[6];
        this.brandLogo.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 4 is in every mask of executeBindings (0x17, 0x11, 0x10), so this forces
                // every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVideo(@Nullable VideoStoryItem Video) {
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PlayerController ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerController);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.showProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }

    @Override
    public void setFetchCallback(@Nullable EventHandler<VideoStoryItem> FetchCallback) {
        this.fetchCallback = FetchCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fetchCallback);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((VideoStoryItem) variable);
        } else if (BR.playerController == variableId) {
            setViewModel((PlayerController) variable);
        } else if (BR.showProgress == variableId) {
            // The cast result is unboxed into the boolean parameter, so a null value here throws
            // NullPointerException.
            setShowProgress((Boolean) variable);
        } else if (BR.fetchCallback == variableId) {
            setFetchCallback((EventHandler<VideoStoryItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoStoryItem video = this.video;
        PlayerController viewModel = this.viewModel;
        boolean showProgress = this.showProgress;
        String ctaText = null;
        BffImage titleLogo = null;
        String secondaryTitle = null;
        String whiteBrandLogo = null;
        String onClickAriaLabel = null;
        String seriesTitle = null;
        int gradientStartColor = 0;
        int gradientEndColor = 0;
        boolean hasTitleLogo = false;
        boolean noTitleLogo = false;

        // The second test implies the first, since 0x11 is contained in 0x17, so tile fields are
        // read only when bit 0 (video) or bit 4 (full rebind) is set.
        if ((dirtyFlags & 0x17L) != 0 && (dirtyFlags & 0x11L) != 0) {
            VideoStoryTile videoStoryTile = null;
            GradientColor gradientEnd = null;
            CtaItem cta = null;
            GradientColor gradientStart = null;
            CtaLink ctaLink = null;

            // Each getter is guarded, so a null item, tile, gradient, CTA or link leaves the
            // defaults: null strings, 0 colors and both logo flags false.
            if (video != null) {
                videoStoryTile = video.getVideoStoryTile();
            }
            if (videoStoryTile != null) {
                gradientEnd = videoStoryTile.getGradientEnd();
                secondaryTitle = videoStoryTile.getSecondaryTitle();
                cta = videoStoryTile.getCta();
                whiteBrandLogo = videoStoryTile.getWhiteBrandLogo();
                gradientStart = videoStoryTile.getGradientStart();
                onClickAriaLabel = videoStoryTile.getOnClickAriaLabel();
                seriesTitle = videoStoryTile.getSeriesTitle();
                titleLogo = videoStoryTile.getTitleLogo();
            }
            if (gradientEnd != null) {
                gradientEndColor = gradientEnd.getColor();
            }
            if (cta != null) {
                ctaLink = cta.getCtaLink();
            }
            if (gradientStart != null) {
                gradientStartColor = gradientStart.getColor();
            }
            // The two flags select between logo and text. Example: with no title logo, noTitleLogo
            // is true and hasTitleLogo false, so the logo view is hidden and the series title view
            // shown.
            noTitleLogo = titleLogo == null;
            hasTitleLogo = titleLogo != null;
            if (ctaLink != null) {
                ctaText = ctaLink.getText();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // On a full rebind only, the click listener is attached and the container's button
            // color is set to the white color resource.
            this.container.setOnClickListener(clickListener);
            ButtonBindingAdapter.setButtonColor(this.container, ViewDataBinding.getColorFromResource(this.container, ColorIds.white));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Content descriptions are set only when the build SDK level reported by the binding
            // is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.container.setContentDescription(onClickAriaLabel);
                this.tileLayout.setContentDescription(seriesTitle);
            }
            ViewBindingAdapterKt.setVisible(this.logo, hasTitleLogo);
            ImageBindingAdapters.bindDiscoveryImage(this.logo, titleLogo);
            TextViewBindingAdapter.setText(this.secondaryTitleView, secondaryTitle);
            // 0xFFFFFF is white with zero alpha
            GradientBindingAdapters.setDiscoveryPageGradient(this.fadeGradientView, gradientStartColor, 0xFFFFFF);
            // The main gradient runs from the start color to the end color; the solid view below
            // uses the start color at both ends, which gives a flat fill.
            GradientBindingAdapters.setDiscoveryPageGradient(this.gradientLayout, gradientStartColor, gradientEndColor);
            TextViewBindingAdapter.setText(this.seriesTitleView, seriesTitle);
            ViewBindingAdapterKt.setVisible(this.seriesTitleView, noTitleLogo);
            GradientBindingAdapters.setDiscoveryPageGradient(this.solidGradientView, gradientStartColor, gradientStartColor);
            TextViewBindingAdapter.setText(this.seriesTitleLabel, seriesTitle);
            TextViewBindingAdapter.setText(this.titleText, ctaText);
            // With no gradient end the color stays 0, which as an ARGB int is fully transparent.
            this.titleText.setTextColor(gradientEndColor);
            ImageBindingAdapters.bindSmallLogoImage(this.brandLogo, whiteBrandLogo);
        }
        // 0x17 covers video, view model, showProgress and full rebind; a change to fetchCallback
        // alone (bit 3) never rebinds the player.
        if ((dirtyFlags & 0x17L) != 0) {
            DiscoveryBindingAdapter.bindDiscoveryVideo(this.playerView, viewModel, this.gradientLayout, this.tileLayout, showProgress, video);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The callback gets the item as it is at click time, which may be null; with no callback
        // the click does nothing.
        VideoStoryItem video = this.video;
        EventHandler<VideoStoryItem> fetchCallback = this.fetchCallback;
        if (fetchCallback != null) {
            fetchCallback.onEvent(video);
        }
    }
}
