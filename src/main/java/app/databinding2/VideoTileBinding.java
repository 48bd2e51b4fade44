/*
 * Binds a search result tile: a thumbnail, title, subtitle, badge and event texts, an included
 * brand logo binding and an included lock-state binding, with a root click that hands the tile's
 * hit to a search click handler. Each setter stores its value, ORs in its own dirty bit, notifies
 * observers and requests a rebind. executeBindings then updates only the views whose mask overlaps
 * the flags it took. Bit 0x200, set by invalidateAll, is in every mask, so a full pass refreshes
 * everything, attaches the click listener and enables the logo.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding5.BrandTileLogoBinding;
import app.bindings.ImageBindings;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.nbcu.tve.bravotv.androidtv.R;

public class VideoTileBinding extends VideoTileLayoutBinding implements ItemClickListener.OnItemClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    @Nullable
    private static final SparseIntArray viewIds;
    
    @Nullable
    private final BrandTileLogoBinding includedTileLogo;
    
    @NonNull
    private final TextView subtitleView;
    
    @NonNull
    private final FrameLayout lockContainer;
    
    @Nullable
    private final ToggleStateBindingBase lockView;
    
    @Nullable
    private final View.OnClickListener mCallback2;
    
    private long dirtyFlags;
    
    static {
        // Slot 2, the container layout, includes the brand logo layout bound into slot 9, and slot
        // 8, the lock container, includes the lock layout in slot 10; with no id table, 11 slots
        // are mapped in all.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(2, new String[] { "brand_tile_logo_view" }, new int[] { 9 }, new int[] { R.layout.brand_tile_logo_view });
        includes.setIncludes(8, new String[] { "bff_video_lock_view" }, new int[] { 10 }, new int[] { R.layout.bff_video_lock_view });
        viewIds = null;
    }
    
    public VideoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    
    @Override
    public final void onItemClick(int position, View view) {
        // The handler and hit are read at click time; with no handler the click is dropped, and a
        // null hit is passed through as it is.
        SearchClickHandler handler = this.clickHandler;
        AlgoliaHit hit = this.algoliaHit;
        if (handler != null) {
            handler.onHitSelected(hit);
        }
    }
    
    public void setFocused(boolean focused) {
        this.focused = focused;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        AlgoliaHit algoliaHit = this.algoliaHit;
        float opacity = this.opacity;
        boolean focused = this.focused;
        String itemTag = this.itemTag;
        String title = this.title;
        String subtitle = this.subtitle;
        String badgeText = this.badgeText;
        String videoTitle;
        String videoDescription;
        String displayTitle;
        String logoUrl;
        boolean videoLocked;
        // Mask 0x202 is the hit bit 2 plus the full-invalidation bit. Brand and event are each
        // optional, and any missing level leaves its texts null, the logo url null and the lock
        // flag false.
        if ((dirtyFlags & 0x202L) != 0x0L) {
            AlgoliaBrand algoliaBrand;
            AlgoliaEvent algoliaEvent;
            if (algoliaHit != null) {
                algoliaBrand = algoliaHit.getBrand();
                algoliaEvent = algoliaHit.getEvent();
            } else {
                algoliaEvent = null;
                algoliaBrand = null;
            }
            AlgoliaImageObject whiteBrandLogo;
            if (algoliaBrand != null) {
                whiteBrandLogo = algoliaBrand.getWhiteBrandLogo();
                displayTitle = algoliaBrand.getDisplayTitle();
            } else {
                displayTitle = null;
                whiteBrandLogo = null;
            }
            if (algoliaEvent != null) {
                videoLocked = algoliaEvent.getLocked();
                videoDescription = algoliaEvent.getDescription();
                videoTitle = algoliaEvent.getTitle();
            } else {
                videoTitle = null;
                videoDescription = null;
                videoLocked = false;
            }
            logoUrl = whiteBrandLogo != null ? whiteBrandLogo.getPath() : null;
        } else {
            videoTitle = null;
            logoUrl = null;
            videoDescription = null;
            displayTitle = null;
            videoLocked = false;
        }
        float alph = 0.0f;
        // Mask 0x208 is the focus bit 8 plus full invalidation. Example: focused true gives a root
        // alpha of 1.0 and false gives 0.7, applied further down.
        if ((dirtyFlags & 0x208L) != 0x0L) {
            if ((dirtyFlags & 0x208L) != 0x0L) {
                long dirtyFlag130;
                if (focused) {
                    dirtyFlag130 = 2048L;
                } else {
                    dirtyFlag130 = 1024L;
                }
                dirtyFlags |= dirtyFlag130;
            }
            if (focused) {
                alph = 1.0f;
            } else {
                alph = 0.7f;
            }
        }
        boolean subtitleNotEmpty = false;
        if ((dirtyFlags & 0x300L) != 0x0L) {
            TextViewBindingAdapter.setText(this.badgeView, badgeText);
        }
        // Opacity (bit 4) fades the five text views together, while focus fades the root they sit
        // in, so the two effects multiply on screen; setAlpha exists only from API 11, hence the
        // SDK check.
        if ((dirtyFlags & 0x204L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.badgeView.setAlpha(opacity);
            this.descriptionView.setAlpha(opacity);
            this.subtitleView.setAlpha(opacity);
            this.titleView.setAlpha(opacity);
            this.eventTitleView.setAlpha(opacity);
        }
        if ((dirtyFlags & 0x202L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionView, videoDescription);
            // Brand name and logo url go to the included logo binding, which applies them when
            // executeBindingsOn runs it at the end of this method; the lock flag becomes the lock
            // view's selected state.
            this.includedTileLogo.setBrand(displayTitle);
            this.includedTileLogo.setLogoUrl(logoUrl);
            this.lockView.setSelected(videoLocked);
            TextViewBindingAdapter.setText(this.eventTitleView, videoTitle);
        }
        if ((dirtyFlags & 0x201L) != 0x0L) {
            ImageView view8 = this.thumbnailImage;
            // The thumbnail loads from imageUrl (bit 1), using a placeholder drawable resolved
            // from the image view's own context.
            ImageBindings.bindImageUrl(view8, imageUrl, AppCompatResources.getDrawable(view8.getContext(), R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x200L) != 0x0L) {
            // Done only on a full invalidation: the logo is asked to show its brand logo, and the
            // root gets the single listener that routes to onItemClick.
            this.includedTileLogo.setShouldShowBrandLogo(Boolean.TRUE);
            this.rootLayout.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x280L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            // Example: a null subtitle gives false, negated to true, so the view stays visible
            // with empty text; "" gives true, negated to false, which hides it; "News" shows it.
            if (subtitle != null) {
                subtitleNotEmpty = subtitle.isEmpty();
            } else {
                subtitleNotEmpty = false;
            }
            subtitleNotEmpty = !subtitleNotEmpty;
            ViewBindingAdapterKt.setVisible((View) this.subtitleView, subtitleNotEmpty);
        }
        if ((dirtyFlags & 0x208L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rootLayout.setAlpha(alph);
        }
        if ((dirtyFlags & 0x210L) != 0x0L) {
            // When bit 0x10 is set, the item tag string becomes the root view's tag, replacing the
            // null set in the constructor.
            this.rootLayout.setTag(itemTag);
        }
        if ((dirtyFlags & 0x240L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Child bindings run after this binding's own updates, so the brand, logo and lock values
        // set above take effect in this pass.
        ViewDataBinding.executeBindingsOn(this.includedTileLogo);
        ViewDataBinding.executeBindingsOn(this.lockView);
    }
    
    public void setAlgoliaHit(@Nullable AlgoliaHit algoliaHit) {
        this.algoliaHit = algoliaHit;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(178);
        super.requestRebind();
    }
    
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(187);
        super.requestRebind();
    }
    
    public void setItemTag(@Nullable String itemTag) {
        this.itemTag = itemTag;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(233);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs them
        // too.
        if (this.includedTileLogo.hasPendingBindings()) {
            return true;
        }
        if (this.lockView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // The handler is read fresh in onItemClick, so changing it needs no view update.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(254);
        super.requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 overlaps every mask in executeBindings; the children are invalidated too,
            // so their views are rebuilt in the same pass.
            this.dirtyFlags = 512L;
        }
        this.includedTileLogo.invalidateAll();
        this.lockView.invalidateAll();
        this.requestRebind();
    }
    
    public void setBadgeText(@Nullable String badgeText) {
        this.badgeText = badgeText;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(323);
        super.requestRebind();
    }
    
    public void setOpacity(float opacity) {
        this.opacity = opacity;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(326);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    public void setImage(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(131);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to both included bindings, so they observe with the same owner as
        // this one.
        this.includedTileLogo.setLifecycleOwner(lifecycleOwner);
        this.lockView.setLifecycleOwner(lifecycleOwner);
    }
    
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(331);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean contrast = true;
        if (131 == variableId) {
            this.setImage((String) variable);
        } else if (178 == variableId) {
            this.setAlgoliaHit((AlgoliaHit) variable);
        } else if (326 == variableId) {
            // Opacity and focus are primitives, so their values are unboxed here and must not be
            // null.
            this.setOpacity((Float) variable);
        } else if (156 == variableId) {
            this.setFocused((Boolean) variable);
        } else if (233 == variableId) {
            this.setItemTag((String) variable);
        } else if (254 == variableId) {
            this.setClickHandler((SearchClickHandler) variable);
        } else if (331 == variableId) {
            this.setTitle((String) variable);
        } else if (187 == variableId) {
            this.setSubtitle((String) variable);
        } else if (323 == variableId) {
            this.setBadgeText((String) variable);
        } else {
            contrast = false;
        }
        return contrast;
    }
    
    private VideoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass receives slots 0, 1, 2 and 4 to 7; slot 3 (subtitle), slot 8 (lock
        // container) and the included bindings in slots 9 and 10 are kept in private fields here.
        super(bindingComponent, root, 0, (FrameLayout) (bindings[2]), (TextView) (bindings[6]), (TextView) (bindings[7]), (ImageView) (bindings[1]), (ConstraintLayout) (bindings[0]), (TextView) (bindings[4]), (TextView) (bindings[5]));
        // The value -1 marks every bit pending until invalidateAll below replaces it with 0x200.
        this.dirtyFlags = -1L;
        this.containerLayout.setTag(null);
        this.badgeView.setTag(null);
        this.descriptionView.setTag(null);
        this.thumbnailImage.setTag(null);
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebind requests are routed through this binding.
        this.includedTileLogo = (BrandTileLogoBinding)bindings[9];
        this.setContainedBinding(this.includedTileLogo);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.lockContainer = (FrameLayout) bindings[8];
        this.lockContainer.setTag(null);
        this.lockView = (ToggleStateBindingBase) bindings[10];
        this.setContainedBinding(this.lockView);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.eventTitleView.setTag(null);
        this.setRootTag(root);
        // One listener with id 1 is enough, since onItemClick ignores the id and always reports
        // the current hit.
        this.mCallback2 = new ItemClickListener(this, 1);
        this.invalidateAll();
    }
}
