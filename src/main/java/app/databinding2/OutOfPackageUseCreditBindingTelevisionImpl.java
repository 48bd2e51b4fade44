/*
 * Binds the use-credit screen to an OutOfPackageUseCreditViewModel, which supplies two LiveData
 * strings and package data whose Video feeds the image, logo and text views. Observed objects use
 * five local field ids (0 video, 1 message LiveData, 2 image, 3 credits LiveData, 4 view model),
 * and each change ORs its bit into dirtyFlags (0x1, 0x2, 0x4, 0x8, 0x10); 0x20 marks a full
 * refresh. executeBindings re-reads from the view model only the chains whose bits are set,
 * re-registering each observable as it goes so that replacements are tracked. Two
 * ItemClickListeners on the buttons route through onItemClick to view model actions. The lifecycle
 * owner, invalidation and pending checks are forwarded to the included logo binding.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding2.ButtonFocusBindings;
import app.binding4.TextBindings;
import app.binding5.LogoBinding;
import app.binding4.ImageLoaderBindings;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;
import com.nbcu.tve.bravotv.androidtv.R;

public class OutOfPackageUseCreditBindingTelevisionImpl extends OutOfPackageUseCreditBinding implements ItemClickListener.OnItemClickCallback {

	@Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Twelve mapped views; the FrameLayout at index 2 includes brand_tile_logo_view_large,
        // whose binding goes to index 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(2, new String[]{"brand_tile_logo_view_large"},
            new int[]{9}, new int[]{R.layout.brand_tile_logo_view_large});
        // Views with ids but no expressions are located by id and placed at indices 10 and 11.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.free_nbc_profile_message, 10);
        viewIdMap.put(R.id.credits_left_background, 11);
    }

    /**
     * Every bit set until the constructor's invalidateAll replaces them with the full-refresh bit
     * 0x20.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final BrowseFrameLayout rootLayout4;
    @Nullable
    private final LogoBinding brandTileLogo;

    public OutOfPackageUseCreditBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
        
    }
    private OutOfPackageUseCreditBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[2]
            , (View) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (AppCompatButton) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.headingText.setTag(null);
        this.creditIcon.setTag(null);
        // The root at index 0 is not passed to the superclass constructor, so it is held in this
        // class's own field.
        this.rootLayout4 = (BrowseFrameLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.brandTileLogo = (LogoBinding) bindings[9];
        // Makes the logo binding a child so its rebind requests go through this binding.
        setContainedBinding(this.brandTileLogo);
        this.confirmButton.setTag(null);
        this.creditsText.setTag(null);
        this.detailText.setTag(null);
        this.footnoteText.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        
        // Ids 2 and 1 select the branch in onItemClick; executeBindings puts listener 2 on
        // confirmButton and listener 1 on cancelButton.
        this.secondaryClickListener = new ItemClickListener(this, 2);
        this.primaryClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x20 alone is in every mask, so every view is rebound.
                dirtyFlags = 0x20L;
        }
        brandTileLogo.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (brandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change on an observed object by the local field id it was registered under
        // in executeBindings or setViewModel.
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object, fieldId);
            case 1 :
                return onSubtitleDataChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onImageChanged((ImageDerivative) object, fieldId);
            case 3 :
                return onTitleDataChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onViewModelChanged((OutOfPackageUseCreditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onImageChanged(ImageDerivative Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoChanged(Video Video, int fieldId) {
        // The Video marks two different bits: a whole-object change (fieldId 0) sets 0x1, while
        // fieldId 131 sets only 0x4, so just the image chain is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleDataChanged(MutableLiveData<String> SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(OutOfPackageUseCreditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleDataChanged(MutableLiveData<String> TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((OutOfPackageUseCreditViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OutOfPackageUseCreditViewModel ViewModel) {
        // Registering under id 4 first drops any observer on a previous view model, so only the
        // current one can mark 0x10.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // A null view model leaves every derived value below at its null or false default.
        OutOfPackageUseCreditViewModel viewModel = this.mViewModel;
        boolean videoShouldShowBrandLogo = false;
        String titleDataGetValue = null;
        String subtitleDataGetValue = null;
        ImageDerivative image = null;
        String videoWhiteBrandLogo = null;
        String videoBrandDisplayTitle = null;
        String videoShowTitle = null;
        String videoTitleWithSeasonText = null;

        // 0x3f is any bit. The nested masks select the chains: 0x33 for the message, 0x38 for
        // credits and 0x37 for video data, and each also includes the view model and full-refresh
        // bits.
        if ((dirtyFlagsLocal & 0x3fL) != 0) {
            if ((dirtyFlagsLocal & 0x33L) != 0) {
                LiveData<String> subtitleData = null;
                if (viewModel != null) {
                    subtitleData = viewModel.getMessage();
                }
                // Re-registers id 1 on each pass through here, so a LiveData from a new view model
                // replaces the old observer, and a null LiveData just removes it. LiveData is
                // observed through the lifecycle owner given to setLifecycleOwner.
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitleDataGetValue = subtitleData.getValue();
                }
            }
            // Example: a new credits value sets only 0x8, so this block runs and headingText is
            // updated, while the message, video and image chains are skipped.
            if ((dirtyFlagsLocal & 0x38L) != 0) {
                LiveData<String> titleData = null;
                if (viewModel != null) {
                    titleData = viewModel.getCredits();
                }
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    titleDataGetValue = titleData.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0x37L) != 0) {
                OutOfPackageData packageData = null;
                if (viewModel != null) {
                    packageData = viewModel.getPackageData();
                }
                Video packageDataVideo = null;
                if (packageData != null) {
                    packageDataVideo = packageData.getVideo();
                }
                // The Video is observed under id 0, so its changes arrive in onVideoChanged; a
                // null video unregisters the previous one.
                updateRegistration(0, packageDataVideo);
                // 0x35 includes the image bit, so a fieldId 131 change on the video re-reads the
                // image without the logo and title fields.
                if ((dirtyFlagsLocal & 0x35L) != 0) {
                    if (packageDataVideo != null) {
                        image = packageDataVideo.getImage();
                    }
                    updateRegistration(2, image);
                }
                if ((dirtyFlagsLocal & 0x31L) != 0 && packageDataVideo != null) {
                    videoWhiteBrandLogo = packageDataVideo.getWhiteBrandLogo();
                    videoShouldShowBrandLogo = packageDataVideo.shouldShowBrandLogo();
                    videoShowTitle = packageDataVideo.getShowTitle();
                    videoTitleWithSeasonText = packageDataVideo.getTitleWithSeasonText();
                }
                // The brand title is also read on message changes, because setBoldText is called
                // with it together with the message.
                if ((dirtyFlagsLocal & 0x33L) != 0 && packageDataVideo != null) {
                    videoBrandDisplayTitle = packageDataVideo.getBrandDisplayTitle();
                }
            }
        }
        if ((dirtyFlagsLocal & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.headingText, titleDataGetValue);
        }
        if ((dirtyFlagsLocal & 0x35L) != 0) {
            ImageLoaderBindings.bindImageDerivative(this.creditIcon, image, AppCompatResources.getDrawable(creditIcon.getContext(), R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlagsLocal & 0x31L) != 0) {
            this.brandTileLogo.setShowBrandLogo(videoShouldShowBrandLogo);
            this.brandTileLogo.setLogoUrl(videoWhiteBrandLogo);
            TextViewBindingAdapter.setText(this.detailText, videoShowTitle);
            TextViewBindingAdapter.setText(this.footnoteText, videoTitleWithSeasonText);
        }
        // Listeners and focus setup do not depend on data, so they run only on a full refresh.
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            this.confirmButton.setOnClickListener(secondaryClickListener);
            ButtonFocusBindings.bindOutOfPackageToggleButtonFocus(this.confirmButton, true);
            this.cancelButton.setOnClickListener(primaryClickListener);
            ButtonFocusBindings.bindOutOfPackageToggleButtonFocus(this.cancelButton, true);
        }
        if ((dirtyFlagsLocal & 0x33L) != 0) {
            TextBindings.setBoldText(this.creditsText, videoBrandDisplayTitle, subtitleDataGetValue);
        }
        // Runs the logo binding's pending work now so the logo updates in the same pass.
        executeBindingsOn(brandTileLogo);
    }
    // Listener Stub Implementations

	@Nullable
	private final View.OnClickListener  secondaryClickListener;
	@Nullable
	private final View.OnClickListener  primaryClickListener;
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads the view model at click time and ignores the click if none is set. Source 1
        // (cancelButton) calls onWatchNowClicked and source 2 (confirmButton) calls
        // onPrimaryClicked.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OutOfPackageUseCreditViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
					viewModel.onWatchNowClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;

                OutOfPackageUseCreditViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
					viewModel.onPrimaryClicked();
                }
                break;
            }
        }
    }
}
