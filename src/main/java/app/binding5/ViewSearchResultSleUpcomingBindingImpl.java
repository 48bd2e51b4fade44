/*
 * Binds an upcoming-event search result row. It shows an image loaded from a URL, a title and
 * subtitle, and a badge with the event title, applies an alpha to the badge and title, and feeds
 * an included brand-logo binding from the hit's brand. Each setter stores its value in an
 * inherited field, sets one bit of mDirtyFlags and requests a rebind. executeBindings clears the
 * flags, updates only the views whose mask shares a bit with them, then runs the nested logo
 * binding. Clicks on content pass through a ClickListener to handleClick, which forwards the view
 * and hit to the click handler.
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

import app.clicks.ClickListener;
import app.binding4.ImageLoaderBindings;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;

public class ViewSearchResultSleUpcomingBindingImpl extends ViewSearchResultSleUpcomingBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The brand logo layout is included inside the view at index 2 and bound at index 6
        includedLayouts.setIncludes(2,
                new String[]{"brand_tile_logo_view"},
                new int[]{6},
                new int[]{ResourceIds2.brand_tile_logo_view});
        viewIdMap = null;
    }


    @NonNull
    private final TextView mboundView3;

    @Nullable
    private final BrandTileLogoBinding mboundView6;

    @Nullable
    private final View.OnClickListener mCallback7;

    /**
     * Starts with every bit set. The bits used are 1 click handler, 2 image, 4 hit, 8 item alpha,
     * 16 title, 64 subtitle and 128 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ViewSearchResultSleUpcomingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are views and 6 is the included brand-logo binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }


    private ViewSearchResultSleUpcomingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (FrameLayout) bindings[2],
            (TextView) bindings[5],
            (ConstraintLayout) bindings[0],
            null,
            (ImageView) bindings[1],
            (TextView) bindings[4],
                null
        );

        this.badge.setTag(null);
        this.content.setTag(null);
        this.image.setTag(null);
        // Slot 6 holds the logo layout's own binding, and setContainedBinding registers it as a
        // child of this binding.
        this.mboundView6 = (BrandTileLogoBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);

        // The listener is attached to content in executeBindings only on a full invalidation (bit
        // 128).
        this.mCallback7 = new ClickListener(this, 1);
        invalidateAll();

    }

    /**
     * Only stores the value: no dirty bit is set, no rebind is requested and executeBindings never
     * reads it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override
    public final void handleClick(int position, View view) {
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit hit = this.hit;

        if (clickHandler != null) {
            // The hit is passed as it is and may be null; only a missing click handler suppresses
            // the call.
            clickHandler.onHitClicked(view, hit);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is part of every mask in executeBindings, so a full invalidation refreshes all
            // views; the child logo binding is invalidated as well.
            this.mDirtyFlags = 128L;
        }

        mboundView6.invalidateAll();

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }


        // A pending change in the included logo binding also counts, since executeBindings runs
        // it.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }


        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.image == variableId) {
            setImage((String) variable);
        } else if (BR.hit == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (BR.itemAlpha == variableId) {
            // Float and Boolean are unboxed here, so a null value for itemAlpha or selected throws
            // NullPointerException.
            setItemAlpha((Float) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String primaryText = this.primaryText;
        AlgoliaHit hit = this.hit;
        float rating = this.rating;
        String tertiaryText = this.tertiaryText;
        String secondaryText = this.secondaryText;

        // Each bit of the dirty flags marks one changed variable; 128 marks a full rebind
        long imageField = dirtyFlags & 130L;
        // When the hit bit is clear these stay null or false, but the later badge block is guarded
        // by the same mask, so they are never written to the views.
        String eventName = null;
        boolean shouldShowBrandLogo = false;
        String brandName;
        String brandWordmarkUrl;

        // A null hit, brand or event falls through to null strings and a false shouldShowBrandLogo
        // rather than throwing.
        long badgeField = dirtyFlags & 132L;
        if (badgeField != 0L) {

            AlgoliaBrand brand;
            AlgoliaEvent event;

            if (hit != null) {
                brand = hit.getBrand();
                event = hit.getEvent();
            } else {
                event = null;
                brand = null;
            }

            AlgoliaImageObject brandWhiteLogo;
            if (brand != null) {
                brandName = brand.getDisplayTitle();
                brandWhiteLogo = brand.getWhiteBrandLogo();
                shouldShowBrandLogo = brand.shouldShowBrandLogo();
            } else {
                brandName = null;
                brandWhiteLogo = null;
                shouldShowBrandLogo = false;
            }

            if (event != null) {
                eventName = event.getTitle();
            }

            if (brandWhiteLogo != null) {
                brandWordmarkUrl = brandWhiteLogo.getPath();
            } else {
                brandWordmarkUrl = null;
            }
        } else {
            brandWordmarkUrl = null;
            brandName = null;
        }

        // Example: setItemAlpha(0.5f) leaves the flags at 8. 8 & 136 is nonzero, so badge and
        // title get alpha 0.5, while 8 & 132 is 0 and the badge text is left alone. alphaField2
        // (mask 144) follows title bit 16, not the alpha.
        long alphaField = dirtyFlags & 136L;
        long alphaField2 = dirtyFlags & 144L;

        long titleProperty = dirtyFlags & 192L;

        if (badgeField != 0L) {
            TextViewBindingAdapter.setText(this.badge, eventName);
            mboundView6.setBrand(brandName);
            mboundView6.setLogoUrl(brandWordmarkUrl);
            mboundView6.setShouldShowBrandLogo(shouldShowBrandLogo);
        }

        if (alphaField != 0L) {
            // View.setAlpha exists only from API level 11, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.badge.setAlpha(rating);
                this.title.setAlpha(rating);
            }
        }

        // Click handler bit 1 appears in no mask: handleClick reads the handler at click time, so
        // a new handler needs no rebind.
        long listenerFlags = dirtyFlags & 128L;
        if (listenerFlags != 0L) {
            this.content.setOnClickListener(mCallback7);
        }

        if (imageField != 0L) {
            ImageView imageView = this.image;
            // The 16:9 placeholder drawable is resolved from the image view's own context on each
            // image change.
            ImageLoaderBindings.bindImageUrl(imageView, primaryText, AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.placeholder_image_16_9));
        }

        if (titleProperty != 0L)
            TextViewBindingAdapter.setText(this.mboundView3, secondaryText);

        if (alphaField2 != 0L)
            TextViewBindingAdapter.setText(this.title, tertiaryText);

        // Runs after the setters above, so the logo binding applies this pass's brand values at
        // once.
        ViewDataBinding.executeBindingsOn(this.mboundView6);


    }


    public void setHit(@Nullable AlgoliaHit algoliaHit) {

        this.hit = algoliaHit;

        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String text) {

        this.secondaryText = text;

        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler searchClickHandler) {

        this.clickHandler = searchClickHandler;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setItemAlpha(float alpha) {

        this.rating = alpha;

        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.itemAlpha);
        super.requestRebind();
    }

    public void setImage(@Nullable String image) {

        this.primaryText = image;

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {

        this.tertiaryText = title;

        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

}
