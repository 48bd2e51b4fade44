/*
 * Binds an OnAirNowItem, three boolean flags and a GradientBackgroundEvent onto a ConstraintLayout
 * tile that holds text views, images, a gradient overlay and two included bindings, one for
 * progress and one for a logo. Each setter records a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the lock and updates only the views
 * whose inputs changed, with 0x40 standing for a full refresh. Values are read from the item's
 * tile behind null checks, so a missing item or tile leaves texts and images null, progress 0 and
 * brand colours 0. The included bindings take their lifecycle owner, invalidation and pending
 * state from this binding, and they run their own bindings at the end of each pass.
 */
package app.databinding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.OnAirNowTile;

public class SectionOnAirNowItemTvBindingImpl extends app.databinding7.NowPlayingTileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots: the root (slot 0) includes the progress layout into slot 11, and
        // the view in slot 10 includes the logo layout into slot 12. No views are looked up by id,
        // so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"live_guide_on_air_now_progress"},
            new int[] {11},
            new int[] {app.res4.LayoutResources.live_guide_on_air_now_progress});
        sIncludes.setIncludes(10, 
            new String[] {"brand_tile_logo_tv"},
            new int[] {12},
            new int[] {app.res4.LayoutResources.brand_tile_logo_tv});
        sViewsWithIds = null;
    }
    /**
     * Included logo binding taken from slot 12; invalidation, lifecycle owner and pending checks
     * are forwarded to it, and its logo variables are set in executeBindings.
     */
    @Nullable
    private final app.databinding7.LogoBinding mboundView121;

    public SectionOnAirNowItemTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 13-slot array with views and included
        // bindings, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SectionOnAirNowItemTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and onFieldChange treats field 0 as the
        // progress binding. Each slot is cast to the type the superclass expects, so slot indexes
        // must match the layout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (app.databinding7.PercentBinding) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The views were already located through their layout tags, so those tags are cleared;
        // setRootTag below then tags the root with this binding.
        this.root.setTag(null);
        this.ariaLabel.setTag(null);
        this.badge.setTag(null);
        this.progressContainer.setTag(null);
        this.gradientOverlay.setTag(null);
        this.image.setTag(null);
        // Marking each included binding as contained links it to this binding, so its rebind
        // requests are routed through this one.
        this.mboundView121 = (app.databinding7.LogoBinding) bindings[12];
        setContainedBinding(this.mboundView121);
        this.brandLogo.setTag(null);
        setContainedBinding(this.progressBar);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.upcomingBadge.setTag(null);
        this.secondaryTitle.setTag(null);
        setRootTag(root);
        // Starts the first bind with every section marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x40 is part of every mask tested in
                // executeBindings, so this bit alone reruns all view updates and replaces the
                // initial all-ones value on construction.
                mDirtyFlags = 0x40L;
        }
        progressBar.invalidateAll();
        mboundView121.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if it has dirty bits of its own or if either included
        // binding still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView121.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter and returns false for any id this layout does
        // not declare. A null Boolean for upcoming, showProgress or live throws
        // NullPointerException when it is unboxed into the boolean setters.
        boolean variableSet = true;
        if (BR.nowPlaying == variableId) {
            setNowPlaying((com.cylara.data.model.api.bff.OnAirNowItem) variable);
        }
        else if (BR.upcoming == variableId) {
            setUpcoming((java.lang.Boolean) variable);
        }
        else if (BR.showProgress == variableId) {
            setShowProgress((java.lang.Boolean) variable);
        }
        else if (BR.live == variableId) {
            setLive((java.lang.Boolean) variable);
        }
        else if (BR.gradientEvent == variableId) {
            setGradientEvent((com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner down to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
        mboundView121.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the progress binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((app.databinding7.PercentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(app.databinding7.PercentBinding ProgressBar, int fieldId) {
        // Only a change to the percent property sets bit 0x1 and reports a change. Bit 0x1 appears
        // in none of the masks in executeBindings, so the pass it triggers updates no view here
        // and only runs the included bindings.
        if (fieldId == BR.percent) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNowPlaying(@Nullable com.cylara.data.model.api.bff.OnAirNowItem NowPlaying) {
        // Each setter stores its value, sets its own bit (nowPlaying 0x2, upcoming 0x4,
        // showProgress 0x8, live 0x10, gradientEvent 0x20), notifies observers and schedules a
        // rebind. The views change only when executeBindings runs.
        this.mNowPlaying = NowPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nowPlaying);
        super.requestRebind();
    }
    @Override
    public void setUpcoming(boolean Upcoming) {
        this.mUpcoming = Upcoming;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.upcoming);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }
    @Override
    public void setLive(boolean Live) {
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.live);
        super.requestRebind();
    }
    @Override
    public void setGradientEvent(@Nullable com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent GradientEvent) {
        this.mGradientEvent = GradientEvent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.gradientEvent);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass marks a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every update below works from these local copies, even if a setter changes a field
        // mid-pass.
        OnAirNowItem nowPlaying = mNowPlaying;
        boolean upcoming = mUpcoming;
        boolean live = mLive;
        boolean showProgress = mShowProgress;
        GradientBackgroundEvent gradientEvent = mGradientEvent;
        java.lang.String nowPlayingTileTitle = null;
        java.lang.String nowPlayingTileWatchTagline = null;
        java.lang.String nowPlayingTileBadge = null;
        GradientColor nowPlayingTileBrandDarkPrimary = null;
        java.lang.String nowPlayingTileSecondaryTitle = null;
        int nowPlayingTileBrandDarkPrimaryAndroidColorBlack = 0;
        BffImage nowPlayingTileWhiteBrandLogoImageUrl = null;
        OnAirNowTile nowPlayingTile = null;
        int nowPlayingTileBrandLightPrimaryAndroidColorBlack = 0;
        GradientColor nowPlayingTileBrandLightPrimary = null;
        java.lang.String nowPlayingTileWhiteBrandLogoImageUrlAndroidStringEmpty = null;
        float nowPlayingTileProgress = 0.0f;
        BffImage nowPlayingTileImage = null;
        java.lang.String nowPlayingTileBrandDisplayTitle = null;
        float intUpcomingProgressOverlayBg = 0.0f;
        float intUpcomingProgressOverlayBgAndroidDimenOne0f = 0.0f;
        boolean showProgressNotLive = false;

        // Mask 0x66 covers nowPlaying, upcoming, gradientEvent and full refresh, which are the
        // inputs of the gradient background. The tile is read here because both the texts (0x42)
        // and the brand colours need it.
        if ((dirtyFlags & 0x66L) != 0) {
                // Records which branch of upcoming was taken in bits above 0x40; these bits live
                // only in this local copy.
                if ((dirtyFlags & 0x44L) != 0) {
                        if (upcoming) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                }


                if (nowPlaying != null) {
                    // read nowPlaying.tile
                    nowPlayingTile = nowPlaying.getTile();
                }


                // Text, image, logo and progress values are read only when nowPlaying changed or
                // on a full refresh. Without a tile they all stay null and progress stays 0.
                if ((dirtyFlags & 0x42L) != 0) {

                        if (nowPlayingTile != null) {
                            // read nowPlaying.tile.watchTagline
                            nowPlayingTileWatchTagline = nowPlayingTile.getWatchTagline();
                            // read nowPlaying.tile.title
                            nowPlayingTileTitle = nowPlayingTile.getTitle();
                            // read nowPlaying.tile.whiteBrandLogo
                            nowPlayingTileWhiteBrandLogoImageUrl = nowPlayingTile.getWhiteBrandLogo();
                            // read nowPlaying.tile.brandDisplayTitle
                            nowPlayingTileBrandDisplayTitle = nowPlayingTile.getBrandDisplayTitle();
                            // read nowPlaying.tile.progress
                            nowPlayingTileProgress = nowPlayingTile.getProgress();
                            // read nowPlaying.tile.badge
                            nowPlayingTileBadge = nowPlayingTile.getBadge();
                            // read nowPlaying.tile.image
                            nowPlayingTileImage = nowPlayingTile.getImage();
                            // read nowPlaying.tile.secondaryTitle
                            nowPlayingTileSecondaryTitle = nowPlayingTile.getSecondaryTitle();
                        }

                        // A missing whiteBrandLogo leaves the logo URL null, and that null is
                        // passed to both the logo binding and brandLogo.
                        if (nowPlayingTileWhiteBrandLogoImageUrl != null) {
                                // read nowPlaying.tile.whiteBrandLogo.imageUrl
                                nowPlayingTileWhiteBrandLogoImageUrlAndroidStringEmpty = nowPlayingTileWhiteBrandLogoImageUrl.getImageUrl();
                        }
                }


                // Brand colours are read whenever this block runs, so a change to upcoming or
                // gradientEvent alone still hands the current colours to the gradient adapter. A
                // missing tile or colour leaves 0.
                if (nowPlayingTile != null) {
                    // read nowPlaying.tile.brandDarkPrimary
                    nowPlayingTileBrandDarkPrimary = nowPlayingTile.getBrandDarkPrimary();
                    // read nowPlaying.tile.brandLightPrimary
                    nowPlayingTileBrandLightPrimary = nowPlayingTile.getBrandLightPrimary();
                }


                if (nowPlayingTileBrandDarkPrimary != null) {
                    // read nowPlaying.tile.brandDarkPrimary.color
                    nowPlayingTileBrandDarkPrimaryAndroidColorBlack = nowPlayingTileBrandDarkPrimary.getColor();
                }


                if (nowPlayingTileBrandLightPrimary != null) {
                    // read nowPlaying.tile.brandLightPrimary.color
                    nowPlayingTileBrandLightPrimaryAndroidColorBlack = nowPlayingTileBrandLightPrimary.getColor();
                }


                // Example: upcoming true gives root alpha 1.0 and overlay alpha 0.5; false gives
                // 0.7 and 0.35.
                if ((dirtyFlags & 0x44L) != 0) {
                        // read upcoming ? 0.5f : 0.35f
                        intUpcomingProgressOverlayBg = upcoming ? 0.5f : 0.35f;
                        // read upcoming ? 1f : 0.7f
                        intUpcomingProgressOverlayBgAndroidDimenOne0f = upcoming ? 1.0f : 0.7f;
                }
        }
        // Mask 0x58 covers showProgress, live and full refresh; bit 0x400 is set exactly when
        // showProgress is true.
        if ((dirtyFlags & 0x58L) != 0) {
            if (showProgress) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // This reduces to showProgress && !live. With showProgress true and live false the
        // subtitle is shown; live true or showProgress false hides it.
        if ((dirtyFlags & 0x58L) != 0) {
                // read showProgress ? !live : false
                showProgressNotLive = ((showProgress) ? (((dirtyFlags & 0x400L) != 0) && !live) : (false));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // setAlpha exists only from API level 11, so older builds skip the alpha change.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {

                this.root.setAlpha(intUpcomingProgressOverlayBgAndroidDimenOne0f);
                this.gradientOverlay.setAlpha(intUpcomingProgressOverlayBg);
            }
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // The adapter receives the event, the upcoming flag, then the light and dark brand
            // colours, each 0 when absent.
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.root, gradientEvent, upcoming, nowPlayingTileBrandLightPrimaryAndroidColorBlack, nowPlayingTileBrandDarkPrimaryAndroidColorBlack);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Texts are routed as written here: badge into ariaLabel, title into upcomingBadge,
            // secondaryTitle into subtitle and watchTagline into secondaryTitle. The brand display
            // title is used as both the logo alt text and brandLogo's content description.
            TextViewBindingAdapter.setText(this.ariaLabel, nowPlayingTileBadge);
            ImageBindingAdapters.bindBffImage(this.image, nowPlayingTileImage, ImageDimension.SMALL_MEDIUM);
            this.mboundView121.setLogoAltText(nowPlayingTileBrandDisplayTitle);
            this.mboundView121.setLogoUrl(nowPlayingTileWhiteBrandLogoImageUrlAndroidStringEmpty);
            ImageBindingAdapters.bindSmallLogoImage(this.brandLogo, nowPlayingTileWhiteBrandLogoImageUrlAndroidStringEmpty);
            // Setting percent marks the progress binding dirty; its views change when
            // executeBindingsOn runs at the end.
            this.progressBar.setPercent(nowPlayingTileProgress);
            TextViewBindingAdapter.setText(this.subtitle, nowPlayingTileSecondaryTitle);
            TextViewBindingAdapter.setText(this.upcomingBadge, nowPlayingTileTitle);
            TextViewBindingAdapter.setText(this.secondaryTitle, nowPlayingTileWatchTagline);
            // setContentDescription exists only from API level 4.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {

                this.brandLogo.setContentDescription(nowPlayingTileBrandDisplayTitle);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // live alone decides whether badge and title are visible.
            ViewBindingAdapterKt.setVisible(this.badge, live);
            ViewBindingAdapterKt.setVisible(this.title, live);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // showProgress alone decides whether gradientOverlay, brandLogo and secondaryTitle are
            // visible.
            ViewBindingAdapterKt.setVisible(this.gradientOverlay, showProgress);
            ViewBindingAdapterKt.setVisible(this.brandLogo, showProgress);
            ViewBindingAdapterKt.setVisible(this.secondaryTitle, showProgress);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The logo's title flag is a constant, so it is set only on a full refresh.
            this.mboundView121.setShowTitle(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The subtitle depends on both showProgress and live through the value computed above.
            ViewBindingAdapterKt.setVisible(this.subtitle, showProgressNotLive);
        }
        // The included bindings run last so they apply the values this pass just set on them.
        executeBindingsOn(this.progressBar);
        executeBindingsOn(this.mboundView121);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
