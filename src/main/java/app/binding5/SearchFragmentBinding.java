/*
 * Binds a search view model to four views: a content frame, a heading that shows a formatted
 * invalid-query message, and a sub heading whose text and top margin switch between a featured and
 * a recommended header. Setters and change callbacks OR bits into mDirtyFlags under the object
 * lock. executeBindings takes and clears those bits, reads only the view model values whose masks
 * were hit, and writes the results to the views. The bits are 1 error visibility, 2 error state, 4
 * error LiveData, 8 view model, 16 search-again LiveData, 32 finishedLoading, 64 loadingMore, 128
 * resultsHeaderVisible, 256 queryText and 512 full rebind.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import accessibility.AccessibilityAnnouncer;
import app.binding4.TextBindings;
import app.binding4.ViewBindings;
import app.resources3.BR;
import app.resources3.DimenIds;
import app.resources3.StringResources;
import app.retry.ErrorState;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;

public class SearchFragmentBinding extends BaseSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViews = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final TextView headingView;
    @NonNull
    private final TextView subHeadingView;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 512, so the
     * first pass still runs every block.
     */
    private long mDirtyFlags = -1L;

    public SearchFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Maps four views, indexed 0 to 3 as the private constructor reads them; there are no
        // included layouts or extra view ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, includedViews));
    }

    /**
     * Snapshots and clears the dirty bits inside the lock, so a change that arrives during the
     * pass sets fresh bits for the next pass and is not lost. Each block then runs only when its
     * mask meets a snapshot bit. Every mask contains 8 and 512, so replacing the view model or
     * calling invalidateAll refreshes all views.
     */
    @Override
    protected void executeBindings() {
	    long flags;
        synchronized(this) {
	        flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SearchViewModel localVM = viewModel;
        boolean finishedLoading = false;
        String headingTitle = null;
        boolean loadingMore = false;
        Boolean searchAgainErrorStateToShow = null;
        boolean headingVisibile = false;
        String subHeadingText = null;
        float subHeadingMargin = 0F;
        // 1023 covers bits 1 through 512, so this whole block is skipped only when nothing is
        // dirty.
        if ((flags & 1023L) != 0L) {
	        String searchAgainDataInvalidText;
            // 559 = 512 + 32 + 8 + 4 + 2 + 1, covering finishedLoading, any link of the error
            // chain, and the view model. A true result sets derived bit 32768, which gates reading
            // the error state below; 16384 marks false and is not read again.
            if ((flags & 559L) != 0L) {
                if (localVM != null) {
                    finishedLoading = localVM.isFinishedLoading();
                }

                if ((flags & 559L) != 0L) {
                    if (finishedLoading) {
                        flags |= 32768L;
                    } else {
                        flags |= 16384L;
                    }
                }
            }

            if ((flags & 776L) != 0L) {
                searchAgainDataInvalidText = null;
                if (localVM != null) {
                    searchAgainDataInvalidText = localVM.getQueryText();
                }

                // The query text fills the format arguments of the invalid-search resource string.
                // With no view model, the argument passed is null.
                headingTitle = String.format(this.headingView.getResources().getString(StringResources.search_invalid_text), searchAgainDataInvalidText);
            }

            // 712 = 512 + 128 + 64 + 8. Derived bit 2048 records that loadingMore is true, so a
            // later block can fetch resultsHeaderVisible even when this pass skipped the 648
            // block.
            if ((flags & 712L) != 0L) {
                if (localVM != null) {
                    loadingMore = localVM.getLoadingMore();
                }

                if ((flags & 712L) != 0L) {
                    if (loadingMore) {
                        flags |= 2048L;
                    } else {
                        flags |= 1024L;
                    }
                }
            }

            if ((flags & 536L) != 0L) {
	            LiveData<Boolean> searchAgainLiveData = null;
                if (localVM != null) {
                    searchAgainLiveData = localVM.getSearchAgain();
                }

                // Slot 4 follows whichever LiveData the view model returns now. A later value
                // change comes back through onBooleanLiveDataChange as bit 16.
                this.updateLiveDataRegistration(4, searchAgainLiveData);
                if (searchAgainLiveData != null) {
                    searchAgainErrorStateToShow = searchAgainLiveData.getValue();
                }
            }

            // 648 = 512 + 128 + 8. showFeatured is the inverse of resultsHeaderVisible and picks
            // both the sub heading string and the dimension used as its top margin. The derived
            // bits set here are not read later.
            if ((flags & 648L) != 0L) {
	            boolean resultsHeaderVisible = false;
                if (localVM != null) {
                    resultsHeaderVisible = localVM.getResultsHeaderVisible();
                }

                boolean showFeatured = !resultsHeaderVisible;
                if ((flags & 648L) != 0L) {
                    if (showFeatured) {
                        flags |= 8192L;
                        flags |= 131072L;
                    } else {
                        flags |= 4096L;
                        flags |= 65536L;
                    }
                }

                // This is only a provisional value; the gate below clears it unless loadingMore is
                // also true.
                headingVisibile = resultsHeaderVisible;
                String titleString = this.subHeadingView.getResources().getString(showFeatured ? StringResources.search_default_list_header_featured_shows : StringResources.search_default_list_header_recommended);
                subHeadingText = titleString;
                subHeadingMargin = this.subHeadingView.getResources().getDimension(showFeatured ? DimenIds.search_sub_heading_padding_bottom : DimenIds.search_text_view_sub_heading_margin_top);
            }
        }

        // The error state is only read once loading has finished.
        boolean searchAgainData = false;
        // Walks from the view model's error LiveData to its ErrorState and then to the state's
        // visible flag, registering them in slots 2, 1 and 0. A change at any level therefore
        // marks bit 4, 2 or 1. A null at any step leaves the flag false. Example: when loading has
        // finished and the error is visible, searchAgainData becomes false and the frame is
        // hidden.
        if ((flags & 32768L) != 0L) {
	        LiveData errorStateData = null;
	        ErrorState errorState = null;
	        ObservableBoolean errorVisible = null;
            if (localVM != null) {
                errorStateData = localVM.getError();
            }

            this.updateLiveDataRegistration(2, errorStateData);

	        if (errorStateData != null) {
		        errorState = (ErrorState) errorStateData.getValue();
	        }

            this.updateRegistration(1, errorState);
            if (errorState != null) {
                errorVisible = errorState.visible;
            }

            this.updateRegistration(0, errorVisible);

	        boolean searchErrorVisible = false;
            if (errorVisible != null) {
	            searchErrorVisible = errorVisible.get();
            }

            searchAgainData = !searchErrorVisible;
        }

        // Re-reads resultsHeaderVisible when only loadingMore changed, because in that case the
        // 648 block that normally supplies it did not run.
        if ((flags & 2048L) != 0L) {
            if (localVM != null) {
                headingVisibile = localVM.getResultsHeaderVisible();
            }
        }

        // The heading ends up visible only when loadingMore and resultsHeaderVisible are both
        // true. Example: loadingMore true with the header flag true shows it, and loadingMore
        // false hides it.
        if ((flags & 712L) == 0L || !loadingMore) {
            headingVisibile = false;
        }

        // The frame shows only when finishedLoading is true and the error is not visible. With
        // finishedLoading false, the error chain is neither read nor re-registered in this pass.
        if ((flags & 559L) == 0L || !finishedLoading) {
            searchAgainData = false;
        }

        // Each view write uses the same mask as the block that computed its value, so views whose
        // inputs did not change keep their current state.
        if ((flags & 559L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.contentFrame, searchAgainData);
        }

        if ((flags & 712L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.headingView, headingVisibile);
        }

        if ((flags & 776L) != 0L) {
            TextBindings.setFormattedHtml(this.headingView, headingTitle);
        }

        if ((flags & 536L) != 0L) {
            // Passes the current search-again value, which may be null, to the announcer with the
            // heading as its view. This runs on every pass where bit 16, 8 or 512 is set.
            AccessibilityAnnouncer.announce(this.headingView, searchAgainErrorStateToShow, 0);
        }

        if ((flags & 648L) != 0) {
            // The margin comes from getDimension in pixels and is applied before the text.
            ViewBindings.setMarginTop(this.subHeadingView, subHeadingMargin);
            TextViewBindingAdapter.setText(this.subHeadingView, subHeadingText);
        }

    }

    /**
     * Reports only this binding's own bits; it has no included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Setting 512 alone forces a full refresh, because every block's mask contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    /**
     * Routes a change from registration slot 0 to 4 to the handler that marks that slot's dirty
     * bit. A true return tells the framework that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
	        case 0 :
		        return this.onObservableChange((ObservableBoolean)object, fieldId);
	        case 1:
		        return this.onStateChange((ErrorState)object, fieldId);
	        case 2:
		        return this.onLiveDataChange((MutableLiveData)object, fieldId);
	        case 3:
		        return this.onViewModelChange((SearchViewModel)object, fieldId);
	        case 4:
		        return this.onBooleanLiveDataChange((LiveData)object, fieldId);
	        default:
		        return false;
        }
    }

    /**
     * Accepts only BR.viewModel. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
	    boolean variableSet = true;
        if(BR.viewModel == variableId) {
            this.setViewModel((SearchViewModel)variable);
        } else {
	        variableSet = false;
        }

        return variableSet;
    }

    /**
     * Registers the view model in slot 3 so its property notifications reach onViewModelChange,
     * then sets bit 8, which reruns every block in the next pass.
     */
    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps each view model property id to its own bit, so one property change reruns only the
     * blocks that use it, while BR._all marks bit 8 as if the view model had been replaced.
     * Example: a loadingMore change sets 64, which meets only mask 712 and refreshes just the
     * heading's visibility.
     */
    private boolean onViewModelChange(SearchViewModel ObservableField, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if(fieldId == BR.finishedLoading) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if(fieldId == BR.loadingMore) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if(fieldId == BR.resultsHeaderVisible) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else if(fieldId == BR.queryText) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * This handler and the three after it react only to whole-object changes (BR._all). Any other
     * field id returns false and sets no bit.
     */
    private boolean onObservableChange(ObservableBoolean ObservableField, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onStateChange(ErrorState ObservableField, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onLiveDataChange(MutableLiveData liveData, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onBooleanLiveDataChange(LiveData liveData, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Views arrive in mapBindings order: 0 root layout, 1 content frame, 2 heading, 3 sub heading.
     * Clearing their tags removes the binding markers, and 5 is the number of registration slots
     * that onFieldChange handles. invalidateAll queues the first full pass.
     */
    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.headingView = (TextView) bindings[2];
        this.headingView.setTag(null);
        this.subHeadingView = (TextView) bindings[3];
        this.subHeadingView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
