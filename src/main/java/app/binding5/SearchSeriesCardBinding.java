/*
 * Binds a series search-result card from one search hit. The series title, short description,
 * title art and the first brand's name and logo are read from the hit and written to the card and
 * its included brand-logo binding. setClickHandler sets bit 0x1 and setHit sets 0x2, each
 * requesting a rebind, while invalidateAll sets 0x4 for a full rebind. executeBindings rewrites
 * the hit-derived views on 0x2 or 0x4 and attaches the click listener only on 0x4. A click
 * forwards the current hit to SearchClickHandler.onClickShow.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeries;

import java.util.ArrayList;

import app.resources3.BR;
import app.resources3.DrawableIds;
import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.clicks.ClickListener;

public class SearchSeriesCardBinding extends ViewSearchResultShowLockupShowBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; view slot 2 hosts the brand logo include at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"brand_tile_logo_view"},
            new int[] {5},
            new int[] {app.resources3.ResourceIds2.brand_tile_logo_view});
        sViewsWithIds = null;
    }


    @Nullable
    private final app.binding5.BrandTileLogoBinding brandLogoBinding;
    /**
     * Source id 1; each click calls back into handleClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SearchSeriesCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchSeriesCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.brandLogoBinding = (app.binding5.BrandTileLogoBinding) bindings[5];
        setContainedBinding(this.brandLogoBinding);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.accent.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is a full rebind and is covered by both the hit mask 0x6 and the listener
                // mask 0x4.
                mDirtyFlags = 4L;
        }
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (BR.item == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings. The handler is read by handleClick at
            // click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        this.hit = Hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // ClickHandler != null
        boolean hasClickHandler = false;
        // ClickHandler
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler = this.clickHandler;
        // Hit
        com.cylara.logic.model.AlgoliaHit Hit = this.hit;



        // Without a handler the click is ignored. The hit is passed as it is, possibly null.
        hasClickHandler = (ClickHandler) != (null);
        if (hasClickHandler) {


            ClickHandler.onClickShow(view, Hit);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock so changes made during binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AlgoliaHit hit = this.hit;
        boolean shouldShowBrandLogo = false;
        String brandDisplayTitle = null;
        // Mask 0x6 covers a new hit or a full rebind.
        long hitFlags = dirtyFlags & 0x6L;
        String shortDescription;
        String titleArtPath;
        String brandLogoPath;
        String seriesTitle;
        if (hitFlags != 0) {
            AlgoliaSeries series;
            // A null hit, series, brand list, brand or image object each fall back to null or
            // false.
            if (hit != null) {
                series = hit.getSeries();
            } else {
                series = null;
            }
            ArrayList<AlgoliaBrand> brands;
            AlgoliaImageObject titleArt;
            if (series != null) {
                seriesTitle = series.getTitle();
                brands = series.getBrands();
                shortDescription = series.getShortDescription();
                titleArt = series.getTitleArt();
            } else {
                titleArt = null;
                seriesTitle = null;
                brands = null;
                shortDescription = null;
            }
            // only the first brand of the series is shown
            AlgoliaBrand firstBrand;
            if (brands != null) {
                // getFromList returns null for an index outside the list, so an empty brand list
                // leaves no brand.
                firstBrand = getFromList(brands, 0);
            } else {
                firstBrand = null;
            }
            titleArtPath = titleArt != null ? titleArt.getPath() : null;
            AlgoliaImageObject whiteBrandLogo;
            if (firstBrand != null) {
                brandDisplayTitle = firstBrand.getDisplayTitle();
                whiteBrandLogo = firstBrand.getWhiteBrandLogo();
                shouldShowBrandLogo = firstBrand.shouldShowBrandLogo();
            } else {
                brandDisplayTitle = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
            }
            // The logo path is null when there is no first brand or it has no white logo.
            brandLogoPath = whiteBrandLogo != null ? whiteBrandLogo.getPath() : null;
        } else {
            brandLogoPath = null;
            titleArtPath = null;
            seriesTitle = null;
            shortDescription = null;
        }
        // The short description goes to the view named title and the series title to subtitle. The
        // thumbnail shows the title art, with the 16:9 placeholder passed to the loader.
        if (hitFlags != 0) {
            this.brandLogoBinding.setBrand(brandDisplayTitle);
            this.brandLogoBinding.setLogoUrl(brandLogoPath);
            this.brandLogoBinding.setShouldShowBrandLogo(shouldShowBrandLogo);
            ImageLoaderBindings.bindImageUrl(thumbnail, titleArtPath, AppCompatResources.getDrawable(thumbnail.getContext(),  DrawableIds.placeholder_image_16_9));
            TextBindings.setFormattedHtml(title, shortDescription);
            TextViewBindingAdapter.setText(this.subtitle, seriesTitle);
        }
        // The accent view is cast to LinearLayout and gets the listener only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
                ((LinearLayout) accent).setOnClickListener(clickListener);
        }
        // The child runs after the brand values above were pushed into it.
        executeBindingsOn(brandLogoBinding);
    }
}
