/*
 * Declares the abstract data-binding base for a card overlay layout: eleven @Bindable variables
 * that a subclass reads when binding, and seven non-null view references that callers can read
 * directly. The class holds no setters or binding logic; it only stores what its constructor
 * receives and passes the binding component, root view and local field count up to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import carousel.CarouselState2;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import gardatix.coordinator.Coordinator;
import events.EventHandler;

public abstract class CardOverlayBinding extends ViewDataBinding {

	@Bindable
	protected VideoItem tile;
	@Bindable
	protected boolean isClip;
	@Bindable
	protected float alpha;
	@Bindable
	protected EventHandler<VideoItem> callback;
	@Bindable
	protected BffImage videoItem;
	@Bindable
	protected boolean showPreview;
	@Bindable
	protected boolean isLocked;
	@Bindable
	protected CarouselState2 viewModel;
	@Bindable
	protected Coordinator contentItem;
	@Bindable
	protected GradientBackgroundEvent gradientEvent;
	@Bindable
	protected VideoPreviewAnalytics progressItem;
	@NonNull
	public final FrameLayout brandLogoContainer;
	@NonNull
	public final TextView clipLabel;
	@NonNull
	public final ImageView thumbnail;
	@NonNull
	public final FrameLayout badgeContainer;
	@NonNull
	public final TextView infoLineText;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView headlineText;

	/**
	 * Views are assigned by position, and several parameter names differ from their fields: title
	 * becomes clipLabel, icon becomes thumbnail, subtitle becomes infoLineText, label becomes
	 * titleText and caption becomes headlineText. A caller must pass views in this order.
	 */
	protected CardOverlayBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
								 TextView title, ImageView icon, FrameLayout badgeContainer, TextView subtitle,
								 TextView label, TextView caption) {
		super(bindingComponent, root, localFieldCount);
		this.brandLogoContainer = container;
		this.clipLabel = title;
		this.thumbnail = icon;
		this.badgeContainer = badgeContainer;
		this.infoLineText = subtitle;
		this.titleText = label;
		this.headlineText = caption;
	}

}
