/*
 * Binds one search-hit card. Each setter stores its value in a field inherited from
 * SearchHitBindingBase, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views they cover. The hit supplies the brand
 * title, logo path and logo flag for the included brand tile, plus the event title and lock state.
 * Separate setters supply the poster URL, subtitle, description, title and alpha. A tap on the
 * card goes through ClickListener to handleClick, which passes the current hit to the search click
 * handler.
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
import app.resources3.LayoutResources;
import app.resources3.ResourceIds;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;

public class ViewSearchResultFerBindingImpl extends SearchHitBindingBase implements ClickListener.ClickHandler {

    /**
     * The layout has ten view slots in all. The view at index 2 includes the brand tile logo
     * layout, whose binding lands at slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * These views are found by ID rather than by tag; lock_image lands at slot 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                2, new String[]{"brand_tile_logo_view"}, new int[]{8}, new int[]{LayoutResources.brand_tile_logo_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.lock_image, 9);
    }

    @Nullable
    private final BrandTileLogoBinding brandTileLogo;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final FrameLayout progressFrame;
    @Nullable
    private final View.OnClickListener mClickListener;
    // property dirty flags
    private long mDirtyFlags = -1L;

    public ViewSearchResultFerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the views in the slot order
        // fixed by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewSearchResultFerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextView) bindings[6], null
                , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[9]
                , (TextView) bindings[4], (TextView) bindings[5]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.container.setTag(null);
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        this.posterImage.setTag(null);
        this.brandTileLogo = (BrandTileLogoBinding) bindings[8];
        // Registers the brand tile binding as a child of this binding; its pending work is run at
        // the end of executeBindings.
        setContainedBinding(this.brandTileLogo);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.progressFrame = (android.widget.FrameLayout) bindings[7];
        this.progressFrame.setTag(null);
        this.yearText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pushes every value and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * The handler and hit are read at click time, so values set after the last rebind are still
     * used. With no handler the click does nothing, and a null hit is passed on as is.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // clickHandler
        SearchClickHandler clickHandler = this.clickHandler;
        // hit
        AlgoliaHit hit = this.algoliaHit;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onHitSelected(hit);
        }
    }

    /**
     * Bit 0x2 drives every hit-derived view: the brand tile, the progress frame and the event
     * title in countText.
     */
    public void setHit(@Nullable AlgoliaHit hit) {
        this.algoliaHit = hit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a setter that runs during binding
        // marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleString = this.titleString;
        com.cylara.logic.model.AlgoliaHit hit = this.algoliaHit;
        float ratingFraction = this.ratingFraction;
        java.lang.String genreString = this.genreString;
        java.lang.String subtitleString = this.subtitleString;
        java.lang.String durationString = this.durationString;
        boolean brandShouldShowBrandLogo = false;
        String brandWhiteBrandLogoPath = null;
        com.cylara.logic.model.AlgoliaBrand brand = null;
        com.cylara.logic.model.AlgoliaImageObject brandWhiteBrandLogo = null;
        com.cylara.logic.model.AlgoliaEvent event = null;
        String eventTitle = null;
        boolean eventLocked = false;
        String brandDisplayTitle = null;
        boolean subtitleVisible = false;
        boolean notAuthenticated = false;
        boolean lockVisible = false;

        // This runs for a new hit or a full invalidation. A null hit, brand, logo or event leaves
        // the defaults: null strings and false flags.
        if ((dirtyFlags & 0x82L) != 0) {

            if (hit != null) {
                // read hit.brand
                brand = hit.getBrand();
                // read hit.event
                event = hit.getEvent();
            }
            if (brand != null) {
                // read brand.whiteBrandLogo
                brandWhiteBrandLogo = brand.getWhiteBrandLogo();
                // read brand.shouldShowBrandLogo
                brandShouldShowBrandLogo = brand.shouldShowBrandLogo();
                // read brand.displayTitle
                brandDisplayTitle = brand.getDisplayTitle();
            }
            if (event != null) {
                // read event.locked
                eventLocked = event.getLocked();
                // read event.title
                eventTitle = event.getTitle();
            }
            // Records the branch on the local copy; 0x200 gates the authentication lookup below,
            // so that lookup runs only for a locked event.
            if ((dirtyFlags & 0x82L) != 0) {
                if (eventLocked) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // read brand.whiteBrandLogo.path
            brandWhiteBrandLogoPath = ((brandWhiteBrandLogo) != (null) ? brandWhiteBrandLogo.getPath() : null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // read !subtitleString.empty
            subtitleVisible = !((subtitleString) != (null) ? subtitleString.isEmpty() : false);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // read !authManager.isAuthenticated()
            notAuthenticated = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // read event.locked ? !authManager.isAuthenticated() : false
            lockVisible = ((eventLocked) ? (notAuthenticated) : (false));
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is attached only on full invalidation. It needs no rebind when the
            // handler changes, because handleClick reads the handler itself.
            this.cardLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, durationString);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // View.setAlpha exists from API 11; on older builds the alpha is skipped.
            if (getBuildSdkInt() >= 11) {

                nameText.setAlpha(ratingFraction);
                yearText.setAlpha(ratingFraction);
                countText.setAlpha(ratingFraction);
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Loads the URL into posterImage, with the 16:9 placeholder drawable taken from the
            // poster's own context.
            ImageLoaderBindings.bindImageUrl(this.posterImage, titleString, AppCompatResources.getDrawable(this.posterImage.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.brandTileLogo.setBrand(brandDisplayTitle);
            this.brandTileLogo.setLogoUrl(brandWhiteBrandLogoPath);
            this.brandTileLogo.setShouldShowBrandLogo(brandShouldShowBrandLogo);
            ViewBindingAdapterKt.setVisible(this.progressFrame, lockVisible);
            TextViewBindingAdapter.setText(this.countText, eventTitle);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
            ViewBindingAdapterKt.setVisible(this.subtitleText, subtitleVisible);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            TextViewBindingAdapter.setText(this.yearText, genreString);
        }
        // Runs the brand tile's pending bindings in this same pass, after its setters above.
        executeBindingsOn(brandTileLogo);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or the included brand tile does.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setContentAlpha(float alpha) {
        // Applied as alpha to nameText, yearText and countText, so it is expected in View's 0 to 1
        // alpha range.
        this.ratingFraction = alpha;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentAlpha);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is in every mask that executeBindings tests for view
            // updates, so all views refresh.
            mDirtyFlags = 0x80L;
        }
        brandTileLogo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setImage(@Nullable String imageString) {
        // Stored in titleString; bit 0x1 loads it as the poster image URL.
        this.titleString = imageString;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.image);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitleString = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding, so both follow the same lifecycle.
        brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    public void setDescription(@Nullable String description) {
        // Stored in durationString; bit 0x40 shows it in nameText.
        this.durationString = description;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        // Bit 0x8 is in none of executeBindings' masks. The new handler still takes effect because
        // handleClick reads the field on each click.
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchClickHandler);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        // Stored in genreString; bit 0x10 shows it in yearText.
        this.genreString = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // ignored. Each cast assumes the matching type.
        boolean variableSet = true;
        if (app.resources3.BR.image == variableId) {
            setImage((String) variable);
        } else if (app.resources3.BR.item == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        } else if (BR.contentAlpha == variableId) {
            setContentAlpha((Float) variable);
        } else if (BR.searchClickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.description == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
