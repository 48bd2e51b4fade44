/*
 * Binds a SlideItem to a slideshow tile made of an image with ripple color and gradient, title,
 * subtitle, meta and badge text, a progress bar, a divider and an included brand logo layout. Four
 * setters store their values in inherited fields, and each sets a distinct dirty bit.
 * executeBindings groups its work by those bits, so item data, layout dimensions and click
 * listeners are applied only when relevant. Taps and long presses go to the EventHandler read at
 * event time. The logo binding is invalidated and checked for pending work together with this one,
 * and it gets the same lifecycle owner.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.clicks.ClickListener;
import app.clicks.LongClickListener;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;
import events.EventHandler;
import events.ItemData;
import gradient.GradientBindings;
import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ResourceIds2;
import app.binding4.RippleBindings;

public class SlideTileBinding extends BffBrandSlideshowItemBinding
        implements LongClickListener.LongClickHandler, ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The frame in slot 8 includes brand_tile_logo_view, whose binding occupies slot 9; no
        // views are looked up by id, so VIEW_IDS is null.
        INCLUDES.setIncludes(
                8, new String[]{"brand_tile_logo_view"}, new int[]{9}, new int[]{ResourceIds2.brand_tile_logo_view});
        VIEW_IDS = null;
    }

    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags;

    public SlideTileBinding(
            @Nullable
            DataBindingComponent bindingComponent,
            @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private SlideTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 4, 1, 2, 5, 7, 3 and 6 map, in the superclass's parameter order, to the frame,
        // divider, image, progress bar and four text views; slot 0 is the root.
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (View) bindings[4], (ImageView) bindings[1],
                (ProgressBar) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.backgroundFrame.setTag(null);
        this.divider.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandLogoBinding = (BrandTileLogoBinding) bindings[9];
        this.setContainedBinding(this.brandLogoBinding);
        this.progress.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.metaText.setTag(null);
        this.badgeText.setTag(null);
        this.setRootTag(root);
        // Long clicks use source id 2 and clicks use id 1, though neither handler method reads the
        // id.
        this.longClickListener = new LongClickListener(this, 2);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        // A tap passes the stored ItemData callback, not the SlideItem, to onItemClick; with no
        // listener the tap is ignored.
        ItemData<SlideItem> obj = this.slideClickHandler;
        EventHandler<SlideItem> listener = this.slideLoadHandler;
        if ((listener != null)) {
            listener.onItemClick(obj);
        }
    }

    @Override
    public final boolean handleLongClick(int sourceId, View v) {
        // Returns false when no handler is set, so the view does not consume the long press;
        // otherwise the handler's answer decides.
        boolean didConsume = false;
        SlideItem item = this.slideItem;
        EventHandler<SlideItem> handler = this.slideLoadHandler;
        if ((handler != null)) {
            didConsume = handler.onItemLongClick(item);
        }
        return didConsume;
    }

    public void setDimensionCalculator(@Nullable LeadDimensionCalculator dimensionCalculator) {
        this.leadCalculator = dimensionCalculator;
        synchronized (this) {
            // Bit 0x8 marks the calculator; it affects only the gradient branch guarded by 0x18.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.dimensionCalculator);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.cylara.data.model.api.bff.SlideItem tile = this.slideItem;
        LeadDimensionCalculator layoutCalculator = this.leadCalculator;

        String brandString;
        String brandLogoUrlString;
        String titleString;
        String subtitleString;
        String videoTitleString;
        int gradientStartColorInt;
        String imageUrlString;
        boolean showBrandBoolean;
        boolean showTitleBoolean;
        String rightLabelContentDescription;
        boolean rightLabelVisible;
        int progressInt;
        // 0x12 means a new slideItem (0x2) or a full invalidation (0x10); with a null item or
        // tile, every text and URL is null, colors are 0 and flags are false.
        if ((dirtyFlags & 0x12L) != 0L) {
            SlideTile slideTile = tile != null ? tile.getSlideTile() : null;
            SlideTile bannerTile = tile != null ? tile.getSlideTile() : null;

            CtaItem callToAction;
            GradientColor gradientStart;
            BffImage image;
            if (slideTile != null) {
                callToAction = slideTile.getCta();
                brandLogoUrlString = slideTile.getWhiteBrandLogo();
                brandString = slideTile.getBrand();
                gradientStart = slideTile.getGradientStart();
                showBrandBoolean = slideTile.shouldShowBrandLogo();
                titleString = slideTile.getTitle();
                subtitleString = slideTile.getSecondaryTitle();
                videoTitleString = slideTile.getVideoTitle();
                image = slideTile.getImage();
                showTitleBoolean = slideTile.shouldShowTitle();
            } else {
                callToAction = null;
                brandLogoUrlString = null;
                brandString = null;
                gradientStart = null;
                titleString = null;
                subtitleString = null;
                videoTitleString = null;
                image = null;
                showTitleBoolean = false;
                showBrandBoolean = false;
            }
            // Percent viewed is scaled by 100 and truncated: 0.456 becomes 45.6 and then 45 for
            // the progress bar, and any value above 0 makes the bar visible.
            float progress = bannerTile != null ? bannerTile.getPercentViewed() : 0f;
            CtaLink callToActionLink = callToAction != null ? callToAction.getCtaLink() : null;
            gradientStartColorInt = gradientStart != null ? gradientStart.getColor() : 0;
            imageUrlString = image != null ? image.getImageUrl() : null;
            float pct = progress * 100f;
            progressInt = (int) pct;
            rightLabelVisible = progress > 0f;
            // The meta text shows the call-to-action link text, which is null when the tile has no
            // CTA or the CTA has no link.
            rightLabelContentDescription = (callToActionLink != null) ? callToActionLink.getText() : null;
        } else {
            rightLabelContentDescription = null;
            brandLogoUrlString = null;
            brandString = null;
            titleString = null;
            subtitleString = null;
            videoTitleString = null;
            progressInt = 0;
            showBrandBoolean = false;
            gradientStartColorInt = 0;
            rightLabelVisible = false;
            imageUrlString = null;
            showTitleBoolean = false;
        }
        int width = 0;
        int offset = 0;
        // Width and offset stay 0 when no calculator is set, for example on the first pass before
        // setDimensionCalculator.
        if ((dirtyFlags & 0x18L) != 0L) {
            if (layoutCalculator != null) {
                width = layoutCalculator.getWidth();
                offset = layoutCalculator.getOffset();
            }
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            // The divider and the title share the showTitle flag, so they hide together.
            ViewBindingAdapterKt.setVisible(this.divider, showTitleBoolean);
            RippleBindings.setRippleColorImage(this.image, gradientStartColorInt);
            ImageBindingAdapters.bindSlideImage(this.image, imageUrlString, ImageDimension.SMALL_MEDIUM);
            // The logo values go to the nested binding, which applies them when executeBindingsOn
            // runs at the end.
            this.brandLogoBinding.setShouldShowBrandLogo(showBrandBoolean);
            this.brandLogoBinding.setBrand(brandString);
            this.brandLogoBinding.setLogoUrl(brandLogoUrlString);
            this.progress.setProgress(progressInt);
            ViewBindingAdapterKt.setVisible(this.progress, rightLabelVisible);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            ViewBindingAdapterKt.setVisible(this.titleText, showTitleBoolean);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
            TextViewBindingAdapter.setText(this.metaText, rightLabelContentDescription);
            TextViewBindingAdapter.setText(this.badgeText, videoTitleString);
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            // The gradient is reapplied when the calculator changes or on full invalidation; an
            // item change alone (0x2) does not touch it.
            GradientBindings.setGradient(this.image, offset, width);
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            // Listeners are attached only under 0x10, that is, after invalidateAll; they need no
            // rebinding because the handlers are read at event time.
            this.rootLayout.setOnClickListener(this.clickListener);
            this.rootLayout.setOnLongClickListener(this.longClickListener);
        }

        // Forces the logo binding's pending values to apply in this same pass.
        executeBindingsOn(this.brandLogoBinding);
    }

    public void setTileListener(@Nullable EventHandler<SlideItem> handler) {
        this.slideLoadHandler = handler;
        synchronized (this) {
            // Bit 0x4 marks the listener; executeBindings has no branch for it, because events
            // read the handler directly.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setTileCallback(@Nullable ItemData<SlideItem> tileCallback) {
        this.slideClickHandler = tileCallback;
        synchronized (this) {
            // Bit 0x1 marks the callback, which, like the listener, is read only in handleClick.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.tileCallback);
        super.requestRebind();
    }

    public void setSlideItem(@Nullable SlideItem item) {
        this.slideItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.slideItem);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the logo binding also counts as pending here.
        return this.brandLogoBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 clears the other bits, since 0x10 alone satisfies the 0x12, 0x18 and
            // 0x10 checks.
            this.mDirtyFlags = 0x10L;
        }
        this.brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so this never reports a change.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.tileCallback == variableId) {
            this.setTileCallback((ItemData<SlideItem>) variable);
        } else if (BR.slideItem == variableId) {
            this.setSlideItem((SlideItem) variable);
        } else if (BR.listener == variableId) {
            this.setTileListener((EventHandler<SlideItem>) variable);
        } else {
            if (BR.dimensionCalculator != variableId) {
                return false;
            }
            this.setDimensionCalculator((LeadDimensionCalculator) variable);
        }
        return true;
    }
}
