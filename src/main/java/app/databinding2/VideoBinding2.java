package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

/**
 * Binding for a layout whose only variable is a Video and which exposes no view fields.
 */
public abstract class VideoBinding2 extends ViewDataBinding {

	@Bindable
	protected Video video;

	protected VideoBinding2(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setVideo(@Nullable Video video);

}
