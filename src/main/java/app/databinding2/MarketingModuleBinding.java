/*
 * Holds every view of a marketing module screen: texts, thumbnail and background images, a video
 * player inside its container, a play icon, an actions layout, a call-to-action text, a footer and
 * a close icon. It also holds one bindable MarketingModule that a concrete subclass binds to them.
 * The buttons live in a nested DialogButtonsBinding, which is the base type the two-button binding
 * in this package extends. That binding reads the same module's primary and secondary call to
 * action.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.app.feature.marketing.tv.ui.MarketingModuleSectionLayout;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

import marketing.MarketingModule;

public abstract class MarketingModuleBinding extends ViewDataBinding{

    @NonNull
    public final TextView titleView;
    /**
     * Binding of the included button row rather than a plain view; its own setDialogModel must be
     * given the module for the buttons to show anything.
     */
    @NonNull
    public final DialogButtonsBinding sectionBinding;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final MarketingModuleSectionLayout marketingSection;
    /**
     * Video view held inside playerContainer's part of the layout; it is kept here so callers can
     * control playback without a view lookup.
     */
    @NonNull
    public final ExoPlayerVideoView videoView;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView ctaText;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final ImageView closeIcon;
    // variables
    @Bindable
    protected MarketingModule mViewModel;

    /**
     * Fourteen views are assigned by position; a subclass that passes them in a different order
     * would swap them silently, since several share a type.
     */
    protected MarketingModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, DialogButtonsBinding sectionBinding, TextView subtitleText, TextView captionText, ImageView thumbnailImage, ImageView backgroundImage, FrameLayout playerContainer, MarketingModuleSectionLayout marketingSection, ExoPlayerVideoView videoPlayer, ImageView playIcon, LinearLayout actionsContainer, TextView ctaText, TextView footerText, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleText;
        this.sectionBinding = sectionBinding;
        this.subtitleView = subtitleText;
        this.captionView = captionText;
        this.thumbnailView = thumbnailImage;
        this.backgroundView = backgroundImage;
        this.playerContainer = playerContainer;
        this.marketingSection = marketingSection;
        this.videoView = videoPlayer;
        this.playIcon = playIcon;
        this.actionsLayout = actionsContainer;
        this.ctaText = ctaText;
        this.footerView = footerText;
        this.closeIcon = closeIcon;
    }
    /**
     * Subclasses implement this to store the module and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MarketingModule ViewModel);

}
