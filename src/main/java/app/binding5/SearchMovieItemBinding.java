/*
 * Binds one movie search hit onto a row with a thumbnail, two text views, a clickable root and an
 * included brand-logo binding. setHit and setClickHandler only store values and mark bits.
 * executeBindings walks from the hit to the movie and its first brand, pushes the brand values
 * into the child binding, fills the row's views and then runs the child's pending bindings in the
 * same pass. Clicks go through one ClickListener that calls back into handleClick, which reads the
 * current handler and hit when the click happens.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.clicks.ClickListener;
import app.resources3.DrawableIds;

import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaMovies;

import java.util.ArrayList;

public class SearchMovieItemBinding extends ViewSearchResultShowLockupMovieBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 4, the brand logo container, includes the brand tile layout
        // whose binding fills slot 5, and the image container id maps to slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, 
            new String[] {"brand_tile_logo_view"},
            new int[] {5},
            new int[] {app.resources3.ResourceIds2.brand_tile_logo_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.ResourceIds.image_container, 6);
    }
    // views
    @Nullable
    private final BrandTileLogoBinding brandLogo;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;
    public SearchMovieItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchMovieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives views by slot: root layout 0, thumbnail 1, text views 2 and 3,
        // brand container 4 and image container 6.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (ConstraintLayout) bindings[6], (ImageView) bindings[1],
                (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        brandLogoContainer.setTag(null);
        brandLogo = (BrandTileLogoBinding) bindings[5];
        // setContainedBinding attaches the included binding as a child; the overrides below also
        // forward pending checks, invalidation and the lifecycle owner to it.
        setContainedBinding(brandLogo);
        thumbnail.setTag(null);
        subtitleText.setTag(null);
        rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Source id 1 routes clicks to handleClick.
        clickListener = new ClickListener(this, 1);
        // Sets bit 0x4 so the first pass binds the hit fields and attaches the click listener.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row is pending while either it or the brand logo still has unapplied bits.
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh; 0x1 is the click handler and 0x2 the hit.
                mDirtyFlags = 4L;
        }
        // The child gets its own full refresh as well, so its next pass re-applies all of its
        // values, not just those the setters in executeBindings mark.
        brandLogo.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (app.resources3.BR.clickHandler == variableId) {
                setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
            }
            else if (app.resources3.BR.item == variableId) {
                // The item variable id carries the search hit; unknown ids return false and values
                // of the wrong type fail at the cast.
                setHit((com.cylara.logic.model.AlgoliaHit) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit hit) {
        this.algoliaHit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.item);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; no view depends on the handler, because
            // handleClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // clickHandler != null
            boolean clickHandlerJavaLangObjectNull = false;
            com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
            com.cylara.logic.model.AlgoliaHit algoliaHit = this.algoliaHit;
            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            // With no handler set the click is dropped; sourceId is not read because this row
            // creates only one listener.
            if (clickHandlerJavaLangObjectNull) {
                clickHandler.onClickShow(callbackArg_0, algoliaHit);
            }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.AlgoliaHit algoliaHit = this.algoliaHit;
        boolean showBrandLogo = false;
        String brandLogoPath = null;
        // Hit data is recomputed on a hit change or full refresh; the defaults in the else branch
        // are never used, because every write of these values sits under the same mask.
        long dirtyFlagsHit = dirtyFlags & 0x6L;
        String shortDisplayTitle;
        String shortDescription;
        String titleArtPath;
        String brandDisplayTitle;
        if (dirtyFlagsHit != 0) {
            AlgoliaMovies movie;
            if (algoliaHit != null) {
                movie = algoliaHit.getMovie();
            } else {
                movie = null;
            }
            ArrayList<AlgoliaBrand> brandsList;
            AlgoliaImageObject titleArt;
            if (movie != null) {
                brandsList = movie.getBrands();
                shortDisplayTitle = movie.getShortDisplayTitle();
                shortDescription = movie.getShortDescription();
                titleArt = movie.getTitleArt();
            } else {
                titleArt = null;
                brandsList = null;
                shortDisplayTitle = null;
                shortDescription = null;
            }
            AlgoliaBrand firstBrand;
            if (brandsList != null) {
                // Only the first brand is used; getFromList returns null for an empty list, which
                // then behaves like having no brand.
                firstBrand = getFromList(brandsList, 0);
            } else {
                firstBrand = null;
            }
            titleArtPath = titleArt != null ? titleArt.getPath() : null;
            AlgoliaImageObject whiteBrandLogo;
            if (firstBrand != null) {
                brandDisplayTitle = firstBrand.getDisplayTitle();
                showBrandLogo = firstBrand.shouldShowBrandLogo();
                whiteBrandLogo = firstBrand.getWhiteBrandLogo();
            } else {
                whiteBrandLogo = null;
                brandDisplayTitle = null;
                // Example: a movie with an empty brand list gives showBrandLogo false and a null
                // title and logo path, so the logo child receives false and two nulls.
                showBrandLogo = false;
            }
            if (whiteBrandLogo != null) {
                brandLogoPath = whiteBrandLogo.getPath();
            }
        } else {
            brandDisplayTitle = null;
            titleArtPath = null;
            shortDisplayTitle = null;
            shortDescription = null;
        }
        if (dirtyFlagsHit != 0) {
            // These setters only mark the child's bits; the values reach the logo views when
            // executeBindingsOn runs at the end.
            brandLogo.setShouldShowBrandLogo(showBrandLogo);
            brandLogo.setBrand(brandDisplayTitle);
            brandLogo.setLogoUrl(brandLogoPath);
            ImageView thumbnailView = this.thumbnail;
            ImageLoaderBindings.bindImageUrl(thumbnailView, titleArtPath,
                    AppCompatResources.getDrawable(thumbnailView.getContext(), DrawableIds.placeholder_image_16_9));
            TextBindings.setFormattedHtml(this.subtitleText, shortDescription);
            TextViewBindingAdapter.setText(this.titleText, shortDisplayTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on full refresh, because the same instance serves
            // every hit.
            rootLayout.setOnClickListener(clickListener);
        }
        // Runs the child's pending bindings now, inside this pass, so the logo updates together
        // with the row; this runs even when nothing in the row changed.
        brandLogo.executeBindingsOn(brandLogo);
    }
}
