/*
 * Binds a live search result tile: a hit's brand and event details, a poster image, title and
 * subtitle texts, two alpha values, a nested progress binding (actionBinding) and a brand logo
 * binding. Setters store into base-class fields, OR a bit into mDirtyFlags under the lock, notify
 * and request a rebind. executeBindings takes and clears the bits, writes the views whose bits
 * were set, then runs actionBinding and the brand logo binding in that order. Card taps reach
 * handleClick through mCallback3, which passes the tapped view and the current hit to the click
 * handler.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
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
import app.resources3.ResourceIds2;
import app.ui.components.AlphaVisibilityBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public class ViewSearchResultSleLiveBindingSw600dpImpl extends SelvaRoTileBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // The root (slot 0) includes live_guide_on_now_progress, bound into slot 7 as
        // actionBinding; the container (slot 3) includes brand_tile_logo_view in slot 8. No extra
        // ids are mapped, so nine slots cover everything.
        INCLUDES.setIncludes(0, 
            new String[] {"live_guide_on_now_progress"},
            new int[] {7},
            new int[] {ResourceIds2.live_guide_on_now_progress});
        INCLUDES.setIncludes(3, 
            new String[] {"brand_tile_logo_view"},
            new int[] {8},
            new int[] {ResourceIds2.brand_tile_logo_view});
        VIEW_IDS = null;
    }
    @NonNull
    private final TextView titleView;
    @Nullable
    private final BrandTileLogoBinding brandTileBinding;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ViewSearchResultSleLiveBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private ViewSearchResultSleLiveBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // One local field slot is reserved, and onFieldChange treats slot 0 as actionBinding.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[3], null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[1], (app.ui.components.AlphaVisibilityBinding) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]
        );
        this.container.setTag(null);
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        this.posterImage.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.brandTileBinding = (app.binding5.BrandTileLogoBinding) bindings[8];
        setContainedBinding(this.brandTileBinding);
        // Both included bindings are set before invalidateAll, which calls invalidateAll on each
        // and would throw on a null brandTileBinding.
        setContainedBinding(this.actionBinding);
        this.yearText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        mCallback3 = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeActionBinding(AlphaVisibilityBinding actionBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1; any other field id reports no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // A full invalidation cascades to both included bindings so they redraw with this one.
        actionBinding.invalidateAll();
        brandTileBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, since both are flushed from this
        // executeBindings.
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (brandTileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        com.cylara.logic.model.AlgoliaHit hit = mHit;
        float fadeAlpha = mFadeAlpha;
        float overlayAlpha = mOverlayAlpha;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        boolean brandShouldShowBrandLogoTrueBrandShouldShowBrandLogo = false;
        java.lang.String eventDescription = null;
        com.cylara.logic.model.AlgoliaEvent event = null;
        java.lang.String eventTitle = null;
        java.lang.String brandDisplayTitle = null;
        com.cylara.logic.model.AlgoliaBrand brand = null;
        com.cylara.logic.model.AlgoliaImageObject whiteBrandLogo = null;
        java.lang.String whiteBrandLogoPath = null;

        // Runs for a new hit (0x4) or a full invalidation (0x200); a null hit, brand or event
        // leaves null texts, a null logo path and false for the logo flag.
        if ((dirtyFlags & 0x204L) != 0) {


            if (hit != null) {
                // read hit.brand
                brand = hit.getBrand();
                // read hit.event
                event = hit.getEvent();
            }


            if (brand != null) {
                // read brand.getWhiteBrandLogo()
                whiteBrandLogo = brand.getWhiteBrandLogo();
                // read brand.shouldShowBrandLogo()
                brandShouldShowBrandLogoTrueBrandShouldShowBrandLogo = brand.shouldShowBrandLogo();
                // read brand.displayTitle
                brandDisplayTitle = brand.getDisplayTitle();
            }


            if (event != null) {
                // read hit.event.description
                eventDescription = event.getDescription();
                // read hit.event.title
                eventTitle = event.getTitle();
            }


            if (whiteBrandLogo != null) {
                // read (brand.whiteBrandLogo).path
                whiteBrandLogoPath = whiteBrandLogo.getPath();
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // On a full invalidation the card gets its click listener and the progress view is
            // made visible; nothing later in this class changes that visibility.
            this.cardLayout.setOnClickListener(mCallback3);
            this.actionBinding.setVisible(true);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, eventDescription);
            this.brandTileBinding.setBrand(brandDisplayTitle);
            this.brandTileBinding.setLogoUrl(whiteBrandLogoPath);
            this.brandTileBinding.setShouldShowBrandLogo(brandShouldShowBrandLogoTrueBrandShouldShowBrandLogo);
            TextViewBindingAdapter.setText(this.countText, eventTitle);
        }
        // Example: setImage sets 0x2, and 0x202 & 0x2 is nonzero, so the poster reloads;
        // setTitle's 0x40 alone does not match this mask.
        if ((dirtyFlags & 0x202L) != 0) {
            ImageLoaderBindings.bindImageUrl(this.posterImage, image, AppCompatResources.getDrawable(this.posterImage.getContext(), DrawableIds.placeholder_image_16_9));
        }
        // The subtitle field is shown in titleView, while title is shown in yearText below.
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // fadeAlpha dims the included progress view, while overlayAlpha dims yearText and
            // countText.
            this.actionBinding.setAlpha(fadeAlpha);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.yearText, title);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // On lower build levels the two texts keep their current alpha.
            if (getBuildSdkInt() >= 11) {
                this.yearText.setAlpha(overlayAlpha);
                this.countText.setAlpha(overlayAlpha);
            }
        }
        // The included bindings run after their inputs were set above, so setVisible, setAlpha and
        // the brand values apply in this pass.
        executeBindingsOn(actionBinding);
        executeBindingsOn(brandTileBinding);
    }

    public void setLive(boolean live) {
        // Stores the flag without marking the binding dirty or requesting a rebind.
        this.mLive = live;
    }

    public void setHit(@Nullable AlgoliaHit hit) {
        this.mHit = hit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The hit is published under BR.item, and setVariable routes BR.item here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    public void setFadeAlpha(float fadeAlpha) {
        this.mFadeAlpha = fadeAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fadeAlpha);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setOverlayAlpha(float overlayAlpha) {
        this.mOverlayAlpha = overlayAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // overlayAlpha is published under BR.alpha while fadeAlpha uses BR.fadeAlpha, and
        // setVariable maps the ids the same way.
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActionBinding((AlphaVisibilityBinding) object, fieldId);
    }

    public void setImage(@Nullable String image) {
        this.mImage = image;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
        brandTileBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.image == variableId) {
            setImage((String) variable);
        } else if (BR.item == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (BR.fadeAlpha == variableId) {
            // Alpha and live values are unboxed, so these ids need non-null Float or Boolean
            // values.
            setFadeAlpha((Float) variable);
        } else if (BR.alpha == variableId) {
            setOverlayAlpha((Float) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.live == variableId) {
            setLive((Boolean) variable);
        } else {
            // Unknown ids return false to show the variable is not part of this layout.
            if (BR.subtitle != variableId) {
                return false;
            }
            setSubtitle((String) variable);
        }
        return true;
    }

    @Override
    public final void handleClick(int id, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cylara.logic.model.AlgoliaHit hit = mHit;
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no click handler the tap is dropped; otherwise the tapped view and the current hit,
        // which may be null, go to onHitClicked.
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onHitClicked(callbackArg_0, hit);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: actionBinding
        0x2L: image
        0x4L: hit
        0x8L: fadeAlpha
        0x10L: overlayAlpha
        0x20L: clickHandler
        0x40L: title
        0x100L: subtitle
        0x200L: all bindings
    */
}
