/*
 * Binds a TvEndCardViewModel to the end-of-video screen. It observes the model's LiveData for root
 * visibility, the two gradient colours and the key-art URL, and forwards the model to both nested
 * child bindings. Each change source sets its own bit in dirtyFlags, and executeBindings takes and
 * clears that mask, then recomputes and applies only the sections whose bits are set. Bits: 1
 * visibility, 2 gradient end, 4 end-info child, 8 key art, 16 gradient start, 32 alternate child,
 * 64 view model, 128 full invalidation.
 */
package app.endcard.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bindings.EndCardBindings;
import app.images.ImageDimension;
import app.provider.TvEndCardViewModel;
import app.resources3.BR;
import app.res3.LayoutIds;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class VideoPlayerEndBindingImpl extends VideoPlayerEndBinding {
    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseIncludes;
    /**
     * Starts as all ones so the first pass binds everything; every read and write happens under
     * synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ImageView posterImage;
    @NonNull
    private final ConstraintLayout contentLayout;

    static {
        // Six views are tracked; the two included layouts sit inside the view at slot 3 and their
        // bindings fill slots 4 and 5.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(3, new String[]{"view_video_player_end_info", "view_video_player_end_alternate_group_tv"}, new int[]{4, 5}, new int[]{LayoutIds.view_video_player_end_info, LayoutIds.view_video_player_end_alternate_group_tv});
        sparseIncludes = null;
    }

    public VideoPlayerEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIncludes));
    }

    /**
     * Only a whole-object change (BR._all) marks the child dirty; any other field id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeEndInfo(VideoPlayerEndInfoBinding endInfoBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlternateGroupTv(AbstractCardBinding abstractCardBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Gradient end colour handler for local field 1; the start colour handler for field 4 below
     * sets bit 16 instead.
     */
    private boolean onChangeFirstValue(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondValue(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TvEndCardViewModel viewModel) {
        // The field is assigned before the bit is set, so the next pass reads the new model; bit
        // 64 makes every section refetch its LiveData and pushes the model to the children.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int color2;
        int color1;
        boolean visibility1;
        boolean visibility2;
        String uri;
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a change arriving mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TvEndCardViewModel viewModel = this.viewModel;
        color2 = 0;
        color1 = 0;
        visibility1 = false;
        visibility2 = false;
        uri = null;
        // 219 is the union of the three masks below. For example, a key-art change alone gives 8:
        // 8 & 193 and 8 & 210 are 0, 8 & 200 is 8, so only the URI is refetched.
        if ((dirtyFlags & 219L) != 0L) {
            if ((dirtyFlags & 193L) != 0L) {
                LiveData<Boolean> flagLiveData = null;
                if (viewModel != null) {
                    flagLiveData = viewModel.getEndCardRootVisible();
                }
                // Points local field 0 at the current LiveData, so its later changes come back
                // through onFieldChange as field 0.
                updateLiveDataRegistration(0, flagLiveData);
                // A null model, LiveData or value unboxes to false, so the content view is hidden
                // and the poster shown.
                boolean flagValue = ViewDataBinding.safeUnbox(flagLiveData != null ? flagLiveData.getValue() : null);
                boolean showEndCardToStartNextVideo = flagValue ? true : false;

                visibility1 = showEndCardToStartNextVideo;
                // Always the inverse of visibility1, so exactly one of the content view and the
                // poster is visible.
                visibility2 = ViewDataBinding.safeUnbox(showEndCardToStartNextVideo ^ true);
            }
            if ((dirtyFlags & 210L) != 0L) {
                LiveData<Integer> firstValueLiveData = null;
                LiveData<Integer> secondValueLiveData = null;
                if (viewModel != null) {
                    firstValueLiveData = viewModel.getGradientEndColor();
                    secondValueLiveData = viewModel.getGradientStartColor();
                }
                // Field ids 1 and 4 match the end and start colour handlers that set bits 2 and
                // 16.
                updateLiveDataRegistration(1, firstValueLiveData);
                updateLiveDataRegistration(4, secondValueLiveData);
                Integer firstValue = firstValueLiveData != null ? firstValueLiveData.getValue() : null;
                Integer secondValue = secondValueLiveData != null ? secondValueLiveData.getValue() : null;
                // Missing colours unbox to 0.
                color1 = ViewDataBinding.safeUnbox(firstValue);
                color2 = ViewDataBinding.safeUnbox(secondValue);
            }
            if ((dirtyFlags & 200L) != 0L) {
                LiveData<String> url2LiveData = null;
                if (viewModel != null) {
                    url2LiveData = viewModel.getTitleKeyArt();
                }
                updateLiveDataRegistration(3, url2LiveData);
                uri = (url2LiveData != null) ? url2LiveData.getValue() : null;
            }
        }
        // Children receive the model only when it was replaced or everything was invalidated, not
        // on LiveData changes.
        if ((dirtyFlags & 192L) != 0L) {
            endInfo.setViewModel(viewModel);
            alternateGroupTv.setViewModel(viewModel);
        }
        if ((dirtyFlags & 193L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.contentView, visibility1);
            ViewBindingAdapterKt.setVisible(this.posterImage, visibility2);
        }
        if ((dirtyFlags & 210L) != 0L) {
            // The start colour comes from the second LiveData and the end colour from the first.
            GradientBackgroundTransitionBindingAdapter.setGradientStartEnd(this.browseLayout, color2, color1);
        }
        if ((dirtyFlags & 200L) != 0L) {
            EndCardBindings.bindEndCardBackground(this.posterImage, uri, ImageDimension.EXTRA_LARGE);
        }
        // Children run their own pending bindings on every pass, whatever this binding's mask
        // holds.
        ViewDataBinding.executeBindingsOn(this.alternateGroupTv);
        ViewDataBinding.executeBindingsOn(this.endInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either child still has unapplied changes.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.alternateGroupTv.hasPendingBindings()) {
            return true;
        }
        if (this.endInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 128 is in every mask, so it alone still forces every
            // section, and the children are invalidated as well.
            this.dirtyFlags = 128L;
        }
        this.alternateGroupTv.invalidateAll();
        this.endInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 3 and 4 are the LiveData registrations, and 2 and 5 are the child bindings;
        // case 2 leaves the switch for the end-info handler, and unknown ids return false.
        switch (localFieldId) {
            default:
                return false;
            case 1:
                return onChangeFirstValue((LiveData<Integer>) object, fieldId);
            case 0:
                return onChangeFlag((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 4:
                return onChangeSecondValue((LiveData<Integer>) object, fieldId);
            case 5:
                return onChangeAlternateGroupTv((AbstractCardBinding) object, fieldId);
            case 2:
                break;
        }
        return onChangeEndInfo((VideoPlayerEndInfoBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner so their LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.alternateGroupTv.setLifecycleOwner(lifecycleOwner);
        this.endInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((TvEndCardViewModel) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private VideoPlayerEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 are the root browse frame, content view, poster and content layout; slots 4
        // and 5 hold the child bindings.
        super(bindingComponent, root, 6, (VideoPlayerEndInfoBinding) bindings[5], (View) bindings[1], (BrowseFrameLayout) bindings[0], (AbstractCardBinding) bindings[4]);
        // Registers the child with this binding as its container.
        setContainedBinding(this.endInfo);
        // Tags used to locate views during mapBindings are cleared once the views are captured.
        this.contentView.setTag(null);
        this.browseLayout.setTag(null);
        this.posterImage = (ImageView) bindings[2];
        this.posterImage.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        setContainedBinding(this.alternateGroupTv);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }
}
