/*
 * Binds the credit confirmation screen from three sources: a Video for the episode row and
 * description, a UseCreditViewModel whose credits LiveData supplies the credits text, and a free
 * flag that hides the video description. Setters and change callbacks OR bits into mDirtyFlags and
 * request a rebind, and executeBindings clears the flags and rewrites only the views whose masks
 * match. Bits: 1 credits LiveData value, 2 video, 4 view model, 8 free, 16 video description, 32
 * full invalidation. Four ClickListener instances route taps on the image, cancel button, watch
 * button and label into handleClick, which forwards each tap to the view model. The included
 * episode item binding is driven as a child throughout.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.clicks.ClickListener;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.Video;
import credit.UseCreditViewModel;
import app.resources3.BR;
import resources.LayoutResources;
import resources.ResourceIds;
import app.resources3.StringResources;
import app.binding4.TextBindings;

public class CreditsBindingImpl extends CreditConfirmBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * A plain boolean held in this class. It stays false until setFree is called, so the
     * description stays visible by default.
     */
    private boolean free;
    @NonNull
    private final ConstraintLayout container;
    /**
     * Child binding for the included episode item in slot 9. It receives the video and is
     * invalidated, executed and checked for pending work together with this binding.
     */
    @Nullable
    private final ShowDetailsItemBinding creditEpisode;
    @NonNull
    private final TextView watchLabel;
    /**
     * One listener per clickable view, each carrying the id that handleClick switches on.
     */
    @Nullable
    private final View.OnClickListener watchListener;
    @Nullable
    private final View.OnClickListener creditsListener;
    @Nullable
    private final View.OnClickListener labelListener;
    @Nullable
    private final View.OnClickListener cancelListener;

    static {
        // Fourteen slots: 0 root, 1–8 bound views, 9 the episode item included inside slot 4, and
        // 10–13 views found only by their ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4, new String[]{"view_credit_episode_item"}, new int[]{9}, new int[]{ LayoutResources.view_credit_episode_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.credits_available, 10);
        sViewsWithIds.put(ResourceIds.buttons_container, 11);
        sViewsWithIds.put(ResourceIds.links_container, 12);
        sViewsWithIds.put(ResourceIds.tv_provider, 13);
    }

    public CreditsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * A whole-object change sets bit 2, which rebinds both the episode row and the description. A
     * description-only change sets bit 16, which refreshes just the description text.
     */
    private boolean onChangeVideo(Video object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == BR.description) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change is handled. Bit 4 makes executeBindings fetch the credits
     * LiveData again and register it again.
     */
    private boolean onChangeCredits(UseCreditViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when the observed credits LiveData emits. Bit 1 reads its current value into the
     * credits text again.
     */
    private boolean onChangeStatus(LiveData<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // Callback ids match the ClickListener instances created in the constructor
    @Override
    public final void handleClick(int callbackId, View view) {
        // A tap with no view model set does nothing, because each nested null check reduces to
        // credits != null.
        switch (callbackId) {
            case 1: {
                UseCreditViewModel credits = this.mCreditsViewModel;
                if ((((credits != null) ? (credits) : null) != null)) {
                    credits.onCloseClick();
                }
                break;
            }
            case 2: {
                UseCreditViewModel credits = this.mCreditsViewModel;
                if ((((credits != null) ? (credits) : null) != null)) {
                    credits.onCancelClick();
                }
                break;
            }
            case 3: {
                UseCreditViewModel credits = this.mCreditsViewModel;
                if ((((credits != null) ? (credits) : null) != null)) {
                    credits.onWatchNowClick();
                }
                break;
            }
            case 4: {
                UseCreditViewModel credits = this.mCreditsViewModel;
                if ((((credits != null) ? (credits) : null) != null)) {
                    credits.onLinkProviderClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once into a local so that a single pass works from one set of values.
        boolean isFree = this.free;
        Video episode = this.mVideo;
        UseCreditViewModel vm = this.mCreditsViewModel;
        boolean showDescription;
        String description;
        String message = null;

        // 40 = full (32) | free (8). Example: setFree(true) alone leaves dirtyFlags at 8, so
        // showDescription becomes false and setVisible receives false. Since 8 & 50 and 8 & 37 are
        // both zero, neither text is rewritten.
        if (((dirtyFlags & 40) != 0L)) {
            showDescription = !isFree;
        } else {
            showDescription = false;
        }
        // 50 = full (32) | description (16) | video (2). A null video gives a null description.
        if (((dirtyFlags & 50) != 0L) && episode != null) {
            description = episode.getDescription();
        } else {
            description = null;
        }
        // 37 = full (32) | view model (4) | credits value (1).
        if (((dirtyFlags & 37) != 0L)) {
            LiveData<String> credit;
            if (vm != null) {
                credit = vm.getCredits();
            } else {
                credit = null;
            }
            // The LiveData is registered as local field 0 even when it is null, which drops the
            // observer on any earlier LiveData. Later emissions then reach onChangeStatus.
            this.updateLiveDataRegistration(0, credit);
            if (credit != null) {
                // The value can be null if the LiveData holds nothing yet, and that null is passed
                // to setText.
                message = credit.getValue();
            }
        }

        // Listeners and the confirmation title are set only during a full invalidation. The title
        // is built from two string resources through setTextWithSuffix.
        if ((dirtyFlags & 32) != 0L) {
            this.creditsImage.setOnClickListener(this.creditsListener);
            TextView confirm = this.confirmTitleText;
            TextBindings.setTextWithSuffix(confirm, confirm.getResources().getString(StringResources.identity_credit_conf_text), this.confirmTitleText.getResources().getString(StringResources.identity_credit_conf_text_credit));
            this.watchLabel.setOnClickListener(this.labelListener);
            this.cancelButton.setOnClickListener(this.cancelListener);
            this.watchButton.setOnClickListener(this.watchListener);
        }
        if ((dirtyFlags & 37) != 0L) {
            TextViewBindingAdapter.setText(this.creditsDescriptionText, message);
        }
        if (((dirtyFlags & 50) != 0L)) {
            TextViewBindingAdapter.setText(this.videoDescriptionText, description);
        }
        if (((dirtyFlags & 40) != 0L)) {
            ViewBindingAdapterKt.setVisible(this.videoDescriptionText, showDescription);
        }
        // 34 = full (32) | video (2), so a change to the description alone does not rebind the
        // episode row.
        if (((dirtyFlags & 34) != 0L)) {
            this.creditEpisode.setVideo(episode);
        }
        // The child runs its own pending bindings after it has received the video.
        executeBindingsOn(this.creditEpisode);
    }

    public void setFree(boolean free) {
        this.free = free;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.free);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work still pending in the episode item binding also counts as pending here.
        if (this.creditEpisode.hasPendingBindings()) return true;
        return false;
    }

    public void setCredits(@Nullable UseCreditViewModel credits) {
        // Observation moves to the new view model as local field 2 before it is stored, so changes
        // from the old one no longer reach this binding.
        this.updateRegistration(2, credits);
        this.mCreditsViewModel = credits;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 32 is in every mask, so a full pass rewrites every
            // view and listener.
            this.mDirtyFlags = 32L;
        }
        this.creditEpisode.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations: 0 credits LiveData, 1 video, 2 view model.
        switch (localFieldId) {
            case 0:
                return this.onChangeStatus((LiveData<String>) object, fieldId);
            case 1:
                return this.onChangeVideo((Video) object, fieldId);
            case 2:
                return this.onChangeCredits((UseCreditViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.creditEpisode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is routed to setCredits. Unknown ids return false.
        if (BR.free == variableId) {
            this.setFree((Boolean) variable);
        } else if (BR.video == variableId) {
            this.setVideo((Video) variable);
        } else if (BR.viewModel == variableId) {
            this.setCredits((UseCreditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable Video video) {
        // Observing the video as local field 1 means changes to its description reach
        // onChangeVideo.
        this.updateRegistration(1, video);
        this.mVideo = video;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    private CreditsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the LiveData, the video and the view model. The
        // id-only views in slots 10–13 are passed to the superclass along with the bound ones.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[11],  (ImageView) bindings[1],  (TextView) bindings[10],  (TextView) bindings[3],  (TextView) bindings[5],  (TextView) bindings[2],  (ConstraintLayout) bindings[4],  (ConstraintLayout) bindings[12],  (AppCompatButton) bindings[6],  (TextView) bindings[13],  (AppCompatButton) bindings[7]);
        this.creditsImage.setTag(null);
        this.creditsDescriptionText.setTag(null);
        this.videoDescriptionText.setTag(null);
        this.confirmTitleText.setTag(null);
        this.episodeContainer.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.creditEpisode = (ShowDetailsItemBinding) bindings[9];
        this.setContainedBinding(this.creditEpisode);
        this.watchLabel = (TextView) bindings[8];
        this.watchLabel.setTag(null);
        // These two buttons get fixed string tags, while the other bound views have their tags
        // cleared.
        this.cancelButton.setTag("CANCEL");
        this.watchButton.setTag("WATCH");
        this.setRootTag(root);
        // The ids given here must match the cases in handleClick: 1 close, 2 cancel, 3 watch, 4
        // watch label.
        this.watchListener = new ClickListener(this, 3);
        this.creditsListener = new ClickListener(this, 1);
        this.labelListener = new ClickListener(this, 4);
        this.cancelListener = new ClickListener(this, 2);
        // Sets the flags to 32 and requests the first full bind.
        this.invalidateAll();
    }
}
