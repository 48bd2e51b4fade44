/*
 * Binds a search result hit to a tile that shows the series title art, the series title and the
 * first brand's logo, and sends taps on the tile to a search click handler. Setters record what
 * changed as bits in dirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits and pushes only the affected values into the views and the nested logo binding. Bit 1 marks
 * the click handler, bit 2 the hit and bit 4 a full refresh. The click handler bit alone updates
 * no view, because handleClick reads the handler at tap time.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.ImageLoaderBindings;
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

public class BrandTileBinding extends ViewSearchResultShowLockupShowBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private final BrandTileLogoBinding logoBinding;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh
     * bit 4.
     */
    private long dirtyFlags = -1L;

    public BrandTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots, indices 0 to 5, are filled from the root using the include and id map
        // in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during binding marks bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlgoliaHit hit = this.hit;

        AlgoliaSeries hitSeries = null;
        String algoliaTitle = null;
        ArrayList<AlgoliaBrand> hitBrands = null;
        AlgoliaImageObject algoliaTitleArt = null;
        AlgoliaBrand hitBrand = null;
        String hitBrandDisplayTitle = null;
        AlgoliaImageObject whiteBrandLogo = null;
        String whiteBrandLogoPath = null;
        boolean shouldShowBrandLogo = false;
        String titleArtPath = null;

        // 0x6 tests bit 2 (hit) and bit 4 (full refresh); the int cast keeps just those low bits.
        int n = (int) (dirtyFlags & 0x6L);
        if (n != 0) {
            hitSeries = hit != null ? hit.getSeries() : null;

            if (hitSeries != null) {
                algoliaTitle = hitSeries.getTitle();

                hitBrands = hitSeries.getBrands();

                algoliaTitleArt = hitSeries.getTitleArt();
            }

            // Only the first brand is used. getFromList gives null for an empty list, so a series
            // with no brands sends a null title, a null url and a false logo flag.
            hitBrand = hitBrands != null ? ViewDataBinding.getFromList(hitBrands, 0) : null;

            if (algoliaTitleArt != null) {
                titleArtPath = algoliaTitleArt.getPath();
            }

            if (hitBrand != null) {
                hitBrandDisplayTitle = hitBrand.getDisplayTitle();

                whiteBrandLogo = hitBrand.getWhiteBrandLogo();

                shouldShowBrandLogo = hitBrand.shouldShowBrandLogo();
            }

            if (whiteBrandLogo != null) {
                whiteBrandLogoPath = whiteBrandLogo.getPath();
            }
        }

        if (n != 0) {
            BrandTileLogoBinding brandTileLogoBinding = this.logoBinding;
            // The logo binding only stores these values; its views change when executeBindingsOn
            // runs below.
            brandTileLogoBinding.setBrand(hitBrandDisplayTitle);
            brandTileLogoBinding.setLogoUrl(whiteBrandLogoPath);
            brandTileLogoBinding.setShouldShowBrandLogo(shouldShowBrandLogo);


            ImageLoaderBindings.bindImageUrl(this.thumbnail, titleArtPath
                    , AppCompatResources.getDrawable(this.thumbnail.getContext(), DrawableIds.placeholder_image_16_9)
            );


            TextViewBindingAdapter.setText(this.title, algoliaTitle);
        }
        // Only a full refresh sets bit 4, and the constructor's invalidateAll does so. The
        // listener is therefore attached once rather than on each hit change.
        if ((dirtyFlags & 0x4L) != 0L) {
            ((RelativeLayout) this.accent).setOnClickListener(this.clickCallback);
        }

        // Runs on every pass, after the values above are set, so the logo views update in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.logoBinding);

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // The logo binding is invalidated too, so both refresh together.
        this.logoBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.logoBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, which tells the caller this layout does not use them.
        if (BR.searchClickHandler == variableId) {
            this.setClickHandler((SearchClickHandler) variable);
        } else if (BR.item == variableId) {
            this.setHit((AlgoliaHit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        // executeBindings never tests bit 1, so no view is rebound; the new handler is picked up
        // at the next tap.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.searchClickHandler);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the count passed to the superclass is 0), so this is
     * always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logoBinding.setLifecycleOwner(lifecycleOwner);
    }

    private BrandTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Array slots: 0 accent, 1 thumbnail, 2 the container holding the logo include, 3 title, 4
        // logo binding, 5 center view.
        super(bindingComponent
                , root
                , 0
                , (FrameLayout) bindings[2]
                , (View) bindings[5]
                , (ImageView) bindings[1]
                , null
                , (View) bindings[0]
                , (TextView) bindings[3]
        );
        this.container.setTag((Object) null);
        this.logoBinding = (BrandTileLogoBinding) bindings[4];
        this.setContainedBinding(this.logoBinding);
        this.thumbnail.setTag((Object) null);
        this.accent.setTag((Object) null);
        this.title.setTag((Object) null);
        this.setRootTag(root);
        // Created before invalidateAll, so the listener exists when the first pass attaches it.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        final IncludedLayouts pIncludes = new ViewDataBinding.IncludedLayouts(6);
        pIncludes.setIncludes(2, new String[]{"brand_tile_logo_view"}, new int[]{4}, new int[]{LayoutIds.brand_tile_logo_view});
        includedLayouts = pIncludes;

        final SparseIntArray pViews = new SparseIntArray();
        pViews.put(ViewIds.center, 5);
        viewIdMap = pViews;
    }

    @Override
    public final void handleClick(int variant, View view) {
        // The handler and hit are read at tap time, and the variant is ignored. The hit is passed
        // even when null, but without a handler a tap does nothing.
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit hit = this.hit;

        if (clickHandler != null) {
            clickHandler.onClickShow(view, hit);
        }
    }

}
