/*
 * Binds a search result card, made of one included show lockup and three included episode lockups,
 * to a search hit, three videos, three image URLs, a click handler and a search view model.
 * Setters and observed-object callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, derives values, pushes them into the children's
 * setters and then runs each child. The hit's includedEntities list is split by position, and any
 * missing position gets null. Invalidation, pending checks and the lifecycle owner are passed down
 * to all four children.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.BR;
import app.resources3.LayoutIds;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.Video;

import java.util.ArrayList;

public class SearchResultBindingImpl extends SearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        //noinspection ConstantConditions
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // Layout slot 1, the show row, holds the show lockup at binding index 3; slot 2, the
        // episode row, holds three episode lockups at indices 4, 5 and 6.
        includedLayouts.setIncludes(1
            , new String[] {"view_search_result_show_lockup_show"}
            , new int[] {3}
            , new int[] {LayoutIds.view_search_result_show_lockup_show });
        includedLayouts.setIncludes(2
            , new String[] {"view_search_result_show_lockup_episode", "view_search_result_show_lockup_episode", "view_search_result_show_lockup_episode"}
            , new int[] {4, 5, 6}
            , new int[] {LayoutIds.view_search_result_show_lockup_episode, LayoutIds.view_search_result_show_lockup_episode, LayoutIds.view_search_result_show_lockup_episode });
        //noinspection ConstantConditions
        viewsWithIds = null;
    };

    /**
     * Bits: 0x1 firstVideo, 0x2 thirdEpisode, 0x4 showLockup, 0x8 secondVideo, 0x10 firstEpisode,
     * 0x20 secondEpisode, 0x40 viewModel, 0x80 heroVideo, 0x100 algoliaHit, 0x200 episodeImageUrl,
     * 0x400 clickHandler, 0x800 heroImageUrl, 0x1000 showImageUrl, 0x2000 full invalidate. Bits
     * from 0x4000 upward are added only to the local copy in executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout showLayout;
    @NonNull
    private final LinearLayout episodesLayout;

    public SearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 card, 1 show row, 2 episode row, 3 show lockup, 4 to 6 episode
        // lockups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed local fields, matching the eight cases in onFieldChange.
        super(bindingComponent, root, 8
            , (EpisodeLockupBinding) bindings[4]
            , null
            , (EpisodeLockupBinding) bindings[5]
            , (ShowLockupBinding) bindings[3]
            , (EpisodeLockupBinding) bindings[6]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.showLayout = (LinearLayout) bindings[1];
        this.showLayout.setTag(null);
        this.episodesLayout = (LinearLayout) bindings[2];
        this.episodesLayout.setTag(null);
        // Attaches each included binding to this one as its container.
        setContainedBinding(this.firstEpisode);
        setContainedBinding(this.secondEpisode);
        setContainedBinding(this.showLockup);
        setContainedBinding(this.thirdEpisode);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2000, which every top-level guard mask in executeBindings includes, so
                // the next pass rebinds everything.
                dirtyFlags = 0x2000L;
        }
        // Children are invalidated too, so each redraws fully when executeBindingsOn runs it.
        showLockup.invalidateAll();
        firstEpisode.invalidateAll();
        secondEpisode.invalidateAll();
        thirdEpisode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, even when this binding has no dirty
        // bits.
        if (showLockup.hasPendingBindings()) {
            return true;
        }
        if (firstEpisode.hasPendingBindings()) {
            return true;
        }
        if (secondEpisode.hasPendingBindings()) {
            return true;
        }
        if (thirdEpisode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.firstVideo == variableId) {
            // A wrong-typed value throws ClassCastException; an unknown id returns false and
            // changes nothing.
            setFirstVideo((Video) variable);
        }
        else if (BR.algoliaHit == variableId) {
            setAlgoliaHit((AlgoliaHit) variable);
        }
        else if (BR.episodeImageUrl == variableId) {
            setEpisodeImageUrl((String) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BR.secondVideo == variableId) {
            setSecondVideo((Video) variable);
        }
        else if (BR.heroImageUrl == variableId) {
            setHeroImageUrl((String) variable);
        }
        else if (BR.showImageUrl == variableId) {
            setShowImageUrl((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else if (BR.heroVideo == variableId) {
            setHeroVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstVideo(@Nullable Video FirstVideo) {
        // The videos and the view model are observed as local fields 0, 3, 7 and 6, so later
        // whole-object changes also dirty them. The hit, URLs and handler are plain values that
        // update only through their setters.
        updateRegistration(0, FirstVideo);
        this.firstVideo = FirstVideo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstVideo);
        super.requestRebind();
    }
    public void setAlgoliaHit(@Nullable AlgoliaHit AlgoliaHit) {
        // Sets 0x100, which together with 0x2000 is the only trigger for rereading the entity
        // list.
        this.algoliaHit = AlgoliaHit;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.algoliaHit);
        super.requestRebind();
    }
    public void setEpisodeImageUrl(@Nullable String EpisodeImageUrl) {
        this.episodeImageUrl = EpisodeImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.episodeImageUrl);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setSecondVideo(@Nullable Video SecondVideo) {
        updateRegistration(3, SecondVideo);
        this.secondVideo = SecondVideo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondVideo);
        super.requestRebind();
    }
    public void setHeroImageUrl(@Nullable String HeroImageUrl) {
        this.heroImageUrl = HeroImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.heroImageUrl);
        super.requestRebind();
    }
    public void setShowImageUrl(@Nullable String ShowImageUrl) {
        this.showImageUrl = ShowImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.showImageUrl);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Observed as field 6; its bit 0x40 feeds all three availability checks and the episode
        // view-model setters.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setHeroVideo(@Nullable Video HeroVideo) {
        // Observed as field 7, whose change callback is onChangeFourthVideo.
        updateRegistration(7, HeroVideo);
        this.heroVideo = HeroVideo;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.heroVideo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        showLockup.setLifecycleOwner(lifecycleOwner);
        firstEpisode.setLifecycleOwner(lifecycleOwner);
        secondEpisode.setLifecycleOwner(lifecycleOwner);
        thirdEpisode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 3, 6 and 7 are the objects registered by the setters; 1, 2, 4 and 5 map to
        // the child bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstVideo((Video) object, fieldId);
            case 1 :
                return onChangeThirdEpisode((EpisodeLockupBinding) object, fieldId);
            case 2 :
                return onChangeShowLockup((ShowLockupBinding) object, fieldId);
            case 3 :
                return onChangeSecondVideo((Video) object, fieldId);
            case 4 :
                return onChangeFirstEpisode((EpisodeLockupBinding) object, fieldId);
            case 5 :
                return onChangeSecondEpisode((EpisodeLockupBinding) object, fieldId);
            case 6 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
            case 7 :
                return onChangeFourthVideo((Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstVideo(Video FirstVideo, int fieldId) {
        // Only whole-object notifications count; a change to one named property returns false and
        // leaves the bits alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdEpisode(EpisodeLockupBinding ThirdEpisode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLockup(ShowLockupBinding ShowLockup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondVideo(Video SecondVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstEpisode(EpisodeLockupBinding FirstEpisode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondEpisode(EpisodeLockupBinding SecondEpisode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 7, the hero video, by setting the same 0x80 bit that setHeroVideo sets.
     */
    private boolean onChangeFourthVideo(Video FourthVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the field under the lock means setters called during this pass mark a new
            // rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        Video firstVideo = this.firstVideo;
        AlgoliaHit algoliaHit = this.algoliaHit;
        String episodeImageUrl = this.episodeImageUrl;
        SearchClickHandler clickHandler = this.clickHandler;
        Video secondVideo = this.secondVideo;
        String heroImageUrl = this.heroImageUrl;
        String showImageUrl = this.showImageUrl;
        SearchViewModel viewModel = this.viewModel;
        Video heroVideo = this.heroVideo;
        // Defaults used when a guard skips a value: no list, size 0, all flags false and all
        // entities null.
        ArrayList<AlgoliaIncludedEntities> algoliaHitIncludedEntities = null;
        boolean algoliaHitIncludedEntitiesInt2 = false;
        boolean algoliaHitIncludedEntitiesInt1 = false;
        boolean algoliaHitIncludedEntitiesInt0 = false;
        AlgoliaIncludedEntities algoliaHitIncludedEntitiesInt0Int0 = null;
        AlgoliaIncludedEntities algoliaHitIncludedEntitiesInt1Int1 = null;
        AlgoliaIncludedEntities algoliaHitIncludedEntitiesInt2Int2 = null;
        boolean viewModelIsVideoAvailableFirstVideo = false;
        boolean viewModelIsVideoAvailableSecondVideo = false;
        boolean viewModelIsVideoAvailableHeroVideo = false;
        int algoliaHitIncludedEntitiesSize = 0;

        // 0x2100 is a full invalidate or a new hit; only then is the entity list reread, and a
        // null hit or list gives size 0.
        if ((dirtyFlags & 0x2100L) != 0) {

                // read algoliaHit.includedEntities
                algoliaHitIncludedEntities = (algoliaHit != null) ? algoliaHit.getIncludedEntities() : null;

                // read algoliaHit.includedEntities.size
                algoliaHitIncludedEntitiesSize = (algoliaHitIncludedEntities != null) ? algoliaHitIncludedEntities.size() : 0;
                // read algoliaHit.includedEntities.size > 2
                algoliaHitIncludedEntitiesInt2 = (algoliaHitIncludedEntitiesSize) > (2);
                // read algoliaHit.includedEntities.size > 0
                algoliaHitIncludedEntitiesInt0 = (algoliaHitIncludedEntitiesSize) > (0);
                // read algoliaHit.includedEntities.size > 1
                algoliaHitIncludedEntitiesInt1 = (algoliaHitIncludedEntitiesSize) > (1);
            // Each size test sets one of a pair of local bits: 0x8000 or 0x4000 for more than two
            // entities, 0x80000 or 0x40000 for more than zero, and 0x20000 or 0x10000 for more
            // than one.
            if((dirtyFlags & 0x2100L) != 0) {
                if(algoliaHitIncludedEntitiesInt2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x2100L) != 0) {
                if(algoliaHitIncludedEntitiesInt0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x2100L) != 0) {
                if(algoliaHitIncludedEntitiesInt1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // 0x20c9 groups the view model with the first and second videos; the inner masks recheck a
        // video's availability only when that video or the view model changed.
        if ((dirtyFlags & 0x20c9L) != 0) {
            if ((dirtyFlags & 0x2041L) != 0) {

                    // read viewModel.isVideoAvailable(firstVideo)
                    viewModelIsVideoAvailableFirstVideo = (viewModel != null) ? viewModel.isVideoAvailable(firstVideo) : false;
            }
            if ((dirtyFlags & 0x2048L) != 0) {

                    // read viewModel.isVideoAvailable(secondVideo)
                    viewModelIsVideoAvailableSecondVideo = (viewModel != null) ? viewModel.isVideoAvailable(secondVideo) : false;
            }
        }
        // The hero check depends on the view model and heroVideo; with no view model, every video
        // counts as unavailable.
        if ((dirtyFlags & 0x20c0L) != 0) {

                // read viewModel.isVideoAvailable(heroVideo)
                viewModelIsVideoAvailableHeroVideo = (viewModel != null) ? viewModel.isVideoAvailable(heroVideo) : false;
        }
        // Only positions that passed the size test are read, so get never goes out of range. With
        // two entities, 0x80000 and 0x20000 are set, plus 0x4000 rather than 0x8000, so get(0) and
        // get(1) run and get(2) is skipped.
        if((dirtyFlags & 0x80000L) != 0) {
                // read algoliaHit.includedEntities.get(0)
                algoliaHitIncludedEntitiesInt0Int0 = (algoliaHitIncludedEntities != null) ? algoliaHitIncludedEntities.get(0) : null;
        }
        if((dirtyFlags & 0x20000L) != 0) {
                // read algoliaHit.includedEntities.get(1)
                algoliaHitIncludedEntitiesInt1Int1 = (algoliaHitIncludedEntities != null) ? algoliaHitIncludedEntities.get(1) : null;
        }
        if((dirtyFlags & 0x8000L) != 0) {
                // read algoliaHit.includedEntities.get(2)
                algoliaHitIncludedEntitiesInt2Int2 = (algoliaHitIncludedEntities != null) ? algoliaHitIncludedEntities.get(2) : null;
        }

        // Forces null for positions past the list size; for example, a one-entity list leaves the
        // second and third lockups with null.
        if ((dirtyFlags & 0x2100L) != 0) {
            if (!algoliaHitIncludedEntitiesInt2) {

                algoliaHitIncludedEntitiesInt2Int2 = null;
            }
            if (!algoliaHitIncludedEntitiesInt1) {

                algoliaHitIncludedEntitiesInt1Int1 = null;
            }
            if (!algoliaHitIncludedEntitiesInt0) {

                algoliaHitIncludedEntitiesInt0Int0 = null;
            }
        }
        // Every lockup receives the same hit; the show lockup gets no entity.
        if ((dirtyFlags & 0x2100L) != 0) {
            this.firstEpisode.setHit(algoliaHit);
            this.firstEpisode.setIncludedEntities(algoliaHitIncludedEntitiesInt0Int0);
            this.secondEpisode.setHit(algoliaHit);
            this.secondEpisode.setIncludedEntities(algoliaHitIncludedEntitiesInt1Int1);
            this.showLockup.setHit(algoliaHit);
            this.thirdEpisode.setHit(algoliaHit);
            this.thirdEpisode.setIncludedEntities(algoliaHitIncludedEntitiesInt2Int2);
        }
        // The same click handler goes to all four children.
        if ((dirtyFlags & 0x2400L) != 0) {
            this.firstEpisode.setClickHandler(clickHandler);
            this.secondEpisode.setClickHandler(clickHandler);
            this.showLockup.setClickHandler(clickHandler);
            this.thirdEpisode.setClickHandler(clickHandler);
        }
        // The show lockup is not given the view model.
        if ((dirtyFlags & 0x2040L) != 0) {
            this.firstEpisode.setViewModel(viewModel);
            this.secondEpisode.setViewModel(viewModel);
            this.thirdEpisode.setViewModel(viewModel);
        }
        // Videos cross over between lockups: firstEpisode takes heroVideo, secondEpisode
        // secondVideo and thirdEpisode firstVideo.
        if ((dirtyFlags & 0x2080L) != 0) {
            this.firstEpisode.setVideo(heroVideo);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {
            // The selected flag of each lockup is the availability of the video it was given, as
            // computed above.
            this.firstEpisode.setSelected(viewModelIsVideoAvailableHeroVideo);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Image URLs cross over as well: showImageUrl goes to firstEpisode, episodeImageUrl to
            // secondEpisode and heroImageUrl to thirdEpisode.
            this.firstEpisode.setImage(showImageUrl);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.secondEpisode.setVideo(secondVideo);
        }
        if ((dirtyFlags & 0x2048L) != 0) {
            this.secondEpisode.setSelected(viewModelIsVideoAvailableSecondVideo);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.secondEpisode.setImage(episodeImageUrl);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.thirdEpisode.setVideo(firstVideo);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            this.thirdEpisode.setSelected(viewModelIsVideoAvailableFirstVideo);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.thirdEpisode.setImage(heroImageUrl);
        }
        // The children run after their setters, so they bind the values pushed above in this same
        // pass.
        executeBindingsOn(showLockup);
        executeBindingsOn(firstEpisode);
        executeBindingsOn(secondEpisode);
        executeBindingsOn(thirdEpisode);
    }
}
