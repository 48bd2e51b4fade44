/*
 * Holds the views shared by the banner, compact, detail and promo bindings, so callers reach the
 * same fields whichever of those layouts is bound. Each subclass maps its own layout and passes
 * the views in this constructor's order, while ViewDataBinding receives the binding component,
 * root view and local field count. Every field is final and assigned once here.
 */
package app.tvlink;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LinkTvLayoutBinding extends ViewDataBinding {

	/**
	 * Null in the compact binding, which passes no view for it, so callers must check before use.
	 */
	@Nullable public final TextView accessibilityTitle;
	@NonNull public final ImageView backgroundImage;
	/**
	 * Also null in the compact binding.
	 */
	@Nullable public final ImageView closeIcon;
	@NonNull public final ConstraintLayout container;
	@NonNull public final TextView description;
	@NonNull public final ImageView linkTvLogo;
	@NonNull public final AppCompatButton linkTvProvider;
	@NonNull public final TextView linkTvProviderText;
	@NonNull public final ConstraintLayout mvpdContainer;
	@NonNull public final ConstraintLayout peacockCtaContainer;
	@NonNull public final ImageView peacockLogo;
	@NonNull public final TextView streamEver;
	@NonNull public final AppCompatButton streamOnPeacock;
	@NonNull public final TextView title;

	protected LinkTvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accessibilityTitle, ImageView backgroundImage,
                                  ImageView closeIcon, ConstraintLayout container, TextView description, ImageView linkTvLogo, AppCompatButton linkTvProvider,
                                  TextView linkTvProviderText, ConstraintLayout mvpdContainer, ConstraintLayout peacockCtaContainer, ImageView peacockLogo,
                                  TextView streamEver, AppCompatButton streamOnPeacock, TextView title) {
		// Every subclass shown passes 0 as the local field count, so no observable fields are
		// tracked.
		super(_bindingComponent, _root, _localFieldCount);
		this.accessibilityTitle = accessibilityTitle;
		this.backgroundImage = backgroundImage;
		this.closeIcon = closeIcon;
		this.container = container;
		this.description = description;
		this.linkTvLogo = linkTvLogo;
		this.linkTvProvider = linkTvProvider;
		this.linkTvProviderText = linkTvProviderText;
		this.mvpdContainer = mvpdContainer;
		this.peacockCtaContainer = peacockCtaContainer;
		this.peacockLogo = peacockLogo;
		this.streamEver = streamEver;
		this.streamOnPeacock = streamOnPeacock;
		this.title = title;
	}
}
