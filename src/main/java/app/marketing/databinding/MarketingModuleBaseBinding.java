/*
 * Holds the views and bindable variables shared by the marketing card bindings, so callers can
 * reach a card's views and CTA row without knowing which layout produced it. The concrete binding
 * unpacks its slot array and passes each view to the constructor. Its setters store into
 * mViewModel and mViewState before scheduling a rebind.
 */
package app.marketing.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.app.feature.marketing.mobile.MobileMarketingModuleLayout;
import com.cylara.ui.gardatix.widget.GardatixView;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

import player.flags.BooleanStatePair;
import marketing.MarketingModule;

public abstract class MarketingModuleBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final ImageView playlistIcon;
    @NonNull
    public final ImageView sponsorLogoImage;
    @NonNull
    public final TextView ctaText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView playlistTitle;
    @NonNull
    public final TextView sponsorText;
    @NonNull
    public final TextView titleText;
    /**
     * Nullable: of the two card bindings, the standard one passes null here and only the Gardatix
     * one supplies a view.
     */
    @Nullable
    public final GardatixView gardatixView;
    /**
     * This is the binding of the included CTA row layout, not a view. Subclasses pass their model
     * down to it and run its pass after their own.
     */
    @NonNull
    public final CtaSectionBaseBinding ctaSection;
    @NonNull
    public final ExoPlayerVideoView playerVideoView;
    @NonNull
    public final LinearLayout playlistLayout;
    @NonNull
    public final MobileMarketingModuleLayout marketingModule;
    @NonNull
    public final FrameLayout mainLayout;
    @NonNull
    public final FrameLayout sponsorLogoLayout;
    @NonNull
    public final ToggleButton toggleButton;

    /**
     * Written by the subclass setViewModel and read once per executeBindings pass.
     */
    @Bindable
    protected MarketingModule mViewModel;
    /**
     * Supplies the two ObservableBoolean flags that control the toggle button's visibility and
     * checked state.
     */
    @Bindable
    protected BooleanStatePair mViewState;

    /**
     * _localFieldCount is the number of observable slots the binding may register; both card
     * bindings pass 3.
     */
    protected MarketingModuleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ToggleButton toggleButton, GardatixView gardatixView,
                                         TextView titleText, CtaSectionBaseBinding ctaSection, TextView ctaText, ImageView playIcon, TextView subtitleText,
                                         ImageView logoImage, ImageView mainImage, FrameLayout mainLayout, MobileMarketingModuleLayout marketingModule,
                                         ExoPlayerVideoView playerVideoView, ImageView playlistIcon, LinearLayout playlistLayout, TextView playlistTitle,
                                         TextView sponsorText, FrameLayout sponsorLogoLayout, ImageView sponsorLogoImage) {

        super(_bindingComponent, _root, _localFieldCount);
        this.toggleButton = toggleButton;
        this.gardatixView = gardatixView;
        this.titleText = titleText;
        this.ctaSection = ctaSection;
        this.ctaText = ctaText;
        this.playIcon = playIcon;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.mainImage = mainImage;
        this.mainLayout = mainLayout;
        this.marketingModule = marketingModule;
        this.playerVideoView = playerVideoView;
        this.playlistIcon = playlistIcon;
        this.playlistLayout = playlistLayout;
        this.playlistTitle = playlistTitle;
        this.sponsorText = sponsorText;
        this.sponsorLogoLayout = sponsorLogoLayout;
        this.sponsorLogoImage = sponsorLogoImage;
    }

}
