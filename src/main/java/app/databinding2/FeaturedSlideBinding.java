/*
 * Binds a featured slide to its views. The destination type chooses between a play icon and a link
 * arrow and decides whether the info line may show. The slide's tile supplies the title,
 * call-to-action text, info line and a watched percentage that drives a progress bar. Setters
 * store the value in a superclass field, set a dirty bit and request a rebind, and executeBindings
 * later snapshots the bits and refreshes only the views whose inputs changed. Bit 0x1 marks the
 * destination type, 0x2 the slide and 0x8 a full refresh, while 0x10 to 0x80 record branches
 * derived from the play-icon test.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding4.ViewBindings;
import app.cta.CallToActionHandler;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;
import com.nbcu.tve.bravotv.androidtv.R;
import strings.StringUtils;

public class FeaturedSlideBinding extends SlideProgressBinding {

    /**
     * Both are null because this layout has no include tags and no id-only views, so mapBindings
     * resolves only tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout container2;

    @NonNull
    private final ImageView playIcon;

    /**
     * The field starts with every bit set, and the private constructor replaces it with 0x8
     * through invalidateAll. The first executeBindings therefore runs every block.
     */
    private long dirtyFlags = -1;


    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public FeaturedSlideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String detailTitle = null;
        String detailSubTitle = null;
        String ctaLinkText = null;
        boolean playIcon = false;
        Drawable playIconDrawablePlayIcon = null;
        CtaItem slideTileCta = null;
        int slideTilePercentVieweInt = 0;
        int playIconJavaLangObjectRawDrawablePlayIconDrawable = 0;
        boolean imageIsNotEmpty = false;
        String sildeTileTitle = null;
        String slideTileSecondaryTitle = null;
        boolean showSubTitle = false;
        SlideTile slideTile = null;
        com.cylara.data.model.api.bff.CtaLink detailCtaLink = null;
        com.cylara.data.model.api.bff.CtaLink.DestinationType detail = destinationType;
        float sildeTilePercentViewedFloat = 0;
        SlideItem slide = slideItem;

        // Mask 0xb covers the destination type, the slide and a full refresh. The play-icon test
        // runs for any of them because the description visibility depends on it.
        if ((dirtyFlags & 0xbL) != 0) {

            playIcon = com.cylara.data.model.api.bff.CtaLink.DestinationType.VIDEO.equals(detail);
            if ((dirtyFlags & 0x9L) != 0) {
                if (playIcon) {
                    // The derived bits record the branch taken: 0x20 or 0x10 for the icon
                    // drawable, and 0x80 or 0x40 for whether the secondary title must be looked
                    // up.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (playIcon) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x9L) != 0) {
                if (playIcon) {
                    playIconJavaLangObjectRawDrawablePlayIconDrawable = R.drawable.ic_play_icon;
                } else {
                    playIconJavaLangObjectRawDrawablePlayIconDrawable = R.drawable.ic_link_arrow;
                }
                // this.playIcon is the ImageView field, while the local boolean with the same name
                // only selects the resource. For example, a VIDEO destination loads ic_play_icon,
                // and any other value, including null, loads ic_link_arrow.
                playIconDrawablePlayIcon = AppCompatResources.getDrawable(this.playIcon.getContext(), playIconJavaLangObjectRawDrawablePlayIconDrawable);
            }
        }
        // Any link in the slide, tile, cta, link chain may be null. A missing link leaves the
        // later values null or zero, which clears the text views and hides the progress bar.
        if ((dirtyFlags & 0xaL) != 0) {

            if (slide != null) {
                slideTile = slide.getSlideTile();
            }

            if (slideTile != null) {
                slideTileCta = slideTile.getCta();
                sildeTilePercentViewedFloat = slideTile.getPercentViewed();
                detailSubTitle = slideTile.getInfoLine();
                sildeTileTitle = slideTile.getTitle();
            }

            if (slideTileCta != null) {
                detailCtaLink = slideTileCta.getCtaLink();
            }

            // The cast truncates toward zero. A tile at 42.7 percent shows progress 42, and the
            // bar stays visible because 42.7 > 0, while a value of 0 hides the bar.
            slideTilePercentVieweInt = (int) sildeTilePercentViewedFloat;
            imageIsNotEmpty = sildeTilePercentViewedFloat > 0;
            detailTitle = sildeTileTitle == null ? null : text.StringUtils.INSTANCE.normalize(sildeTileTitle);
            if (detailCtaLink != null) {
                ctaLinkText = detailCtaLink.getText();
            }
        }
        // This block runs only when the destination is VIDEO (bit 0x80), so non-video slides never
        // read the secondary title.
        if ((dirtyFlags & 0x80L) != 0) {

            if (slide != null) {
                slideTile = slide.getSlideTile();
            }

            if (slideTile != null) {
                slideTileSecondaryTitle = slideTile.getSecondaryTitle();
            }

            showSubTitle = slideTileSecondaryTitle != null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The info line is only shown for video slides that have a secondary title.
            if (!playIcon) {
                showSubTitle = false;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, detailTitle);
            this.progressBar.setProgress(slideTilePercentVieweInt);
            ViewBindingAdapterKt.setVisible(this.progressBar, imageIsNotEmpty);
            TextViewBindingAdapter.setText(this.durationView, ctaLinkText);
            TextViewBindingAdapter.setText(this.descriptionView, detailSubTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The margin comes from a fixed dimension resource, so it is applied only on a full
            // refresh (bit 0x8) and not on data changes.
            ViewBindings.setMarginLeft(this.container2, this.container2.getResources().getDimension(R.dimen.featured_carousel_margin_left_without_progress_bar));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.playIcon, playIconDrawablePlayIcon);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapterKt.setVisible(this.descriptionView, showSubTitle);
        }
    }

    /**
     * These ids match the ones the setters pass to notifyPropertyChanged. An unknown id returns
     * false, so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setItemType((CtaLink.DestinationType) variable);
        } else if (303 == variableId) {
            setSlideItem((SlideItem) variable);
        } else if (41 == variableId) {
            setHandler((CallToActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemType(@Nullable com.cylara.data.model.api.bff.CtaLink.DestinationType Detail) {

        this.destinationType = Detail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setSlideItem(@Nullable SlideItem Slide) {

        this.slideItem = Slide;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    /**
     * The handler is stored without marking a dirty bit or requesting a rebind, because no
     * expression in executeBindings reads it.
     */
    public void setHandler(@Nullable CallToActionHandler Handler) {

        this.handler = Handler;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the bit, because 0x8 alone satisfies every mask and so
            // refreshes all views on the next pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FeaturedSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 0, 5, 6 and 2 go to the superclass views, and slots 3 and 4 hold the container
        // and icon kept private here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.container2 = (android.widget.LinearLayout) bindings[3];
        this.container2.setTag(null);
        this.playIcon = (android.widget.ImageView) bindings[4];
        this.playIcon.setTag(null);
        this.progressBar.setTag(null);
        this.durationView.setTag(null);
        this.descriptionView.setTag(null);
        // setRootTag ties the root to this binding, and invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

}
