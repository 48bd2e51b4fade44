/*
 * Binds one search-result row made of an included show layout and three included episode layouts.
 * It spreads a hit, a query, a click handler, focus listeners, a view model and up to three videos
 * across them. Each setter stores its value, sets one bit of mDirtyFlags and requests a rebind.
 * The three video setters and the view-model setter also register their object in an observable
 * slot, so its own change notifications set the same bit through onFieldChange. executeBindings
 * picks up to three entries from the hit's included-entities list without indexing past its size,
 * pushes each value into the child bindings, then runs the children's bindings in the same pass.
 */
package app.databinding2;

import app.resources3.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchResultShowsBinding extends ViewSearchResultShowEpisodesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 6 binding slots. Slot 0, the root, holds one show layout at index 2; slot
        // 1, the tile LinearLayout, holds three copies of the episode layout at indexes 3 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"view_search_result_show"},
                new int[] {2},
                new int[] {com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show});
        sIncludes.setIncludes(1,
                new String[] {"view_search_result_show_episode", "view_search_result_show_episode", "view_search_result_show_episode"},
                new int[] {3, 4, 5},
                new int[] {com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_episode, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_episode, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_episode});
        // No views are found by id alone; every view used comes from a binding slot.
        sViewsWithIds = null;
    }
    /**
     * Kept as a field because executeBindings passes this root view to bindFocusedIndex.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchResultShowsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 entries: 0 is the root, 1 the tile container and 2 to 5 the included
        // child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchResultShowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 reserves slots 0 to 7, matching the cases in onFieldChange. The
        // cast order decides which child each base field receives; bindings[2] is the only
        // SearchItemBinding.
        super(bindingComponent, root, 8
            , (ViewSearchResultShowEpisodeBinding) bindings[3]
            , (ViewSearchResultShowEpisodeBinding) bindings[4]
            , (SearchItemBinding) bindings[2]
            , (ViewSearchResultShowEpisodeBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Marks each child as contained by this binding, so the children's rebind requests go
        // through this binding.
        setContainedBinding(this.firstTile);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root keeps the "mainLL" tag, while tileContainer below has its tag cleared.
        this.mboundView0.setTag("mainLL");
        setContainedBinding(this.secondTile);
        setContainedBinding(this.middleTile);
        setContainedBinding(this.lastTile);
        this.tileContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is in every mask tested in executeBindings, so this one bit forces a full
                // pass. The children are invalidated too, because their own inputs may not have
                // changed.
                mDirtyFlags = 0x8000L;
        }
        middleTile.invalidateAll();
        firstTile.invalidateAll();
        secondTile.invalidateAll();
        lastTile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, then each child; any pending child makes the
        // whole row pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (middleTile.hasPendingBindings()) {
            return true;
        }
        if (firstTile.hasPendingBindings()) {
            return true;
        }
        if (secondTile.hasPendingBindings()) {
            return true;
        }
        if (lastTile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner, null included, goes to the base and to all four children.
        super.setLifecycleOwner(lifecycleOwner);
        middleTile.setLifecycleOwner(lifecycleOwner);
        firstTile.setLifecycleOwner(lifecycleOwner);
        secondTile.setLifecycleOwner(lifecycleOwner);
        lastTile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false and change nothing. A non-null value of the wrong type for a
        // matched id fails its cast.
        boolean variableSet = true;
        if (289 == variableId) {
            setHeaderFocusListener((android.view.View.OnFocusChangeListener) variable);
        }
        else if (353 == variableId) {
            setFeaturedVideo((com.cylara.logic.model.Video) variable);
        }
        else if (356 == variableId) {
            setItemFocusListener((android.view.View.OnFocusChangeListener) variable);
        }
        else if (178 == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else if (233 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (254 == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (352 == variableId) {
            setNextEpisode((com.cylara.logic.model.Video) variable);
        }
        else if (349 == variableId) {
            setFocusListener((android.view.View.OnFocusChangeListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.search.SearchResultsViewModel) variable);
        }
        else if (351 == variableId) {
            setPreviewVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not registered as an observable, so only a new call re-applies it; it ends up on middleTile
     * alone.
     */
    public void setHeaderFocusListener(@Nullable android.view.View.OnFocusChangeListener HeaderFocusListener) {
        this.mHeaderFocusListener = HeaderFocusListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }
    public void setFeaturedVideo(@Nullable com.cylara.logic.model.Video FeaturedVideo) {
        // Stored in mVideoThree and later given to lastTile. Registering slot 0 lets a change
        // notification from the Video set the same bit 0x1.
        updateRegistration(0, FeaturedVideo);
        this.mVideoThree = FeaturedVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    public void setItemFocusListener(@Nullable android.view.View.OnFocusChangeListener ItemFocusListener) {
        this.mItemFocusListener = ItemFocusListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        // Not registered, so changes made inside the hit object do not trigger a rebind; setHit
        // must be called again. Bit 0x400 drives the selection of included entities.
        this.mHit = Hit;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setQuery(@Nullable java.lang.String Query) {
        // Bit 0x800 reaches the three episode tiles, middleTile's label and the focused-index
        // binding.
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    public void setNextEpisode(@Nullable com.cylara.logic.model.Video NextEpisode) {
        // Stored in mVideoTwo and given to secondTile; slot 5 watches it for change notifications.
        updateRegistration(5, NextEpisode);
        this.mVideoTwo = NextEpisode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }
    public void setFocusListener(@Nullable android.view.View.OnFocusChangeListener FocusListener) {
        this.mFocusListener = FocusListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }
    public void setViewModel(@Nullable app.search.SearchResultsViewModel ViewModel) {
        // Slot 6 watches the model; its property 104 changes only the focused index.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }
    public void setPreviewVideo(@Nullable com.cylara.logic.model.Video PreviewVideo) {
        // Stored in mVideoOne and given to firstTile; slot 7 watches it for change notifications.
        updateRegistration(7, PreviewVideo);
        this.mVideoOne = PreviewVideo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(351);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 4 hold the included child bindings, and slots 0, 5, 6 and 7 hold the
        // registered values. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onFeaturedFieldChange((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onEpisodeFieldChange((ViewSearchResultShowEpisodeBinding) object, fieldId);
            case 2 :
                return onEpisodeListFieldChange((ViewSearchResultShowEpisodeBinding) object, fieldId);
            case 3 :
                return onShowFieldChange((SearchItemBinding) object, fieldId);
            case 4 :
                return onEpisodeThumbFieldChange((ViewSearchResultShowEpisodeBinding) object, fieldId);
            case 5 :
                return onNextEpisodeFieldChange((com.cylara.logic.model.Video) object, fieldId);
            case 6 :
                return onViewModelFieldChange((app.search.SearchResultsViewModel) object, fieldId);
            case 7 :
                return onPreviewFieldChange((com.cylara.logic.model.Video) object, fieldId);
        }
        return false;
    }
    private boolean onFeaturedFieldChange(com.cylara.logic.model.Video FeaturedField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change notification from this child binding sets bit 0x2, which keeps hasPendingBindings
     * true until the next pass clears it.
     */
    private boolean onEpisodeFieldChange(ViewSearchResultShowEpisodeBinding EpisodeField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEpisodeListFieldChange(ViewSearchResultShowEpisodeBinding EpisodeListField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShowFieldChange(SearchItemBinding ShowField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEpisodeThumbFieldChange(ViewSearchResultShowEpisodeBinding EpisodeThumbField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNextEpisodeFieldChange(com.cylara.logic.model.Video NextEpisodeField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelFieldChange(app.search.SearchResultsViewModel ViewModelField, int fieldId) {
        // fieldId 0 sets the whole-model bit 0x40. Property 104 sets 0x4000, which appears only in
        // mask 0xc840, so only the focused index is re-read and re-applied.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 104: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPreviewFieldChange(com.cylara.logic.model.Video PreviewField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes that arrive during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        // Each field is read once, so every block in this pass works with the same values.
        android.view.View.OnFocusChangeListener headerFocusListener = mHeaderFocusListener;
        com.cylara.logic.model.Video featuredVideo = mVideoThree;
        android.view.View.OnFocusChangeListener itemFocusListener = mItemFocusListener;
        com.cylara.logic.model.AlgoliaHit hit = mHit;
        java.lang.String query = mQuery;
        int includedEntitiesListSizeHit = 0;
        java.util.ArrayList<com.cylara.logic.model.AlgoliaIncludedEntities> includedEntitiesHit = null;
        boolean includedEntitiesListSizeGreaterThanIntegerTwoHit = false;
        boolean includedEntitiesListSizeGreaterThanIntegerZeroHit = false;
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntitiesListHitFirstEpisode = null;
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = mClickHandler;
        com.cylara.logic.model.Video nextEpisode = mVideoTwo;
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntitiesListHitSecondEpisode = null;
        boolean includedEntitiesListSizeGreaterThanIntegerOneHit = false;
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntitiesListHitThirdEpisode = null;
        android.view.View.OnFocusChangeListener focusListener = mFocusListener;
        app.search.SearchResultsViewModel viewModel = mViewModel;
        int viewModelFocusedIndex = 0;
        com.cylara.logic.model.Video previewVideo = mVideoOne;
        com.cylara.logic.model.AlgoliaIncludedEntities firstTileEntities = null;
        com.cylara.logic.model.AlgoliaIncludedEntities secondTileEntities = null;
        com.cylara.logic.model.AlgoliaIncludedEntities lastTileEntities = null;

        // 0x8400 is the hit or a full refresh. A null hit or a null list leaves the size at 0, so
        // all three size checks are false.
        if ((dirtyFlags & 0x8400L) != 0) {
                if (hit != null) {
                    // read hit._includedEntities
                    includedEntitiesHit = hit.getIncludedEntities();
                }


                if (includedEntitiesHit != null) {
                    // read hit._includedEntities.size()
                    includedEntitiesListSizeHit = includedEntitiesHit.size();
                }


                // read hit._includedEntities.size() > 2
                includedEntitiesListSizeGreaterThanIntegerTwoHit = (includedEntitiesListSizeHit) > (2);
                // read hit._includedEntities.size() > 0
                includedEntitiesListSizeGreaterThanIntegerZeroHit = (includedEntitiesListSizeHit) > (0);
                // read hit._includedEntities.size() > 1
                includedEntitiesListSizeGreaterThanIntegerOneHit = (includedEntitiesListSizeHit) > (1);
            // The branch bits 16 to 21 are set only in the local dirtyFlags. They decide which
            // list reads follow and never reach mDirtyFlags.
            if((dirtyFlags & 0x8400L) != 0) {
                if(includedEntitiesListSizeGreaterThanIntegerTwoHit) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x8400L) != 0) {
                if(includedEntitiesListSizeGreaterThanIntegerZeroHit) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x8400L) != 0) {
                if(includedEntitiesListSizeGreaterThanIntegerOneHit) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0xc840 is the view model, the query, property 104 or a full refresh. With no view model
        // the index is 0.
        if ((dirtyFlags & 0xc840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.focusedIndex
                    viewModelFocusedIndex = viewModel.getFocusedIndex();
                }
        }

            // get(0) is called only when the size is above 0, so a short list never throws. For
            // example, a list of 2 sets bits 0x200000, 0x80000 and 0x10000, so get(0) and get(1)
            // are read and the third entry stays null.
            if ((dirtyFlags & 0x200000L) != 0) {

                    // read includedEntitiesListSizeGreaterThanIntegerZeroHit ? includedEntitiesList[0] : null
                    includedEntitiesListHitFirstEpisode = ((includedEntitiesListSizeGreaterThanIntegerZeroHit) ? (includedEntitiesHit != null ? includedEntitiesHit.get(0) : null) : null);
            }
            if ((dirtyFlags & 0x80000L) != 0) {

                    // read includedEntitiesListSizeGreaterThanIntegerOneHit ? includedEntitiesList[1] : null
                    includedEntitiesListHitSecondEpisode = ((includedEntitiesListSizeGreaterThanIntegerOneHit) ? (includedEntitiesHit != null ? includedEntitiesHit.get(1) : null) : null);
            }
            if ((dirtyFlags & 0x20000L) != 0) {

                    // read includedEntitiesListSizeGreaterThanIntegerTwoHit ? includedEntitiesList[2] : null
                    includedEntitiesListHitThirdEpisode = ((includedEntitiesListSizeGreaterThanIntegerTwoHit) ? (includedEntitiesHit != null ? includedEntitiesHit.get(2) : null) : null);
            }
        // The same size checks decide again, so an episode tile whose index is at or past the size
        // gets null entities. With 2 entries, lastTile gets null.
        if ((dirtyFlags & 0x8400L) != 0) {
                lastTileEntities = (includedEntitiesListSizeGreaterThanIntegerTwoHit) ? (includedEntitiesListHitThirdEpisode) : null;
                secondTileEntities = (includedEntitiesListSizeGreaterThanIntegerOneHit) ? (includedEntitiesListHitSecondEpisode) : null;
                firstTileEntities = (includedEntitiesListSizeGreaterThanIntegerZeroHit) ? (includedEntitiesListHitFirstEpisode) : null;
        }
        // 0xa000 is focusListener or a full refresh. It goes to the three episode tiles;
        // middleTile gets headerFocusListener further down.
        if ((dirtyFlags & 0xa000L) != 0) {
                firstTile.setFocusListener(focusListener);
                secondTile.setFocusListener(focusListener);
                lastTile.setFocusListener(focusListener);
        }
        // All four children get the hit, but only the three episode tiles get an entities entry.
        if ((dirtyFlags & 0x8400L) != 0) {
                firstTile.setHit(hit);
                firstTile.setIncludedEntities(firstTileEntities);
                secondTile.setHit(hit);
                secondTile.setIncludedEntities(secondTileEntities);
                middleTile.setHit(hit);
                lastTile.setHit(hit);
                lastTile.setIncludedEntities(lastTileEntities);
        }
        // The three episode tiles take the query as their query, while middleTile shows it as its
        // label.
        if ((dirtyFlags & 0x8800L) != 0) {
                firstTile.setQuery(query);
                secondTile.setQuery(query);
                middleTile.setLabel(query);
                lastTile.setQuery(query);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
                firstTile.setClickHandler(clickHandler);
                secondTile.setClickHandler(clickHandler);
                middleTile.setClickHandler(clickHandler);
                lastTile.setClickHandler(clickHandler);
        }
        // The view model goes to the three episode tiles only, not to middleTile.
        if ((dirtyFlags & 0x8040L) != 0) {
                firstTile.setViewModel(viewModel);
                secondTile.setViewModel(viewModel);
                lastTile.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
                firstTile.setVideo(previewVideo);
        }
        // Re-run whenever the view model, its property 104, the query or a full refresh is dirty,
        // since all three arguments come from those inputs.
        if ((dirtyFlags & 0xc840L) != 0) {
                app.binding2.FocusedIndexBindings.bindFocusedIndex(this.mboundView0, viewModelFocusedIndex, query);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
                secondTile.setVideo(nextEpisode);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
                middleTile.setFocusListener(headerFocusListener);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
                lastTile.setVideo(featuredVideo);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
                // Set directly on the container view rather than passed to a child binding.
                this.tileContainer.setOnFocusChangeListener(itemFocusListener);
        }
        // Runs after all values are pushed, so the children render in this same pass.
        executeBindingsOn(middleTile);
        executeBindingsOn(firstTile);
        executeBindingsOn(secondTile);
        executeBindingsOn(lastTile);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8000 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): featuredVideo
        flag 1 (0x2L): included episode tile binding
        flag 2 (0x4L): included episode tile binding
        flag 3 (0x8L): included show tile binding
        flag 4 (0x10L): included episode tile binding
        flag 5 (0x20L): nextEpisode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): previewVideo
        flag 8 (0x100L): headerFocusListener
        flag 9 (0x200L): itemFocusListener
        flag 10 (0x400L): hit
        flag 11 (0x800L): query
        flag 12 (0x1000L): clickHandler
        flag 13 (0x2000L): focusListener
        flag 14 (0x4000L): viewModel property 104
        flag 15 (0x8000L): invalidate all
        flag 16 (0x10000L): included entities size > 2 is false
        flag 17 (0x20000L): included entities size > 2 is true
        flag 18 (0x40000L): included entities size > 1 is false
        flag 19 (0x80000L): included entities size > 1 is true
        flag 20 (0x100000L): included entities size > 0 is false
        flag 21 (0x200000L): included entities size > 0 is true
    flag mapping end*/
}
