/*
 * Binds the sw600dp out-of-package credit layout to an OutOfPackageUseCreditViewModel, including
 * two included layouts held as header and toolbarBinding. Six observation slots map to dirty bits:
 * 0 video (0x1), 1 message LiveData (0x2), 2 video image (0x4), 3 credits LiveData (0x8), 4 a
 * ToolbarBinding3 (0x10) and 5 the view model (0x20). A seventh bit, 0x40, means full
 * invalidation. A notification sets its bit and requests a rebind, and executeBindings re-reads
 * only what the pending masks need before running both included bindings.
 */
package app.binding5;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds2;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;

public class OutOfPackageUseCreditBindingSw600dpImpl extends OutOfPackageUseCreditBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Index 0 (the root) includes out_of_package_toolbar into binding slot 9, and index 2 (the
        // container) includes brand_tile_logo_view_large into slot 10. The size 11 matches the
        // mapBindings call.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"out_of_package_toolbar"}, new int[]{9}, new int[]{ResourceIds2.out_of_package_toolbar});
        includes.setIncludes(2, new String[]{"brand_tile_logo_view_large"}, new int[]{10}, new int[]{ResourceIds2.brand_tile_logo_view_large});
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private final LogoBinding toolbarBinding;
    // listeners
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;

    public OutOfPackageUseCreditBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots; as the casts show, slots 9 and 10 hold included bindings rather than plain
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private OutOfPackageUseCreditBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[2]
            , (AppCompatButton) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ToolbarBinding3) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (AppCompatButton) bindings[8]
            );
        this.container.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Slot 10's binding is kept privately as toolbarBinding, while slot 9's is passed up as
        // header; both are registered as contained bindings of this one.
        this.toolbarBinding = (LogoBinding) bindings[10];
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.header);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full invalidation rebinds the whole
        // screen.
        this.header.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding has unapplied changes.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OutOfPackageUseCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OutOfPackageUseCreditViewModel ViewModel) {
        // Slot 5 keeps the view model observed, and a new one replaces the previous registration.
        // Bit 0x20 lies inside every executeBindings mask except 0x40, so every view derived from
        // the view model is recomputed.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each slot's notification to its handler. An unknown slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object, fieldId);
            case 1 :
                return onBrandChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onImageChanged((ImageDerivative) object, fieldId);
            case 3 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onToolbarChanged((ToolbarBinding3) object, fieldId);
            case 5 :
                return onViewModelChanged((OutOfPackageUseCreditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(Video video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Besides a whole-object change, a change to the video property sets 0x4, which reloads
        // the image and re-registers the video.
        if (fieldId == BR.video) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBrandChanged(MutableLiveData<String> brand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(ImageDerivative image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the credits LiveData registered in executeBindings; its bit 0x8 reaches only the
     * titleText branch.
     */
    private boolean onTitleChanged(MutableLiveData<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding3 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(OutOfPackageUseCreditViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to both included bindings. LiveData registered through
     * updateLiveDataRegistration is observed only once an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void handleClick(int id, View view) {
        // Id 1 calls onPrimaryClicked and id 2 calls onWatchNowClicked on the current view model;
        // if that is null the click is ignored.
        if (id != 1) {
            if (id == 2) {
                OutOfPackageUseCreditViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWatchNowClicked();
                }
            }
        } else {
            OutOfPackageUseCreditViewModel viewModel = this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onPrimaryClicked();
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutOfPackageUseCreditViewModel viewModel = this.mViewModel;
        String viewModelMessageValue = null;
        String videoBrandDisplayTitle = null;
        String videoWhiteBrandLogo = null;
        boolean videoShouldShowBrandLogo = false;
        String videoShowTitle = null;
        String videoTitleWithSeasonText = null;
        String viewModelCreditsValue = null;
        ImageDerivative videoImage = null;

        // 0x6f is every bit except 0x10, so a change flagged only with 0x10 skips all view model
        // reads below.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Re-reading the message also re-registers its LiveData in slot 1, so swapping view
            // models moves the observer to the new LiveData. A null view model or LiveData leaves
            // the value null.
            if ((dirtyFlags & 0x63L) != 0) {
                LiveData<String> viewModelMessage = null;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
                updateLiveDataRegistration(1, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageValue = viewModelMessage.getValue();
                }
            }
            // Example: the credits LiveData emits and onTitleChanged sets 0x8. In this pass only
            // masks 0x6f and 0x68 match, so titleText alone is updated.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelCredits = null;
                if (viewModel != null) {
                    viewModelCredits = viewModel.getCredits();
                }
                updateLiveDataRegistration(3, viewModelCredits);
                if (viewModelCredits != null) {
                    viewModelCreditsValue = viewModelCredits.getValue();
                }
            }
            // The video is reached through the package data and re-registered in slot 0 whenever
            // any video-dependent bit is set. A null view model or null package data passes null.
            if ((dirtyFlags & 0x67L) != 0) {
                OutOfPackageData viewModelPackageData = null;
                if (viewModel != null) {
                    viewModelPackageData = viewModel.getPackageData();
                }
                Video video = null;
                if (viewModelPackageData != null) {
                    video = viewModelPackageData.getVideo();
                }
                updateRegistration(0, video);
                // The image is read only under 0x65 and registered in slot 2, so its own changes
                // set 0x4.
                if ((dirtyFlags & 0x65L) != 0) {
                    if (video != null) {
                        videoImage = video.getImage();
                    }
                    updateRegistration(2, videoImage);
                }
                // Under 0x61 the four display values come from the video; with a null video they
                // keep their defaults of null and false.
                if ((dirtyFlags & 0x61L) != 0 && video != null) {
                    videoWhiteBrandLogo = video.getWhiteBrandLogo();
                    videoShouldShowBrandLogo = video.shouldShowBrandLogo();
                    videoShowTitle = video.getShowTitle();
                    videoTitleWithSeasonText = video.getTitleWithSeasonText();
                }
                // The brand title is used with the message for the subtitle, hence the shared mask
                // 0x63.
                if ((dirtyFlags & 0x63L) != 0 && video != null) {
                    videoBrandDisplayTitle = video.getBrandDisplayTitle();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCreditsValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // Receives both the brand display title and the message; either may be null.
            TextBindings.setBoldText(this.subtitleText, videoBrandDisplayTitle, viewModelMessageValue);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            ImageView icon = this.icon;
            // Each time this branch runs, a placeholder drawable is loaded from the icon's context
            // and passed along with the image.
            ImageLoaderBindings.bindImageDerivative(icon, videoImage, AppCompatResources.getDrawable(icon.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // These values go into the included binding before executeBindingsOn below, so they
            // are applied in this same pass.
            this.toolbarBinding.setShowBrandLogo(videoShouldShowBrandLogo);
            this.toolbarBinding.setLogoUrl(videoWhiteBrandLogo);
            TextViewBindingAdapter.setText(this.bodyText, videoTitleWithSeasonText);
            TextViewBindingAdapter.setText(this.footerText, videoShowTitle);
        }
        // Runs both included bindings after this one on every pass, whatever the flags, applying
        // anything pending in them.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
