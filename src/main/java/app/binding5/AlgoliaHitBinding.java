/*
 * Binds one search hit to a row with a title-art thumbnail, a title, an included brand-logo tile
 * and a click target on the root layout. The setters store the click handler or hit, set a dirty
 * bit and ask for a rebind. executeBindings then reads the hit's movie, its first brand and that
 * brand's white logo, stopping at any null link. It pushes the results into the views and the
 * child logo binding. A click forwards the view and the current hit to the stored
 * SearchClickHandler.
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

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaMovies;

import app.binding4.ImageLoaderBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.LayoutIds;

import java.util.ArrayList;

public class AlgoliaHitBinding extends ViewSearchResultShowLockupMovieBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        // Five binding slots in all: slot 2 is the FrameLayout that holds the included brand-logo
        // layout, and that layout's own binding is placed in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(2,
            new String[]{"brand_tile_logo_view"},
            new int[]{4},
            new int[]{LayoutIds.brand_tile_logo_view});
        sparseIntArray = null;
    }

    /**
     * Bit 0x1 means the click handler changed, 0x2 means the hit changed, and 0x4 means a full
     * invalidation.
     */
    private long dirtyFlags;

    public AlgoliaHitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private AlgoliaHitBinding(DataBindingComponent bindingComponent, View root1,
                              Object[] objects) {
        // A local field count of 0 means no observable object is registered here, so only the
        // setters can trigger a rebind.
        super(bindingComponent, root1, 0
                , (FrameLayout) objects[2]
                , null
                , (ImageView) objects[1]
                , null
                , (ConstraintLayout) objects[0]
                , (TextView) objects[3]
        );
        // Starts with every bit set until invalidateAll narrows it to 0x4 a few lines below.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.brandLogoContainer.setTag(null);
        this.brandLogoBinding = (BrandTileLogoBinding) objects[4];
        // Registers the included logo binding as a child, so it is executed and invalidated along
        // with this row.
        setContainedBinding(this.brandLogoBinding);
        this.thumbnail.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root1);
        // A single listener with id 1 routes root-layout clicks back to handleClick on this
        // binding.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x4 alone selects every update block in
            // executeBindings, including attaching the click listener.
            dirtyFlags = 0x4L;
        }
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row also counts as pending while the child logo binding still has work queued.
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.hit == variableId) {
            setHit((AlgoliaHit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only bit 0x1 is set, and no view block in executeBindings tests 0x1 alone; the new handler
     * takes effect because handleClick reads the field when a click happens.
     */
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setHit(@Nullable AlgoliaHit Hit) {
        this.algoliaHit = Hit;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlgoliaHit algoliaHit = this.algoliaHit;
        ArrayList<AlgoliaBrand> algoliaHitMovieBrands = null;
        String algoliaHitMovieShortDisplayTitle = null;
        String algoliaHitMovieTitleArtPath = null;
        String algoliaHitMovieBrandsGetimplDisplayTitle = null;
        boolean algoliaHitMovieBrandsGetimplShouldShowBrandLogo = false;
        AlgoliaImageObject algoliaHitMovieBrandsGetimplWhiteBrandLogo = null;
        AlgoliaMovies algoliaHitMovie = null;
        AlgoliaBrand algoliaHitMovieBrandsGetimpl1 = null;
        String algoliaHitMovieBrandsGetimplWhiteBrandLogoPath = null;
        AlgoliaImageObject algoliaHitMovieTitleArt = null;

        // Mask 0x6 covers a new hit (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


            if (algoliaHit != null) {
                // read algoliaHit.movie
                algoliaHitMovie = algoliaHit.getMovie();
            }
            if (algoliaHitMovie != null) {
                // read algoliaHit.movie.brands
                algoliaHitMovieBrands = algoliaHitMovie.getBrands();
                // read algoliaHit.movie.shortDisplayTitle
                algoliaHitMovieShortDisplayTitle = algoliaHitMovie.getShortDisplayTitle();
                // read algoliaHit.movie.titleArt
                algoliaHitMovieTitleArt = algoliaHitMovie.getTitleArt();
            }

            // getFromList gives null for an empty list, so a movie with no brands leaves the brand
            // values at null and false.
            if (algoliaHitMovieBrands != null) {
                // read algoliaHit.movie.brands.get(0)
                algoliaHitMovieBrandsGetimpl1 = getFromList(algoliaHitMovieBrands, 0);
            }
            if (algoliaHitMovieTitleArt != null) {
                // read algoliaHit.movie.titleArt.path
                algoliaHitMovieTitleArtPath = algoliaHitMovieTitleArt.getPath();
            }


            if (algoliaHitMovieBrandsGetimpl1 != null) {
                // read algoliaHit.movie.brands.get(0).displayTitle
                algoliaHitMovieBrandsGetimplDisplayTitle = algoliaHitMovieBrandsGetimpl1.getDisplayTitle();
                // read algoliaHit.movie.brands.get(0).shouldShowBrandLogo
                algoliaHitMovieBrandsGetimplShouldShowBrandLogo = algoliaHitMovieBrandsGetimpl1.shouldShowBrandLogo();
                // read algoliaHit.movie.brands.get(0).whiteBrandLogo
                algoliaHitMovieBrandsGetimplWhiteBrandLogo = algoliaHitMovieBrandsGetimpl1.getWhiteBrandLogo();
            }

            if (algoliaHitMovieBrandsGetimplWhiteBrandLogo != null) {
                // read algoliaHit.movie.brands.get(0).whiteBrandLogo.path
                algoliaHitMovieBrandsGetimplWhiteBrandLogoPath = algoliaHitMovieBrandsGetimplWhiteBrandLogo.getPath();
            }
        }
        // With a null hit, for example, the logo binding gets false, null and null, the thumbnail
        // gets a null path plus the 16:9 placeholder drawable, and the title is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.brandLogoBinding.setShouldShowBrandLogo(algoliaHitMovieBrandsGetimplShouldShowBrandLogo);
            this.brandLogoBinding.setBrand(algoliaHitMovieBrandsGetimplDisplayTitle);
            this.brandLogoBinding.setLogoUrl(algoliaHitMovieBrandsGetimplWhiteBrandLogoPath);
            ImageLoaderBindings.bindImageUrl(this.thumbnail, algoliaHitMovieTitleArtPath, AppCompatResources.getDrawable(this.thumbnail.getContext(), DrawableIds.placeholder_image_16_9));
            TextViewBindingAdapter.setText(this.titleText, algoliaHitMovieShortDisplayTitle);
        }
        // The listener is attached only on a full invalidation, which the constructor always
        // requests; setting a new hit does not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Runs the child's pending bindings after its three values have been set above, so it
        // renders them in this same pass.
        executeBindingsOn(brandLogoBinding);
    }

    /**
     * The index is ignored because only one listener exists; the click is dropped when no handler
     * is set, and the hit passed on may be null.
     */
    @Override
    public final void handleClick(int index, View sender0) {
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit algoliaHit = this.algoliaHit;
        boolean clickHandlerNotNull = clickHandler != null;
        if (clickHandlerNotNull) {
            clickHandler.onClickShow(sender0, algoliaHit);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the included logo binding as well.
        this.brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }
}
