/*
 * Pushes a shelf's header data into its views: a text title or a title image, a sponsor name or a
 * sponsor logo, a shimmer placeholder, and the RecyclerView of section items. Three setters store
 * the placeholder section, the shelf section and the view model in fields inherited from
 * BffListBinding, and each ORs its own bit into mDirtyFlags and requests a rebind. invalidateAll
 * sets a separate bit that stands for every input. executeBindings later snapshots and clears
 * those bits under the lock, derives values only for inputs whose bits are set, and writes only
 * the affected views.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import accessibility.AccessibilityAnnouncer;
import app.animation.ImageBindingAdapters;
import events.EventHandler;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.DimenIds;
import com.cylara.commonui.components.ui.bffcomponent.adapter.SectionItemsBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.PlaceholderSection;
import com.cylara.data.model.api.bff.ShelfData;
import com.cylara.data.model.api.bff.ShelfSection;

public class ShelfHeaderBindingImpl extends BffListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * One bit per input: 0x1 view model, 0x2 placeholder section, 0x4 shelf section, 0x8 full
     * invalidation; higher bits are only set on a local copy inside executeBindings. Starts at -1
     * (all bits) until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings collects 8 views from the inflated hierarchy into an array that the private
     * constructor casts by index; no includes or id-only views are registered, so both tables are
     * null.
     */
    public ShelfHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 gives the single observable slot that setViewModel registers the
     * view model in. Index 0 is the root layout kept here; the other seven views go to the
     * superclass.
     */
    private ShelfHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.cylara.commonui.widgets.shimmer.ShimmerView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used leaves the views untagged, and setRootTag then
        // tags the root with this binding. invalidateAll comes last so the first pass runs with
        // every view already assigned.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.frameContainer.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.subtitleView.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 alone is enough because every mask tested in
        // executeBindings (0xf, 0xa, 0xc, 0x8) includes it, so all inputs are re-read.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked, since it holds no included bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id; an unknown id returns false so the caller learns the variable does
     * not belong to this layout. A value of the wrong type fails its cast with ClassCastException,
     * while null passes and clears that input.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.section == variableId) {
                setSection((com.cylara.data.model.api.bff.PlaceholderSection) variable);
            }
            else if (BR.shelfData == variableId) {
                setShelfData((com.cylara.data.model.api.bff.ShelfSection) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stored in the inherited slideItem field; bit 0x2 rebinds the shimmer visibility and the
     * section list, but none of the header text or images.
     */
    public void setSection(@Nullable com.cylara.data.model.api.bff.PlaceholderSection Section) {
        this.slideItem = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
        }
    /**
     * Stored as item; bit 0x4 drives the title, images, sponsor text, frame padding and section
     * list, but not the shimmer.
     */
    public void setShelfData(@Nullable com.cylara.data.model.api.bff.ShelfSection ShelfData) {
        this.item = ShelfData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shelfData);
        super.requestRebind();
        }
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel) {
        // Registering in slot 0 before storing means a later change notification from this object
        // reaches onFieldChange with localFieldId 0; passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        }

    /**
     * Only slot 0 exists, so any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the view model dirty; a notification for a
     * single property returns false and requests no rebind.
     */
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit in the cleared field and gets a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaceholderSection slideItem = this.slideItem;
        ShelfSection item = this.item;
        BffViewModel viewModel = this.viewModel;
        boolean shimmerVisible = false;
        ShelfData itemData = null;
        BffImage sponsorLogo = null;
        String listTitle = null;
        String sponsorLogoAltText = null;
        String sponsorName = null;
        String listTitleImage = null;
        boolean sponsorLogoVisible = false;
        boolean sponsorLogoMissing = false;
        boolean sponsorNameMissing = false;
        boolean titleImageVisible = false;
        boolean titleImageMissing = false;
        float framePaddingTop = 0.0f;
        EventHandler seriesTileListener = null;
        EventHandler brandTileListener = null;
        EventHandler bannerTileListener = null;
        EventHandler videoTileListener = null;
        boolean sponsorNameVisible = false;
        boolean listTitleVisible = false;
        boolean sponsorTextVisible = false;

        // Any of the four input bits means some derived value must be recomputed; each nested
        // block then tests its own narrower mask.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xa is the section bit or full invalidation; the shimmer shows whenever a
                // placeholder section is set.
                if (((dirtyFlags & 0xaL) != 0)) {
                        // read slideItem != null
                        shimmerVisible = slideItem != null;
                }
                // 0xc is the shelf-section bit or full invalidation. A null item or null data
                // leaves every text and image null, so the title image and logo are hidden and the
                // sponsor name counts as missing.
                if (((dirtyFlags & 0xcL) != 0)) {

                        if (item != null) {
                            // read item.data
                            itemData = item.getData();
                        }

                        if (itemData != null) {
                            // read item.data.sponsorLogo
                            sponsorLogo = itemData.getSponsorLogo();
                            // read item.data.listTitle
                            listTitle = itemData.getListTitle();
                            // read item.data.sponsorLogoAltText
                            sponsorLogoAltText = itemData.getSponsorLogoAltText();
                            // read item.data.sponsorName
                            sponsorName = itemData.getSponsorName();
                            // read item.data.listTitleImage
                            listTitleImage = itemData.getListTitleImage();
                        }

                        // read item.data.sponsorLogo != null
                        sponsorLogoVisible = sponsorLogo != null;
                        // read item.data.sponsorLogo == null
                        sponsorLogoMissing = sponsorLogo == null;
                        // read item.data.sponsorName == null
                        sponsorNameMissing = sponsorName == null;
                        // read item.data.listTitleImage != null
                        titleImageVisible = listTitleImage != null;
                        // read item.data.listTitleImage == null
                        titleImageMissing = listTitleImage == null;
                       // The three null checks are recorded as local bits: 0x80/0x40 for the logo,
                       // 0x200/0x100 for the sponsor name, 0x20/0x10 for the title image. Later
                       // steps test 0x80 and 0x20 so that sponsorNameVisible and listTitleVisible
                       // are only computed on the branch that uses them.
                       if((dirtyFlags & 0xcL) != 0) {
                            if(sponsorLogoMissing) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                       // The sponsor-name check also picks the frame's top padding below: the list
                       // top margin when there is no sponsor name, the sponsored-title spacing
                       // otherwise.
                       if((dirtyFlags & 0xcL) != 0) {
                            if(sponsorNameMissing) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                       if((dirtyFlags & 0xcL) != 0) {
                            if(titleImageMissing) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read item.data.sponsorName == null ? @dimen/home_category_list_margin_top : @dimen/sponsoredshelf_title_spacing
                        framePaddingTop = sponsorNameMissing ? frameContainer.getResources().getDimension(DimenIds.home_category_list_margin_top) : frameContainer.getResources().getDimension(DimenIds.sponsoredshelf_title_spacing);
                }
                // The four tile click handlers come from the view model and stay null without one;
                // they are read for any dirty bit, not only 0x1, and are still passed to
                // bindSections when null.
                if (viewModel != null) {
                    seriesTileListener = viewModel.getSeriesTiles();
                    brandTileListener = viewModel.getBrandTiles();
                    bannerTileListener = viewModel.getBannerTiles();
                    videoTileListener = viewModel.getVideoTiles();
                }
        }
        // Example: no logo and a sponsor name present sets 0x80, so sponsorNameVisible becomes
        // true; a present logo sets 0x40 instead and this stays false.
        if ((dirtyFlags & 0x80L) != 0) {
                // read item.data.sponsorName != null
                sponsorNameVisible = sponsorName != null;
        }
        // Example: no title image sets 0x20, so a non-null list title becomes visible; with a
        // title image 0x10 is set and listTitleVisible stays false.
        if ((dirtyFlags & 0x20L) != 0) {
                // read item.data.listTitle != null
                listTitleVisible = listTitle != null;
        }
        // Example: a title image present with list title "News" gives titleImageMissing false, so
        // the text title is hidden even though it exists.
        if ((dirtyFlags & 0xcL) != 0) {
                // the list title is shown only when there is no title image
                listTitleVisible = titleImageMissing ? listTitleVisible : false;
                // the sponsor text is shown only when there is no sponsor logo
                sponsorTextVisible = sponsorLogoMissing ? sponsorNameVisible : false;
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for every dirty bit, so a view-model change alone still rebinds the section
            // list with the current shelf, placeholder and handlers.
            SectionItemsBindingAdapter.bindSections(this.recyclerView, item, slideItem, seriesTileListener, videoTileListener, brandTileListener, bannerTileListener, viewModel);
        }
        // Only the shelf-section bit or full invalidation rewrites the header views; each image is
        // bound even when its source is null, with its visibility set just before.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, listTitle);
            ViewBindingAdapterKt.setVisible(this.titleView, listTitleVisible);
            ViewBindingAdapter.setPaddingTop(this.frameContainer, framePaddingTop);
            ViewBindingAdapterKt.setVisible(this.primaryImage, titleImageVisible);
            ImageBindingAdapters.bindFitStartImage(this.primaryImage, listTitleImage, this.primaryImage.getResources().getDimension(DimenIds.shelf_title_image_width), this.primaryImage.getResources().getDimension(DimenIds.shelf_title_image_height), ImageDimension.SMALL);
            ViewBindingAdapterKt.setVisible(this.secondaryImage, sponsorLogoVisible);
            ImageBindingAdapters.bindFitStartBffImage(this.secondaryImage, sponsorLogo, this.secondaryImage.getResources().getDimension(DimenIds.sponsoredshelf_image_width), this.secondaryImage.getResources().getDimension(DimenIds.sponsoredshelf_image_height), ImageDimension.SMALL);
            // The subtitle shows the sponsor name, and its visibility depends on the sponsor name
            // being present and the logo being absent.
            TextViewBindingAdapter.setText(this.subtitleView, sponsorName);
            ViewBindingAdapterKt.setVisible(this.subtitleView, sponsorTextVisible);
        }
        // Bit 0x8 is set only by invalidateAll, so AccessibilityAnnouncer.announce runs on full
        // invalidation and not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            AccessibilityAnnouncer.announce(this.titleView, true);
        }
        // The shimmer is touched only when the placeholder section changed or on full
        // invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapterKt.setVisible(this.shimmerView, shimmerVisible);
        }
    }
}
