/*
 * Binds a search result card to a hit object and several display values, and forwards card clicks
 * to a click handler. The layout includes two nested bindings: slot 6, held as actionBinding, and
 * a brand logo binding in slot 7. Invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to both. Each setter sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings reads and clears the bits under the lock, masks each with the full-refresh bit
 * 512, and updates only the matching views before running the included bindings.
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
import resources.LayoutIds;
import app.ui.components.AlphaVisibilityBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;

public class SearchHitTileBinding extends SearchHitCardBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private final BrandTileLogoBinding mboundView3;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        // Eight binding slots. The include attached at slot 0 fills slot 6 from
        // live_guide_on_now_progress, and the one at slot 3 fills slot 7 from
        // brand_tile_logo_view.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"live_guide_on_now_progress"}, new int[]{6},
                new int[]{LayoutIds.live_guide_on_now_progress});
        sIncludes.setIncludes(3, new String[]{"brand_tile_logo_view"}, new int[]{7},
                new int[]{LayoutIds.brand_tile_logo_view});
        sViewsWithIds = null;
    }

    public SearchHitTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchHitTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; onFieldChange treats local field 0 as an
        // AlphaVisibilityBinding. Slot 2 is not passed up and is kept here as mboundView5.
        super(bindingComponent, root, 1, (FrameLayout) bindings[3], (TextView) bindings[5], (ConstraintLayout) bindings[0], null, (ImageView) bindings[1], (AlphaVisibilityBinding) bindings[6], (TextView) bindings[4], null);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.badgeText.setTag(null);
        this.cardLayout.setTag(null);
        this.posterImage.setTag(null);
        this.mboundView5 = (TextView) bindings[2];
        this.mboundView5.setTag(null);
        this.mboundView3 = (BrandTileLogoBinding) bindings[7];
        // Registers both included bindings as contained, so they rebind as part of this binding.
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.actionBinding);
        this.yearText.setTag(null);
        setRootTag(root);
        // Click callback with source id 1. handleClick receives that id when the card is tapped,
        // and the listener itself is attached in executeBindings.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        // The included bindings are invalidated too; otherwise a full refresh would leave their
        // views unchanged.
        this.actionBinding.invalidateAll();
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, even when this binding's own flags are
        // clear.
        if (this.actionBinding.hasPendingBindings()) {
            return true;
        } else if (this.mboundView3.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Eight ids are accepted and any other returns false. The primitive setters unbox the Float or
     * Boolean cast, so a null value for progress, alpha or isSelected throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.image == variableId) {
            setImage((String) variable);
        } else if (BR.hit == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (BR.progress == variableId) {
            setProgress((Float) variable);
        } else if (BR.alpha == variableId) {
            setAlpha((Float) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.isSelected == variableId) {
            setLive((Boolean) variable);
        } else if (BR.subtitle != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }

    /**
     * Passes the owner on, so both included bindings share this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemState((AlphaVisibilityBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a change reported for every property (BR._all) marks bit 1. A change to a single
     * property returns false and schedules nothing.
     */
    private boolean onChangeItemState(AlphaVisibilityBinding Item, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setImage(@Nullable String image) {
        this.titleString = image;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    public void setHit(@Nullable AlgoliaHit hit) {
        this.algoliaHit = hit;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }

    public void setProgress(float progress) {
        this.opacityFraction = progress;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    public void setAlpha(float alpha) {
        this.scaleFraction = alpha;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setTitle(@Nullable String time) {
        this.genreString = time;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Stores the value only: no dirty bit is set, and executeBindings does not read isSelected.
     */
    public void setLive(boolean selected) {
        this.isSelected = selected;
    }

    public void setSubtitle(@Nullable String date) {
        this.subtitleString = date;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String image = this.titleString;
        AlgoliaHit hit = this.algoliaHit;
        float progress = this.opacityFraction;
        float alpha = this.scaleFraction;
        String title = this.genreString;
        String date = this.subtitleString;
        // Each mask adds 512 to a setter's bit. For instance, setProgress(0.5f) alone leaves the
        // flags at 8, so dirtyProgress = 8 & 520 = 8 and only actionBinding.setAlpha(0.5f) runs,
        // while 8 & 528 = 0 leaves the text alpha alone.
        long dirtyImage = dirtyFlags & 514;
        String posterEventTitle = null;
        boolean posterBrandShouldShowBrandLogo = false;
        String posterBrandDisplayTitle;
        String posterBrandLogoPath;
        // 516 is 512 | 4, set on a full refresh or after setHit. A null hit, brand, event or logo
        // leaves the titles and path null and shouldShowBrandLogo false, and those values are
        // still pushed to the views.
        if ((dirtyFlags & 516) != 0) {
            AlgoliaBrand posterBrand;
            AlgoliaEvent posterEvent;
            if (hit != null) {
                posterBrand = hit.getBrand();
                posterEvent = hit.getEvent();
            } else {
                posterEvent = null;
                posterBrand = null;
            }
            AlgoliaImageObject brandWhiteBrandLogo;
            if (posterBrand != null) {
                brandWhiteBrandLogo = posterBrand.getWhiteBrandLogo();
                posterBrandShouldShowBrandLogo = posterBrand.shouldShowBrandLogo();
                posterBrandDisplayTitle = posterBrand.getDisplayTitle();
            } else {
                posterBrandDisplayTitle = null;
                brandWhiteBrandLogo = null;
            }
            posterEventTitle = posterEvent != null ? posterEvent.getTitle() : null;
            posterBrandLogoPath = brandWhiteBrandLogo != null ? brandWhiteBrandLogo.getPath() : null;
        } else {
            posterBrandLogoPath = null;
            posterBrandDisplayTitle = null;
        }
        long dirtyProgress = dirtyFlags & 520;
        long dirtyAlpha = dirtyFlags & 528;
        long dirtyTitle = dirtyFlags & 576;
        long dirtySubtitle = dirtyFlags & 768;
        if ((dirtyFlags & 516) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, posterEventTitle);
            this.mboundView3.setBrand(posterBrandDisplayTitle);
            this.mboundView3.setLogoUrl(posterBrandLogoPath);
            this.mboundView3.setShouldShowBrandLogo(posterBrandShouldShowBrandLogo);
        }
        // Text alpha is applied only when the build SDK int is 11 or higher.
        if (!(dirtyAlpha == 0 || getBuildSdkInt() < 11)) {
            this.badgeText.setAlpha(alpha);
            this.yearText.setAlpha(alpha);
        }
        // Only a full refresh attaches the click listener and makes the included view visible, so
        // this happens on the first bind and after each invalidateAll.
        if ((dirtyFlags & 512) != 0) {
            this.cardLayout.setOnClickListener(this.mCallback1);
            this.actionBinding.setVisible(true);
        }
        if (dirtyImage != 0) {
            // A placeholder drawable is resolved from the image view's context on each image
            // change.
            ImageLoaderBindings.bindImageUrl(this.posterImage, image, AppCompatResources.getDrawable(this.posterImage.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if (dirtySubtitle != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, date);
        }
        if (dirtyProgress != 0) {
            this.actionBinding.setAlpha(progress);
        }
        if (dirtyTitle != 0) {
            TextViewBindingAdapter.setText(this.yearText, title);
        }
        // The included bindings execute last, so they pick up the values set on them above in the
        // same pass.
        executeBindingsOn(this.actionBinding);
        executeBindingsOn(this.mboundView3);
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reads the handler and the hit at click time, so changing either needs no rebind. With no
        // handler the click is dropped, and a null hit is still passed on.
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit hit = this.algoliaHit;
        boolean clickHandlerVar = clickHandler != null;
        if (clickHandlerVar) {
            clickHandler.onHitClicked(callbackArg_0, hit);
        }
    }
}
