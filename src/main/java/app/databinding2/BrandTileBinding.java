/*
 * Binds a brand tile. Each setter stores its value in an inherited field, ORs one bit into
 * dirtyFlags and requests a rebind. executeBindings then snapshots the bits and pushes only the
 * affected values into the two icons, the label, the tile layout and the included preview binding.
 * The bits are 0x2 item, 0x4 tile status, 0x8 badge, 0x10 focus, 0x20 click callback, 0x40
 * gradient event and 0x80 preview data, and 0x100 marks a full refresh; every mask in
 * executeBindings contains 0x100. The lifecycle owner, invalidation and pending-state checks are
 * passed on to the included binding, and a click on the tile layout comes back through
 * onItemClick, which hands the current item to the click callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.video.VideoPreviewAnalytics;
import app.animation.ImageBindingAdapters;
import app.bindingadapters.BindingAdapters;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.BrandTile;
import com.nbcu.tve.bravotv.androidtv.R;

public class BrandTileBinding extends TileBinding implements ItemClickListener.OnItemClickCallback {

	@Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Five bound views; the root at slot 0 includes video_preview_view, whose binding is
        // stored at index 4 of the bindings array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"video_preview_view"},
            new int[]{4}, new int[]{R.layout.video_preview_view});
        viewIdMap = null;
    }
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit 0x100.
     */
    private long dirtyFlags = -1;

    public BrandTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the views and the included binding in an
        // array of 5, indexed as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
        
    }
    private BrandTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only id 0, the included preview binding, is
        // dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (VideoPlayerBinding) bindings[4]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.labelText.setTag(null);
        this.tileLayout.setTag(null);
        // Registers the include as a child so its rebind requests are routed through this binding.
        setContainedBinding(this.tileInclude);
        setRootTag(root);
        
        // Source id 1 comes back as sourceId in onItemClick; the listener must exist before
        // invalidateAll, because executeBindings attaches it on the full-refresh pass.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone passes every mask in executeBindings, so
                // all views refresh on the next pass.
                dirtyFlags = 0x100L;
        }
        tileInclude.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, but the included binding can still have work when this one
        // has none.
        if (tileInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included preview binding, is observed; any other id is reported
        // as unchanged.
        switch (localFieldId) {
            case 0 :
                return onPreviewBindingChanged((VideoPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPreviewBindingChanged(VideoPlayerBinding PreviewBinding, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks bit 0x1; any other field change
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tileInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to setters. An id not listed returns false so the caller knows
        // this layout has no such variable, and a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (178 == variableId) {
            setBrandTile((BrandItem) variable);
        } else if (360 == variableId) {
            setTileStatus((Coordinator) variable);
        } else if (156 == variableId) {
            setHasBadge((Boolean) variable);
        } else if (361 == variableId) {
            setIsFocused((Boolean) variable);
        } else if (92 == variableId) {
            setClickCallback((EventHandler<BrandItem>) variable);
        } else if (111 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        } else if (358 == variableId) {
            setPreviewData((VideoPreviewAnalytics) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, mark its dirty bit under the lock,
     * notify property observers, then schedule a rebind so executeBindings applies the change.
     */
    public void setBrandTile(@Nullable BrandItem BrandTile) {
        this.tileItem = BrandTile;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setTileStatus(@Nullable Coordinator TileStatus) {
        this.tileActions = TileStatus;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }
    public void setHasBadge(@Nullable Boolean HasBadge) {
        this.highlighted = HasBadge;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    /**
     * Takes a primitive, so a value given through setVariable for this id must be non-null or the
     * unboxing throws NullPointerException.
     */
    public void setIsFocused(boolean IsFocused) {
        this.focused = IsFocused;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears in no mask in executeBindings, because onItemClick reads this callback at
     * click time; setting it needs no view update.
     */
    public void setClickCallback(@Nullable EventHandler<BrandItem> ClickCallback) {
        this.tileList = ClickCallback;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent) {
        this.gradientEvent = GradientEvent;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public void setPreviewData(@Nullable VideoPreviewAnalytics PreviewData) {
        this.tileListener = PreviewData;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // marks a fresh bit for the following pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        BrandItem brandItem = tileItem;
        Coordinator tileStatus = tileActions;
        Boolean hasBadge = highlighted;
        boolean isFocused = focused;
        GradientBackgroundEvent gradientEvent = this.gradientEvent;
        VideoPreviewAnalytics previewData = tileListener;
        String staticPreviewImage = null;
        String whiteBrandLogo = null;
        String displayTitle = null;
        boolean safeUnboxHasBadge = false;
        int labelTextColor = 0;
        int gradientStart = 0;
        int gradientEnd = 0;

        // 0x14a is full refresh, gradient event, badge and item: the union of every input derived
        // in this block.
        if ((dirtyFlagsLocal & 0x14aL) != 0) {
            BrandTile brandTile = null;
            if (brandItem != null) {
                brandTile = brandItem.getBrandTile();
            }
            // safeUnbox turns a null badge into false, so an unset badge renders as the unbadged
            // state.
            safeUnboxHasBadge = ViewDataBinding.safeUnbox(hasBadge);
            // The 0x400 and 0x200 bits are set only on the local copy and are not stored back into
            // dirtyFlags.
            if((dirtyFlagsLocal & 0x108L) != 0) {
                if(safeUnboxHasBadge) {
                        dirtyFlagsLocal |= 0x400L;
                }
                else {
                        dirtyFlagsLocal |= 0x200L;
                }
            }
            // Without a brand tile both gradient colours stay 0 and are still passed to the
            // gradient adapter.
            if (brandTile != null) {
                gradientStart = brandTile.getGradientStart();
                gradientEnd = brandTile.getGradientEnd();
            }
            if ((dirtyFlagsLocal & 0x102L) != 0 && brandTile != null) {
                whiteBrandLogo = brandTile.getWhiteBrandLogo();
                displayTitle = brandTile.getDisplayTitle();
            }
            // The preview image is also read on badge changes, since loadFocusedImage is called
            // with it together with the new badge state.
            if ((dirtyFlagsLocal & 0x10aL) != 0 && brandTile != null) {
                staticPreviewImage = brandTile.getStaticPreviewImage();
            }
            if ((dirtyFlagsLocal & 0x108L) != 0) {
                // focused tiles use full white, others a dimmed white
                labelTextColor = ((safeUnboxHasBadge) ? (ViewDataBinding.getColorFromResource(labelText, com.cylara.cpc.core.R.color.white)) : (ViewDataBinding.getColorFromResource(labelText, R.color.white70)));
            }
        }
        // Example: setHasBadge(true) alone sets 0x8, which passes 0x10a, 0x108 and 0x14a but not
        // 0x102. The left image, right icon scale, label colour, autoplay and gradient update,
        // while logo, title and the include's item stay as they were.
        if ((dirtyFlagsLocal & 0x10aL) != 0) {
            ImageBindingAdapters.loadFocusedImage(this.leftIcon, staticPreviewImage, safeUnboxHasBadge);
        }
        if ((dirtyFlagsLocal & 0x108L) != 0) {
            // Receives the boxed badge, so this adapter sees null where the other calls see the
            // unboxed false.
            ImageBindingAdapters.setFocusedScale(this.rightIcon, hasBadge);
            this.labelText.setTextColor(labelTextColor);
            this.tileInclude.setAutoPlay(safeUnboxHasBadge);
        }
        if ((dirtyFlagsLocal & 0x102L) != 0) {
            BindingAdapters.bindBrandItem(this.rightIcon, whiteBrandLogo, ImageDimension.SMALL_MEDIUM);
            TextViewBindingAdapter.setText(this.labelText, displayTitle);
            // The included binding gets the whole BrandItem, not just the BrandTile read from it
            // above.
            this.tileInclude.setItem(brandItem);
        }
        // The click listener is final, so it is attached only on a full refresh.
        if ((dirtyFlagsLocal & 0x100L) != 0) {
            this.tileLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlagsLocal & 0x14aL) != 0) {
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.tileLayout, gradientEvent, safeUnboxHasBadge, gradientStart, gradientEnd);
        }
        // This block and the ones below pass each remaining input straight to the include without
        // derivation.
        if ((dirtyFlagsLocal & 0x180L) != 0) {
            this.tileInclude.setAdMetadata(previewData);
        }
        if ((dirtyFlagsLocal & 0x104L) != 0) {
            this.tileInclude.setMediaInfo(tileStatus);
        }
        if ((dirtyFlagsLocal & 0x110L) != 0) {
            this.tileInclude.setHasAds(isFocused);
        }
        // Runs the included binding's pending work now so the preview updates in the same pass as
        // this tile.
        ViewDataBinding.executeBindingsOn(tileInclude);
    }
    // Listener Stub Implementations

	@Nullable
	private final View.OnClickListener clickListener;
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BrandItem brandItem = tileItem;
		EventHandler<BrandItem> tileList = this.tileList;
        boolean tileListJavaLangObjectNull = false;
		tileListJavaLangObjectNull = (tileList) != (null);

        if (tileListJavaLangObjectNull) {
			tileList.onEvent(brandItem);
        }
    }
}
