/*
 * Binds a credit confirmation screen to a Video and a UseCreditViewModel. It shows the view
 * model's title LiveData and the video's description, and passes the video to an included item
 * layout. Four click listeners route close, cancel, watch and provider-link taps back through
 * handleClick into the view model. Setters and change callbacks set bits in mDirtyFlags.
 * executeBindings snapshots and clears those bits, updates each view only when its mask matches,
 * then flushes the included binding.
 */
package app.binding5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoCreditsBinding extends app.binding5.CreditConfirmBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array has 14 indexes. Index 5 (episodeContainer) includes view_credit_episode_item,
        // whose binding lands at index 9 and becomes mCreditItem.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, new String[]{"view_credit_episode_item"}, new int[]{9}, new int[]{app.resources3.ResourceIds2.view_credit_episode_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill indexes 10 to 13.
        sViewsWithIds.put(app.resources3.ResourceIds.credits_available, 10);
        sViewsWithIds.put(app.resources3.ResourceIds.buttons_container, 11);
        sViewsWithIds.put(app.resources3.ResourceIds.links_container, 12);
        sViewsWithIds.put(app.resources3.ResourceIds.tv_provider, 13);
    }

    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * 0x1 is a title LiveData change, 0x2 the video, 0x4 the view model, 0x8 showCredit, 0x10 a
     * video description change and 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public VideoCreditsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)
        );
    }

    private VideoCreditsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Three observable slots: 0 for the title LiveData, 1 for the video, 2 for the view model.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        );
        this.creditsImage.setTag(null);
        this.confirmTitleText.setTag(null);
        this.creditsDescriptionText.setTag(null);
        this.videoDescriptionText.setTag(null);
        this.episodeContainer.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCreditItem = (app.binding5.ShowDetailsItemBinding) bindings[9];
        setContainedBinding(this.mCreditItem);
        this.mActionText = (android.widget.TextView) bindings[8];
        this.mActionText.setTag(null);
        // Unlike the other views, the two buttons keep the non-null tags CANCEL and WATCH after
        // binding.
        this.cancelButton.setTag("CANCEL");
        this.watchButton.setTag("WATCH");
        setRootTag(root);
        // listeners
        mCallback3 = new app.clicks.ClickListener(this, 3);
        mCallback1 = new app.clicks.ClickListener(this, 1);
        mCallback4 = new app.clicks.ClickListener(this, 4);
        mCallback2 = new app.clicks.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included item layout uses the same lifecycle owner.
        this.mCreditItem.setLifecycleOwner(lifecycleOwner);
    }

    public void setShowCredit(boolean showCredit) {
        this.mCreditsAvailable = showCredit;
        synchronized (this) {
            // showCredit is a primitive read straight from the field in executeBindings; bit 0x8
            // only selects the visibility update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources3.BR.showCredit);
        super.requestRebind();
    }

    public void setVideo(@Nullable com.cylara.logic.model.Video video) {
        // Slot 1 now observes this video. A whole-object change later sets 0x2, and a description
        // change sets 0x10, through onChangeVideo.
        updateRegistration(1, video);
        this.mVideo = video;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.video);
        super.requestRebind();
    }

    public void setViewModel(@Nullable credit.UseCreditViewModel viewModel) {
        // Slot 2 observes the view model, and bit 0x4 makes executeBindings fetch its title
        // LiveData again.
        updateRegistration(2, viewModel);
        this.mCreditsViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources3.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (app.resources3.BR.showCredit == variableId) {
            // The value is unboxed, so passing null for showCredit throws NullPointerException.
            setShowCredit((boolean) variable);
        } else if (app.resources3.BR.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        } else if (app.resources3.BR.viewModel == variableId) {
            setViewModel((credit.UseCreditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included item also counts, even when this binding's own bits are
        // clear.
        if (mCreditItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included item is invalidated too, so its bindings are redone with this one.
        mCreditItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 2:
                return onChangeViewModel((credit.UseCreditViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> TitleLiveData, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.description) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(credit.UseCreditViewModel ViewModel, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // Each case reads the current view model at click time; with no view model the tap does
        // nothing.
        switch (callbackId) {
            case 1: {
                credit.UseCreditViewModel viewModel = this.mCreditsViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                credit.UseCreditViewModel viewModel = this.mCreditsViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClick();
                }
                break;
            }
            case 3: {
                credit.UseCreditViewModel viewModel = this.mCreditsViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWatchNowClick();
                }
                break;
            }
            case 4: {
                credit.UseCreditViewModel viewModel = this.mCreditsViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLinkProviderClick();
                }
                break;
            }
        }
    }

    @SuppressWarnings({"deprecation", "boxing"})
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshot and cleared under the lock, so a change that arrives mid-bind
        // marks the binding dirty again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoDescription = null;
        java.lang.String titleLiveData = null;
        com.cylara.logic.model.Video video = this.mVideo;
        androidx.lifecycle.LiveData<java.lang.String> titleLiveDataTitle = null;
        credit.UseCreditViewModel viewModel = this.mCreditsViewModel;
        boolean showCredit = this.mCreditsAvailable;

        // 0x25 covers a full rebind, a view model change or a title change. Example: setViewModel
        // sets 0x4, so the LiveData is fetched again here.
        if ((dirtyFlags & 0x25L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                titleLiveDataTitle = viewModel.getCredits();
            }
            // Re-registering on each such pass keeps slot 0 watching the current view model's
            // LiveData, and its later value changes arrive as bit 0x1.
            updateLiveDataRegistration(0, titleLiveDataTitle);


            // The title stays null when there is no view model, no LiveData or no value yet.
            if (titleLiveDataTitle != null) {
                // read viewModel.title.getValue()
                titleLiveData = titleLiveDataTitle.getValue();
            }
        }
        // 0x32 covers a full rebind, a new video or a description change.
        if ((dirtyFlags & 0x32L) != 0) {


            if (video != null) {
                // read video.description
                videoDescription = video.getDescription();
            }
        }

        // The listeners and the confirmation text with its credit suffix depend on no variable, so
        // they are set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.creditsImage.setOnClickListener(mCallback1);
            app.binding4.TextBindings.setTextWithSuffix(this.videoDescriptionText, this.videoDescriptionText.getResources().getString(app.resources3.StringResources.identity_credit_conf_text), this.videoDescriptionText.getResources().getString(app.resources3.StringResources.identity_credit_conf_text_credit));
            this.mActionText.setOnClickListener(mCallback4);
            this.cancelButton.setOnClickListener(mCallback2);
            this.watchButton.setOnClickListener(mCallback3);
        }


        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmTitleText, titleLiveData);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditsDescriptionText, videoDescription);
        }
        // 0x28 covers a full rebind or a showCredit change.
        if ((dirtyFlags & 0x28L) != 0) {

            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.creditsDescriptionText, showCredit);
        }
        // 0x22 covers a full rebind or a new video, so a description-only change does not reach
        // the included item.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mCreditItem.setVideo(video);
        }
        // Runs the included item's bindings after it has received the video.
        executeBindingsOn(mCreditItem);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * The included item binding at index 9, which receives the video in executeBindings.
     */
    @Nullable
    private final app.binding5.ShowDetailsItemBinding mCreditItem;
    /**
     * The provider link text at index 8, which reaches onLinkProviderClick through callback 4.
     */
    @NonNull
    private final android.widget.TextView mActionText;

}
