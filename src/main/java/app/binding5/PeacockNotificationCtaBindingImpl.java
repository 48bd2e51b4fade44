/*
 * Binds a notification card to a PeacockNotificationData item and a PeacockViewModel. The
 * headline, message, CTA text and optional logo come from the item, while the view model decides
 * which banner image is used and at what size. Neither variable is registered for observation, so
 * the card refreshes only when setItem or setViewModel is called again or everything is
 * invalidated. Three click listeners route to handleClick, which maps each source id to a
 * view-model action.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ResourceIds;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.peacock.viewmodel.PeacockViewModel;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.PeacockNotificationData;

public class PeacockNotificationCtaBindingImpl extends PeacockBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final AppCompatButton actionButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source ids are 2 for the background image, 3 for the frame layout and 1 for the footer;
     * handleClick switches on them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // status bits
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions: the notification container at index 9 and
        // the logo container at index 10, both passed on to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.peacock_notification_container, 9);
        sViewsWithIds.put(ResourceIds.logoContainer, 10);
    }
    @Override
    public void setItem(@Nullable com.cylara.data.model.api.bff.PeacockNotificationData item) {
        // The item is not registered for observation, so changes made inside the same item object
        // are not seen until setItem is called again.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PeacockViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Stored bits are 0x1 item, 0x2 view model and 0x4 full pass; 0x8/0x10 (logged out/in) and
        // 0x20/0x40 (phone/tablet) are added to this local copy only.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeacockNotificationData item = this.mItem;
        BffImage itemLandscapeImage = null;
        java.lang.String itemMessage = null;
        BffImage itemLogo = null;
        boolean viewModelIsLoggedIn = false;
        ImageDimension viewModelIsLoggedInImageDimension = null;
        CtaLink itemCtaCtaLink = null;
        java.lang.String itemCtaCtaLinkText = null;


        java.lang.String itemHeadline = null;
        boolean itemLogoNull = false;
        PeacockViewModel viewModel = this.mViewModel;
        BffImage itemPortraitImage = null;
        CtaItem itemCta = null;
        boolean viewModelIsTabletDevice = false;
        BffImage viewModelIsTabletDeviceItemLandscapeImageItemPortraitImage = null;
        boolean itemLogoNotNull = false;

        // 0x5 is item or full pass. A null item leaves message, headline, CTA text and logo null.
        // The null and non-null logo flags are opposites, so exactly one of the icon and subtitle
        // views is made visible.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.cta
                    itemCta = item.getCta();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.headline
                    itemHeadline = item.getHeadline();
                }


                // read item.cta.ctaLink
                itemCtaCtaLink = ((itemCta) != null) ? itemCta.getCtaLink() : null;


                // read item.logo == null
                itemLogoNull = (itemLogo) == (null);
                // read item.logo != null
                itemLogoNotNull = (itemLogo) != (null);


                if (itemCtaCtaLink != null) {
                    // read item.cta.ctaLink.text
                    itemCtaCtaLinkText = itemCtaCtaLink.getText();
                }
        }

        // 0x7 is item, view model or full pass. With no view model both flags stay false, which
        // selects the portrait image and SMALL_MEDIUM.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isTabletDevice()
                    viewModelIsTabletDevice = viewModel.isTabletDevice();
                    // read viewModel.isLoggedIn()
                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                }
                // The branch bit lets the block below read just the one image that the chosen
                // orientation needs.
                if(viewModelIsTabletDevice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(viewModelIsLoggedIn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            // read viewModel.isLoggedIn() ? ImageDimension.MEDIUM_LARGE : ImageDimension.SMALL_MEDIUM
            viewModelIsLoggedInImageDimension = viewModelIsLoggedIn ? ImageDimension.MEDIUM_LARGE : ImageDimension.SMALL_MEDIUM;
        }
        // Worked case: a tablet view model with isLoggedIn false adds 0x40 and 0x8, so only the
        // landscape image is read, and the logo is later bound at SMALL_MEDIUM.
        if ((dirtyFlags & 0x60L) != 0) {

            if ((dirtyFlags & 0x40L) != 0) {
                // item is null-checked again because this branch also runs when only the view
                // model changed and no item has been set.
                itemLandscapeImage = (item != null ? item.getLandscapeImage() : null);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                itemPortraitImage = (item != null ? item.getPortraitImage() : null);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.isTabletDevice() ? item.landscapeImage : item.portraitImage
            viewModelIsTabletDeviceItemLandscapeImageItemPortraitImage = ((viewModelIsTabletDevice) ? (itemLandscapeImage) : (itemPortraitImage));
        }
        // Listeners and the footer focus request are applied only on a full pass, since only
        // invalidateAll sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backgroundImage.setOnClickListener(mCallback2);
            this.frameLayout.setOnClickListener(mCallback3);
            this.footerLayout.setOnClickListener(mCallback1);
            app.binding4.ViewBindings.applyRequestFocus(this.footerLayout, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, itemCtaCtaLinkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, itemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemHeadline);
            ViewBindingAdapterKt.setVisible(this.iconImage, itemLogoNotNull);
            ViewBindingAdapterKt.setVisible(this.subtitleText, itemLogoNull);
            // The icon size is fixed at SMALL whatever the view model says; a null logo still
            // reaches the adapter.
            ImageBindingAdapters.bindBffImage(this.iconImage, itemLogo, ImageDimension.SMALL);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindingAdapters.bindBffImage(this.logoImage, viewModelIsTabletDeviceItemLandscapeImageItemPortraitImage, viewModelIsLoggedInImageDimension);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, dropping pending bits; 0x4 lies inside both the 0x5 and 0x7 masks,
                // so every view is still rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero slots are registered, so no field change can arrive.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylara.data.model.api.bff.PeacockNotificationData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PeacockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public PeacockNotificationCtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indices 0 to 8 for the views used here, plus 9 and 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PeacockNotificationCtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. Views are passed in the base constructor's parameter order, which is
        // why the indices are not sequential.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.backgroundImage.setTag(null);
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.actionButton.setTag(null);
        this.captionText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.clicks.ClickListener(this, 2);
        mCallback3 = new app.clicks.ClickListener(this, 3);
        mCallback1 = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.cylara.commonui.components.ui.peacock.viewmodel.PeacockViewModel viewModel = this.mViewModel;




        // Background image (2) and footer (1) both lead to onNoThanksClicked, while the frame
        // layout (3) leads to onPrimaryAction. Each action is skipped when no view model is set,
        // and other ids do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNoThanksClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrimaryAction();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNoThanksClicked();
                }
                break;
            }
        }
    }
}
