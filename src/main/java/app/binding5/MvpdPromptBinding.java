/*
 * Wires a prompt layout's four buttons to a MvpdFunnelViewModel and forwards a Video to an
 * included credit-episode layout. Each button gets a ClickListener with its own source id, and
 * handleClick maps that id to a view model call, using whichever handler is set when the click
 * happens. setVideo and setHandler register the object for change notices and set dirty bits.
 * executeBindings consumes those bits, attaching listeners only after invalidateAll and pushing
 * the video into the nested binding, which it then forces to bind. Invalidation, pending checks
 * and the lifecycle owner are all forwarded to that nested binding.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.clicks.ClickListener;
import com.cylara.logic.model.Video;
import app.auth.flow.MvpdFunnelViewModel;
import app.resources3.BR;
import resources.ResourceIds;
import app.resources3.ResourceIds2;

public class MvpdPromptBinding extends TitleBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(13);
        // The view in slot 1 includes view_credit_episode_item, whose binding is placed in slot 6
        // of the bindings array.
        INCLUDES.setIncludes(
                1, new String[]{"view_credit_episode_item"}, new int[]{6},
                new int[]{ResourceIds2.view_credit_episode_item});
        // Views without binding expressions are located by id and stored in slots 7 to 12.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.mvpd_header_text_switcher, 7);
        VIEW_IDS.put(ResourceIds.mvpd_fork_header_text, 8);
        VIEW_IDS.put(ResourceIds.mvpd_body_text_switcher, 9);
        VIEW_IDS.put(ResourceIds.mvpd_nbcu_body_text, 10);
        VIEW_IDS.put(ResourceIds.mvpd_positive_button_view_switcher, 11);
        VIEW_IDS.put(ResourceIds.mvpd_negative_button_view_switcher, 12);
    }

    @Nullable
    private final ShowDetailsItemBinding creditEpisodeBinding;
    @NonNull
    private final AppCompatButton positiveButton;
    @NonNull
    private final AppCompatButton negativeButton;
    @NonNull
    private final AppCompatButton tertiaryButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener4;
    private long mDirtyFlags;

    public MvpdPromptBinding(
            @Nullable
            DataBindingComponent bindingComponent,
            @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private MvpdPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves registration slot 0 for the video and slot 1 for the
        // handler, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[3], null, (TextSwitcher) bindings[9], (View) bindings[0], (TextView) bindings[8], (TextSwitcher) bindings[7], (TextView) bindings[10], (ViewSwitcher) bindings[12], (ViewSwitcher) bindings[11]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.creditEpisodeBinding = (ShowDetailsItemBinding) bindings[6];
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.creditEpisodeBinding);
        this.positiveButton = (AppCompatButton) bindings[2];
        this.positiveButton.setTag(null);
        this.negativeButton = (AppCompatButton) bindings[4];
        this.negativeButton.setTag(null);
        this.tertiaryButton = (AppCompatButton) bindings[5];
        this.tertiaryButton.setTag(null);
        this.separatorView.setTag(null);
        this.setRootTag(root);
        // Source ids map as follows: 1 is the positive button and onYesClicked, 2 the action
        // button and onSignUpClicked, 3 the negative button and onNoClicked, and 4 the tertiary
        // button and onMaybeLaterClicked. The field numbering does not follow the ids.
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener2 = new ClickListener(this, 4);
        this.clickListener3 = new ClickListener(this, 2);
        this.clickListener4 = new ClickListener(this, 3);
        this.invalidateAll();
    }

    private boolean onVideoFieldChange(Video changedField, int fieldId) {
        // Only a notice covering all properties marks the video dirty (bit 0x1); a single-property
        // notice returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPresenterFieldChange(MvpdFunnelViewModel changedField, int fieldId) {
        // The handler follows the same rule, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
                // The handler is read at click time, so replacing it with setHandler takes effect
                // without rebinding the listeners; with no handler, a click does nothing.
                MvpdFunnelViewModel presenter = this.handler;
                if ((presenter != null)) {
                    switch (sourceId) {
                        case 1:
                            presenter.onYesClicked();
                            break;
                        case 2:
                            presenter.onSignUpClicked();
                            break;
                        case 3:
                            presenter.onNoClicked();
                            break;
                        case 4:
                            presenter.onMaybeLaterClicked();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void setVideo(@Nullable Video video) {
        // Registration slot 0 swaps the old video's change listener for the new one, so
        // onVideoFieldChange hears only the current video.
        this.updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.cylara.logic.model.Video video = this.video;

        // Bit 0x4 is set only by invalidateAll, so listeners are attached on the first pass and
        // after a full invalidation.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener3);
            this.positiveButton.setOnClickListener(this.clickListener1);
            this.negativeButton.setOnClickListener(this.clickListener4);
            this.tertiaryButton.setOnClickListener(this.clickListener2);
        }
        // 0x5 covers a new video (0x1) or a full invalidation (0x4); for example, flags of 0x2
        // from setHandler alone skip both branches.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.creditEpisodeBinding.setVideo(video);
        }
        // Runs the included binding's pending work now, so it stays in step with this pass.
        ViewDataBinding.executeBindingsOn(this.creditEpisodeBinding);
    }

    @Override
    public void setHandler(@Nullable MvpdFunnelViewModel presenter) {
        this.updateRegistration(1, presenter);
        this.handler = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the included layout also counts as pending for this binding.
        if (this.creditEpisodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing discards the other bits, since 0x4 already covers video
            // binding and listener setup.
            this.mDirtyFlags = 0x4L;
        }
        this.creditEpisodeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onVideoFieldChange((Video) object, fieldId);
            case 1:
                return this.onPresenterFieldChange((MvpdFunnelViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.creditEpisodeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller learns that the variable is not part of this
        // layout.
        if (BR.video == variableId) {
            this.setVideo((Video) variable);
        } else {
            if (BR.handler != variableId) {
                return false;
            }
            this.setHandler((MvpdFunnelViewModel) variable);
        }
        return true;
    }
}
