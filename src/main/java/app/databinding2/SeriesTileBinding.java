/*
 * Binds a SeriesItem into a tile made of a poster image, a title, a gradient background on the
 * root ConstraintLayout, and two included child bindings: a video preview overlay and a brand
 * logo. Each setter stores its value in a TileBaseBinding field, sets one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits, reapplies only the views whose masks match,
 * and then runs the child bindings. Clicks on the root reach onItemClick, which passes the current
 * item to the stored EventHandler.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.video.VideoPreviewAnalytics;
import app.animation.ImageBindingAdapters;
import app.binding2.ScaleOnFocusBindings;
import app.binding4.RippleBindings;
import app.binding5.BrandTileLogoBinding;
import events.EventHandler;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SeriesTile;
import com.nbcu.tve.bravotv.androidtv.R;
import gardatix.coordinator.Coordinator;

public class SeriesTileBinding extends TileBaseBinding implements ItemClickListener.OnItemClickCallback {
	@Nullable
	private static final IncludedLayouts includedLayouts;

	@Nullable
	private static final SparseIntArray sparseIntArray;

	@NonNull
	private final ConstraintLayout rootLayout;

	@Nullable
	private final View.OnClickListener clickListener;

	// Bits of the bindings that still have to be applied.
	private long dirtyFlags = -1L;

	public SeriesTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
	}

	/**
	 * mapBindings returns five entries. Index 0 is the root layout, 1 and 2 are the image and
	 * title, and 3 and 4 are the included preview and logo layouts declared in the static block.
	 * setContainedBinding registers each included child with this tile.
	 */
	private SeriesTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2, (BrandTileLogoBinding) bindings[4], (OptimizedImageView) bindings[1], (TextView) bindings[2], (VideoPlayerBinding) bindings[3]);
		this.setContainedBinding(this.logoBinding);
		this.image.setTag((Object) null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag((Object) null);
		this.title.setTag((Object) null);
		this.setContainedBinding(this.overlayBinding);
		this.setRootTag(root);
		this.clickListener = new ItemClickListener(this, 1);
		this.invalidateAll();
	}

	/**
	 * Slot 0 is the video preview child and slot 1 is the logo child. A full change, field 0, of
	 * either one sets bit 1 or bit 2, which makes hasPendingBindings report true until the next
	 * pass.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeBrandState((VideoPlayerBinding) object, fieldId);
			case 1:
				return this.onChangeTileState((BrandTileLogoBinding) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeTileState(BrandTileLogoBinding brandTileLogo, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}

			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeBrandState(VideoPlayerBinding videoPlayer, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onItemClick(int position, View view) {
		// The item is read when the click happens, so the handler gets the current tile, which may
		// be null. With no handler set, the click does nothing.
		SeriesItem presenter = this.item;
		EventHandler<SeriesItem> callback = this.dataSource;
		if ((callback != null ? 1 : 0) != 0) {
			callback.onEvent(presenter);
		}

	}

	@Override
	protected void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Bits used by the masks below: 4 setFocusState, 8 setLogoVisible, 16 setAnimated, 32
		// setCallback, 64 setGradientEvent, 128 setSeriesTile, 256 setTileStyle and 512
		// invalidateAll.
		Coordinator coordinator = this.handler;
		boolean expanded = this.expanded;
		boolean visible = this.visible;
		GradientBackgroundEvent gradientEvent = this.gradientEvent;
		SeriesItem seriesItem = this.item;
		VideoPreviewAnalytics presenter = this.presenter;
		boolean hasLogo = false;
		String brand = null;
		float alpha = 0.0F;
		int titleColor = 0;
		int endColor = 0;
		String brandLogo = null;
		int startColor = 0;
		String title = null;
		String imageUrl = null;
		// Mask 712 is 512|128|64|8. Values are derived when the expanded state, the gradient event
		// or the item changes, or on a full invalidate.
		if ((flags & 712L) != 0L) {
			if ((flags & 520L) != 0L) {
				if (flags != 0L) {
					if (expanded) {
						flags |= 2048L;
					} else {
						flags |= 1024L;
					}
				}

				if (flags != 0L) {
					if (expanded) {
						flags |= 8192L;
					} else {
						flags |= 4096L;
					}
				}
			}

			// Mask 520 is the expanded bit plus a full invalidate. When expanded, the image gets
			// full alpha and the title white text. Otherwise alpha is 0.7 and the title uses
			// white70, and the resource id is turned into a color value through the title view.
			if ((flags & 520L) != 0L) {
				if (expanded) {
					alpha = 1.0F;
				} else {
					alpha = 0.7F;
				}

				if (expanded) {
					titleColor = com.cylara.cpc.core.R.color.white;
				} else {
					titleColor = R.color.white70;
				}

				titleColor = getColorFromResource(this.title, titleColor);
			}

			// The gradient colors are read whenever mask 712 matches, not only when the item
			// changes, because the gradient binding below needs them after an expanded or event
			// change too. A missing tile or color leaves 0.
			SeriesTile seriesTile = null;
			if (seriesItem != null) {
				seriesTile = seriesItem.getSeriesTile();
			}

			GradientColor endColor1 = null;
			GradientColor startColor1 = null;
			if (seriesTile != null) {
				endColor1 = seriesTile.getGradientEnd();
				startColor1 = seriesTile.getGradientStart();
			}

			if (endColor1 != null) {
				endColor = endColor1.getColor();
			}

			if (startColor1 != null) {
				startColor = startColor1.getColor();
			}

			// Mask 640 is the item bit plus a full invalidate. The logo, title and poster URL stay
			// null or false when there is no tile.
			if ((flags & 640L) != 0L) {
				BffImage posterImage = null;
				if (seriesTile != null) {
					hasLogo = seriesTile.shouldShowBrandLogo();
					brand = seriesTile.getWhiteBrandLogo();
					posterImage = seriesTile.getPosterImage();
					title = seriesTile.getTitle();
					brandLogo = seriesTile.getBrand();
				}

				if (posterImage != null) {
					imageUrl = posterImage.getImageUrl();
				}
			}
		}

		long visibleFlags = 528L & flags;
		long presenterFlags = 768L & flags;
		// Example: setLogoVisible(false) leaves flags at 8. This block then applies alpha 0.7 and
		// turns off the logo lock and autoplay, the 640 block is skipped, and the gradient is
		// rebound with the current item's colors.
		if ((flags & 520L) != 0L) {
			this.logoBinding.setLocked(expanded);
			ScaleOnFocusBindings.bindScaleOnFocusChange(this.rootLayout, expanded);
			this.title.setTextColor(titleColor);
			this.overlayBinding.setAutoPlay(expanded);
			if (getBuildSdkInt() >= 11) {
				this.image.setAlpha(alpha);
			}
		}

		if ((640L & flags) != 0L) {
			this.logoBinding.setShouldShowBrandLogo(hasLogo);
			this.logoBinding.setBrand(brandLogo);
			this.logoBinding.setLogoUrl(brand);
			RippleBindings.setRippleColorImage(this.image, startColor);
			ImageBindingAdapters.bindOptimizedImage(this.image, imageUrl, ImageDimension.MEDIUM);
			TextViewBindingAdapter.setText(this.title, title);
			this.overlayBinding.setItem(seriesItem);
		}

		// The click listener is attached only on a full invalidate, because no setter bit is in
		// this mask.
		if ((512L & flags) != 0L) {
			this.rootLayout.setOnClickListener(this.clickListener);
		}

		if ((712L & flags) != 0L) {
			GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.rootLayout, gradientEvent, expanded, startColor, endColor);
		}

		if ((flags & 516L) != 0L) {
			this.overlayBinding.setMediaInfo(coordinator);
		}

		if (visibleFlags != 0L) {
			this.overlayBinding.setHasAds(visible);
		}

		if (presenterFlags != 0L) {
			this.overlayBinding.setAdMetadata(presenter);
		}

		// The children run after their variables were set above, so they apply the new values in
		// the same pass.
		executeBindingsOn(this.overlayBinding);
		executeBindingsOn(this.logoBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		// The tile counts as pending when either child still has work, even if its own flags are
		// clear.
		if (this.overlayBinding.hasPendingBindings()) {
			return true;
		} else {
			return this.logoBinding.hasPendingBindings() ? true : false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 512 is in every mask of executeBindings, so it alone rebinds every view. The
			// children are invalidated too, so they also bind fully.
			this.dirtyFlags = 512L;
		}

		this.overlayBinding.invalidateAll();
		this.logoBinding.invalidateAll();
		this.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner on to both children so that they follow the same lifecycle as the tile.
		this.overlayBinding.setLifecycleOwner(lifecycleOwner);
		this.logoBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean result;
		// Unknown ids return false. Ids 156 and 361 need a non-null Boolean, because the value is
		// unboxed for the setter.
		if (360 == variableId) {
			this.setFocusState((Coordinator) value);
			result = true;
		} else if (156 == variableId) {
			this.setLogoVisible((Boolean) value);
			result = true;
		} else if (361 == variableId) {
			this.setAnimated((Boolean) value);
			result = true;
		} else if (92 == variableId) {
			this.setCallback((EventHandler) value);
			result = true;
		} else if (111 == variableId) {
			this.setGradientEvent((GradientBackgroundEvent) value);
			result = true;
		} else if (270 == variableId) {
			this.setSeriesTile((SeriesItem) value);
			result = true;
		} else if (358 == variableId) {
			this.setTileStyle((VideoPreviewAnalytics) value);
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	public void setFocusState(@Nullable Coordinator focusState) {
		this.handler = focusState;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		this.notifyPropertyChanged(360);
		super.requestRebind();
	}

	public void setLogoVisible(boolean logoVisible) {
		// The value is stored as expanded and sets bit 8. That bit drives the alpha, title color,
		// logo lock, focus scaling, autoplay and the gradient.
		this.expanded = logoVisible;
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		this.notifyPropertyChanged(156);
		super.requestRebind();
	}

	public void setAnimated(boolean isVisible) {
		this.visible = isVisible;
		synchronized (this) {
			this.dirtyFlags |= 16L;
		}
		this.notifyPropertyChanged(361);
		super.requestRebind();
	}

	public void setCallback(@Nullable EventHandler<SeriesItem> callback) {
		this.dataSource = callback;
		synchronized (this) {
			this.dirtyFlags |= 32L;
		}
		this.notifyPropertyChanged(92);
		super.requestRebind();
	}

	public void setGradientEvent(@Nullable GradientBackgroundEvent currentEvent) {
		this.gradientEvent = currentEvent;
		synchronized (this) {
			this.dirtyFlags |= 64L;
		}

		this.notifyPropertyChanged(111);
		super.requestRebind();
	}

	public void setSeriesTile(@Nullable SeriesItem item) {
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 128L;
		}

		this.notifyPropertyChanged(270);
		super.requestRebind();
	}

	public void setTileStyle(@Nullable VideoPreviewAnalytics presenter) {
		this.presenter = presenter;
		synchronized (this) {
			this.dirtyFlags |= 256L;
		}

		this.notifyPropertyChanged(358);
		super.requestRebind();
	}

	static {
		// The root, index 0, includes two layouts at binding indices 3 and 4. mapBindings creates
		// their bindings, and the constructor casts them to VideoPlayerBinding and
		// BrandTileLogoBinding.
		includedLayouts = new IncludedLayouts(5);
		includedLayouts.setIncludes(0, new String[]{"video_preview_view", "brand_tile_logo_view"}, new int[]{3, 4}, new int[]{R.layout.video_preview_view, R.layout.brand_tile_logo_view});
		sparseIntArray = null;
	}
}
