/*
 * Binds a shelf row. A ShelfSection supplies the list title, title image, sponsor logo and sponsor
 * name, and a PlaceholderSection toggles the loading shimmer. The view model and coordinator are
 * handed, together with both sections, to the row's recycler view. Setters mark bits in
 * mDirtyFlags and request a rebind; the view model is also observed, so its change notifications
 * mark bit 1 through onFieldChange. executeBindings takes and clears the bits, decides between
 * title text and title image and between sponsor text and sponsor logo, and applies only the
 * blocks whose masks match.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import accessibility.AccessibilityAnnouncer;
import app.animation.ImageBindingAdapters;
import app.bff.binding.ShelfBindingAdapters;
import app.images.ImageDimension;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.PlaceholderSection;
import com.cylara.data.model.api.bff.ShelfData;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;
import gardatix.coordinator.Coordinator;

public class SectionTitleShelfBinding extends BffRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // section_title_container is mapped by id into slot 7 rather than by tag, and it is the
        // one slot whose tag the constructor leaves untouched.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_title_container, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    private final com.cylara.commonui.widgets.shimmer.ShimmerView mboundView3;

    /**
     * Bits: 1 view model, 2 coordinator, 4 placeholder, 8 shelf, 16 full invalidate. Bits 32 to
     * 4096 are set only on the local copy in executeBindings to record derived choices. The
     * constructor's invalidateAll replaces the initial -1 with 16, which every mask contains.
     */
    private long mDirtyFlags = -1L;

    public SectionTitleShelfBinding(@Nullable DataBindingComponent bindingComponent,
    @NonNull View root) {

        this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        8,
        sIncludes,
        sViewsWithIds));
    }

    private SectionTitleShelfBinding(DataBindingComponent bindingComponent,
    View root,
    Object[] objects) {

        // A local field count of 1 reserves slot 0 for the view model observed through
        // setViewModel.
        super(bindingComponent, root, 1, (HorizontalRecyclerView) objects[6],
        (TextView) objects[4],
        (FrameLayout) objects[7],
        (ImageView) objects[5],
        (ImageView) objects[1],
        (TextView) objects[2]);

        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.cylara.commonui.widgets.shimmer.ShimmerView) objects[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        this.artworkView.setTag(null);
        this.badgeView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Only a whole-object notification (fieldId 0) marks bit 1, and that bit reruns only the
     * recycler binding. Returning true makes the framework request a rebind.
     */
    private boolean markViewModelDirty(BffViewModel object,
    int fieldId) {

        if (fieldId != 0) {
            return false; // Field not bound to a @Bindable
        }

        synchronized (SectionTitleShelfBinding.this) {
            mDirtyFlags |= 1L;
        }
        return true; // Flags for field set
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (SectionTitleShelfBinding.this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Field names differ from the setters: clickHandler holds the Coordinator from
        // setItemViewModel, rowData holds the placeholder from setShelfItem, and rowItem holds the
        // section from setShelfData.
        Coordinator coordinator = SectionTitleShelfBinding.this.clickHandler;
        PlaceholderSection placeholder = SectionTitleShelfBinding.this.rowData;
        ShelfSection shelf = SectionTitleShelfBinding.this.rowItem;
        BffViewModel viewModel = SectionTitleShelfBinding.this.viewModel;

        // The shimmer is shown while the row is still a placeholder
        boolean isShimmerVisible = (dirtyFlags & 20L) != 0L && placeholder != null;

        ShelfData shelfData;
        BffImage sponsorLogo;
        String listTitle;
        String sponsorLogoAltText;
        String listTitleImage;
        boolean noSponsorLogo;
        boolean noTitleImage;
        boolean hasTitleImage;
        int badgeVisibility;

        // Mask 24 means shelf or invalidate. A missing shelf or missing data leaves every value
        // null, so the badge is hidden, the title image counts as absent and the sponsor counts as
        // having no logo.
        if ((dirtyFlags & 24L) != 0L) {
            if (shelf != null) {
                shelfData = shelf.getData();
            } else {
                shelfData = null;
            }
            if (shelfData != null) {
                sponsorLogo = shelfData.getSponsorLogo();
                listTitle = shelfData.getListTitle();
                sponsorLogoAltText = shelfData.getSponsorLogoAltText();
                listTitleImage = shelfData.getListTitleImage();
            } else {
                sponsorLogo = null;
                listTitle = null;
                sponsorLogoAltText = null;
                listTitleImage = null;
            }
            boolean hasSponsorLogo = (sponsorLogo != null);
            noSponsorLogo = (sponsorLogo == null);
            hasTitleImage = (listTitleImage != null);
            noTitleImage = (listTitleImage == null);
            // Presence is recorded as local bits: 1024/512 for sponsor logo present/absent,
            // 2048/4096 likewise with 4096 meaning absent, and 128/256 for title image
            // present/absent. The sponsor name and title visibility tests below read 4096 and 256.
            if (hasSponsorLogo) {
                dirtyFlags |= 1024L;
            } else {
                dirtyFlags |= 512L;
            }
            if (noSponsorLogo) {
                dirtyFlags |= 4096L;
            } else {
                dirtyFlags |= 2048L;
            }
            if (noTitleImage) {
                dirtyFlags |= 256L;
            } else {
                dirtyFlags |= 128L;
            }
            badgeVisibility = hasSponsorLogo ? View.VISIBLE : View.GONE;
        } else {
            shelfData = null;
            sponsorLogo = null;
            listTitle = null;
            sponsorLogoAltText = null;
            listTitleImage = null;
            noSponsorLogo = false;
            noTitleImage = false;
            hasTitleImage = false;
            badgeVisibility = View.VISIBLE;
        }

        // The sponsor text is only shown when there is no sponsor logo
        boolean hasSponsorName = (dirtyFlags & 4096L) != 0L
                && shelfData != null && shelfData.getSponsorName() != null;
        // The title text is only shown when there is no title image
        boolean isTitleVisible = (dirtyFlags & 256L) != 0L && listTitle != null;
        // Example: no sponsor logo, a sponsor name, a title image and a title set bits 512, 4096
        // and 128. The badge is GONE and the sponsor text VISIBLE; the artwork is shown and the
        // title text hidden, because 256 is clear.
        int sponsorTextVisibility;
        if ((dirtyFlags & 24L) != 0L) {
            // Repeating the tests on the booleans means the title text is never shown with the
            // title image, nor the sponsor text with the sponsor logo.
            if (!noTitleImage) {
                isTitleVisible = false;
            }
            if (!noSponsorLogo) {
                hasSponsorName = false;
            }
            dirtyFlags |= hasSponsorName ? 64L : 32L;
            sponsorTextVisibility = hasSponsorName ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the setters that use them are guarded by
            // mask 24.
            isTitleVisible = false;
            sponsorTextVisibility = View.VISIBLE;
        }

        // Mask 31 matches any input or invalidate, so the recycler is rebound with all four inputs
        // on any change, including view model notifications.
        if ((dirtyFlags & 31L) != 0L) {
            ShelfBindingAdapters.bindShelf(
            this.recyclerView,
            shelf,
            placeholder,
            viewModel,
            coordinator);
        }
        if ((dirtyFlags & 20L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.mboundView3, isShimmerVisible);
        }
        if ((dirtyFlags & 24L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, listTitle);
            ViewBindingAdapterKt.setVisible(this.titleView, isTitleVisible);
            ViewBindingAdapterKt.setVisible(this.artworkView, hasTitleImage);
            // The title image and the sponsor logo are each fitted to the start within their own
            // dimension resources, both at the SMALL_MEDIUM size.
            ImageView localArtworkView = this.artworkView;
            float localDimTile = localArtworkView.getResources().getDimension(R.dimen.shelf_title_image_width);
            float localDimTile1 = this.artworkView.getResources().getDimension(R.dimen.shelf_title_image_height);
            ImageDimension localImageDimension = ImageDimension.SMALL_MEDIUM;
            ImageBindingAdapters.bindFitStartImage(localArtworkView, listTitleImage, localDimTile, localDimTile1, localImageDimension);
            this.badgeView.setVisibility(badgeVisibility);
            ImageView localBadgeView = this.badgeView;
            ImageBindingAdapters.bindFitStartBffImage(localBadgeView, sponsorLogo, localBadgeView.getResources().getDimension(R.dimen.sponsoredshelf_image_width),
            this.badgeView.getResources().getDimension(R.dimen.sponsoredshelf_image_height), localImageDimension);
            // The subtitle shows the sponsor name as sponsor text. Its visibility also
            // depends on the sponsor name.
            TextViewBindingAdapter.setText(this.subtitleView, shelfData != null ? shelfData.getSponsorName() : null);
            this.subtitleView.setVisibility(sponsorTextVisibility);
        }
        // Heading semantics are applied only on the invalidate pass, which the constructor
        // triggers.
        if ((dirtyFlags & 16L) != 0L) {
            AccessibilityAnnouncer.setHeading(this.titleView, true);
        }
    }

    /**
     * updateRegistration moves the slot 0 observer to the new view model, so its later
     * notifications reach onFieldChange.
     */
    public void setViewModel(@Nullable BffViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setShelfItem(@Nullable PlaceholderSection shelfItem) {
        this.rowData = shelfItem;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    /**
     * Bit 8 drives every title, artwork, badge and sponsor text update as well as the recycler
     * binding.
     */
    public void setShelfData(@Nullable ShelfSection shelfData) {
        this.rowItem = shelfData;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, only this binding's own bits count as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItemViewModel(@Nullable Coordinator itemModel) {
        this.clickHandler = itemModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone selects every block, replacing any other pending bits.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
    Object object,
    int fieldId) {

        switch (localFieldId) {
            case 0:
            return markViewModelDirty((BffViewModel) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId,
    @Nullable Object variable) {

        // Any id other than the four below leaves the variable unset and returns false.
        boolean variableSet = true;
        if (360 == variableId) {

            setItemViewModel((Coordinator) variable);
        }
        else if (226 == variableId) {

            setShelfItem((PlaceholderSection) variable);
        }
        else if (275 == variableId) {

            setShelfData((ShelfSection) variable);
        }
        else if (19 == variableId) {

            setViewModel((BffViewModel) variable);
        }
        else {

            variableSet = false;
        }
        return variableSet;
    }
}
