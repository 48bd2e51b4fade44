/*
 * Binds a search result tile for a hit: poster image, text lines, fade alpha, a lock overlay and a
 * nested brand logo binding. Setters store values into base-class fields, OR a bit into
 * mDirtyFlags under the lock, notify a property id and request a rebind. executeBindings takes and
 * clears the bits, derives brand and event values from the hit, writes only the views whose bits
 * were set, and then runs the brand logo binding. Taps on the card reach handleClick through
 * mCallback1, which hands the current hit to the click handler.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;

public class ViewSearchResultFerBindingSw600dpImpl extends SearchTileBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // View slot 2, the container, holds an included brand_tile_logo_view whose binding lands
        // in slot 9; the lock image id maps to slot 10, giving the eleven-slot array.
        INCLUDES.setIncludes(2, 
            new String[] {"brand_tile_logo_view"},
            new int[] {9},
            new int[] {ResourceIds2.brand_tile_logo_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.lock_image, 10);
    }
    @NonNull
    private final FrameLayout lockFrame;
    @NonNull
    private final TextView subtitleView;
    @Nullable
    private final BrandTileLogoBinding brandTileBinding;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewSearchResultFerBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private ViewSearchResultFerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[10], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]
        );
        this.container.setTag(null);
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        this.extraText.setTag(null);
        this.posterImage.setTag(null);
        this.brandTileBinding = (app.binding5.BrandTileLogoBinding) bindings[9];
        // Registers the included binding as a child of this one; the assignment must come before
        // invalidateAll below, which calls brandTileBinding.invalidateAll().
        setContainedBinding(this.brandTileBinding);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.lockFrame = (android.widget.FrameLayout) bindings[8];
        this.lockFrame.setTag(null);
        this.yearText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass attaches a real listener; id 1 is passed,
        // but handleClick does not read it.
        mCallback1 = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // Forwards the full invalidation to the brand logo binding so both redraw.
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
        // Also reports pending work in the brand logo binding, since its changes are flushed from
        // this executeBindings.
        if (brandTileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHit(@Nullable AlgoliaHit hit) {
        this.mHit = hit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The hit is published under BR.item, and setVariable routes BR.item here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String image = mImage;
        AlgoliaHit hit = mHit;
        float fadeAlpha = mFadeAlpha;
        String title = mTitle;
        String subtitle = mSubtitle;
        String description = mDescription;
        boolean brandShouldShowBrandLogo = false;
        String brandDisplayTitle = null;
        boolean hitEventLocked = false;
        String hitEventTitle = null;
        String hitEventDescription = null;
        String brandWhiteBrandLogoPath = null;

        // Runs for a new hit (0x2) or a full invalidation (0x80); a null hit, brand or event
        // leaves the defaults: null texts, false flags and a null logo path.
        if ((dirtyFlags & 0x82L) != 0) {
            AlgoliaBrand brand = null;
            AlgoliaEvent hitEvent = null;
            if (hit != null) {
                brand = hit.getBrand();
                hitEvent = hit.getEvent();
            }

            AlgoliaImageObject brandWhiteBrandLogo = null;
            if (brand != null) {
                brandWhiteBrandLogo = brand.getWhiteBrandLogo();
                brandShouldShowBrandLogo = brand.shouldShowBrandLogo();
                brandDisplayTitle = brand.getDisplayTitle();
            }

            if (hitEvent != null) {
                hitEventLocked = hitEvent.getLocked();
                hitEventDescription = hitEvent.getDescription();
                hitEventTitle = hitEvent.getTitle();
            }
            if ((dirtyFlags & 0x82L) != 0) {
                // Records the locked branch: 0x200 when locked, 0x100 otherwise; only 0x200
                // triggers the authentication lookup below.
                if (hitEventLocked) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if (brandWhiteBrandLogo != null) {
                brandWhiteBrandLogoPath = brandWhiteBrandLogo.getPath();
            }
        }

        boolean subtitleNotEmpty = false;
        // A null subtitle counts as not empty, so the view stays visible with null text; only an
        // empty string hides it.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read !(subtitle != null ? subtitle.isEmpty() : false)
            subtitleNotEmpty = !(subtitle != null ? subtitle.isEmpty() : false);
        }

        boolean notAuthenticated = false;
        if ((dirtyFlags & 0x200L) != 0) {
            // Queried only on the locked branch, so unlocked hits never call the auth manager.
            notAuthenticated = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }

        // the lock shows only on locked events while the user is not authenticated
        boolean lockVisible = false;
        if ((dirtyFlags & 0x82L) != 0) {
            // Example: a locked event and a signed-out user give true; locked and signed-in give
            // false; unlocked always gives false.
            lockVisible = hitEventLocked ? notAuthenticated : false;
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is attached only on a full invalidation; a later click handler change
            // needs no rebind because handleClick reads the field at click time.
            this.cardLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // description feeds nameText and title feeds yearText further down, while the event's
            // description and title go to extraText and countText.
            TextViewBindingAdapter.setText(this.nameText, description);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // One fade alpha dims nameText, yearText and countText together; the poster and
            // subtitle are not faded.
            if (getBuildSdkInt() >= 11) {
                this.nameText.setAlpha(fadeAlpha);
                this.yearText.setAlpha(fadeAlpha);
                this.countText.setAlpha(fadeAlpha);
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.extraText, hitEventDescription);
            // Brand values are pushed into the nested binding here and drawn when
            // executeBindingsOn runs it at the end of this method.
            this.brandTileBinding.setBrand(brandDisplayTitle);
            this.brandTileBinding.setLogoUrl(brandWhiteBrandLogoPath);
            this.brandTileBinding.setShouldShowBrandLogo(brandShouldShowBrandLogo);
            ViewBindingAdapterKt.setVisible(this.lockFrame, lockVisible);
            TextViewBindingAdapter.setText(this.countText, hitEventTitle);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Looks up the placeholder drawable on each image or full rebind and passes it with
            // the url to the image loader.
            ImageLoaderBindings.bindImageUrl(this.posterImage, image, AppCompatResources.getDrawable(this.posterImage.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            ViewBindingAdapterKt.setVisible(this.subtitleView, subtitleNotEmpty);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.yearText, title);
        }
        // Runs last, so the brand values set above are bound in this same pass.
        executeBindingsOn(brandTileBinding);
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // The new handler takes effect through handleClick, which reads the field directly
            // when the card is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    public void setFadeAlpha(float fadeAlpha) {
        this.mFadeAlpha = fadeAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setImage(@Nullable String image) {
        this.mImage = image;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandTileBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
        } else if (BR.alpha == variableId) {
            // Unboxed into setFadeAlpha's float, so this id needs a non-null Float.
            setFadeAlpha((Float) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            // Unknown ids return false to signal the variable is not part of this layout.
            if (BR.description != variableId) {
                return false;
            }
            setDescription((String) variable);
        }
        return true;
    }

    @Override
    public final void handleClick(int id, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cylara.logic.model.AlgoliaHit hit = mHit;
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = mClickHandler;
        // With no click handler the tap does nothing; a null hit is still passed through when a
        // handler is set.
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onHitSelected(hit);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: image
        0x2L: hit
        0x4L: fadeAlpha
        0x8L: clickHandler
        0x10L: title
        0x20L: subtitle
        0x40L: description
        0x80L: all bindings
        0x100L: hit.event.locked is false
        0x200L: hit.event.locked is true
    */
}
