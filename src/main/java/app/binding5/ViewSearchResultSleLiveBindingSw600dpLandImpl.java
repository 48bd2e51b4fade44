/*
 * Binds a live search result tile for an AlgoliaHit. It covers a poster image, description, title,
 * subtitle and episode text, a brand logo through an included BrandTileLogoBinding, and an overlay
 * through an included AlphaVisibilityBinding held as actionBinding. Setters store a value, set a
 * dirty bit and request a rebind; executeBindings takes the bits under the lock and updates only
 * the views whose mask matches. Both nested bindings are invalidated, checked for pending work,
 * given the lifecycle owner and executed at the end of each pass. Card taps go through handleClick
 * to the SearchClickHandler, along with the tapped view and the current hit.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.ImageLoaderBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds2;
import app.ui.components.AlphaVisibilityBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;

public class ViewSearchResultSleLiveBindingSw600dpLandImpl extends SelvaRoTileBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are nine slots. The root view at slot 0 includes live_guide_on_now_progress, bound
        // in slot 7, and the view at slot 3 includes brand_tile_logo_view, bound in slot 8.
        includedLayouts =
                new IncludedLayouts(9);
        includedLayouts.setIncludes(0
                , new String[]{"live_guide_on_now_progress"}
                , new int[]{7}
                , new int[]{ResourceIds2.live_guide_on_now_progress});
        includedLayouts.setIncludes(3
                , new String[]{"brand_tile_logo_view"}
                , new int[]{8}
                , new int[]{ResourceIds2.brand_tile_logo_view});
        // No views are looked up by id; every slot comes from a binding tag or an include.
        viewIdMap = null;
    }

    @NonNull
    private final TextView titleView;
    @Nullable
    private final BrandTileLogoBinding brandTileBinding;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Dirty bits: 0x1 observed action binding changed, 0x2 image, 0x4 hit, 0x8 progress alpha,
     * 0x10 fade alpha, 0x20 click handler, 0x40 title, 0x100 subtitle and 0x200 full refresh.
     */
    private long dirtyFlags = -1L;

    public ViewSearchResultSleLiveBindingSw600dpLandImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ViewSearchResultSleLiveBindingSw600dpLandImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count of one matches the single observed field, id 0, which
        // onFieldChange treats as the AlphaVisibilityBinding. Slot 7 becomes actionBinding in the
        // base class, and a null is passed for one base view.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , null
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (AlphaVisibilityBinding) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.container.setTag(null);
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        this.posterImage.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.brandTileBinding = (BrandTileLogoBinding) bindings[8];
        setContainedBinding(this.brandTileBinding);
        // The bindings of both included layouts are registered as children of this one.
        setContainedBinding(this.actionBinding);
        this.yearText.setTag(null);
        this.countText.setTag(null);

        setRootTag(root);
        // Callback id 1 sends card clicks to handleClick; the listener is attached on a full
        // refresh.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        // A full refresh cascades to both nested bindings.
        actionBinding.invalidateAll();
        brandTileBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, because executeBindings
        // runs both.
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (brandTileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((String) variable);
        } else if (BR.item == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (BR.progress == variableId) {
            // Float values are unboxed into float parameters, so the progress and alpha variables
            // must not be null.
            setProgressAlpha((Float) variable);
        } else if (BR.alpha == variableId) {
            setFadeAlpha((Float) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.live == variableId) {
            setLive((Boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    public void setHit(@Nullable AlgoliaHit Hit) {
        this.mHit = Hit;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * The overlay alpha is passed to actionBinding.setAlpha.
     */
    public void setProgressAlpha(float ProgressAlpha) {
        this.mOverlayAlpha = ProgressAlpha;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    /**
     * The fade alpha applies only to yearText and countText.
     */
    public void setFadeAlpha(float FadeAlpha) {
        this.mFadeAlpha = FadeAlpha;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    /**
     * handleClick reads this field at click time, so no mask in executeBindings tests bit 0x20.
     */
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * The title is shown in yearText.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setLive(boolean live) {
        this.mLive = live;
    }

    /**
     * The subtitle is shown in titleView. Bit 0x100 together with the full-refresh bit 0x200 forms
     * the 0x300 mask.
     */
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((AlphaVisibilityBinding) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(AlphaVisibilityBinding ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true to request a rebind;
        // other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
        brandTileBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes made during the pass mark the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringImage = this.mImage;
        AlgoliaHit algoliaHit = this.mHit;
        float progressAlpha = this.mOverlayAlpha;
        float fadeAlpha = this.mFadeAlpha;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        AlgoliaBrand brand = null;
        AlgoliaEvent event = null;
        String description = null;
        String brandString = null;
        String brandLogoPath = null;
        AlgoliaImageObject brandLogo = null;
        boolean brandVisible = false;
        String episode = null;

        // Mask 0x204 means the hit changed or a full refresh was requested. Brand and event both
        // come from the hit; a null hit, brand, event or logo leaves the derived values null or
        // false.
        if ((dirtyFlags & 0x204L) != 0) {
            if (algoliaHit != null) {
                brand = algoliaHit.getBrand();
                event = algoliaHit.getEvent();
            }
            if (brand != null) {
                brandLogo = brand.getWhiteBrandLogo();
                brandVisible = brand.shouldShowBrandLogo();
                brandString = brand.getDisplayTitle();
            }
            if (event != null) {
                description = event.getDescription();
                episode = event.getTitle();
            }
            if (brandLogo != null) {
                brandLogoPath = brandLogo.getPath();
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Attaches the click listener and makes the overlay visible once per full refresh,
            // since neither depends on a variable.
            this.cardLayout.setOnClickListener(this.clickListener);
            this.actionBinding.setVisible(true);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The event description goes to nameText and its title to countText. The brand values
            // are applied by the brand binding when it runs at the end.
            TextViewBindingAdapter.setText(this.nameText, description);
            this.brandTileBinding.setBrand(brandString);
            this.brandTileBinding.setLogoUrl(brandLogoPath);
            this.brandTileBinding.setShouldShowBrandLogo(brandVisible);
            TextViewBindingAdapter.setText(this.countText, episode);
        }
        // Example: after only setImage the bits are 0x2, so this block reloads the poster while
        // the 0x204 hit block is skipped.
        if ((dirtyFlags & 0x202L) != 0) {
            ImageLoaderBindings.bindImageUrl(this.posterImage, stringImage, AppCompatResources.getDrawable(this.posterImage.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.actionBinding.setAlpha(progressAlpha);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.yearText, title);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // setAlpha is applied only when the build SDK is 11 or later.
            if (getBuildSdkInt() >= 11) {

                this.yearText.setAlpha(fadeAlpha);
                this.countText.setAlpha(fadeAlpha);
            }
        }
        // The nested bindings run last, so they see the values set in this pass.
        executeBindingsOn(actionBinding);
        executeBindingsOn(brandTileBinding);
    }

    /**
     * Ignores callbackId. It passes the clicked view and the current hit, and does nothing when no
     * handler is set.
     */
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        SearchClickHandler clickHandler = this.mClickHandler;
        boolean clickHandlerNotNull = false;
        AlgoliaHit algoliaHit = this.mHit;


        clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {


            clickHandler.onHitClicked(callbackArg_0, algoliaHit);
        }
    }
}
