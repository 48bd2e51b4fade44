/*
 * Binds one series search result row from an AlgoliaHit. When the hit changes, the series title,
 * description, title-art thumbnail and the first brand's logo are pushed into the views and the
 * brand logo include. The setters mark bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears that mask, applies only the affected parts and then executes the include. The
 * click handler is read only when the row is tapped, and handleClick passes the current hit to its
 * onClickShow.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.LayoutIds;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeries;

import java.util.ArrayList;

/**
 * Dirty bits: 0x1 clickHandler, 0x2 hit, 0x4 full rebind. Nothing is observed, so only the setters
 * and invalidateAll set them.
 */
public class SeriesSearchItemBinding extends ViewSearchResultShowLockupShowBinding implements ClickListener.ClickHandler {
    
    /**
     * One include, the brand logo view, sits under the frame at index 2 and fills binding slot 5
     * of 6.
     */
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS_SERIES;
    
    static {
        INCLUDED_LAYOUTS_SERIES = new IncludedLayouts(6);
        INCLUDED_LAYOUTS_SERIES.setIncludes(2,
            new String[] {"brand_tile_logo_view"},
            new int[] {5},
            new int[] {LayoutIds.brand_tile_logo_view});
    }
    
    @Nullable
    private static final SparseIntArray SERIES_VIEW_IDS = null;
    // views
    @Nullable
    private final View.OnClickListener clickListener;
    // include
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    // dirty flag
    private long dirtyFlags = -1L;
    /**
     * mapBindings fills six slots from the inflated root; slot 5 holds the brand include and the
     * rest are views passed to the base class.
     */
    public SeriesSearchItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, SeriesSearchItemBinding.INCLUDED_LAYOUTS_SERIES, SeriesSearchItemBinding.SERIES_VIEW_IDS));
    }
    
    // callback impls
    @Override
    public final void handleClick(int sourceId, View view) {

        // With no handler set, a tap does nothing. The current hit, which may be null, is passed
        // on to onClickShow.
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit hit = this.hit;

        boolean hasClickHandler = (clickHandler != null);
        if (hasClickHandler) {

            clickHandler.onClickShow(view, hit);
        }
    }
    private  SeriesSearchItemBinding(final DataBindingComponent bindingComponent,
                                     final View root,final Object[] bindings
    ) {
        // Zero local fields means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , null
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[0]
            , (TextView) bindings[3]
        );
        this.container.setTag(null);
        // Containing the include routes its rebind requests through this binding.
        setContainedBinding(this.brandLogoBinding = (BrandTileLogoBinding) bindings[5]);
        this.thumbnail.setTag(null);
        this.subtitle.setTag(null);
        this.accent.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Replaces the initial -1 mask with the full-rebind bit, so the first pass fills every
        // view and attaches the listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is included in both masks tested in executeBindings, so a full rebind runs every
            // block.
            dirtyFlags = 0x4L;
        }
        brandLogoBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this mask is nonzero or the brand include still has work.
            if (dirtyFlags != 0) {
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
        // Only the clickHandler and hit ids are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BR.hit == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlgoliaHit hit = this.hit;
        boolean shouldShowBrandLogo = false;
        String displayTitle = null;
        // 0x6 is the hit bit plus the full-rebind bit, so a clickHandler change (0x1) alone
        // updates no view.
        long hitDirtyFlags = (dirtyFlags & 0x6L);
        String shortDescription;
        String titleArtPath;
        String logoUrl;
        String seriesTitle;
        if (hitDirtyFlags != 0) {
            AlgoliaSeries series;
            if (hit != null) {
                series = hit.getSeries();
            }
            else {
                series = null;
            }
            ArrayList<AlgoliaBrand> brands;
            AlgoliaImageObject titleArt;
            if (series != null) {
                seriesTitle = series.getTitle();
                brands = series.getBrands();
                shortDescription = series.getShortDescription();
                titleArt = series.getTitleArt();
            }
            else {
                titleArt = null;
                seriesTitle = null;
                brands = null;
                shortDescription = null;
            }
            AlgoliaBrand firstBrand;
            if (brands != null) {
                // getFromList returns null for an empty list, so a series without brands shows no
                // brand logo. Brands after the first are ignored.
                firstBrand = ViewDataBinding.getFromList(brands, 0);
            }
            else {
                firstBrand = null;
            }
            // A series without title art passes a null path, leaving the thumbnail to the
            // placeholder argument.
            titleArtPath = titleArt != null ? titleArt.getPath() : null;
            AlgoliaImageObject whiteBrandLogo;
            if (firstBrand != null) {
                displayTitle = firstBrand.getDisplayTitle();
                whiteBrandLogo = firstBrand.getWhiteBrandLogo();
                shouldShowBrandLogo = firstBrand.shouldShowBrandLogo();
            }
            else {
                displayTitle = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
            }
            logoUrl = whiteBrandLogo != null ? whiteBrandLogo.getPath() : null;
        }
        else {
            logoUrl = null;
            titleArtPath = null;
            seriesTitle = null;
            shortDescription = null;
        }

        // The brand values show once the include executes below. The thumbnail gets the 16:9
        // placeholder drawable alongside the title-art path.
        if (hitDirtyFlags != 0) {
            brandLogoBinding.setBrand(displayTitle);
            brandLogoBinding.setLogoUrl(logoUrl);
            brandLogoBinding.setShouldShowBrandLogo(shouldShowBrandLogo);
            ImageLoaderBindings.bindImageUrl(thumbnail, titleArtPath, AppCompatResources.getDrawable(thumbnail.getContext(), DrawableIds.placeholder_image_16_9));
            TextBindings.setFormattedHtml(subtitle, shortDescription);
            TextViewBindingAdapter.setText(title, seriesTitle);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            ((LinearLayout) accent).setOnClickListener(clickListener);
        }
        ViewDataBinding.executeBindingsOn(brandLogoBinding);
    }
    @Override
    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
}
