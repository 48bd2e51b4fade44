/*
 * Binds a ShelfSection's title, title image and sponsor details onto a horizontal shelf header.
 * setShelfItem stores the section and raises dirty bit 0x1, invalidateAll raises 0x2, and
 * executeBindings snapshots and clears the bits, then reads shelfItem.data once when either is
 * set. Title text and title image act as alternatives, as do sponsor logo and sponsor name, with
 * the text side used only when its image is null. Higher dirty bits record which branch each
 * choice took within one pass, so dependent fields are read only when needed.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.res4.Dimen;
import app.res4.ResourceIds;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ShelfTitleBinding extends HorizontalShelfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list container frame and the recycler have ids without expressions, landing in
        // slots 5 and 6.
        sViewsWithIds.put(ResourceIds.section_title_container, 5);
        sViewsWithIds.put(ResourceIds.categoryItemListRecyclerView, 6);
    }

    public ShelfTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root container, 1 to 4 are sponsor logo, sponsor name, title and
        // title image, and 5 and 6 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShelfTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the five views that carry expressions; the id-only views in
        // slots 5 and 6 are left alone.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.titleImage.setTag(null);
        this.sponsorLogo.setTag(null);
        this.sponsorNameView.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first pass apply null-section defaults, so all
        // four header views start hidden or flagged not visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, but 0x2 alone satisfies the 0x3 mask, so
                // everything is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shelfItem == variableId) {
            setShelfItem((com.cylara.data.model.api.bff.ShelfSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShelfItem(@Nullable com.cylara.data.model.api.bff.ShelfSection ShelfItem) {
        this.mShelfItem = ShelfItem;
        synchronized(this) {
            // ORing keeps a pending invalidation bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shelfItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing with this pass queues a new rebind
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.ShelfData shelfItemData = null;
        java.lang.String shelfItemDataListTitle = null;
        java.lang.String shelfItemDataSponsorLogoAltText = null;
        java.lang.String shelfItemDataListTitleImage = null;
        java.lang.String shelfItemDataSponsorName = null;
        com.cylara.data.model.api.bff.BffImage shelfItemDataSponsorLogo = null;
        boolean shelfItemDataSponsorLogoNotNull = false;
        boolean shelfItemDataSponsorLogoNull = false;
        boolean shelfItemDataListTitleImageNotNull = false;
        boolean shelfItemDataListTitleImageNull = false;
        int shelfItemDataSponsorLogoVisibility = 0;
        com.cylara.data.model.api.bff.ShelfSection shelfItem = mShelfItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null section or null data leaves every string and the sponsor logo null, which
                // the checks below turn into hidden views.
                if (shelfItem != null) {
                    // read shelfItem.data
                    shelfItemData = shelfItem.getData();
                }


                if (shelfItemData != null) {
                    // read shelfItem.data.sponsorLogo
                    shelfItemDataSponsorLogo = shelfItemData.getSponsorLogo();
                    // read shelfItem.data.listTitle
                    shelfItemDataListTitle = shelfItemData.getListTitle();
                    // read shelfItem.data.sponsorLogoAltText
                    shelfItemDataSponsorLogoAltText = shelfItemData.getSponsorLogoAltText();
                    // read shelfItem.data.listTitleImage
                    shelfItemDataListTitleImage = shelfItemData.getListTitleImage();
                }


                // read shelfItem.data.sponsorLogo != null
                shelfItemDataSponsorLogoNotNull = (shelfItemDataSponsorLogo) != (null);
                // read shelfItem.data.sponsorLogo == null
                shelfItemDataSponsorLogoNull = (shelfItemDataSponsorLogo) == (null);
                // read shelfItem.data.listTitleImage != null
                shelfItemDataListTitleImageNotNull = (shelfItemDataListTitleImage) != (null);
                // read shelfItem.data.listTitleImage == null
                shelfItemDataListTitleImageNull = (shelfItemDataListTitleImage) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(shelfItemDataSponsorLogoNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Bit 0x200 marks a missing sponsor logo and is the only path that reads sponsorName
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(shelfItemDataSponsorLogoNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x20 marks a missing title image and is the only path that tests listTitle
            // below.
            if((dirtyFlags & 0x3L) != 0) {
                if(shelfItemDataListTitleImageNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read shelfItem.data.sponsorLogo != null ? 0 : 8
                shelfItemDataSponsorLogoVisibility = shelfItemDataSponsorLogoNotNull ? 0 : 8;
        }

        boolean shelfItemDataSponsorNameNotNull = false;

        // When a sponsor logo exists, sponsorName is never read and stays null, so the name view
        // gets no text.
        if ((dirtyFlags & 0x200L) != 0) {

                if (shelfItemData != null) {
                    // read shelfItem.data.sponsorName
                    shelfItemDataSponsorName = shelfItemData.getSponsorName();
                }
                // read shelfItem.data.sponsorName != null
                shelfItemDataSponsorNameNotNull = (shelfItemDataSponsorName) != (null);
        }

        boolean shelfItemDataListTitleNotNull = false;

        // listTitle was already read above; this only decides whether it counts toward the title's
        // visibility.
        if ((dirtyFlags & 0x20L) != 0) {
                // read shelfItem.data.listTitle != null
                shelfItemDataListTitleNotNull = (shelfItemDataListTitle) != (null);
        }

        boolean titleViewVisible = false;
        boolean sponsorNameViewVisible = false;
        int sponsorNameViewVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // read shelfItem.data.listTitleImage == null ? shelfItem.data.listTitle != null : false
                titleViewVisible = shelfItemDataListTitleImageNull ? shelfItemDataListTitleNotNull : false;
                // read shelfItem.data.sponsorLogo == null ? shelfItem.data.sponsorName != null : false
                sponsorNameViewVisible = shelfItemDataSponsorLogoNull ? shelfItemDataSponsorNameNotNull : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(sponsorNameViewVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: no sponsor logo with a non-null sponsor name gives true and visibility
                // 0; a present logo gives false and 8.
                sponsorNameViewVisibility = sponsorNameViewVisible ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title text is always set; only the visible flags decide whether the text or the
            // title image is used.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, shelfItemDataListTitle);
            // Example: listTitleImage null and listTitle "Trending" give true here; any non-null
            // title image gives false, and the image's own flag becomes true instead.
            ViewBindingAdapterKt.setVisible(this.titleView, titleViewVisible);
            ViewBindingAdapterKt.setVisible(this.titleImage, shelfItemDataListTitleImageNotNull);
            // Both dimensions come from resources as pixel floats, and the title image URL is null
            // when there is no image.
            ImageBindingAdapters.bindFitStartImage(this.titleImage, shelfItemDataListTitleImage, this.titleImage.getResources().getDimension(Dimen.shelf_title_image_width), this.titleImage.getResources().getDimension(Dimen.shelf_title_image_height), ImageDimension.SMALL_MEDIUM);
            // 0 and 8 are View.VISIBLE and View.GONE, so a missing logo is removed from layout
            // rather than just hidden.
            this.sponsorLogo.setVisibility(shelfItemDataSponsorLogoVisibility);
            // The sponsor logo is passed as a whole BffImage with its own width and height
            // resources, and is null when the logo is absent.
            ImageBindingAdapters.bindFitStartBffImage(this.sponsorLogo, shelfItemDataSponsorLogo, this.sponsorLogo.getResources().getDimension(Dimen.sponsoredshelf_image_width), this.sponsorLogo.getResources().getDimension(Dimen.sponsoredshelf_image_height), ImageDimension.SMALL_MEDIUM);
            // The sponsor name view is filled from the sponsor name, and its visibility depends
            // on the sponsor name being non-null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sponsorNameView, shelfItemDataSponsorName);
            this.sponsorNameView.setVisibility(sponsorNameViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shelfItem
        flag 1 (0x2L): null
        flag 2 (0x4L): shelfItem.data.sponsorLogo == null ? shelfItem.data.sponsorName != null : false
        flag 3 (0x8L): shelfItem.data.sponsorLogo == null ? shelfItem.data.sponsorName != null : false
        flag 4 (0x10L): shelfItem.data.listTitleImage == null ? shelfItem.data.listTitle != null : false
        flag 5 (0x20L): shelfItem.data.listTitleImage == null ? shelfItem.data.listTitle != null : false
        flag 6 (0x40L): shelfItem.data.sponsorLogo != null ? 0 : 8
        flag 7 (0x80L): shelfItem.data.sponsorLogo != null ? 0 : 8
        flag 8 (0x100L): shelfItem.data.sponsorLogo == null ? shelfItem.data.sponsorName != null : false
        flag 9 (0x200L): shelfItem.data.sponsorLogo == null ? shelfItem.data.sponsorName != null : false
    flag mapping end*/
}
