/*
 * Binds one search hit card. Each setter stores a value, sets its dirty bit and requests a rebind;
 * executeBindings later consumes the bits and pushes only the affected values into the views and
 * into two included bindings, a brand logo and a dim overlay. The bits are 0x1 image, 0x2 included
 * entities, 0x4 content alpha, 0x8 tag, 0x10 focus listener, 0x20 hit, 0x40 click handler, 0x80
 * dimmed and 0x100 full rebind. From the included entities it derives the air date, episode title,
 * a season and episode line and the brand logo data, while clicks go through onItemClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding5.BrandTileLogoBinding;
import app.bindings.ImageBindings;
import app.listeners2.ItemClickListener;
import app.binding4.TextBindings;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaVideo;
import com.nbcu.tve.bravotv.androidtv.R;

public class SearchHitBinding extends ThumbnailItemBinding implements ItemClickListener.OnItemClickCallback {
    
    /**
     * Built once in the constructor and attached to the card root only during a full rebind, since
     * it never changes.
     */
    private final View.OnClickListener clickListener;
    /**
     * Every writer guards this with synchronized(this), and executeBindings reads and clears it in
     * one locked step.
     */
    private long dirtyFlags;
    public SearchHitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings walks the inflated view tree and fills an 11-slot array. It uses sIncludes for
    // the two included layouts and sViewsWithIds for the id-only view in slot 10.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 11,
        sIncludes, sViewsWithIds));
    }
    private SearchHitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card root, slots 1 to 6 and 10 go to the base class, 7 is the container
        // frame, and 8 and 9 are the included bindings. localFieldCount is 0 because nothing
        // observable is registered.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // All bits stay set until invalidateAll below replaces them with the single full-rebind
        // bit 0x100.
        this.dirtyFlags = 0xffffffffffffffffL;
        // Clears the binding markers that inflation left in view tags; cardRoot's tag is later set
        // to tagValue.
        this.brandLogoContainer.setTag(null);
        this.dateView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.brandTileLogoView = (BrandTileLogoBinding) bindings[8];
        // Ties the included binding to this one, so the child's rebind requests are routed through
        // this binding.
        setContainedBinding(this.brandTileLogoView);
        this.containerFrame = (FrameLayout) bindings[7];
        this.containerFrame.setTag(null);
        this.brandOverlayView = (BrandDimOverlayBinding) bindings[9];
        setContainedBinding(this.brandOverlayView);
        this.durationView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClick, which ignores it because
        // this card has only one click source.
        this.clickListener = new ItemClickListener(this, 1);
        // Must run after the fields above are set, because it touches both included bindings and
        // schedules the first full bind.
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a generated variable id to its setter and returns false for ids this layout does
        // not declare, so callers can tell the value was ignored.
        boolean variableSet = true;
            if (131 == variableId) {
            
            setImage((String) variable);
        }
        else if (178 == variableId) {
            
            setIncludedEntities((AlgoliaIncludedEntities) variable);
        }
        else if (326 == variableId) {
            
            // The Float cast unboxes, so a null value for this id, or for 144 below, throws
            // NullPointerException. A value of the wrong type throws ClassCastException.
            setContentAlpha((Float) variable);
        }
        else if (233 == variableId) {
            
            setTagValue((String) variable);
        }
        else if (101 == variableId) {
            
            setFocusChangeListener((View.OnFocusChangeListener) variable);
        }
        else if (5 == variableId) {
            
            setHit((AlgoliaHit) variable);
        }
        else if (254 == variableId) {
            
            setClickHandler((SearchClickHandler) variable);
        }
        else if (144 == variableId) {
            
            setDimmed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects or LiveData are registered, so no field change ever marks anything
        // dirty.
        return false;
    }
    
    /**
     * Every setter follows this pattern: store the value, set its bit under the lock, notify the
     * property id, then request a rebind that runs executeBindings later rather than at once.
     */
    @Override
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings never tests 0x40, because the click handler is read only in
            // onItemClick and a change to it needs no view update.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    
    @Override
    public void setIncludedEntities(@Nullable AlgoliaIncludedEntities IncludedEntities) {
        this.includedEntities = IncludedEntities;
        synchronized(this) {
            // 0x2 drives every value derived from the included entities: date, title, card
            // visibility, brand logo and the season and episode line.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    
    @Override
    public void setHit(@Nullable AlgoliaHit Hit) {
        this.hit = Hit;
        synchronized(this) {
            // executeBindings does not test 0x20 either, because the hit is read only at click
            // time.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    public void setTagValue(@Nullable String TagValue) {
        this.tagValue = TagValue;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    
    @Override
    public void setFocusChangeListener(@Nullable View.OnFocusChangeListener FocusChangeListener) {
        this.focusChangeListener = FocusChangeListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    
    public void setDimmed(boolean Dimmed) {
        this.dimmed = Dimmed;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    
    public void setContentAlpha(float ContentAlpha) {
        this.contentAlpha = ContentAlpha;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }
    
    public void setImage(@Nullable String Image) {
        this.image = Image;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        brandTileLogoView.setLifecycleOwner(lifecycleOwner);
        brandOverlayView.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or either included binding has its own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (brandTileLogoView.hasPendingBindings()) {
            return true;
        }
        if (brandOverlayView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any individual bits. Every mask in
                // executeBindings includes 0x100, so the next pass rebinds everything, including
                // the click listener, which is set only on this bit.
                dirtyFlags = 0x100L;
        }
        // The included bindings are invalidated as well, so they redraw in the same pass.
        brandTileLogoView.invalidateAll();
        brandOverlayView.invalidateAll();
        requestRebind();
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits atomically, so a setter that runs during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass uses one consistent set of values.
        String image = this.image;
        AlgoliaIncludedEntities includedEntities = this.includedEntities;
        float contentAlpha = this.contentAlpha;
        String tagValue = this.tagValue;
        View.OnFocusChangeListener focusChangeListener = this.focusChangeListener;
        boolean dimmed = this.dimmed;
        // These defaults apply when any link in the chain is null: 0 for numbers, null for strings
        // and objects, and false for the logo flag.
        int includedEntitiesAlgoliaSeasonSeasonNumber = 0;
        AlgoliaVideo algoliaVideo = null;
        long dateVideoAirDate = 0;
        int includedEntitiesEpisegmentEpisodeNumber = 0;
        String dateTitle = null;
        boolean brandShouldShowBrandLogo = false;
        AlgoliaSeason algoliaSeason = null;
        String includedEntitiesSeasonTextFormatted = null;
        String brandPathWhiteBrandLogo = null;
        boolean includedEntitiesNotNull = false;
        AlgoliaBrand brand = null;
        String brandDisplayTitle = null;
        AlgoliaImageObject brandWhiteBrandLogo = null;
        AlgoliaEpisegment includedEntitiesEpisegment = null;
        if ((dirtyFlags & 0x102L) != 0) {


            // Each level is read only if its parent is non-null, so a missing episegment, video,
            // season or brand keeps the defaults above.
            if (includedEntities != null) {
                // read includedEntities.episegment
                includedEntitiesEpisegment = includedEntities.getEpisegment();
                // read includedEntities.algoliaVideo
                algoliaVideo = includedEntities.getAlgoliaVideo();
                // read includedEntities.algoliaSeason
                algoliaSeason = includedEntities.getAlgoliaSeason();
            }
            // The card is shown only when included entities exist.
            includedEntitiesNotNull = includedEntities != null;


            if (includedEntitiesEpisegment != null) {
                // read includedEntities.episegment.airDate
                dateVideoAirDate = includedEntitiesEpisegment.getAirDate();
                // read includedEntities.episegment.title
                dateTitle = includedEntitiesEpisegment.getTitle();
                // read includedEntities.episegment.episodeNumber
                includedEntitiesEpisegmentEpisodeNumber = includedEntitiesEpisegment.getEpisodeNumber();
            }


            if (algoliaVideo != null) {
                // read includedEntities.algoliaVideo.brand
                brand = algoliaVideo.getBrand();
            }
            if (algoliaSeason != null) {
                // read includedEntities.algoliaSeason.seasonNumber
                includedEntitiesAlgoliaSeasonSeasonNumber = algoliaSeason.getSeasonNumber();
            }


            if (brand != null) {
                // read brand.displayTitle
                brandDisplayTitle = brand.getDisplayTitle();
                // read brand.whiteBrandLogo
                brandWhiteBrandLogo = brand.getWhiteBrandLogo();
                // read brand.shouldShowBrandLogo
                brandShouldShowBrandLogo = brand.shouldShowBrandLogo();
            }


            // This runs whenever the block runs, even with no entities, and then formats season 0
            // and episode 0. For season 3, episode 5 it passes 3 and 5 as the two format arguments
            // to the search_season_episode string.
            includedEntitiesSeasonTextFormatted = String.format(subtitleView.getResources().getString(com.cylara.admwrapper.R.string.search_season_episode), Integer.valueOf(includedEntitiesAlgoliaSeasonSeasonNumber), Integer.valueOf(includedEntitiesEpisegmentEpisodeNumber));
            if (brandWhiteBrandLogo != null) {
                // read brand.whiteBrandLogo.path
                brandPathWhiteBrandLogo = brandWhiteBrandLogo.getPath();
            }
        }
        // 0x104 means the alpha changed or a full rebind is due, and the same alpha goes to all
        // four text views. The SDK check matches View.setAlpha, which needs API 11.
        if ((dirtyFlags & 0x104L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            dateView.setAlpha(contentAlpha);
            titleView.setAlpha(contentAlpha);
            durationView.setAlpha(contentAlpha);
            subtitleView.setAlpha(contentAlpha);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // TextBindings reads the air date as Unix time and shows it as a date; with no
            // episegment it receives 0.
            TextBindings.setUnixTimeAsDate(dateView, dateVideoAirDate);
            TextViewBindingAdapter.setText(titleView, dateTitle);
            ViewBindingAdapterKt.setVisible(cardRoot, includedEntitiesNotNull);
            // These values go to the included logo binding's setters and take effect when
            // executeBindingsOn runs it at the end of this method.
            brandTileLogoView.setBrand(brandDisplayTitle);
            brandTileLogoView.setLogoUrl(brandPathWhiteBrandLogo);
            brandTileLogoView.setShouldShowBrandLogo(brandShouldShowBrandLogo);
            TextViewBindingAdapter.setText(subtitleView, includedEntitiesSeasonTextFormatted);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Loads the image URL with a 16:9 placeholder drawable resolved from the image view's
            // context; runs on an image change or a full rebind.
            ImageBindings.bindImageUrl(imageView, image, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full rebind, because the listener is final and setting it once per
            // invalidation is enough.
            this.cardRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The card root's view tag becomes the bound tagValue, replacing the null set in the
            // constructor.
            this.cardRoot.setTag(tagValue);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.cardRoot.setOnFocusChangeListener(focusChangeListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The dimmed value is handed to the overlay's setFocused.
            brandOverlayView.setFocused(dimmed);
        }
        // The included bindings run last, so the values just set on them apply in this same pass.
        executeBindingsOn(brandTileLogoView);
        executeBindingsOn(brandOverlayView);
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Values are read at click time, not bind time, so the latest hit, handler and entities
        // are used even if no rebind has run since they changed.
        AlgoliaHit hit = this.hit;
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaIncludedEntities includedEntities = this.includedEntities;



        // With no click handler the click is dropped. The hit and included entities may still be
        // null when passed on.
        if ((clickHandler != null)) {
            clickHandler.onClickIncludedVideo(callbackArg_0, includedEntities, hit);
        }
    }
    /**
     * Card root from slot 0; this binding sets its visibility, click and focus listeners, and tag.
     */
    @NonNull
    private final CardView cardRoot;
    @NonNull
    private final FrameLayout containerFrame;
    /**
     * Included brand logo binding from slot 8.
     */
    @Nullable
    private final BrandTileLogoBinding brandTileLogoView;
    /**
     * Included dim overlay binding from slot 9.
     */
    @Nullable
    private final BrandDimOverlayBinding brandOverlayView;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // View slot 2 includes the brand tile logo layout, whose binding lands in slot 8.
        sIncludes.setIncludes(2, 
            new String[] {"brand_tile_logo_view"},
            new int[] {8},
            new int[] {R.layout.brand_tile_logo_view});
        // View slot 7 includes the dim overlay layout, whose binding lands in slot 9.
        sIncludes.setIncludes(7, 
            new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {9},
            new int[] {R.layout.bff_brand_in_package_dim_overlay});
        sViewsWithIds = new SparseIntArray();
        // clip_badge has an id but no binding expression, so mapBindings finds it by id and places
        // it in slot 10.
        sViewsWithIds.put(R.id.clip_badge, 10);
    }
}
