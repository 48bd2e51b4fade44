/*
 * Binds a screen built from two included layouts, an episode view and a variant-profile button, to
 * a Video and a VodAuthViewModel. Setters and observed-change callbacks only OR bits into
 * dirtyFlags under a lock and request a rebind. executeBindings later copies and clears those bits
 * and pushes only the values whose bits are set. Bit 0x1 tracks the video, 0x2 the view model, 0x4
 * its variant property and 0x8 a full invalidation. Clicks on the action button and the action
 * label come back through handleClick with tags 1 and 2, which call the view model's watch or
 * sign-up action.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.auth.flow.VodAuthViewModel;
import app.binding4.ButtonBindings;
import app.binding4.ViewBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.DimenIds;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.Video;

public class ForkScreenBinding extends DetailActionsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x8. Any nonzero value means a binding pass is pending.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final ViewForkEpisodeBinding includedEpisode;
    @NonNull
    private final LinearLayout episodeContainer;
    @Nullable
    private final ButtonTextBinding includedVariantProfile;
    @NonNull
    private final LinearLayout variantContainer;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView actionLabel;
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;

    static {
        // Nine binding slots: 0 to 6 are views of this layout, and 7 and 8 hold the included
        // layouts. The include under view 1 is the episode view and the one under view 2 is the
        // variant profile.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"view_fork_episode"}, new int[] {7}, new int[] {ResourceIds2.view_fork_episode});
        sIncludes.setIncludes(2, new String[] {"view_fork_screen_variant_profile"}, new int[] {8}, new int[] {ResourceIds2.view_fork_screen_variant_profile});
        sViewsWithIds = null;
    }

    public ForkScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 9-slot array by these include and id
        // tables. The private constructor then takes each view out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings keep their own lifecycle owner, so it is forwarded to keep them
        // observing against the same owner as this binding.
        includedEpisode.setLifecycleOwner(lifecycleOwner);
        includedVariantProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock. Pending work in either include also counts, so this
        // returns true while a child still has unapplied changes.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (includedEpisode.hasPendingBindings()) {
            return true;
        }
        if (includedVariantProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but every block in executeBindings tests a mask that contains
                // 0x8 (0x8, 0x9, 0xe, 0xa), so a full invalidation refreshes all views.
                dirtyFlags = 0x8L;
        }
        includedEpisode.invalidateAll();
        includedVariantProfile.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the observed Video and 1 the observed view model, matching the slots
        // passed to updateRegistration in setVideo and setItem.
        switch (localFieldId) {
        case 0 :
            return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
        case 1 :
            return onChangeForkViewModel((app.auth.flow.VodAuthViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        // Only a whole-object change (BR._all) marks the video dirty. Any other field id returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForkViewModel(app.auth.flow.VodAuthViewModel ForkViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.variant) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final @Nullable Object irrelevant) {
        // Returns false for an id this layout does not bind, so the caller can tell it was not
        // handled. forkViewModel is routed to setItem.
        if (BR.video == variableId) {
            setVideo((com.cylara.logic.model.Video) irrelevant);
        } else if (BR.forkViewModel == variableId) {
            setItem((app.auth.flow.VodAuthViewModel) irrelevant);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Registering slot 0 routes later change notifications from this video to onFieldChange
        // case 0.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        // The rebind is only scheduled. Views change later, when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable app.auth.flow.VodAuthViewModel Item) {
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.forkViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.logic.model.Video video = this.video;
        app.auth.flow.VodAuthViewModel item = this.item;

        boolean itemIsVariant = false;
        float variantContainerPaddingTop;
        boolean cardViewVisible;

        // Mask 0xe covers view model (0x2), variant (0x4) and full invalidation (0x8). With a null
        // item, itemIsVariant stays false: plain top spacing, hidden title, visible card. With
        // isVariant true, the spacing becomes fork_right_padding_top_with_variant, the title shows
        // and the card hides.
        if ((dirtyFlags & 0xeL) != 0) {
            if (item != null) {
                itemIsVariant = item.isVariant();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= itemIsVariant ? 0x20L : 0x10L;
            }

            // getDimension returns the value already converted to pixels for the device density.
            variantContainerPaddingTop = variantContainer.getResources().getDimension(itemIsVariant ? DimenIds.fork_right_padding_top_with_variant : DimenIds.fork_right_padding_top);
            cardViewVisible = !itemIsVariant;
        } else {
            // These defaults never reach a view, because the block that uses them runs under the
            // same 0xe mask.
            variantContainerPaddingTop = 0.0F;
            cardViewVisible = false;
        }

        // The listeners and the enabled state depend on no variable, so they are applied only on a
        // full invalidation.
        if ((0x8L & dirtyFlags) != 0) {

            this.actionButton.setOnClickListener(this.primaryClickListener);
            app.binding4.ButtonBindings.setButtonEnabled(actionButton, true);
            this.actionLabel.setOnClickListener(this.secondaryClickListener);
        }
        // A new video (0x1) or a full invalidation hands the video to the episode include.
        if ((0x9L & dirtyFlags) != 0) {

            this.includedEpisode.setVideo(video);
        }
        if ((0xeL & dirtyFlags) != 0) {

            app.binding4.ViewBindings.setMarginTop(variantContainer, variantContainerPaddingTop);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(titleView, itemIsVariant);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(cardView, cardViewVisible);

        }
        // Only a new view model (0x2) or a full invalidation re-hands the item to the
        // variant-profile include.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedVariantProfile.setItem(item);

        }
        // The includes run last, after their variables were set above, so they render this pass's
        // values.
        executeBindingsOn(includedEpisode);
        executeBindingsOn(includedVariantProfile);
    }

    @Override
    public final void handleClick(int sourceTag, android.view.View callbackArg_0) {
        // Tag 1 comes from the listener on actionButton and tag 2 from the one on actionLabel. A
        // null view model makes the click do nothing, and any other tag is ignored.
        switch (sourceTag) {
        case 1 : {
            app.auth.flow.VodAuthViewModel item = this.item;
            if (item != null) {
                item.onWatchClicked();
            }
            break;
        }
        case 2 : {
            app.auth.flow.VodAuthViewModel item = this.item;
            if (item != null) {
                item.onSignUpClicked();
            }
            break;
        }
        }
    }

    private ForkScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the video and the view model. Slot 5 is the
        // action button and slot 0 the container, both held by the superclass.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (LinearLayout) bindings[0]
        );
        // The tags used to find each view during mapBindings are cleared once the view is
        // captured.
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.episodeContainer = (LinearLayout) bindings[1];
        this.episodeContainer.setTag(null);
        this.includedEpisode = (ViewForkEpisodeBinding) bindings[7];
        setContainedBinding(this.includedEpisode);
        this.variantContainer = (LinearLayout) bindings[2];
        this.variantContainer.setTag(null);
        this.includedVariantProfile = (ButtonTextBinding) bindings[8];
        setContainedBinding(this.includedVariantProfile);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.cardView = (CardView) bindings[4];
        this.cardView.setTag(null);
        this.actionLabel = (TextView) bindings[6];
        this.actionLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }
}
