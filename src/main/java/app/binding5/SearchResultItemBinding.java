/*
 * Binds one search result card. The hit and the click handler go to a show lockup. Three episode
 * lockups each take the hit, an included entity, a video, an image URL, the click handler and the
 * view model, plus a selected flag from asking the view model whether that lockup's video is
 * available. Setters store values and mark bits; executeBindings takes and clears the bits, pushes
 * only changed inputs into the included bindings, and then flushes each included binding.
 * Lifecycle owner, invalidation and pending checks are forwarded to all four included bindings.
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
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.Video;

import java.util.ArrayList;

/**
 * Binding for one search result card. It holds a show lockup and three episode lockups from
 * included layouts, and fills each episode slot from the hit's included entities and its own video
 * and image. Bits: 1 currentVideo, 2 thirdResult, 4 hitResult, 8 previousVideo, 16 firstResult,
 * 32 secondResult, 64 viewModel, 128 relatedVideo, 256 hit, 512 second image, 1024 click handler,
 * 2048 third image, 4096 first image, 8192 full rebind.
 */
public class SearchResultItemBinding extends SearchBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViews;
    @NonNull
    private final LinearLayout showContainer;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout episodesContainer;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 8192, the
     * full-rebind bit contained in every mask that executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public SearchResultItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven binding slots: the card, the show container, the episode container, and the
        // four included bindings at 3 to 6, as the static block lays them out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, includedViews));
    }

    /**
     * Counts as pending if any own bit is set or any included binding still has work, so a flush
     * from a parent also reaches nested changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return hitResult.hasPendingBindings() || firstResult.hasPendingBindings() || secondResult.hasPendingBindings() || thirdResult.hasPendingBindings();

    }

    /**
     * Also invalidates every included binding, so their next execution rebinds all their views and
     * not just the values this card pushes into them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8192L;
        }

        this.hitResult.invalidateAll();
        this.firstResult.invalidateAll();
        this.secondResult.invalidateAll();
        this.thirdResult.invalidateAll();

        this.requestRebind();
    }

    /**
     * Slots 0, 3 and 7 are the current, previous and related videos, slot 6 is the view model, and
     * slots 1, 2, 4 and 5 are the included bindings. Each handler sets the bit that belongs to its
     * slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
	        case 0:
		        return this.onCurrentVideoChange((Video)object, fieldId);
	        case 1:
		        return this.onThirdLockupChange((SearchResultBinding3)object, fieldId);
	        case 2:
		        return this.onShowLockupChange((ViewSearchResultShowLockupShowBinding)object, fieldId);
	        case 3:
		        return this.onPreviousVideoChange((Video)object, fieldId);
	        case 4:
		        return this.onFirstLockupChange((SearchResultBinding3)object, fieldId);
	        case 5:
		        return this.onSecondLockupChange((SearchResultBinding3)object, fieldId);
	        case 6:
		        return this.onSearchViewModelChange((SearchViewModel)object, fieldId);
	        case 7:
		        return this.onRelatedVideoChange((Video)object, fieldId);
	        default:
		        return false;
        }
    }

    /**
     * Dispatches each BR id to its setter. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(BR.currentVideo == variableId) {
            this.setCurrentVideo((Video)variable);
        } else if(BR.algoliaHit == variableId) {
            this.setAlgoliaHit((AlgoliaHit)variable);
        } else if(BR.secondImageUrl == variableId) {
            this.setSecondImageUrl((String)variable);
        } else if(BR.clickHandler == variableId) {
	        this.setClickHandler((SearchClickHandler)variable);
        } else if(BR.previousVideo == variableId) {
            this.setPreviousVideo((Video)variable);
        } else if(BR.thirdImageUrl == variableId) {
            this.setThirdImageUrl((String)variable);
        } else if(BR.firstImageUrl == variableId) {
            this.setFirstImageUrl((String)variable);
        } else if(BR.viewModel == variableId) {
            this.setViewModel((SearchViewModel)variable);
        } else if(BR.relatedVideo == variableId) {
            this.setRelatedVideo((Video)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The three video setters register their video in slots 0, 3 and 7. A later whole-object
     * change on a video therefore sets the same bit as calling its setter again.
     */
    public void setCurrentVideo(@Nullable Video currentVideo) {
        this.updateRegistration(0, currentVideo);
        this.currentVideo = currentVideo;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.currentVideo);
        super.requestRebind();
    }

    /**
     * The hit is not registered for change notification, so only calling this setter sets bit 256
     * and re-slices the included entities.
     */
    public void setAlgoliaHit(@Nullable AlgoliaHit algoliaHit) {
        this.hit = algoliaHit;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(BR.algoliaHit);
        super.requestRebind();
    }

    /**
     * Image URLs are plain values; each image setter marks its own bit, so only the matching
     * lockup receives a new image.
     */
    public void setSecondImageUrl(@Nullable String secondImageUrl) {
        this.secondImageUrl = secondImageUrl;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(BR.secondImageUrl);
        super.requestRebind();
    }

    /**
     * When bit 1024 is set, the handler reaches all four lockups, including the show lockup.
     */
    public void setClickHandler(@Nullable SearchClickHandler handler) {
        this.clickHandler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setPreviousVideo(@Nullable Video previousVideo) {
        this.updateRegistration(3, previousVideo);
        this.previousVideo = previousVideo;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.previousVideo);
        super.requestRebind();
    }

    public void setThirdImageUrl(@Nullable String thirdImageUrl) {
        this.thirdImageUrl = thirdImageUrl;
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(BR.thirdImageUrl);
        super.requestRebind();
    }

    public void setFirstImageUrl(@Nullable String firstImageUrl) {
        this.firstImageUrl = firstImageUrl;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(BR.firstImageUrl);
        super.requestRebind();
    }

    /**
     * Bit 64 reruns every availability check, because each lockup's selected flag depends on the
     * view model as well as on its video.
     */
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setRelatedVideo(@Nullable Video relatedVideo) {
        this.updateRegistration(7, relatedVideo);
        this.relatedVideo = relatedVideo;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(BR.relatedVideo);
        super.requestRebind();
    }

	/**
	 * Gives the included bindings the same owner, so any LiveData they observe follows this card's
	 * lifecycle.
	 */
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.hitResult.setLifecycleOwner(lifecycleOwner);
		this.firstResult.setLifecycleOwner(lifecycleOwner);
		this.secondResult.setLifecycleOwner(lifecycleOwner);
		this.thirdResult.setLifecycleOwner(lifecycleOwner);
	}

    /**
     * Snapshots and clears the bits inside the lock, then computes only the values whose mask
     * meets a set bit. The results are pushed into the included bindings, which are flushed at the
     * end so the card and its lockups update in the same pass.
     */
    @Override
    protected void executeBindings() {
	    long flags;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Video currentVideo = this.currentVideo;
        AlgoliaHit hit = this.hit;
        String secondImageUrl = this.secondImageUrl;
        SearchClickHandler clickHandler = this.clickHandler;
        boolean currentVideoIsInMVPDLibraryxx = false;
        Video previousVideo = this.previousVideo;
        String thirdImageUrl = this.thirdImageUrl;
        String firstImageUrl = this.firstImageUrl;
        SearchViewModel viewModel = this.viewModel;
        boolean relatedVideoIsInMVPDLibraryxx = false;
        boolean previousVideoIsInMVPDLibraryxx = false;
        Video relatedVideo = this.relatedVideo;
        boolean thirdEntitySelected = false;
        boolean firstEntitySelected = false;
        boolean secondEntitySelected = false;
        ArrayList<AlgoliaIncludedEntities> contentEntities = null;
        AlgoliaIncludedEntities firstEntity = null;
        AlgoliaIncludedEntities thirdEntity = null;
        AlgoliaIncludedEntities secondEntity = null;
        // 8448 = 8192 + 256, meaning the hit changed or a full rebind was requested. The list size
        // becomes three presence flags, each recorded as a derived bit (524288, 131072 and 32768
        // when present) that gates the list reads below. Example: two included entities make the
        // first and second flags true and the third false; a null hit or list gives size 0 and all
        // three false.
        if ((flags & 8448L) != 0L) {
            if (hit != null) {
                contentEntities = hit.getIncludedEntities();
            }

	        int contentEntitiesSizexx = 0;
            if (contentEntities != null) {
                contentEntitiesSizexx = contentEntities.size();
            }

            thirdEntitySelected = contentEntitiesSizexx > 2;
            firstEntitySelected = contentEntitiesSizexx > 0;
            secondEntitySelected = contentEntitiesSizexx > 1;
            if ((flags & 8448L) != 0L) {
                if (thirdEntitySelected) {
                    flags |= 32768L;
                } else {
                    flags |= 16384L;
                }
            }

            if((flags & 8448L) != 0L) {
                if(firstEntitySelected) {
                    flags |= 524288L;
                } else {
                    flags |= 262144L;
                }
            }

            if ((flags & 8448L) != 0L) {
                if (secondEntitySelected) {
                    flags |= 131072L;
                } else {
                    flags |= 65536L;
                }
            }
        }

        // Each change flag pairs an input's bit with 8192. For example, 8704 = 8192 + 512 is the
        // second image and 9216 = 8192 + 1024 is the click handler. 8264 = 8192 + 64 + 8 also
        // reruns the previous video's check when the view model changes.
        boolean secondImageChanged = (flags & 8704L) != 0L;
        boolean clickHandlerChanged = (flags & 9216L) != 0L;
        boolean previousVideoChanged = (flags & 8264L) != 0L;
        boolean thirdImageChanged = (flags & 10240L) != 0L;
        boolean firstImageChanged = (flags & 12288L) != 0L;
        // 8393 is the union of the current (1), previous (8) and related (128) video bits with the
        // view model (64) and full rebind. Without a view model every availability flag stays
        // false, so no lockup is selected.
        if ((flags & 8393L) != 0L) {
            if((flags & 8257L) != 0L && viewModel != null) {
                currentVideoIsInMVPDLibraryxx = viewModel.isVideoAvailable(currentVideo);
            }

            if (previousVideoChanged && viewModel != null) {
                previousVideoIsInMVPDLibraryxx = viewModel.isVideoAvailable(previousVideo);
            }
        }

        // 8384 = 8192 + 128 + 64: either the related video or the view model changed.
        boolean relatedVideoChanged = (flags & 8384L) != 0L;
        if (relatedVideoChanged && viewModel != null) {
            relatedVideoIsInMVPDLibraryxx = viewModel.isVideoAvailable(relatedVideo);
        }

        // Only read the entity slots that the list is large enough to hold.
        if ((flags & 524288L) != 0L && contentEntities != null) {
            // The derived bits are set only in the 8448 block, so these reads happen only in a
            // pass that has just measured the size of this same list.
            firstEntity = contentEntities.get(0);
        }

        if ((flags & 131072L) != 0L && contentEntities != null) {
            secondEntity = contentEntities.get(1);
        }

        if ((flags & 32768L) != 0L && contentEntities != null) {
            thirdEntity = contentEntities.get(2);
        }

        // When the hit did not change, the entities are reset to null. They are pushed only when
        // entitiesChanged, though, so the lockups keep their earlier entities.
        boolean entitiesChanged = (flags & 8448L) != 0L;
        if (entitiesChanged) {
            if (!thirdEntitySelected) {
                thirdEntity = null;
            }

            if (!secondEntitySelected) {
                secondEntity = null;
            }

            if (!firstEntitySelected) {
                firstEntity = null;
            }
        } else {
            firstEntity = null;
            secondEntity = null;
            thirdEntity = null;
        }

        // Every lockup gets the hit, and only the three episode lockups get an entity. A missing
        // slot is pushed as null, so a shorter list clears the entity that slot held before.
        if (entitiesChanged) {
            this.firstResult.setHit(hit);
            this.firstResult.setIncludedEntities(firstEntity);
            this.secondResult.setHit(hit);
            this.secondResult.setIncludedEntities(secondEntity);
            this.hitResult.setHit(hit);
            this.thirdResult.setHit(hit);
            this.thirdResult.setIncludedEntities(thirdEntity);
        }

        if (clickHandlerChanged) {
            this.firstResult.setClickHandler(clickHandler);
            this.secondResult.setClickHandler(clickHandler);
            this.hitResult.setClickHandler(clickHandler);
            this.thirdResult.setClickHandler(clickHandler);
        }

        // 8256 = 8192 + 64. The show lockup does not take the view model.
        if ((flags & 8256L) != 0L) {
            this.firstResult.setViewModel(viewModel);
            this.secondResult.setViewModel(viewModel);
            this.thirdResult.setViewModel(viewModel);
        }

        // The first lockup takes the related video (8320 = 8192 + 128), that video's availability,
        // and the first image.
        if ((flags & 8320L) != 0L) {
            this.firstResult.setVideo(relatedVideo);
        }

        if (relatedVideoChanged) {
            this.firstResult.setSelected(relatedVideoIsInMVPDLibraryxx);
        }

        if (firstImageChanged) {
            this.firstResult.setImage(firstImageUrl);
        }

        // The second lockup takes the previous video (8200 = 8192 + 8), that video's availability,
        // and the second image.
        if ((flags & 8200L) != 0L) {
            this.secondResult.setVideo(previousVideo);
        }

        if (previousVideoChanged) {
            this.secondResult.setSelected(previousVideoIsInMVPDLibraryxx);
        }

        if (secondImageChanged) {
            this.secondResult.setImage(secondImageUrl);
        }

        // The third lockup takes the current video (8193 = 8192 + 1), its availability (8257 adds
        // the view model), and the third image.
        if ((flags & 8193L) != 0L) {
            this.thirdResult.setVideo(currentVideo);
        }

        if((flags & 8257L) != 0L) {
            this.thirdResult.setSelected(currentVideoIsInMVPDLibraryxx);
        }

        if (thirdImageChanged) {
            this.thirdResult.setImage(thirdImageUrl);
        }

        // Flushes any pending work in each included binding now, so the values pushed above are
        // applied before this pass returns.
        ViewDataBinding.executeBindingsOn(this.hitResult);
        ViewDataBinding.executeBindingsOn(this.firstResult);
        ViewDataBinding.executeBindingsOn(this.secondResult);
        ViewDataBinding.executeBindingsOn(this.thirdResult);
    }

    /**
     * This handler and the other video, view model and lockup handlers act only on BR._all and set
     * their own slot's bit; any other field id returns false.
     */
    private boolean onCurrentVideoChange(Video observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onPreviousVideoChange(Video observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onRelatedVideoChange(Video observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSearchViewModelChange(SearchViewModel observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onThirdLockupChange(SearchResultBinding3 viewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onShowLockupChange(ViewSearchResultShowLockupShowBinding viewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFirstLockupChange(SearchResultBinding3 viewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSecondLockupChange(SearchResultBinding3 viewBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Binding slots are 0 card, 1 show container, 2 episode container, 3 show lockup, and 4 to 6
     * the episode lockups. The included bindings go to the superclass, and 8 is the number of
     * registration slots onFieldChange handles. Each included binding is attached as contained,
     * and invalidateAll queues the first full pass.
     */
    private SearchResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (SearchResultBinding3) bindings[4], null, (SearchResultBinding3) bindings[5], (ViewSearchResultShowLockupShowBinding) bindings[3], (SearchResultBinding3) bindings[6]);
        this.setContainedBinding(this.firstResult);
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.showContainer = (LinearLayout)bindings[1];
        this.showContainer.setTag(null);
        this.episodesContainer = (LinearLayout)bindings[2];
        this.episodesContainer.setTag(null);
        this.setContainedBinding(this.secondResult);
        this.setContainedBinding(this.hitResult);
        this.setContainedBinding(this.thirdResult);
        this.setRootTag(root);
        this.invalidateAll();
    }

	static {
		// Declares seven binding slots. Slot 1, the show container, includes the show lockup
		// layout as binding 3. Slot 2, the episode container, includes the same episode layout
		// three times as bindings 4, 5 and 6.
		includedLayouts = new ViewDataBinding.IncludedLayouts(7);
		includedLayouts.setIncludes(1, new String[]{"view_search_result_show_lockup_show"}, new int[]{3}, new int[]{ResourceIds2.view_search_result_show_lockup_show});
		includedLayouts.setIncludes(2, new String[]{"view_search_result_show_lockup_episode", "view_search_result_show_lockup_episode", "view_search_result_show_lockup_episode"}, new int[]{4, 5, 6}, new int[]{ResourceIds2.view_search_result_show_lockup_episode, ResourceIds2.view_search_result_show_lockup_episode, ResourceIds2.view_search_result_show_lockup_episode});
		includedViews = null;
	}
}
