/*
 * Renders a ShelfSection into the shelf title layout through dirty-flag data binding. setShelf and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under a lock, derives the title, image url and visibilities from the shelf's
 * data, and writes them to the views. An image url takes precedence: the title image shows
 * whenever there is a url, and the text title shows only when there is no url and the title is
 * non-null, so the two are never visible together.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources6.Config;
import app.resources6.ConsentResourceIds;
import resources.DimensionIds;

import com.cylara.data.model.api.bff.ShelfData;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public class ShelfTitleBindingImpl extends ShelfTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 3 and 4 of the array the
     * private constructor unpacks.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks a new shelf and bit 2 a full invalidation; executeBindings tests both with the
     * mask 3. The private constructor's invalidateAll replaces this starting value with 2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ShelfTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from the root into an array: the root layout at 0, then
        // the title text, title image, container and recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ConsentResourceIds.section_title_container, 3);
        sViewsWithIds.put(ConsentResourceIds.categoryItemListRecyclerView, 4);
    }

    @Override
    public void setShelf(@Nullable ShelfSection shelf) {
        this.mShelf=shelf;
        synchronized (this) {
            // The lock guards mDirtyFlags, because executeBindings reads and clears it under the
            // same monitor.
            this.mDirtyFlags |= 1L;
        }

        // Uses the same variable id that setVariable accepts, so observers of that property learn
        // that the shelf changed.
        this.notifyPropertyChanged(Config.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and resetting in one locked step means a setShelf that arrives
            // during binding marks a fresh change instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ShelfSection shelf = this.mShelf;
        // 8 is View.GONE and 0 is View.VISIBLE; the text title defaults to gone.
        int SectionTitleVisibility = 8;
        String sectionTitle = null;
        boolean hasImage = false;
        boolean showTitle;
        int imageVisibility = 0;
        boolean isEmptyImage = false;
        String url = null;
        if ((dirtyFlags & 3L) != 0L) {
            String title;
            String imageUrl;
            ShelfData data;
            // A null shelf or null data gives a null title and url, so the image ends up gone and
            // the text title gone too.
            if (shelf != null) {
                data = shelf.getData();
            } else {
                data = null;
            }

            if (data != null) {
                title = data.getListTitle();
                imageUrl = data.getListTitleImage();
            } else {
                title = null;
                imageUrl = null;
            }

            // Only a null url counts as having no image; any non-null value selects the image
            // branch.
            hasImage = imageUrl != null;
            isEmptyImage = imageUrl == null;

            if ((dirtyFlags & 3L) != 0L) {
                if (hasImage) {
                    // Bits 4 to 128 are set only on this local copy, never on mDirtyFlags, and
                    // only record which branch was taken.
                    dirtyFlags = dirtyFlags | 32L;
                } else {
                    dirtyFlags = dirtyFlags | 16L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (isEmptyImage) {
                    dirtyFlags = dirtyFlags | 8L;
                } else {
                    dirtyFlags = dirtyFlags | 4L;
                }
            }

            imageVisibility = hasImage ? 0 : 8;
            url = imageUrl;
            sectionTitle = title;
        }

        // The text title is shown only when there is a title and no title image
        showTitle = (dirtyFlags & 8L) != 0L && sectionTitle != null;

        if ((dirtyFlags & 3L) != 0L) {
            if (!isEmptyImage) {
                showTitle = false;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (showTitle) {
                    dirtyFlags = dirtyFlags | 128L;
                } else {
                    dirtyFlags = dirtyFlags | 64L;
                }
            }

            // Example: a null url with a non-null title sets bit 8, so showTitle is true and the
            // text becomes visible while the image gets 8. A non-null url forces showTitle to
            // false, leaving the image visible and the text gone.
            SectionTitleVisibility = showTitle ? 0 : 8;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Views are written only when bit 1 or 2 was set; a rebind with neither bit leaves
            // them untouched.
            TextViewBindingAdapter.setText(this.sectionTitle, sectionTitle);
            this.sectionTitle.setVisibility(SectionTitleVisibility);
            this.sectionTitleImage.setVisibility(imageVisibility);
            ImageView view = this.sectionTitleImage;
            // The loader is called even when the url is null, so the image view is always
            // refreshed; the target width and height come from dimension resources read on each
            // bind.
            ImageBindingAdapters.bindFitStartImage(view, url,
                    view.getResources().getDimension(DimensionIds.shelf_title_image_width),
                    this.sectionTitleImage.getResources()
                            .getDimension(DimensionIds.shelf_title_image_height),
                    ImageDimension.SMALL_MEDIUM);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from setShelf or invalidateAll until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 1, which is harmless because every block in
            // executeBindings tests the mask 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable local fields, so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean shouldSet = false;
        // Only the id equal to Config.DEFAULT_VALUE is handled; any other id returns false so the
        // caller knows the value was not taken. A value that is not a ShelfSection fails the cast
        // with ClassCastException.
        if (Config.DEFAULT_VALUE == variableId) {
            this.setShelf((ShelfSection) variable);
            shouldSet = true;
        }

        return shouldSet;
    }

    private ShelfTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the mapBindings order: recycler 4, title text 1, container 3, image
        // 2.
        super(bindingComponent, root, 0, (HorizontalRecyclerView) bindings[4],
                (TextView) bindings[1], (FrameLayout) bindings[3], (ImageView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionTitle.setTag(null);
        this.sectionTitleImage.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setShelf is never called.
        this.invalidateAll();
    }

}
