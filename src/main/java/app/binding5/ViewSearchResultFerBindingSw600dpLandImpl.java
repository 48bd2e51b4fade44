/*
 * Binds one search result tile for an AlgoliaHit: a poster image, several text lines, a brand logo
 * through an included BrandTileLogoBinding, and a lock badge. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings takes the bits under the lock, derives
 * brand and event data from the hit, and updates only the views whose mask matches. The nested
 * brand binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one. A tap on the card reaches handleClick, which forwards the current hit to
 * the SearchClickHandler.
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
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaVideo;

public class ViewSearchResultFerBindingSw600dpLandImpl extends SearchTileBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are eleven binding slots; the brand_tile_logo_view layout included inside the view
        // at slot 2 gets its binding in slot 9.
        includedLayouts =
                new IncludedLayouts(11);
        includedLayouts.setIncludes(2
                , new String[]{"brand_tile_logo_view"}
                , new int[]{9}
                , new int[]{ResourceIds2.brand_tile_logo_view});
        viewIdMap = new SparseIntArray();
        // lock_image has no binding tag, so it is found by id and placed in slot 10.
        viewIdMap.put(ResourceIds.lock_image, 10);
    }

    @NonNull
    private final FrameLayout badgeFrame;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final BrandTileLogoBinding brandTileBinding;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Dirty bits: 0x1 image, 0x2 hit, 0x4 alpha, 0x8 click handler, 0x10 title, 0x20 subtitle,
     * 0x40 badge text and 0x80 full refresh. Bits 0x100 and 0x200 are set only inside
     * executeBindings, to record whether the event is locked.
     */
    private long dirtyFlags = -1L;

    public ViewSearchResultFerBindingSw600dpLandImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    /**
     * Slots 0, 1, 2, 4, 5, 6, 7 and 10 go to the base class's views. Slot 3 (titleView) and slot 8
     * (badgeFrame) are kept in this class, and slot 9 is the included brand binding.
     */
    private ViewSearchResultFerBindingSw600dpLandImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.container.setTag(null);
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        this.extraText.setTag(null);
        this.posterImage.setTag(null);
        // The included layout's binding is registered as contained, which makes this binding its
        // parent.
        this.brandTileBinding = (BrandTileLogoBinding) bindings[9];
        setContainedBinding(this.brandTileBinding);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.badgeFrame = (FrameLayout) bindings[8];
        this.badgeFrame.setTag(null);
        this.yearText.setTag(null);
        this.countText.setTag(null);

        setRootTag(root);
        // Callback id 1 routes card clicks to handleClick; the listener itself is attached in
        // executeBindings on a full refresh.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        // The nested brand binding is invalidated too, so a full refresh redraws the logo view as
        // well.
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
        // Pending work in the brand binding counts as pending for this tile, because
        // executeBindings runs it.
        if (brandTileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps each variable id to its setter; an unknown id returns false.
        if (BR.image == variableId) {
            setImage((String) variable);
        } else if (BR.item == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (BR.alpha == variableId) {
            // The Float is unboxed into setProgress's float parameter, so the value for this id
            // must not be null.
            setProgress((Float) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.badgeText == variableId) {
            setBadgeText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The image URL is kept in titleString and later loaded into posterImage.
     */
    public void setImage(@Nullable String Image) {
        this.titleString = Image;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    public void setHit(@Nullable AlgoliaHit Hit) {
        this.algoliaHit = Hit;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * The value, kept in ratingFraction, becomes the alpha of nameText, yearText and countText.
     */
    public void setProgress(float Progress) {
        this.ratingFraction = Progress;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    /**
     * handleClick reads this field at click time, so no mask in executeBindings tests bit 0x8.
     */
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * The title, held in genreString, is written to yearText.
     */
    public void setTitle(@Nullable String Title) {
        this.genreString = Title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitleString = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * The badge text, held in durationString, is written to nameText.
     */
    public void setBadgeText(@Nullable String BadgeText) {
        this.durationString = BadgeText;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.badgeText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandTileBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so setters that run during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read into locals once, so the whole pass works from one consistent set of
        // values.
        String stringImage = this.titleString;
        AlgoliaHit hit = this.algoliaHit;
        float logoAlpha = this.ratingFraction;
        String title = this.genreString;
        String subtitle = this.subtitleString;
        String badgeText = this.durationString;
        boolean isPremiumAlgoliaEvent = false;
        String brandString = null;
        AlgoliaEvent event = null;
        String algoliaEvent = null;
        String episode = null;
        boolean notAuthenticated = false;
        boolean brandVisible = false;
        AlgoliaBrand brand = null;
        boolean shouldLock = false;
        boolean hasSubtitle = false;
        AlgoliaVideo algoliaVideo = null;
        AlgoliaImageObject brandLogo = null;
        String brandLogoPath = null;

        // Mask 0x82 means the hit changed or a full refresh was requested. The brand comes from
        // the hit's video and the event from the hit itself; any null along the way leaves the
        // derived values null or false.
        if ((dirtyFlags & 0x82L) != 0) {
            if (hit != null) {
                algoliaVideo = hit.getVideo();
                event = hit.getEvent();
            }
            if (algoliaVideo != null) {
                brand = algoliaVideo.getBrand();
            }
            if (event != null) {
                isPremiumAlgoliaEvent = event.getLocked();
                algoliaEvent = event.getDescription();
                episode = event.getTitle();
            }
            if ((dirtyFlags & 0x82L) != 0) {
                // Records the locked state as a bit, so the authentication check below runs only
                // for locked events.
                if (isPremiumAlgoliaEvent) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (brand != null) {
                brandString = brand.getDisplayTitle();
                brandVisible = brand.shouldShowBrandLogo();
                brandLogo = brand.getWhiteBrandLogo();
            }
            if (brandLogo != null) {
                brandLogoPath = brandLogo.getPath();
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // a null subtitle counts as not empty
            hasSubtitle = !(subtitle != null ? subtitle.isEmpty() : false);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The auth manager is queried only when bit 0x200 is set, that is, when the event is
            // locked.
            notAuthenticated = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }
        // Example: a locked event with a signed-out user gives notAuthenticated true, so
        // shouldLock is true and badgeFrame is shown. An unlocked event gives false whatever the
        // user's state.
        if ((dirtyFlags & 0x82L) != 0) {
            // the lock overlay shows for locked events while the user is not authenticated
            shouldLock = isPremiumAlgoliaEvent ? notAuthenticated : false;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is attached only on a full refresh, since it depends on no variable.
            this.cardLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // setAlpha is applied only when the build SDK is 11 or later.
            if (getBuildSdkInt() >= 11) {

                this.nameText.setAlpha(logoAlpha);
                this.yearText.setAlpha(logoAlpha);
                this.countText.setAlpha(logoAlpha);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, badgeText);
        }
        // The event description goes to extraText and the event title to countText. The brand
        // values are pushed into the nested binding, which applies them when executeBindingsOn
        // runs it at the end.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.extraText, algoliaEvent);
            this.brandTileBinding.setShouldShowBrandLogo(brandVisible);
            this.brandTileBinding.setBrand(brandString);
            this.brandTileBinding.setLogoUrl(brandLogoPath);
            ViewBindingAdapterKt.setVisible(this.badgeFrame, shouldLock);
            TextViewBindingAdapter.setText(this.countText, episode);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Loads the image URL into posterImage, using the placeholder_image_16_9 drawable as
            // the placeholder.
            ImageLoaderBindings.bindImageUrl(this.posterImage, stringImage, AppCompatResources.getDrawable(this.posterImage.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
            // Example: an empty subtitle hides titleView, while a non-empty or null subtitle shows
            // it.
            ViewBindingAdapterKt.setVisible(this.titleView, hasSubtitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.yearText, title);
        }
        // The nested brand binding runs last, after this pass has set its values.
        executeBindingsOn(brandTileBinding);
    }

    /**
     * Ignores callbackId and the clicked view. The handler and hit are read at click time, and
     * nothing happens when no handler is set.
     */
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        boolean clickHandlerNotNull = false;
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit algoliaHit = this.algoliaHit;


        clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {


            clickHandler.onHitSelected(algoliaHit);
        }
    }
}
