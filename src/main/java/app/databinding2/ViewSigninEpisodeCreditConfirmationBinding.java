/*
 * Abstract data-binding base whose only variable is a Video; it exposes no views, and a subclass
 * implements setVideo to bind it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class ViewSigninEpisodeCreditConfirmationBinding extends ViewDataBinding {

	@Bindable
	protected Video video;

	protected ViewSigninEpisodeCreditConfirmationBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setVideo(@Nullable Video video);

}
