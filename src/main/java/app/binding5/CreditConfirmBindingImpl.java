/*
 * Binds the credit confirmation screen to three variables (a credits-available flag, a Video and a
 * UseCreditViewModel) and sends its button clicks to the view model. Setters and observed-field
 * callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose mask overlaps them. Bit 0x20 marks a full
 * invalidation and is part of every mask, so invalidateAll refreshes every view. The included
 * episode layout is held as a nested binding that is invalidated, given the video and executed
 * together with this one.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the credit confirmation layout; clicks from its four buttons come back through
 * handleClick with the id given to each ClickListener.
 */
public class CreditConfirmBindingImpl extends CreditConfirmBinding implements app.clicks.ClickListener.ClickHandler {

    /**
     * Tells mapBindings that the view at binding index 4 includes view_credit_episode_item, whose
     * binding lands in slot 9; the 13 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding tag that mapBindings finds by resource id, placed in slots 10 to 12 of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"view_credit_episode_item"},
            new int[] {9},
            new int[] {app.resources3.ResourceIds2.view_credit_episode_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.ResourceIds.credits_available, 10);
        sViewsWithIds.put(app.resources3.ResourceIds.buttons_container, 11);
        sViewsWithIds.put(app.resources3.ResourceIds.tv_provider, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the included episode layout in slot 9; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all pass their work on to it.
     */
    @Nullable
    private final app.binding5.ShowDetailsItemBinding mboundView9;
    @NonNull
    private final android.widget.TextView providerText;
    /**
     * The four click listeners are built once in the constructor and attached only in the
     * full-invalidation branch of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener providerClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener watchClickListener;

    public CreditConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns 13 slots, indexed as the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CreditConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: 0 the credits LiveData, 1 the video, 2
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , null
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.creditsImage.setTag(null);
        this.creditsDescriptionText.setTag(null);
        this.videoDescriptionText.setTag(null);
        this.confirmTitleText.setTag(null);
        this.episodeContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView9 = (app.binding5.ShowDetailsItemBinding) bindings[9];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView9);
        this.providerText = (android.widget.TextView) bindings[7];
        this.providerText.setTag(null);
        // These two buttons get a string tag instead of a cleared one, so getTag on them returns
        // "CANCEL" or "WATCH".
        this.cancelButton.setTag("CANCEL");
        this.watchButton.setTag("WATCH");
        setRootTag(root);
        // Source ids: 1 cancel, 2 watch, 3 provider, 4 close; they must match the cases in
        // handleClick.
        this.providerClickListener = new app.clicks.ClickListener(this, 3);
        this.cancelClickListener = new app.clicks.ClickListener(this, 1);
        this.closeClickListener = new app.clicks.ClickListener(this, 4);
        this.watchClickListener = new app.clicks.ClickListener(this, 2);
        // Leaves only bit 0x20 set, so the first pass runs every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x20 is part of every mask in
                // executeBindings; for example, 0x20 & 0x28 and 0x20 & 0x32 are both non-zero.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is waiting here or while the included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources3.BR.creditsAvailable == variableId) {
            // The cast unboxes the value, so passing null for creditsAvailable throws a
            // NullPointerException.
            setCreditsAvailable((boolean) variable);
        }
        else if (app.resources3.BR.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (app.resources3.BR.viewModel == variableId) {
            setCreditsViewModel((credit.UseCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A primitive cannot be observed, so unlike the other setters this one makes no
     * updateRegistration call; bit 0x8 reruns only the branches masked by 0x28, which set the
     * visibility of the video description.
     */
    public void setCreditsAvailable(boolean CreditsAvailable) {
        this.mCreditsAvailable = CreditsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources3.BR.creditsAvailable);
        super.requestRebind();
    }
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Observes the new Video as local field 1 in place of any earlier one, so its property
        // changes reach onChangeVideo.
        updateRegistration(1, Video);
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.video);
        super.requestRebind();
    }
    public void setCreditsViewModel(@Nullable credit.UseCreditViewModel CreditsViewModel) {
        // Observes the view model as local field 2; the LiveData it exposes is registered
        // separately in executeBindings.
        updateRegistration(2, CreditsViewModel);
        this.mCreditsViewModel = CreditsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources3.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreditsViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 2 :
                return onChangeCreditsViewModel((credit.UseCreditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreditsViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> CreditsViewModelDescription, int fieldId) {
        // Any change of the observed credits LiveData sets bit 0x1, which only the 0x25 mask
        // includes, so only the credits description text is refreshed.
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == app.resources3.BR.description) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditsViewModel(credit.UseCreditViewModel CreditsViewModel, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean creditsAvailable = mCreditsAvailable;
        com.cylara.logic.model.Video video = mVideo;
        androidx.lifecycle.LiveData<java.lang.String> creditsViewModelDescription = null;
        java.lang.String videoDescription = null;
        credit.UseCreditViewModel creditsViewModel = mCreditsViewModel;
        java.lang.String creditsViewModelDescriptionGetValue = null;
        boolean creditsNotAvailable = false;

        // Example: after setCreditsAvailable(true) the flags are 0x8, and 0x8 & 0x28 is non-zero,
        // so creditsNotAvailable becomes false and the video description is later shown.
        if ((dirtyFlags & 0x28L) != 0) {
                creditsNotAvailable = !creditsAvailable;
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (video != null) {
                    // read video description
                    videoDescription = video.getDescription();
                }
        }
        // Mask 0x25 covers a changed LiveData value, a new view model or a full invalidation.
        if ((dirtyFlags & 0x25L) != 0) {
                if (creditsViewModel != null) {
                    creditsViewModelDescription = creditsViewModel.getCredits();
                }
                // Re-registers slot 0 on the current LiveData and drops the previous one; with a
                // null view model the argument is null and nothing is observed.
                updateLiveDataRegistration(0, creditsViewModelDescription);

                if (creditsViewModelDescription != null) {
                    // getValue may be null before the LiveData holds a value, and then the text is
                    // set to null.
                    creditsViewModelDescriptionGetValue = creditsViewModelDescription.getValue();
                }
        }
        // The click listeners and the title depend on no variable, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.creditsImage.setOnClickListener(this.closeClickListener);
            // The title is built by the TextBindings helper from two string resources.
            app.binding4.TextBindings.setTextWithSuffix(this.confirmTitleText, this.confirmTitleText.getResources().getString(app.resources3.StringResources.identity_credit_conf_text), this.confirmTitleText.getResources().getString(app.resources3.StringResources.identity_credit_conf_text_credit));
            this.providerText.setOnClickListener(this.providerClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.watchButton.setOnClickListener(this.watchClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditsDescriptionText, creditsViewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDescriptionText, videoDescription);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The double negation makes the view visible exactly when creditsAvailable is true.
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.videoDescriptionText, !creditsNotAvailable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView9.setVideo(video);
        }
        // Runs the included binding's pending work after its video has been set above.
        executeBindingsOn(mboundView9);
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // The case numbers are the source ids given to the ClickListeners; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // The view model is read at click time, and a click made before one is set is
                // ignored; the other three cases follow the same pattern.
                credit.UseCreditViewModel creditsViewModel = mCreditsViewModel;
                boolean creditsViewModelJavaLangObjectNull = false;

                creditsViewModelJavaLangObjectNull = (creditsViewModel) != (null);
                if (creditsViewModelJavaLangObjectNull) {
                    creditsViewModel.onCancelClick();
                }
                break;
            }
            case 2: {
                credit.UseCreditViewModel creditsViewModel = mCreditsViewModel;
                boolean creditsViewModelJavaLangObjectNull = false;

                creditsViewModelJavaLangObjectNull = (creditsViewModel) != (null);
                if (creditsViewModelJavaLangObjectNull) {
                    creditsViewModel.onWatchNowClick();
                }
                break;
            }
            case 3: {
                credit.UseCreditViewModel creditsViewModel = mCreditsViewModel;
                boolean creditsViewModelJavaLangObjectNull = false;

                creditsViewModelJavaLangObjectNull = (creditsViewModel) != (null);
                if (creditsViewModelJavaLangObjectNull) {
                    creditsViewModel.onLinkProviderClick();
                }
                break;
            }
            case 4: {
                credit.UseCreditViewModel creditsViewModel = mCreditsViewModel;
                boolean creditsViewModelJavaLangObjectNull = false;

                creditsViewModelJavaLangObjectNull = (creditsViewModel) != (null);
                if (creditsViewModelJavaLangObjectNull) {
                    creditsViewModel.onCloseClick();
                }
                break;
            }
        }
    }
    // all bits set: everything is dirty until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
