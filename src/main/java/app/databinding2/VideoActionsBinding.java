/*
 * Abstract data-binding base for a video's action area: it holds a Video, a UseCreditViewModel and
 * a loading flag as @Bindable variables, and exposes a root layout, two buttons and two nested
 * bindings. Abstract setters exist for the video and the state only; the loading flag has none
 * here.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;
import credit.UseCreditViewModel;

public abstract class VideoActionsBinding extends ViewDataBinding {


	@Bindable
	protected Video video;
	@Bindable
	protected UseCreditViewModel state;
	@Bindable
	protected boolean loading;
	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final AppCompatButton playButton;
	@NonNull
	public final CheckmarkBinding watchProgress;
	@NonNull
	public final VideoCardBinding menuView;
	@NonNull
	public final AppCompatButton addButton;

	protected VideoActionsBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout root1,
								  AppCompatButton playButton, CheckmarkBinding watchProgress, VideoCardBinding menuView,
								  AppCompatButton addButton) {
		super(bindingComponent, root, localFieldCount);
		// The public root field is the RelativeLayout root1, distinct from the View root handed to
		// ViewDataBinding.
		this.root = root1;
		this.playButton = playButton;
		this.watchProgress = watchProgress;
		this.menuView = menuView;
		this.addButton = addButton;
	}

	public abstract void setVideo(@Nullable Video video);
	public abstract void setState(@Nullable UseCreditViewModel state);

}
