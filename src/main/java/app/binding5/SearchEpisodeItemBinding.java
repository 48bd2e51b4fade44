/*
 * Binds an episode search-result row. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later reads and clears those bits and updates only the
 * affected views. Episode, season and brand details are read from the included entities. The brand
 * logo and dim overlay are included layouts: this class calls their setters and then flushes their
 * bindings. Row clicks reach handleClick, which forwards the current entities and hit to the click
 * handler. Flag bits are 0x1 image, 0x2 included entities, 0x4 dim alpha, 0x8 hit, 0x10 click
 * handler, 0x20 overlay and 0x40 full invalidation.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.R;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaVideo;

public class SearchEpisodeItemBinding extends BaseSearchItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views found by id rather than by binding tag; clip_badge goes to slot 9 of the
     * ten-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dim overlay include taken from slot 8; its flag follows showOverlay.
     */
    @Nullable
    private final FlagOnlyBinding brandOverlayBinding;
    /**
     * Brand logo include taken from slot 7; it receives the brand title, the logo path and the
     * show-logo flag.
     */
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    /**
     * Created once in the constructor with source id 1 and routed back to handleClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // we initialize to non-zero to ensure the views are not incorrectly marked as already rebound
    private long mDirtyFlags = -1L;
    /**
     * Row root, hidden when no included entities are set.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The root (slot 0) includes the dim overlay at binding slot 8, and slot 2 includes the
        // brand logo at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0,
                new String[]{"bff_brand_in_package_dim_overlay"},
                new int[]{8},
                new int[]{R.layout.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(
                2,
                new String[]{"brand_tile_logo_view"},
                new int[]{7},
                new int[]{R.layout.brand_tile_logo_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clip_badge, 9);
    }

    /**
     * mapBindings walks the root into a ten-element array using the include and id tables; the
     * private constructor then unpacks that array.
     */
    public SearchEpisodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * This binding creates only one listener, so sourceId is never checked.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        SearchClickHandler ClickHandlerprogram = clickHandler;
        AlgoliaIncludedEntities IncludedEntitiesprogram = includedEntities;
        boolean ClickHandlerprogramJavaLangObjectNull = false;
        AlgoliaHit hitprogram = hit;
        // Does nothing when no click handler is set; the entities and hit are passed on even when
        // they are null.
        if ((ClickHandlerprogram != null)) {
            ClickHandlerprogramJavaLangObjectNull = true;
        }

        if (ClickHandlerprogramJavaLangObjectNull) {
            ClickHandlerprogram.onClickIncludedVideo(view, IncludedEntitiesprogram, hitprogram);
        }
    }

    @Override
    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized (this) {
            // No branch of executeBindings tests bit 0x8, so a new hit changes no view and is only
            // read when the row is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means a setter that runs afterwards on
        // another thread marks a new rebind and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = this.image;
        AlgoliaIncludedEntities includedEntities = this.includedEntities;
        float dimAlpha = this.dimAlpha;
        boolean showOverlay = this.showOverlay;
        java.lang.String seasonEpisode = null;
        java.lang.String episodeTitle = null;
        long airDate = 0;
        boolean hasIncludedEntities = false;
        java.lang.String brandDisplayTitle = null;
        java.lang.String brandLogoPath = null;
        boolean shouldShowBrandLogo = false;

        // Mask 0x42 covers included entities (0x2) or full invalidation (0x40). Each derived value
        // keeps its zero or null default when any link in entities, video, brand or logo is
        // missing.
        if ((dirtyFlags & 0x42L) != 0) {
            AlgoliaEpisegment episegment = null;
            AlgoliaVideo algoliaVideo = null;
            AlgoliaSeason algoliaSeason = null;
            if (includedEntities != null) {
                // read includedEntities.episegment
                episegment = includedEntities.getEpisegment();
                // read includedEntities.algoliaVideo
                algoliaVideo = includedEntities.getAlgoliaVideo();
                // read includedEntities.algoliaSeason
                algoliaSeason = includedEntities.getAlgoliaSeason();
            }

            if (includedEntities != null) {
                hasIncludedEntities = true;
            }

            int episodeNumber = 0;
            if (episegment != null) {
                airDate = episegment.getAirDate();
                episodeTitle = episegment.getTitle();
                episodeNumber = episegment.getEpisodeNumber();
            }

            AlgoliaBrand brand = null;
            if (algoliaVideo != null) {
                brand = algoliaVideo.getBrand();
            }

            int seasonNumber = 0;
            if (algoliaSeason != null) {
                seasonNumber = algoliaSeason.getSeasonNumber();
            }

            AlgoliaImageObject whiteBrandLogo = null;
            if (brand != null) {
                brandDisplayTitle = brand.getDisplayTitle();
                whiteBrandLogo = brand.getWhiteBrandLogo();
                shouldShowBrandLogo = brand.shouldShowBrandLogo();
            }
            // Formats the search_season_episode string with the season number first and the
            // episode number second. For example, season 3 episode 7 passes (3, 7); with no
            // entities both values are 0.
            seasonEpisode = java.lang.String.format(seasonEpisodeText.getResources().getString(R.string.search_season_episode), seasonNumber, episodeNumber);
            if (whiteBrandLogo != null) {
                brandLogoPath = whiteBrandLogo.getPath();
            }
        }
        // Mask 0x44: a dim-alpha change or a full invalidation fades all four text views by the
        // same alpha; the thumbnail is not dimmed.
        if ((dirtyFlags & 0x44L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.airDateText.setAlpha(dimAlpha);
                this.titleText.setAlpha(dimAlpha);
                this.infoText.setAlpha(dimAlpha);
                this.seasonEpisodeText.setAlpha(dimAlpha);
            }
        }
        // Uses the same 0x42 mask as the reads above, so the views and the logo binding change
        // only when those values were just recomputed.
        if ((dirtyFlags & 0x42L) != 0) {
            // setter setUnixTimeAsDate
            TextBindings.setUnixTimeAsDate(this.airDateText, airDate);
            // setter setText
            TextViewBindingAdapter.setText(this.titleText, episodeTitle);
            // setter setVisible
            ViewBindingAdapterKt.setVisible(this.rootLayout, hasIncludedEntities);
            // setter setBrand
            this.brandLogoBinding.setBrand(brandDisplayTitle);
            // setter setLogoUrl
            this.brandLogoBinding.setLogoUrl(brandLogoPath);
            // setter setShouldShowBrandLogo
            this.brandLogoBinding.setShouldShowBrandLogo(shouldShowBrandLogo);
            // setter setText
            TextViewBindingAdapter.setText(this.seasonEpisodeText, seasonEpisode);
        }
        // Mask 0x41: an image change or a full invalidation reloads the thumbnail and passes the
        // 16:9 placeholder drawable.
        if ((dirtyFlags & 0x41L) != 0) {
            // setter bindImageUrl
            ImageLoaderBindings.bindImageUrl(this.thumbnail, image, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.placeholder_image_16_9));
        }
        // Only a full invalidation attaches the listener. That is enough because the listener
        // object never changes, and the constructor's invalidateAll makes this run on the first
        // bind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Mask 0x60: an overlay-flag change or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            // setter setFlag
            this.brandOverlayBinding.setFlag(showOverlay);
        }
        // Runs after the include setters above, so the logo and overlay apply their new values in
        // this same pass.
        executeBindingsOn(brandLogoBinding);
        executeBindingsOn(brandOverlayBinding);
    }

    @Override
    public void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities) {
        this.includedEntities = includedEntities;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.includedEntities);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x10 is not tested in executeBindings either; the handler is only read at click
            // time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setShowOverlay(boolean showOverlay) {
        this.showOverlay = showOverlay;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showOverlay);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or when either included binding
        // still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (brandOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setDimAlpha(float dimAlpha) {
        this.dimAlpha = dimAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dimAlpha);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 instead of OR-ing it in; every mask in executeBindings contains 0x40,
            // so all branches run (for example 0x40 & 0x42 is non-zero).
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so their own views refresh on the next pass.
        brandLogoBinding.invalidateAll();
        brandOverlayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every change notification
        // is rejected.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setImage(@Nullable java.lang.String image) {
        this.image = image;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same lifecycle owner to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        brandOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Picks the setter by BR id and returns false for any other id. dimAlpha and showOverlay
        // are unboxed, so they need a non-null Float or Boolean.
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((java.lang.String) variable);
        } else if (BR.includedEntities == variableId) {
            setIncludedEntities((AlgoliaIncludedEntities) variable);
        } else if (BR.dimAlpha == variableId) {
            setDimAlpha((float) variable);
        } else if (BR.hit == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.showOverlay == variableId) {
            setShowOverlay((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SearchEpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 9, 6, 1, 3, 5 and 4 fill the base class views in its parameter order; a local
        // field count of 0 matches the empty onFieldChange.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the view tags that mapBindings used to locate these views.
        this.brandLogoContainer.setTag(null);
        this.airDateText.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandOverlayBinding = (FlagOnlyBinding) bindings[8];
        // Registering each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.brandOverlayBinding);
        this.brandLogoBinding = (BrandTileLogoBinding) bindings[7];
        setContainedBinding(this.brandLogoBinding);
        this.infoText.setTag(null);
        this.seasonEpisodeText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Runs after the click listener is created because the 0x40 branch, which this call
        // triggers, attaches that listener.
        invalidateAll();
    }


}
