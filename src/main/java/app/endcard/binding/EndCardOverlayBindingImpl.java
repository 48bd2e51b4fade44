/*
 * Keeps an end-card overlay's views in step with an end-card view model and an EndCardParent data
 * object through Android data binding. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. Later, executeBindings takes those bits and refreshes only the
 * views whose inputs changed. Three LiveData values of the view model are observed in slots 0 to
 * 2, and onFieldChange turns their changes into bits 0x1, 0x2 and 0x4. A click on the close area
 * goes through ClickListener into handleClick, which asks the view model to close the end card.
 */
package app.endcard.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

import app.bindings.ImageBindings;
import app.clicks.ClickListener;
import app.player3.PlayerData2;
import app.resources3.BR;
import app.resources15.EndCardParent;
import app.resources15.ViewIds;

public class EndCardOverlayBindingImpl extends EndCardOverlayBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings collects views only from this layout's own
     * tags and ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by a binding tag get slots 6 to 9 in the array that
        // mapBindings returns, and the constructor reads them back from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.close_button, 6);
        sViewsWithIds.put(ViewIds.end_card_title_container, 7);
        sViewsWithIds.put(ViewIds.badge, 8);
        sViewsWithIds.put(ViewIds.chromeCast, 9);
    }
    /**
     * Built once in the constructor with source id 1; every click it receives ends in handleClick.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    // The views bound without an id (tags binding_10 to binding_13): the close area, the movie
    // group, the provider logo and the second title line.
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView textView6;

    public EndCardOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, indexes 0 to 13, covering both bound views and the id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EndCardOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching LiveData registrations 0 to 2 in
        // executeBindings; each other argument is a view taken from the mapped array by its slot.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (View) bindings[10];
        this.mboundView2 = (View) bindings[11];
        this.mboundView3 = (android.widget.ImageView) bindings[12];
        this.textView6 = (android.widget.TextView) bindings[13];
        // Clearing the tags removes the binding markers left on these views once mapping has used
        // them.
        this.logoImage.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.subtitleText.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Forces the first executeBindings to fill every view, since 0x200 is part of every mask
        // it checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so narrower pending bits are dropped; 0x200
                // already selects every branch of executeBindings. It also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout. The boolean casts unbox, so passing null for a boolean variable throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.showTagLine == variableId) {
            setShowTagLine((boolean) variable);
        }
        else if (BR.showPlayButton == variableId) {
            setShowPlayButton((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((endcard.EndCardViewModel) variable);
        }
        else if (BR.data == variableId) {
            setData((EndCardParent) variable);
        }
        else if (BR.isExpanded == variableId) {
            setExpanded((boolean) variable);
        }
        else if (BR.showGroup == variableId) {
            setShowGroup((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowTagLine(boolean ShowTagLine) {
        this.mShowTagLine = ShowTagLine;
    }
    @Override
    public void setShowPlayButton(boolean ShowPlayButton) {
        this.mShowPlayButton = ShowPlayButton;
    }
    @Override
    public void setViewModel(@Nullable endcard.EndCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of masks 0x221, 0x222 and 0x324, so a new view model rereads all three
            // LiveData values and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable EndCardParent Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x40 selects only the title, subtitle and brand logo reads in executeBindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
    }
    @Override
    public void setShowGroup(boolean ShowGroup) {
        this.mShowGroup = ShowGroup;
        synchronized(this) {
            // 0x100 appears only in mask 0x324, so a change here redoes just the movie group's
            // visibility.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showGroup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the slots given to updateLiveDataRegistration: 0 is the display name, 1 the
        // logo URL value, 2 movieEndCard. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMvpdDisplayName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAnalyticsPath((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMovieEndCard((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMvpdDisplayName(androidx.lifecycle.LiveData<java.lang.String> ViewModelMvpdDisplayName, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty and returns true, which makes
        // the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnalyticsPath(androidx.lifecycle.LiveData<java.lang.String> ViewModelAnalyticsPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMovieEndCard(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMovieEndCard, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being set raises new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        endcard.EndCardViewModel viewModel = mViewModel;
        EndCardParent data = mData;
        java.lang.String viewModelMvpdDisplayNameGet = null;
        java.lang.String dataTitle = null;
        PlayerData2 metadata = null;
        java.lang.String metadataWhiteBrandLogo = null;
        java.lang.String metadataBrandDisplayTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAnalyticsPath = null;
        boolean viewModelMovieEndCard = false;
        boolean showGroup = mShowGroup;
        java.lang.String dataSubtitle = null;
        java.lang.String viewModelAnalyticsPathGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMvpdDisplayName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMovieEndCard1 = null;
        boolean viewModelAnalyticsPathGetNotNull = false;
        boolean showGroupViewModelMovieEndCard = false;

        if ((dirtyFlags & 0x223L) != 0) {
                if ((dirtyFlags & 0x221L) != 0) {
                        if (viewModel != null) {
                            // read endCardViewModel.mvpdDisplayName
                            viewModelMvpdDisplayName = viewModel.getMvpdDisplayName();
                        }
                        // Registering even a null LiveData replaces the old observer in slot 0, so
                        // an earlier view model's value stops triggering rebinds.
                        updateLiveDataRegistration(0, viewModelMvpdDisplayName);


                        if (viewModelMvpdDisplayName != null) {
                            // read endCardViewModel.mvpdDisplayName.getValue()
                            viewModelMvpdDisplayNameGet = viewModelMvpdDisplayName.getValue();
                        }
                }
                if ((dirtyFlags & 0x222L) != 0) {
                        if (viewModel != null) {
                            // read endCardViewModel.analyticsPath
                            viewModelAnalyticsPath = viewModel.getMvpdLogoUrl();
                        }
                        updateLiveDataRegistration(1, viewModelAnalyticsPath);


                        if (viewModelAnalyticsPath != null) {
                            // read endCardViewModel.analyticsPath.getValue()
                            viewModelAnalyticsPathGet = viewModelAnalyticsPath.getValue();
                        }


                        // read endCardViewModel.analyticsPath != null
                        viewModelAnalyticsPathGetNotNull = (viewModelAnalyticsPathGet) != (null);
                }
        }
        if ((dirtyFlags & 0x240L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.metadata
                    metadata = data.getMetadata();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                }


                if (metadata != null) {
                    // read data.metadata.brandDisplayTitle
                    metadataBrandDisplayTitle = metadata.getBrandDisplayTitle();
                    // read data.metadata.whiteBrandLogo
                    metadataWhiteBrandLogo = metadata.getWhiteBrandLogo();
                }
        }
        // Picks the branch of the showGroup condition: 0x800 when shown, 0x400 when hidden. For
        // example, setShowGroup(true) sets 0x100, which matches 0x324 and adds 0x800; the
        // movieEndCard value is then read and observed in slot 2.
        if ((dirtyFlags & 0x324L) != 0) {
            // movieEndCard is only read while the group is shown
            if (showGroup) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                    if (viewModel != null) {
                        // read endCardViewModel.movieEndCard
                        viewModelMovieEndCard1 = viewModel.getMovieEndCard();
                    }
                    updateLiveDataRegistration(2, viewModelMovieEndCard1);


                    // read endCardViewModel.movieEndCard.getValue()
                    viewModelMovieEndCard = ViewDataBinding.safeUnbox(viewModelMovieEndCard1 != null ? viewModelMovieEndCard1.getValue() : null);
        }
        if ((dirtyFlags & 0x324L) != 0) {
            // read showGroup ? endCardViewModel.movieEndCard.getValue() : false
            showGroupViewModelMovieEndCard = showGroup ? viewModelMovieEndCard : false;
        }


        if ((dirtyFlags & 0x240L) != 0) {
            // Content descriptions are set only on SDK level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(metadataBrandDisplayTitle);
            }
            // An empty logo URL leaves the current image in place, because bindSmallLogoImageUrl
            // returns early on it.
            ImageBindings.bindSmallLogoImageUrl(this.logoImage, metadataWhiteBrandLogo);
            TextViewBindingAdapter.setText(this.subtitleText, dataTitle);
            TextViewBindingAdapter.setText(this.textView6, dataSubtitle);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // This runs only on a full rebind, and the listener object itself never changes.
            this.mboundView1.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x324L) != 0) {
            ViewBindingAdapterKt.setVisible(this.mboundView2, showGroupViewModelMovieEndCard);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            // The provider logo is shown only when the URL value is non-null; an empty string
            // still shows the view but loads nothing into it.
            ViewBindingAdapterKt.setVisible(this.mboundView3, viewModelAnalyticsPathGetNotNull);
            ImageBindings.bindSmallLogoImageUrl(this.mboundView3, viewModelAnalyticsPathGet);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription(viewModelMvpdDisplayNameGet);
            }
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        endcard.EndCardViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks before a view model is set, or after it is set to null, are ignored. sourceId is
        // not checked because only one listener feeds this method.
        if (viewModelJavaLangObjectNull) {




            viewModel.closeEndCard();
        }
    }
    // Dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.mvpdDisplayName
        0x2L: viewModel.analyticsPath
        0x4L: viewModel.movieEndCard
        0x20L: viewModel
        0x40L: data
        0x100L: showGroup
        0x200L: all bindings
        0x400L: showGroup is false
        0x800L: showGroup is true
    flag mapping end*/
}
