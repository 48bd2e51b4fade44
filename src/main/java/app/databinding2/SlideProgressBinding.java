/*
 * Abstract data-binding base for a slide row with progress: it holds a call-to-action handler, a
 * slide item and a CtaLink destination type as @Bindable variables, and exposes title, container,
 * progress bar, duration and description views. No setters are declared, so the protected
 * variables are written only by subclasses or classes in this package.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import app.cta.CallToActionHandler;

public abstract class SlideProgressBinding extends ViewDataBinding {

	@Bindable
	protected CallToActionHandler handler;
	@Bindable
	protected SlideItem slideItem;
	@Bindable
	protected CtaLink.DestinationType destinationType;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final TextView durationView;
	@NonNull
	public final TextView descriptionView;

	/**
	 * The five views are stored in parameter order.
	 */
	protected SlideProgressBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
								   LinearLayout container, ProgressBar progressBar, TextView durationView,
								   TextView descriptionView) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.container = container;
		this.progressBar = progressBar;
		this.durationView = durationView;
		this.descriptionView = descriptionView;
	}

}
