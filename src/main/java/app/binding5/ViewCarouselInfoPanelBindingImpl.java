/*
 * Binds a carousel slide's info panel: a title, a subtitle taken from the slide's info line, a CTA
 * text, a watch-progress bar, an icon that shows a play icon or a link arrow depending on
 * destination type, and two included brand-logo bindings. The setters for destination type, slide
 * item and CTA handler each store the value, set a dirty bit and request a rebind. executeBindings
 * then reads only the data tied to the dirty bits and pushes it to the views. Bits are 0x1 for
 * destination type, 0x2 for slide item, 0x4 for the handler and 0x8 for a full refresh; higher
 * bits are derived inside executeBindings. Clicks on the icon reach the CTA handler through
 * handleClick.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.PageType;
import app.clicks.ClickListener;
import app.cta.CallToActionHandler;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.SlideItem;

public class ViewCarouselInfoPanelBindingImpl extends ViewCarouselInfoPanelBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 5 (the CTA container and the bottom frame) each include the brand logo
        // layout, whose bindings land in slots 9 and 10. The panel container is found by id into
        // slot 11, which makes 12 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[] { "brand_tile_logo_view_carousel" },
            new int[] { 9 },
            new int[] { ResourceIds2.brand_tile_logo_view_carousel });
        sIncludes.setIncludes(5, new String[] { "brand_tile_logo_view_carousel" },
            new int[] { 10 },
            new int[] { ResourceIds2.brand_tile_logo_view_carousel });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.infoPanelContainer, 11);
    }


    /**
     * Reads the handler and slide item at click time, so a new handler takes effect without a
     * rebind. With no handler set, the click is dropped. The position argument is ignored.
     */
    @Override
    public final void handleClick(int position, android.view.View view) {
        SlideItem slideItem = this.slideItem;
        CallToActionHandler slide = this.slide;
        if (slide != null) {
            slide.onCtaClick(view, slideItem, PageType.DYNAMIC_LEAD_PAGE_TYPE);
        }
    }
    @Override
    public void setSlide(@Nullable CallToActionHandler Slide) {
        this.slide = Slide;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources3.BR.slide);
        super.requestRebind();
    }

    public ViewCarouselInfoPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 must match the include and id tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewCarouselInfoPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent binding receives the views from slots 1, 11, 7, 6 and 4; the remaining slots
        // are kept as fields here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.titleView.setTag(null);
        this.infoPanel = (android.widget.LinearLayout) bindings[0];
        this.infoPanel.setTag(null);
        this.ctaContainer = (android.widget.FrameLayout) bindings[2];
        this.ctaContainer.setTag(null);
        this.topLogoBinding = (app.binding5.BrandLogoCarouselBinding) bindings[9];
        // Registers the included logo binding as a child of this binding.
        setContainedBinding(this.topLogoBinding);
        this.bottomPanel = (android.widget.LinearLayout) bindings[3];
        this.bottomPanel.setTag(null);
        this.bottomFrame = (android.widget.FrameLayout) bindings[5];
        this.bottomFrame.setTag(null);
        this.bottomLogoBinding = (app.binding5.BrandLogoCarouselBinding) bindings[10];
        setContainedBinding(this.bottomLogoBinding);
        this.infoLineText = (android.widget.TextView) bindings[8];
        this.infoLineText.setTag(null);
        this.progressBar.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new app.clicks.ClickListener(this, 1);
        // Sets bit 0x8 so that the first executeBindings runs every block, including the one that
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned rather than ORed in, because 0x8 alone already makes every block
            // in executeBindings run.
            mDirtyFlags = 0x8L;
        }
        // The included logo bindings are invalidated too, so a full refresh reaches them.
        topLogoBinding.invalidateAll();
        bottomLogoBinding.invalidateAll();;
        	super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included logo binding also counts as pending here.
        if (topLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type makes its cast throw a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail((com.cylara.data.model.api.bff.CtaLink.DestinationType) variable);
        }
        else if (BR.slideItem == variableId) {
            setSlideItem((com.cylara.data.model.api.bff.SlideItem) variable);
        }
        else if (BR.slide == variableId) {
            setSlide((app.cta.CallToActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.cylara.data.model.api.bff.CtaLink.DestinationType Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.detail);
        super.requestRebind();
    }
    @Override
    public void setSlideItem(@Nullable com.cylara.data.model.api.bff.SlideItem SlideItem) {
        this.slideItem = SlideItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.slideItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both includes so that they use the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        topLogoBinding.setLifecycleOwner(lifecycleOwner);
        bottomLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter called during this pass
        // therefore sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.CtaLink.DestinationType detail = this.detail;
        com.cylara.data.model.api.bff.SlideItem slideItem = this.slideItem;
        boolean brandLogoVisibility = false;
        boolean visible  = false;
        java.lang.String ctaTitle = null;
        java.lang.String infoLine = null;
        boolean brandLogoVisibility1 = false;
        boolean showBrandLogo = false;
        android.graphics.drawable.Drawable drawableFromDrawableRes = null;
        java.lang.String title = null;
        int progress = 0;
        boolean visible1 = false;
        boolean progressVisible = false;
        java.lang.String whiteBrandLogo = null;
        com.cylara.data.model.api.bff.CtaItem slideCtaItem = null;

        // A change to destination type or slide item, or a full refresh, recomputes the derived
        // flags. visible is true only for a VIDEO destination.
        if ((dirtyFlags & 0xbL) != 0) {
            // read Detail == VIDEO
            visible  = (detail) == (com.cylara.data.model.api.bff.CtaLink.DestinationType.VIDEO);
            // Bit 0x80 tells the block below to read the info line, which happens only when the
            // destination is VIDEO.
            if((dirtyFlags & 0x2bL) != 0) {
                if(visible ) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(visible ) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read SlideItem != null ? SlideItem.SlideTile : null
            com.cylara.data.model.api.bff.SlideTile slideTile = null;
            if (slideItem != null) {
                slideTile = slideItem.getSlideTile();
            }


            // The white brand logo URL is read only on a slide item change or a full refresh, and
            // stays null when the slide item or its tile is null.
            if ((dirtyFlags & 0xaL) != 0 && slideTile != null) {
                whiteBrandLogo = slideTile.getWhiteBrandLogo();
            }
            // The icon depends only on destination type: the play icon for VIDEO, the link arrow
            // for anything else.
            if ((dirtyFlags & 0x9L) != 0) {
                // read Detail == VIDEO ? @drawable/ic_play_icon : @drawable/ic_link_arrow
                drawableFromDrawableRes = AppCompatResources.getDrawable(imageView.getContext(), visible ? DrawableIds.ic_play_icon : DrawableIds.ic_link_arrow);
            }


            // read SlideItem.SlideTile.shouldShowBrandLogo()
            if (slideTile != null) {
                brandLogoVisibility = slideTile.shouldShowBrandLogo();
            }
            // Bit 0x20 records that the tile asks for a brand logo. With a null slide item or
            // tile, brandLogoVisibility stays false and 0x10 is set instead.
            if((dirtyFlags & 0xbL) != 0) {
                if(brandLogoVisibility) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // read slideItem.getSlideTile()
            com.cylara.data.model.api.bff.SlideTile slideItemSlideTile = null;
            if (slideItem != null) {
                slideItemSlideTile = slideItem.getSlideTile();
            }


            // read slideItem.getSlideTile().infoLine
            infoLine = slideItemSlideTile == null ? null : slideItemSlideTile.getInfoLine();



            // read SlideItem.SlideTile.InfoLine != null
            visible1 = infoLine != null;
        }
        // The info line panel shows only for a VIDEO slide whose info line is non-null. Example: a
        // VIDEO slide with an info line gives visible1 true, while any other destination gives
        // false even when an info line exists.
        if ((dirtyFlags & 0x2bL) != 0) {
            // the info line panel is only shown for videos
            visible1 = visible && visible1;
            // When the tile asks for a logo, the logo flag is the inverse of the info line panel,
            // so the two never show together.
            if((dirtyFlags & 0x20L) != 0) {
                brandLogoVisibility1 = !visible1;
            }
        }
        // showBrandLogo is true only when the tile asks for a logo and the info line panel is
        // hidden. For example, a VIDEO slide with an info line gives false, while a non-VIDEO
        // slide whose tile asks for a logo gives true.
        if ((dirtyFlags & 0xbL) != 0 && brandLogoVisibility) {
            showBrandLogo = brandLogoVisibility1;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // read SlideItem != null ? SlideItem.SlideTile : null
            com.cylara.data.model.api.bff.SlideTile slideItemSlideTile1 = null;
            if (slideItem != null) {
                slideItemSlideTile1 = slideItem.getSlideTile();
            }

            float percentViewed = 0.0f;
            if (slideItemSlideTile1 != null) {

                // read SlideItem.SlideTile.Cta
                slideCtaItem = slideItemSlideTile1.getCta();


                // read SlideItem.SlideTile.PercentViewed
                percentViewed = slideItemSlideTile1.getPercentViewed();


                // read SlideItem.SlideTile.InfoLine
                infoLine = slideItemSlideTile1.getInfoLine();


                // read SlideItem.SlideTile.Title
                title = slideItemSlideTile1.getTitle();

            }


            // read SLideCta != null ? SLideCta.CtaLink : null
            com.cylara.data.model.api.bff.CtaLink slideCtaCtaLink = null;
            if (slideCtaItem != null) {
                slideCtaCtaLink = slideCtaItem.getCtaLink();
            }
            // The cast truncates, so 42.7 gives progress 42. The bar shows only when the value is
            // above zero, so 0.0 hides it.
            progress = (int) percentViewed;
            progressVisible = percentViewed > 0.0f;


            // read StringUtils.normalize(Title)
            title = title == null ? null : text.StringUtils.INSTANCE.normalize(title);


            // read SLideCta.CtaLink != null ? SLideCta.CtaLink.Text : null
            ctaTitle = slideCtaCtaLink == null ? null : slideCtaCtaLink.getText();
        }
        // Texts, progress and logo URLs refresh on a slide item change or a full refresh. The
        // subtitle view gets the info line, and the info-line text view gets the CTA link text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.topLogoBinding.setLogoUrl(whiteBrandLogo);
            this.bottomLogoBinding.setLogoUrl(whiteBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoLineText, ctaTitle);
            this.progressBar.setProgress(progress);
            ViewBindingAdapterKt.setVisible(this.progressBar, progressVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, infoLine);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Both logo bindings get the same flag, computed above.
            this.topLogoBinding.setLocked(showBrandLogo);
            ViewBindingAdapterKt.setVisible(this.bottomPanel, visible1);
            this.bottomLogoBinding.setLocked(showBrandLogo);
        }
        // The click listener is attached only on a full refresh, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, drawableFromDrawableRes);
        }
        // The included bindings execute after they receive their new URL and flag, so their views
        // reflect this pass.
        executeBindingsOn(topLogoBinding);
        executeBindingsOn(bottomLogoBinding);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.LinearLayout infoPanel;
    @NonNull
    private final android.widget.FrameLayout ctaContainer;
    // include
    @Nullable
    private final app.binding5.BrandLogoCarouselBinding topLogoBinding;
    @NonNull
    private final android.widget.LinearLayout bottomPanel;
    @NonNull
    private final android.widget.FrameLayout bottomFrame;
    // include
    @Nullable
    private final app.binding5.BrandLogoCarouselBinding bottomLogoBinding;
    @NonNull
    private final android.widget.TextView infoLineText;
    /**
     * Built once in the constructor and attached to the icon during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
}
