/*
 * Binds one search-result card for an episode: the image, air date, title, season/episode badge,
 * brand logo, lock and progress overlays, a flag overlay and focus handling. Setters and observed
 * objects (the included binding in slot 0, the view model in slot 1, the video in slot 2) OR bits
 * into mDirtyFlags. executeBindings takes and clears those bits under the lock and derives display
 * values from the included entities, view model and video. It then pushes those values to the
 * card's views and to six child bindings. The child bindings are invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one. A card click goes through
 * onItemClick to the click handler.
 */
package app.databinding2;

import app.resources3.BR;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.TextBindings;
import app.binding5.BrandTileLogoBinding;
import app.binding5.ViewWatchedLayerSearchBinding;
import app.bindings.ImageBindings;
import app.listeners2.ItemClickListener;
import app.ui.components.VisibilityBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaVideo;
import com.cylara.logic.model.Video;
import com.nbcu.tve.bravotv.androidtv.R;

public class ViewSearchResultShowEpisodeBindingTelevisionImpl extends ViewSearchResultShowEpisodeBinding implements ItemClickListener.OnItemClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes 16 view slots. Each setIncludes call names the parent slot that holds an
        // included layout and the slot its binding fills: for example, the three layouts under
        // slot 1 take slots 11, 12 and 13, and the brand logo under slot 3 takes slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"view_progress_watched", "view_watched_layer_search", "view_flag_item_container"},
            new int[] {11, 12, 13},
            new int[] {R.layout.view_progress_watched,
                R.layout.view_watched_layer_search, R.layout.view_flag_item_container});
        sIncludes.setIncludes(3, 
            new String[] {"brand_tile_logo_view"},
            new int[] {10},
            new int[] {R.layout.brand_tile_logo_view});
        sIncludes.setIncludes(4, 
            new String[] {"view_signin_episode"},
            new int[] {14},
            new int[] {R.layout.view_signin_episode});
        sIncludes.setIncludes(5, 
            new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {15},
            new int[] {R.layout.bff_brand_in_package_dim_overlay});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView cardRoot;
    @NonNull
    private final ConstraintLayout constraintRoot;
    @Nullable
    private final ViewWatchedLayerSearchBinding progressWatchedBinding;
    @Nullable
    private final BaseWatchedProgressBinding watchedLayerBinding;
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    @NonNull
    private final FrameLayout frameContainerTop;
    @Nullable
    private final VideoBinding flagBinding;
    @NonNull
    private final FrameLayout frameContainerBottom;
    @Nullable
    private final BrandDimOverlayBinding signinBinding;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public ViewSearchResultShowEpisodeBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewSearchResultShowEpisodeBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 3 observed-field slots, the ones onFieldChange dispatches on. Slot 11, the
        // progress include, becomes the inherited includedBinding.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (VisibilityBinding) bindings[11]
            );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.subtitleText.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        // Slot 12 holds the view_watched_layer_search include and slot 13 the
        // view_flag_item_container include; slot 14 is view_signin_episode and slot 15 the dim
        // overlay, each linked to this binding through setContainedBinding.
        this.progressWatchedBinding = (ViewWatchedLayerSearchBinding) bindings[12];
        setContainedBinding(this.progressWatchedBinding);
        this.watchedLayerBinding = (BaseWatchedProgressBinding) bindings[13];
        setContainedBinding(this.watchedLayerBinding);
        this.brandLogoBinding = (BrandTileLogoBinding) bindings[10];
        setContainedBinding(this.brandLogoBinding);
        this.frameContainerTop = (FrameLayout) bindings[4];
        this.frameContainerTop.setTag(null);
        this.flagBinding = (VideoBinding) bindings[14];
        setContainedBinding(this.flagBinding);
        this.frameContainerBottom = (FrameLayout) bindings[5];
        this.frameContainerBottom.setTag(null);
        this.signinBinding = (BrandDimOverlayBinding) bindings[15];
        setContainedBinding(this.signinBinding);
        this.durationText.setTag(null);
        this.badgeText.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask in executeBindings, so it forces a full pass; each
                // child is invalidated as well so its own views refresh.
                mDirtyFlags = 0x1000L;
        }
        brandLogoBinding.invalidateAll();
        includedBinding.invalidateAll();
        progressWatchedBinding.invalidateAll();
        watchedLayerBinding.invalidateAll();
        flagBinding.invalidateAll();
        signinBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each child in turn, and any child with pending work
        // makes the whole card pending.
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (progressWatchedBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (flagBinding.hasPendingBindings()) {
            return true;
        }
        if (signinBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        progressWatchedBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        flagBinding.setLifecycleOwner(lifecycleOwner);
        signinBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids map one to one onto setters, and unknown ids return false. selected and alphaValue
        // are primitives, so a null value for either throws NullPointerException on unboxing.
        boolean variableSet = true;
            if (131 == variableId) {
                setImage((String) variable);
            }
            else if (178 == variableId) {
                setIncludedEntities((AlgoliaIncludedEntities) variable);
            }
            else if (233 == variableId) {
                setQuery((String) variable);
            }
            else if (101 == variableId) {
                setFocusListener((View.OnFocusChangeListener) variable);
            }
            else if (144 == variableId) {
                setSelected((boolean) variable);
            }
            else if (326 == variableId) {
                setAlphaValue((float) variable);
            }
            else if (5 == variableId) {
                setHit((AlgoliaHit) variable);
            }
            else if (254 == variableId) {
                setClickHandler((SearchClickHandler) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((SearchViewModel) variable);
            }
            else if (350 == variableId) {
                setVideo((Video) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setFocusListener(@Nullable View.OnFocusChangeListener focusListener) {
        this.focusListener = focusListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities) {
        this.includedEntities = includedEntities;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable String query) {
        this.query = query;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setVideo(@Nullable Video video) {
        // Registering in slot 2 lets later property changes on the video reach onFieldChange.
        updateRegistration(2, video);
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // Registering in slot 1 routes view-model changes to onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    public void setAlphaValue(float alphaValue) {
        this.alphaValue = alphaValue;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }

    public void setImage(@Nullable String image) {
        this.image = image;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeVideo((Video) object, fieldId);
            }
            return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return onChangeIncludedBinding((VisibilityBinding) object, fieldId);
    }

    /**
     * A whole-object change (id 0) sets 0x4, which drives the child video bindings and the flag
     * logic. Property 98 sets only 0x800, which appears only in the flag mask 0x1804, so the flag
     * visibility is recomputed without passing the video to the children again.
     */
    private boolean onChangeVideo(Video video, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludedBinding(VisibilityBinding includedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(SearchViewModel viewModel, int fieldId) {
        // Sets 0x2, which falls in mask 0x1012, so the lock state and progress are asked of the
        // view model again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    // callback impls
    private final View.OnClickListener mCallback;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        String image = this.image;
        AlgoliaIncludedEntities includedEntities = this.includedEntities;
        String query = this.query;
        View.OnFocusChangeListener focusListener = this.focusListener;
        boolean selected = this.selected;
        float alphaValue = this.alphaValue;
        SearchViewModel viewModel = this.viewModel;
        Video video = this.video;
        boolean hideFlag = true;
        String videoFlag = null;
        int visibility = 0;
        // Mask 0x1012 covers includedEntities (0x10), viewModel (0x2) and a full rebind. The
        // episode, lock, progress and brand values are derived only when one of these changed;
        // otherwise they default to zero, null or false.
        long viewModelFlags = dirtyFlags & 0x1012L;
        String seasonEpisodeText;
        boolean isHitLocked;
        float videoProgress;
        boolean notLocked;
        boolean shouldShowBrandLogo;
        String brandLogoPath;
        String displayTitle;
        boolean hasIncludedEntities;
        long airDate;
        String title;
        if (viewModelFlags != 0L) {
            // Episode and season values depend only on includedEntities (mask 0x1010), so a change
            // to the view model alone skips them. A missing episode or season yields 0: for
            // example, season 3 with no episode formats the badge with 3 and 0.
            if ((dirtyFlags & 0x1010L) != 0L) {
                AlgoliaEpisegment episegment;
                AlgoliaSeason algoliaSeason;
                if (includedEntities != null) {
                    episegment = includedEntities.getEpisegment();
                    algoliaSeason = includedEntities.getAlgoliaSeason();
                } else {
                    episegment = null;
                    algoliaSeason = null;
                }
                if (includedEntities != null) {
                    hasIncludedEntities = true;
                } else {
                    hasIncludedEntities = false;
                }
                int episodeNumber;
                if (episegment != null) {
                    airDate = episegment.getAirDate();
                    title = episegment.getTitle();
                    episodeNumber = episegment.getEpisodeNumber();
                } else {
                    airDate = 0L;
                    title = null;
                    episodeNumber = 0;
                }
                int seasonNumber = algoliaSeason != null ? algoliaSeason.getSeasonNumber() : 0;
                seasonEpisodeText = String.format(
                        badgeText.getResources().getString(com.cylara.admwrapper.R.string.search_season_episode),
                        Integer.valueOf(seasonNumber), Integer.valueOf(episodeNumber));
            } else {
                airDate = 0L;
                seasonEpisodeText = null;
                title = null;
                hasIncludedEntities = false;
            }
            AlgoliaVideo algoliaVideo;
            if (includedEntities != null) {
                algoliaVideo = includedEntities.getAlgoliaVideo();
            } else {
                algoliaVideo = null;
            }
            // The view model decides the lock state and progress for the hit's video, and without
            // one the hit counts as unlocked with zero progress.
            if (viewModel != null) {
                isHitLocked = viewModel.isHitLocked(algoliaVideo);
                videoProgress = viewModel.getVideoProgress(algoliaVideo);
            } else {
                videoProgress = 0.0F;
                isHitLocked = false;
            }
            notLocked = !isHitLocked;
            if (viewModelFlags != 0L) {
                // Bit 0x4000 records the unlocked case and 0x2000 the locked one. hasProgress
                // reads 0x4000, so a locked hit never shows progress.
                if (notLocked) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1010L) != 0L) {
                AlgoliaBrand brand;
                if (algoliaVideo != null) {
                    brand = algoliaVideo.getBrand();
                } else {
                    brand = null;
                }
                AlgoliaImageObject whiteBrandLogo;
                // With no brand the logo is not shown and both the display title and logo path are
                // null.
                if (brand != null) {
                    whiteBrandLogo = brand.getWhiteBrandLogo();
                    displayTitle = brand.getDisplayTitle();
                    shouldShowBrandLogo = brand.shouldShowBrandLogo();
                } else {
                    whiteBrandLogo = null;
                    displayTitle = null;
                    shouldShowBrandLogo = false;
                }
                brandLogoPath = whiteBrandLogo != null ? whiteBrandLogo.getPath() : null;
            } else {
                brandLogoPath = null;
                displayTitle = null;
                shouldShowBrandLogo = false;
            }
        } else {
            airDate = 0L;
            seasonEpisodeText = null;
            brandLogoPath = null;
            displayTitle = null;
            title = null;
            shouldShowBrandLogo = false;
            videoProgress = 0.0F;
            isHitLocked = false;
            notLocked = false;
            hasIncludedEntities = false;
        }
        // Mask 0x1804 covers a new video (0x4), video property 98 (0x800) and a full rebind.
        long videoFlags = dirtyFlags & 0x1804L;
        boolean flagEmpty;
        if (videoFlags != 0L) {
            if (video != null) {
                videoFlag = video.getFlag();
            }
            // A null flag counts as not empty, so only an empty string keeps the flag hidden
            // below; 0x40000 marks empty and 0x20000 marks not empty.
            if (videoFlag != null) {
                flagEmpty = videoFlag.isEmpty();
            } else {
                flagEmpty = false;
            }
            if (videoFlags != 0L) {
                if (flagEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            flagEmpty = false;
        }
        // Example: an unlocked hit with progress 0.4 gets 0x4000, so hasProgress and showProgress
        // are true, while progress 0 or a locked hit leaves both false.
        boolean hasProgress = (dirtyFlags & 0x4000L) != 0L && videoProgress > 0.0F;
        // isClip is read only when the flag is not empty (0x20000); otherwise it stays false.
        boolean isClip = (dirtyFlags & 0x20000L) != 0L && video != null ? video.isClip() : false;
        // progress is shown only for unlocked hits with some progress
        boolean showProgress = (dirtyFlags & 0x1012L) != 0L ? !notLocked ? false : hasProgress : false;
        long flagVisibilityFlags = dirtyFlags & 0x1804L;
        int flagVisibility;
        if (flagVisibilityFlags != 0L) {
            // hideFlag starts true and becomes isClip only for a flag that is not empty. So an
            // empty flag or a clip gives View.GONE, and otherwise the visibility stays 0, which is
            // View.VISIBLE.
            if (!flagEmpty) {
                hideFlag = isClip;
            }
            if (flagVisibilityFlags != 0L) {
                dirtyFlags |= hideFlag ? 65536L : 32768L;
            }
            flagVisibility = hideFlag ? View.GONE : visibility;
        } else {
            flagVisibility = 0;
        }
        // View.setAlpha exists from API 11. The alpha goes to all four texts when alphaValue
        // (0x100) or a full rebind is dirty.
        if ((dirtyFlags & 0x1100L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            titleText.setAlpha(alphaValue);
            subtitleText.setAlpha(alphaValue);
            durationText.setAlpha(alphaValue);
            badgeText.setAlpha(alphaValue);
        }
        if ((dirtyFlags & 0x1010L) != 0L) {
            // The title text shows the episode air date and the subtitle shows the episode title,
            // and the whole card is hidden when there are no included entities.
            TextBindings.setUnixTimeAsDate(titleText, airDate);
            TextViewBindingAdapter.setText(subtitleText, title);
            ViewBindingAdapterKt.setVisible(cardRoot, hasIncludedEntities);
            brandLogoBinding.setBrand(displayTitle);
            brandLogoBinding.setLogoUrl(brandLogoPath);
            brandLogoBinding.setShouldShowBrandLogo(shouldShowBrandLogo);
            TextViewBindingAdapter.setText(badgeText, seasonEpisodeText);
        }
        if ((0x1008L & dirtyFlags) != 0L) {
            ImageView imageView = this.imageView;
            ImageBindings.bindImageUrl(imageView, image,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.placeholder_image_16_9));
        }
        if ((0x1000L & dirtyFlags) != 0L) {
            cardRoot.setOnClickListener(mCallback);
        }
        if ((0x1020L & dirtyFlags) != 0L) {
            // The query becomes the card's tag, replacing the null tag set in the constructor.
            cardRoot.setTag(query);
        }
        if ((0x1040L & dirtyFlags) != 0L) {
            cardRoot.setOnFocusChangeListener(focusListener);
        }
        if ((0x1012L & dirtyFlags) != 0L) {
            // The slot 12 binding shows the lock state, while the included visibility binding gets
            // the progress as its alpha and its visibility from showProgress.
            this.progressWatchedBinding.setVisible(isHitLocked);
            this.includedBinding.setAlpha(videoProgress);
            this.includedBinding.setVisible(showProgress);
        }
        if ((0x1004L & dirtyFlags) != 0L) {
            this.watchedLayerBinding.setVideo(video);
            this.flagBinding.setVideo(video);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            // The flag visibility computed above goes to the slot 13 binding through setPosition.
            this.watchedLayerBinding.setPosition(flagVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0L) {
            // The selected state is passed to the slot 15 overlay as its focused value.
            this.signinBinding.setFocused(selected);
        }
        // Children execute last so they bind with the values just handed to them in this pass.
        executeBindingsOn(brandLogoBinding);
        executeBindingsOn(includedBinding);
        executeBindingsOn(progressWatchedBinding);
        executeBindingsOn(watchedLayerBinding);
        executeBindingsOn(flagBinding);
        executeBindingsOn(signinBinding);
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaIncludedEntities includedEntities = this.includedEntities;
        Video video = this.video;
        AlgoliaHit hit = this.hit;


        // With no click handler the click is dropped; otherwise the handler gets the clicked view
        // plus the video, entities and hit as they are at click time.
        boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClickVideoItem(view, video, includedEntities, hit);
        }
    }
}
