/*
 * Binds a screen that offers a credit for a video. It shows the credit text, a bold subtitle built
 * from the brand title and a message, the video artwork, a brand logo, body and footer texts, and
 * two buttons. setViewModel registers the view model. executeBindings reads the message and
 * credits LiveData and the package data's Video, observing each so that later changes mark only
 * the views that depend on them. It also drives two included bindings, a toolbar header and a
 * large brand logo. Button taps reach handleClick through ClickListener ids 1 and 2, which call
 * the view model.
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

public class OutOfPackageUseCreditBindingImpl extends OutOfPackageUseCreditBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final LogoBinding brandLogoBinding;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @Nullable
    private final View.OnClickListener primaryClickListener;
    /**
     * Bit 0x1 is the video, 0x2 the message LiveData, 0x4 the image, 0x8 the credits LiveData,
     * 0x10 the toolbar, 0x20 the view model and 0x40 a full invalidation.
     */
    private long dirtyFlags;

    static {
        // Eleven slots. The root in slot 0 includes the toolbar at slot 9, and the container in
        // slot 2 includes the large brand logo at slot 10.
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"out_of_package_toolbar"}, new int[]{9}, new int[]{ResourceIds2.out_of_package_toolbar});
        includedLayouts.setIncludes(2, new String[]{"brand_tile_logo_view_large"}, new int[]{10}, new int[]{ResourceIds2.brand_tile_logo_view_large});
        viewIdMap = null;
    }

    public OutOfPackageUseCreditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private OutOfPackageUseCreditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The count of 6 covers local field ids 0 to 5. The views are taken by slot: container 2,
        // primary 7, title 6, subtitle 5, icon 1, header 9, body 4, footer 3 and secondary 8.
        super(bindingComponent, root, 6, (FrameLayout) bindings[2], (AppCompatButton) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[1], (ToolbarBinding3) bindings[9], (TextView) bindings[4], (TextView) bindings[3], (AppCompatButton) bindings[8]);
        dirtyFlags = -1L;
        container.setTag(null);
        primaryButton.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        icon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        brandLogoBinding = (LogoBinding) bindings[10];
        // Both included bindings are registered as children, so they are executed, invalidated and
        // checked for pending work together with this one.
        setContainedBinding(this.brandLogoBinding);
        setContainedBinding(header);
        bodyText.setTag(null);
        footerText.setTag(null);
        secondaryButton.setTag(null);
        setRootTag(root);
        secondaryClickListener = new ClickListener(this, 2);
        primaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void handleClick(int position, View view) {
        // The position is the id given to each ClickListener: 1 for the primary button and 2 for
        // the secondary button.
        switch (position) {
            case 1: {
                // The view model is read at tap time. If it is null, the tap does nothing.
                OutOfPackageUseCreditViewModel viewModel1 = this.mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = viewModel1 != null;

                if (viewModelNotNull) {

                    viewModel1.onPrimaryClicked();

                }

                break;
            }
            case 2: {
                OutOfPackageUseCreditViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {

                    viewModel.onWatchNowClicked();

                }

                break;
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> titleLiveData = null;
        ImageDerivative image = null;
        OutOfPackageData OutOfPackageData = null;
        LiveData<String> subtitleLiveData = null;
        OutOfPackageUseCreditViewModel viewModel = this.mViewModel;
        String subtitle = null;
        String titleText = null;
        String footerTitle = null;
        String logoUrl = null;
        boolean showBrandLogo = false;
        String credits = null;
        String title = null;
        Video video = null;

        // Mask 0x6f is every bit except the toolbar's 0x10. A toolbar change alone re-reads
        // nothing here, and only the header's own pass runs.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Mask 0x63 covers the message, the video, the view model or a full invalidation,
            // which are the inputs of the bold subtitle.
            if ((dirtyFlags & 0x63L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMessage()
                    subtitleLiveData = viewModel.getMessage();
                }

                // Called even with null, which drops the previous message observation when the
                // view model is cleared or replaced.
                updateLiveDataRegistration(1, subtitleLiveData);


                if (subtitleLiveData != null) {
                    // read viewModel.getMessage().getValue()
                    title = subtitleLiveData.getValue();
                }
            }
            // Mask 0x68 covers the credits LiveData, the view model or a full invalidation.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCredits()
                    titleLiveData = viewModel.getCredits();
                }

                updateLiveDataRegistration(3, titleLiveData);


                if (titleLiveData != null) {
                    // read viewModel.getCredits().getValue()
                    credits = titleLiveData.getValue();
                }
            }
            // Mask 0x67 is the union of the three video-based blocks below. For example, an image
            // change alone (0x4) re-reads and re-registers the video here, then only the 0x65
            // block runs, so only the icon is rebound.
            if ((dirtyFlags & 0x67L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPackageData()
                    OutOfPackageData = viewModel.getPackageData();
                }

                if (OutOfPackageData != null) {
                    // read viewModel.getPackageData().getVideo()
                    video = OutOfPackageData.getVideo();
                }

                // read viewModel.outOfPackageData.video
                updateRegistration(0, video);


                if ((dirtyFlags & 0x65L) != 0) {

                    if (video != null) {
                        // read viewModel.outOfPackageData.video.image
                        image = video.getImage();
                    }

                    // read viewModel.outOfPackageData.video.image
                    updateRegistration(2, image);
                }
                // Mask 0x61 covers the video, the view model or a full invalidation. It feeds the
                // logo binding and the body and footer texts.
                if ((dirtyFlags & 0x61L) != 0) {

                    if (video != null) {
                        // read viewModel.outOfPackageData.video.getWhiteBrandLogo()
                        logoUrl = video.getWhiteBrandLogo();
                        // read viewModel.outOfPackageData.video.shouldShowBrandLogo()
                        showBrandLogo = video.shouldShowBrandLogo();
                        // read viewModel.outOfPackageData.video.getShowTitle()
                        footerTitle = video.getShowTitle();
                        // This local titleText holds the body text and shadows the titleText view
                        // field. The view is reached through this.titleText.
                        titleText = video.getTitleWithSeasonText();
                    }
                }
                // The message bit 0x2 is included because setBoldText needs both the brand title
                // and the message, so both are re-read together.
                if ((dirtyFlags & 0x63L) != 0) {

                    if (video != null) {
                        // read viewModel.outOfPackageData.video.getBrandDisplayTitle()
                        subtitle = video.getBrandDisplayTitle();
                    }
                }
            }
        }
        // Listeners are attached only on a full invalidation, which happens once after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The credits string goes to the title view, not to any of the video texts.
            TextViewBindingAdapter.setText(this.titleText, credits);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // Passes the brand display title and the message from the view model, either of which
            // may be null.
            TextBindings.setBoldText(this.subtitleText, subtitle, title);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            // The placeholder drawable is resolved from the icon's context each time the image is
            // rebound.
            ImageLoaderBindings.bindImageDerivative(this.icon, image, AppCompatResources.getDrawable(this.icon.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // These values are applied to the logo's own views when
            // executeBindingsOn(brandLogoBinding) runs at the end of this pass.
            this.brandLogoBinding.setShowBrandLogo(showBrandLogo);
            this.brandLogoBinding.setLogoUrl(logoUrl);

            TextViewBindingAdapter.setText(this.bodyText, titleText);
            TextViewBindingAdapter.setText(this.footerText, footerTitle);
        }

        // The included bindings run after this binding's own updates, so they apply any values set
        // on them in this pass.
        executeBindingsOn(header);
        executeBindingsOn(brandLogoBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen is pending if this binding or either included binding has unapplied changes.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags. Bit 0x40 falls inside every mask in executeBindings, so the
            // next pass re-reads all values and attaches both listeners.
            dirtyFlags = 0x40L;
        }
        header.invalidateAll();
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    public void setViewModel(@Nullable OutOfPackageUseCreditViewModel ViewModel) {
        // Registering first moves observation at slot 5 from any earlier view model to the new one
        // before the field is replaced.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its handler. An unknown slot returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onChangeVideo((Video) object, fieldId);
            case 1:
                return onChangeSubtitleData((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeImage((ImageDerivative) object, fieldId);
            case 3:
                return onChangeTitleData((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeToolbarBinding((ToolbarBinding3) object, fieldId);
            case 5:
                return onChangeViewModelState((OutOfPackageUseCreditViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideo(Video video, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.image) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleData(MutableLiveData<String> subtitleData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(ImageDerivative image, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleData(MutableLiveData<String> titleData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is in none of the masks in executeBindings. It only causes a pass in which
     * executeBindingsOn(header) runs.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding3 toolbarBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(OutOfPackageUseCreditViewModel viewModelState, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OutOfPackageUseCreditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
