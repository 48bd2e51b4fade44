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

/**
 * Abstract base for the card overlay layout; the subclass supplies the setters and the binding
 * logic, and this class only holds the bindable variables and the view references.
 */
public abstract class CardOverlayBinding extends ViewDataBinding {

	@Bindable
	protected VideoItem item;
	@Bindable
	protected boolean focused;
	@Bindable
	protected float progress;
	@Bindable
	protected EventHandler<VideoItem> eventHandler;
	@Bindable
	protected BffImage image;
	@Bindable
	protected boolean showTitle;
	@Bindable
	protected boolean showBadge;
	@Bindable
	protected CarouselState2 carouselState;
	@Bindable
	protected Coordinator coordinator;
	@Bindable
	protected GradientBackgroundEvent gradientBackgroundEvent;
	@Bindable
	protected VideoPreviewAnalytics videoPreviewAnalytics;
	@NonNull
	public final FrameLayout container;
	@NonNull
	public final TextView title;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final FrameLayout badgeContainer;
	@NonNull
	public final TextView subtitle;
	@NonNull
	public final TextView label;
	@NonNull
	public final TextView caption;

	/**
	 * Every view argument is stored as a final field; if the layout drops or renames a view, the
	 * constructor signature changes and every subclass has to follow.
	 */
	protected CardOverlayBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
								 TextView title, ImageView icon, FrameLayout badgeContainer, TextView subtitle,
								 TextView label, TextView caption) {
		// The super call must come first; localFieldCount is the number of observable slots that
		// the subclass registers with updateRegistration.
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.title = title;
		this.icon = icon;
		this.badgeContainer = badgeContainer;
		this.subtitle = subtitle;
		this.label = label;
		this.caption = caption;
	}

}
