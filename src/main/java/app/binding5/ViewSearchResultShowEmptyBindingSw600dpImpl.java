/*
 * Binds a show search result: title art image, series title, formatted short description and an
 * included brand logo taken from the series' first brand. setHit marks bit 2 and setSearchHandler
 * marks bit 1; executeBindings refreshes views on bit 2 or the refresh bit 4. Bit 1 drives no view
 * because handleClick reads the current handler only when the details view is clicked. The click
 * listener is created once in the constructor and attached on the first full refresh, and the
 * included logo binding's work runs at the end of each pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
import app.resources3.ViewIds;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeries;

import java.util.ArrayList;

public class ViewSearchResultShowEmptyBindingSw600dpImpl extends SearchBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final BrandTileLogoBinding includedLogo;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags;

    public ViewSearchResultShowEmptyBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    /**
     * There is a single listener (source id 1), so sourceId is not checked; without a handler the
     * click is dropped, and a null hit is passed as it is.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        SearchClickHandler searchClickHandler = searchHandler;
        AlgoliaHit algoliaHit = hit;
        if ((searchClickHandler != null ? true : false)) {
            searchClickHandler.onClickShow(view, algoliaHit);
        }
    }

    public void setHit(@Nullable AlgoliaHit algoliaHit) {
        hit = algoliaHit;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // The hit is declared as the item variable, hence BR.item.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlgoliaHit algoliaHit = hit;
        boolean shouldShowBrandLogo = false;
        String brandTitle = null;
        String logoUrl = null;
        String titleArtPath = null;
        String shortDescription = null;
        String seriesTitle = null;
        // Mask 6 means hit bit 2 or refresh bit 4; a missing hit or series leaves every text and
        // URL null.
        if ((j & 6L) != 0) {
            AlgoliaSeries series = algoliaHit != null ? algoliaHit.getSeries() : null;
            ArrayList<AlgoliaBrand> seriesBrands;
            AlgoliaImageObject titleArt;
            if (series != null) {
                seriesTitle = series.getTitle();
                shortDescription = series.getShortDescription();
                seriesBrands = series.getBrands();
                titleArt = series.getTitleArt();
            } else {
                seriesBrands = null;
                titleArt = null;
            }
            // The first brand of the series provides the logo.
            AlgoliaBrand algoliaBrand = seriesBrands != null ? ViewDataBinding.getFromList(seriesBrands, 0) : null;
            titleArtPath = titleArt != null ? titleArt.getPath() : null;
            AlgoliaImageObject whiteBrandLogo;
            if (algoliaBrand != null) {
                brandTitle = algoliaBrand.getDisplayTitle();
                whiteBrandLogo = algoliaBrand.getWhiteBrandLogo();
                shouldShowBrandLogo = algoliaBrand.shouldShowBrandLogo();
            } else {
                whiteBrandLogo = null;
            }
            // A brand without a white logo still passes its title and flag, with a null URL.
            if (whiteBrandLogo != null) {
                logoUrl = whiteBrandLogo.getPath();
            }
        }
        // These values go into the included logo binding, which applies them when
        // executeBindingsOn runs below.
        if ((j & 6L) != 0) {
            includedLogo.setShouldShowBrandLogo(shouldShowBrandLogo);
            includedLogo.setBrand(brandTitle);
            includedLogo.setLogoUrl(logoUrl);
            ImageLoaderBindings.bindImageUrl(image, titleArtPath, AppCompatResources.getDrawable(image.getContext(), DrawableIds.placeholder_image_16_9));
            // The title view shows the series' short description as formatted HTML, and subtitle
            // shows the series title.
            TextBindings.setFormattedHtml(title, shortDescription);
            TextViewBindingAdapter.setText(subtitle, seriesTitle);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((j & 4L) != 0) {
            details.setOnClickListener(clickListener);
        }
        ViewDataBinding.executeBindingsOn(includedLogo);
    }

    /**
     * Marks bit 1 and notifies observers only; no view reads the handler during binding.
     */
    public void setSearchHandler(@Nullable SearchClickHandler searchClickHandler) {
        searchHandler = searchClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Work also counts as pending when only the included logo binding is dirty.
        if (includedLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks executeBindings tests; the included logo binding is
            // invalidated as well.
            this.dirtyFlags = 4L;
        }
        includedLogo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0).
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included logo binding uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Typed dispatch for the clickHandler and item variables; other ids return false.
        if (BR.clickHandler == variableId) {
            setSearchHandler((SearchClickHandler) variable);
        } else if (BR.item == variableId) {
            setHit((AlgoliaHit) variable);
        } else {
            return false;
        }
        return true;
    }

    private ViewSearchResultShowEmptyBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the included logo binding and slot 6 the view registered by id in the static
        // block; the other slots are layout views with binding tags.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (ConstraintLayout) bindings[6], (ImageView) bindings[1],
                (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        dirtyFlags = -1L;
        brandLogoContainer.setTag(null);
        includedLogo = (BrandTileLogoBinding) bindings[5];
        setContainedBinding(includedLogo);
        image.setTag(null);
        title.setTag(null);
        details.setTag(null);
        subtitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass (bit 4) attaches it to details; id 1 is
        // the sourceId that handleClick receives.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        // Seven slots; the include in slot 4 fills slot 5 with the logo layout, and
        // image_container takes slot 6.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(4, new String[]{"brand_tile_logo_view"}, new int[]{5},
                new int[]{LayoutIds.brand_tile_logo_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.image_container, 6);
    }
}
