/*
 * Binds an AlgoliaHit's series to a search result row: its title art image, its title text, and
 * the first brand's logo shown through an included brand tile binding. setHit and setClickHandler
 * store their values, set a dirty bit and request a rebind. executeBindings reads the series chain
 * only when the hit changed or everything was invalidated. Clicks on the details view arrive in
 * handleClick, which passes the hit held at that moment to the click handler.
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
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeries;

import java.util.ArrayList;

public class ViewSearchResultShowEmptyBindingImpl extends ViewSearchResultShowEmptyBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final BrandTileLogoBinding hitBrandLogo;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 click handler, 0x2 hit, 0x4 full invalidation; the field starts at -1 so all bits
     * are set before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 2 hosts the brand tile include, which is mapped into slot 4; no views are found by
        // plain id.
        sIncludes.setIncludes(2, new String[]{"brand_tile_logo_view"}, new int[]{4}, new int[]{ResourceIds2.brand_tile_logo_view});

        sViewsWithIds = null;
    }

    public ViewSearchResultShowEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewSearchResultShowEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , null
                , (ImageView) bindings[1]
                , null
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.root.setTag(null);
        this.hitBrandLogo = (BrandTileLogoBinding) bindings[4];
        setContainedBinding(this.hitBrandLogo);
        this.image.setTag(null);
        this.details.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hitBrandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x6 data mask and the listener mask, so the first pass
            // writes every view.
            mDirtyFlags = 4L;
        }
        hitBrandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requires a rebind; updates come only
        // through the setters.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hitBrandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) value);
        } else if (BR.item == variableId) {
            setHit((AlgoliaHit) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 appears in no executeBindings mask, because handleClick reads the handler field at
     * click time, so a new handler needs no view update.
     */
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that land mid-pass schedule another
            // pass.
            mDirtyFlags = 0;
        }
        AlgoliaHit hit = this.hit;
        boolean hitBrandAlgoliaBrandShouldShowBrandLogo = false;
        String hitBrandAlgoliaBrandWhiteBrandLogoPath = null;
        String hitSeriesImageStringPath = null;
        String hitBrandAlgoliaBrandDisplayTitle = null;
        String hitSeriesTitle = null;
        // Each step of hit.series.brands[0].whiteBrandLogo.path is null-checked, so a missing link
        // leaves its value and everything after it at the null or false defaults.
        if ((dirtyFlags & 0x6L) != 0) {
            AlgoliaSeries hitSeries = null;
            if (hit != null) {
                // read hit.series
                hitSeries = hit.getSeries();
            }

            ArrayList<AlgoliaBrand> hitSeriesBrands = null;
            AlgoliaImageObject hitSeriesTitleArt = null;
            if (hitSeries != null) {
                // read hit.series.title
                hitSeriesTitle = hitSeries.getTitle();
                // read hit.series.brands
                hitSeriesBrands = hitSeries.getBrands();
                // read hit.series.titleArt
                hitSeriesTitleArt = hitSeries.getTitleArt();
            }

            AlgoliaBrand hitBrandAlgoliaBrand = null;
            if (hitSeriesBrands != null) {
                // read hit.series.brands[0]
                hitBrandAlgoliaBrand = ViewDataBinding.getFromList(hitSeriesBrands, 0);
            }

            if (hitSeriesTitleArt != null) {
                // read hit.series.titleArt.path
                hitSeriesImageStringPath = hitSeriesTitleArt.getPath();
            }

            AlgoliaImageObject hitBrandAlgoliaBrandWhiteBrandLogo = null;
            if (hitBrandAlgoliaBrand != null) {
                hitBrandAlgoliaBrandDisplayTitle = hitBrandAlgoliaBrand.getDisplayTitle();
                hitBrandAlgoliaBrandWhiteBrandLogo = hitBrandAlgoliaBrand.getWhiteBrandLogo();
                hitBrandAlgoliaBrandShouldShowBrandLogo = hitBrandAlgoliaBrand.shouldShowBrandLogo();
            }

            if (hitBrandAlgoliaBrandWhiteBrandLogo != null) {
                hitBrandAlgoliaBrandWhiteBrandLogoPath = hitBrandAlgoliaBrandWhiteBrandLogo.getPath();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.hitBrandLogo.setShouldShowBrandLogo(hitBrandAlgoliaBrandShouldShowBrandLogo);
            this.hitBrandLogo.setBrand(hitBrandAlgoliaBrandDisplayTitle);
            this.hitBrandLogo.setLogoUrl(hitBrandAlgoliaBrandWhiteBrandLogoPath);
            // The series title art path is loaded into the image, with the 16:9 placeholder passed
            // as the fallback drawable.
            ImageLoaderBindings.bindImageUrl(this.image, hitSeriesImageStringPath, AppCompatResources.getDrawable(this.image.getContext(), DrawableIds.placeholder_image_16_9));
            TextViewBindingAdapter.setText(this.subtitle, hitSeriesTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation; the same listener object serves every later hit.
            this.details.setOnClickListener(clickListener);
        }
        // Flushes the included brand tile after its three variables were set above.
        ViewDataBinding.executeBindingsOn(this.hitBrandLogo);
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // localize variables for thread safety
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit hit = this.hit;

        // A null handler drops the click; a null hit is passed through as is.
        if (clickHandler != null) {
            clickHandler.onClickShow(view, hit);
        }
    }
}
